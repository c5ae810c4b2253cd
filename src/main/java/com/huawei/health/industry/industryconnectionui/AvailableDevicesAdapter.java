/*
 * Lists scanned devices as plain text rows and opens the connect screen for the tapped one. Each
 * row is a TextView built in code. Binding sets its text and a click handler that resets the
 * shared connect page state and passes the device and the personal info as Intent extras. The list
 * passed in is used directly, and the item count reads its size on every call.
 */
package com.huawei.health.industry.industryconnectionui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.health.industry.industryconnectionui.activity.ConnectActivity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 可连接设备列表：点击设备进入连接界面
 */
public class AvailableDevicesAdapter extends RecyclerView.Adapter<AvailableDevicesAdapter.DeviceHolder> {
    /**
     * Kept as a BigDecimal so dpToPx can multiply exactly; at density 2.75 it becomes 16 × 2.75 =
     * 44 px.
     */
    public static final BigDecimal ITEM_PADDING = new BigDecimal("16");

    public final List<ScanDevice> devices;

    public final Context context;

    public final PersonalInfo personalInfo;

    public final Activity activity;

    public AvailableDevicesAdapter(List<ScanDevice> devices, Context context, PersonalInfo personalInfo,
        Activity activity) {
        this.devices = devices;
        this.context = context;
        this.personalInfo = personalInfo;
        this.activity = activity;
    }

    public static class DeviceHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public DeviceHolder(TextView nameText) {
            super(nameText);
            this.nameText = nameText;
        }
    }

    @NonNull
    @Override
    public DeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView nameText = new TextView(context);
        int padding = DisplayUtil.dpToPx(context, ITEM_PADDING);
        nameText.setPadding(padding, padding, padding, padding);
        // The float overload takes sp.
        nameText.setTextSize(16f);
        // Full width makes the whole row the tap target.
        nameText.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return new DeviceHolder(nameText);
    }

    /**
     * A device without a name is listed by its mac. Choosing one starts a new connection, so the
     * connect screen opens on its connecting page.
     */
    @Override
    public void onBindViewHolder(@NonNull DeviceHolder holder, int position) {
        ScanDevice device = devices.get(position);
        holder.nameText.setText(TextUtils.isEmpty(device.deviceName) ? device.deviceMac : device.deviceName);
        // A new listener on each bind captures this position's device, so a recycled row opens the
        // device it now shows.
        holder.nameText.setOnClickListener((View view) -> {
            // The state lives in a shared singleton, so it is reset here; otherwise a failed or
            // succeeded state left from an earlier attempt would show.
            ConnectStateManager.SingletonHolder.INSTANCE.state = 0;
            Intent intent = new Intent(activity, ConnectActivity.class);
            intent.putExtra("unitDevice", device);
            intent.putExtra("personalInfo", personalInfo);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }
}
