package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IBaseCommonCallback;

/**
 * Forwards the service's onResponse to an IRealTimeDataCallback as onResult or onChange, chosen by
 * the holder's type.
 */
public final class ControlResponseCallback implements IBaseCommonCallback {
	public final CallbackWrapper holder;

	public ControlResponseCallback(CallbackWrapper holder) {
		this.holder = holder;
	}

	@Override
	public final void onResponse(int errorCode, String message) {
		TdLogUtil.w("WearAPI", new Object[] { (new StringBuilder("initCallback1 IBaseCommonCallback onResponse errorCode = "))
				.append(errorCode)
				.append(", mType = ")
				.append(this.holder.type)
				.toString()
		});
		TdLogUtil.warning("02", 1, "WearAPI",
				(new StringBuilder("initCallback1 IBaseCommonCallback onResponse message = "))
						.append(message)
						.append(", mType = ")
						.append(this.holder.type)
						.toString()
		);
		try {
			// Throws ClassCastException, which is not caught below, unless the holder's callback
			// is an IRealTimeDataCallback.
			IRealTimeDataCallback callback = (IRealTimeDataCallback) this.holder.callback;
			// Route the response to onResult or onChange depending on the request type
			switch (this.holder.type) {
				case 1:
				case 3:
				case 28:
				case 30:
				case 32:
				case 33:
				case 34:
				case 36:
				case 38:
				case 44:
				case 46:
				case 50:
				case 51:
					// Only the exact text OPEN_OR_CLOSE_RESULT counts as the final result. Other
					// messages are forwarded as data.
					if ("OPEN_OR_CLOSE_RESULT".equals(message)) {
						callback.onResult(errorCode);
						TdLogUtil.i("WearAPI", "initCallback1 onResponse 11");
					} else {
						callback.onChange(errorCode, message);
						TdLogUtil.i("WearAPI", "initCallback1 onResponse 22");
					}
					break;

				case 5:
				case 27:
					callback.onChange(errorCode, message);
					TdLogUtil.i("WearAPI", "initCallback1 onResponse 33");
					break;
				// Other types get only the code, and the message is dropped.
				default:
					callback.onResult(errorCode);
					TdLogUtil.i("WearAPI", "initCallback1 onResponse 44");
			}
		} catch (RemoteException e) {
			TdLogUtil.e("WearAPI", new Object[] { "initCallback1 onResponse 55", e.getMessage() });
			e.printStackTrace();
		}
	}
}
