/*
 * Each IRealTimeSportCallback method calls the same method on the held client callback with its
 * arguments unchanged. A RemoteException from the client, such as a dead binder, is caught and
 * logged under WearAPI with the method name and message. So that exception never reaches the
 * service's caller.
 */
package wear.api;

import android.os.Bundle;
import android.os.RemoteException;

import com.altania.iwear.ISportDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IRealTimeSportCallback;

/**
 * Hands the service's sport data and answers on to the client's ISportDataCallback.
 */
public final class RealTimeSportListener implements IRealTimeSportCallback {
    public final ISportDataCallback callback;

    public RealTimeSportListener(ISportDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDataChanged(int sportState, Bundle bundle) {
        try {
            callback.onDataChanged(sportState, bundle);
        } catch (RemoteException e) {
            TdLogUtil.e("WearAPI", new Object[]{"realTimeSport onDataChanged", e.getMessage()});
        }
    }

    @Override
    public final void onResult(int errCode) {
        try {
            callback.onResult(errCode);
        } catch (RemoteException e) {
            TdLogUtil.e("WearAPI", new Object[]{"realTimeSport onResult", e.getMessage()});
        }
    }
}
