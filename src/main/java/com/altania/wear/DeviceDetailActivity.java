/*
 * Lists product models for the "type" extra ("band" or "watch"). When the user taps a row, it
 * registers that model with the wear service. onCreate finishes if there is no intent, then sets
 * up the toolbar and service through the base class helpers before init builds the list. The row
 * listener matches the tapped row's text against string resources and refills the shared
 * mDeviceNameFilterList with that model's name strings. It hands the list to addDevice with
 * BR_DEVICE or BLE_DEVICE and a per-model int, and addDevice forwards all of them to the binder.
 * Text that matches nothing shows an error toast.
 */
package com.altania.wear;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.manager.WearServiceManager;
import com.altania.wear.adapter.ProductTypeAdapter;

import java.util.ArrayList;

/**
 * 添加产品二级详情界面
 */
public class DeviceDetailActivity extends BaseActivity {
    private static final String TAG = "DeviceDetailActivity";

    /**
     * BR_DEVICE and BLE_DEVICE are the two values passed as tdDeviceType. Each model entry picks
     * one of them.
     */
    private static final int BR_DEVICE = 1;

    private static final int BLE_DEVICE = 2;

    public ListView prodouctTypeListView;

    public Intent intent;

    /**
     * A raw list of name strings shared across clicks. Each tap clears it first, so names from an
     * earlier tap are not sent again.
     */
    public ArrayList mDeviceNameFilterList = new ArrayList();

    /**
     * Either "band" or "watch". Any other value, including null, makes init finish.
     */
    public String chooseType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.td_activity_device_detail);

        intent = getIntent();
        // Without an intent there is no "type" to read, so the screen closes before any setup.
        if (intent == null) {
            TdLogUtil.e(TAG, "do not get intent so finish");
            finish();
            return;
        }

        // Runs before init, which sets the title through actionBar and null-checks it there.
        initToolBar();

        // Service setup is tried here and again in addDevice if the binder is still null when a
        // row is tapped.
        if (WearServiceManager.getWearServiceBinder() == null) {
            TdLogUtil.i(TAG, "wear service binder is null");
            initWearService();
        }

        chooseType = intent.getStringExtra("type");

        TdLogUtil.i(TAG, "choose type " + chooseType);

        init();
    }

    public final void init() {
        String[] productType = null;
        prodouctTypeListView = findViewById(R.id.product_type);
        // Calling equals on the literal means a null chooseType falls through to the error branch
        // instead of throwing.
        if ("band".equals(chooseType)) {
            if (actionBar != null) {
                actionBar.setTitle(R.string.td_product_type_band);
            }
            productType = getResources().getStringArray(R.array.td_band);
        } else if ("watch".equals(chooseType)) {
            if (actionBar != null) {
                actionBar.setTitle(R.string.td_product_type_watch);
            }
            productType = getResources().getStringArray(R.array.td_watch);
        } else {
            TdLogUtil.i(TAG, "choose type is error");
            finish();
        }

        // The adapter receives the string array chosen above, so the rows show the band list or
        // the watch list depending on chooseType.
        ProductTypeAdapter productTypeAdapter = new ProductTypeAdapter(this, productType);

        prodouctTypeListView.setAdapter(productTypeAdapter);

        prodouctTypeListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView parent, View view, int position, long id) {
                        // 类型列表
                        mDeviceNameFilterList.clear();
                        // The listener reads the row's displayed label, not its position, so a row
                        // is matched by its text.
                        TextView textView = view.findViewById(R.id.product_type_name);
                        // A row without a label view, or with empty text, does nothing.
                        if (textView == null || TextUtils.isEmpty(textView.getText())) {
                            TdLogUtil.i(TAG, "do not get item text");
                            return;
                        }

                        // contentEquals compares the resource string with the label's
                        // CharSequence. The first resource with equal text wins, and a label that
                        // equals none of them reaches the toast at the end.
                        if (getResources().getString(R.string.td_watch_gt2).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI WATCH GT 2-");
                            mDeviceNameFilterList.add("HUAWEI WATCH GT 2 Pro-");
                            // For example, tapping the row whose text equals td_watch_gt2 sends
                            // two name strings with BR_DEVICE and 34.
                            addDevice(mDeviceNameFilterList, BR_DEVICE, 34);
                        } else if (getResources().getString(R.string.td_band6).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI B6-");
                            addDevice(mDeviceNameFilterList, BR_DEVICE, 58);
                        } else if (getResources().getString(R.string.td_band_b7).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI B7-");
                            addDevice(mDeviceNameFilterList, BR_DEVICE, 88);
                        } else if (getResources().getString(R.string.td_watch_fit).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI WATCH FIT-");
                            addDevice(mDeviceNameFilterList, BLE_DEVICE, 61);
                        } else if (getResources().getString(R.string.td_band_4pro).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI Band 4 Pro-");
                            addDevice(mDeviceNameFilterList, BLE_DEVICE, 19);
                        } else if (getResources().getString(R.string.td_band4).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI Band 4-");
                            addDevice(mDeviceNameFilterList, BLE_DEVICE, 45);
                        } else if (getResources().getString(R.string.td_band_6).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI Band 6-");
                            // Band 6, Band 7 and Band 8 all pass 71 with BLE_DEVICE, and differ
                            // only in the name strings they send.
                            addDevice(mDeviceNameFilterList, BLE_DEVICE, 71);
                        } else if (getResources().getString(R.string.td_band_7).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI Band 7");
                            mDeviceNameFilterList.add("HUAWEI Band BA-570");
                            mDeviceNameFilterList.add("CMB590644");
                            mDeviceNameFilterList.add("CMB590423");
                            // This model adds four strings, so the service gets several names for
                            // one selection.
                            addDevice(mDeviceNameFilterList, BLE_DEVICE, 71);
                        } else if (getResources().getString(R.string.td_band_8).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI Band 8");
                            mDeviceNameFilterList.add("HUAWEI Band BA-580");
                            mDeviceNameFilterList.add("CMB590659");
                            mDeviceNameFilterList.add("HUAWEI Band HA580");
                            mDeviceNameFilterList.add("HUAWEI HAY10-");
                            addDevice(mDeviceNameFilterList, BLE_DEVICE, 71);
                        } else if (getResources().getString(R.string.td_watch_d).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI WATCH D-");
                            mDeviceNameFilterList.add("HUAWEI WATCH B9-D10");
                            mDeviceNameFilterList.add("CMB590422");
                            addDevice(mDeviceNameFilterList, BLE_DEVICE, 73);
                        } else if (getResources().getString(R.string.td_watch_gt3).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI WATCH GT 3");
                            mDeviceNameFilterList.add("HUAWEI WATCH B5");
                            // This entry and the next send the same two names and the same 72. The
                            // only difference is BR_DEVICE here and BLE_DEVICE there.
                            addDevice(mDeviceNameFilterList, BR_DEVICE, 72);
                        } else if (getResources().getString(R.string.td_watch_gt3_ble).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI WATCH GT 3");
                            mDeviceNameFilterList.add("HUAWEI WATCH B5");
                            addDevice(mDeviceNameFilterList, BLE_DEVICE, 72);
                        } else if (getResources().getString(R.string.td_watch_3).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI WATCH 3-");
                            mDeviceNameFilterList.add("HUAWEI WATCH B7-536-");
                            addDevice(mDeviceNameFilterList, BR_DEVICE, 57);
                        } else if (getResources().getString(R.string.td_watch_buds).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI WATCH Buds");
                            addDevice(mDeviceNameFilterList, BR_DEVICE, 80);
                        } else if(getResources().getString(R.string.td_watch_gt4).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI WATCH GT4");
                            mDeviceNameFilterList.add("HUAWEI WATCH GT 4");
                            mDeviceNameFilterList.add("HUAWEI WATCH H5546");
                            // The GT4 pair follows the same rule as the GT3 pair above: same names
                            // and 72, one with BR_DEVICE and one with BLE_DEVICE.
                            addDevice(mDeviceNameFilterList, BR_DEVICE, 72);
                        } else if(getResources().getString(R.string.td_watch_gt4_ble).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI WATCH GT4");
                            mDeviceNameFilterList.add("HUAWEI WATCH GT 4");
                            mDeviceNameFilterList.add("HUAWEI WATCH H5546");
                            addDevice(mDeviceNameFilterList, BLE_DEVICE, 72);
                        } else if(getResources().getString(R.string.td_watch_4).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI WATCH 4");
                            mDeviceNameFilterList.add("HUAWEI WATCH H7546");
                            addDevice(mDeviceNameFilterList, BR_DEVICE, 85);
                        }else if (getResources().getString(R.string.td_watch_fit3).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI WATCH FIT 3");
                            mDeviceNameFilterList.add("HUAWEI WATCH FIT 3");
                            mDeviceNameFilterList.add("HUAWEI SOLO");
                            mDeviceNameFilterList.add("HUAWEI WATCH H3Y10-");
                            mDeviceNameFilterList.add("au Smart Watch");
                            addDevice(mDeviceNameFilterList, BR_DEVICE, 94);
                        } else if (getResources().getString(R.string.td_watch_d2).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI WATCH D2-");
                            mDeviceNameFilterList.add("HUAWEI WATCH H9-D20");
                            mDeviceNameFilterList.add("HUAWEI WATCH H9D20");
                            // The D2 pair likewise sends identical names and 86, differing only in
                            // tdDeviceType.
                            addDevice(mDeviceNameFilterList, BR_DEVICE, 86);
                        } else if (getResources().getString(R.string.td_watch_d2_ble).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI WATCH D2-");
                            mDeviceNameFilterList.add("HUAWEI WATCH H9-D20");
                            mDeviceNameFilterList.add("HUAWEI WATCH H9D20");
                            addDevice(mDeviceNameFilterList, BLE_DEVICE, 86);
                        } else if (getResources().getString(R.string.td_band_10).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI Band 10");
                            addDevice(mDeviceNameFilterList, BLE_DEVICE, 101);
                        } else if (getResources().getString(R.string.td_watch_5).contentEquals(textView.getText())) {
                            mDeviceNameFilterList.add("HUAWEI WATCH 5");
                            mDeviceNameFilterList.add("HUAWEI WATCH H7556");
                            addDevice(mDeviceNameFilterList, BR_DEVICE, 99);
                        } else {
                            // No model matched the label, so no service call is made; the user
                            // gets a long error toast instead.
                            TdLogUtil.i(TAG, "do not have text:" + textView.getText());
                            Toast.makeText(
                                    DeviceDetailActivity.this,
                                    getResources().getString(R.string.td_unknown_error),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Forwards the name list, tdDeviceType and deviceType to the binder's addDevice, with an empty
     * string and three nulls for the remaining arguments.
     */
    public final void addDevice(ArrayList list, int tdDeviceType, int deviceType) {
        try {
            if (WearServiceManager.getWearServiceBinder() == null) {
                TdLogUtil.i(TAG, "wear service binder is null");
                initWearService();
            }
            // The binder is checked again after initWearService. If it is still null, nothing is
            // sent and the tap has no visible effect.
            if (WearServiceManager.getWearServiceBinder() != null) {
                WearServiceManager.getWearServiceBinder().addDevice(tdDeviceType, deviceType, "", list, null, null, null);
            }
        } catch (RemoteException e) {
            // A failed remote call is only logged, and the user gets no feedback.
            TdLogUtil.i(TAG, "RemoteException: " + e.getMessage());
        }
    }
}
