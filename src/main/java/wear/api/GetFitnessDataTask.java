/*
 * Forwards one getFitnessData read, made of a read option and a data type, to the service in
 * WearApi.kitWear. Results come back through a CallbackWrapper tagged 6 that wraps the client's
 * IDataReadResultListener. On a null kitWear or any exception, the listener instead gets
 * onResult(null, 1, 4000), with no data.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IDataReadResultListener;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.HiDataReadOption;
import com.altania.wear.IDataReadResultInterface;

public final class GetFitnessDataTask
        implements Runnable
{
    public final WearApi api;
    public final IDataReadResultListener listener;
    public final HiDataReadOption option;
    public final int dataType;

    public GetFitnessDataTask(WearApi api, IDataReadResultListener listener, HiDataReadOption option, int dataType)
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
                TdLogUtil.e("WearAPI", new Object[] { "getFitnessData:mApiAidl is null" });
                // The failure report is a null result, status 1 and the fixed code 4000; the catch
                // below sends the same three values.
                this.listener.onResult(null, 1, 4000);
            }
            else
            {
                // Logs the kitWear reference itself, which tells apart calls that reach different
                // service instances.
                TdLogUtil.i("WearAPI", "getFitnessData, kitWear is: " + this.api.kitWear);
                CallbackWrapper wrapper = new CallbackWrapper(6, this.listener);
                // option and dataType pass through unchanged, so checking them is left to the
                // service.
                this.api.kitWear.getFitnessData(this.option, this.dataType, (IDataReadResultInterface) wrapper.remoteCallback);
                TdLogUtil.d("WearAPI", "getFitnessData cost time = " + (System.currentTimeMillis() - cur_ms));
            }
        }
        catch (Exception exception)
        {
            TdLogUtil.e("WearAPI", new Object[] { "getFitnessData Exception" });
            try
            {
                // A RemoteException raised while reporting is only logged, so run does not throw
                // it.
                this.listener.onResult(null, 1, 4000);
            }
            catch (RemoteException remoteException)
            {
                TdLogUtil.e("WearAPI", new Object[] { "RemoteException" });
            }
        }
    }
}
