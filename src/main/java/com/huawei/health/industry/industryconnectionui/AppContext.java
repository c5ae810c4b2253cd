package com.huawei.health.industry.industryconnectionui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;

import com.huawei.hwcommonmodel.utils.PermissionsManager;

import java.util.Locale;

/**
 * 连接界面的应用上下文和系统状态
 */
public class AppContext {
    public static Context context;

    /**
     * True when Bluetooth is on but the app may not use it yet, because the scan permission is
     * missing. The screens then ask for that permission rather than for Bluetooth; when this is
     * false they either ask to turn Bluetooth on or go on scanning.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled() && lackScanPermission();
    }

    /**
     * Bluetooth is on and the app may scan with it.
     */
    public static boolean isBluetoothUsable() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled() && !lackScanPermission();
    }

    public static boolean lackLocationPermission() {
        return !PermissionsManager.getInstance().hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * From Android 12 scanning and connecting need the nearby-devices permissions.
     */
    public static boolean lackScanPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return false;
        }
        PermissionsManager permissionsManager = PermissionsManager.getInstance();
        return !permissionsManager.hasPermission(context, Manifest.permission.BLUETOOTH_SCAN)
            || !permissionsManager.hasPermission(context, Manifest.permission.BLUETOOTH_CONNECT);
    }

    public static String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isChineseLanguage(String language) {
        return Locale.CHINESE.getLanguage().equals(language);
    }

    private static BluetoothAdapter getBluetoothAdapter() {
        Object bluetoothService = context == null ? null : context.getSystemService(Context.BLUETOOTH_SERVICE);
        return bluetoothService instanceof BluetoothManager ? ((BluetoothManager) bluetoothService).getAdapter() : null;
    }
}
