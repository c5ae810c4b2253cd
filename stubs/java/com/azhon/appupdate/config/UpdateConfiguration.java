// Replacement of the AppUpdate library by azhon, v3 API (com.azhon.appupdate), written for this project: only the members the app calls.
// The fields are public because the app sets them both directly and through the setters.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;

public class UpdateConfiguration {
    public boolean forcedUpgrade;
    public boolean showNotification = true;
    public boolean showBgdToast = true;
    public int dialogImage = -1;
    public int dialogButtonColor = -1;
    public int dialogProgressBarColor = -1;
    public OnButtonClickListener buttonClickListener;
    public OnDownloadListener onDownloadListener;

    public boolean isForcedUpgrade() { return forcedUpgrade; }

    public void setForcedUpgrade(boolean forcedUpgrade) { this.forcedUpgrade = forcedUpgrade; }

    public boolean isShowNotification() { return showNotification; }

    public void setShowNotification(boolean showNotification) { this.showNotification = showNotification; }

    public boolean isShowBgdToast() { return showBgdToast; }

    public void setShowBgdToast(boolean showBgdToast) { this.showBgdToast = showBgdToast; }

    public void setDialogImage(int dialogImage) { this.dialogImage = dialogImage; }

    public void setButtonClickListener(OnButtonClickListener listener) { buttonClickListener = listener; }

    public void setOnDownloadListener(OnDownloadListener listener) { onDownloadListener = listener; }
}
