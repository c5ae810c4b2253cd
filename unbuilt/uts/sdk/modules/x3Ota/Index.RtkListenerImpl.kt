/*
 * Forwards RTK DFU callbacks to the main thread, dropping those whose generation is no longer the
 * current session.
 */
package uts.sdk.modules.x3Ota

class RtkListenerImpl(val generation: Number) : RtkDfuListener {
	override fun onProgress(sessionId: String, progress: Int, nextPart: Int): Unit {
		if (!isCurrentSession(generation)) {
			return;
		}
		mainHandler.post(fun() {
			// Checked again when the block runs, since the session can change after posting;
			// progress also requires canContinueSession.
			if (isCurrentSession(generation) && canContinueSession()) {
				emitSessionProgress(progress, "firmware", "progress");
			}
		});
	}

	override fun onState(sessionId: String, state: Int): Unit {
		if (!isCurrentSession(generation)) {
			return;
		}
		mainHandler.post(fun() {
			if (isCurrentSession(generation)) {
				handleRtkState(state);
			}
		});
	}
}
