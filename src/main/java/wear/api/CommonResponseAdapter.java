package wear.api;

import android.os.RemoteException;

import com.altania.iwear.ICommonCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

/**
 * Forwards the service's onResponse to an ICommonCallback with both the error code and the message
 * unchanged.
 */
public final class CommonResponseAdapter implements IBaseCommonCallback {
	public final CallbackWrapper holder;

	public CommonResponseAdapter(CallbackWrapper holder) {
		this.holder = holder;
	}

	@Override
	public final void onResponse(int errorCode, String message) {
		TdLogUtil.w("WearAPI", new Object[] { (new StringBuilder("initCallback3 mBaseCommonCallback2 onResponse errorCode = "))
				.append(errorCode)
				.append(", mType = ")
				.append(this.holder.type)
				.toString()
		});
		TdLogUtil.warning("02", 1, "WearAPI",
				(new StringBuilder("initCallback3 mDataReadCallback onResponse message = "))
						.append(message)
						.append(", mType = ")
						.append(this.holder.type)
						.toString()
		);
		// The cast sits outside the try, so a holder callback of another type throws
		// ClassCastException out of onResponse.
		ICommonCallback callback = (ICommonCallback) this.holder.callback;
		try {
			callback.onResult(errorCode, message);
		} catch (RemoteException e) {
			TdLogUtil.e("WearAPI", new Object[] { "mBaseCommonCallback2", e.getMessage() });
			e.printStackTrace();
		}
	}
}
