/*
 * Shows known devices as two-line rows of name and identifier, with the name colored by connection
 * state. addDevice replaces the whole content with the given list and refreshes the view at once,
 * and getDevice is the bounds-checked lookup.
 */
package com.altania.wear.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.wear.R;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends BaseAdapter {
    /**
     * The only connect state drawn in colorConDefault; every other value, including unknown ones,
     * gets colorDisConProName.
     */
    private static final int CONNECTED = 2;
    private final Context mContext;
    private final List<DeviceInfo> mDevices = new ArrayList<>();

    public ProductAdapter(Context context) {
        mContext = context;
    }

    public void addDevice(List<DeviceInfo> devices) {
        // Clearing first makes this a full replacement. Copying into the adapter's own list means
        // later changes to the caller's list do not show until the next call, and a null list
        // leaves the adapter empty.
        mDevices.clear();
        if (devices != null) {
            mDevices.addAll(devices);
        }
        notifyDataSetChanged();
    }

    public DeviceInfo getDevice(int position) {
        return position >= 0 && position < mDevices.size() ? mDevices.get(position) : null;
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
        // Reuses a recycled row when the list offers one and inflates a new row only otherwise.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        DeviceInfo deviceInfo = mDevices.get(position);
        TextView name = view.findViewById(android.R.id.text1);
        name.setText(deviceInfo.getDeviceName());
        name.setTextColor(mContext.getResources().getColor(deviceInfo.getDeviceConnectState() == CONNECTED
                ? R.color.colorConDefault : R.color.colorDisConProName));
        ((TextView) view.findViewById(android.R.id.text2)).setText(deviceInfo.getDeviceIdentify());
        return view;
    }
}
