/*
 * Sets the blood-oxygen drop reminder on the wear service held by WearApi: an int enable flag and
 * a threshold, both passed on unchanged, with the outcome returned via a CallbackWrapper around
 * the caller's callback. run() gives up with only a log if the callback is null, because its
 * failure paths all report through it. Failures report code 1 with a fixed text when the service
 * is unset, or the exception's message otherwise.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class SetBloodOxygenDownRemindTask
  implements Runnable
{
  public final WearApi api;
  public final ICommonCallback callback;
  public final int enable;
  public final int threshold;
  
  public SetBloodOxygenDownRemindTask(WearApi api, ICommonCallback callback, int enable, int threshold)
  {
    this.api = api;
    this.callback = callback;
    this.enable = enable;
    this.threshold = threshold;
  }
  
  @Override
  public final void run()
  {
    if (this.callback == null)
    {
      TdLogUtil.e("WearAPI", new Object[] { "setBloodOxygenDownRemind callback is null" });
      return;
    }
    long startTime = System.currentTimeMillis();
    try
    {
      if (this.api.service == null)
      {
        TdLogUtil.e("WearAPI", new Object[] { "setBloodOxygenDownRemind:mApiAidl is null" });
        this.callback.onResult(1, "KitWearService is null");
        return;
      }
      CallbackWrapper wrapper = new CallbackWrapper(54, this.callback);
      // No range check is made on enable or threshold here; whatever the caller passed reaches the
      // service.
      this.api.service.setBloodOxygenDownRemind(this.enable, this.threshold, (IBaseCommonCallback) wrapper.remoteCallback);
      TdLogUtil.d("WearAPI", "setBloodOxygenDownRemind cost time = " + (System.currentTimeMillis() - startTime));
      return;
    }
    catch (Exception exception)
    {
      TdLogUtil.e("WearAPI", new Object[] { "setBloodOxygenDownRemind Exception" });
      try
      {
        this.callback.onResult(1, exception.getMessage());
      }
      catch (RemoteException remoteException)
      {
        TdLogUtil.e("WearAPI", new Object[] { "setBloodOxygenDownRemind RemoteException" });
      }
      return;
    }
  }
}
