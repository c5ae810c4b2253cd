/*
 * Packs one acceleration start into a Runnable. run checks kitWear and wraps the client's
 * IRealTimeDataCallback in a CallbackWrapper of type 36. It passes key, index, sampleRate and the
 * wrapper's forwarder to startReadingAcceleration; index and sampleRate go through unchecked.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

/**
 * Asks the service to start acceleration reading for key. Failures reach the callback as onResult(1).
 */
public final class StartReadingAccelerationTask implements Runnable {
    public final WearApi api;
    public final IRealTimeDataCallback callback;
    public final String key;
    public final int index;
    public final int sampleRate;

    public StartReadingAccelerationTask(WearApi api, IRealTimeDataCallback callback, String key, int index, int sampleRate) {
        this.api = api;
        this.callback = callback;
        this.key = key;
        this.index = index;
        this.sampleRate = sampleRate;
    }

    @Override
    public void run() {
        try {
            if (this.api.kitWear == null) {
                TdLogUtil.e("WearAPI", new Object[]{"startReadingAcceleration:mApiAidl is null"});
                this.callback.onResult(1);
                return;
            }
            // For an IRealTimeDataCallback the type picks the forwarder: 36 is neither 52 nor 55,
            // so this callback gets a ControlResponseCallback, not an ActiveListenerAdapter.
            CallbackWrapper wrapper = new CallbackWrapper(36, this.callback);
            this.api.kitWear.startReadingAcceleration(this.key, this.index, this.sampleRate, (IBaseCommonCallback) wrapper.remoteCallback);
        } catch (Exception exception) {
            TdLogUtil.e("WearAPI", new Object[]{LogText.appendException(exception, new StringBuilder("startReadingAcceleration Exception: "))});
            // The client's onResult(1) can fail across the binder; that RemoteException is logged
            // and dropped.
            try {
                this.callback.onResult(1);
            } catch (RemoteException remoteException) {
                TdLogUtil.e("WearAPI", new Object[]{"RemoteException"});
            }
        }
    }
}
