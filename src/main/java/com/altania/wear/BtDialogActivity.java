/*
 * Shows a full-width confirm/cancel dialog at the bottom of the screen, whose text and confirm
 * action depend on the int extra "content". Values 2 and 3 ask the user to turn on location and
 * open location settings on confirm. Values 4 and 5 show a reconnect prompt that includes a device
 * name fetched from the wear service binder, and on confirm they forward "device_type" to
 * SearchReusltActivity. Any other value finishes at once. onCreate has to bind the views before it
 * reads the intent, and the back key is swallowed, so only the two buttons close the dialog.
 */
package com.altania.wear;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.altania.tdbtsdk.btcommon.BTCommonUtil;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceDialogMessage;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.manager.WearServiceManager;

public class BtDialogActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WearUI-BtDialogActivity";

    /**
     * Request code that links the settings launch in onClick to the check in onActivityResult.
     */
    private static final int BTDIALOG_GPS = 1;

    public TextView btDialogTextView;

    public Button btDialogCancle;

    public Button btDialogConfirm;

    /**
     * Holds the "content" extra so onClick can pick the same branch later. It is 0 when the extra
     * is absent, and 0 makes both switches finish.
     */
    public int contentIntValue;

    /**
     * The "device_type" extra, read here and passed on unchanged to SearchReusltActivity.
     */
    public int contentType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TdLogUtil.i(TAG, "onCreate method excute");
        setContentView(R.layout.tdwear_btdialog_layout);
        Window window = getWindow();
        // Bottom gravity, full width and wrap-content height together lay the window out as a
        // strip along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // With outside touches ignored and back swallowed in dispatchKeyEvent, only cancel or
        // confirm can dismiss the dialog.
        setFinishOnTouchOutside(false);
        // Must run before getMessageFromIntent, which calls setText on btDialogTextView; that
        // field stays null until findViewById has run.
        initView();
        getMessageFromIntent();
    }

    public void getMessageFromIntent() {
        Intent intent = getIntent();
        contentIntValue = intent.getIntExtra("content", 0);
        contentType = intent.getIntExtra("device_type", 0);
        switch (contentIntValue) {
            // GPS is not open
            case 2:
            case 3:
                btDialogTextView.setText(R.string.gps_notopen);
                break;
            case 4:
                // The plain prompt is set first, so it stays on screen if the binder is null or
                // the remote call throws.
                btDialogTextView.setText(R.string.device_connect_prompt);
                // get mDeviceName
                DeviceDialogMessage deviceDialogMessage1 = new DeviceDialogMessage();
                // Sends method code 10007 to dialogMessage, and the returned string is shown as
                // the device name. Case 5 does the same with 10008.
                deviceDialogMessage1.setMethod(10007);
                try {
                    if (WearServiceManager.getWearServiceBinder() == null) {
                        TdLogUtil.i(TAG, "wear service binder is null");
                        btDialogTextView.setText(R.string.device_connect_prompt);
                        // This break leaves the whole switch, not just the try block, so no name
                        // is fetched.
                        break;
                    }
                    if (WearServiceManager.getWearServiceBinder() != null) {
                        String mDeviceName = WearServiceManager.getWearServiceBinder().dialogMessage(deviceDialogMessage1, null);
                        // The same name is passed for both format arguments.
                        btDialogTextView.setText(
                                String.format(
                                        getResources().getString(R.string.ids_btsdk_confirm_reconnect_content), mDeviceName, mDeviceName));
                        TdLogUtil.i(TAG, "DIALOG_SHOW_HAS_BR_DEVICE mDeviceName is:" + mDeviceName);
                    }
                } catch (RemoteException e) {
                    // A failed remote call is only logged, and the plain prompt set above stays
                    // visible.
                    TdLogUtil.i(TAG, "RemoteException: " + e.getMessage());
                }
                break;
            case 5:
                btDialogTextView.setText(R.string.device_connect_prompt);
                // get mDeviceName
                DeviceDialogMessage deviceDialogMessage2 = new DeviceDialogMessage();
                deviceDialogMessage2.setMethod(10008);
                try {
                    if (WearServiceManager.getWearServiceBinder() == null) {
                        TdLogUtil.i(TAG, "wear service binder is null");
                        break;
                    }
                    if (WearServiceManager.getWearServiceBinder() != null) {
                        String mDeviceName = WearServiceManager.getWearServiceBinder().dialogMessage(deviceDialogMessage2, null);
                        btDialogTextView.setText(
                                String.format(
                                        getResources().getString(R.string.ids_btsdk_confirm_reconnect_content), mDeviceName, mDeviceName));
                        TdLogUtil.i(TAG, "DIALOG_SHOW_HAS_BR_DEVICE mDeviceName:" + mDeviceName);
                    }
                } catch (RemoteException e) {
                    TdLogUtil.i(TAG, "RemoteException: " + e.getMessage());
                }
                break;
            default:
                // Unknown content values, including the 0 default for a missing extra, close the
                // dialog before anything is shown.
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TdLogUtil.i(TAG, "onResume method excute");
    }

    public void initView() {
        btDialogTextView = findViewById(R.id.btdialog_title);
        btDialogCancle = findViewById(R.id.btdialog_cancle);
        btDialogConfirm = findViewById(R.id.btdialog_confirm);
        btDialogCancle.setOnClickListener(this);
        btDialogConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btdialog_cancle) {
            finish();
        } else if (v.getId() == R.id.btdialog_confirm) {
            switch (contentIntValue) {
                case 2:
                case 3:
                    TdLogUtil.i(TAG, "open gps ");
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The dialog stays open under the settings screen. Its result comes back to
                    // onActivityResult as BTDIALOG_GPS, which closes it.
                    startActivityForResult(intent, BTDIALOG_GPS);
                    break;
                case 4:
                case 5:
                    // Finishing right after the start keeps this dialog off the back stack behind
                    // the search screen.
                    Intent screenIntent = new Intent(BtDialogActivity.this, SearchReusltActivity.class);
                    screenIntent.putExtra("device_type", contentType);
                    startActivity(screenIntent);
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes both the press and the release of back, so the activity is never
        // closed by the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        TdLogUtil.i(TAG, "onActivityResult---activity resultCode=" + resultCode);
        // after set gps,judge isEnable,close dialog
        if (requestCode == BTDIALOG_GPS) {
            // The location state is only logged, and the dialog finishes whether or not the user
            // turned location on.
            TdLogUtil.i(TAG, "onActivityResult---isGpsValue=" + isGPSLocationEnable());
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the GPS provider state alone when either BTCommonUtil check below is true. Otherwise
     * it returns true when the GPS provider or the network provider is enabled.
     */
    public final boolean isGPSLocationEnable() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // getSystemService获取位置管理器
        boolean isGpsFlag = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        TdLogUtil.i(TAG, "isGPSLocationEnable：" + isGpsFlag);
        // 判断GPS模块是否开启，如果开启则返回true，反之返回false

        if (BTCommonUtil.isVivo() || BTCommonUtil.isOppo()) {
            return isGpsFlag;
        }

        // Reached only when both BTCommonUtil checks are false, so the network provider can also
        // count as enabled here.
        boolean isFlag = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        TdLogUtil.i(TAG, "isNetWorkLocationEnable：" + isFlag);
        // NETWORK_PROVIDER慧网络定位引擎
        return isGpsFlag || isFlag;
    }
}
