package wear.api;

import android.os.RemoteException;

import com.altania.iwear.IDataReadResultListener;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.wear.IDataReadResultInterface;

/**
 * Forwards a service data-read result to the caller's IDataReadResultListener unchanged: data,
 * error code and state.
 */
public final class DataReadResultAdapter implements IDataReadResultInterface {
	public final CallbackWrapper holder;

	public DataReadResultAdapter(CallbackWrapper holder) {
		this.holder = holder;
	}

	@Override
	public final void onResult(String data, int errorCode, int state) {
		TdLogUtil.w("WearAPI", new Object[] { (new StringBuilder("initCallback2 mDataReadCallback onResponse errorCode = "))
				.append(errorCode)
				.append(", mType = ")
				.append(this.holder.type)
				.append(", resultType = ")
				.append(state)
				.toString()
		});
		TdLogUtil.warning("02", 1, "WearAPI",
				(new StringBuilder("initCallback2 mDataReadCallback onResponse data = "))
						.append(data)
						.append(", mType = ")
						.append(this.holder.type)
						.toString()
		);
		// The cast sits outside the try, so a holder callback of another type throws
		// ClassCastException out of onResult.
		IDataReadResultListener callback = (IDataReadResultListener) this.holder.callback;
		try {
			callback.onResult(data, errorCode, state);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
