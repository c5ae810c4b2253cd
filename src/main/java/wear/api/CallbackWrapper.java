package wear.api;

import com.altania.iwear.ICommonCallback;
import com.altania.iwear.IDataReadResultListener;
import com.altania.iwear.IP2PListener;
import com.altania.iwear.IRealTimeDataCallback;

/**
 * Holds a client's binder callback (callback) and the service-side adapter that forwards the
 * service's answers to it. The tasks reach the adapter as remoteCallback, adapter or stub.
 */
public final class CallbackWrapper {
    public final int type;
    public final Object callback;
    public final Object remoteCallback;
    public final Object adapter;
    public final Object stub;

    public CallbackWrapper(int type, Object callback) {
        this.type = type;
        this.callback = callback;
        Object forwarder = null;
        if (callback instanceof ICommonCallback) {
            forwarder = new CommonResponseAdapter(this);
        } else if (callback instanceof IRealTimeDataCallback) {
            forwarder = type == 52 || type == 55 ? new ActiveListenerAdapter(this) : new ControlResponseCallback(this);
        } else if (callback instanceof IDataReadResultListener) {
            forwarder = new DataReadResultAdapter(this);
        } else if (callback instanceof IP2PListener) {
            forwarder = new P2PListenerAdapter(this);
        }
        this.remoteCallback = forwarder;
        this.adapter = forwarder;
        this.stub = forwarder;
    }
}
