/*
 * Stops heart-rate reading for a key through the wear service on WearApi. run() issues this as a
 * getRealTimeData call with the key, the fixed arguments 1 and 2, and a CallbackWrapper around the
 * caller's IRealTimeDataCallback. On an unset service or any exception the callback gets
 * onResult(1) with no message.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class StopReadingHeartRateTask
  implements Runnable
{
  public final WearApi api;
  public final IRealTimeDataCallback callback;
  public final String key;
  
  public StopReadingHeartRateTask(WearApi api, IRealTimeDataCallback callback, String key)
  {
    this.api = api;
    this.callback = callback;
    this.key = key;
  }
  
  @Override
  public final void run()
  {
    long startTime = System.currentTimeMillis();
    try
    {
      if (this.api.service == null)
      {
        TdLogUtil.e("WearAPI", new Object[] { "stopReadingHeartRate:mApiAidl is null" });
        this.callback.onResult(1);
        return;
      }
      CallbackWrapper wrapper = new CallbackWrapper(2, this.callback);
      this.api.service.getRealTimeData(this.key, 1, 2, (IBaseCommonCallback) wrapper.remoteCallback);
      // The log names stopReadingHeartRate although the service method called is getRealTimeData,
      // so search logs by the task name.
      TdLogUtil.d("WearAPI", "stopReadingHeartRate cost time = " + (System.currentTimeMillis() - startTime));
      return;
    }
    catch (Exception exception)
    {
      TdLogUtil.e("WearAPI", new Object[] { "stopReadingHeartRate Exception" });
      try
      {
        this.callback.onResult(1);
      }
      catch (RemoteException remoteException)
      {
        TdLogUtil.e("WearAPI", new Object[] { "RemoteException" });
      }
      return;
    }
  }
}
