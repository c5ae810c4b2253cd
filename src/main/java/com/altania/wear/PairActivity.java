/*
 * Drives a single device-pairing screen: onCreate reads the target device from the launch intent,
 * builds the view, registers a receiver for connection-state broadcasts, asks the wear service to
 * connect, and starts a one-second dot animation. Outcomes go through the main-thread handler: the
 * receiver posts success or failure, and a 60-second timeout posts failure. Each outcome swaps the
 * visible layouts, cancels the pending dot and timeout messages and unregisters the receiver. The
 * success and retry buttons then open other screens, while the back key is swallowed so the user
 * cannot leave mid-pairing.
 */
package com.altania.wear;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.altania.tdcommonmodel.constants.LocalBroadcast;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceDialogMessage;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.manager.WearServiceManager;

import java.lang.ref.WeakReference;

public class PairActivity extends BaseActivity {

    private static final String TAG = "WearUI-PairActivity";

    /**
     * These are the what values dispatched by MyHandler's switch; PAIR_UPDATE_MSG only logs when
     * received.
     */
    private static final int CONNECT_FAILED_MSG = 0;

    private static final int CONNECT_SUCCESS_MSG = 1;

    private static final int PAIR_UPDATE_MSG = 3;

    // 连接过程中小点状态更新消息
    private static final int POINT_UPDATE_MSG = 4;

    // 绑定超时消息
    private static final int TIME_OUT_MSG = 5;

    // 绑定设备名称
    public String mDeviceName = null;

    // 绑定设备唯一标示
    public String mDeviceIdentify = null;

    // 配对中文字提示
    public TextView pairTitleTextView;

    // 配对中摘要提示
    public TextView pairTitleSummayTextView;

    // 配对中container
    public RelativeLayout pairedGoingLayout;

    // 配对中
    public LinearLayout pairedGoingContainer;

    // 配对失败Layout
    public RelativeLayout pairedFailedLayout;

    public RelativeLayout pairedSuccessLayout;

    // 配对中进度层
    public LinearLayout pairedGoingProgressLay;

    // 配对失败重试按钮布局
    public LinearLayout pairedFailedReButtonLay;

    public LinearLayout pairedSuccessButtonLay;

    public RelativeLayout failedReButton;

    public RelativeLayout successButton;

    // 配对中标题布局
    public LinearLayout pairedGoingTitleLayout;

    // 配对失败标题布局
    public LinearLayout pairedFailedTitleLayout;

    // 配对成功标题布局
    public LinearLayout pairedSuccessTitleLayout;

    /**
     * Read from the int extra SELECT_ID, defaulting to 0, and passed on to the wear service in
     * connect().
     */
    public long select_id;

    // 小圆点数组
    public ImageView[] imageViews = new ImageView[5];

    /**
     * Bound to the main looper, so messages posted by the receiver and the timeout run their view
     * changes on the UI thread.
     */
    public Handler handler = new MyHandler(this);

    /**
     * Holds the activity only weakly, so queued delayed messages (up to 60 seconds for the
     * timeout) do not keep a finished activity reachable.
     */
    public static class MyHandler extends Handler {

        public final WeakReference mActivity;

        public MyHandler(PairActivity activity) {
            super(Looper.getMainLooper());
            this.mActivity = new WeakReference(activity);
        }

        public void handleMessage(Message msg) {
            TdLogUtil.i(TAG, "handler msg.what=" + msg.what);
            // Messages arriving after the activity has been collected are dropped here.
            if (this.mActivity.get() == null) {
                return;
            }
            switch (msg.what) {
                case CONNECT_FAILED_MSG:
                    ((PairActivity) this.mActivity.get()).handlePairFailedMsg();
                    return;
                case CONNECT_SUCCESS_MSG:
                    ((PairActivity) this.mActivity.get()).handlePairSuccessMsg();
                    return;
                case PAIR_UPDATE_MSG:
                    TdLogUtil.d("WearUI-PairActivity", "handle Msg PAIR_UPDATE not impl ");
                    return;
                case POINT_UPDATE_MSG:
                    ((PairActivity) this.mActivity.get()).handlePointUpdateMsg();
                    return;
                case TIME_OUT_MSG:
                    ((PairActivity) this.mActivity.get()).handleConnectTimeOutMsg();
                    return;
            }
        }
    }

    /**
     * Index of the red dot, cycling 0 to 4; it starts at 0 to match initView, which paints dot 0
     * red.
     */
    public int pointIndex = 0;

    /**
     * 小点设置属性更新
     */
    public final void handlePointUpdateMsg() {
        // Advance with wraparound: from 4 the increment gives 5, which resets to 0, so dot 0
        // lights again.
        pointIndex++;
        if (pointIndex == 5) {
            pointIndex = 0;
        }
        // Repaints every dot so exactly one is red; for example, pointIndex 2 gives grey, grey,
        // red, grey, grey.
        for (int i = 0; i < imageViews.length; i++) {
            if (i != pointIndex) {
                imageViews[i].setBackgroundResource(R.drawable.circle_shape);
            }
            else {
                imageViews[i].setBackgroundResource(R.drawable.red_circle_shape);
            }
        }
        // Reschedules itself, so the animation keeps ticking once a second until success, failure
        // or onDestroy removes the pending message.
        handler.sendEmptyMessageDelayed(POINT_UPDATE_MSG, 1000L);
    }

    /**
     * 配对成功处理
     */
    public final void handlePairSuccessMsg() {
        TdLogUtil.d(TAG, "handlePairSuccessMsg ");
        // 8 is View.GONE; the in-progress and failure views are hidden and the success views
        // shown.
        pairedGoingLayout.setVisibility(8);
        pairedGoingProgressLay.setVisibility(8);
        pairedGoingTitleLayout.setVisibility(8);
        pairedFailedReButtonLay.setVisibility(8);
        failedReButton.setVisibility(8);
        pairedFailedLayout.setVisibility(8);
        pairedFailedTitleLayout.setVisibility(8);
        pairedSuccessButtonLay.setVisibility(View.VISIBLE);
        pairedSuccessLayout.setVisibility(View.VISIBLE);
        successButton.setVisibility(View.VISIBLE);
        pairedSuccessTitleLayout.setVisibility(View.VISIBLE);
        // Stopping the dot loop and the pending timeout here keeps a later timeout from flipping a
        // successful screen to failure.
        handler.removeMessages(POINT_UPDATE_MSG);
        handler.removeMessages(TIME_OUT_MSG);
        // Once an outcome is shown, further connection broadcasts are no longer received; the
        // field is cleared so onDestroy does not unregister again.
        destoryReceiver();
    }

    /**
     * 配对失败处理
     */
    public final void handlePairFailedMsg() {
        TdLogUtil.d(TAG, "handlePairFailedMsg ");
        // Mirror of the success handler, showing the failure views with the retry button instead.
        pairedGoingLayout.setVisibility(8);
        pairedGoingProgressLay.setVisibility(8);
        pairedGoingTitleLayout.setVisibility(8);
        pairedFailedReButtonLay.setVisibility(View.VISIBLE);
        failedReButton.setVisibility(View.VISIBLE);
        pairedFailedLayout.setVisibility(View.VISIBLE);
        pairedFailedTitleLayout.setVisibility(View.VISIBLE);
        pairedSuccessButtonLay.setVisibility(8);
        pairedSuccessLayout.setVisibility(8);
        successButton.setVisibility(8);
        pairedSuccessTitleLayout.setVisibility(8);
        // Also reached from the timeout path, where TIME_OUT_MSG has already fired, so removing it
        // has no effect there.
        handler.removeMessages(POINT_UPDATE_MSG);
        handler.removeMessages(TIME_OUT_MSG);
        destoryReceiver();
    }

    public BluetoothStateChangeReceiver receiver;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // Starts the wear service when its binder is not yet available; connect() checks the
        // binder again before using it.
        if (WearServiceManager.getWearServiceBinder() == null) {
            TdLogUtil.i(TAG, "wear service binder is null");
            initWearService();
        }
        Intent intent = getIntent();
        if (intent != null) {
            this.select_id = intent.getIntExtra("SELECT_ID", 0);
            this.mDeviceName = intent.getStringExtra("deviceName");
            this.mDeviceIdentify = intent.getStringExtra("deviceIdentify");
            TdLogUtil.i(TAG, "mDeviceName:" + this.mDeviceName);
            // The identify is required, because the receiver matches broadcasts against it;
            // without it the screen finishes before any view or receiver is set up.
            if (TextUtils.isEmpty(this.mDeviceIdentify)) {
                TdLogUtil.i(TAG, "mDeviceIdentify is null so return");
                finish();
                return;
            }
            setContentView(R.layout.tdwear_pair_layout);
            initView();
            registBluetoothReceiver();
            // The receiver is registered before connect() so an early state broadcast is not
            // missed, and the views exist before any handler message touches them.
            connect();
            // The first dot tick comes one second after start.
            handler.sendEmptyMessageDelayed(POINT_UPDATE_MSG, 1000L);
            return;
        }
        TdLogUtil.i(TAG, "intent is null so finish");
        finish();
    }

    /**
     * 注册蓝牙广播
     */
    private void registBluetoothReceiver() {
        this.receiver = new BluetoothStateChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.altania.bone.action.CONNECTION_STATE_CHANGED");
        // From API 33, receivers registered at runtime must declare an export flag; the permission
        // argument limits which senders can deliver the broadcast.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.receiver, filter, LocalBroadcast.PERMISSION_LOCAL_BROADCAST, null, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(this.receiver, filter, LocalBroadcast.PERMISSION_LOCAL_BROADCAST, null);
        }
    }

    /**
     * 初始化视图
     */
    public void initView() {
        initToolBar();
        disableToolBarBack();

        pairedGoingLayout = findViewById(R.id.paired_ongoing);
        pairedGoingContainer = findViewById(R.id.paired_ongoing_container);

        pairedFailedLayout = findViewById(R.id.paired_failed);
        pairedSuccessLayout = findViewById(R.id.paired_success);

        pairedGoingProgressLay = findViewById(R.id.paired_ongoning_progress);
        pairedFailedReButtonLay = findViewById(R.id.paired_failed_rebutton_layout);
        pairedSuccessButtonLay = findViewById(R.id.paired_success_button_layout);

        failedReButton = findViewById(R.id.paired_failed_rebutton);
        successButton = findViewById(R.id.paired_success_button);

        pairedGoingTitleLayout = findViewById(R.id.paired_ongoing_title);
        pairedFailedTitleLayout = findViewById(R.id.paired_failed_title);
        pairedSuccessTitleLayout = findViewById(R.id.paired_success_title);
        pairTitleTextView = findViewById(R.id.paired_title);
        pairTitleSummayTextView = findViewById(R.id.paired_title_summay);

        // Builds the five dots in the ongoing container, each 20 by 20 pixels with horizontal
        // padding; dot 0 starts red to agree with pointIndex 0.
        for (int i = 0; i < this.imageViews.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(20, 20));
            imageView.setPadding(17, 0, 17, 0);
            this.imageViews[i] = imageView;
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.red_circle_shape);
            }
            else {
                imageView.setBackgroundResource(R.drawable.circle_shape);
            }
            pairedGoingContainer.addView(imageView);
        }
        failedReButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TdLogUtil.i("WearUI-PairActivity", "failed ReButton click");
                // isFastDoubleClick debounces taps per view id; a repeated tap only logs.
                if (!PairActivity.this.isFastDoubleClick(R.id.paired_failed_rebutton)) {
                    // Retry returns to the search results screen rather than reconnecting from
                    // here.
                    Intent intent = new Intent(PairActivity.this, SearchReusltActivity.class);
                    PairActivity.this.startActivity(intent);
                    return;
                }
                TdLogUtil.i("WearUI-PairActivity", "failedButton click repeat");
            }
        });
        successButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TdLogUtil.i("WearUI-PairActivity", "successButton button click");
                if (!PairActivity.this.isFastDoubleClick(R.id.paired_success_button)) {
                    Intent intent = new Intent(PairActivity.this, MainActivity.class);
                    PairActivity.this.startActivity(intent);
                    return;
                }
                TdLogUtil.i("WearUI-PairActivity", "successButton click repeat");
            }
        });
    }

    public void onResume() {
        super.onResume();
    }

    public void connect() {
        TdLogUtil.i("WearUI-PairActivity", "connect method excute");
        // Arms the 60-second timeout before sending the request, so failure is reported even if
        // the service call throws or the binder stays null.
        handler.sendEmptyMessageDelayed(TIME_OUT_MSG, 60000);
        DeviceDialogMessage message2 = new DeviceDialogMessage();
        // Method code 10027 is sent to the wear service together with the device name, identify
        // and select id, with null as the second argument of dialogMessage.
        message2.setMethod(10027);
        message2.setDeviceName(this.mDeviceName);
        message2.setmDeviceIdentify(this.mDeviceIdentify);
        message2.setSelectId(this.select_id);
        try {
            if (WearServiceManager.getWearServiceBinder() == null) {
                TdLogUtil.i("WearUI-PairActivity", "wear service binder is null");
                initWearService();
            }
            // Fetched again because initWearService may not yet have produced a binder; if it is
            // still null no request is sent and only the timeout ends the attempt.
            if (WearServiceManager.getWearServiceBinder() != null) {
                WearServiceManager.getWearServiceBinder().dialogMessage(message2, null);
            }
        } catch (RemoteException e) {
            TdLogUtil.i("WearUI-PairActivity", "RemoteException: " + e.getMessage());
        }
    }

    /**
     * 连接超时。
     */
    public final void handleConnectTimeOutMsg() {
        // Reuses the failure path through the handler, then shows a toast with duration 1, which
        // is Toast.LENGTH_LONG.
        handler.sendEmptyMessage(CONNECT_FAILED_MSG);
        if (getResources() != null) {
            Toast.makeText(this, getResources().getString(R.string.connect_time_out), 1).show();
        }
    }

    /**
     * onStop.
     * {@inheritDoc}
     */
    public void onStop() {
        super.onStop();
        TdLogUtil.i("WearUI-PairActivity",  "onStop method excute");
    }

    /**
     * onDestroy.
     * {@inheritDoc}
     */
    public void onDestroy() {
        super.onDestroy();
        TdLogUtil.i("WearUI-PairActivity", "onDestory method excute");
        // Unregisters only when no outcome has already done so through destoryReceiver.
        if (this.receiver != null) {
            unregisterReceiver(this.receiver);
            this.receiver = null;
        }
        // Clears the delayed dot and timeout messages so they do not fire after the activity is
        // destroyed.
        if (this.handler != null) {
            handler.removeMessages(POINT_UPDATE_MSG);
            handler.removeMessages(TIME_OUT_MSG);
        }
    }

    /**
     * dispatchKeyEvent.
     * {@inheritDoc}
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key code 4 is Android's back key; returning true consumes it, so back does nothing on
        // this screen.
        if (event.getKeyCode() == 4) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * An inner class, so it can read mDeviceIdentify and post to the activity's handler.
     */
    public class BluetoothStateChangeReceiver extends BroadcastReceiver {

        /**
         * onReceive.
         * {@inheritDoc}
         */
        public void onReceive(Context context, Intent intent) {
            Object[] objArr = new Object[1];
            String action = intent.getAction();
            objArr[0] = "BluetoothStateChangeReceiver receiver action=" + action;
            TdLogUtil.i(PairActivity.TAG, objArr);
            // Repeats the single action the IntentFilter registers for.
            if ("com.altania.bone.action.CONNECTION_STATE_CHANGED".equals(action)) {
                DeviceInfo deviceInfo = (DeviceInfo) intent.getParcelableExtra("deviceinfo");
                if (deviceInfo != null) {
                    String address = deviceInfo.getDeviceIdentify();
                    // Only broadcasts for the device being paired count; any other device's
                    // broadcasts are ignored.
                    if (PairActivity.this.mDeviceIdentify.equals(address)) {
                        TdLogUtil.i(PairActivity.TAG, "------address is equal-----");
                        int state = deviceInfo.getDeviceConnectState();
                        TdLogUtil.i(PairActivity.TAG, "state:" + state);
                        // Connect state 2 posts success, 1 is only logged as in progress, and any
                        // other value posts failure.
                        if (2 == state) {
                            TdLogUtil.i(PairActivity.TAG, "connect success");
                            handler.sendEmptyMessage(CONNECT_SUCCESS_MSG);
                        }
                        else if (1 == state) {
                            TdLogUtil.i(PairActivity.TAG, "connect ongoing");
                        }
                        else {
                            TdLogUtil.i(PairActivity.TAG, "connect failed");
                            handler.sendEmptyMessage(CONNECT_FAILED_MSG);
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing the field makes a second call a no-op, so both outcome handlers and onDestroy can
     * call it without unregistering twice.
     */
    public final void destoryReceiver(){
        if (this.receiver != null) {
            unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }
}
