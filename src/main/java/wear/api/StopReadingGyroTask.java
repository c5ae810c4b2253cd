/*
 * Stops gyroscope reading for a key through the wear service on WearApi, passing a CallbackWrapper
 * built around the caller's IRealTimeDataCallback. On an unset service or any exception the
 * callback gets onResult(1) with no message; if that call also throws RemoteException, only a log
 * line remains.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class StopReadingGyroTask
  implements Runnable
{
  public final WearApi api;
  public final IRealTimeDataCallback callback;
  public final String key;
  
  public StopReadingGyroTask(WearApi api, IRealTimeDataCallback callback, String key)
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
        TdLogUtil.e("WearAPI", new Object[] { "stopReadingGyro:mApiAidl is null" });
        this.callback.onResult(1);
        return;
      }
      CallbackWrapper wrapper = new CallbackWrapper(39, this.callback);
      // key is passed on unchanged; nothing here checks it against an earlier
      // StartReadingGyroTask.
      this.api.service.stopReadingGyro(this.key, (IBaseCommonCallback) wrapper.remoteCallback);
      TdLogUtil.d("WearAPI", "stopReadingGyro cost time = " + (System.currentTimeMillis() - startTime));
      return;
    }
    catch (Exception exception)
    {
      TdLogUtil.e("WearAPI", new Object[] { "stopReadingGyro Exception" });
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
