/*
 * Lists discovered Bluetooth devices in two-line rows, with the record name above the address.
 * addDevice appends only nodes not already present and clear empties the list. Neither of them
 * notifies the list view, so refreshing it is left to the caller.
 */
package com.altania.wear.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altania.tdbtsdk.btdatatype.datatype.BluetoothDeviceNode;

import java.util.ArrayList;
import java.util.List;

public class DeviListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<BluetoothDeviceNode> mDevices = new ArrayList<>();

    public DeviListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Duplicates are judged by the nodes' equals. A null list adds nothing, and the order in which
     * nodes were first seen is kept.
     */
    public void addDevice(List<BluetoothDeviceNode> devices) {
        if (devices != null) {
            for (BluetoothDeviceNode node : devices) {
                if (!mDevices.contains(node)) {
                    mDevices.add(node);
                }
            }
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, so changing it changes the rows.
     */
    public List<BluetoothDeviceNode> getDevice() {
        return mDevices;
    }

    /**
     * An out-of-range position gives null here, whereas getItem lets the list throw.
     */
    public BluetoothDeviceNode getDevice(int position) {
        return position >= 0 && position < mDevices.size() ? mDevices.get(position) : null;
    }

    public void clear() {
        mDevices.clear();
    }

    @Override
    public int getCount() {
        return mDevices.size();
    }

    @Override
    public Object getItem(int position) {
        return mDevices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // A node without a Bluetooth device gets an empty second line instead of an address.
        BluetoothDeviceNode node = mDevices.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(node.getRecordName());
        ((TextView) view.findViewById(android.R.id.text2))
                .setText(node.getBtDevice() == null ? "" : node.getBtDevice().getAddress());
        return view;
    }
}
