/*
 * Binder interface with a single call, handleProcessData. Proxy writes the interface token, a
 * presence flag and the parcelled ProcessData, then transacts synchronously. Stub checks the
 * token, reads the flag and object, calls the implementation and writes an empty success reply.
 * Both sides must share DESCRIPTOR and the transaction code.
 */
package com.vivo.health.deviceRpcSdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface ProcessToServer extends IInterface {
    public abstract class Stub extends Binder implements ProcessToServer {
        /**
         * Proxy and Stub must use the same code for the call to reach this case.
         */
        private static final int TRANSACTION_HANDLE_PROCESS_DATA = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, ProcessToServer.DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_HANDLE_PROCESS_DATA:
                    // Rejects a parcel whose interface token does not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    ProcessData msg;
                    // Flag 0 marks a null message, matching Proxy's writeInt(0).
                    if (data.readInt() != 0) {
                        msg = ProcessData.CREATOR.createFromParcel(data);
                    } else {
                        msg = null;
                    }
                    this.handleProcessData(msg);
                    reply.writeNoException();
                    return true;

                // Answers the platform's interface-descriptor query.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ProcessToServer {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void handleProcessData(ProcessData msg) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (msg != null) {
                        _data.writeInt(1);
                        msg.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Flags 0 make this a blocking call that waits for the reply.
                    remote.transact(Stub.TRANSACTION_HANDLE_PROCESS_DATA, _data, _reply, 0);
                    // Rethrows on this side any exception the remote end wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels come from the shared pool and are returned even when the call
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    public static final java.lang.String DESCRIPTOR = "com.vivo.health.deviceRpcSdk.ProcessToServer";


    abstract void handleProcessData(ProcessData data) throws RemoteException;
}
