/*
 * Requests GPS data of a given type between two times from the wear service on WearApi, routing
 * the answer through a CallbackWrapper around the caller's callback. run() reports code 1 with a
 * null message when api.service is unset or the request throws.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class GetGpsDataTask
  implements Runnable
{
  public final WearApi api;
  public final ICommonCallback callback;
  public final long endTime;
  public final long startTime;
  public final int type;
  
  public GetGpsDataTask(WearApi api, ICommonCallback callback, int type, long startTime, long endTime)
  {
    this.api = api;
    this.callback = callback;
    this.type = type;
    this.startTime = startTime;
    this.endTime = endTime;
  }
  
  @Override
  public final void run()
  {
    // This local startTime shadows the field: it is the wall-clock moment used for the duration
    // log, while this.startTime is the query bound sent to the service. Renaming either must keep
    // the two apart.
    long startTime = System.currentTimeMillis();
    try
    {
      if (this.api.service == null)
      {
        TdLogUtil.e("WearAPI", new Object[] { "getGpsData:mApiAidl is null" });
        this.callback.onResult(1, null);
        return;
      }
      CallbackWrapper wrapper = new CallbackWrapper(40, this.callback);
      this.api.service.getGpsData(this.type, this.startTime, this.endTime, (IBaseCommonCallback) wrapper.remoteCallback);
      TdLogUtil.d("WearAPI", "getGpsData cost time = " + (System.currentTimeMillis() - startTime));
      return;
    }
    catch (Exception exception)
    {
      TdLogUtil.e("WearAPI", new Object[] { LogText.appendException(exception, new StringBuilder("getGpsData Exception: ")) });
      try
      {
        this.callback.onResult(1, null);
      }
      catch (RemoteException remoteException)
      {
        TdLogUtil.e("WearAPI", new Object[] { "getGpsData RemoteException" });
      }
      return;
    }
  }
}
