/*
 * Shows one paired wearable's connection state and lets the user reconnect it, disconnect it or
 * remove the pairing, each as a DeviceDialogMessage sent through the wear service binder. onCreate
 * reads a DeviceInfo from the launch intent, registers two receivers and calls initData, which
 * prefers the state from the service's used-device list and passes it to updateData to set texts,
 * images and which of the two buttons or the progress bar shows. Connection broadcasts for this
 * device feed updateData, and device-list broadcasts post message 2 to MyHandler, which asks the
 * user to leave if the device is no longer listed. Message 1 is a connect timeout that updateData
 * arms, restarts or cancels.
 */
package com.altania.wear;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.altania.tdcommonmodel.constants.LocalBroadcast;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceDialogMessage;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.manager.WearServiceManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class RemoveBondActivity extends BaseActivity
{
    private static final String TAG = "WearUI-RemoveBondActivity";

    /**
     * Device passed in the launch intent; updateData reads its name to pick the watch or band
     * image, so it must be set before any state update reaches the views.
     */
    public DeviceInfo deviceInfo;

    public ImageView imageView;

    public TextView deviceNameTextView;

    public TextView deviceMacTextView;

    public ImageView btStateImg;

    public TextView connectStateTextView;

    public Button reConnectButton;

    public Button disConnectButton;

    public ProgressBar progressBar;

    public Button unBindPairButton;

    public BluetoothAdapter bluetoothAdapter;

    /**
     * Identifier that incoming connection broadcasts are matched against and that every request
     * addresses; when it is empty, each button that sends a request finishes the activity instead.
     */
    public String strIdentify;

    public Intent intent;

    /**
     * Only the reconnect request carries this name; disconnect and remove send the identifier
     * alone.
     */
    public String mDeviceName;

    public BluetoothConnectStateReceiver connectStateReceiver;

    public BluetoothSwtichReceiver switchStateReceiver;

    /**
     * Set once the user confirms removal, so the list-change broadcast caused by that removal does
     * not post message 2 and raise the "device removed" prompt.
     */
    public boolean removeDeviceFlag = false;

    /**
     * True when the last hasSelfConnectDevice call could not fetch the list (no binder, or a
     * RemoteException), so message 2 does not treat "not found" as "removed".
     */
    private boolean deviceListUnavailable = false;

    /**
     * Cleared in onDestroy, which is why every poster checks it for null first.
     */
    public MyHandler updatePageHandler = new MyHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tdwear_remove_bond);
        // The binder is checked before the views are built so service setup can start as early as
        // possible; each request path checks it again.
        if (null == WearServiceManager.getWearServiceBinder())
        {
            TdLogUtil.i(TAG, "wear service binder is null");
            initWearService();
        }
        initView();
        intent = getIntent();
        if (intent != null)
        {
            deviceInfo = intent.getParcelableExtra("deviceinfo");
            // Receivers are registered only on this path, and onDestroy unregisters only non-null
            // receivers, so finishing on a null intent leaves nothing to unregister.
            registeredReceiver();
            initData(deviceInfo);
        }
        else
        {
            TdLogUtil.i(TAG, "intent is null so finish");
            finish();
        }

    }

    public void initView()
    {
        initToolBar();
        imageView = findViewById(R.id.remove_bond_product_img);
        btStateImg = findViewById(R.id.remove_bond_bluetooth_img);
        deviceNameTextView = findViewById(R.id.remove_bond_product_text);
        deviceMacTextView = findViewById(R.id.remove_bond_product_mac_text);
        connectStateTextView = findViewById(R.id.remove_bond_text_connect_state);
        unBindPairButton = findViewById(R.id.remove_bond_unBind_Pair);

        reConnectButton = findViewById(R.id.re_connct);
        disConnectButton = findViewById(R.id.dis_connct);
        progressBar = findViewById(R.id.re_progress);
        // May be null on hardware without Bluetooth; getBluetoohSwithState then returns false and
        // every button only shows the toast.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        reConnectButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!getBluetoohSwithState())
                {
                    Toast.makeText(RemoveBondActivity.this,
                            getResources().getString(R.string.retry_open_bluetooth), Toast.LENGTH_LONG)
                            .show();
                    return;
                }

                // Taps repeated within the base class's double-click window are dropped, tracked
                // per button id, so one button's throttle does not block another.
                if (isFastDoubleClick(R.id.re_connct))
                {
                    TdLogUtil.i(TAG, "restart connect button click repeat");
                    return;
                }
                if (!TextUtils.isEmpty(strIdentify))
                {
                    TdLogUtil.i(TAG, "restart connect button onclick");
                    if (updatePageHandler != null)
                    {
                        TdLogUtil.i(TAG, "start the timer 15s ");
                        // Arms the connect timeout. A state-1 broadcast replaces it with a 30 s
                        // timer, and state 2 or any other state cancels it; with no broadcast,
                        // message 1 fires after 15 s and restores the reconnect button.
                        updatePageHandler.sendEmptyMessageDelayed(1, 15000);
                    }
                    // Both buttons hide behind the progress bar until a connection broadcast or
                    // the timeout redraws the page.
                    reConnectButton.setVisibility(View.GONE);
                    disConnectButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    DeviceDialogMessage message = new DeviceDialogMessage();
                    // reconnect request
                    message.setMethod(10035);
                    message.setmDeviceIdentify(strIdentify);
                    message.setDeviceName(mDeviceName);
                    try
                    {
                        // One retry to bind; if the binder is still null the request is not sent,
                        // and the page waits in progress for the timeout.
                        if (null == WearServiceManager.getWearServiceBinder())
                        {
                            TdLogUtil.i(TAG, "wear service binder is null");
                            initWearService();
                        }
                        if (WearServiceManager.getWearServiceBinder() != null)
                        {
                            WearServiceManager.getWearServiceBinder().dialogMessage(message, null);
                        }
                    }
                    catch (RemoteException e)
                    {
                        TdLogUtil.i(TAG, "RemoteException: " + e.getMessage());
                    }
                }
                else
                {
                    TdLogUtil.i(TAG, "get strIdentify is null so finish ");
                    finish();
                }
            }
        });

        disConnectButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!getBluetoohSwithState())
                {
                    Toast.makeText(RemoveBondActivity.this,
                            getResources().getString(R.string.retry_open_bluetooth), Toast.LENGTH_LONG)
                            .show();
                    return;
                }

                if (isFastDoubleClick(R.id.dis_connct))
                {
                    TdLogUtil.i(TAG, "disConnect button click repeat");
                    return;
                }
                if (!TextUtils.isEmpty(strIdentify))
                {
                    TdLogUtil.i(TAG, "disConnect button onclick");
                    reConnectButton.setVisibility(View.GONE);
                    disConnectButton.setVisibility(View.GONE);
                    // No timeout is armed here, unlike reconnect, so the progress bar stays until
                    // a connection broadcast for this device arrives.
                    progressBar.setVisibility(View.VISIBLE);
                    DeviceDialogMessage message = new DeviceDialogMessage();
                    // disconnect request
                    message.setMethod(10036);
                    message.setmDeviceIdentify(strIdentify);
                    try
                    {
                        if (null == WearServiceManager.getWearServiceBinder())
                        {
                            TdLogUtil.i(TAG, "wear service binder is null");
                            initWearService();
                        }
                        if (WearServiceManager.getWearServiceBinder() != null)
                        {
                            WearServiceManager.getWearServiceBinder().dialogMessage(message, null);
                        }
                    }
                    catch (RemoteException e)
                    {
                        TdLogUtil.i(TAG, "RemoteException: " + e.getMessage());
                    }
                }
                else
                {
                    TdLogUtil.i(TAG, "get strIdentify is null so finish ");
                    finish();
                }
            }
        });

        unBindPairButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!getBluetoohSwithState())
                {
                    Toast.makeText(RemoveBondActivity.this,
                            getResources().getString(R.string.retry_open_bluetooth), Toast.LENGTH_LONG)
                            .show();
                    return;
                }

                if (isFastDoubleClick(R.id.remove_bond_unBind_Pair))
                {
                    TdLogUtil.i(TAG, "unBindPairButton  click repeat");
                    return;
                }
                // The pairing is removed only after the user confirms in the dialog.
                showAlterDialog();
            }
        });
    }

    public void initData(DeviceInfo deviceInfo)
    {
        if (deviceInfo != null)
        {
            // The image is chosen by whether the name contains the watch prefix string; any other
            // name, including null, gets the band image.
            if (deviceInfo.getDeviceName() != null && deviceInfo.getDeviceName().contains("HUAWEI WATCH "))
            {
                imageView.setImageResource(R.mipmap.watch_on);
            }
            else
            {
                imageView.setImageResource(R.mipmap.band_on);
            }
            // With no name, the identifier takes the name line and the soft version takes the
            // second line; otherwise the second line shows the identifier.
            if (TextUtils.isEmpty(deviceInfo.getDeviceName()))
            {
                deviceNameTextView.setText(deviceInfo.getDeviceIdentify());
                deviceMacTextView.setText(deviceInfo.getSoftVersion());
            }
            else
            {
                deviceNameTextView.setText(deviceInfo.getDeviceName());
                deviceMacTextView.setText(deviceInfo.getDeviceIdentify());
            }

            strIdentify = deviceInfo.getDeviceIdentify();
            mDeviceName = deviceInfo.getDeviceName();
            int receiverState = deviceInfo.getDeviceConnectState();
            TdLogUtil.i(TAG, new Object[] {"state:" + receiverState});
            // prefer the state reported by the wear service if it differs
            DeviceInfo mDeviceInfo = hasSelfConnectDevice(strIdentify);
            if (mDeviceInfo != null)
            {
                int mState = mDeviceInfo.getDeviceConnectState();
                TdLogUtil.i(TAG, new Object[] {"mState:" + mState});
                if (receiverState != mState)
                {
                    receiverState = mState;
                }
            }
            // For example, intent state 1 and listed state 2 gives updateData(2); if the device is
            // not in the list, the intent state is used. The lookup also updates
            // deviceListUnavailable.
            updateData(receiverState);
            TdLogUtil.i(TAG, "mDeviceName:" + mDeviceName);
        }
        else
        {
            TdLogUtil.i(TAG, "deviceInfo is null so finish ()");
            finish();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        TdLogUtil.i(TAG, "onStop method excute");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        TdLogUtil.i(TAG, "onDestory method excute");
        // Receivers are unregistered so no broadcast reaches the views after destruction.
        if (connectStateReceiver != null)
        {
            unregisterReceiver(connectStateReceiver);
            connectStateReceiver = null;
        }

        if (switchStateReceiver != null)
        {
            unregisterReceiver(switchStateReceiver);
            switchStateReceiver = null;
        }
        if (updatePageHandler != null)
        {
            updatePageHandler.removeCallbacksAndMessages(null);
            updatePageHandler.removeMessages(1);
            updatePageHandler.removeMessages(2);
            // Once the handler is null, receivers and click handlers skip posting, and pending
            // timeouts were already removed above.
            updatePageHandler = null;
        }

    }

    /**
     * Get the bluetooth open or close state
     * 
     * @return true if the bluetooth adapter exists and is enabled
     */
    public boolean getBluetoohSwithState()
    {
        if (bluetoothAdapter != null)
        {
            return bluetoothAdapter.isEnabled();
        }
        return false;
    }

    public void registeredReceiver()
    {
        connectStateReceiver = new BluetoothConnectStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.altania.bone.action.CONNECTION_STATE_CHANGED");
        filter.addAction("com.altania.bone.action.DEVICE_LIST_CHANGED");
        // From API 33, receivers for non-system broadcasts must declare export; the permission
        // argument accepts only senders holding the local broadcast permission.
        if (Build.VERSION.SDK_INT >= 33)
        {
            registerReceiver(connectStateReceiver, filter, LocalBroadcast.PERMISSION_LOCAL_BROADCAST, null, Context.RECEIVER_EXPORTED);
        }
        else
        {
            registerReceiver(connectStateReceiver, filter, LocalBroadcast.PERMISSION_LOCAL_BROADCAST, null);
        }

        switchStateReceiver = new BluetoothSwtichReceiver();
        IntentFilter switchFilter = new IntentFilter();
        switchFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // The system Bluetooth state broadcast is registered without a sender permission.
        registerReceiver(switchStateReceiver, switchFilter);
    }

    public static class MyHandler extends Handler
    {
        /**
         * A weak reference lets a pending delayed timeout run after the activity is gone without
         * keeping it in memory; each case checks get() for null.
         */
        public final WeakReference mActivity;

        public MyHandler(RemoveBondActivity activity)
        {
            // Bound to the main looper so handleMessage can touch views directly.
            super(Looper.getMainLooper());
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            TdLogUtil.i(TAG, "updatePageHandler msg.what=" + msg.what);
            switch (msg.what)
            {
                // connect timeout
                case 1:
                    // Timeout sets the interrupted text, colour and reconnect button, but unlike
                    // updateData(-1) it leaves the device and Bluetooth images as they were.
                    if (mActivity.get() != null && ((RemoveBondActivity) mActivity.get()).connectStateTextView != null)
                    {
                        TdLogUtil.i(TAG, "connect time out so update page");
                        ((RemoveBondActivity) mActivity.get()).connectStateTextView
                                .setText(R.string.device_connect_interput);
                        ((RemoveBondActivity) mActivity.get())
                                .connectStateTextView
                                .setTextColor(((RemoveBondActivity) mActivity.get()).getResources().getColor(
                                        R.color.colorDisConProName));
                        ((RemoveBondActivity) mActivity.get()).reConnectButton.setVisibility(View.VISIBLE);
                        ((RemoveBondActivity) mActivity.get()).disConnectButton.setVisibility(View.GONE);
                        ((RemoveBondActivity) mActivity.get()).progressBar.setVisibility(View.GONE);
                    }
                    break;

                // device list changed, check whether this device was removed
                case 2:
                    if (mActivity.get() != null)
                    {
                        DeviceInfo mDeviceInfo = ((RemoveBondActivity) mActivity.get())
                                .hasSelfConnectDevice(((RemoveBondActivity) mActivity.get()).strIdentify);
                        // Prompts only when the list was fetched and this identifier is absent; a
                        // failed fetch leaves the page unchanged.
                        if (null == mDeviceInfo && !((RemoveBondActivity) mActivity.get()).deviceListUnavailable)
                        {
                            ((RemoveBondActivity) mActivity.get()).showRemindRemoveDialog();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public class BluetoothConnectStateReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            TdLogUtil.i(TAG, new Object[] {"action:" + action});
            if ("com.altania.bone.action.CONNECTION_STATE_CHANGED".equals(action))
            {
                DeviceInfo info = intent.getParcelableExtra("deviceinfo");
                if ((info != null))
                {
                    String deviceidentify = info.getDeviceIdentify();
                    // Broadcasts for other devices, or any broadcast while the identifier is
                    // empty, are ignored.
                    if ((!TextUtils.isEmpty(strIdentify)) && strIdentify.equals(deviceidentify))
                    {
                        TdLogUtil.i(
                                TAG,
                                "deviceName:" + info.getDeviceName() + " connectState:" + info.getDeviceConnectState());
                        // Only 1 and 2 are named; for example, a broadcast with state 0 or 3 falls
                        // to updateData(-1) and shows disconnected.
                        if (2 == info.getDeviceConnectState())
                        {
                            TdLogUtil.i(TAG, "connect success");
                            updateData(2);
                        }
                        else if (1 == info.getDeviceConnectState())
                        {
                            TdLogUtil.i(TAG, "connect ongoing");
                            updateData(1);
                        }
                        else
                        {
                            updateData(-1);
                            TdLogUtil.i(TAG, "connect interput");
                        }
                    }
                }
            }
            else if ("com.altania.bone.action.DEVICE_LIST_CHANGED".equals(action))
            {
                // After the user confirms removal, list changes are ignored because the activity
                // is already finishing.
                if (!removeDeviceFlag)
                {
                    if (updatePageHandler != null)
                    {
                        TdLogUtil.i(TAG, "updatePageHandler send empty message remove divice");
                        updatePageHandler.sendEmptyMessage(2);
                    }

                }
            }
        }
    }

    public class BluetoothSwtichReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent == null)
            {
                return;
            }
            final String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action))
            {
                // A missing extra defaults to 0, which is not STATE_OFF, so it changes nothing.
                // Turning Bluetooth back on does not redraw the page; a later connection broadcast
                // does.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                if (state == BluetoothAdapter.STATE_OFF)
                {
                    updateData(-1);
                }
            }
        }
    }

    public void updateData(int receiverState)
    {
        // 1: connecting, 2: connected, anything else: disconnected
        if (receiverState == 1)
        {
            // The null check guards every view touched below; if the views were never bound,
            // nothing is updated and no timer is armed.
            if (connectStateTextView != null)
            {
                connectStateTextView.setTextColor(getResources().getColor(R.color.colorConDefault));
                connectStateTextView.setText(R.string.device_connect_onging);
                reConnectButton.setVisibility(View.GONE);
                disConnectButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                if (updatePageHandler != null)
                {
                    // Removing first makes repeated state-1 broadcasts restart one 30 s window
                    // instead of stacking timeouts.
                    updatePageHandler.removeMessages(1);
                    TdLogUtil.i(TAG, "start the timer 30s");
                    updatePageHandler.sendEmptyMessageDelayed(1, 30000);
                }
            }

        }
        else if (receiverState == 2)
        {
            // A connected state cancels any pending timeout, even when the views are not drawn.
            if (updatePageHandler != null)
            {
                updatePageHandler.removeMessages(1);
            }
            if (connectStateTextView != null)
            {
                // The connected branch restores the primary name colour and the "on" images that
                // the disconnected branch replaced.
                deviceNameTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
                if (deviceInfo.getDeviceName() != null && deviceInfo.getDeviceName().contains("HUAWEI WATCH "))
                {
                    imageView.setImageResource(R.mipmap.watch_on);
                }
                else
                {
                    imageView.setImageResource(R.mipmap.band_on);
                }
                btStateImg.setImageResource(R.mipmap.bluetooth_on);
                connectStateTextView.setText(R.string.device_connect_success);
                connectStateTextView.setTextColor(getResources().getColor(R.color.colorConDefault));
                reConnectButton.setVisibility(View.GONE);
                disConnectButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

        }
        else
        {
            // Any state other than 1 or 2, including -1 from the Bluetooth-off receiver, cancels
            // the timeout and shows the disconnected layout.
            if (updatePageHandler != null)
            {
                updatePageHandler.removeMessages(1);
            }
            if (connectStateTextView != null)
            {
                deviceNameTextView.setTextColor(getResources().getColor(R.color.colorDisConProName));
                if (deviceInfo.getDeviceName() != null && deviceInfo.getDeviceName().contains("HUAWEI WATCH "))
                {
                    imageView.setImageResource(R.mipmap.watch_off);
                }
                else
                {
                    imageView.setImageResource(R.mipmap.band_off);
                }
                btStateImg.setImageResource(R.mipmap.bluetooth_off);
                connectStateTextView.setText(R.string.device_connect_interput);
                connectStateTextView.setTextColor(getResources().getColor(R.color.colorDisConProName));
                reConnectButton.setVisibility(View.VISIBLE);
                disConnectButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

        }
    }

    public void showAlterDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.un_paired_title);
        builder.setMessage(R.string.remove_bond_message);
        // Not cancelable, so only the two buttons close it.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.un_paired_title, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (!TextUtils.isEmpty(strIdentify))
                {
                    TdLogUtil.i(TAG, "unbind pair button onclick");
                    // The flag is set before the request so the list-change broadcast the removal
                    // produces is ignored.
                    removeDeviceFlag = true;
                    DeviceDialogMessage message = new DeviceDialogMessage();
                    // remove device request
                    message.setMethod(10037);
                    message.setmDeviceIdentify(strIdentify);
                    try
                    {
                        if (null == WearServiceManager.getWearServiceBinder())
                        {
                            TdLogUtil.i(TAG, "wear service binder is null");
                            initWearService();
                        }
                        if (WearServiceManager.getWearServiceBinder() != null)
                        {
                            WearServiceManager.getWearServiceBinder().dialogMessage(message, null);
                        }
                    }
                    catch (RemoteException e)
                    {
                        TdLogUtil.i(TAG, "RemoteException: " + e.getMessage());
                    }
                    // Finishes whether or not the request was delivered; a missing binder or a
                    // RemoteException only logs.
                    finish();
                }
                else
                {
                    TdLogUtil.i(TAG, "strIdentify is null");
                    finish();
                }
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (dialog != null)
                {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Called from MyHandler when this device has left the used-device list; the only way out is
     * confirm, which finishes the activity.
     */
    public final void showRemindRemoveDialog()
    {
        TdLogUtil.i(TAG, "showRemindRemoveDialog method excute");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.remove_device_title);
        builder.setMessage(R.string.remove_device_message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (dialog != null)
                {
                    dialog.dismiss();
                }
                finish();
            }
        });
        builder.show();
    }

    /**
     * Returns the listed DeviceInfo whose identifier equals the argument, or null when the
     * identifier is empty, the binder is unavailable, the call fails, or no entry matches; the
     * first match wins.
     */
    public final DeviceInfo hasSelfConnectDevice(String mDeviceIdentify)
    {
        TdLogUtil.i(TAG, "hasConnectDevice method excute");
        // An empty identifier returns before deviceListUnavailable is touched, so the flag keeps
        // its earlier value.
        if (TextUtils.isEmpty(mDeviceIdentify))
        {
            TdLogUtil.i(TAG, "strIdentify is null so return");
            return null;
        }
        // The flag is set before the fetch and cleared only after getUsedDeviceList returns. With
        // no binder or a RemoteException it stays true, which tells message 2 the null result
        // means "unknown", not "removed".
        deviceListUnavailable = true;
        if (null == WearServiceManager.getWearServiceBinder())
        {
            TdLogUtil.i(TAG, "wear service binder is null");
            initWearService();
        }
        if (WearServiceManager.getWearServiceBinder() != null)
        {
            try
            {
                List<DeviceInfo> usedDeviceList = WearServiceManager.getWearServiceBinder().getUsedDeviceList();
                deviceListUnavailable = false;
                // A null or empty list counts as a fetched list, so it returns null with
                // deviceListUnavailable false, and message 2 then shows the removal prompt.
                if ((usedDeviceList != null) && (usedDeviceList.size() > 0))
                {
                    for (DeviceInfo deviceInfo : usedDeviceList)
                    {
                        if (mDeviceIdentify.equals(deviceInfo.getDeviceIdentify()))
                        {
                            return deviceInfo;
                        }
                    }
                }
            }
            catch (RemoteException e)
            {
                TdLogUtil.i(TAG, "RemoteException: " + e.getMessage());
            }
        }
        return null;
    }
}
