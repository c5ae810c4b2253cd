package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IRealTimeDataCallback;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IActiveListenerCallback;

/**
 * Maps the service's listener callbacks onto an IRealTimeDataCallback. onChanged becomes onChange,
 * and onResult keeps only the code.
 */
public final class ActiveListenerAdapter implements IActiveListenerCallback {
	public final CallbackWrapper holder;

	public ActiveListenerAdapter(CallbackWrapper holder) {
		this.holder = holder;
	}

	@Override
	public final void onChanged(int errorCode, String message) {
		// Throws ClassCastException out of this method unless the holder's callback is an
		// IRealTimeDataCallback.
		IRealTimeDataCallback callback = (IRealTimeDataCallback) this.holder.callback;
		TdLogUtil.warning("02", 1, "WearAPI",
				(new StringBuilder("initCallback4 mBaseCallback3 onChanged errorCode = "))
						.append(errorCode)
						.append(", msg = ")
						.append(message)
						.toString()
		);
		try {
			callback.onChange(errorCode, message);
		} catch (RemoteException e) {
			TdLogUtil.e("WearAPI", new Object[] { "mBaseCallback3 onChange", e.getMessage() });
			e.printStackTrace();
		}
	}

	@Override
	public final void onResult(int errorCode, String message) {
		IRealTimeDataCallback callback = (IRealTimeDataCallback) this.holder.callback;
		TdLogUtil.w("WearAPI", new Object[] { (new StringBuilder("initCallback4 mBaseCallback3 onResponse errorCode = "))
				.append(errorCode)
				.append(", msg = ")
				.append(message)
				.toString()
		});
		try {
			// The message is only logged, so the caller sees just the error code.
			callback.onResult(errorCode);
		} catch (RemoteException e) {
			TdLogUtil.e("WearAPI", new Object[] { "mBaseCallback3 onResult", e.getMessage() });
			e.printStackTrace();
		}
	}
}
