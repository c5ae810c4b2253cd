/*
 * Runs one DFU upload at a time through DfuServiceInitiator and makes it blocking for the caller.
 * upload checks the zip, claims the single activeSession under SESSION_LOCK, registers a local
 * broadcast receiver, starts the service on the main thread, and waits on the session latch.
 * handleDfuBroadcast turns progress and error broadcasts into phase callbacks and completes the
 * latch. The finally block unregisters the receiver and clears both statics, so the next upload
 * can begin.
 */
package uts.sdk.modules.yhOta;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import no.nordicsemi.android.dfu.DfuServiceController;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.error.GattError;

public final class DfuUploadCoordinator {
    public interface ProgressListener {
        /**
         * phase is connecting, validating, uploading, completed or error; percent is 0 except for
         * uploading and completed.
         */
        void onPhase(String phase, int percent, String status);
    }

    private static final String TAG = "yh-ota";
    private static final Object SESSION_LOCK = new Object();
    /**
     * Limits only the wait for the main-thread start; the upload itself is bounded by the caller's
     * timeoutMs.
     */
    private static final long DFU_START_TIMEOUT_MS = 10000L;

    /**
     * Volatile, so the broadcast and main-thread code see the session and controller set on other
     * threads.
     */
    private static volatile UploadSession activeSession;
    private static volatile DfuServiceController activeController;

    private DfuUploadCoordinator() {}

    public static boolean abort() {
        // Returns false before startDfu has stored a controller, or after upload's finally has
        // cleared it.
        final DfuServiceController controller = activeController;
        if (controller == null) {
            return false;
        }
        controller.abort();
        return true;
    }

    public static void upload(
            final Context context,
            String deviceName,
            String targetMac,
            final String zipPath,
            ProgressListener listener,
            long timeoutMs)
            throws Exception {
        final File zipFile = new File(zipPath);
        // A missing zip fails before the session is claimed, so there is nothing to clean up.
        if (!zipFile.exists()) {
            throw new Exception("firmware zip not found");
        }
        final String address = normalizeMac(targetMac);
        final String name = deviceName == null ? "" : deviceName;

        Context appContext = context.getApplicationContext();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(appContext);
        BroadcastReceiver receiver =
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context ignoredContext, Intent intent) {
                        handleDfuBroadcast(intent);
                    }
                };
        IntentFilter filter = new IntentFilter();
        filter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS");
        filter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR");

        // Claiming the session before starting makes a concurrent second upload fail at once
        // instead of sharing broadcasts.
        synchronized (SESSION_LOCK) {
            if (activeSession != null) {
                throw new Exception("dfu session already active");
            }
            UploadSession session = new UploadSession(listener);
            activeSession = session;
        }

        try {
            manager.registerReceiver(receiver, filter);
            startDfuOnMainThread(appContext, address, name, zipFile, zipPath);

            UploadSession session = activeSession;
            // Example: with timeoutMs 60000 and no final broadcast, await returns false after 60
            // s, the service is asked to abort, and the call throws. A null session takes the same
            // path.
            if (session == null || !session.latch.await(timeoutMs, TimeUnit.MILLISECONDS)) {
                abort();
                throw new Exception("dfu upload timeout");
            }
            // An error broadcast, an abort (-7) or a start failure leaves success false; the
            // stored message is preferred, with the code as a fallback.
            if (!session.success.get()) {
                String message =
                        !TextUtils.isEmpty(session.errorMessage)
                                ? session.errorMessage
                                : "dfu upload failed code=" + session.errorCode.get();
                throw new Exception(message);
            }
        } finally {
            // Runs on every exit path; an unregister exception is ignored, so the session and
            // controller are still released.
            try {
                manager.unregisterReceiver(receiver);
            } catch (Exception ignored) {
            }
            synchronized (SESSION_LOCK) {
                activeSession = null;
            }
            activeController = null;
        }
    }

    private static void startDfuOnMainThread(
            final Context context,
            final String address,
            final String name,
            final File zipFile,
            final String zipPath)
            throws Exception {
        // On the main thread already, startDfu runs inline and its exceptions propagate directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            startDfu(context, address, name, zipFile, zipPath);
            return;
        }
        // Off the main thread, the start is posted, and this thread waits up to
        // DFU_START_TIMEOUT_MS for it to finish.
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicBoolean ok = new AtomicBoolean(true);
        final StringBuilder errorMsg = new StringBuilder();
        new Handler(Looper.getMainLooper())
                .post(
                        () -> {
                            try {
                                startDfu(context, address, name, zipFile, zipPath);
                            } catch (Exception e) {
                                ok.set(false);
                                errorMsg.append(
                                        e.getMessage() != null
                                                ? e.getMessage()
                                                : "dfu start failed");
                                // Also fails the active session, if there is one, so its latch is
                                // released with this message.
                                notifySessionError(errorMsg.toString());
                            } finally {
                                latch.countDown();
                            }
                        });
        // A timeout here throws while the posted start may still run later.
        if (!latch.await(DFU_START_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
            throw new Exception("dfu start timeout");
        }
        if (!ok.get()) {
            throw new Exception(errorMsg.toString());
        }
    }

    private static void startDfu(
            Context context,
            String address,
            String name,
            File zipFile,
            String zipPath)
            throws Exception {
        // The zip is handed over as a FileProvider content Uri together with its path.
        final Uri zipUri = DfuFirmwareUriHelper.getFirmwareUri(context, zipFile);
        DfuServiceInitiator initiator =
                new DfuServiceInitiator(address)
                        .setDeviceName(name)
                        .setKeepBond(false)
                        .setForceDfu(false)
                        .setDisableNotification(true)
                        .setForeground(false)
                        .setPacketsReceiptNotificationsEnabled(false)
                        .setPacketsReceiptNotificationsValue(12)
                        .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
        initiator.setZip(zipUri, zipPath);
        Log.i(TAG, "DfuServiceInitiator.start address=" + address + " name=" + name
                + " zip=" + zipPath);
        // This controller is the one abort uses.
        activeController = initiator.start(context, YhDfuService.class);
    }

    /**
     * Returns true only when the broadcast ends the session (completed, aborted or error);
     * progress updates return false.
     */
    static boolean handleDfuBroadcast(Intent intent) {
        if (intent == null) return false;
        UploadSession session = activeSession;
        // Broadcasts that arrive while no session is active are ignored.
        if (session == null) return false;

        String action = intent.getAction();
        if ("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS".equals(action)) {
            // Example: EXTRA_DATA 42 reports uploading at 42 percent; -6 reports completed at 100
            // and releases the latch as a success.
            final int progress =
                    intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_DATA", 0);
            // -6：完成
            if (progress == -6) {
                notifyPhase(session, "completed", 100, "");
                session.completeSuccess();
                return true;
            }
            // -7：已中止
            if (progress == -7) {
                session.completeError("aborted", -1);
                return true;
            }
            // 负值为各阶段状态码，正值为上传百分比
            if (progress == -1) {
                notifyPhase(session, "connecting", 0, "connecting");
            } else if (progress == -2 || progress == -3) {
                notifyPhase(session, "connecting", 0, "starting");
            } else if (progress == -4 || progress == -5) {
                notifyPhase(session, "validating", 0, "validating");
            } else if (progress > 0) {
                // Zero and negative codes not listed above produce no callback.
                notifyPhase(session, "uploading", progress, "uploading");
            }
            return false;
        }

        if ("no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR".equals(action)) {
            // A missing EXTRA_DATA defaults to -1.
            final int errorCode =
                    intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_DATA", -1);
            final String message = formatDfuErrorMessage(errorCode);
            notifyPhase(session, "error", 0, message);
            session.completeError(message, errorCode);
            return true;
        }
        return false;
    }

    private static void notifyPhase(
            UploadSession session, String phase, int percent, String status) {
        if (session.listener != null) {
            session.listener.onPhase(phase, percent, status);
        }
    }

    static void notifySessionError(String message) {
        UploadSession session = activeSession;
        if (session != null) {
            session.completeError(message, -1);
        }
    }

    /**
     * Appends the numeric code to GattError.parse's text; if parsing throws, the result is "dfu
     * error (code)".
     */
    private static String formatDfuErrorMessage(int errorCode) {
        try {
            return GattError.parse(errorCode) + " (" + errorCode + ")";
        } catch (Throwable ignored) {
            return "dfu error (" + errorCode + ")";
        }
    }

    /**
     * Null becomes an empty string; otherwise spaces are trimmed and letters upper-cased, e.g. "
     * ab:cd " becomes "AB:CD".
     */
    private static String normalizeMac(String mac) {
        if (mac == null) {
            return "";
        }
        return mac.trim().toUpperCase();
    }

    /**
     * Holds one upload's result, shared by the waiting thread and the broadcast handler; either
     * completion method releases the single-count latch.
     */
    private static final class UploadSession {
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicBoolean success = new AtomicBoolean(false);
        final AtomicInteger errorCode = new AtomicInteger(0);
        final ProgressListener listener;
        /**
         * Starts empty, which upload treats as no message, so it builds text from the code
         * instead.
         */
        volatile String errorMessage = "";

        UploadSession(ProgressListener listener) {
            this.listener = listener;
        }

        void completeSuccess() {
            success.set(true);
            latch.countDown();
        }

        void completeError(String message, int code) {
            // A null message is stored as "dfu error", so the exception upload throws still has
            // text.
            errorMessage = message == null ? "dfu error" : message;
            errorCode.set(code);
            latch.countDown();
        }
    }
}
