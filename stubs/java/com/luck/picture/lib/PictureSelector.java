// Replacement of the PictureSelector v2 entry points (com.luck.picture.lib.PictureSelector), written for this project: only the members the app
// calls. They hand on to the served PictureSelector v3 (com.luck.picture.lib.basic), which picks and previews the images.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** type: the v3 SelectMimeType value. */
    public PictureSelectionModel openGallery(int type) {
        return new PictureSelectionModel(activity, type);
    }

    /** Starts a preview; v3 styles its screens itself, so the theme is not applied. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(activity, 0);
    }

    /** The picked items of an onActivityResult that forResult started. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return com.luck.picture.lib.basic.PictureSelector.obtainSelectorList(data);
    }
}
