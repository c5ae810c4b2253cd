/*
 * Sends one shake request (enable flag, strength, times, tremble type) to the wear service held by
 * WearApi. The constructor only stores the arguments. run() checks api.service, wraps the caller's
 * callback in a CallbackWrapper and forwards the request, so success is reported through that
 * wrapper. If the service is unset or anything throws, the caller's callback gets code 1 with a
 * null message instead.
 */
package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

public final class ActiveShakeTask
  implements Runnable
{
  public final WearApi api;
  public final ICommonCallback callback;
  public final boolean enable;
  public final int strength;
  public final int times;
  public final int trembleType;
  
  public ActiveShakeTask(WearApi api, ICommonCallback callback, boolean enable, int strength, int times, int trembleType)
  {
    this.api = api;
    this.callback = callback;
    this.enable = enable;
    this.strength = strength;
    this.times = times;
    this.trembleType = trembleType;
  }
  
  @Override
  public final void run()
  {
    long startTime = System.currentTimeMillis();
    try
    {
      if (this.api.service == null)
      {
        TdLogUtil.e("WearAPI", new Object[] { "activeShake:mApiAidl is null" });
        this.callback.onResult(1, null);
        return;
      }
      TdLogUtil.i("WearAPI", "Thread:" + Thread.currentThread().getId() + "\u2014\u2014" + Thread.currentThread().getName());
      CallbackWrapper wrapper = new CallbackWrapper(43, this.callback);
      // The cast needs wrapper.remoteCallback to be an IBaseCommonCallback at runtime; a
      // ClassCastException would land in the catch below and report code 1.
      this.api.service.activeShake(this.enable, this.strength, this.times, this.trembleType, (IBaseCommonCallback) wrapper.remoteCallback);
      TdLogUtil.d("WearAPI", "activeShake cost time = " + (System.currentTimeMillis() - startTime));
      return;
    }
    catch (Exception exception)
    {
      TdLogUtil.e("WearAPI", new Object[] { LogText.appendException(exception, new StringBuilder("activeShake Exception: ")) });
      try
      {
        this.callback.onResult(1, null);
      }
      catch (RemoteException remoteException)
      {
        TdLogUtil.e("WearAPI", new Object[] { "activeShake RemoteException" });
      }
      return;
    }
  }
}
