package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IP2PListener;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IActiveListenerCallback;

/**
 * Maps the service's listener callbacks onto an IP2PListener. onChanged becomes onNotify, and
 * onResult keeps both code and message.
 */
public final class P2PListenerAdapter implements IActiveListenerCallback {
	public final CallbackWrapper holder;

	public P2PListenerAdapter(CallbackWrapper holder) {
		this.holder = holder;
	}

	@Override
	public final void onChanged(int errorCode, String message) {
		// Throws ClassCastException out of this method unless the holder's callback is an
		// IP2PListener.
		IP2PListener callback = (IP2PListener) this.holder.callback;
		TdLogUtil.warning("02", 1, "WearAPI",
				(new StringBuilder("initCallback5 mBaseCallback4 onChanged errorCode = "))
						.append(errorCode)
						.append(", msg = ")
						.append(message)
						.toString()
		);
		try {
			// A RemoteException here is only logged, and the notification is not retried.
			callback.onNotify(errorCode, message);
		} catch (RemoteException e) {
			TdLogUtil.e("WearAPI", new Object[] { "mBaseCallback4 onNotify", e.getMessage() });
			e.printStackTrace();
		}
	}

	@Override
	public final void onResult(int errorCode, String message) {
		IP2PListener callback = (IP2PListener) this.holder.callback;
		TdLogUtil.w("WearAPI", new Object[] { (new StringBuilder("initCallback5 mBaseCallback4 onResult errorCode = "))
				.append(errorCode)
				.append(", msg = ")
				.append(message)
				.toString()
		});
		try {
			callback.onResult(errorCode, message);
		} catch (RemoteException e) {
			TdLogUtil.e("WearAPI", new Object[] { "mBaseCallback4 onResult", e.getMessage() });
			e.printStackTrace();
		}
	}
}
