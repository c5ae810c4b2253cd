/*
 * Sends an int enable value for core sleep to the wear service held by WearApi, passing it
 * unchanged and reporting back through a CallbackWrapper around the caller's callback. When
 * api.service is unset or the call throws, the caller's callback receives code 1 with a null
 * message.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class SetCoreSleepEnableTask
  implements Runnable
{
  public final WearApi api;
  public final ICommonCallback callback;
  public final int enable;
  
  public SetCoreSleepEnableTask(WearApi api, ICommonCallback callback, int enable)
  {
    this.api = api;
    this.callback = callback;
    this.enable = enable;
  }
  
  @Override
  public final void run()
  {
    long startTime = System.currentTimeMillis();
    try
    {
      if (this.api.service == null)
      {
        TdLogUtil.e("WearAPI", new Object[] { "setCoreSleepEnable:mApiAidl is null" });
        this.callback.onResult(1, null);
        return;
      }
      // Each run builds a new CallbackWrapper, so the caller's callback is wrapped once per
      // request.
      CallbackWrapper wrapper = new CallbackWrapper(18, this.callback);
      this.api.service.setCoreSleepEnable(this.enable, (IBaseCommonCallback) wrapper.remoteCallback);
      TdLogUtil.d("WearAPI", "setCoreSleepEnable cost time = " + (System.currentTimeMillis() - startTime));
      return;
    }
    catch (Exception exception)
    {
      TdLogUtil.e("WearAPI", new Object[] { LogText.appendException(exception, new StringBuilder("setCoreSleepEnable Exception: ")) });
      try
      {
        this.callback.onResult(1, null);
      }
      catch (RemoteException remoteException)
      {
        TdLogUtil.e("WearAPI", new Object[] { "setCoreSleepEnable RemoteException" });
      }
      return;
    }
  }
}
