package com.hihonor.mcs.fitness.wear.api.device;

/**
 * A watch paired through the Honor Health app; DeviceImpl holds the values.
 */
public abstract class Device {
    public abstract String getModel();

    public abstract int getMonitorCapability();

    public abstract String getName();

    public abstract int getNotifyCapability();

    public abstract int getP2pCapability();

    public abstract int getProductType();

    public abstract String getSoftwareVersion();

    public abstract String getUuid();

    public abstract boolean isConnected();
}
