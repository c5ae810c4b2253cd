/*
 * Packs one acceleration stop for key into a Runnable. run checks kitWear, wraps the client's
 * IRealTimeDataCallback in a CallbackWrapper of type 37, and passes key with the wrapper's
 * forwarder to stopReadingAcceleration.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

/**
 * Asks the service to stop acceleration reading for key. Failures reach the callback as onResult(1).
 */
public final class StopReadingAccelerationTask implements Runnable {
    public final WearApi api;
    public final IRealTimeDataCallback callback;
    public final String key;

    public StopReadingAccelerationTask(WearApi api, IRealTimeDataCallback callback, String key) {
        this.api = api;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void run() {
        try {
            if (this.api.kitWear == null) {
                TdLogUtil.e("WearAPI", new Object[]{"stopReadingAcceleration:mApiAidl is null"});
                this.callback.onResult(1);
                return;
            }
            // Like 36 on the start side, 37 is neither 52 nor 55, so the callback gets a
            // ControlResponseCallback.
            CallbackWrapper wrapper = new CallbackWrapper(37, this.callback);
            this.api.kitWear.stopReadingAcceleration(this.key, (IBaseCommonCallback) wrapper.remoteCallback);
        } catch (Exception exception) {
            TdLogUtil.e("WearAPI", new Object[]{LogText.appendException(exception, new StringBuilder("stopReadingAcceleration Exception: "))});
            try {
                // A RemoteException while reporting the failure is caught and logged, so run ends
                // without throwing it.
                this.callback.onResult(1);
            } catch (RemoteException remoteException) {
                TdLogUtil.e("WearAPI", new Object[]{"RemoteException"});
            }
        }
    }
}
