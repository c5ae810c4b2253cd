/* Replacement of the Toaster library's (com.hjq.toast) style type, written for this project: called members only. */
package com.hjq.toast.config;

import android.content.Context;
import android.view.View;

public interface IToastStyle {
    View createView(Context context);
}
