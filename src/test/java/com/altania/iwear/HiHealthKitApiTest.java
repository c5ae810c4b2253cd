/*
 * Robolectric tests for the kit path. Four of them bind a real HiHealthService where the system
 * would, call HiHealthKitApi and pump the main looper until the ResultCallback answers. The other
 * five call device, workout, switch and fitness managers directly. Answers are caught in an
 * AtomicReference, or in a list where several may come, and checked by code and data.
 */
package com.altania.iwear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.altania.iwear.listener.ResultCallback;
import com.altania.iwearkit.data.store.HiSportDataCallback;
import com.altania.tdbasemgr.IBaseResponseCallback;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.iwearservice.HiHealthService;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tddeviceswitchmgr.TdDeviceSwitchManager;
import com.altania.tdworkoutrecordmgr.TdWorkoutRecordManager;
import com.altania.wear.IBaseCommonCallback;
import com.altania.wear.TdCallbackKey;
import com.altania.wear.utils.TdCallbackUtil;
import com.altania.tdfitnessmgr.deviceadapter.datatype.SampleFrame;
import com.altania.tdfitnessmgr.deviceadapter.datatype.SamplePoint;
import com.altania.tdservicesmgr.remote.TdFitnessManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The runner supplies the Application, PackageManager and shadow loopers that withKitService and
 * await use.
 */
@RunWith(RobolectricTestRunner.class)
public class HiHealthKitApiTest {

    private static final class Result {
        final int code;
        final Object data;

        Result(int code, Object data) {
            this.code = code;
            this.data = data;
        }
    }

    /** The kit service as the manifest registers it, handed to bindService as the system would. */
    private static Context withKitService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.altania.wear.action.KIT_SERVICE").setPackage(app.getPackageName());
        // A null from resolveService fails the test here with a clear message rather than as a
        // timeout in await later.
        assertNotNull("kit service not registered", app.getPackageManager().resolveService(intent, 0));
        HiHealthService service = Robolectric.buildService(HiHealthService.class, intent).create().get();
        // Registering the binder means a bindService for this component receives this service's
        // onBind result.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HiHealthService.class),
                service.onBind(intent));
        return app;
    }

    /** Runs the main looper (where the service connection arrives) until the callback answers. */
    private static Result await(AtomicReference<Result> result) throws InterruptedException {
        // Up to 500 rounds of idle plus a 10 ms sleep allow about five seconds; the loop ends as
        // soon as a result is set.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A result still null after every round means no answer came, and the test fails with that
        // message.
        assertNotNull("no answer through the kit binder", result.get());
        return result.get();
    }

    /**
     * Each onResult overwrites the reference, so the last answer wins.
     */
    private static ResultCallback into(final AtomicReference<Result> result) {
        return new ResultCallback() {
            @Override
            public void onResult(int code, Object data) {
                result.set(new Result(code, data));
            }
        };
    }

    /**
     * No watch is set up, so the query must come back through the binder as 9998 with
     * DEVICE_NOT_CONNECTED.
     */
    @Test
    public void batteryQueryAnswersNotConnectedThroughTheKitService() throws Exception {
        Context context = withKitService();
        AtomicReference<Result> result = new AtomicReference<>();

        HiHealthKitApi.getInstance(context).getBatteryInfo(into(result));

        Result answer = await(result);
        assertEquals(9998, answer.code);
        assertEquals("DEVICE_NOT_CONNECTED", answer.data);
    }

    /**
     * The result is read right after the call, so the parser must answer before it returns; a null
     * result would throw at the assert.
     */
    @Test
    public void batteryReplyWithTruncatedLevelIsAnErrorNotZeroPercent() {
        final AtomicReference<Result> result = new AtomicReference<>();

        // service 1, command 8, then tag 1 announcing 5 bytes but carrying one
        TdDeviceMgr.getInstance(RuntimeEnvironment.getApplication()).parseBatteryInfoAndCallback(
                new byte[]{0x01, 0x08, 0x01, 0x05, 0x50}, new IBaseResponseCallback() {
                    @Override
                    public void onResponse(int errorCode, Object objectData) {
                        result.set(new Result(errorCode, objectData));
                    }
                });

        assertEquals(1, result.get().code);
    }

    /**
     * Stores one named package and one empty packageName, then queries them back: the empty entry
     * must be gone and the named one kept.
     */
    @Test
    public void notificationWhiteListIsQueriedBackAsStored() throws Exception {
        Context context = withKitService();
        AtomicReference<Result> stored = new AtomicReference<>();
        HiHealthKitApi.getInstance(context).setNotificationWhiteList("[{\"packageName\":\"com.tencent.mm\"},{\"packageName\":\"\"}]", into(stored));
        // The set must answer 0 before the query starts, so the query reads stored data.
        assertEquals(0, await(stored).code);
        AtomicReference<Result> result = new AtomicReference<>();

        HiHealthKitApi.getInstance(context).queryNotificationWhiteList(into(result));

        Result answer = await(result);
        assertEquals(0, answer.code);
        assertEquals("[{\"packageName\":\"com.tencent.mm\"}]", answer.data);
    }

    /**
     * startTime 2000 with endTime 1000 must be refused as code 2, with the service's message
     * coming back as data.
     */
    @Test
    public void segmentSleepQueryWithEndBeforeStartIsRefusedWithCode2() throws Exception {
        Context context = withKitService();
        AtomicReference<Result> result = new AtomicReference<>();
        Bundle query = new Bundle();
        query.putLong("startTime", 2000L);
        query.putLong("endTime", 1000L);

        HiHealthKitApi.getInstance(context).execQuerySegmentSleep(query, into(result));

        Result answer = await(result);
        assertEquals(2, answer.code);
        assertEquals("time invalid, The end time cannot be later than the start time", answer.data);
    }

    /**
     * Registering a sport callback must get onResult 1003; onDataChanged is left empty because no
     * data is expected.
     */
    @Test
    public void realTimeSportRegistrationIsAnsweredNotSupported() throws Exception {
        Context context = withKitService();
        final AtomicReference<Result> result = new AtomicReference<>();

        HiHealthKitApi.getInstance(context).startRealTimeSportData(new HiSportDataCallback() {
            @Override
            public void onDataChanged(int sportState, Bundle bundle) {
            }

            @Override
            public void onResult(int code) {
                result.set(new Result(code, null));
            }
        });

        assertEquals(1003, await(result).code);
    }

    /**
     * Registers a subscriber under the key for this address with 0x17 and 0x0B, then feeds in a
     * realtime report with no start before it. The subscriber must still get code 100000.
     */
    @Test
    public void realtimeWorkoutReportWithoutAStartSeenReachesTheSubscriber() {
        TdCallbackKey key = TdCallbackUtil.getCallbackKey("AA:BB:CC:DD:EE:FF", 0x17, 0x0B);
        final AtomicReference<Result> report = new AtomicReference<>();
        TdCallbackUtil.cacheMultCallbackToMap(key, new IBaseCommonCallback() {
            @Override
            public void onResponse(int errorCode, String message) {
                report.set(new Result(errorCode, message));
            }
        });
        DeviceInfo watch = new DeviceInfo();
        watch.setDeviceIdentify("AA:BB:CC:DD:EE:FF");

        try {
            // 5.23.17 realtime report: cadence tag 6 with value 0
            TdWorkoutRecordManager.getInstance().getResult(watch, HEXUtils.hexToBytes("17118103060100"));
        } finally {
            // Removing the subscriber in finally keeps it out of later tests, even when getResult
            // throws.
            TdCallbackUtil.removeBaseCommonCallback(key, true);
        }

        assertEquals(100000, report.get().code);
    }

    /**
     * The latch is already at zero; the test passes as long as saveSwitchToSp returns without
     * throwing.
     */
    @Test
    public void switchAcknowledgedAfterTheWatchDisconnectedDoesNotThrow() {
        TdDeviceSwitchManager.getInstance().saveSwitchToSp("autoLightScreenSwitch", true, new CountDownLatch(0));
    }

    /**
     * Two setters go out back to back and only health connect's answers are recorded. After both
     * replies, those answers must be exactly one 100001.
     */
    @Test
    public void healthConnectSentBehindAutoLightScreenReachesTheWatchOnceTheSlotFrees() {
        TdDeviceSwitchManager manager = TdDeviceSwitchManager.getInstance();
        DeviceInfo watch = new DeviceInfo();
        watch.setDeviceIdentify("AA:BB:CC:DD:EE:FF");
        final List<Integer> healthConnect = new ArrayList<>();
        try {
            manager.setAutoLightScreenSwitch(true, new IBaseResponseCallback() {
                @Override
                public void onResponse(int errorCode, Object objectData) {
                }
            }, null);
            manager.setAllowHWHeathConnect(true, new IBaseResponseCallback() {
                @Override
                public void onResponse(int errorCode, Object objectData) {
                    healthConnect.add(errorCode);
                }
            }, null);
            // 5.1.9 replies: the auto light screen's, then (5 s on) health connect's
            manager.getResult(watch, HEXUtils.hexToBytes("010901010100"));
            // Advances the switch manager's handler looper by 5 s before the second reply, running
            // whatever it had scheduled in that time.
            shadowOf(manager.mHandlerThread.getLooper()).idleFor(Duration.ofSeconds(5));
            manager.getResult(watch, HEXUtils.hexToBytes("010901010100"));
        } finally {
            // Resetting the static 5.1.9 callback and the handler's queue keeps this test's state
            // off the shared singleton.
            TdDeviceSwitchManager.callbackFor5_1_9 = null;
            manager.getHandler().removeCallbacksAndMessages(null);
        }

        assertEquals(Arrays.asList(100001), healthConnect);
    }

    /**
     * Fills the frame's raw sample list with the given number of references to one shared
     * SamplePoint.
     */
    private static SampleFrame frameOf(int points) {
        final List<SamplePoint> samples = new ArrayList<>(Collections.nCopies(points, new SamplePoint()));
        return new SampleFrame() {
            @Override
            public List<SamplePoint> getDataRawSample() {
                return samples;
            }
        };
    }

    /**
     * Frames of 1600, 1000 and 1000 points must arrive as three pages of code 0. The 1600 frame is
     * over 1500, so it goes alone. 1000 plus 1000 is 2000, also over 1500, so the last two go
     * separately.
     */
    @Test
    public void syncedSampleFramesReachTheCallbackInPagesOfAtMost1500PointsOrOneFrame() {
        TdFitnessManager manager = TdFitnessManager.getInstance();
        manager.mSampleFrameList.add(frameOf(1600));
        manager.mSampleFrameList.add(frameOf(1000));
        manager.mSampleFrameList.add(frameOf(1000));
        final List<Integer> pages = new ArrayList<>();
        // Replaces the static callback; more than ten pages fails the assert, which ends a runaway
        // loop.
        TdFitnessManager.mFitnessDataCallback = new IBaseResponseCallback() {
            @Override
            public void onResponse(int errorCode, Object objectData) {
                pages.add(errorCode);
                assertTrue("pages never end", pages.size() <= 10);
            }
        };

        // pages is checked right after this call, so processing must deliver every page before it
        // returns.
        manager.processSyncSampleFrameMessage(0);

        assertEquals(Arrays.asList(0, 0, 0), pages);
    }
}
