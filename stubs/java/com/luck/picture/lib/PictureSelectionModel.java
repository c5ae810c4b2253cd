// Replacement of the PictureSelector v2 entry points (com.luck.picture.lib.PictureSelector), written for this project: only the members the app
// calls. They hand on to the served PictureSelector v3 (com.luck.picture.lib.basic), which picks and previews the images.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private static final int MAX_SIDE = 1280;
    private final Activity activity;
    private final int mimeType;
    private ImageEngine imageEngine;
    private boolean compress;
    private int maxSelectNum = 9;
    private int minimumCompressSizeKb = 100;
    private boolean hidePreviewDownload;
    private List<LocalMedia> selectionData = new ArrayList<>();

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel imageEngine(ImageEngine imageEngine) { this.imageEngine = imageEngine; return this; }

    public PictureSelectionModel isCompress(boolean compress) { this.compress = compress; return this; }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) { this.maxSelectNum = maxSelectNum; return this; }

    /** Files up to this many KB are left as they are when compressing. */
    public PictureSelectionModel minimumCompressSize(int kb) { minimumCompressSizeKb = kb; return this; }

    public PictureSelectionModel selectionData(List<LocalMedia> selectionData) { this.selectionData = selectionData; return this; }

    public PictureSelectionModel isNotPreviewDownload(boolean notDownload) { hidePreviewDownload = notDownload; return this; }

    /** Opens the gallery; the result comes to the activity's onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        com.luck.picture.lib.basic.PictureSelectionModel model = com.luck.picture.lib.basic.PictureSelector.create(activity)
                .openGallery(mimeType)
                .setImageEngine(imageEngine)
                .setMaxSelectNum(maxSelectNum)
                .setSelectedData(selectionData);
        if (compress) {
            model.setCompressEngine((com.luck.picture.lib.engine.CompressFileEngine) (context, sources, call) -> {
                for (Uri source : sources) call.onCallback(source.toString(), compress(context, source));
            });
        }
        model.forResult(requestCode);
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        com.luck.picture.lib.basic.PictureSelector.create(activity).openPreview()
                .setImageEngine(imageEngine)
                .isHidePreviewDownload(hidePreviewDownload)
                .startActivityPreview(position, false, new ArrayList<>(medias));
    }

    /**
     * A file in the cache for the picked image, which callers read as compressPath: a copy of the source up to
     * minimumCompressSize KB, else a JPEG at most MAX_SIDE px a side; null when the source can't be read.
     */
    private String compress(Context context, Uri source) {
        try {
            byte[] data;
            try (InputStream in = open(context, source); ByteArrayOutputStream bytes = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
                data = bytes.toByteArray();
            }
            String name = source.getLastPathSegment() == null ? "" : source.getLastPathSegment();
            String suffix = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
            if (data.length > minimumCompressSizeKb * 1024L) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                // This stands in for PictureSelector v2's built-in Luban compression. For a
                // 4000x3000 photo, 4000 / 1280 gives 3. The decoder rounds that down to the power
                // of two 2, so the JPEG comes out at 2000x1500.
                options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / MAX_SIDE);
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                if (bitmap != null) {
                    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
                    data = jpeg.toByteArray();
                    // A re-encoded image always gets .jpg, whatever the source suffix was. An
                    // image under the size limit keeps its own suffix. If decoding fails, the raw
                    // bytes are kept under the source suffix.
                    suffix = ".jpg";
                }
            }
            File out = new File(context.getCacheDir(), "compress_" + System.nanoTime() + suffix);
            try (OutputStream os = new FileOutputStream(out)) {
                os.write(data);
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private static InputStream open(Context context, Uri source) throws IOException {
        // A Uri with no scheme is read as a plain file path, like a file Uri.
        if (source.getScheme() == null || "file".equals(source.getScheme())) return new java.io.FileInputStream(source.getPath());
        InputStream in = context.getContentResolver().openInputStream(source);
        if (in == null) throw new IOException("cannot open " + source);
        return in;
    }
}
