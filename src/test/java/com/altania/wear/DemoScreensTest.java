/*
 * Robolectric tests that open each demo screen of the wear app with the extras it is given and
 * check that none finishes itself during setup. They also check that the product-type list matches
 * its string array, and that a denied permission reaches the caller's callback. Before each test a
 * real WearService is built and its binder is registered with the shadow application, so a
 * bindService call for that component is answered with this binder. The open helper drives each
 * activity through its lifecycle and drains the main looper before looking at isFinishing.
 */
package com.altania.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;

import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.utils.permission.PermissionsManager;
import com.altania.tdcommonmodel.utils.permission.PermissionsResultAction;
import com.altania.tdservicesmgr.WearService;
import com.altania.tdservicesmgr.manager.WearServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DemoScreensTest {

    /** The screens bind WearService; its binder is handed to bindService as the system would. */
    @Before
    public void registerWearService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WearService.class);
        // create() runs the service's onCreate before onBind is asked for the binder, so the
        // registered binder comes from a service that has already been set up.
        WearService service = Robolectric.buildService(WearService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WearService.class),
                service.onBind(intent));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start, postCreate, resume and visible in one
        // go.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling runs the work those callbacks posted to the main looper, such as a service
        // connection being delivered, so a screen that finishes in reaction to it is caught by the
        // assertion below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.getSimpleName() + " closed itself", activity.isFinishing());
        return activity;
    }

    @Test
    public void demoScreensOpenAndReachTheWearService() {
        open(MainActivity.class, null);
        // The binder check comes right after MainActivity opens, once its lifecycle and the posted
        // work have run against the binder registered in registerWearService.
        assertNotNull(WearServiceManager.getWearServiceBinder());
        open(DeviceListActivity.class, null);
        open(SearchReusltActivity.class, null);
        Application app = RuntimeEnvironment.getApplication();
        // The same device name and identifier are given here as separate string extras and below
        // wrapped in a DeviceInfo, so both screens see one device.
        open(PairActivity.class, new Intent(app, PairActivity.class)
                .putExtra("deviceName", "WATCH GT 2-1A2B").putExtra("deviceIdentify", "00:11:22:33:44:55"));
        open(BtDialogActivity.class, new Intent(app, BtDialogActivity.class).putExtra("content", 2));
        DeviceInfo watch = new DeviceInfo();
        watch.setDeviceName("WATCH GT 2-1A2B");
        watch.setDeviceIdentify("00:11:22:33:44:55");
        open(RemoveBondActivity.class, new Intent(app, RemoveBondActivity.class).putExtra("deviceinfo", watch));
    }

    @Test
    public void productTypeScreenListsTheProductsOfTheChosenType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceDetailActivity.class).putExtra("type", "watch");
        DeviceDetailActivity products = open(DeviceDetailActivity.class, intent);
        ListView productList = products.findViewById(R.id.product_type);
        // The list's item count must equal the length of the td_watch string array, so the type
        // extra "watch" is what selects that array.
        assertEquals(products.getResources().getStringArray(R.array.td_watch).length, productList.getAdapter().getCount());
    }

    @Test
    public void deniedPermissionIsReportedToTheAskingCaller() {
        MainActivity screen = open(MainActivity.class, null);
        final List<String> answers = new ArrayList<>();
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(screen,
                new String[]{Manifest.permission.READ_PHONE_STATE}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        answers.add("granted");
                    }

                    @Override
                    public void onDenied(String permission) {
                        answers.add(permission);
                    }
                });
        // The shadow records the request but does not answer it, so the test reads back the
        // request code and permissions it recorded.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();

        // Passing PERMISSION_DENIED for the one requested permission should reach onDenied, so
        // answers ends up holding only that permission name and never "granted".
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), answers);
    }
}
