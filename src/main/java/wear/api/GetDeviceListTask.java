/*
 * Asks the service in WearApi.kitWear for the device list, sending a CallbackWrapper tagged 5 in
 * place of the client's IRealTimeDataCallback. A null kitWear or any exception ends in onResult(1)
 * on the client callback, and the failure is logged.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class GetDeviceListTask
        implements Runnable
{
    public final WearApi api;
    public final IRealTimeDataCallback callback;

    public GetDeviceListTask(WearApi api, IRealTimeDataCallback callback)
    {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        long cur_ms = System.currentTimeMillis();
        try
        {
            if (this.api.kitWear == null)
            {
                TdLogUtil.e("WearAPI", new Object[] { "getDeviceList:mApiAidl is null" });
                // This callback takes only a status, so failure carries no payload. If this call
                // throws, the catch reports 1 again.
                this.callback.onResult(1);
            }
            else
            {
                // The wrapper holds the client callback, and only its remoteCallback is handed
                // across to the service.
                CallbackWrapper wrapper = new CallbackWrapper(5, this.callback);
                this.api.kitWear.getDeviceList((IBaseCommonCallback) wrapper.remoteCallback);
                TdLogUtil.d("WearAPI", "getDeviceList cost time = " + (System.currentTimeMillis() - cur_ms));
            }
        }
        catch (Exception exception)
        {
            TdLogUtil.e("WearAPI", new Object[] { "getDeviceList Exception" });
            try
            {
                // If this report throws a RemoteException it is only logged; any other exception
                // leaves run.
                this.callback.onResult(1);
            }
            catch (RemoteException remoteException)
            {
                TdLogUtil.e("WearAPI", new Object[] { "RemoteException" });
            }
        }
    }
}
