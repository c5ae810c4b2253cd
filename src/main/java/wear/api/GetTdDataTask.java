/*
 * Sends one getTdData read for a given device to the service in WearApi.kitWear. This read uses a
 * TdDataReadOption and a device id string rather than an integer data type. The client's
 * IDataReadResultListener is wrapped in a CallbackWrapper tagged 48. A null kitWear or any
 * exception gives the listener onResult(null, 1, 2299).
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IDataReadResultListener;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IDataReadResultInterface;
import com.altania.wear.TdDataReadOption;

public final class GetTdDataTask
        implements Runnable
{
    public final WearApi api;
    public final IDataReadResultListener listener;
    public final TdDataReadOption option;
    public final String deviceId;

    public GetTdDataTask(WearApi api, IDataReadResultListener listener, TdDataReadOption option, String deviceId)
    {
        this.api = api;
        this.listener = listener;
        this.option = option;
        this.deviceId = deviceId;
    }

    @Override
    public final void run()
    {
        long cur_ms = System.currentTimeMillis();
        try
        {
            if (this.api.kitWear == null)
            {
                TdLogUtil.e("WearAPI", new Object[] { "getTdData:mApiAidl is null" });
                // The failure code for this read is 2299, and the catch path below reports the
                // same three values.
                this.listener.onResult(null, 1, 2299);
            }
            else
            {
                TdLogUtil.i("WearAPI", "getTdData, kitWear is: " + this.api.kitWear);
                CallbackWrapper wrapper = new CallbackWrapper(48, this.listener);
                // deviceId goes to the service unchecked, so a null or empty id is passed on as
                // is.
                this.api.kitWear.getTdData(this.option, this.deviceId, (IDataReadResultInterface) wrapper.remoteCallback);
                TdLogUtil.d("WearAPI", "getTdData cost time = " + (System.currentTimeMillis() - cur_ms));
            }
        }
        catch (Exception exception)
        {
            TdLogUtil.e("WearAPI", new Object[] { "getTdData Exception" });
            try
            {
                // Only a RemoteException from this report is caught and logged; any other
                // exception leaves run.
                this.listener.onResult(null, 1, 2299);
            }
            catch (RemoteException remoteException)
            {
                TdLogUtil.e("WearAPI", new Object[] { "RemoteException" });
            }
        }
    }
}
