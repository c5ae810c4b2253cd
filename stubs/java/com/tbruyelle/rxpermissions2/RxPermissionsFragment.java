// Replacement of the RxPermissions 2 library (com.tbruyelle.rxpermissions2), written for this project: only the members the app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;
    private PublishSubject<Boolean> subject;

    Observable<Boolean> request(String[] permissions) {
        // Each call replaces the pending subject, so if a second request starts before the first
        // is answered, the first subscriber never gets a result; the RxPermissions library keeps a
        // subject for each permission instead.
        subject = PublishSubject.create();
        requestPermissions(permissions, REQUEST_CODE);
        return subject;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || subject == null) return;
        boolean granted = permissions.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        PublishSubject<Boolean> done = subject;
        subject = null;
        done.onNext(granted);
        done.onComplete();
    }
}
