/*
 * Fetches workout records between startTime and endTime from the wear service on WearApi,
 * delivering them through a CallbackWrapper around the caller's callback. When api.service is
 * unset or the call throws, the caller's callback receives code 1 with a null message.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class GetWorkoutRecordTask
  implements Runnable
{
  public final WearApi api;
  public final ICommonCallback callback;
  public final long endTime;
  public final long startTime;
  
  public GetWorkoutRecordTask(WearApi api, ICommonCallback callback, long startTime, long endTime)
  {
    this.api = api;
    this.callback = callback;
    this.startTime = startTime;
    this.endTime = endTime;
  }
  
  @Override
  public final void run()
  {
    // This local start time shadows the startTime field; the field is the range start passed on,
    // while this one only times the service call for the log.
    long startTime = System.currentTimeMillis();
    try
    {
      if (this.api.service == null)
      {
        TdLogUtil.e("WearAPI", new Object[] { "getWorkoutRecord:mApiAidl is null" });
        this.callback.onResult(1, null);
        return;
      }
      CallbackWrapper wrapper = new CallbackWrapper(17, this.callback);
      // The range bounds go to the service unchanged; no order check between startTime and endTime
      // is made here.
      this.api.service.getWorkoutRecord(this.startTime, this.endTime, (IBaseCommonCallback) wrapper.remoteCallback);
      TdLogUtil.d("WearAPI", "getWorkoutRecord cost time = " + (System.currentTimeMillis() - startTime));
      return;
    }
    catch (Exception exception)
    {
      TdLogUtil.e("WearAPI", new Object[] { LogText.appendException(exception, new StringBuilder("getWorkoutRecord Exception: ")) });
      try
      {
        this.callback.onResult(1, null);
      }
      catch (RemoteException remoteException)
      {
        TdLogUtil.e("WearAPI", new Object[] { "getWorkoutRecord RemoteException" });
      }
      return;
    }
  }
}
