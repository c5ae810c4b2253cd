/*
 * Starts gyroscope reading under a key, with a rate and range, through the wear service on
 * WearApi. The caller's IRealTimeDataCallback is wrapped in a CallbackWrapper whose remote
 * callback goes to the service. On an unset service or any exception the callback gets onResult(1)
 * with no message.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class StartReadingGyroTask
  implements Runnable
{
  public final WearApi api;
  public final IRealTimeDataCallback callback;
  public final String key;
  public final int range;
  public final int rate;
  
  public StartReadingGyroTask(WearApi api, IRealTimeDataCallback callback, String key, int rate, int range)
  {
    this.api = api;
    this.callback = callback;
    this.key = key;
    this.rate = rate;
    this.range = range;
  }
  
  @Override
  public final void run()
  {
    long startTime = System.currentTimeMillis();
    try
    {
      if (this.api.service == null)
      {
        TdLogUtil.e("WearAPI", new Object[] { "startReadingGyro:mApiAidl is null" });
        this.callback.onResult(1);
        return;
      }
      CallbackWrapper wrapper = new CallbackWrapper(38, this.callback);
      // The CallbackWrapper accepts an IRealTimeDataCallback here, yet its remoteCallback is still
      // cast to IBaseCommonCallback for startReadingGyro.
      this.api.service.startReadingGyro(this.key, this.rate, this.range, (IBaseCommonCallback) wrapper.remoteCallback);
      TdLogUtil.d("WearAPI", "startReadingGyro cost time = " + (System.currentTimeMillis() - startTime));
      return;
    }
    catch (Exception exception)
    {
      TdLogUtil.e("WearAPI", new Object[] { "startReadingGyro Exception" });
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
