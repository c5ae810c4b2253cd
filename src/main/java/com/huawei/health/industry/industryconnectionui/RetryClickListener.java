/*
 * Click handler for retry on the connection failure page: with Bluetooth usable it puts the
 * activity back on its connecting view and has the presenter start a new connection, otherwise it
 * only shows a short hint to turn Bluetooth on.
 */
package com.huawei.health.industry.industryconnectionui;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.Toast;

import com.huawei.health.industry.industryconnectionui.activity.ConnectActivity;

/**
 * 连接失败页点击重试：蓝牙开启时重新连接，否则提示开启蓝牙
 */
public class RetryClickListener implements View.OnClickListener {
    public final ConnectActivity activity;

    public final BluetoothAdapter bluetoothAdapter;

    public RetryClickListener(ConnectActivity activity, BluetoothAdapter bluetoothAdapter) {
        this.activity = activity;
        this.bluetoothAdapter = bluetoothAdapter;
    }

    @Override
    public void onClick(View view) {
        // A null adapter, as on hardware without Bluetooth, is handled like Bluetooth being off.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            Toast.makeText(activity, R.string.hint_open_bluetooth, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.initConnectingView();
        activity.presenter.startConnect();
    }
}
