/*
 * Couples a one-way cancel flag with at most one open HttpURLConnection, so another thread can
 * stop a download. bind attaches a connection only when none is held, and disconnects it at once
 * if cancel already ran. cancel sets the flag and disconnects whatever is bound. clear and release
 * drop the held reference, and release also disconnects it.
 */
package uts.sdk.modules.x3Ota;

import android.util.Log;

import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** 固件下载连接的取消状态门。 */
public final class FirmwareDownloadController {
    private static final String LOG_TAG = "x3-ota";
    private final AtomicBoolean cancelled = new AtomicBoolean(false);
    private final AtomicReference<HttpURLConnection> connection = new AtomicReference<>();

    /** 绑定已打开的 HTTP 连接；若绑定前已取消，则立即终止该连接。 */
    public boolean bind(HttpURLConnection newConnection) {
        // Returns false for null or when a connection is already held; the held one is left as it
        // is.
        if (newConnection == null || !connection.compareAndSet(null, newConnection)) {
            return false;
        }
        // Checking the flag after the compare-and-set covers a cancel that ran before binding and
        // found nothing to disconnect.
        if (cancelled.get()) {
            disconnect(newConnection);
            return false;
        }
        return true;
    }

    /** 仅当仍持有该连接时解除对它的持有。 */
    public void clear(HttpURLConnection currentConnection) {
        // Compares by reference, so a caller holding an old connection cannot drop one bound
        // later.
        connection.compareAndSet(currentConnection, null);
    }

    /** 取消：断开当前连接并阻断后续使用。 */
    public void cancel() {
        cancelled.set(true);
        disconnect(connection.get());
    }

    public boolean isCancelled() {
        return cancelled.get();
    }

    /** 断开并释放连接引用。 */
    public void release() {
        disconnect(connection.getAndSet(null));
    }

    private static void disconnect(HttpURLConnection current) {
        if (current == null) {
            return;
        }
        try {
            current.disconnect();
        } catch (RuntimeException exception) {
            Log.e(LOG_TAG, "断开固件下载连接失败", exception);
        }
    }
}
