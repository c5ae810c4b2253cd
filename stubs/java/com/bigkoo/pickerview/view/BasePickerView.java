// Replacement of the Android-PickerView / WheelView library (com.bigkoo.pickerview, com.contrarywind), written for this project: only the members the app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/** A window with a cancel / title / confirm bar above a row of wheels. */
public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final LinearLayout wheels;
    private final LinearLayout content;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        float density = options.context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);
        content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(options.bgColor);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(options.cancelText, options.cancelColor, 16, pad);
        TextView title = barText(options.titleText, options.titleColor, options.titleSize, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(options.submitText, options.submitColor, 16, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        wheels = new LinearLayout(options.context);
        content.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView barText(String text, int color, int size, int pad) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(size);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    protected WheelView addWheel() {
        WheelView wheel = new WheelView(options.context);
        wheel.setTextSize(options.contentTextSize);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.setCyclic(options.cyclic);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Hands the picked value to the listener. */
    protected abstract void returnData(View submit);

    /**
     * The real library opens a Dialog only in dialog mode and otherwise adds the picker to the
     * decor view with a slide animation; this stub always opens a Dialog, pinned to the bottom
     * when dialog mode is off.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(options.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(content);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(options.dialog ? Gravity.CENTER : Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
