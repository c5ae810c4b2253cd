/*
 * Turns a firmware file into a content Uri from this app's FileProvider and grants the app's own
 * package read access to it. The authority is the package name plus a fixed suffix.
 */
package uts.sdk.modules.yhOta;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** 通过 FileProvider 向 DFU 服务暴露固件 Uri。 */
public final class DfuFirmwareUriHelper {
    private static final String FILE_PROVIDER_SUFFIX = ".yhota.fileprovider";

    private DfuFirmwareUriHelper() {}

    public static Uri getFirmwareUri(Context context, File file) {
        final Context appContext = context.getApplicationContext();
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        final Uri uri =
                FileProvider.getUriForFile(
                        appContext,
                        appContext.getPackageName() + FILE_PROVIDER_SUFFIX,
                        file);
        appContext.grantUriPermission(
                appContext.getPackageName(),
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri;
    }
}
