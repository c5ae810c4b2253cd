// Replacement of the XQRCode library (com.xuexiang.xqrcode), written for this project: only the members the app calls.
// The scan screen: shows the subclass's layout; the camera is a device this replacement does not drive, so
// onCameraInitFailed() is reported and codes come in through analyzeQRCode on a picked image instead.
package com.xuexiang.xqrcode.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {
    public static final String KEY_CAPTURE_THEME = "key_capture_theme";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(KEY_CAPTURE_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        setContentView(getCaptureLayoutId());
        beforeCapture();
        onCameraInitFailed();
    }

    protected int getCaptureLayoutId() {
        return 0;
    }

    protected void beforeCapture() {
    }

    protected void onCameraInitSuccess() {
    }

    protected void onCameraInitFailed() {
    }

    /** Returns the scanned text to the caller (result_type 1, result_data). */
    protected void handleAnalyzeSuccess(Bitmap bitmap, String result) {
        setResult(RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_data", result));
        finish();
    }
}
