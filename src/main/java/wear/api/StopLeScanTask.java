/*
 * Stops an LE scan through the wear service on WearApi, reporting the outcome through a
 * CallbackWrapper around the caller's callback. The call carries no arguments besides that
 * callback. When api.service is unset or the call throws, the caller's callback receives code 1
 * with a null message.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class StopLeScanTask
  implements Runnable
{
  public final WearApi api;
  public final ICommonCallback callback;
  
  public StopLeScanTask(WearApi api, ICommonCallback callback)
  {
    this.api = api;
    this.callback = callback;
  }
  
  @Override
  public final void run()
  {
    long startTime = System.currentTimeMillis();
    try
    {
      if (this.api.service == null)
      {
        TdLogUtil.e("WearAPI", new Object[] { "stopLeScan:mApiAidl is null" });
        this.callback.onResult(1, null);
        return;
      }
      CallbackWrapper wrapper = new CallbackWrapper(20, this.callback);
      // Each stop builds a fresh wrapper rather than reusing the one from StartLeScanTask, so the
      // two requests report to their own callbacks.
      this.api.service.stopLeScan((IBaseCommonCallback) wrapper.remoteCallback);
      TdLogUtil.d("WearAPI", "stopLeScan cost time = " + (System.currentTimeMillis() - startTime));
      return;
    }
    catch (Exception exception)
    {
      TdLogUtil.e("WearAPI", new Object[] { LogText.appendException(exception, new StringBuilder("stopLeScan Exception: ")) });
      try
      {
        this.callback.onResult(1, null);
      }
      catch (RemoteException remoteException)
      {
        TdLogUtil.e("WearAPI", new Object[] { "stopLeScan RemoteException" });
      }
      return;
    }
  }
}
