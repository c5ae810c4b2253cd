// Replacement of the Acp library (com.mylhyl.acp), written for this project: only the members the app calls.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
