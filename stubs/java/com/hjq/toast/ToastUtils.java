/*
 * Replacement of the Toaster library (com.hjq.toast.ToastUtils), which no registry serves, written for
 * this project: called members only, shown through android.widget.Toast.
 */
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

public final class ToastUtils {
    private static Application application;
    private static IToastStyle style;
    private static int gravity = Gravity.BOTTOM;
    private static int layoutId;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void setStyle(IToastStyle toastStyle) {
        style = toastStyle;
        layoutId = 0;
    }

    public static void setGravity(int toastGravity) {
        gravity = toastGravity;
    }

    public static void setView(int id) {
        layoutId = id;
    }

    public static void show(int id) {
        if (application != null) show(application.getString(id));
    }

    public static void debugShow(CharSequence text) {
        if ((application.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) show(text);
    }

    public static void show(CharSequence text) {
        // Before init this returns silently, where the library throws IllegalStateException.
        if (application == null || text == null || text.length() == 0) return;
        Runnable task = () -> {
            Context context = application;
            Toast toast = new Toast(context);
            View view = layoutId != 0 ? LayoutInflater.from(context).inflate(layoutId, null)
                    : style != null ? style.createView(context) : null;
            TextView message = view == null ? null : view.findViewById(android.R.id.message);
            if (message == null) {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            } else {
                message.setText(text);
                toast.setView(view);
                toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            }
            toast.setGravity(gravity, 0, 0);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) task.run(); else new Handler(Looper.getMainLooper()).post(task);
    }
}
