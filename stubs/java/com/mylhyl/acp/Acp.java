// Replacement of the Acp library (com.mylhyl.acp), written for this project: only the members the app calls.
// Asks Android for the permissions not yet granted (through AcpActivity) and reports the result.
package com.mylhyl.acp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Acp {
    private static Acp instance;
    private final Context context;
    private AcpListener pending;

    private Acp(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Acp getInstance(Context context) {
        if (instance == null) instance = new Acp(context);
        return instance;
    }

    /**
     * Unlike the Acp library, this shows no rationale or go-to-settings dialog from AcpOptions.
     * Missing permissions go straight to AcpActivity.
     */
    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        pending = listener;
        Intent intent = new Intent(context, AcpActivity.class).putExtra(AcpActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    void onResult(List<String> denied) {
        AcpListener listener = pending;
        pending = null;
        if (listener == null) return;
        if (denied.isEmpty()) listener.onGranted();
        else listener.onDenied(denied);
    }
}
