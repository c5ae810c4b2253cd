/*
 * Tests SystemNotificationMgr, built as a service through Robolectric. getMsgType maps the posting
 * package, and for the dialer a missed-call tag, to a number, and setting the last flag gives 127.
 * filterRepeatMessage drops the same text repeated by the same device within one second.
 */
package com.huawei.health.industry.service.manager.servicemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemNotificationMgrTest {
    private final SystemNotificationMgr notificationMgr =
        Robolectric.buildService(SystemNotificationMgr.class).create().get();

    @Test
    public void messageTypeFollowsThePostingApp() {
        assertEquals(3, notificationMgr.getMsgType("com.tencent.mm", "", "", false));
        assertEquals(11, notificationMgr.getMsgType("com.tencent.mobileqq", "", "", false));
        assertEquals(14, notificationMgr.getMsgType("com.android.dialer", "MissedCall_1", "", false));
        assertEquals(15, notificationMgr.getMsgType("com.huawei.email", "", "", false));
        // The same package that gave 3 gives 127 once the last argument is true.
        assertEquals(127, notificationMgr.getMsgType("com.tencent.mm", "", "", true));
    }

    @Test
    public void theSameTextWithinOneSecondIsDroppedOnce() {
        assertFalse(notificationMgr.filterRepeatMessage("device1", "title text"));
        assertTrue(notificationMgr.filterRepeatMessage("device1", "title text"));
        // The same text from another device is not a repeat, so repeats are tracked per device.
        assertFalse(notificationMgr.filterRepeatMessage("device2", "title text"));

        // Advancing the main looper clock by 1001 ms moves past the one-second window, and the
        // first device's text then passes again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));

        assertFalse(notificationMgr.filterRepeatMessage("device1", "title text"));
    }
}
