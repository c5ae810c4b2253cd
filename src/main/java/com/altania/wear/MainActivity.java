/*
 * Main screen for the user's paired wearable devices. It lists the devices the wear phone service
 * reports as in use, opens a removal screen when one is tapped, and gates the add-device flow
 * behind location permissions, plus the two Bluetooth permissions on newer releases. Device data
 * comes through the binder from WearServiceManager. Each such access calls initWearService once
 * when the binder is null and quietly gives up if it is still null. The list is refreshed on
 * resume, on registerStateCallBack, and on two broadcasts handled by a receiver that lives from
 * onCreate to onDestroy.
 */
package com.altania.wear;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.altania.tdcommonmodel.constants.LocalBroadcast;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.utils.permission.PermissionsManager;
import com.altania.tdcommonmodel.utils.permission.PermissionsResultAction;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceDialogMessage;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.IWearPhoneServiceAIDL;
import com.altania.tdservicesmgr.NotificationPushListener;
import com.altania.tdservicesmgr.manager.WearServiceManager;
import com.altania.wear.adapter.ProductAdapter;

import java.util.List;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity
{
    private static final String TAG = "Aar-WearUI-MainActivity";

    /**
     * Shows the in-use devices; a tap on a row opens RemoveBondActivity for that device.
     */
    public ListView bondListView;

    /**
     * Created in initListView; updateList feeds it and shows the empty view instead while this is
     * still null.
     */
    public ProductAdapter productAdapter;

    /**
     * Registered in registBluetoothReceiver and cleared in onDestroy, so the null check there
     * prevents a second unregister.
     */
    public BluetoothStateChangeReceiver receiver;

    public ConstraintLayout addDeviceButton;

    public ConstraintLayout emptyLayout;

    /**
     * The add-device click picks one of these three lists by SDK level; only the S list adds
     * BLUETOOTH_CONNECT and BLUETOOTH_SCAN.
     */
    public static String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,};

    public static String[] permissions_Q = {Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,};

    public static String[] permissions_S = {Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_SCAN,};

    /**
     * Views are built before the receiver is registered, so a broadcast handled afterwards finds
     * the adapter and empty layout already assigned.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tdwear_activity_main);

        initView();
        registBluetoothReceiver();

        // Asks for the manifest permissions at startup; the outcome is only logged, and the add
        // button checks its own list again on each click.
        initPermission();
    }

    public void initView()
    {
        initToolBar();
        initListView();
        initBtnView();
        initEmptyView();
    }

    public final void initEmptyView()
    {
        emptyLayout = findViewById(R.id.cl_empty);
        // Starts hidden; updateList makes it visible only once the service returns an empty device
        // list.
        emptyLayout.setVisibility(View.GONE);
    }

    public final void initBtnView()
    {
        addDeviceButton = findViewById(R.id.add_device);
        addDeviceButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // Chooses the permission set by SDK level: API 31 and up uses permissions_S, 30
                // uses permissions_Q, and 29 or lower uses permissions, because the middle test is
                // strictly greater than Q.
                String[] permissionList = permissions;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                {
                    permissionList = permissions_S;
                }
                else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
                {
                    permissionList = permissions_Q;
                }

                // 定位权限检测
                if (!PermissionsManager.getInstance().hasAllPermissions(
                    MainActivity.this, permissionList))
                {
                    // Any missing permission leads to the settings dialog, and nothing else runs
                    // for this click.
                    TdLogUtil.i(TAG, "no hava location permission");

                    showAlterLocationPermissionDialog();
                    return;
                }

                TdLogUtil.i(TAG, " hava location permission");

                // isFastDoubleClick is keyed by this button's id, so a click it judges repeated is
                // only logged.
                if (!isFastDoubleClick(R.id.add_device))
                {
                    // 判断是否有连接的设备
                    if (hasConnectDevice())
                    {
                        // At least one in-use device exists, so the user is asked to unbind it
                        // before adding another.
                        TdLogUtil.i(TAG, "has Connect Device");
                        // 弹框提示提交是否删除此设备
                        showAddRemindDialog();
                        return;
                    }
                    TdLogUtil.i(TAG, "has not Connect Device jump DeviceListActivity");

                    // No in-use device, so the scan list opens directly.
                    Intent intent = new Intent(MainActivity.this, DeviceListActivity.class);
                    startActivity(intent);
                }
                else
                {
                    TdLogUtil.i(TAG, "isFastDoubleClick repeat");
                }
            }
        });
    }

    public final void initListView()
    {
        bondListView = findViewById(R.id.list_devices);
        productAdapter = new ProductAdapter(this);
        bondListView.setAdapter(productAdapter);
        bondListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
            {
                TdLogUtil.i(TAG, "onItemClick method excute");
                // A null from the adapter for this position ends the click without opening
                // anything.
                DeviceInfo deviceInfo = productAdapter.getDevice(position);
                if (deviceInfo == null)
                {
                    return;
                }
                Intent intent = new Intent(MainActivity.this, RemoveBondActivity.class);
                Bundle bundle = new Bundle();
                // The tapped device is passed to the removal screen under the extra key
                // "deviceinfo".
                bundle.putParcelable("deviceinfo", deviceInfo);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    public final void showNotificationEnableActivity()
    {
        // Shows the notification-access prompt only when the service reports at least one in-use
        // device and the listener is not enabled. Because onResume calls this, the prompt comes
        // back on every return until access is granted.
        IWearPhoneServiceAIDL wearPhoneService = WearServiceManager.getWearServiceBinder();
        if (wearPhoneService == null)
        {
            TdLogUtil.i(TAG, "wearPhoneService is null");
            // Binder retry: initialise the service once and read the binder again. A second null
            // means nothing can be queried, so the method returns.
            initWearService();
            wearPhoneService = WearServiceManager.getWearServiceBinder();
        }
        if (wearPhoneService == null)
        {
            return;
        }
        try
        {
            List<DeviceInfo> deviceInfoList = wearPhoneService.getUsedDeviceList();
            if ((deviceInfoList != null) && (deviceInfoList.size() > 0))
            {
                boolean isEnable = isEnableNotify();
                TdLogUtil.i(TAG, "isEnable: " + isEnable);
                if (!isEnable)
                {
                    showConfirmDialog();
                }
            }
        }
        catch (RemoteException e)
        {
            TdLogUtil.i(TAG, "RemoteException: " + e.getMessage());
        }
    }

    public final void initPermission()
    {
        // The callbacks only log; a denial here blocks nothing by itself.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction()
        {
            @Override
            public void onGranted()
            {
                TdLogUtil.i(TAG, "onGranted");
            }

            @Override
            public void onDenied(String permission)
            {
                TdLogUtil.i(TAG, "onDenied permission: " + permission);
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The list is refreshed first, then notification access is checked; both query the
        // service.
        this.updateList();
        showNotificationEnableActivity();
    }

    @Override
    public void registerStateCallBack()
    {
        // Override from BaseActivity; it refreshes the list whenever it is invoked.
        TdLogUtil.i(TAG, "registerStateCallBack success ");
        updateList();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        TdLogUtil.i(TAG, "onStop method");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        TdLogUtil.i(TAG, "onDestory method");
        if (receiver != null)
        {
            // Unregistering a receiver twice throws IllegalArgumentException, so the field is
            // nulled after the first call.
            this.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Inner class, so it can call updateList on the enclosing activity.
     */
    public class BluetoothStateChangeReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            TdLogUtil.i(TAG, "action=" + action);
            // Each connection state refreshes the list. State 2, state 1 and any other value
            // differ only in the log text.
            if ("com.altania.bone.action.CONNECTION_STATE_CHANGED".equals(action))
            {
                DeviceInfo deviceInfo = intent.getParcelableExtra("deviceinfo");
                if (deviceInfo == null)
                {
                    return;
                }
                deviceInfo.getDeviceIdentify();
                TdLogUtil.i(TAG,
                    "deviceName:" + deviceInfo.getDeviceName() + " connectState:"
                        + deviceInfo.getDeviceConnectState());
                // 2: 已连接
                if (2 == deviceInfo.getDeviceConnectState())
                {
                    TdLogUtil.i(TAG, "connect success");
                    updateList();
                }
                // 1: 连接中
                else if (1 == deviceInfo.getDeviceConnectState())
                {
                    TdLogUtil.i(TAG, "connect ongoing");
                    updateList();
                }
                else
                {
                    TdLogUtil.i(TAG, "connect interput");
                    updateList();
                }
            }
            else if ("com.altania.bone.action.DEVICE_LIST_CHANGED".equals(action))
            {
                // A change to the device list also triggers a full refresh from the service.
                updateList();
            }
        }
    }

    private void registBluetoothReceiver()
    {
        receiver = new BluetoothStateChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only these two actions are delivered. Senders must hold
        // LocalBroadcast.PERMISSION_LOCAL_BROADCAST, passed as the permission argument below.
        intentFilter.addAction("com.altania.bone.action.CONNECTION_STATE_CHANGED");
        intentFilter.addAction("com.altania.bone.action.DEVICE_LIST_CHANGED");
        // From API 33 the overload with flags is used, and RECEIVER_EXPORTED lets
        // permission-holding senders in other processes reach the receiver.
        if (Build.VERSION.SDK_INT >= 33)
        {
            this.registerReceiver(receiver, intentFilter,
                LocalBroadcast.PERMISSION_LOCAL_BROADCAST, null, Context.RECEIVER_EXPORTED);
        }
        else
        {
            this.registerReceiver(receiver, intentFilter,
                LocalBroadcast.PERMISSION_LOCAL_BROADCAST, null);
        }
    }

    public final void updateList()
    {
        TdLogUtil.i(TAG, "updateList method is excute");
        // Same binder retry as the other service calls: one initWearService attempt, then a silent
        // return if the binder is still null.
        IWearPhoneServiceAIDL wearPhoneService = WearServiceManager.getWearServiceBinder();
        if (wearPhoneService == null)
        {
            TdLogUtil.i(TAG, "wearPhoneService is null");
            initWearService();
            wearPhoneService = WearServiceManager.getWearServiceBinder();
        }
        if (wearPhoneService == null)
        {
            return;
        }
        try
        {
            List<DeviceInfo> deviceInfoList = wearPhoneService.getUsedDeviceList();
            // A null list leaves the current rows and empty view untouched, unlike an empty list.
            if (deviceInfoList == null)
            {
                return;
            }
            if (productAdapter == null)
            {
                showEmptyView();
                return;
            }
            // The adapter is given the complete list the service returned on each refresh. The
            // empty view then follows its size: 0 devices shows it, and 3 devices hides it.
            productAdapter.addDevice(deviceInfoList);

            if (0 == deviceInfoList.size())
            {
                showEmptyView();
            }
            else
            {
                hideEmptyView();
            }
        }
        catch (RemoteException e)
        {
            // A remote failure is only logged, and the screen keeps its last state.
            TdLogUtil.i(TAG, "RemoteException: " + e.getMessage());
        }
    }

    public final void hideEmptyView()
    {
        // The null guard lets this run before initEmptyView has assigned the layout.
        if (emptyLayout != null)
        {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    public final void showEmptyView()
    {
        // Same guard as hideEmptyView; the call does nothing until the layout exists.
        if (emptyLayout != null)
        {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * enable notify default false
     *
     * @return true: enable
     */
    public final boolean isEnableNotify()
    {
        // The secure setting holds the enabled listener components as one string. Access counts as
        // enabled only if it contains both the NotificationPushListener class name and this
        // package name. A null or empty value gives false.
        String str = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        if (TextUtils.isEmpty(str) || !str.contains(NotificationPushListener.class.getName())
            || !str.contains(getPackageName()))
        {
            return false;
        }
        TdLogUtil.i(TAG, "enabled_notification_listeners");
        return true;
    }

    public final void showConfirmDialog()
    {
        // The dialog cannot be cancelled, so the user must tap a button. The positive button opens
        // the system notification-listener settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.tdwear_notify_message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.notify_positive, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (dialog != null)
                {
                    dialog.dismiss();
                }
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                startActivity(intent);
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
     * 添加提醒弹框
     */
    public final void showAddRemindDialog()
    {
        // Confirm sends a removal request for each in-use device and then opens DeviceListActivity
        // straight away, without waiting for replies. A null list skips the removals but the scan
        // screen still opens.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.add_device_title);
        builder.setMessage(R.string.add_device_message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // 获取连接设备列表
                List<DeviceInfo> deviceInfoList = getConnectDeviceList();
                // Null means no binder or a remote failure, so there is nothing to remove.
                if (deviceInfoList != null)
                {
                    // 遍历列表删除设备
                    for (int i = 0; i < deviceInfoList.size(); i++)
                    {
                        DeviceInfo deviceInfo = deviceInfoList.get(i);
                        // Null entries are skipped; a null or empty identifier is ignored later in
                        // removeBondRevice.
                        if (deviceInfo != null)
                        {
                            // 删除设备
                            removeBondRevice(deviceInfo.getDeviceIdentify());
                        }
                    }
                }
                if (dialog != null)
                {
                    dialog.dismiss();
                }
                // 添加设备
                TdLogUtil.i(TAG, "jump DeviceListActivity");
                Intent intent = new Intent(MainActivity.this, DeviceListActivity.class);
                startActivity(intent);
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
     * 判断是连接设备
     *
     * @return 是否有连接的设备
     */
    public final boolean hasConnectDevice()
    {
        // A null list, from a missing binder or a RemoteException, counts as no device, so the add
        // flow goes straight to scanning.
        TdLogUtil.i(TAG, "hasConnectDevice method is excute");
        List<DeviceInfo> deviceInfoList = getConnectDeviceList();
        if ((deviceInfoList != null) && (deviceInfoList.size() > 0))
        {
            return true;
        }
        return false;
    }

    /**
     * 获取连接列表
     *
     * @return 连接设备的列表
     */
    public final List<DeviceInfo> getConnectDeviceList()
    {
        // Returns the service's list unchanged. It returns null when the binder stays null after
        // one initWearService attempt or the remote call throws.
        IWearPhoneServiceAIDL wearPhoneService = WearServiceManager.getWearServiceBinder();
        if (wearPhoneService == null)
        {
            TdLogUtil.i(TAG, "wear service binder is null");
            initWearService();
            wearPhoneService = WearServiceManager.getWearServiceBinder();
        }
        if (wearPhoneService != null)
        {
            try
            {
                return wearPhoneService.getUsedDeviceList();
            }
            catch (RemoteException e)
            {
                TdLogUtil.i(TAG, "RemoteException: " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * 删除bond相关接口
     *
     * @param deviceMac 设备标识
     */
    public final void removeBondRevice(final String deviceMac)
    {
        // Null or empty identifiers send nothing.
        if (!TextUtils.isEmpty(deviceMac))
        {
            DeviceDialogMessage deviceDialogMessage = new DeviceDialogMessage();
            // 10037: 删除绑定设备
            deviceDialogMessage.setMethod(10037);
            // The device identifier goes into the message, and the request is sent with null as
            // the second argument.
            deviceDialogMessage.setmDeviceIdentify(deviceMac);
            try
            {
                // The binder is read again after initWearService, because the first read may have
                // been null.
                if (WearServiceManager.getWearServiceBinder() == null)
                {
                    TdLogUtil.i(TAG, "wear service binder is null ");
                    initWearService();
                }
                if (WearServiceManager.getWearServiceBinder() != null)
                {
                    WearServiceManager.getWearServiceBinder().dialogMessage(deviceDialogMessage, null);
                }
            }
            catch (RemoteException e)
            {
                TdLogUtil.i(TAG, "RemoteException: " + e.getMessage());
            }
        }
    }

    /**
     * The message depends on SDK level: API 31 and up, API 29 to 30, or older. The dialog cannot
     * be dismissed by tapping outside it.
     */
    public final void showAlterLocationPermissionDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.permission_tip);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            builder.setMessage(R.string.permission_forbid_message_tip_s);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            builder.setMessage(R.string.permission_forbid_message_tip);
        }
        else
        {
            builder.setMessage(R.string.permission_forbid_message);
        }
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.permission_authorization, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (dialog != null)
                {
                    dialog.dismiss();
                }

                // Opens this app's own details page, where permissions can be granted. The package
                // name forms the "package:" URI.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                // Starts the settings screen as a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Cancelling closes this main screen instead of just the dialog.
                finish();
            }
        });
        builder.show();
    }
}
