/*
 * Parcelable record that carries one request, response or notification across a process boundary.
 * type selects one of the three TYPE_ constants, and the payload travels as raw bytes in data.
 */
package com.vivo.health.deviceRpcSdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ProcessData implements Parcelable {
    //数据类型
    public final static int TYPE_REQUEST = 0;
    public final static int TYPE_RESPONSE = 1;
    public final static int TYPE_NOTIFICATION = 2;
    //数据类型
    public int type;
    //错误码
    public int code;
    //调用者包名
    public String pkgName;
    //调用的方法名
    public String action;
    //调用标志
    public long messageId;
    //对应的model版本
    public int modelVersion;
    //所有的数据转成byte[]传输
    public byte[] data;

    /**
     * The read order must mirror writeToParcel exactly: int, int, string, string, long, int, byte
     * array.
     */
    public ProcessData(Parcel in) {
        this.type = in.readInt();
        this.code = in.readInt();
        this.pkgName = in.readString();
        this.action = in.readString();
        this.messageId = in.readLong();
        this.modelVersion = in.readInt();
        this.data = in.createByteArray();
    }

    /**
     * ProcessToServer.Stub uses this to rebuild incoming messages.
     */
    public static final Creator<ProcessData> CREATOR = new Creator<ProcessData>() {
        @Override
        public ProcessData createFromParcel(Parcel in) {
            return new ProcessData(in);
        }

        @Override
        public ProcessData[] newArray(int size) {
            return new ProcessData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.code);
        dest.writeString(this.pkgName);
        dest.writeString(this.action);
        dest.writeLong(this.messageId);
        dest.writeInt(this.modelVersion);
        dest.writeByteArray(this.data);
    }

    @Override
    public String toString() {

        // pkgName, modelVersion and the payload bytes are left out of this text.
        StringBuffer buffer =
                new StringBuffer("ProcessData:").append("type:").append(type).append("||").append(
                        "code:").append(code).append("||").append("action:").append(action).append(
                        "||").append("messageId:").append(messageId).append("||");
        return buffer.toString();
    }

    /**
     * Leaves every field at its default; type 0 equals TYPE_REQUEST.
     */
    public ProcessData() {
    }

}
