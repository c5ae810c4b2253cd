/*
 * Sends raw picture bytes to the device via the wear service on WearApi, with the outcome reported
 * through a CallbackWrapper around the caller's callback. If api.service is unset or the send
 * throws, the caller's callback receives code 1 with a null message.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class SendPicToDeviceTask
  implements Runnable
{
  public final WearApi api;
  public final ICommonCallback callback;
  public final byte[] picData;
  
  public SendPicToDeviceTask(WearApi api, ICommonCallback callback, byte[] picData)
  {
    this.api = api;
    this.callback = callback;
    // The array reference is stored as given, so any change the caller makes to it before run()
    // executes is what gets sent.
    this.picData = picData;
  }
  
  @Override
  public final void run()
  {
    long startTime = System.currentTimeMillis();
    try
    {
      if (this.api.service == null)
      {
        TdLogUtil.e("WearAPI", new Object[] { "sendPicToDevice:mApiAidl is null" });
        this.callback.onResult(1, null);
        return;
      }
      // Records the executing thread's id and name to show which thread performed the send.
      TdLogUtil.i("WearAPI", "Thread:" + Thread.currentThread().getId() + "\u2014\u2014" + Thread.currentThread().getName());
      CallbackWrapper wrapper = new CallbackWrapper(41, this.callback);
      this.api.service.sendPicToDevice(this.picData, (IBaseCommonCallback) wrapper.remoteCallback);
      TdLogUtil.d("WearAPI", "sendPicToDevice cost time = " + (System.currentTimeMillis() - startTime));
      return;
    }
    catch (Exception exception)
    {
      TdLogUtil.e("WearAPI", new Object[] { LogText.appendException(exception, new StringBuilder("sendPicToDevice Exception: ")) });
      try
      {
        this.callback.onResult(1, null);
      }
      catch (RemoteException remoteException)
      {
        TdLogUtil.e("WearAPI", new Object[] { "sendPicToDevice RemoteException" });
      }
      return;
    }
  }
}
