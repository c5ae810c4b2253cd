// Replacement of the Android-PickerView / WheelView library (com.bigkoo.pickerview, com.contrarywind), written for this project: only the members the app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** The settings a builder collects for its picker. */
public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public String cancelText = "取消";
    public String submitText = "确定";
    public String titleText = "";
    public int titleSize = 18;
    public int contentTextSize = 18;
    public int titleColor = Color.BLACK;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int titleBgColor = 0xFFF5F5F5;
    public int bgColor = Color.WHITE;
    /**
     * The real library's default spacing multiplier is 1.6f; this stub defaults to 2f.
     */
    public float lineSpacingMultiplier = 2f;
    public boolean cyclic;
    public boolean cancelable = true;
    public boolean dialog;
    public boolean centerLabel = true;
    public int option1;
    public ViewGroup decorView;

    public PickerOptions(Context context) {
        this.context = context;
    }

    /** Setters shared by both builders. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        protected final PickerOptions options;

        protected Builder(Context context) {
            options = new PickerOptions(context);
        }

        public B setCancelText(String text) { options.cancelText = text; return (B) this; }

        public B setSubmitText(String text) { options.submitText = text; return (B) this; }

        public B setTitleText(String text) { options.titleText = text; return (B) this; }

        public B setTitleSize(int size) { options.titleSize = size; return (B) this; }

        public B setContentTextSize(int size) { options.contentTextSize = size; return (B) this; }

        public B setTitleColor(int color) { options.titleColor = color; return (B) this; }

        public B setSubmitColor(int color) { options.submitColor = color; return (B) this; }

        public B setCancelColor(int color) { options.cancelColor = color; return (B) this; }

        public B setTitleBgColor(int color) { options.titleBgColor = color; return (B) this; }

        public B setBgColor(int color) { options.bgColor = color; return (B) this; }

        public B setOutSideCancelable(boolean cancelable) { options.cancelable = cancelable; return (B) this; }

        public B setLineSpacingMultiplier(float multiplier) { options.lineSpacingMultiplier = multiplier; return (B) this; }

        public B isCenterLabel(boolean centerLabel) { options.centerLabel = centerLabel; return (B) this; }

        public B isDialog(boolean dialog) { options.dialog = dialog; return (B) this; }

        /** Kept for the callers; the picker shows as a window over the screen either way. */
        public B setDecorView(ViewGroup decorView) { options.decorView = decorView; return (B) this; }
    }
}
