/*
 * Scans for nearby devices and lists them, driving a ScanPresenter that reports back through the
 * ScanCallback2 methods. New devices are de-duplicated by address, sorted by signal strength into
 * mAvailableDevices, and shown through AvailableDevicesAdapter. State strings from the presenter
 * become Handler messages, so the UI work runs on the looper of the thread that built
 * ActivityHandler. Depending on the Bluetooth, GPS and permission state, the handler swaps
 * mParentView between the scanning layout and the no-device layout, and it opens hint or settings
 * dialogs. onCreate must run preInit before initScanView because the views, dialogs, presenter and
 * user info are created there, and onDestroy removes the references that preInit registered on
 * ConnectStateManager.
 */
package com.huawei.health.industry.industryconnectionui.activity;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.health.industry.industryconnectionui.AppContext;
import com.huawei.health.industry.industryconnectionui.AvailableDevicesAdapter;
import com.huawei.health.industry.industryconnectionui.ConnectStateManager;
import com.huawei.health.industry.industryconnectionui.DisplayUtil;
import com.huawei.health.industry.industryconnectionui.PersonalInfo;
import com.huawei.health.industry.industryconnectionui.R;
import com.huawei.health.industry.industryconnectionui.ScanCallback2;
import com.huawei.health.industry.industryconnectionui.ScanDevice;
import com.huawei.health.industry.industryconnectionui.ScanPresenter;
import com.huawei.health.industry.service.logmodel.logutil.LogUtil;
import com.huawei.hwcommonmodel.utils.PermissionsManager;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also the ScanCallback2 given to ScanPresenter, so the presenter's device and
 * state reports arrive in onNewAvailableDeviceFound and onScanStateChanged.
 */
public class ScanDeviceActivity extends AppCompatActivity implements ScanCallback2 {
    public static final String INTERVAL = "12";

    public static final int GRANT_DEFAULT_LEN = 0;

    public static final int GRANT_DEFAULT_POSITION = 0;

    /**
     * Requested together under REQUEST_GPS_LOCATION in enableListener, and each entry is checked
     * by isForeverDenied before the system prompt is used.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[] {
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Runtime Bluetooth permissions introduced in Android 12, requested together under
     * REQUEST_SCAN_PERMISSION when the scan-permission dialog's open button is pressed.
     */
    public static final String[] ANDROID_S_BT_PERMISSIONS = new String[] {
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT
    };

    /**
     * Parsed once from INTERVAL and passed to DisplayUtil.dpToPx in initScanView as the bottom gap
     * under each list row.
     */
    public static final BigDecimal INTERVAL_OF_SCAN_ITEM = new BigDecimal(INTERVAL);

    /**
     * Orders devices by descending rssi. For example, lhs.rssi -40 and rhs.rssi -70 give a
     * difference of 30, and Integer.compare(0, 30) is -1, so the stronger -40 device sorts first.
     */
    public static final Comparator<ScanDevice> COMPARATOR = new Comparator<ScanDevice>() {
        @Override
        public int compare(ScanDevice lhs, ScanDevice rhs) {
            int res = 0;
            // A null on either side compares as equal and is only logged, so the sort does not
            // stop on a null element.
            if (lhs != null && rhs != null) {
                res = Integer.compare(0, lhs.rssi - rhs.rssi);
            } else {
                LogUtil.warn(TAG, "Collections sort error");
            }
            return res;
        }
    };

    public static final String TAG = "ScanDeviceActivity";

    /**
     * These type codes share values with the request codes: LACK_LOCATION_PERMISSION and
     * REQUEST_GPS_LOCATION are both 1, and NO_SCAN_PERMISSION and REQUEST_SCAN_PERMISSION are both
     * 2. The literal 2 passed to showHintDialog in dealWithPermission is therefore
     * NO_SCAN_PERMISSION.
     */
    public static final int LACK_LOCATION_PERMISSION = 1;

    public static final int NO_SCAN_PERMISSION = 2;

    /**
     * Type code for the dialog that asks the user to turn Bluetooth on. It selects the enable
     * branch in enableListener and the message-8 branch on close.
     */
    public static final int BT_UNABLE = 0;

    public static final int REQUEST_GPS_LOCATION = 1;

    public static final int REQUEST_SCAN_PERMISSION = 2;

    /**
     * Character offsets into the localized strings where the clickable span starts and ends. The
     * end is exclusive in setSpan, so 3 and 7 cover four characters.
     */
    public static final int START_OF_CLICKABLE_STRING_CN = 3;

    public static final int START_OF_CLICKABLE_GPS_STRING_CN = 3;

    public static final int END_OF_CLICKABLE_STRING_CN = 7;

    public static final int END_OF_CLICKABLE_GPS_STRING_CN = 7;

    /**
     * Offsets into R.string.industry_gps_not_open for non-Chinese locales, used by
     * showGpsEnableMsg.
     */
    public static final int START_OF_CLICKABLE_GPS_STRING_EN = 11;

    public static final int END_OF_CLICKABLE_GPS_STRING_EN = 29;

    /**
     * Offsets into R.string.lack_location_permission for non-Chinese locales.
     * showLocationPermissionWords applies them only when the string is at least 33 characters
     * long.
     */
    public static final int START_OF_CLICKABLE_STRING_EN = 9;

    public static final int END_OF_CLICKABLE_STRING_EN = 33;

    /**
     * This one Dialog serves every hint type. showHintDialog replaces its content and key listener
     * on each call, so a new hint replaces any hint already on screen.
     */
    public Dialog mDialog;

    public ScanPresenter mScanPresenterImpl;

    public ConnectStateManager mIndustryWearOperator;

    public BluetoothAdapter mBluetoothAdapter;

    /**
     * Created in preInit. Every presenter callback goes through it so that view changes run on its
     * looper.
     */
    public ActivityHandler mLocalHandler;

    public LinearLayout mParentView;

    /**
     * True while the scanning layout fills mParentView. initNoDeviceView clears it, and message 7
     * and permissionValid read it to decide whether the scan view has to be rebuilt.
     */
    public boolean isScanDeviceView = true;

    /**
     * Set by message 11 so that initNoDeviceView shows the GPS prompt. initScanView clears it, and
     * permissionValid uses it to detect that GPS has been turned back on.
     */
    public boolean isGpsDisable = false;

    /**
     * Built from the launching Intent in getPersonalInfo and handed to each new
     * AvailableDevicesAdapter.
     */
    public PersonalInfo mDefaultUserInfo = null;

    public AvailableDevicesAdapter mAvailableDevicesListAdapter;

    /**
     * The same list instance is handed to every adapter built in initScanView. Changes must
     * therefore be made in place and followed by a notify, either directly or through message 3.
     */
    public final List<ScanDevice> mAvailableDevices = new ArrayList<>(16);

    public RecyclerView mAvailableDevicesRecyclerView;

    public LocationManager mLocationManager;

    public TextView mTextScanTitle;

    public TextView mTextScanNote;

    public TextView mTextRescan;

    public Dialog mPermissionDialog;

    public static class ActivityHandler extends Handler {
        public WeakReference<ScanDeviceActivity> activityRef;

        public ActivityHandler(ScanDeviceActivity activity) {
            // A weak reference keeps queued messages from holding the activity in memory after it
            // has been destroyed.
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Null means the activity has already been collected. The message is then dropped, so
            // no view code runs against a dead activity.
            ScanDeviceActivity scanDeviceActivity = this.activityRef.get();
            if (scanDeviceActivity == null) {
                LogUtil.error(TAG, "WeakReference ScanDeviceActivity is null.");
                return;
            }

            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    LogUtil.info(TAG, "No corresponding OtherMsg");
                    break;
                // scan stopped
                case 2:
                    scanDeviceActivity.setInfoText(View.VISIBLE, scanDeviceActivity.getString(R.string.scan_complete),
                        scanDeviceActivity.getString(R.string.no_desired_device));
                    break;
                // scan started
                case 1:
                    scanDeviceActivity.setInfoText(View.INVISIBLE, scanDeviceActivity.getString(R.string.scanning),
                        scanDeviceActivity.getString(R.string.searching));
                    break;
                // bluetooth adapter state changed
                case 7:
                    LogUtil.info(TAG, "Enter actionStateChanged");
                    // Bluetooth state change: a null adapter is only logged, and states other than
                    // ON and OFF, such as the turning states, fall through to the warning.
                    if (scanDeviceActivity.mBluetoothAdapter == null) {
                        LogUtil.error(TAG, "mBluetoothAdapter is null");
                    } else if (scanDeviceActivity.mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                        // When Bluetooth comes on, any open hint is closed, the scan layout is
                        // restored if the no-device layout was showing, and the list is emptied.
                        // Scanning then restarts, unless location permission is missing, in which
                        // case the permission prompt text is shown instead.
                        if (scanDeviceActivity.mDialog != null && scanDeviceActivity.mDialog.isShowing()) {
                            scanDeviceActivity.mDialog.dismiss();
                        }
                        if (!scanDeviceActivity.isScanDeviceView) {
                            scanDeviceActivity.initScanView();
                        }
                        scanDeviceActivity.mAvailableDevices.clear();
                        // The refresh is queued as message 3 rather than called directly, so the
                        // adapter is notified after this message has finished being handled.
                        scanDeviceActivity.mLocalHandler.sendEmptyMessage(3);
                        scanDeviceActivity.mTextRescan.setVisibility(View.INVISIBLE);
                        if (AppContext.lackLocationPermission()) {
                            scanDeviceActivity.showLocationPermissionWords();
                        } else {
                            scanDeviceActivity.mTextScanTitle.setText(scanDeviceActivity.getString(R.string.scanning));
                            scanDeviceActivity.mTextScanNote.setText(scanDeviceActivity.getString(R.string.searching));
                            scanDeviceActivity.mScanPresenterImpl.startScan();
                        }
                    } else if (scanDeviceActivity.mBluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                        // When Bluetooth turns off with nothing found, the no-device layout
                        // replaces the list. Devices found earlier stay listed with the "scan
                        // complete" text and the rescan link.
                        if (scanDeviceActivity.mAvailableDevicesListAdapter != null
                            && scanDeviceActivity.mAvailableDevicesListAdapter.getItemCount() == 0) {
                            scanDeviceActivity.initNoDeviceView();
                        } else {
                            scanDeviceActivity
                                .setInfoText(View.VISIBLE, scanDeviceActivity.getString(R.string.scan_complete),
                                    scanDeviceActivity.getString(R.string.no_desired_device));
                        }
                    } else {
                        LogUtil.warn(TAG, "no corresponding action in ACTION_STATE_CHANGED");
                    }
                    break;
                // device list changed
                case 3:
                    // Refreshes the adapter after mAvailableDevices has changed. Before
                    // initScanView has created the adapter, this does nothing.
                    if (scanDeviceActivity.mAvailableDevicesListAdapter != null) {
                        scanDeviceActivity.mAvailableDevicesListAdapter.notifyDataSetChanged();
                    }
                    break;
                // bluetooth hint dialog closed
                case 8:
                    // Sent by the close button of the BT_UNABLE dialog. The view is settled the
                    // same way as for Bluetooth turning off, and then the dialog is dismissed.
                    if (scanDeviceActivity.mAvailableDevicesListAdapter != null
                        && scanDeviceActivity.mAvailableDevicesListAdapter.getItemCount() == 0) {
                        scanDeviceActivity.initNoDeviceView();
                    } else {
                        scanDeviceActivity.setInfoText(View.VISIBLE, scanDeviceActivity.getString(R.string.scan_complete),
                            scanDeviceActivity.getString(R.string.no_desired_device));
                    }
                    if (scanDeviceActivity.mDialog != null && scanDeviceActivity.mDialog.isShowing()) {
                        scanDeviceActivity.mDialog.dismiss();
                    }
                    break;
                // rescan
                case 9:
                    // Clears the old results and queues a refresh before the new scan starts, so
                    // stale devices do not stay on screen. With no presenter, nothing happens.
                    if (scanDeviceActivity.mScanPresenterImpl != null) {
                        scanDeviceActivity.mAvailableDevices.clear();
                        scanDeviceActivity.mLocalHandler.sendEmptyMessage(3);
                        scanDeviceActivity.mScanPresenterImpl.startScan();
                    }
                    break;
                // bluetooth closed
                case 6:
                    // If Bluetooth is still reported as enabled, the scan cannot run because of
                    // missing scan permission, so that dialog is shown. Otherwise the user is
                    // asked to turn Bluetooth on.
                    if (AppContext.isBluetoothEnabled()) {
                        scanDeviceActivity.showHintDialog(NO_SCAN_PERMISSION);
                    } else {
                        scanDeviceActivity.showHintDialog(BT_UNABLE);
                    }
                    break;
                // gps not open
                case 11:
                    // The flag must be set before initNoDeviceView, which reads it to show the GPS
                    // prompt instead of the scan-again button.
                    scanDeviceActivity.isGpsDisable = true;
                    scanDeviceActivity.initNoDeviceView();
                    break;
                // lack of permission
                case 10:
                    // The two checks are independent. When Bluetooth is on and scan permission is
                    // missing, the condition at the end of showLocationPermissionWords skips the
                    // location dialog, so the scan-permission dialog stays on screen.
                    if (AppContext.isBluetoothEnabled()) {
                        scanDeviceActivity.showHintDialog(NO_SCAN_PERMISSION);
                    }
                    if (AppContext.lackLocationPermission()) {
                        scanDeviceActivity.showLocationPermissionWords();
                    } else {
                        LogUtil.info(TAG, "onCreate No corresponding operation");
                    }
                    break;
            }
        }
    }

    /**
     * Copies the four profile extras into a PersonalInfo through a JSON round trip.
     * mDefaultUserInfo is assigned before parsing, so it is never null after this method runs,
     * even if parsing fails.
     */
    private void getPersonalInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            // A missing Intent is replaced by an empty one, so every getStringExtra below returns
            // null instead of throwing.
            intent = new Intent();
        }
        JSONObject personalSetInfoJson = new JSONObject();
        String dateOfBirth = intent.getStringExtra("dateOfBirth");
        String gender = intent.getStringExtra("gender");
        String height = intent.getStringExtra("height");
        String weight = intent.getStringExtra("weight");

        try {
            // JSONObject.put with a null value removes the key, so an absent extra leaves no entry
            // and keeps the PersonalInfo default for that field.
            personalSetInfoJson.put("gender", gender);
            personalSetInfoJson.put("dateOfBirth", dateOfBirth);
            personalSetInfoJson.put("height", height);
            personalSetInfoJson.put("weight", weight);
        } catch (JSONException e1) {
            LogUtil.error(TAG, "Parse PersonalInfo error.");
        }

        PersonalInfo personalInfo = new PersonalInfo();
        mDefaultUserInfo = personalInfo;
        String setPersonalInfo = personalSetInfoJson.toString();
        if (TextUtils.isEmpty(setPersonalInfo)) {
            LogUtil.error("PersonalInfo", "setPersonalInfo is empty in setPersonalInfo.");
            return;
        }
        Map<String, String> userInfoMap = new HashMap<>(16);
        try {
            JSONObject jsonObject = new JSONObject(setPersonalInfo);
            Iterator<String> sIterator = jsonObject.keys();
            while (sIterator.hasNext()) {
                String key = sIterator.next();
                String value = jsonObject.getString(key);
                userInfoMap.put(key, value);
            }
        } catch (JSONException e) {
            // On a parse failure the map is emptied, so no field is overwritten and every
            // PersonalInfo default stays.
            userInfoMap.clear();
        }
        String personalGender = userInfoMap.get("gender");
        // Only non-empty values replace defaults. An empty extra such as "" is ignored in the same
        // way as a missing one.
        if(!TextUtils.isEmpty(personalGender)) {
            personalInfo.gender = personalGender;
        }
        String personalWeight = userInfoMap.get("weight");
        if(!TextUtils.isEmpty(personalWeight)) {
            personalInfo.weight = personalWeight;
        }
        String personalHeight = userInfoMap.get("height");
        if(!TextUtils.isEmpty(personalHeight)) {
            personalInfo.height = personalHeight;
        }
        String personalBirth = userInfoMap.get("dateOfBirth");
        if(!TextUtils.isEmpty(personalBirth)) {
            personalInfo.dateOfBirth = personalBirth;
        }
    }

    /**
     * Called from onStart when Bluetooth is reported off and location permission is held. It
     * closes both dialogs and restarts scanning if the screen was blocked by the location prompt,
     * by disabled GPS that is now on, or by a non-GPS no-device state. Both dialogs must already
     * exist, which preInit ensures.
     */
    private void permissionValid() {
        // The note is compared as plain text. toString of a SpannableString drops the span, so the
        // text set by showLocationPermissionWords still matches the resource string.
        String realNote = mTextScanNote.getText().toString();
        mDialog.dismiss();
        mPermissionDialog.dismiss();
        if (mLocationManager == null || mBluetoothAdapter == null) {
            LogUtil.error(TAG, "mLocationManager or mBluetoothAdapter is null in permissionValid.");
            return;
        }
        boolean gpsRecover = isGpsDisable && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (realNote.equals(getResources().getString(R.string.lack_location_permission)) || gpsRecover
            || (!isGpsDisable && !isScanDeviceView)) {
            if (mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                initScanView();
                mAvailableDevices.clear();
                mAvailableDevicesListAdapter.notifyDataSetChanged();
            } else {
                // With the adapter not ON, the GPS flag is cleared first so that initNoDeviceView
                // installs the scan-again button rather than the GPS prompt.
                isGpsDisable = false;
                initNoDeviceView();
            }
            mScanPresenterImpl.startScan();
        }
    }

    /**
     * Must run after setContentView, because mParentView is looked up here, and before
     * initScanView, which needs mParentView, mDefaultUserInfo and the presenter.
     */
    private void preInit() {
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        int uiMode = getResources().getConfiguration().uiMode;
        // The light status-bar flag is set only in day mode, so the dark icons stay readable on a
        // light background.
        if ((uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        Object bluetoothService = getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothService instanceof BluetoothManager) {
            mBluetoothAdapter = ((BluetoothManager) bluetoothService).getAdapter();
        }
        getPersonalInfo();
        mLocalHandler = new ActivityHandler(this);
        // Registers this instance with ConnectStateManager. onDestroy undoes both this assignment
        // and scanView, but only while they still point to this instance.
        ConnectStateManager.currentActivity = this;
        mIndustryWearOperator = ConnectStateManager.SingletonHolder.INSTANCE;
        Object obj = getSystemService(Context.LOCATION_SERVICE);
        if (obj instanceof LocationManager) {
            mLocationManager = (LocationManager) obj;
        }
        ConnectStateManager connectStateManager = mIndustryWearOperator;
        LocationManager locationManager = mLocationManager;
        connectStateManager.scanView = this;
        // mLocationManager can be null here if the location service is not available. It is passed
        // on as it is.
        mScanPresenterImpl = new ScanPresenter(this, locationManager);
        mParentView = findViewById(R.id.scan_device);
        // Both dialogs are created once. Later code calls dismiss, isShowing and show on them
        // without null checks.
        mDialog = new Dialog(this, R.style.dialogTheme);
        mPermissionDialog = new Dialog(this, R.style.dialogTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adddevice);
        // Set before preInit because later code uses AppContext.context for dpToPx in initScanView
        // and to launch the settings screen.
        AppContext.context = getApplicationContext();

        // init value
        preInit();
        // scan devices
        initScanView();
        // The scan layout is always built first and is then replaced by the no-device layout if
        // Bluetooth is already off. The scan is started either way.
        if (mBluetoothAdapter != null && mBluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
            initNoDeviceView();
        }
        mScanPresenterImpl.startScan();
    }

    @Override
    public void onNewAvailableDeviceFound(ScanDevice availableDevices) {
        LogUtil.info(TAG, "NewAvailableDeviceFound");
        if (availableDevices == null) {
            LogUtil.info(TAG, "info is null.");
            return;
        }
        // Devices are de-duplicated by address. A second report for a known address is dropped and
        // does not update the stored rssi.
        for (ScanDevice device : this.mAvailableDevices) {
            if (device.address.equals(availableDevices.address)) {
                LogUtil.info(TAG, "Device has been found");
                return;
            }
        }
        this.mAvailableDevices.add(availableDevices);
        // The whole list is re-sorted after each insert so that the strongest signal stays at the
        // top under COMPARATOR.
        Collections.sort(this.mAvailableDevices, COMPARATOR);
        ActivityHandler activityHandler = this.mLocalHandler;
        if (activityHandler != null) {
            // The adapter refresh is posted as message 3 so that it runs on the handler's looper,
            // whatever thread delivered the device.
            activityHandler.sendEmptyMessage(3);
        }
    }

    /**
     * Only the first entry of grantResults is read. An empty array, such as a cancelled request,
     * does nothing at all.
     */
    private void dealWithPermission(int permissionType, int[] grantResults) {
        if (grantResults.length > GRANT_DEFAULT_LEN) {
            boolean isPermissionEnable = grantResults[GRANT_DEFAULT_POSITION] == PackageManager.PERMISSION_GRANTED;
            LogUtil.info(TAG, "grant isPermissionEnable: ", isPermissionEnable);
            // A grant restarts the scan straight away. A denial routes back to the matching
            // prompt, so the user is asked again.
            if (isPermissionEnable && mScanPresenterImpl != null) {
                mScanPresenterImpl.startScan();
                return;
            }
            if (!isPermissionEnable) {
                LogUtil.info(TAG, "isScanConnectEnable false!");
                if (permissionType == NO_SCAN_PERMISSION) {
                    showHintDialog(2);
                } else if (permissionType == LACK_LOCATION_PERMISSION) {
                    showLocationPermissionWords();
                } else {
                    LogUtil.info(TAG, "PermissionUnable No corresponding operation");
                }
            } else {
                LogUtil.info(TAG, "dealWithPermission no corresponding operation");
            }
        }
    }

    /**
     * Wires the two buttons of the hint dialog. The open button dismisses the dialog and acts
     * through enableListener, and the close button's effect depends on type.
     */
    private void dialogClickListener(View bluetoothView, int type) {
        TextView btOpen = bluetoothView.findViewById(R.id.open);
        btOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                enableListener(type);
            }
        });
        TextView btClose = bluetoothView.findViewById(R.id.dialog_close);
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == BT_UNABLE) {
                    // The dialog is not dismissed here. Message 8 rebuilds the view and then
                    // dismisses it on the handler's looper.
                    mLocalHandler.sendEmptyMessage(8);
                } else if (type == NO_SCAN_PERMISSION) {
                    LogUtil.info(TAG, "type is NO_SCAN_PERMISSION");
                    mDialog.dismiss();
                    // Declining the scan permission ends the activity, because no scan can run
                    // without it.
                    finish();
                } else if (type == LACK_LOCATION_PERMISSION) {
                    LogUtil.info(TAG, "type is location permission");
                    mDialog.dismiss();
                } else {
                    LogUtil.info(TAG, "DialogClose No corresponding operation");
                }
            }
        });
    }

    /**
     * Acts on the hint dialog's open button. Each branch rechecks the live state first, so a type
     * whose condition has since cleared falls through to the final log.
     */
    private void enableListener(int type) {
        if (type == NO_SCAN_PERMISSION && AppContext.lackScanPermission()) {
            LogUtil.info(TAG, "dialogClickListener NO_SCAN_PERMISSION");
            // If any scan permission is permanently denied, the system prompt would not appear, so
            // the settings dialog is shown instead.
            if (!isForeverDenied(ANDROID_S_BT_PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, ANDROID_S_BT_PERMISSIONS, REQUEST_SCAN_PERMISSION);
                return;
            } else {
                initPermissionDialog(NO_SCAN_PERMISSION);
                return;
            }
        }
        if (type == BT_UNABLE && mBluetoothAdapter != null && !AppContext.isBluetoothEnabled()) {
            LogUtil.info(TAG, "enable Bluetooth");
            // Only turns Bluetooth on. The follow-up is left to message 7 when onScanStateChanged
            // later reports BluetoothAdapter.ACTION_STATE_CHANGED.
            mBluetoothAdapter.enable();
            return;
        }
        if (type == LACK_LOCATION_PERMISSION) {
            LogUtil.info(TAG, "dialogClickListener NO_LOCATION_PERMISSION");
            if (!isForeverDenied(LOCATION_PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, REQUEST_GPS_LOCATION);
            } else {
                initPermissionDialog(LACK_LOCATION_PERMISSION);
            }
            return;
        }
        LogUtil.info(TAG, "DialogEnable No corresponding operation");
    }

    /**
     * Replaces the content of mParentView with the no-device layout. With isGpsDisable set it
     * shows the GPS prompt, and otherwise a scan-again button.
     */
    private void initNoDeviceView() {
        LogUtil.info(TAG, "Enter initNoDeviceView");
        isScanDeviceView = false;
        LayoutInflater factory = LayoutInflater.from(this);
        View noDeviceView = factory.inflate(R.layout.layout_no_device_found, null);
        if (noDeviceView == null) {
            LogUtil.error(TAG, "noDeviceView is null");
            return;
        }
        mParentView.removeAllViews();
        mParentView.addView(noDeviceView);
        // In the GPS case the scan_again view holds the clickable GPS text, so no scan-again
        // listener is installed.
        if (isGpsDisable) {
            showGpsEnableMsg(noDeviceView);
            return;
        }
        final TextView scanAgain = noDeviceView.findViewById(R.id.scan_again);
        scanAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scan-again only restarts the scan when the adapter is ON. Otherwise it asks the
                // user to turn Bluetooth on.
                if (mBluetoothAdapter != null && mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                    mScanPresenterImpl.startScan();
                    initScanView();
                } else {
                    showHintDialog(BT_UNABLE);
                }
            }
        });
    }

    /**
     * Shows the dialog that sends the user to the app's system settings page after a permission
     * has been permanently denied. type picks which permission name is placed in the message.
     */
    private void initPermissionDialog(final int type) {
        LayoutInflater factory = LayoutInflater.from(this);
        View permissionDialogView = factory.inflate(R.layout.set_permission_dialog, null);
        if (permissionDialogView == null) {
            LogUtil.error(TAG, "permissionDialogView is null");
            return;
        }
        mPermissionDialog.setContentView(permissionDialogView);
        DisplayUtil.setWindowStyle(mPermissionDialog.getWindow());
        String deviceMsg = AppContext.getAppName();
        String appMsg = getResources().getString(R.string.hint_set_permission);
        if (type == LACK_LOCATION_PERMISSION) {
            // The message format takes two values, the app name and the permission name. For an
            // unknown type the string is left unformatted.
            appMsg = String.format(appMsg, deviceMsg, getString(R.string.industry_location));
        } else if (type == NO_SCAN_PERMISSION) {
            appMsg = String.format(appMsg, deviceMsg, getString(R.string.industry_scan_connect));
        } else {
            LogUtil.info(TAG, "NO corresponding operation");
        }
        TextView permissionNote = permissionDialogView.findViewById(R.id.hint_set_permission);
        permissionNote.setText(appMsg);
        TextView permissionYes = permissionDialogView.findViewById(R.id.set);
        permissionYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The activity is started from the application context, not from this activity,
                // and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", AppContext.context.getPackageName(), null));
                try {
                    AppContext.context.startActivity(intent);
                } catch (ActivityNotFoundException e1) {
                    LogUtil.error("PackageUtil", "AppSetting Activity Not Found in openAppSetting.");
                }
                mPermissionDialog.dismiss();
            }
        });
        TextView permissionNo = permissionDialogView.findViewById(R.id.dialog_close);
        permissionNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPermissionDialog.dismiss();
                // Closing without opening settings ends the activity for scan permission. For
                // location permission, only the dialog closes.
                if (type == NO_SCAN_PERMISSION) {
                    finish();
                }
            }
        });
        mPermissionDialog.show();
    }

    /**
     * Rebuilds the scanning layout and a new adapter over the same mAvailableDevices list. Both
     * flags are reset first, so later checks see the scan view as active with GPS not blocking.
     */
    private void initScanView() {
        LogUtil.info(TAG, "Enter initScanView");
        isScanDeviceView = true;
        isGpsDisable = false;
        LayoutInflater factory = LayoutInflater.from(this);
        View scanDeviceView = factory.inflate(R.layout.layout_scan_device, null);
        if (scanDeviceView == null) {
            LogUtil.error(TAG, "scanDeviceView is null");
            return;
        }
        mParentView.removeAllViews();
        mParentView.addView(scanDeviceView);
        // The activity-level findViewById can resolve these views only because the new layout has
        // just been added to mParentView.
        mTextScanTitle = findViewById(R.id.text_scanning_title);
        mTextScanNote = findViewById(R.id.text_scanning_note);
        mTextRescan = findViewById(R.id.text_rescan);
        // The rescan link starts out GONE. setInfoText makes it visible when a scan stops, and
        // message 7 hides it again.
        mTextRescan.setVisibility(View.GONE);
        mTextRescan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old results are cleared only when the adapter is ON. The scan is requested
                // either way, so the presenter can report why it cannot run.
                if (mBluetoothAdapter != null && mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                    mAvailableDevices.clear();
                    mAvailableDevicesListAdapter.notifyDataSetChanged();
                }
                mScanPresenterImpl.startScan();
            }
        });
        mAvailableDevicesListAdapter = new AvailableDevicesAdapter(mAvailableDevices, ScanDeviceActivity.this,
            mDefaultUserInfo, this);

        mAvailableDevicesRecyclerView = findViewById(R.id.available_devices_list_view);
        mAvailableDevicesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAvailableDevicesRecyclerView.setAdapter(mAvailableDevicesListAdapter);
        // Each call inflates a new RecyclerView, so this decoration is added once per list
        // instance and the offsets do not build up.
        mAvailableDevicesRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds only a bottom gap of 12 dp under each row, converted to pixels for the
                // current display density.
                outRect.set(0, 0, 0, DisplayUtil.dpToPx(AppContext.context, INTERVAL_OF_SCAN_ITEM));
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
    }

    /**
     * A permission counts as permanently denied when it is not held and the system does not offer
     * a rationale for it.
     */
    private boolean isForeverDenied(String permission) {
        boolean shouldShowRationale;
        PermissionsManager permissionsManager = PermissionsManager.getInstance();
        boolean permissionGrant = permissionsManager.hasPermission(this, permission);
        shouldShowRationale = shouldShowRequestPermissionRationale(permission);
        LogUtil.info(TAG, "shouldShowRationale = ", shouldShowRationale, " permission = ", permission);
        boolean foreverDenied = !permissionGrant && !shouldShowRationale;
        return foreverDenied;
    }

    /**
     * Returns true as soon as any single permission is permanently denied. An empty array returns
     * false.
     */
    private boolean isForeverDenied(String[] permissions) {
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (isForeverDenied(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the system location settings. The GPS span in showGpsEnableMsg is the only caller.
     */
    private void openGps() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Installs a key listener that reacts to any key while the hint dialog is showing. The
     * listener is replaced on each showHintDialog call, so it always matches the current type.
     */
    private void setBtOnKeyListener(final int type) {
        if (mDialog == null) {
            LogUtil.error(TAG, "mDialog is null");
            return;
        }
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // onKey fires on both key down and key up. After the down event dismisses the
                // dialog, the up event finds it hidden and is not consumed.
                if (mDialog == null || !mDialog.isShowing()) {
                    return false;
                }
                if (type == BT_UNABLE || type == LACK_LOCATION_PERMISSION) {
                    mDialog.dismiss();
                    return true;
                } else if (type == NO_SCAN_PERMISSION) {
                    mDialog.dismiss();
                    finish();
                    return true;
                }
                LogUtil.info(TAG, "No need to operate OnKeyListener");
                return false;
            }
        });
    }

    /**
     * Updates the scan status texts and the rescan link visibility. It does nothing until
     * initScanView has looked up all three views.
     */
    private void setInfoText(int visibility, String title, String note) {
        if (mTextRescan == null || mTextScanTitle == null || mTextScanNote == null) {
            return;
        }
        mTextRescan.setVisibility(visibility);
        mTextScanTitle.setText(title);
        mTextScanNote.setText(note);
    }

    /**
     * Turns the scan_again text into a GPS prompt. Only the range between the offsets for the
     * current language is clickable and opens location settings.
     */
    private void showGpsEnableMsg(View noDeviceView) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openGps();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The span is drawn without an underline and in the blue link color, while the
                // rest of the text uses the black or white set below.
                ds.setUnderlineText(false);
                ds.setColor(ScanDeviceActivity.this.getColor(R.color.industry_text_color_blue));
            }
        };
        int startOfGpsText;
        int endOfGpsText;
        String language = AppContext.getLanguage();
        String fullText = getString(R.string.industry_gps_not_open);
        SpannableString spanString = new SpannableString(fullText);
        if (AppContext.isChineseLanguage(language)) {
            startOfGpsText = START_OF_CLICKABLE_GPS_STRING_CN;
            endOfGpsText = END_OF_CLICKABLE_GPS_STRING_CN;
        } else {
            startOfGpsText = START_OF_CLICKABLE_GPS_STRING_EN;
            endOfGpsText = END_OF_CLICKABLE_GPS_STRING_EN;
        }
        spanString.setSpan(clickableSpan, startOfGpsText, endOfGpsText, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView textScanText = noDeviceView.findViewById(R.id.scan_text);
        final TextView textScanAgain = noDeviceView.findViewById(R.id.scan_again);
        textScanText.setText(getString(R.string.industry_scan_not_enable));
        int mode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Day mode uses black text and any other mode uses white, so the plain part of the prompt
        // stays readable against the theme.
        boolean isLightMode = Configuration.UI_MODE_NIGHT_NO == mode ? true : false;
        int colorText;
        if (isLightMode) {
            colorText = Color.BLACK;
        } else {
            colorText = Color.WHITE;
        }
        textScanAgain.setTextColor(colorText);
        textScanAgain.setText(spanString);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the transparent
        // highlight hides the tap background.
        textScanAgain.setMovementMethod(LinkMovementMethod.getInstance());
        textScanAgain.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Send hint information to the user based on the current situation:
     * bluetooth unable/lack of location permission/no scan permission.
     *
     * @param type Include BT_UNABLE/LACK_LOCATION_PERMISSION/NO_SCAN_PERMISSION
     */
    private void showHintDialog(final int type) {
        LogUtil.info(TAG, "Enter showHintDialog");
        LayoutInflater factory = LayoutInflater.from(this);
        View bluetoothView = factory.inflate(R.layout.hint_dialog, null);
        if (bluetoothView == null) {
            LogUtil.error(TAG, "bluetoothView is null");
            return;
        }
        // The key listener and the content are replaced on every call, because mDialog is reused
        // for all hint types.
        setBtOnKeyListener(type);
        mDialog.setContentView(bluetoothView);
        DisplayUtil.setWindowStyle(mDialog.getWindow());
        TextView btHint = bluetoothView.findViewById(R.id.hint);
        if (type == BT_UNABLE) {
            btHint.setText(R.string.hint_open_bluetooth);
        } else {
            Resources resources = getResources();
            String formatHint;
            if (type == LACK_LOCATION_PERMISSION) {
                formatHint = resources.getString(R.string.location_permission_hint);
                // The app name fills the placeholder in the hint. NO_SCAN_PERMISSION and any other
                // non-BT type share the scan-permission text.
                formatHint = String.format(formatHint, AppContext.getAppName());
            } else {
                formatHint = resources.getString(R.string.scan_permission_hint);
                formatHint = String.format(formatHint, AppContext.getAppName());
            }
            btHint.setText(formatHint);
        }
        dialogClickListener(bluetoothView, type);
        mDialog.show();
    }

    /**
     * Replaces the scan note with the "location permission missing" text, with a clickable part
     * that opens the location hint dialog. It may also open that dialog itself.
     */
    private void showLocationPermissionWords() {
        LogUtil.warn(TAG, "enter showLocationPermissionWords");
        int endOfCnString = END_OF_CLICKABLE_STRING_CN;
        int startOfCnString = START_OF_CLICKABLE_STRING_CN;
        int endOfEnString = END_OF_CLICKABLE_STRING_EN;
        int startOfEnString = START_OF_CLICKABLE_STRING_EN;

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showHintDialog(LACK_LOCATION_PERMISSION);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(ScanDeviceActivity.this.getColor(R.color.industry_text_color_blue));
            }
        };
        String language = AppContext.getLanguage();
        String fullText = getString(R.string.lack_location_permission);
        SpannableString spanString = new SpannableString(fullText);
        if (AppContext.isChineseLanguage(language)) {
            // The length check keeps setSpan from throwing when a translation is shorter than the
            // fixed end offset. The Chinese text needs at least 7 characters and the English at
            // least 33; shorter texts stay plain.
            if (spanString.length() >= endOfCnString) {
                spanString.setSpan(clickableSpan, startOfCnString, endOfCnString,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            if (spanString.length() >= endOfEnString) {
                spanString.setSpan(clickableSpan, startOfEnString, endOfEnString,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The text views are looked up again if initScanView has not yet stored them.
        if (mTextScanTitle == null || mTextScanNote == null) {
            mTextScanTitle = findViewById(R.id.text_scanning_title);
            mTextScanNote = findViewById(R.id.text_scanning_note);
        }
        mTextScanTitle.setText(getString(R.string.scan_complete));
        mTextScanNote.setText(spanString);
        mTextScanNote.setMovementMethod(LinkMovementMethod.getInstance());
        mTextScanNote.setHighlightColor(Color.TRANSPARENT);
        // The location dialog opens unless scan permission is missing while Bluetooth is on. In
        // that case the scan-permission dialog has priority and is left showing.
        if (!AppContext.lackScanPermission() || !AppContext.isBluetoothEnabled()) {
            showHintDialog(LACK_LOCATION_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int permissionType;
        // Maps the request code back to a type code. Unknown request codes are logged and ignored.
        switch (requestCode) {
            case REQUEST_GPS_LOCATION:
                LogUtil.info(TAG, "enter REQUEST_GPS_LOCATION");
                permissionType = LACK_LOCATION_PERMISSION;
                break;
            case REQUEST_SCAN_PERMISSION:
                LogUtil.info(TAG, "enter REQUEST_SCAN_PERMISSION");
                permissionType = NO_SCAN_PERMISSION;
                break;
            default:
                LogUtil.warn(TAG, "onRequestPermissionsResult error.");
                return;
        }
        dealWithPermission(permissionType, grantResults);
    }

    @Override
    public void onScanStateChanged(String states) {
        if (TextUtils.isEmpty(states)) {
            LogUtil.error(TAG, "states is empty");
            return;
        }
        if (mLocalHandler == null) {
            LogUtil.error(TAG, "mLocalHandler is null");
            return;
        }
        // Translates presenter states into handler messages so the UI work runs on the handler's
        // looper. "finish" is the only state acted on directly.
        switch (states) {
            // Android's broadcast action for a Bluetooth adapter state change.
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                mLocalHandler.sendEmptyMessage(7);
                break;
            case "scanStart":
                mLocalHandler.sendEmptyMessage(1);
                break;
            case "scanStop":
                mLocalHandler.sendEmptyMessage(2);
                break;
            case "rescan":
                mLocalHandler.sendEmptyMessage(9);
                break;
            case "bluetoothStateClose":
                mLocalHandler.sendEmptyMessage(6);
                break;
            case "gpsNotOpen":
                mLocalHandler.sendEmptyMessage(11);
                break;
            case "lackPermission":
                mLocalHandler.sendEmptyMessage(10);
                break;
            case "finish":
                finish();
                break;
            default:
                LogUtil.error(TAG, "no onScanStateChanged");
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible again, such as after returning from
        // settings. The isShowing checks keep a new hint from replacing a dialog that is already
        // open.
        if (AppContext.isBluetoothEnabled() && AppContext.lackScanPermission() && !mDialog.isShowing()
            && !mPermissionDialog.isShowing()) {
            showHintDialog(NO_SCAN_PERMISSION);
        }
        // With Bluetooth reported off and location permission now held, permissionValid decides
        // whether a blocked screen can go back to scanning.
        if (!AppContext.isBluetoothEnabled() && !AppContext.lackLocationPermission()) {
            permissionValid();
        }
    }

    @Override
    public void onDestroy() {
        // The shared references are cleared only if they still point to this instance, so a newer
        // activity that has already registered stays registered.
        if (ConnectStateManager.currentActivity == this) {
            ConnectStateManager.currentActivity = null;
        }
        if (mIndustryWearOperator != null && mIndustryWearOperator.scanView == this) {
            mIndustryWearOperator.scanView = null;
        }
        super.onDestroy();
    }
}
