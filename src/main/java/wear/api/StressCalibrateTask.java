/*
 * Sends one stressCalibrate request to the service in WearApi.kitWear. The request carries two int
 * arrays and a calibration type. The client's ICommonCallback is wrapped in a CallbackWrapper
 * tagged 25, and only the wrapper's remoteCallback reaches the service. A null kitWear or any
 * exception makes the client get onResult(1, null).
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class StressCalibrateTask
        implements Runnable
{
    public final WearApi api;
    public final ICommonCallback callback;
    public final int[] firstValues;
    public final int[] secondValues;
    /**
     * The task holds both arrays by reference and does not copy them, so any change the caller
     * makes before run executes is what the service receives.
     */
    public final int calibrationType;

    public StressCalibrateTask(WearApi api, ICommonCallback callback, int[] firstValues, int[] secondValues, int calibrationType)
    {
        this.api = api;
        this.callback = callback;
        this.firstValues = firstValues;
        this.secondValues = secondValues;
        this.calibrationType = calibrationType; }

    @Override
    public final void run() {
        long cur_ms = System.currentTimeMillis();
        try {
            if (this.api.kitWear == null)
            {
                TdLogUtil.e("WearAPI", new Object[] { "stressCalibrate:mApiAidl is null" });
                // If this report throws, the catch below reports failure a second time.
                this.callback.onResult(1, null);
            }
            else
            {
                CallbackWrapper wrapper = new CallbackWrapper(25, this.callback);
                // Neither array is checked for null, and the two arrays are not compared for
                // length before the call.
                this.api.kitWear.stressCalibrate(this.firstValues, this.secondValues, this.calibrationType, (IBaseCommonCallback) wrapper.remoteCallback);
                TdLogUtil.d("WearAPI", "stressCalibrate cost time = " + (System.currentTimeMillis() - cur_ms));
            }
        }
        catch (Exception exception)
        {
            TdLogUtil.e("WearAPI", new Object[] { "stressCalibrate Exception" });
            try
            {
                // Only a RemoteException from this report is caught; anything else escapes run.
                this.callback.onResult(1, null);
            }
            catch (RemoteException remoteException)
            {
                TdLogUtil.e("WearAPI", new Object[] { "RemoteException" });
            }
        }
    }
}
