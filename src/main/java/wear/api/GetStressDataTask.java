/*
 * Forwards one getStressData read, a read option plus a data type, to the service in
 * WearApi.kitWear. Results go through a CallbackWrapper tagged 24 that wraps the client's
 * IDataReadResultListener. When kitWear is null or any exception is thrown, the listener gets
 * onResult(null, 1, 4001).
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IDataReadResultListener;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.HiDataReadOption;
import com.altania.wear.IDataReadResultInterface;

public final class GetStressDataTask
        implements Runnable
{
    public final WearApi api;
    public final IDataReadResultListener listener;
    public final HiDataReadOption option;
    public final int dataType;

    public GetStressDataTask(WearApi api, IDataReadResultListener listener, HiDataReadOption option, int dataType)
    {
        this.api = api;
        this.listener = listener;
        this.option = option;
        this.dataType = dataType; }

    @Override
    public final void run() {
        long cur_ms = System.currentTimeMillis();
        try
        {
            if (this.api.kitWear == null)
            {
                TdLogUtil.e("WearAPI", new Object[] { "getStressData:mApiAidl is null" });
                // 4001 is the same failure code that GetFitnessStatusTask uses. The catch below
                // sends the identical values.
                this.listener.onResult(null, 1, 4001);
            }
            else
            {
                // Logs the kitWear reference that is about to be used for this stress read.
                TdLogUtil.i("WearAPI", "getStressData, kitWear is: " + this.api.kitWear);
                CallbackWrapper wrapper = new CallbackWrapper(24, this.listener);
                // option and dataType reach the service exactly as the caller passed them.
                this.api.kitWear.getStressData(this.option, this.dataType, (IDataReadResultInterface) wrapper.remoteCallback);
                TdLogUtil.d("WearAPI", "getStressData cost time = " + (System.currentTimeMillis() - cur_ms));
            }
        }
        catch (Exception exception)
        {
            TdLogUtil.e("WearAPI", new Object[] { "getStressData Exception" });
            try
            {
                // A RemoteException thrown while reporting is only logged and not rethrown.
                this.listener.onResult(null, 1, 4001);
            }
            catch (RemoteException remoteException)
            {
                TdLogUtil.e("WearAPI", new Object[] { "RemoteException" });
            }
        }
    }
}
