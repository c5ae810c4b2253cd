/*
 * Sends one getFitnessStatus read, a read option plus a data type, to the service in
 * WearApi.kitWear. The client's IDataReadResultListener is wrapped in a CallbackWrapper tagged 7,
 * and the wrapper's remoteCallback goes to the service. A null kitWear or any exception makes the
 * listener get onResult(null, 1, 4001).
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IDataReadResultListener;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.HiDataReadOption;
import com.altania.wear.IDataReadResultInterface;

public final class GetFitnessStatusTask
        implements Runnable
{
    public final WearApi api;
    public final IDataReadResultListener listener;
    public final HiDataReadOption option;
    public final int dataType;

    public GetFitnessStatusTask(WearApi api, IDataReadResultListener listener, HiDataReadOption option, int dataType)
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
                TdLogUtil.e("WearAPI", new Object[] { "getFitnessStatus:mApiAidl is null" });
                // The status-read failure code is 4001, which differs from the 4000 that
                // GetFitnessDataTask reports. The catch below repeats these same values.
                this.listener.onResult(null, 1, 4001);
            }
            else
            {
                // Logs the current kitWear reference, so a log can show which service instance
                // handled the read.
                TdLogUtil.i("WearAPI", "getFitnessStatus, kitWear is: " + this.api.kitWear);
                CallbackWrapper wrapper = new CallbackWrapper(7, this.listener);
                // option and dataType are passed through unchanged. No check on them is made here.
                this.api.kitWear.getFitnessStatus(this.option, this.dataType, (IDataReadResultInterface) wrapper.remoteCallback);
                TdLogUtil.d("WearAPI", "getFitnessStatus cost time = " + (System.currentTimeMillis() - cur_ms));
            }
        }
        catch (Exception exception)
        {
            TdLogUtil.e("WearAPI", new Object[] { "getFitnessStatus Exception" });
            try
            {
                // If reporting the failure throws a RemoteException it is only logged; other
                // exceptions escape run.
                this.listener.onResult(null, 1, 4001);
            }
            catch (RemoteException remoteException)
            {
                TdLogUtil.e("WearAPI", new Object[] { "RemoteException" });
            }
        }
    }
}
