// A plain stand-in of the Tencent TIMPush client, written for this project: the push service is
// not reached, so each call reports an error, which the app only logs.
package com.tencent.qcloud.tim.push;

public abstract class TIMPushCallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onError(int errCode, String errMsg, T data);
}
