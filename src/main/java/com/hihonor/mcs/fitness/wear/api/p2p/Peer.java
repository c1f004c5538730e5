/*
 * Identifies the other end of a peer-to-peer link by device, app package name and fingerprint, all
 * set through the nested Builder.
 */
package com.hihonor.mcs.fitness.wear.api.p2p;

import com.hihonor.mcs.fitness.wear.api.device.Device;

public class Peer {
    private Device device;
    private String fingerPrint;
    private String pkgName;

    /**
     * build() creates the Peer on first use and then keeps returning that same object, so later
     * setters change a Peer already returned; unset fields stay null.
     */
    public static class Builder {
        private Peer peer;

        public Peer build() {
            if (this.peer == null) {
                this.peer = new Peer();
            }
            return this.peer;
        }

        public Builder setDevice(Device device) {
            build().device = device;
            return this;
        }

        public Builder setFingerPrint(String fingerPrint) {
            build().fingerPrint = fingerPrint;
            return this;
        }

        public Builder setPkgName(String pkgName) {
            build().pkgName = pkgName;
            return this;
        }
    }

    public Device getDevice() {
        return this.device;
    }

    public String getFingerPrint() {
        return this.fingerPrint;
    }

    public String getPkgName() {
        return this.pkgName;
    }
}
