// A plain stand-in of the Realtek (realsil) DFU SDK, written for this project: no device is
// reachable here, so an OTA session reaches "ready" and then fails to connect.
// The image format is not read: a non-empty file with the given suffix loads as one stream.
package com.realsil.sdk.dfu.image;

import com.realsil.sdk.dfu.image.stream.BaseBinInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class FirmwareLoaderX {

    private FirmwareLoaderX() {
    }

    public static List<BaseBinInputStream> loadImageFile(LoadParams params) throws IOException {
        File file = new File(params.filePath);
        if (!file.isFile() || file.length() == 0
                || (params.fileSuffix != null && !file.getName().endsWith("." + params.fileSuffix))) {
            throw new IOException("no firmware image: " + params.filePath);
        }
        return Collections.singletonList(new BaseBinInputStream(new FileInputStream(file)));
    }
}
