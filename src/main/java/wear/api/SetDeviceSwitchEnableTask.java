/*
 * Asks the service in WearApi.kitWear to turn a device switch on or off for one device id. The
 * client's ICommonCallback is wrapped in a CallbackWrapper tagged 23, and the service gets the
 * wrapper's remoteCallback. When kitWear is null or any exception is thrown, the client gets
 * onResult(1, null) instead.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class SetDeviceSwitchEnableTask
        implements Runnable
{
    public final WearApi api;
    public final ICommonCallback callback;
    public final String deviceId;
    public final boolean enable;

    public SetDeviceSwitchEnableTask(WearApi api, ICommonCallback callback, String deviceId, boolean enable)
    {
        this.api = api;
        this.callback = callback;
        this.deviceId = deviceId;
        this.enable = enable;
    }

    @Override
    public final void run()
    {
        long cur_ms = System.currentTimeMillis();
        try
        {
            if (this.api.kitWear == null)
            {
                TdLogUtil.e("WearAPI", new Object[] { "setDeviceSwitchEnable:mApiAidl is null" });
                // If this report throws, the catch below logs it and reports failure to the same
                // callback again.
                this.callback.onResult(1, null);
            }
            else
            {
                CallbackWrapper wrapper = new CallbackWrapper(23, this.callback);
                // deviceId and enable are passed on as given; a null deviceId is not checked
                // before the call.
                this.api.kitWear.setDeviceSwitchEnable(this.deviceId, this.enable, (IBaseCommonCallback) wrapper.remoteCallback);
                TdLogUtil.d("WearAPI", "setDeviceSwitchEnable cost time = " + (System.currentTimeMillis() - cur_ms));
            }
        }
        catch (Exception exception)
        {
            // The exception goes to ErrorText.describe together with a prefix, and the result is
            // logged.
            TdLogUtil.e("WearAPI", new Object[] { ErrorText.describe(exception, new StringBuilder("setDeviceSwitchEnable Exception: ")) });
            try
            {
                this.callback.onResult(1, null);
            }
            catch (RemoteException remoteException)
            {
                // A RemoteException thrown by the failure report is only logged.
                TdLogUtil.e("WearAPI", new Object[] { "setDeviceSwitchEnable RemoteException" });
            }
        }
    }
}
