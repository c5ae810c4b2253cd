/*
 * Robolectric tests for ChangePersonalInfoActivity. The open helper starts it with a PersonalInfo
 * and a ScanDevice as extras, and only the height changes between tests. The tests check that the
 * given values fill the display rows and that an empty height keeps the ensure button disabled
 * until a height is chosen. They also check that pressing the button with no connected device ends
 * with the screen finishing, and that a volume key leaves the screen open.
 */
package com.huawei.health.industry.industryconnectionui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.huawei.health.industry.industryconnectionui.PersonalInfo;
import com.huawei.health.industry.industryconnectionui.R;
import com.huawei.health.industry.industryconnectionui.ScanDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangePersonalInfoActivityTest {
    private ChangePersonalInfoActivity open(String height) {
        PersonalInfo personalInfo = new PersonalInfo();
        personalInfo.gender = "male";
        personalInfo.dateOfBirth = "19900512";
        personalInfo.height = height;
        personalInfo.weight = "60";
        ScanDevice device = new ScanDevice();
        device.deviceMac = "00:11:22:33:44:55";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePersonalInfoActivity.class)
            .putExtra("personalInfo", personalInfo)
            .putExtra("unitDevice", device);
        // setup() runs the whole start-up lifecycle, so the rows and the button state are already
        // filled in from the extras when this returns.
        return Robolectric.buildActivity(ChangePersonalInfoActivity.class, intent).setup().get();
    }

    @Test
    public void sendingTheInfoWithoutAConnectedDeviceReportsFailureAndCloses() {
        ChangePersonalInfoActivity activity = open("170");
        assertEquals(activity.getString(R.string.male), ((TextView) activity.findViewById(R.id.gender_info)).getText());
        // The raw height "170" is shown with a unit suffix appended.
        assertEquals("170厘米", ((TextView) activity.findViewById(R.id.height_info)).getText().toString());
        assertTrue(activity.ensureButton.isEnabled());

        activity.ensureButton.performClick();
        // Idling lets any work the click posted run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVolumeKeyKeepsTheScreenOpen() {
        ChangePersonalInfoActivity activity = open("170");

        // onKeyDown is called directly rather than dispatched, so only the activity's own key
        // handling is under test.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
    }

    @Test
    public void ensureIsEnabledOnlyOnceEveryItemIsChosen() {
        ChangePersonalInfoActivity activity = open("");
        assertFalse(activity.ensureButton.isEnabled());

        // Choosing a height through the selection callback fills the only empty item. That enables
        // the button and stores the value unchanged in heightValue.
        activity.onInfoSelected("height", "175");

        assertTrue(activity.ensureButton.isEnabled());
        assertEquals("175", activity.heightValue);
    }
}
