/*
 * Stops real-time RRI data on one device through stopRealTimeEcgData, passing the fixed value 49
 * and a CallbackWrapper tagged 4. The task replies with code 1 itself only when the binding is
 * missing or a call throws; otherwise the answer comes through the wrapper.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class StopRriReadingTask implements Runnable {
    public final WearApi api;
    public final IRealTimeDataCallback callback;
    public final String deviceId;

    public StopRriReadingTask(WearApi api, IRealTimeDataCallback callback, String deviceId) {
        this.api = api;
        this.callback = callback;
        this.deviceId = deviceId;
    }

    public void run() {
        long costTime = System.currentTimeMillis();
        try {
            if (this.api.kitWear == null) {
                TdLogUtil.e("WearAPI", new Object[]{"stopReadingRRI:mApiAidl is null"});
                this.callback.onResult(1);
                return;
            }
            // Only the device id and fixed numbers are sent; no mode or flag comes from the
            // caller.
            this.api.kitWear.stopRealTimeEcgData(this.deviceId, 49, (IBaseCommonCallback) new CallbackWrapper(4, this.callback).stub);
            TdLogUtil.d("WearAPI", "stopReadingRRI cost time = " + (System.currentTimeMillis() - costTime));
        } catch (Exception e) {
            TdLogUtil.e("WearAPI", new Object[]{"stopReadingRRI Exception"});
            try {
                this.callback.onResult(1);
            } catch (RemoteException e2) {
                TdLogUtil.e("WearAPI", new Object[]{"RemoteException"});
            }
        }
    }
}
