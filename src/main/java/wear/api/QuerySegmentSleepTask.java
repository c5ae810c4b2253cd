/*
 * Packs one segment sleep query for deviceId into a Runnable. run checks kitWear and wraps the
 * client's ICommonCallback in a CallbackWrapper of type 16. It hands the wrapper's forwarder, cast
 * to IBaseCommonCallback, to execQuerySegmentSleep, and the service answers the client through
 * that forwarder.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

/**
 * Queries the segment sleep records between startTime and endTime. Failures reach the callback as onResult(1, null).
 */
public final class QuerySegmentSleepTask implements Runnable {
    public final WearApi api;
    public final ICommonCallback callback;
    public final String deviceId;
    public final long startTime;
    public final long endTime;

    public QuerySegmentSleepTask(WearApi api, ICommonCallback callback, String deviceId, long startTime, long endTime) {
        this.api = api;
        this.callback = callback;
        this.deviceId = deviceId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        try {
            if (this.api.kitWear == null) {
                TdLogUtil.e("WearAPI", new Object[]{"execQuerySegmentSleep:mApiAidl is null"});
                this.callback.onResult(1, null);
                return;
            }
            // Type 16 does not change the forwarder here, because only the IRealTimeDataCallback
            // branch of CallbackWrapper looks at the type.
            CallbackWrapper wrapper = new CallbackWrapper(16, this.callback);
            this.api.kitWear.execQuerySegmentSleep(this.deviceId, this.startTime, this.endTime, (IBaseCommonCallback) wrapper.remoteCallback);
        } catch (Exception exception) {
            TdLogUtil.e("WearAPI", new Object[]{LogText.appendException(exception, new StringBuilder("execQuerySegmentSleep Exception: "))});
            try {
                // This onResult crosses the binder too; a RemoteException from it is caught and
                // only logged.
                this.callback.onResult(1, null);
            } catch (RemoteException remoteException) {
                TdLogUtil.e("WearAPI", new Object[]{"RemoteException"});
            }
        }
    }
}
