// A plain stand-in of the Realtek (realsil) DFU SDK, written for this project: no device is
// reachable here, so an OTA session reaches "ready" and then fails to connect.
package com.realsil.sdk.dfu.image.stream;

import java.io.FilterInputStream;
import java.io.InputStream;

public class BaseBinInputStream extends FilterInputStream {

    public BaseBinInputStream(InputStream in) {
        super(in);
    }
}
