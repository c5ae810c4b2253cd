// A plain stand-in of the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), written for
// this project: one-key login is unavailable here, so no auth page is ever shown.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
