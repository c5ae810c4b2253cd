/*
 * Base class for the app's activities. It binds WearService and passes the binder it gets back on
 * to WearServiceManager. It also manages the toolbar back arrow, filters repeated clicks per view
 * id and forwards permission results to PermissionsManager. Subclasses call initWearService to
 * bind and may override registerStateCallBack, which runs after each successful connection;
 * onDestroy undoes the binding.
 */
package com.altania.wear;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.SparseLongArray;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.altania.tdcommonmodel.utils.permission.PermissionsManager;
import com.altania.tdcommonservice.IServiceBinder;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.IWearPhoneServiceAIDL;
import com.altania.tdservicesmgr.WearService;
import com.altania.tdservicesmgr.manager.WearServiceManager;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    private static final long FAST_CLICK_INTERVAL = 1000L;

    public ActionBar actionBar;
    private final SparseLongArray mLastClickTimes = new SparseLongArray();
    /**
     * True only after bindService succeeded; it stops a second bind and decides whether onDestroy
     * unbinds.
     */
    private boolean mIsServiceBound;

    private final ServiceConnection mWearConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The service's binder is first asked for the binder meant for this package, and
                // only that inner binder is wrapped as the wear interface; a RemoteException
                // leaves the manager unchanged and skips registerStateCallBack.
                IBinder binder = IServiceBinder.Stub.asInterface(service).getServiceBinder(getPackageName(), 0);
                WearServiceManager.setWearServiceBinder(IWearPhoneServiceAIDL.Stub.asInterface(binder));
                registerStateCallBack();
            } catch (RemoteException e) {
                TdLogUtil.e(TAG, "onServiceConnected RemoteException");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After a disconnect, WearServiceManager no longer holds the binder of the lost
            // service.
            WearServiceManager.setWearServiceBinder(null);
        }
    };

    public void initWearService() {
        if (!mIsServiceBound) {
            // If bindService returns false the flag stays false, so a later call tries again.
            mIsServiceBound = bindService(new Intent(this, WearService.class), mWearConnection, BIND_AUTO_CREATE);
        }
    }

    /**
     * Hook for subclasses; it runs after the wear binder has been handed to WearServiceManager.
     */
    public void registerStateCallBack() {
    }

    public void initToolBar() {
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void disableToolBarBack() {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * Every call records its time for the view id, even a fast one. Example: clicks at 5000 ms and
     * 5600 ms differ by 600, which is under 1000, so the second returns true; a first click
     * compares with 0 and returns false.
     */
    public boolean isFastDoubleClick(int viewId) {
        long now = System.currentTimeMillis();
        long last = mLastClickTimes.get(viewId, 0L);
        mLastClickTimes.put(viewId, now);
        return now - last < FAST_CLICK_INTERVAL;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        if (mIsServiceBound) {
            unbindService(mWearConnection);
            mIsServiceBound = false;
        }
        super.onDestroy();
    }
}
