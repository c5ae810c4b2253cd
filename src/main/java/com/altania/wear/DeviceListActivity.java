/*
 * Shows the two product kinds as a plain list and, on a tap, opens DeviceDetailActivity with the
 * chosen kind's key in the "type" extra.
 */
package com.altania.wear;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lets the user choose the kind of device to add; DeviceDetailActivity then lists its products.
 */
public class DeviceListActivity extends BaseActivity {
    /**
     * These are the keys sent as the "type" extra. Their order must match the labels given to the
     * adapter, so position 0 sends "band" and position 1 sends "watch".
     */
    private static final String[] TYPES = {"band", "watch"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[] {getString(R.string.td_product_type_band), getString(R.string.td_product_type_watch)}));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DeviceListActivity.this, DeviceDetailActivity.class);
                intent.putExtra("type", TYPES[position]);
                startActivity(intent);
            }
        });
        setContentView(listView);
        // initToolBar fills actionBar, so the title can only be set after this call.
        initToolBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.add_device_title);
        }
    }
}
