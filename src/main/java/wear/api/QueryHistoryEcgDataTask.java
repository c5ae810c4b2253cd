/*
 * Queries stored ECG records between two times from the wear service on WearApi, optionally with
 * details, and returns them through a CallbackWrapper around the caller's callback. run() reports
 * code 1 with a text on failure: a fixed not-ready message when api.service is unset, or the
 * exception's message when the call throws.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class QueryHistoryEcgDataTask
  implements Runnable
{
  public final WearApi api;
  public final ICommonCallback callback;
  public final long endTime;
  public final long startTime;
  public final boolean withDetails;
  
  public QueryHistoryEcgDataTask(WearApi api, ICommonCallback callback, long startTime, long endTime, boolean withDetails)
  {
    this.api = api;
    this.callback = callback;
    this.startTime = startTime;
    this.endTime = endTime;
    this.withDetails = withDetails;
  }
  
  @Override
  public final void run()
  {
    // Local wall-clock start for the duration log; it shadows the startTime field, which is the
    // query's lower bound.
    long startTime = System.currentTimeMillis();
    try
    {
      if (this.api.service == null)
      {
        TdLogUtil.e("WearAPI", new Object[] { "queryHistoryEcgData :mApiAidl is null" });
        this.callback.onResult(1, "wear service is not ready");
        return;
      }
      // Logs the service object itself, so the line shows its toString() value.
      TdLogUtil.i("WearAPI", "queryHistoryEcgData, kitWear is: " + this.api.service);
      CallbackWrapper wrapper = new CallbackWrapper(49, this.callback);
      this.api.service.queryHistoryEcgData(this.startTime, this.endTime, this.withDetails, (IBaseCommonCallback) wrapper.remoteCallback);
      TdLogUtil.d("WearAPI", "queryHistoryEcgData cost time = " + (System.currentTimeMillis() - startTime));
      return;
    }
    catch (Exception exception)
    {
      TdLogUtil.e("WearAPI", new Object[] { LogText.appendException(exception, new StringBuilder("queryHistoryEcgData Exception: ")) });
      try
      {
        this.callback.onResult(1, exception.getMessage());
      }
      catch (RemoteException remoteException)
      {
        TdLogUtil.e("WearAPI", new Object[] { "queryHistoryEcgData RemoteException" });
      }
      return;
    }
  }
}
