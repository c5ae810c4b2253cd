/*
 * Calls getRealTimeData on the service in WearApi.kitWear with the caller's device id and the
 * fixed arguments 1 and 4, wrapping the client's IRealTimeDataCallback in a CallbackWrapper tagged
 * 4. A null kitWear or any exception ends in onResult(1) to the client.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class StopReadingRriTask
        implements Runnable
{
    public final WearApi api;
    public final IRealTimeDataCallback callback;
    public final String deviceId;

    public StopReadingRriTask(WearApi api, IRealTimeDataCallback callback, String deviceId)
    {
        this.api = api;
        this.callback = callback;
        this.deviceId = deviceId;
    }

    @Override
    public final void run()
    {
        long cur_ms = System.currentTimeMillis();
        try {
            if (this.api.kitWear == null)
            {
                TdLogUtil.e("WearAPI", new Object[] { "stopReadingRRI:mApiAidl is null" });
                // The callback takes only a status, so failure is reported as 1 with no data. A
                // throw here makes the catch report it again.
                this.callback.onResult(1);
            }
            else
            {
                CallbackWrapper wrapper = new CallbackWrapper(4, this.callback);
                // Only deviceId comes from the caller; the two middle arguments are fixed in this
                // code.
                this.api.kitWear.getRealTimeData(this.deviceId, 1, 4, (IBaseCommonCallback) wrapper.remoteCallback);
                TdLogUtil.d("WearAPI", "stopReadingRRI cost time = " + (System.currentTimeMillis() - cur_ms));
            }
        }
        catch (Exception exception)
        {
            TdLogUtil.e("WearAPI", new Object[] { "stopReadingRRI Exception" });
            try
            {
                // A RemoteException raised here is logged; any other exception leaves run.
                this.callback.onResult(1);
            }
            catch (RemoteException remoteException)
            {
                TdLogUtil.e("WearAPI", new Object[] { "RemoteException" });
            }
        }
    }
}
