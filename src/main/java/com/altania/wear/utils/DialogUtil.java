/*
 * Shows two dialogs: a one-button connection notice, and a Bluetooth prompt that reports the
 * user's choice through OpenBluetoothCallBack. Only the Bluetooth prompt is tracked, in a static
 * field, so closeBluetoothDialog can dismiss it and a new prompt replaces the old one.
 */
package com.altania.wear.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.altania.wear.R;
import com.altania.wear.myinterface.OpenBluetoothCallBack;

public class DialogUtil {
    private static AlertDialog sBluetoothDialog;

    private DialogUtil() {
    }

    public static void showAlterDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.device_connect_prompt)
                .setPositiveButton(R.string.confirm, null)
                .show();
    }

    public static void showBluetoothDialog(Activity activity, final OpenBluetoothCallBack callBack) {
        // Closing first keeps at most one tracked prompt on screen.
        closeBluetoothDialog();
        sBluetoothDialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.retry_open_bluetooth)
                .setCancelable(false)
                .setPositiveButton(R.string.notify_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the field only if it still points at this dialog, since a newer
                        // prompt may have replaced it; the dialog itself closes on the click.
                        if (sBluetoothDialog == dialog) {
                            sBluetoothDialog = null;
                        }
                        callBack.openBluetooth();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (sBluetoothDialog == dialog) {
                            sBluetoothDialog = null;
                        }
                        callBack.negationBluetooth();
                    }
                })
                .show();
    }

    /**
     * Dismisses a dialog only if one is showing, but always clears the field, so it can be called
     * when no prompt exists.
     */
    public static void closeBluetoothDialog() {
        if (sBluetoothDialog != null && sBluetoothDialog.isShowing()) {
            sBluetoothDialog.dismiss();
        }
        sBluetoothDialog = null;
    }
}
