/*
 * Opens a blood-oxygen drop report identified by key on the wear service held by WearApi, using an
 * IRealTimeDataCallback rather than a common callback. run() stops with only a log when the
 * callback is null, then checks api.service and forwards the call with the CallbackWrapper's
 * remote callback. Failures invoke onResult(1) with no message, the only form this callback is
 * given here.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IActiveListenerCallback;

public final class OpenBloodOxygenDownReportTask
  implements Runnable
{
  public final WearApi api;
  public final IRealTimeDataCallback callback;
  public final String key;
  
  public OpenBloodOxygenDownReportTask(WearApi api, IRealTimeDataCallback callback, String key)
  {
    this.api = api;
    this.callback = callback;
    this.key = key;
  }
  
  @Override
  public final void run()
  {
    if (this.callback == null)
    {
      TdLogUtil.e("WearAPI", new Object[] { "openBloodOxygenDownReport callback is null" });
      return;
    }
    long startTime = System.currentTimeMillis();
    try
    {
      if (this.api.service == null)
      {
        TdLogUtil.e("WearAPI", new Object[] { "openBloodOxygenDownReport:mApiAidl is null" });
        this.callback.onResult(1);
        return;
      }
      CallbackWrapper wrapper = new CallbackWrapper(55, this.callback);
      // Here remoteCallback is cast to IActiveListenerCallback, not IBaseCommonCallback; a
      // mismatch throws ClassCastException and reports code 1.
      this.api.service.openBloodOxygenDownReport(this.key, (IActiveListenerCallback) wrapper.remoteCallback);
      TdLogUtil.d("WearAPI", "openBloodOxygenDownReport cost time = " + (System.currentTimeMillis() - startTime));
      return;
    }
    catch (Exception exception)
    {
      TdLogUtil.e("WearAPI", new Object[] { "openBloodOxygenDownReport Exception" });
      try
      {
        this.callback.onResult(1);
      }
      catch (RemoteException remoteException)
      {
        TdLogUtil.e("WearAPI", new Object[] { "openBloodOxygenDownReport RemoteException" });
      }
      return;
    }
  }
}
