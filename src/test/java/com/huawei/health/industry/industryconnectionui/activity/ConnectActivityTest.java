/*
 * Robolectric tests for ConnectActivity, started with a ScanDevice extra. The first test grants
 * the Bluetooth and location permissions and turns the shadow adapter on before the screen is
 * built. With no real device behind the address, the looper idle ends with state equal to 1, a
 * pair_failed view present and the problems text for the watch-3 case. The second test checks that
 * a volume-down key leaves the page open.
 */
package com.huawei.health.industry.industryconnectionui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.huawei.health.industry.industryconnectionui.R;
import com.huawei.health.industry.industryconnectionui.ScanDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectActivityTest {
    @Test
    public void connectingToAWatchThatIsNotThereShowsTheFailedPage() {
        Application application = RuntimeEnvironment.getApplication();
        // The permissions and the enabled adapter are set before buildActivity, because setup()
        // runs onCreate and onResume straight away.
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        ScanDevice device = new ScanDevice();
        device.deviceName = "HUAWEI WATCH 3";
        device.deviceMac = "00:11:22:33:44:55";
        Intent intent = new Intent(application, ConnectActivity.class).putExtra("unitDevice", device);

        ConnectActivity activity = Robolectric.buildActivity(ConnectActivity.class, intent).setup().get();
        // Idling runs the posted connection work, so the failed page is in place before the views
        // are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.state);
        TextView pairFailed = activity.findViewById(R.id.pair_failed);
        assertNotNull(pairFailed);
        TextView problems = activity.findViewById(R.id.problems);
        // The expected text is the string resource for the device named in the extra.
        assertEquals(activity.getString(R.string.possible_problems_with_watch3), problems.getText().toString());
    }

    @Test
    public void aVolumeKeyKeepsTheConnectPageOpen() {
        ScanDevice device = new ScanDevice();
        device.deviceMac = "00:11:22:33:44:55";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectActivity.class).putExtra("unitDevice", device);
        // No permissions or adapter state are set here, because only the direct onKeyDown call is
        // under test and no looper idling follows it.
        ConnectActivity activity = Robolectric.buildActivity(ConnectActivity.class, intent).setup().get();

        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));

        assertFalse(activity.isFinishing());
    }
}
