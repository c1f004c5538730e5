/*
 * Carries the answer to one Request: a result code, the action, package names, the data payload, a
 * model version and a seqId. Its Builder fills one Response in place and takes the action through
 * build(String); the no-argument build() returns the object. If code() is never called the code
 * stays 0, the success value, and modelVersion stays 1.
 */
package com.vivo.health.deviceRpcSdk.data;

/**
 * The answer to a Request, matched to it by seqId; code 0 is success.
 */
public class Response {
    private String action;
    private int code;
    private String pkgName;
    private String originPkgName;
    private String data;
    private int modelVersion = 1;
    private long seqId;

    public String getAction() {
        return action;
    }

    public int getCode() {
        return code;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getOriginPkgName() {
        return originPkgName;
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

    @Override
    public String toString() {
        // Unlike Request.toString, this includes the data payload.
        return "Response{action=" + action + ", code=" + code + ", seqId=" + seqId + ", data=" + data + "}";
    }

    /** build(action) starts a response to that action; build() ends it. */
    public static class Builder {
        /**
         * Every setter writes into this instance, so one Builder yields one Response, and using
         * the Builder again after build() alters the object already returned.
         */
        private final Response response = new Response();

        public Builder build(String action) {
            response.action = action;
            return this;
        }

        public Builder code(int code) {
            response.code = code;
            return this;
        }

        public Builder pkgName(String pkgName) {
            response.pkgName = pkgName;
            return this;
        }

        public Builder originPkgName(String originPkgName) {
            response.originPkgName = originPkgName;
            return this;
        }

        public Builder data(String data) {
            response.data = data;
            return this;
        }

        public Builder modelVersion(int modelVersion) {
            response.modelVersion = modelVersion;
            return this;
        }

        public Builder seqId(long seqId) {
            response.seqId = seqId;
            return this;
        }

        public Response build() {
            return response;
        }
    }
}
