/*
 * Asks the wear service on WearApi to close a blood-oxygen drop report identified by key, passing
 * the caller's callback through a CallbackWrapper. run() first stops with only a log when the
 * callback is null, because every failure path reports through it. Failures reach the callback as
 * code 1 with a text: a fixed message when the service is unset, or the exception's message
 * otherwise.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class CloseBloodOxygenDownReportTask
  implements Runnable
{
  public final WearApi api;
  public final ICommonCallback callback;
  public final String key;
  
  public CloseBloodOxygenDownReportTask(WearApi api, ICommonCallback callback, String key)
  {
    this.api = api;
    this.callback = callback;
    this.key = key;
  }
  
  @Override
  public final void run()
  {
    long startTime = System.currentTimeMillis();
    if (this.callback == null)
    {
      TdLogUtil.e("WearAPI", new Object[] { "closeBloodOxygenDownReport callback is null" });
      return;
    }
    try
    {
      if (this.api.service == null)
      {
        TdLogUtil.e("WearAPI", new Object[] { "closeBloodOxygenDownReport:mApiAidl is null" });
        this.callback.onResult(1, "KitWearService is null");
        return;
      }
      CallbackWrapper wrapper = new CallbackWrapper(56, this.callback);
      this.api.service.closeBloodOxygenDownReport(this.key, (IBaseCommonCallback) wrapper.remoteCallback);
      TdLogUtil.d("WearAPI", "closeBloodOxygenDownReport cost time = " + (System.currentTimeMillis() - startTime));
      return;
    }
    catch (Exception exception)
    {
      TdLogUtil.e("WearAPI", new Object[] { "closeBloodOxygenDownReport Exception" });
      try
      {
        // getMessage() may return null, so the callback can receive code 1 with a null text.
        this.callback.onResult(1, exception.getMessage());
      }
      catch (RemoteException remoteException)
      {
        TdLogUtil.e("WearAPI", new Object[] { "closeBloodOxygenDownReport RemoteException" });
      }
      return;
    }
  }
}
