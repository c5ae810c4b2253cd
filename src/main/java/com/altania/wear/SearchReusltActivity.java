/*
 * Runs a Bluetooth device search screen. It asks the wear service, reached through
 * WearServiceManager's binder, to scan, receives found devices through DialogCallback, and
 * switches between the searching, result-list and failure layouts. Scan events, item clicks and
 * Bluetooth state broadcasts are funnelled into MyHandler on the main looper as message codes 0–3,
 * and the handler calls the matching handleMsg method. The stopSearch flag is shared by the
 * callback, the receiver, item clicks and lifecycle methods, so results are dropped once a device
 * is picked or the screen is leaving. Picking a list entry stops the scan and opens PairActivity.
 */
package com.altania.wear;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.altania.tdbtsdk.btdatatype.datatype.BluetoothDeviceNode;
import com.altania.tdcommonmodel.utils.ThreadPoolUtils;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceDialogMessage;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.IBluetoothDialogAidlCallback;
import com.altania.tdservicesmgr.manager.WearServiceManager;
import com.altania.wear.adapter.DeviListAdapter;
import com.altania.wear.myinterface.OpenBluetoothCallBack;
import com.altania.wear.utils.DialogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Implements OpenBluetoothCallBack so that the Bluetooth prompt shown by DialogUtil can call back
 * into openBluetooth or negationBluetooth.
 */
public class SearchReusltActivity extends BaseActivity implements OpenBluetoothCallBack {

    /**
     * 搜索进度条布局
     */
    public LinearLayout searchBeginLayout;
    /**
     * 搜索失败布局
     */
    public LinearLayout searchFailedLayout;
    /**
     * 搜索成功布局
     */
    public LinearLayout searchSuccessLayout;
    /**
     * 进度条
     */
    public RelativeLayout progressBar;
    /**
     * 设备列表
     */
    public MyListView resultListView;
    /**
     * 重新搜索布局
     */
    public RelativeLayout reSearchButton;
    /**
     * 没有找到我的设备单击按钮
     */
    public Button noFoundMyDeviceButton;
    /**
     * 滚动布局
     */
    public ScrollView scrollView;
    /**
     * 设备列表适配器
     */
    public DeviListAdapter deviListAdapter;
    /**
     * 是否停止搜索
     */
    public boolean stopSearch = false;
    /**
     * 蓝牙适配器
     */
    public BluetoothAdapter bluetoothAdapter;
    /**
     * 回调接口
     */
    public DialogCallback dialogCallback = new DialogCallback();
    /**
     * 广播
     */
    public BluetoothListenerReceiver receiver;

    /**
     * handler对象
     */
    public Handler handler = new MyHandler(this);

    public final void handleMsgSearchFinished() {
        // 搜索完成 隐藏进度条 根据是否找到设备发送成功或失败消息
        progressBar.setVisibility(View.GONE);
        // A null or empty device list posts code 0 (failure layout); anything else posts code 1.
        // For example, after one batch of three devices this posts 1.
        if (deviListAdapter.getDevice() == null || deviListAdapter.getDevice().size() == 0) {
            handler.sendEmptyMessage(0);
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Handles code 3, which is posted after each batch from onSetList. The scroll view is shown
     * while the re-search and not-found buttons stay hidden, so a restart can't be triggered
     * mid-scan; the progress layout stays until code 2 arrives.
     */
    public final void handleMsgUpdateSearch() {
        deviListAdapter.notifyDataSetChanged();

        reSearchButton.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        noFoundMyDeviceButton.setVisibility(View.GONE);
    }

    /**
     * Reached through code 1 from handleMsgSearchFinished; the list is refreshed before it is made
     * visible.
     */
    public final void handleMsgSearchSuccess() {
        // 搜索成功 隐藏搜索中和失败布局 显示设备列表、重新搜索和没有找到设备按钮
        deviListAdapter.notifyDataSetChanged();

        searchBeginLayout.setVisibility(View.GONE);
        searchFailedLayout.setVisibility(View.GONE);
        searchSuccessLayout.setVisibility(View.VISIBLE);
        reSearchButton.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);

        noFoundMyDeviceButton.setVisibility(View.VISIBLE);
    }

    /**
     * Reached through code 0 when the finished search left the adapter empty; the not-found
     * button's visibility is not changed here.
     */
    public final void handleMsgSearchFailed() {
        // 搜索失败 隐藏搜索中布局和设备列表 显示搜索失败布局和重新搜索
        deviListAdapter.notifyDataSetChanged();

        searchBeginLayout.setVisibility(View.GONE);

        searchFailedLayout.setVisibility(View.VISIBLE);
        searchSuccessLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        reSearchButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tdwear_search_layout);

        // initView assigns the views, deviListAdapter and bluetoothAdapter that beginScanInit
        // reads, so it has to run before the first scan starts.
        initView();

        // If the binder is absent on entry, initWearService is called to obtain it; every later
        // service call still re-checks the binder for null before using it.
        if (null==WearServiceManager.getWearServiceBinder())
        {
            TdLogUtil.i("Aar-WearUI-SearchReusltActivity","wear service binder is null");
            initWearService();
        }
        //注册广播
        registBluetoothReceiver();
        //注册回调接口
        registerCallback();
        //开始扫描
        beginScanInit();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // 初始化标题栏
        initToolBar();

        // 搜索进度条布局
        searchBeginLayout = (LinearLayout) findViewById(R.id.search_begin_layout);
        // 搜索失败布局
        searchFailedLayout = (LinearLayout) findViewById(R.id.search_failed_layout);
        // 搜索成功布局
        searchSuccessLayout = (LinearLayout) findViewById(R.id.search_success_layout);
        progressBar = (RelativeLayout) findViewById(R.id.progress);
        resultListView = (MyListView) findViewById(R.id.result_list);
        reSearchButton = (RelativeLayout) findViewById(R.id.research_button);
        noFoundMyDeviceButton = (Button) findViewById(R.id.no_found_mydevice);

        scrollView = (ScrollView) findViewById(R.id.search_scroll);
        // The adapter holds the found nodes; handleMsgSearchFinished reads its size to choose
        // between success and failure.
        deviListAdapter = new DeviListAdapter(this);
        resultListView.setAdapter(deviListAdapter);
        // getDefaultAdapter returns null on hardware without Bluetooth; beginScanInit then
        // finishes the activity.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        reSearchButton.setOnClickListener(new View.OnClickListener() {
             // 回到初始状态进行搜索
            @Override
            public void onClick(View view) {
                TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "restart search button click");
                // A tap that isFastDoubleClick reports as a repeat for this view id is ignored.
                if (isFastDoubleClick(R.id.research_button)) {
                    TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "reSearchButton click repeat");
                    return;
                }
                // Resets the layouts, clears the list, cancels any running scan and then starts a
                // new one.
                beginScanInit();
            }
        });

        noFoundMyDeviceButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
                TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "no Found My DeviceButton click");
                if (isFastDoubleClick(R.id.no_found_mydevice)) {
                    TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "no found device button click repeat");
                    return;
                }
                DialogUtil.showAlterDialog(SearchReusltActivity.this);
			}
		});

        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            /**
             * 点击之后跳转到设备配对页面
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,
                                    long id) {

                // With Bluetooth off, the tap only shows a toast and no work is queued.
                if (!bluetoothAdapter.isEnabled()) {
                    Toast.makeText(SearchReusltActivity.this,
                            (getResources().getString(R.string.retry_open_bluetooth)), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The node is read on the UI thread at click time, and the background task keeps
                // this reference even if the list is cleared afterwards.
                final BluetoothDeviceNode locCurDevInfo = deviListAdapter.getDevice(position);
                ThreadPoolUtils.execute(new Runnable() {

                    @Override
                    public void run() {
                        if (locCurDevInfo != null) {
                            // stopSearch is set before cancelling, so any onSetList or
                            // onScanFinished that arrives later is ignored. Code 2 is then posted
                            // directly, so the finished layout is still chosen once.
                            stopSearch = true;
                            cancelScan();
                            if (handler != null) {
                                handler.sendEmptyMessage(2);
                            }
                            TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "onItemClick position=" + position);
                            if (null != locCurDevInfo.getBtDevice()) {
                                String mDeviceId = locCurDevInfo.getBtDevice().getName();
                                String mDeviceIdentify = locCurDevInfo.getBtDevice().getAddress();
                                TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "mDeviceName=" + mDeviceId);

                                // A device with an empty address is skipped silently: no message
                                // is sent and PairActivity is not opened.
                                if (TextUtils.isEmpty(mDeviceIdentify)) {
                                    return;
                                }
                                // Sends method 10038 with the chosen name and address to the wear
                                // service, with no callback.
                                DeviceDialogMessage msg = new DeviceDialogMessage();
                                msg.setMethod(10038);
                                msg.setDeviceName(mDeviceId);
                                msg.setmDeviceIdentify(mDeviceIdentify);
                                try {
                                    // The binder may still be missing on this pool thread.
                                    // initWearService is tried once, and the message is sent only
                                    // if a binder then exists; PairActivity is opened either way.
                                    if (null==WearServiceManager.getWearServiceBinder()) {
                                        TdLogUtil.i("Aar-WearUI-SearchReusltActivity","wear service binder is null,so return");
                                        initWearService();
                                    }
                                    if (WearServiceManager.getWearServiceBinder() != null) {
                                        WearServiceManager.getWearServiceBinder().dialogMessage(msg, null);
                                    }
                                } catch (RemoteException e) {
                                    TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "RemoteException: " + e.getMessage());
                                }

                                // PairActivity receives the list position, name and address under
                                // the extras SELECT_ID, deviceName and deviceIdentify.
                                Intent intent = new Intent(SearchReusltActivity.this, PairActivity.class);
                                intent.putExtra("SELECT_ID", position);
                                intent.putExtra("deviceName", mDeviceId);
                                intent.putExtra("deviceIdentify", mDeviceIdentify);
                                startActivity(intent);
                            }
                        }
                    }
                });
            }

        });
    }

    /**
     * 上报设备扫描结果
     */
    public class DialogCallback extends IBluetoothDialogAidlCallback.Stub {
        @Override
        public void onSetList(final List<BluetoothDeviceNode> deviceList, final boolean isInsertFlag, final int location) {
            // isInsertFlag and location are only logged. Each non-null, non-empty batch is
            // appended to the adapter on the UI thread.
            TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "isInsertFlag:" + isInsertFlag + " location:" + location);
            if (null != deviceList) {
                if (0 != deviceList.size()) {
                    TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "deviceList.size()=" + deviceList.size());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "handler update");
                            // stopSearch is checked inside the posted runnable, not before
                            // posting, so a batch that was queued just before a device was picked
                            // is still dropped.
                            if(!stopSearch)
                            {
                                deviListAdapter.addDevice(deviceList);
                                handler.sendEmptyMessage(3);
                            }
                        }
                    });
                }
            }
            return;
        }

        @Override
        public void onScanFinished() {
            TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "handler finish");
            // Skipped once stopSearch is set, because item clicks and the Bluetooth-off path post
            // code 2 themselves.
            if(!stopSearch)
            {
                handler.sendEmptyMessage(2);
            }
            return;
        }

        @Override
        public void onSetNameFilter(List nameFilter) {
            // Only logs the filter list received from the service.
            TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "onSetNameFilter: " + nameFilter.toString());
        }
    }

    /**
     * 注册回调接口
     */
    public final void registerCallback() {
        TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "registerCallback method ");
        if (null==WearServiceManager.getWearServiceBinder())
        {
            TdLogUtil.i("Aar-WearUI-SearchReusltActivity","wear service binder is null");
            initWearService();
        }
        // Method 10033 is the only message in this class that carries dialogCallback, so onSetList
        // and onScanFinished depend on this call. If the binder stays null, the screen receives no
        // results.
        DeviceDialogMessage msg = new DeviceDialogMessage();
        msg.setMethod(10033);
        try {
            if(WearServiceManager.getWearServiceBinder()!=null)
            {
                WearServiceManager.getWearServiceBinder().dialogMessage(msg, dialogCallback);
            }
        } catch (RemoteException e) {
            TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "RemoteException: " + e.getMessage());
        }
        return;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed; onDestroy later sends cancelScan and unregisterCallback
        // again.
        releaseRes();
        TdLogUtil.i("Aar-WearUI-SearchReusltActivity", " onBackPressed() .. ");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button is handled like back: scanning stops and the callback is
        // unregistered before the default handling runs.
        if (null != item && item.getItemId() == android.R.id.home) {
            releaseRes();
            TdLogUtil.i("Aar-WearUI-SearchReusltActivity", " onBack() .. ");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 返回键释放资源
     */
    public final void releaseRes() {
        // stopSearch is set before cancelScan so callbacks arriving during teardown leave the list
        // untouched.
        stopSearch=true;
        cancelScan();
        unregisterCallback();
    }

    /**
     * 注销回调接口
     */
    public final void unregisterCallback() {
        TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "unregisterCallback method . ");
        DeviceDialogMessage msg = new DeviceDialogMessage();
        // Method 10034 is sent with a null callback. This method does not call initWearService, so
        // a missing binder simply skips the call.
        msg.setMethod(10034);
        try {
            if(WearServiceManager.getWearServiceBinder()!=null)
            {
                WearServiceManager.getWearServiceBinder().dialogMessage(msg, null);
            }
        } catch (RemoteException e) {
            TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "RemoteException: " + e.getMessage());
        }
    }
    //蓝牙广播接受器
    public class BluetoothListenerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // registBluetoothReceiver registers only ACTION_STATE_CHANGED; any other action falls
            // to default.
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // EXTRA_STATE defaults to 0 when absent, which matches neither STATE_ON nor
                    // STATE_OFF and is ignored.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        // When Bluetooth comes on, for example after the prompt from
                        // beginScanInit, the prompt is closed, stopSearch is cleared so results
                        // are accepted again, and a fresh search starts.
                        case BluetoothAdapter.STATE_ON:
                            // 蓝牙已经打开
                            DialogUtil.closeBluetoothDialog();
                            stopSearch=false;
                            beginScanInit();

                            TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "onReceive bluetooth open");

                            break;
                        case BluetoothAdapter.STATE_OFF:
                            // 蓝牙已经关闭
                            TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "onReceive bluetooth closed");
                            // The guard makes this run once per search, so a second STATE_OFF, or
                            // one after a device was picked, does nothing. Code 2 then shows the
                            // failure or success layout based on what was found so far.
                            if(!stopSearch)
                            {
                                stopSearch=true;
                                cancelScan();
                                TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "bluetooth is close so send handler finish");
                                handler.sendEmptyMessage(2);
                            }

                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;

            }
        }
    }
    /**
     * 注册蓝牙状态广播
     */
    public final void registBluetoothReceiver() {

        receiver = new BluetoothListenerReceiver();

        IntentFilter filter = new IntentFilter();

        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        // Registered in onCreate and unregistered in onDestroy, which sets receiver to null so the
        // unregister happens only once.
        this.registerReceiver(receiver, filter);

    }
    /**
     * 开始搜索
     */
    public void scan() {
        // Method 10004 is sent on a pool thread, so initWearService and the binder call stay off
        // the UI thread. beginScanInit returns before the request is actually sent.
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "scan method excute");
                DeviceDialogMessage msg = new DeviceDialogMessage();
                msg.setMethod(10004);
                try {
                    if (null==WearServiceManager.getWearServiceBinder()) {
                        TdLogUtil.i("Aar-WearUI-SearchReusltActivity","wear service binder is null");
                        initWearService();
                    }
                    if(WearServiceManager.getWearServiceBinder()!=null)
                    {
                        WearServiceManager.getWearServiceBinder().dialogMessage(msg, null);
                    }
                } catch (RemoteException e) {
                    TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "RemoteException: " + e.getMessage());
                }
            }
        });
    }

    /**
     * 取消搜索
     */
    public void cancelScan() {
        // Runs on the caller's thread: the UI thread for beginScanInit and lifecycle calls, a pool
        // thread for item clicks. Method 10003 is sent with no callback.
        TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "cancelScan method excute");
        DeviceDialogMessage msg = new DeviceDialogMessage();
        msg.setMethod(10003);
        try {
            if (null==WearServiceManager.getWearServiceBinder()) {
                TdLogUtil.i("Aar-WearUI-SearchReusltActivity","wear service binder is null");
                initWearService();
            }
            if(WearServiceManager.getWearServiceBinder()!=null)
            {
                WearServiceManager.getWearServiceBinder().dialogMessage(msg, null);
            }
        } catch (RemoteException e) {
            TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "RemoteException: " + e.getMessage());
        }
    }

    public final void beginScanInit() {
        // Puts the screen into its searching state and clears the results before any service call,
        // so a retry never shows stale devices. It is called from onCreate, the re-search button
        // and the STATE_ON broadcast.
        TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "beginScanInit method excute");
        // Without Bluetooth hardware the activity closes instead of searching.
        if(bluetoothAdapter==null)
        {
            finish();
            return;
        }
        searchBeginLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        searchFailedLayout.setVisibility(View.GONE);
        searchSuccessLayout.setVisibility(View.GONE);
        deviListAdapter.clear();
        reSearchButton.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);

        //初始化重试时取消搜索
        cancelScan();

        //判断蓝牙是否开启，未开启时弹框提示打开蓝牙
        if(!bluetoothAdapter.isEnabled())
        {
            // With Bluetooth off, the progress views are hidden again and a prompt is shown with
            // this activity as its callback. The search then restarts from the STATE_ON broadcast,
            // not from here.
            searchBeginLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            DialogUtil.showBluetoothDialog(SearchReusltActivity.this,this);
            TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "buletooth is not open");
            return;
        }

        //扫描
        scan();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables result handling, for example when coming back from PairActivity after an item
        // click set stopSearch. It does not restart the scan.
        stopSearch=false;
        TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "onResume method ");

    }
    @Override
    public void onStop() {
        super.onStop();
        TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "onStop method");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "onDestory method");
        // Also runs after releaseRes, so cancel and unregister can be sent twice when leaving
        // through back.
        cancelScan();
        unregisterCallback();
        if (null != receiver) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }
    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        // Request code 1 is the enable request sent by openBluetooth, and result code 0 is
        // Activity.RESULT_CANCELED, so declining closes the screen. On approval, the STATE_ON
        // broadcast restarts the search.
        if (requestCode == 1 && resultCode == 0) {
            SearchReusltActivity.this.finish();
            return;
        }
        TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "onActivityResult excute");
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 蓝牙弹框打开蓝牙
     */
    @Override
    public void openBluetooth() {
        // Uses the system enable-Bluetooth request with request code 1, which onActivityResult
        // matches.
        Intent enableBtIntent = new Intent( BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, 1);
    }
    /**
     * 蓝牙弹框取消
     */
    @Override
    public void negationBluetooth() {
        // Declining the prompt closes the screen, because searching requires Bluetooth.
        SearchReusltActivity.this.finish();
    }
    /**
     * Static and holding a WeakReference, so queued messages don't keep the activity reachable. It
     * is bound to the main looper, so each handleMsg method runs on the UI thread whichever thread
     * sent the message.
     */
    public static class MyHandler extends Handler {
        public final WeakReference mActivity;

        public MyHandler(SearchReusltActivity activity) {
            super(Looper.getMainLooper());
            mActivity = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TdLogUtil.i("Aar-WearUI-SearchReusltActivity", "handler msg.what=" + msg.what);
            // Messages that arrive after the activity has been collected are dropped.
            if (mActivity.get() == null) {
                return;
            }
            // Codes: 0 shows the failure layout, 1 the success layout, 2 finishes the search and
            // picks 0 or 1, and 3 refreshes the list incrementally.
            switch (msg.what) {

                case 0:
                    ((SearchReusltActivity)mActivity.get()).handleMsgSearchFailed();
                    break;
                case 1:
                    ((SearchReusltActivity) mActivity.get()).handleMsgSearchSuccess();
                    break;
                case 2:
                    ((SearchReusltActivity)mActivity.get()).handleMsgSearchFinished();
                    break;

                case 3:
                    ((SearchReusltActivity)mActivity.get()).handleMsgUpdateSearch();
                    break;
                default:
                    break;
            }
        }
    }

}
