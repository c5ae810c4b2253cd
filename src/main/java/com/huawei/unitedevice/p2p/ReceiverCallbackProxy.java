/*
 * Wraps a P2pReceiver callback with a process id, a hash code and a device id, and identifies the
 * wrapper by those three values only, so proxies holding different callback objects but matching
 * pid, hash code and device id compare equal and hash alike.
 */
package com.huawei.unitedevice.p2p;

import java.util.Objects;

/**
 * callback proxy
 *
 */
public class ReceiverCallbackProxy {
    public int mPid;

    public int mHashCode;

    public P2pReceiver mReceiverCallback;

    public String mDeviceId;

    public ReceiverCallbackProxy(int pid, int hashCode, P2pReceiver callback, String deviceId) {
        mPid = pid;
        mHashCode = hashCode;
        mReceiverCallback = callback;
        mDeviceId = deviceId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ReceiverCallbackProxy.class != obj.getClass()) {
            return false;
        }
        // A proxy whose device id is null equals only itself, e.g. two proxies with pid 5, hash 7
        // and null device id are unequal.
        if (mDeviceId == null) {
            return false;
        }
        if (obj instanceof ReceiverCallbackProxy) {
            ReceiverCallbackProxy another = (ReceiverCallbackProxy) obj;
            return mPid == another.mPid
                    && mHashCode == another.mHashCode
                    && mDeviceId.equals(another.mDeviceId);
        } else {
            return super.equals(obj);
        }
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public int getHashCode() {
        return mHashCode;
    }

    public int getPid() {
        return mPid;
    }

    public P2pReceiver getReceiverCallback() {
        return mReceiverCallback;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares; the callback is left out.
        return Objects.hash(mPid, mHashCode, mDeviceId);
    }

    /**
     * Changing device id, hash code or pid changes equals and hashCode, so a proxy already held in
     * a hash-based collection is no longer found after the change.
     */
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setHashCode(int hashCode) {
        mHashCode = hashCode;
    }

    public void setPid(int pid) {
        mPid = pid;
    }

    public void setReceiverCallback(P2pReceiver receiverCallback) {
        mReceiverCallback = receiverCallback;
    }
}
