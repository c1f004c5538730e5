/*
 * One-way message carrying an action, target package, originating package, payload, model version
 * and sequence id. Builder sets fields on a single instance, and build returns that same instance,
 * so builder calls made after build still change the returned object. Only originPkgName and seqId
 * have setters, for filling them in after construction.
 */
package com.vivo.health.deviceRpcSdk.data;

/**
 * A one-way message to another app's channel, or to every app through a broadcast.
 */
public class Notification {
    private String action;
    private String pkgName;
    private String originPkgName;
    private String data;
    /**
     * Model version 1 unless the builder sets another.
     */
    private int modelVersion = 1;
    private long seqId;

    public String getAction() {
        return action;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getOriginPkgName() {
        return originPkgName;
    }

    public void setOriginPkgName(String originPkgName) {
        this.originPkgName = originPkgName;
    }

    public String getData() {
        return data;
    }

    public int getModelVersion() {
        return modelVersion;
    }

    public long getSeqId() {
        return seqId;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

    @Override
    public String toString() {
        // Leaves out pkgName, originPkgName and modelVersion.
        return "Notification{action=" + action + ", seqId=" + seqId + ", data=" + data + "}";
    }

    public static class Builder {
        /**
         * One Notification per Builder, which build returns without copying.
         */
        private final Notification notification = new Notification();

        public Builder action(String action) {
            notification.action = action;
            return this;
        }

        public Builder pkgName(String pkgName) {
            notification.pkgName = pkgName;
            return this;
        }

        public Builder originPkgName(String originPkgName) {
            notification.originPkgName = originPkgName;
            return this;
        }

        public Builder data(String data) {
            notification.data = data;
            return this;
        }

        public Builder modelVersion(int modelVersion) {
            notification.modelVersion = modelVersion;
            return this;
        }

        public Builder seqId(long seqId) {
            notification.seqId = seqId;
            return this;
        }

        public Notification build() {
            return notification;
        }
    }
}
