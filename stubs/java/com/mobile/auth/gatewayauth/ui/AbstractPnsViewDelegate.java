// A plain stand-in of the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), written for
// this project: one-key login is unavailable here, so no auth page is ever shown.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    private View rootView;

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
