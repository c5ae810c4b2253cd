/*
 * Robolectric tests for ScanDeviceActivity under different Bluetooth and location states. setUp
 * grants the scan, connect and fine-location permissions and turns the GPS provider on. Each test
 * then sets the adapter on or off and may turn GPS off before the activity is built, so these
 * states are in place when setup() runs the lifecycle. Bluetooth on with no devices ends on the
 * scan-complete texts, Bluetooth off shows the no-device view and a dialog asking for Bluetooth,
 * and GPS off shows a link to location settings. The last test checks that the toolbar executor's
 * thread ends once the screen closes.
 */
package com.huawei.health.industry.industryconnectionui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.huawei.health.industry.industryconnectionui.R;
import com.huawei.health.industry.industryconnectionui.commonui.HwIndustryToolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class ScanDeviceActivityTest {
    private Application application;

    /**
     * Kept as a field so a test can turn GPS off again after setUp has turned it on.
     */
    private LocationManager locationManager;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private void setBluetoothOn(boolean isOn) {
        BluetoothAdapter adapter = ((BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(isOn);
        // Both the enabled flag and the adapter state are set, so isEnabled and getState agree
        // whichever of them the screen reads.
        shadowOf(adapter).setState(isOn ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF);
    }

    @Test
    public void scanWithoutDevicesEndsInScanComplete() {
        setBluetoothOn(true);
        ScanDeviceActivity activity = Robolectric.setupActivity(ScanDeviceActivity.class);
        // Idling lets the scan run to its end. With no devices reported, the titles change, rescan
        // becomes visible, the device list is empty and the dialog is not showing.
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = activity.findViewById(R.id.text_scanning_title);
        TextView note = activity.findViewById(R.id.text_scanning_note);
        assertEquals(activity.getString(R.string.scan_complete), title.getText().toString());
        assertEquals(activity.getString(R.string.no_desired_device), note.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_rescan).getVisibility());
        assertTrue(activity.mAvailableDevices.isEmpty());
        assertFalse(activity.mDialog.isShowing());
    }

    @Test
    public void bluetoothOffShowsNoDeviceViewAndAsksForBluetooth() {
        setBluetoothOn(false);
        ScanDeviceActivity activity = Robolectric.setupActivity(ScanDeviceActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.findViewById(R.id.scan_again));
        // A present scan_again view and isScanDeviceView being false together mark the no-device
        // view.
        assertFalse(activity.isScanDeviceView);
        assertTrue(activity.mDialog.isShowing());
        TextView hint = activity.mDialog.findViewById(R.id.hint);
        assertEquals(activity.getString(R.string.hint_open_bluetooth), hint.getText().toString());
    }

    @Test
    public void locationOffShowsTheLinkToLocationSettings() {
        setBluetoothOn(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ScanDeviceActivity activity = Robolectric.setupActivity(ScanDeviceActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isGpsDisable);
        TextView scanText = activity.findViewById(R.id.scan_text);
        assertEquals(activity.getString(R.string.industry_scan_not_enable), scanText.getText().toString());
        Spanned link = (Spanned) ((TextView) activity.findViewById(R.id.scan_again)).getText();
        // The scan_again text must carry exactly one ClickableSpan, the tappable link.
        assertEquals(1, link.getSpans(0, link.length(), ClickableSpan.class).length);
    }

    @Test
    public void theBackButtonsThreadEndsOnceTheScreenIsClosed() throws Exception {
        setBluetoothOn(true);
        ScanDeviceActivity activity = Robolectric.setupActivity(ScanDeviceActivity.class);
        View back = activity.findViewById(R.id.toolbar_img_btn_back);
        // The executor belongs to the toolbar that holds the back button, and casting it to
        // ThreadPoolExecutor exposes its task and thread counts.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ((HwIndustryToolbar) back.getParent()).executor;

        back.performClick();
        // The click runs its task on a pool thread, so the test polls up to 50 times at 100 ms,
        // about five seconds, until that task completes, and only then idles the looper to run
        // what it posted.
        for (int i = 0; i < 50 && pool.getCompletedTaskCount() == 0; i++) {
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // The same bound is used while waiting for the pool's thread to exit. A pool size of 0
        // means no thread was kept alive after the activity finished.
        for (int i = 0; i < 50 && pool.getPoolSize() > 0; i++) {
            Thread.sleep(100);
        }

        assertEquals(0, pool.getPoolSize());
    }
}
