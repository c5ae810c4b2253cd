// A plain stand-in of the renrilin wristband SDK (com.renrilin.ukprotocollibary), written for
// this project: no wristband is reachable here, so scans find nothing, a connect reports an error
// and every command answers false.
package com.renrilin.ukprotocollibary.v2;

public abstract class JWValueCallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onError(int code, String msg);
}
