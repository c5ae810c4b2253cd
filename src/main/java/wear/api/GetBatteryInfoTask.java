/*
 * Requests battery information from the wear service on WearApi and hands the answer back through
 * a CallbackWrapper built around the caller's callback. The request carries no arguments besides
 * that callback. run() reports code 1 with a null message when api.service is unset or when the
 * request throws.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class GetBatteryInfoTask
  implements Runnable
{
  public final WearApi api;
  public final ICommonCallback callback;
  
  public GetBatteryInfoTask(WearApi api, ICommonCallback callback)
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
        TdLogUtil.e("WearAPI", new Object[] { "getBatteryInfo:mApiAidl is null" });
        this.callback.onResult(1, null);
        return;
      }
      // Logs the id and name of the thread executing run(), which depends on whoever schedules
      // this Runnable.
      TdLogUtil.i("WearAPI", "Thread:" + Thread.currentThread().getId() + "\u2014\u2014" + Thread.currentThread().getName());
      CallbackWrapper wrapper = new CallbackWrapper(42, this.callback);
      this.api.service.getBatteryInfo((IBaseCommonCallback) wrapper.remoteCallback);
      TdLogUtil.d("WearAPI", "getBatteryInfo cost time = " + (System.currentTimeMillis() - startTime));
      return;
    }
    catch (Exception exception)
    {
      TdLogUtil.e("WearAPI", new Object[] { LogText.appendException(exception, new StringBuilder("getBatteryInfo Exception: ")) });
      try
      {
        this.callback.onResult(1, null);
      }
      catch (RemoteException remoteException)
      {
        TdLogUtil.e("WearAPI", new Object[] { "getBatteryInfo RemoteException" });
      }
      return;
    }
  }
}
