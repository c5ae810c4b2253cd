/*
 * Reports the system Bluetooth adapter's on/off state to one Listener. start replaces any earlier
 * receiver with one on the application context for adapter state-change broadcasts. It then sends
 * the default adapter's current state once. stop unregisters the receiver, and the single receiver
 * field holds at most one registration at a time.
 */
package uts.sdk.modules.yhOta;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

/** 系统蓝牙适配器状态监听器。 */
public final class BluetoothStateMonitor {
    public interface Listener {
        void onBluetoothStateChanged(boolean enabled, int state);
    }

    private static final String TAG = "yh-ota";
    private BroadcastReceiver receiver;

    public void start(final Context context, final Listener listener) {
        // Dropping any earlier registration first means a repeated start does not call listeners
        // twice per broadcast.
        stop(context);
        final Context appContext = context.getApplicationContext();
        receiver =
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context ignored, Intent intent) {
                        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                            return;
                        }
                        final int state =
                                intent.getIntExtra(
                                        BluetoothAdapter.EXTRA_STATE,
                                        BluetoothAdapter.ERROR);
                        // Turning-on and the ERROR default for a missing extra produce no
                        // callback; enabled is true only for STATE_ON.
                        if (state == BluetoothAdapter.STATE_ON
                                || state == BluetoothAdapter.STATE_TURNING_OFF
                                || state == BluetoothAdapter.STATE_OFF) {
                            listener.onBluetoothStateChanged(
                                    state == BluetoothAdapter.STATE_ON,
                                    state);
                        }
                    }
                };
        final IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // API 33 and later need the not-exported flag; older releases use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }
        // getDefaultAdapter returns null on devices without Bluetooth, and then no initial report
        // is sent.
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            listener.onBluetoothStateChanged(adapter.isEnabled(), adapter.getState());
        }
    }

    public void stop(Context context) {
        if (receiver == null) return;
        try {
            // A receiver that is not registered makes unregisterReceiver throw
            // IllegalArgumentException; that is logged and the field is cleared anyway.
            context.getApplicationContext().unregisterReceiver(receiver);
        } catch (IllegalArgumentException exception) {
            Log.w(TAG, "注销系统蓝牙状态监听时 Receiver 已不存在", exception);
        }
        receiver = null;
    }
}
