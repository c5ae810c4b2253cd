/*
 * Packs a real-time RRI start for deviceId into a Runnable. run checks kitWear and wraps the
 * client's IRealTimeDataCallback in a CallbackWrapper of type 3. It then calls getRealTimeData
 * with the ints 1 and 3, and the answers come back through the wrapper's forwarder.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

/**
 * Starts real-time RRI reading; StopReadingRriTask makes the same call with 4. Failures reach the callback as onResult(1).
 */
public final class StartReadingRriTask implements Runnable {
    public final WearApi api;
    public final IRealTimeDataCallback callback;
    public final String deviceId;

    public StartReadingRriTask(WearApi api, IRealTimeDataCallback callback, String deviceId) {
        this.api = api;
        this.callback = callback;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        try {
            if (this.api.kitWear == null) {
                TdLogUtil.e("WearAPI", new Object[]{"startReadingRRI:mApiAidl is null"});
                this.callback.onResult(1);
                return;
            }
            // Type 3 is neither 52 nor 55, so a ControlResponseCallback forwards to this callback.
            CallbackWrapper wrapper = new CallbackWrapper(3, this.callback);
            this.api.kitWear.getRealTimeData(this.deviceId, 1, 3, (IBaseCommonCallback) wrapper.remoteCallback);
        } catch (Exception exception) {
            TdLogUtil.e("WearAPI", new Object[]{LogText.appendException(exception, new StringBuilder("startReadingRRI Exception: "))});
            // The failure answer can itself throw RemoteException, which is only logged.
            try {
                this.callback.onResult(1);
            } catch (RemoteException remoteException) {
                TdLogUtil.e("WearAPI", new Object[]{"RemoteException"});
            }
        }
    }
}
