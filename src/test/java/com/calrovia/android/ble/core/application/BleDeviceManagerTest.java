/*
 * Robolectric tests for the default BleDeviceManager. They check that calls made before init throw
 * IllegalStateException and that init loads a FatScale device entry. They also check that init
 * works again after releaseResource and that unknown devices or configs come back as status
 * values. getDefaultManager hands out the manager that other test classes use too, so
 * releaseResource runs both before and after each test. The init helper always passes the
 * application, two string labels, a one-MAC list and a receiver that ignores data.
 */
package com.calrovia.android.ble.core.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;


import com.calrovia.android.ble.core.application.model.enums.BindState;
import com.calrovia.android.ble.core.application.model.enums.ConfigStatus;
import com.calrovia.android.ble.core.application.model.enums.ConnectionState;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.valueobject.DeviceInfo;
import com.calrovia.android.ble.device.fatscale.FatScale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BleDeviceManagerTest {

    private static final String MAC = "AA:BB:CC:DD:EE:FF";

    /**
     * Kept as a field, so every test here works on the same shared manager instance.
     */
    private final BleDeviceManager manager = BleDeviceManager.getDefaultManager();

    /** Other tests' screens may have initialised the shared manager earlier in the run. */
    @Before
    @After
    public void tearDown() {
        // Running after each test as well keeps this class's init from carrying over into whatever
        // test runs next.
        manager.releaseResource();
    }

    private void init() {
        manager.init(RuntimeEnvironment.getApplication(), "app", "user",
                Collections.singletonList(MAC), data -> { });
    }

    @Test
    public void callsBeforeInitAreRefused() {
        // Search, unbind and a state query are each tried on an uninitialised manager, and each
        // must throw.
        assertThrows(IllegalStateException.class, () -> manager.search(1000, info -> { }));
        assertThrows(IllegalStateException.class, () -> manager.unBind(MAC));
        assertThrows(IllegalStateException.class, () -> manager.getDeviceConnectState(MAC));
    }

    @Test
    public void initLoadsTheFatScaleEntryAndReleaseAllowsInitAgain() {
        init();
        assertTrue(manager.isInitialized());
        assertNotNull(manager.getDevice(FatScale.class));

        // A second init after releaseResource succeeds, so releasing resets isInitialized instead
        // of leaving the manager unusable.
        manager.releaseResource();
        assertFalse(manager.isInitialized());
        init();
        assertTrue(manager.isInitialized());
    }

    @Test
    public void bindWithoutASearchResultReportsAnInvalidDevice() {
        init();
        List<BindState> states = new ArrayList<>();
        // An empty DeviceInfo never came from a search. The assertion follows bind with no looper
        // idling, so INVALID_DEVICE must reach the receiver once during the call. The
        // random-number and device-id callbacks are not needed.
        manager.bind(new DeviceInfo(), new BindReceiver() {
            @Override
            public void onReceiveBindState(BindState bindState) {
                states.add(bindState);
            }

            @Override
            public void onReceiveRandomNumberRequest() {
            }

            @Override
            public void onReceiveDeviceIdRequest() {
            }
        });
        assertEquals(Collections.singletonList(BindState.INVALID_DEVICE), states);
    }

    @Test
    public void unknownDevicesHaveNoStateInfoOrConfig() {
        init();
        List<ConfigStatus> statuses = new ArrayList<>();
        AbstractConfig config = new AbstractConfig() {
            @Override
            public int getCommand() {
                return 1;
            }
        };

        // A null config gives UN_SUPPORT_CONFIG_ITEM even for the MAC passed to init. A real
        // config for a MAC outside that list gives DEVICE_NOT_FOUND, and the statuses are expected
        // in call order.
        manager.updateConfig(MAC, null, statuses::add);
        manager.updateConfig("11:22:33:44:55:66", config, statuses::add);

        // The MAC given to init is known but never connected, so its state reads
        // CONNECTION_UNINITIALIZED rather than throwing, while an unlisted MAC has no DeviceInfo
        // at all.
        assertEquals(ConnectionState.CONNECTION_UNINITIALIZED, manager.getDeviceConnectState(MAC));
        assertNull(manager.getDeviceInfoWithMac("11:22:33:44:55:66"));
        assertEquals(Arrays.asList(ConfigStatus.UN_SUPPORT_CONFIG_ITEM, ConfigStatus.DEVICE_NOT_FOUND), statuses);
    }
}
