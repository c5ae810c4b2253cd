/*
 * Starts a real-time atrial reading on one device by calling getRealTimeData with the fixed
 * arguments 1 and 10 and a CallbackWrapper tagged 28. StopAtrialReadingTask sends the matching
 * request with 11 and tag 29.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class StartAtrialReadingTask implements Runnable {
    public final WearApi api;
    public final IRealTimeDataCallback callback;
    public final String deviceId;

    public StartAtrialReadingTask(WearApi api, IRealTimeDataCallback callback, String deviceId) {
        this.api = api;
        this.callback = callback;
        this.deviceId = deviceId;
    }

    public void run() {
        long costTime = System.currentTimeMillis();
        try {
            // Without a service binding the caller gets code 1 and nothing is sent.
            if (this.api.kitWear == null) {
                TdLogUtil.e("WearAPI", new Object[]{"startReadingAtrial:mApiAidl is null"});
                this.callback.onResult(1);
                return;
            }
            this.api.kitWear.getRealTimeData(this.deviceId, 1, 10, (IBaseCommonCallback) new CallbackWrapper(28, this.callback).stub);
            // The elapsed time covers only the synchronous service call.
            TdLogUtil.d("WearAPI", "startReadingAtrial cost time = " + (System.currentTimeMillis() - costTime));
        } catch (Exception e) {
            TdLogUtil.e("WearAPI", new Object[]{"startReadingAtrial Exception"});
            try {
                this.callback.onResult(1);
            } catch (RemoteException e2) {
                TdLogUtil.e("WearAPI", new Object[]{"startReadingAtrial, RemoteException"});
            }
        }
    }
}
