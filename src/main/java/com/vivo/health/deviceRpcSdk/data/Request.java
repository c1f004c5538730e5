/*
 * Holds the fields of one RPC call, filled through the nested Builder, which writes into a single
 * Request and hands that same object back from build(). After building, only originPkgName and
 * seqId can still be changed, through setters on Request itself; timeout has neither a setter nor
 * a builder method. modelVersion starts at 1 and seqId at 0 until set. toString shows action,
 * pkgName and seqId but leaves out the data payload.
 */
package com.vivo.health.deviceRpcSdk.data;

/**
 * A call to another app's channel; the caller waits up to the timeout (5 s) for its Response.
 */
public class Request {
    public static final long DEFAULT_TIMEOUT = 5000L;

    private String action;
    private String pkgName;
    private String originPkgName;
    private String data;
    private int modelVersion = 1;
    private long seqId;
    /**
     * Nothing in this class assigns timeout again, so getTimeout always returns DEFAULT_TIMEOUT.
     */
    private long timeout = DEFAULT_TIMEOUT;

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

    public long getTimeout() {
        return timeout;
    }

    @Override
    public String toString() {
        return "Request{action=" + action + ", pkgName=" + pkgName + ", seqId=" + seqId + "}";
    }

    public static class Builder {
        /**
         * Each builder method writes straight into this one instance, so calling build() twice
         * returns the same Request, and builder calls made after build() change that object.
         */
        private final Request request = new Request();

        public Builder action(String action) {
            request.action = action;
            return this;
        }

        public Builder pkgName(String pkgName) {
            request.pkgName = pkgName;
            return this;
        }

        public Builder originPkgName(String originPkgName) {
            request.originPkgName = originPkgName;
            return this;
        }

        public Builder data(String data) {
            request.data = data;
            return this;
        }

        public Builder modelVersion(int modelVersion) {
            request.modelVersion = modelVersion;
            return this;
        }

        public Builder seqId(long seqId) {
            request.seqId = seqId;
            return this;
        }

        public Request build() {
            return request;
        }
    }
}
