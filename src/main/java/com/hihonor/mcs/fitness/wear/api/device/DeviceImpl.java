/*
 * Mutable holder for one device's description: name, model, software version, UUID, product type,
 * connection state and several integer capability values. Setters fill it one field at a time, and
 * the overriding getters expose those values through the Device type. Nothing here validates or
 * cross-checks the fields, so an instance reports whatever was last set, with nulls, zeros and
 * false for anything never set. toString prints most fields but omits uuid and capability.
 */
package com.hihonor.mcs.fitness.wear.api.device;

public class DeviceImpl extends Device {
    /**
     * Has its own getter and setter, but getCapability is not marked as an override of Device,
     * unlike the other capability getters.
     */
    private int capability;
    /**
     * Defaults to false, so a fresh instance reports disconnected until setConnected(true) is
     * called.
     */
    private boolean isConnected;
    private String model;
    private int monitorCapability;
    private String name;
    private int notifyCapability;
    private int p2pCapability;
    private int productType;
    private String softwareVersion;
    /**
     * Stays null until setUuid is called; no format or null check is applied.
     */
    private String uuid;

    public int getCapability() {
        return this.capability;
    }

    @Override
    public String getModel() {
        return this.model;
    }

    @Override
    public int getMonitorCapability() {
        return this.monitorCapability;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int getNotifyCapability() {
        return this.notifyCapability;
    }

    @Override
    public int getP2pCapability() {
        return this.p2pCapability;
    }

    @Override
    public int getProductType() {
        return this.productType;
    }

    @Override
    public String getSoftwareVersion() {
        return this.softwareVersion;
    }

    @Override
    public String getUuid() {
        return this.uuid;
    }

    @Override
    public boolean isConnected() {
        return this.isConnected;
    }

    public void setCapability(int capability) {
        this.capability = capability;
    }

    public void setConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMonitorCapability(int monitorCapability) {
        this.monitorCapability = monitorCapability;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotifyCapability(int notifyCapability) {
        this.notifyCapability = notifyCapability;
    }

    public void setP2pCapability(int p2pCapability) {
        this.p2pCapability = p2pCapability;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // String fields that were never set print as 'null'; uuid and capability do not appear in
        // this text.
        return "Device{model='" + this.model + "', name='" + this.name + "', softwareVersion='" + this.softwareVersion + "', productType=" + this.productType + ", isConnected=" + this.isConnected + ", p2pCapability=" + this.p2pCapability + ", monitorCapability=" + this.monitorCapability + ", notifyCapability=" + this.notifyCapability + '}';
    }
}
