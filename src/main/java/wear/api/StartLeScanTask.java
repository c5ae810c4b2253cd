/*
 * Starts an LE scan through the wear service on WearApi with a list of filters and a timeout, with
 * results reported through a CallbackWrapper around the caller's callback. When api.service is
 * unset or the call throws, the caller's callback receives code 1 with a null message.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

import java.util.List;

public final class StartLeScanTask
  implements Runnable
{
  public final WearApi api;
  public final ICommonCallback callback;
  /**
   * Raw List: the element type is not checked here, and the same list object is handed to the
   * service, so caller changes before run() show up in the request.
   */
  public final List filters;
  public final int timeout;
  
  public StartLeScanTask(WearApi api, ICommonCallback callback, List filters, int timeout)
  {
    this.api = api;
    this.callback = callback;
    this.filters = filters;
    this.timeout = timeout;
  }
  
  @Override
  public final void run()
  {
    long startTime = System.currentTimeMillis();
    try
    {
      if (this.api.service == null)
      {
        TdLogUtil.e("WearAPI", new Object[] { "startLeScan:mApiAidl is null" });
        this.callback.onResult(1, null);
        return;
      }
      CallbackWrapper wrapper = new CallbackWrapper(19, this.callback);
      this.api.service.startLeScan(this.filters, this.timeout, (IBaseCommonCallback) wrapper.remoteCallback);
      TdLogUtil.d("WearAPI", "startLeScan cost time = " + (System.currentTimeMillis() - startTime));
      return;
    }
    catch (Exception exception)
    {
      TdLogUtil.e("WearAPI", new Object[] { LogText.appendException(exception, new StringBuilder("startLeScan Exception: ")) });
      try
      {
        this.callback.onResult(1, null);
      }
      catch (RemoteException remoteException)
      {
        TdLogUtil.e("WearAPI", new Object[] { "startLeScan RemoteException" });
      }
      return;
    }
  }
}
