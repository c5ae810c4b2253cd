/*
 * Shows a device-connection screen that switches between a connecting page, a failed page and a
 * success page inside one container, driven by connection events. onCreate calls preInit, which
 * reads the device and personal data from the intent, creates the handler and presenter, and
 * registers this activity as listener on the shared ConnectStateManager singleton. It then calls
 * initActivity, which registers a network receiver and restores the page from the manager's saved
 * state, starting a connection only in the connecting state. Events arrive through
 * onConnectStateChanged and onConnectResult, which only post message codes; ConnectHandler swaps
 * pages when it handles them on the Looper of the thread that ran onCreate. Every page switch
 * writes the state both to the local field and to the manager, so a recreated activity resumes the
 * same page.
 */
package com.huawei.health.industry.industryconnectionui.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.health.industry.industryconnectionui.AppContext;
import com.huawei.health.industry.industryconnectionui.CancelClickListener;
import com.huawei.health.industry.industryconnectionui.ConnectEventListener;
import com.huawei.health.industry.industryconnectionui.ConnectPresenter;
import com.huawei.health.industry.industryconnectionui.ConnectStateListener;
import com.huawei.health.industry.industryconnectionui.ConnectStateManager;
import com.huawei.health.industry.industryconnectionui.PersonalInfo;
import com.huawei.health.industry.industryconnectionui.PersonalInfoDialog;
import com.huawei.health.industry.industryconnectionui.R;
import com.huawei.health.industry.industryconnectionui.RetryClickListener;
import com.huawei.health.industry.industryconnectionui.ScanDevice;
import com.huawei.health.industry.industryconnectionui.SetInternetClickListener;
import com.huawei.health.industry.industryconnectionui.commonui.HwIndustryToolbar;
import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

import java.lang.ref.WeakReference;

/**
 * 连接设备Activity
 */
public class ConnectActivity extends AppCompatActivity implements ConnectEventListener, ConnectStateListener
{
    /**
     * Log tag used by every log call here, including the receiver and ConnectHandler.
     */
    private static final String TAG_CONNECT_ACTIVITY = "ConnectActivity";

    /**
     * 页面状态：连接中
     */
    private static final int STATE_CONNECTING = 0;

    /**
     * 页面状态：连接失败
     */
    private static final int STATE_CONNECT_FAILED = 1;

    /**
     * 页面状态：连接成功
     */
    private static final int STATE_CONNECT_SUCCESS = 2;

    /**
     * Posted for "sendPersonalInfoSuccess" and, by onConnectResult, for any result other than
     * "connectFailed"; the handler shows the success page and notifies "finish".
     */
    private static final int MSG_CONNECT_SUCCESS = 0;

    /**
     * Posted for "connecting" while bluetoothEnabled is false; the handler redraws only if the
     * page is not already connecting.
     */
    private static final int MSG_CONNECTING = 1;

    /**
     * Posted for "getDeviceListSuccess"; the handler builds and shows a new personal info dialog.
     */
    private static final int MSG_SHOW_PERSONAL_INFO = 2;

    /**
     * Posted for failures; the handler cancels the presenter's connection before drawing the
     * failed page.
     */
    private static final int MSG_CONNECT_FAILED = 4;

    /**
     * Shows the failed page like MSG_CONNECT_FAILED, but without cancelling the connection first.
     */
    private static final int MSG_BLUETOOTH_DISABLE = 23;

    /**
     * On the failed page this closes the activity and notifies "rescan"; on any other page it only
     * shows the failed page, so a second such event is needed to leave.
     */
    private static final int MSG_NEED_RESCAN = 25;

    /**
     * 当前连接设备页面的状态
     */
    public int state = STATE_CONNECTING;

    /**
     * Created in preInit; until then onConnectStateChanged drops every event because this is null.
     */
    public ConnectHandler handler;

    /**
     * Read from the "unitDevice" extra and replaced by an empty ScanDevice when missing, so later
     * reads of deviceMac and deviceName do not start from a null device.
     */
    public ScanDevice unitedDevice;

    /**
     * Root of the page; each init*View method removes all its children and adds a freshly inflated
     * layout, so only one page is ever attached.
     */
    public LinearLayout connectContainer;

    /**
     * 联网状态，默认有网，false表示无网
     */
    public boolean internetValid = true;

    /**
     * Shown as the device title and matched against model strings to pick images and problem text;
     * falls back to the MAC when the device name is empty.
     */
    public String deviceName;

    /**
     * 无网时设置网络入口
     */
    public TextView setInternetText;

    /**
     * 配对失败
     */
    public TextView pairFailedText;

    /**
     * 可能的问题描述
     */
    public TextView problemsText;

    /**
     * 点击验证
     */
    public TextView verifyProblemText;

    /**
     * 配对失败取消连接
     */
    public TextView cancelInFailedText;

    /**
     * 重试
     */
    public TextView retryText;

    /**
     * presenter
     */
    public ConnectPresenter presenter = null;

    /**
     * the class maintained connect state
     */
    public ConnectStateManager stateManager;

    /**
     * the view to input the personal information
     */
    public PersonalInfoDialog personalInfoDialog;

    /**
     * PersonalInfo maintain user's data.
     */
    public PersonalInfo personalInfo;

    /**
     * 蓝牙状态
     */
    public boolean bluetoothEnabled = false;

    /**
     * 监听网络变化 Receiver
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver()
    {
        // Receives all five actions registered in initActivity, but acts only on the
        // connectivity-change action.
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // A null context or intent is logged and ignored.
            if (context == null || intent == null)
            {
                LogUtil.error(TAG_CONNECT_ACTIVITY, "BroadcastReceiver context or intent null");
                return;
            }
            if (android.net.ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))
            {
                // Looked up through the activity rather than the receiver's context, then
                // type-checked before the cast.
                Object konnectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE);
                if (konnectivityManager instanceof ConnectivityManager)
                {
                    ConnectivityManager connectivityManager = (ConnectivityManager) konnectivityManager;
                    NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
                    // A restart needs all three: a usable active network, the failed page on
                    // screen, and that page drawn in no-network mode. Example: a failed page drawn
                    // while online has internetValid true, so a later broadcast does nothing and
                    // retrying is left to the user.
                    if (netInfo != null && netInfo.isAvailable()
                            && state == STATE_CONNECT_FAILED
                            && !internetValid)
                    {
                        // 有网，修改连接失败页面校验非法内容状态，刷新连接页面
                        initConnectingView();
                        // Starts the connection only after the connecting page is attached;
                        // internetValid is then reset so the no-network condition no longer
                        // matches.
                        presenter.startConnect();
                        internetValid = true;
                        return;
                    }
                    // Reached whenever the restart condition fails, including when the network is
                    // available but the page is not in no-network failure.
                    LogUtil.error(TAG_CONNECT_ACTIVITY, "BroadcastReceiver no internet");
                }
                else
                {
                    LogUtil.error(TAG_CONNECT_ACTIVITY, "set connectivityManager failed");
                }
            }
        }
    };

    /**
     * 收到Intent后，预初始化工作
     */
    private void preInit()
    {
        // A BadParcelableException below leaves either field possibly null, and the fallbacks
        // after the try block fill them with empty objects.
        final Intent intent = getIntent();
        if (intent != null)
        {
            try
            {
                this.unitedDevice = intent.getParcelableExtra("unitDevice");
                this.personalInfo = intent.getParcelableExtra("personalInfo");
            }
            catch (BadParcelableException e)
            {
                LogUtil.warn(TAG_CONNECT_ACTIVITY, "BadParcelableException occur in preInit.");
            }
        }

        // Created before the presenter so events delivered through the state manager can already
        // be posted.
        this.handler = new ConnectHandler(this);

        if (this.unitedDevice == null)
        {
            LogUtil.warn(TAG_CONNECT_ACTIVITY, "unitedDevice is empty");
            this.unitedDevice = new ScanDevice();
        }
        if (this.personalInfo == null)
        {
            LogUtil.warn(TAG_CONNECT_ACTIVITY, "personalInfo is empty");
            this.personalInfo = new PersonalInfo();
        }

        // An empty MAC is only logged; preInit continues and the device is still handed to the
        // presenter.
        final String deviceMac = this.unitedDevice.deviceMac;
        this.deviceName= this.unitedDevice.deviceName;
        if (TextUtils.isEmpty(deviceMac))
        {
            LogUtil.warn(TAG_CONNECT_ACTIVITY, "deviceMac is empty");
        }
        // With no name, the MAC becomes the displayed name and is the string later matched against
        // model names.
        if (TextUtils.isEmpty(deviceName))
        {
            this.deviceName= this.unitedDevice.deviceMac;
        }
        // Works only because onCreate calls setContentView before preInit.
        this.connectContainer = findViewById(R.id.connect_activity);
        // Static reference to the live instance; onDestroy clears it only if it still points here.
        ConnectStateManager.currentActivity = this;
        ConnectStateManager instance = ConnectStateManager.SingletonHolder.INSTANCE;
        this.stateManager = instance;
        // Routes the manager's events to this instance, then builds a new presenter and stores it
        // both in the manager and locally, replacing any earlier presenter.
        instance.listener = this;
        this.presenter = instance.presenter = new ConnectPresenter(this.unitedDevice, this);
    }

    /**
     * 连接设备中页面
     */
    public final void initConnectingView()
    {
        LogUtil.info(TAG_CONNECT_ACTIVITY, "Enter initConnectingView");
        // The state is copied into the manager so initActivity in a recreated activity draws this
        // same page.
        this.state = STATE_CONNECTING;
        this.stateManager.state = STATE_CONNECTING;
        View connectingView = LayoutInflater.from(this).inflate(R.layout.layout_connecting, null);
        if (connectingView == null)
        {
            LogUtil.error(TAG_CONNECT_ACTIVITY, "connectingView is null.");
            return;
        }
        // The old page is removed before the new one is added, so the container never holds two
        // pages.
        this.connectContainer.removeAllViews();
        this.connectContainer.addView(connectingView);
        ImageView deviceImage = connectingView.findViewById(R.id.connecting_device);
        if (deviceImage != null)
        {
            // The specific model string is tested before the general "WATCH" match because that
            // model name also contains "WATCH". Example: "X WATCH 3" gets the watch image, and a
            // name without "WATCH" gets the default image.
            int deviceDrawable = this.deviceName.contains("HUAWEI WATCH B9-D10")? R.mipmap.image_molly_connecting : this.deviceName.contains("WATCH")
                    ? R.mipmap.image_device_connecting_watch : R.mipmap.image_device_connecting_fara;
            deviceImage.setImageResource(deviceDrawable);
        }
        TextView deviceNameTextView = connectingView.findViewById(R.id.device_name);
        deviceNameTextView.setText(this.deviceName);
        // Cancel stops the presenter's connection and then finishes; onDestroy then releases the
        // listeners.
        TextView connectingCancelText = connectingView.findViewById(R.id.cancel);
        connectingCancelText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                presenter.cancelConnect();
                finish();
            }
        });
    }

    /**
     * 连接失败页面
     */
    public final void initConFailedView()
    {
        LogUtil.info(TAG_CONNECT_ACTIVITY, "Enter initConFailedView");
        // Marks the failed state locally and in the manager before inflating, so the network
        // receiver's state check sees the failed page.
        this.state = STATE_CONNECT_FAILED;
        this.stateManager.state = STATE_CONNECT_FAILED;
        LayoutInflater container = LayoutInflater.from(this);
        View connectFailedView = container.inflate(R.layout.layout_connect_failed, null);
        if (connectFailedView == null)
        {
            LogUtil.error(TAG_CONNECT_ACTIVITY, "connectFailedView is null.");
            return;
        }
        this.connectContainer.removeAllViews();
        this.connectContainer.addView(connectFailedView);
        ImageView deviceImage = connectFailedView.findViewById(R.id.connect_failed_device);
        if (deviceImage != null)
        {
            int deviceDrawable = deviceName.contains("HUAWEI WATCH B9-D10") ? R.mipmap.image_molly_device : deviceName.contains("WATCH")
                    ? R.mipmap.image_device_watch : R.mipmap.image_device_fara;
            deviceImage.setImageResource(deviceDrawable);
        }
        this.pairFailedText = connectFailedView.findViewById(R.id.pair_failed);
        this.problemsText = connectFailedView.findViewById(R.id.problems);
        this.verifyProblemText = connectFailedView.findViewById(R.id.verify_problem);
        // 校验是否有网
        ConnectivityManager connectivityManager = getSystemService(ConnectivityManager.class);
        // Without a ConnectivityManager the texts keep their inflated defaults, but
        // isInternetValid returns false, so the no-network buttons below are still chosen.
        // Example: null manager → internetValid false → cancel and retry hidden, set-internet
        // entry shown.
        boolean isInternetValid = isInternetValid(connectivityManager);
        // 获取不到ConnectivityManager时不刷新文案
        if (connectivityManager != null)
        {
            if (!isInternetValid)
            {
                // 无网
                this.pairFailedText.setTextSize(16f);
                this.pairFailedText.setText(getString(R.string.abnormal_network));
                this.problemsText.setVisibility(View.GONE);
                this.verifyProblemText.setVisibility(View.GONE);
            }
            else
            {
                // 有网
                this.pairFailedText.setTextSize(20f);
                this.pairFailedText.setText(getString(R.string.pair_failed));
                this.problemsText.setVisibility(View.VISIBLE);
                this.verifyProblemText.setVisibility(View.VISIBLE);
            }
        }
        // Stored so the network receiver knows this page was drawn in no-network mode and can
        // restart the connection when the network returns.
        this.internetValid = isInternetValid;
        // Problem text is chosen by device name even when problemsText was hidden above.
        if (this.deviceName.contains("WATCH 3") || this.deviceName.contains("WATCH B7"))
        {
            // WATCH3可能问题，刷新问题文案
            this.problemsText.setText(R.string.possible_problems_with_watch3);
        }
        else
        {
            // 其他设备可能问题，刷新问题文案
            this.problemsText.setText(R.string.possible_problems);
        }

        // Online: cancel and retry are shown and set-internet is hidden. Offline: the reverse. The
        // fields hold the views from the last failed page that was built.
        if (this.internetValid)
        {
            // 有网，隐藏设置网络TextView
            if (this.setInternetText != null)
            {
                this.setInternetText.setVisibility(View.GONE);
            }
            // 有网，显示取消、重试
            this.cancelInFailedText = connectFailedView.findViewById(R.id.cancel_in_failed);
            this.cancelInFailedText.setVisibility(View.VISIBLE);
            // 取消
            this.cancelInFailedText.setOnClickListener(new CancelClickListener(this));
            // 重试
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // Looked up through the activity window, which finds the retry view inside the page
            // just added to the container.
            this.retryText = findViewById(R.id.retry);
            this.retryText.setVisibility(View.VISIBLE);
            // getDefaultAdapter returns null on devices without Bluetooth, and that value is
            // passed on unchanged.
            this.retryText.setOnClickListener(new RetryClickListener(this, bluetoothAdapter));
        }
        else
        {
            // 无网，隐藏取消、重试
            if (this.cancelInFailedText != null)
            {
                this.cancelInFailedText.setVisibility(View.GONE);
            }
            if (this.retryText != null)
            {
                this.retryText.setVisibility(View.GONE);
            }
            // 无网，显示设置网络TextView
            this.setInternetText = connectFailedView.findViewById(R.id.set_internet);
            this.setInternetText.setVisibility(View.VISIBLE);
            this.setInternetText.setOnClickListener(new SetInternetClickListener(this));
        }
    }

    /**
     * Returns true only when there is an active network whose capabilities lack the captive-portal
     * flag; a null manager, no active network or a captive portal all give false.
     */
    private boolean isInternetValid(ConnectivityManager connectivityManager)
    {
        boolean isInternetValid = false;

        // 检测网络，处于强制门户网络时视为无网
        if (connectivityManager == null)
        {
            LogUtil.error(TAG_CONNECT_ACTIVITY, "connectivityManager is null in isInternetValid.");
        }
        else
        {
            Network currentNetwork = connectivityManager.getActiveNetwork();
            if (currentNetwork == null)
            {
                LogUtil.error(TAG_CONNECT_ACTIVITY, "currentNetwork no null.");
            }
            else
            {
                // Captive-portal networks count as no internet, so the failed page shows the
                // network message instead of the pair-failed text.
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(currentNetwork);
                if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL))
                {
                    LogUtil.error(TAG_CONNECT_ACTIVITY, "no internet in isInternetValid.");
                }
                else
                {
                    isInternetValid = true;
                }
            }
        }
        return isInternetValid;
    }

    /**
     * 连接成功页面
     */
    public final void initConSuccessView()
    {
        LogUtil.info(TAG_CONNECT_ACTIVITY, "Enter initConSuccessView");
        // Saved in the manager so a recreated activity returns straight to the success page
        // without reconnecting.
        this.state = STATE_CONNECT_SUCCESS;
        this.stateManager.state = STATE_CONNECT_SUCCESS;
        View connectSuccessView = LayoutInflater.from(this).inflate(R.layout.layout_connect_success, null);
        if (connectSuccessView == null)
        {
            LogUtil.error(TAG_CONNECT_ACTIVITY, "connectSuccessView is null.");
            return;
        }
        this.connectContainer.removeAllViews();
        this.connectContainer.addView(connectSuccessView);
        ImageView deviceImage = connectSuccessView.findViewById(R.id.connect_success_device);
        if (deviceImage != null)
        {
            int deviceDrawable = deviceName.contains("HUAWEI WATCH B9-D10") ? R.mipmap.image_molly_device : deviceName.contains("WATCH")
                    ? R.mipmap.image_device_watch : R.mipmap.image_device_fara;
            deviceImage.setImageResource(deviceDrawable);
        }
        // Finish only closes the page; unlike the connecting page's cancel, it does not cancel the
        // connection.
        TextView finishText = connectSuccessView.findViewById(R.id.finish);
        finishText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
    }

    /**
     * 显示Activity后初始化的工作
     */
    private void initActivity()
    {
        // Five actions are registered, but the receiver reacts only to the connectivity-change
        // action.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        intentFilter.addAction("android.net.ethernet.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        // Android 13 增加 Context.RECEIVER_EXPORTED
        if (Build.VERSION.SDK_INT >= 33)
        {
            LogUtil.info(TAG_CONNECT_ACTIVITY, "registerReceiver NetReceiver android_", Build.VERSION.SDK_INT);
            registerReceiver(networkReceiver, intentFilter, RECEIVER_EXPORTED);
        }
        else
        {
            registerReceiver(networkReceiver, intentFilter);
        }

        // State comes from the shared manager, so a connection that already failed or succeeded in
        // an earlier instance is redrawn without restarting. Example: manager state 2 → success
        // page and no startConnect. Only the connecting state starts a connection.
        this.state = this.stateManager.state;
        if (this.state == STATE_CONNECT_FAILED)
        {
            initConFailedView();
        }
        else if (this.state == STATE_CONNECT_SUCCESS)
        {
            initConSuccessView();
        }
        else
        {
            initConnectingView();
            this.presenter.startConnect();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Order matters: setContentView comes before preInit, which looks up the container;
        // preInit comes before the toolbar setup and initActivity, which use stateManager and
        // presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);
        LogUtil.info(TAG_CONNECT_ACTIVITY, "Enter ConnectActivity");
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // 当系统为浅色模式时，状态栏使用浅色背景样式
        int currentNightMode = this.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        // The night bits of uiMode are masked out, and light status-bar icons are requested only
        // when night mode is off.
        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO)
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // 收到Intent后，预初始化工作
        preInit();

        // 设置工具栏样式
        final HwIndustryToolbar hwIndustryToolbar = new HwIndustryToolbar(this);
        // Toolbar actions are routed to the shared state manager instead of to this activity.
        hwIndustryToolbar.callback = this.stateManager;

        initActivity(); // 根据状态和网络等参数显示页面
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // 根据生命周期解绑
        ConnectPresenter connectPresenter = this.presenter;
        connectPresenter.connectionClient.unregisterConnectionStatusListener();
        LocalBroadcastManager.getInstance(AppContext.context).unregisterReceiver(connectPresenter.localReceiver);
        connectPresenter.localReceiver = null;
        // The receiver is nulled after unregistering so it is unregistered only once.
        if (this.networkReceiver != null)
        {
            unregisterReceiver(this.networkReceiver);
            this.networkReceiver = null;
        }
        // The static references are cleared only if they still point here, so a newer instance
        // that has already replaced them keeps its registration.
        if (ConnectStateManager.currentActivity == this)
        {
            ConnectStateManager.currentActivity = null;
        }
        if (this.stateManager != null && this.stateManager.listener == this)
        {
            this.stateManager.listener = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        LogUtil.info(TAG_CONNECT_ACTIVITY, "onKeyDown in ConnectActivity");
        // Back is handled only once a presenter exists, and the key event is still passed to the
        // superclass afterwards.
        if (this.presenter != null && keyCode == KeyEvent.KEYCODE_BACK)
        {
            // The back key closes the page. A connection that has not succeeded is cancelled first; a
            // successful one is kept.
            if (state != STATE_CONNECT_SUCCESS)
            {
                this.presenter.cancelConnect();
            }
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 响应连接状态的变化
     *
     * @param connectState 连接的状态
     */
    @Override
    public void onConnectStateChanged(String connectState)
    {
        // Events are turned into handler messages here, so view changes happen on the handler's
        // Looper whatever thread delivers them.
        if (this.handler == null || TextUtils.isEmpty(connectState))
        {
            LogUtil.error(TAG_CONNECT_ACTIVITY, "mLocalHandler or states in ConnectActivity is null");
            return;
        }
        switch (connectState)
        {
            case "sendPersonalInfoSuccess":
                this.handler.sendEmptyMessage(MSG_CONNECT_SUCCESS);
                break;
            case "connecting":
                // After a "bluetoothEnable" event, later "connecting" events cancel the connection
                // instead of showing the connecting page; nothing here clears the flag.
                if (this.bluetoothEnabled)
                {
                    this.presenter.cancelConnect();
                }
                else
                {
                    this.handler.sendEmptyMessage(MSG_CONNECTING);
                }
                break;
            case "getDeviceListSuccess":
                this.handler.sendEmptyMessage(MSG_SHOW_PERSONAL_INFO);
                break;
            case "connectFailed":
                // 已连接成功不再更改交互开始连接页面状态
                if (this.state != STATE_CONNECT_SUCCESS)
                {
                    if (this.personalInfoDialog != null && this.personalInfoDialog.dialog != null
                            && this.personalInfoDialog.dialog.isShowing())
                    {
                        this.personalInfoDialog.dialog.dismiss();
                    }
                    this.handler.sendEmptyMessage(MSG_CONNECT_FAILED);
                }
                break;
            case "bluetoothEnable":
                LogUtil.info(TAG_CONNECT_ACTIVITY, "Bluetooth is enable");
                // Only records the flag; no page changes.
                this.bluetoothEnabled = true;
                break;
            case "bluetoothDisable":
                this.handler.sendEmptyMessage(MSG_BLUETOOTH_DISABLE);
                break;
            case "needRescan":
                this.handler.sendEmptyMessage(MSG_NEED_RESCAN);
                break;
            default:
                LogUtil.warn(TAG_CONNECT_ACTIVITY, "NO corresponding states");
                break;
        }
    }

    /**
     * 响应交互连接界面变化
     *
     * @param connectState 连接的状态
     */
    @Override
    public void onConnectResult(String connectState)
    {
        // Any value other than "connectFailed", including null, is treated as success. Example:
        // "x" → MSG_CONNECT_SUCCESS. Nothing is posted while the handler is null.
        if (this.handler != null)
        {
            int handlerState = MSG_CONNECT_SUCCESS;
            if ("connectFailed".equals(connectState))
            {
                handlerState = MSG_CONNECT_FAILED;
            }
            this.handler.sendEmptyMessage(handlerState);
        }
    }

    /**
     * onClickConnectSuccess
     *
     * @param connectActivity ConnectActivity
     */
    public static void onConnectSuccess(ConnectActivity connectActivity)
    {
        // Static helper called by ConnectHandler with the activity from its weak reference.
        connectActivity.initConSuccessView();
    }

    /**
     * onClickConnectFailed
     *
     * @param connectActivity ConnectActivity
     */
    public static void onConnectFailed(ConnectActivity connectActivity)
    {
        // Shared by the failed, Bluetooth-disabled and rescan messages.
        connectActivity.initConFailedView();
    }

    /**
     * showPersonalInfoDialog
     *
     * @param connectActivity ConnectActivity
     */
    public static void showPersonalInfoDialog(ConnectActivity connectActivity)
    {
        LogUtil.info(TAG_CONNECT_ACTIVITY, "Enter showPersonalInfoDialog: ");
        // A new dialog is built on each call and replaces the stored one, which the
        // "connectFailed" branch dismisses if showing.
        PersonalInfoDialog infoDialog =
                new PersonalInfoDialog(connectActivity, connectActivity, connectActivity.personalInfo, connectActivity.unitedDevice,
                        connectActivity.connectContainer);
        connectActivity.personalInfoDialog = infoDialog;
        LogUtil.info("PersonalInfoDialog", "enter showPersonalInfoDialog");
        // The dialog is shown only when it has a device, a parent view and a built Dialog;
        // otherwise the missing part is logged and nothing is shown.
        if (infoDialog.unitedDevice == null)
        {
            LogUtil.error("PersonalInfoDialog", "unitedDevice is empty");
        }
        else if (infoDialog.parentView == null)
        {
            LogUtil.error("PersonalInfoDialog", "parentView is empty");
        }
        else
        {
            Dialog dialog = infoDialog.dialog;
            if (dialog != null)
            {
                dialog.show();
            }
        }
    }

    /**
     * 连接Handler
     */
    public static class ConnectHandler extends Handler
    {
        /**
         * A weak reference lets a finished activity be collected while messages are still queued;
         * handleMessage then drops them.
         */
        public WeakReference<ConnectActivity> activityRef;

        public ConnectHandler(ConnectActivity activity)
        {
            this.activityRef = new WeakReference<ConnectActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            ConnectActivity activity = activityRef.get();
            if (activity == null)
            {
                LogUtil.error(TAG_CONNECT_ACTIVITY, "WeakReference ConnectActivity is null.");
                return;
            }
            super.handleMessage(msg);
            switch (msg.what)
            {
                // Skips re-inflating when the connecting page is already shown, so repeated
                // "connecting" events do not rebuild it.
                case MSG_CONNECTING: // 连接中界面
                    if (activity.state != STATE_CONNECTING)
                    {
                        activity.initConnectingView();
                    }
                    break;
                case MSG_SHOW_PERSONAL_INFO: // 弹出输入用户信息dialog
                    showPersonalInfoDialog(activity);
                    break;
                // The success page is drawn first, and then the manager is notified with "finish".
                case MSG_CONNECT_SUCCESS: // 连接成功
                    onConnectSuccess(activity);
                    if (activity.stateManager != null)
                    {
                        activity.stateManager.notifyAction("finish");
                    }
                    break;
                // The presenter's connection is cancelled only when both the manager and the
                // presenter exist; the failed page is drawn in either case.
                case MSG_CONNECT_FAILED: // 连接失败页面
                    if (activity.stateManager != null)
                    {
                        if (activity.presenter != null)
                        {
                            activity.presenter.cancelConnect();
                        }
                    }
                    onConnectFailed(activity);
                    break;
                case MSG_BLUETOOTH_DISABLE: // disable蓝牙
                    onConnectFailed(activity);
                    break;
                // The first rescan request shows the failed page; a second one, arriving while
                // that page is shown, finishes the activity and notifies the manager with
                // "rescan".
                case MSG_NEED_RESCAN: // 权限被拒绝，点击重新扫描回到扫描页
                    if (activity.state == STATE_CONNECT_FAILED)
                    {
                        activity.finish();
                        if (activity.stateManager != null)
                        {
                            activity.stateManager.notifyAction("rescan");
                        }
                        break;
                    }
                    onConnectFailed(activity);
                    break;
                default:
                    LogUtil.warn(TAG_CONNECT_ACTIVITY, "No need to change view");
                    break;
            }
        }
    }
}
