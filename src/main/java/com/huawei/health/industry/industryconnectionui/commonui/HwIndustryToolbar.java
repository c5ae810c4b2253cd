/*
 * Provides a horizontal toolbar view that inflates a layout holding a title and a back button.
 * Each constructor first resolves a title, read from XML attributes when they are given, then
 * calls initView to inflate the layout and wire the views. Clicking back hands a ToolbarTask built
 * on this toolbar to the instance's own thread pool, so that task runs off the UI thread. If the
 * context is null, initView returns before inflating, and titleText and backButton stay null.
 */
package com.huawei.health.industry.industryconnectionui.commonui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.health.industry.industryconnectionui.ConnectStateManager;
import com.huawei.health.industry.industryconnectionui.R;
import com.huawei.health.industry.industryconnectionui.ToolbarTask;
import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Model of add device 标题和返回按钮
 *
 */
public class HwIndustryToolbar extends LinearLayout {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    /**
     * One thread more than the core count, e.g. 8 cores give 9 core threads.
     */
    public static final int corePoolSize = cpuCount + 1;

    public TextView titleText;

    public ImageView backButton;

    /**
     * Because the queue is unbounded, the pool never grows past corePoolSize threads and the limit
     * of 50 is never reached; further tasks wait in the queue. Each toolbar instance owns its own
     * pool, whose threads end after a second idle, so none outlive the discarded toolbar.
     */
    public final ExecutorService executor = new ThreadPoolExecutor(corePoolSize, 50, 1L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    {
        ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
    }

    public ConnectStateManager callback = null;

    public HwIndustryToolbar(Context context) {
        super(context);
        // With no attributes to read, the null title makes initView fall back to the default
        // string.
        initView(context, null);
    }

    public HwIndustryToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, readTitle(context, attrs));
    }

    public HwIndustryToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, readTitle(context, attrs));
    }

    /**
     * Returns "" for a null context. TypedArray.getString yields null when the title attribute is
     * absent, which initView turns into the default text.
     */
    public final String readTitle(Context context, AttributeSet attrs) {
        if (context == null) {
            return "";
        }
        TypedArray typedArray =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.HwIndustryToolbar, 0, 0);
        try {
            return typedArray.getString(R.styleable.HwIndustryToolbar_title);
        } finally {
            // Recycling in finally releases the TypedArray even if getString throws.
            typedArray.recycle();
        }
    }


    public final void initView(Context context, String title) {
        if (context == null) {
            LogUtil.error("HwIndustryToolbar", "context is null");
            return;
        }
        // Passing this as root attaches the inflated children, so the findViewById calls below can
        // find them.
        LayoutInflater.from(context).inflate(R.layout.hw_industry_toolbar, this);

        titleText = (TextView) findViewById(R.id.toolbar_text_title);
        titleText.setText(title == null ? getResources().getString(R.string.add_device) : title);

        backButton = (ImageView) findViewById(R.id.toolbar_img_btn_back);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click submits a new task, so rapid taps queue several tasks that may run at
                // once.
                executor.execute(new ToolbarTask(HwIndustryToolbar.this));
            }
        });
    }
}
