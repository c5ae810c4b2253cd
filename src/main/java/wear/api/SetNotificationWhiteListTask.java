/*
 * Sends a notification white-list, given as one String, to the wear service on WearApi and reports
 * back through a CallbackWrapper around the caller's callback. When api.service is unset or the
 * call throws, the caller's callback receives code 1 with a null message.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class SetNotificationWhiteListTask
  implements Runnable
{
  public final WearApi api;
  public final ICommonCallback callback;
  public final String whiteList;
  
  public SetNotificationWhiteListTask(WearApi api, ICommonCallback callback, String whiteList)
  {
    this.api = api;
    this.callback = callback;
    this.whiteList = whiteList;
  }
  
  @Override
  public final void run()
  {
    long startTime = System.currentTimeMillis();
    try
    {
      if (this.api.service == null)
      {
        TdLogUtil.e("WearAPI", new Object[] { "setNotificationWhiteList:mApiAidl is null" });
        this.callback.onResult(1, null);
        return;
      }
      CallbackWrapper wrapper = new CallbackWrapper(21, this.callback);
      // The string goes to the service as is; its format is not checked or split here, so a null
      // or empty list is forwarded too.
      this.api.service.setNotificationWhiteList(this.whiteList, (IBaseCommonCallback) wrapper.remoteCallback);
      TdLogUtil.d("WearAPI", "setNotificationWhiteList cost time = " + (System.currentTimeMillis() - startTime));
      return;
    }
    catch (Exception exception)
    {
      TdLogUtil.e("WearAPI", new Object[] { LogText.appendException(exception, new StringBuilder("setNotificationWhiteList Exception: ")) });
      try
      {
        this.callback.onResult(1, null);
      }
      catch (RemoteException remoteException)
      {
        TdLogUtil.e("WearAPI", new Object[] { "setNotificationWhiteList RemoteException" });
      }
      return;
    }
  }
}
