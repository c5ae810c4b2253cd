/*
 * Runs one RTK GATT DFU session at a time through static state guarded by the class lock. start
 * initialises the SDK once, stores the listener and a DfuConfig, and obtains the shared
 * GattDfuAdapter. The helper callback then drives the session: a ready adapter leads to
 * prepareTransfer, which connects to the device, and a ready device leads to launchTransfer, which
 * chooses the work mode and starts the OTA task. Progress, process-state and error events go to
 * the listener. clear or abortAndClear must end each session, because start refuses while started
 * is true.
 */
package uts.sdk.modules.x3Ota;

import android.content.Context;
import android.util.Log;

import com.realsil.sdk.core.RtkConfigure;
import com.realsil.sdk.core.RtkCore;
import com.realsil.sdk.dfu.RtkDfu;
import com.realsil.sdk.dfu.image.FirmwareLoaderX;
import com.realsil.sdk.dfu.image.LoadParams;
import com.realsil.sdk.dfu.image.stream.BaseBinInputStream;
import com.realsil.sdk.dfu.model.BinParameters;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaModeInfo;
import com.realsil.sdk.dfu.utils.ConnectParams;
import com.realsil.sdk.dfu.utils.DfuAdapter;
import com.realsil.sdk.dfu.utils.GattDfuAdapter;

import java.io.IOException;
import java.util.List;

/** 基于 RTK GattDfuAdapter 的 X3 OTA 执行适配器。 */
public final class RtkOtaBridge {
    private static final String LOG_TAG = "x3-ota";
    /**
     * Set by start and nulled by release; the helper callbacks read these statics without taking
     * the class lock.
     */
    private static GattDfuAdapter adapter;
    private static RtkDfuListener listener;
    private static DfuConfig pendingConfig;
    private static boolean sdkInitialized;
    private static boolean started;
    /**
     * connectionStarted and transferStarted let prepareTransfer and launchTransfer act at most
     * once per session, even if the adapter reports the same state again.
     */
    private static boolean connectionStarted;
    private static boolean transferStarted;

    /**
     * A single shared instance, so release removes exactly the callback object that start
     * registered.
     */
    private static final DfuAdapter.DfuHelperCallback HELPER_CALLBACK =
            new DfuAdapter.DfuHelperCallback() {
                @Override
                public void onStateChanged(int state) {
                    super.onStateChanged(state);
                    // 258：适配器就绪，发起设备连接
                    if (state == 258) {
                        prepareTransfer();
                    }
                    // 527：设备已准备好，开始传输
                    if (state == 527) {
                        launchTransfer();
                    }
                }

                @Override
                public void onProgressChanged(DfuProgressInfo progressInfo) {
                    super.onProgressChanged(progressInfo);
                    // Copied to a local first, because release may null the static between the
                    // check and the call.
                    final RtkDfuListener current = listener;
                    if (current != null && progressInfo != null) {
                        current.onProgress(progressInfo.getProgress());
                    }
                }

                @Override
                public void onProcessStateChanged(int state) {
                    super.onProcessStateChanged(state);
                    final RtkDfuListener current = listener;
                    if (current != null) current.onProcessState(state);
                }

                @Override
                public void onError(int type, int code) {
                    super.onError(type, code);
                    final RtkDfuListener current = listener;
                    if (current != null) current.onError(type, code);
                }
            };

    private RtkOtaBridge() {}

    /** 在扫描或连接设备之前完成 .bin 文件的基础格式验证。 */
    public static boolean isValidFirmware(Context context, String firmwarePath) {
        if (context == null || firmwarePath == null || firmwarePath.trim().isEmpty()) {
            return false;
        }
        List<BaseBinInputStream> streams = null;
        try {
            // Version, IC and section-size checks are all off, so this only confirms that the file
            // parses into at least one image stream.
            final LoadParams params =
                    new LoadParams.Builder()
                            .with(context.getApplicationContext())
                            .setFilePath(firmwarePath)
                            .setFileSuffix("bin")
                            .versionCheckEnabled(false)
                            .setIcCheckEnabled(false)
                            .setSectionSizeCheckEnabled(false)
                            .build();
            streams = FirmwareLoaderX.loadImageFile(params);
            return streams != null && !streams.isEmpty();
        } catch (Exception exception) {
            Log.e(LOG_TAG, "RTK 固件格式解析失败", exception);
            return false;
        } finally {
            // Each parsed stream is closed whether parsing succeeded or not; a failed close is
            // logged and the remaining streams still close.
            if (streams != null) {
                for (BaseBinInputStream stream : streams) {
                    if (stream == null) continue;
                    try {
                        stream.close();
                    } catch (IOException exception) {
                        Log.e(LOG_TAG, "关闭 RTK 固件解析流失败", exception);
                    }
                }
            }
        }
    }

    public static synchronized boolean start(
            Context context,
            String address,
            String firmwarePath,
            RtkDfuListener nextListener) {
        // A second start while a session is live returns false and leaves the running session
        // alone.
        if (context == null
                || address == null
                || firmwarePath == null
                || nextListener == null
                || started) {
            return false;
        }
        initSdk(context.getApplicationContext());
        listener = nextListener;

        pendingConfig = new DfuConfig();
        pendingConfig.setAddress(address);
        pendingConfig.setBinParameters(
                new BinParameters.Builder().filePath(firmwarePath).build());
        pendingConfig.setSectionSizeCheckEnabled(false);
        pendingConfig.setVersionCheckEnabled(false);
        connectionStarted = false;
        transferStarted = false;

        adapter =
                GattDfuAdapter.getInstance(
                        context.getApplicationContext(), HELPER_CALLBACK);
        // A failed initialize is torn down by clear; started is still false, so a later start may
        // retry.
        if (!adapter.initialize(HELPER_CALLBACK)) {
            clear();
            return false;
        }
        started = true;
        // If the adapter is already in the ready state, no state change may arrive, so the
        // connection starts here; prepareTransfer checks started, which is why started is set
        // first.
        if (adapter.getState() == 258) prepareTransfer();
        return true;
    }

    public static synchronized boolean abort() {
        // Returns false when no session is live; unlike abortAndClear, it keeps the adapter and
        // listener.
        return adapter != null && started && adapter.abort();
    }

    /** 主动取消会话：中止任务，断开并销毁 RTK Adapter。 */
    public static synchronized void abortAndClear() {
        release(true);
    }

    public static synchronized void clear() {
        release(false);
    }

    /**
     * Each teardown call is wrapped on its own, so one failure does not skip the later calls; the
     * callback is removed first, so events raised during abort and disconnect reach no listener.
     * The statics are reset even when there is no adapter.
     */
    private static void release(boolean shouldAbort) {
        if (adapter != null) {
            try {
                adapter.removeDfuHelperCallback(HELPER_CALLBACK);
            } catch (RuntimeException exception) {
                Log.e(LOG_TAG, "移除 RTK 回调失败", exception);
            }
            if (shouldAbort) {
                try {
                    adapter.abort();
                } catch (RuntimeException exception) {
                    Log.e(LOG_TAG, "中止 RTK 任务失败", exception);
                }
            }
            try {
                adapter.disconnect();
            } catch (RuntimeException exception) {
                Log.e(LOG_TAG, "断开 RTK 连接失败", exception);
            }
            try {
                adapter.destroy();
            } catch (RuntimeException exception) {
                Log.e(LOG_TAG, "销毁 RTK Adapter 失败", exception);
            }
        }
        adapter = null;
        listener = null;
        pendingConfig = null;
        started = false;
        connectionStarted = false;
        transferStarted = false;
    }

    private static void initSdk(Context context) {
        // RtkCore and RtkDfu are initialised once per process; release never resets this flag.
        if (sdkInitialized) return;
        RtkCore.initialize(
                context,
                new RtkConfigure.Builder()
                        .debugEnabled(false)
                        .printLog(false)
                        .logTag("x3-ota")
                        .globalLogLevel(1)
                        .build());
        RtkDfu.initialize(context, true);
        sdkInitialized = true;
    }

    private static synchronized void prepareTransfer() {
        // Returns early outside a live session or after the first call, so a repeated ready state
        // connects only once.
        if (!started || connectionStarted || adapter == null || pendingConfig == null) {
            return;
        }
        connectionStarted = true;
        final ConnectParams connectParams =
                new ConnectParams.Builder().address(pendingConfig.getAddress()).build();
        // A refused connect is reported as onError(0, -1); the session stays started until it is
        // cleared.
        if (!adapter.connectDevice(connectParams) && listener != null) {
            listener.onError(0, -1);
        }
    }

    private static synchronized void launchTransfer() {
        if (!started || transferStarted || adapter == null || pendingConfig == null) {
            return;
        }
        // When the adapter has a priority work mode, it overrides the config before the task
        // starts.
        final OtaModeInfo priorityMode = adapter.getPriorityWorkMode();
        if (priorityMode != null) {
            pendingConfig.setOtaWorkMode(priorityMode.getWorkmode());
        }
        // Set before onReady and startOtaTask, so a re-entrant device-ready state during them
        // cannot start a second task.
        transferStarted = true;
        if (listener != null) listener.onReady();
        if (!adapter.startOtaTask(pendingConfig) && listener != null) {
            listener.onError(0, -1);
        }
    }
}
