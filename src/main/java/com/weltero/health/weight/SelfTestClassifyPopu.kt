/*
 * Shows a dropdown of tag pills just below an anchor view, with a shade over the rest of the
 * screen. show() finds the anchor's bottom edge on screen, adds a full-size overlay to the
 * activity's decor view, then opens a PopupWindow there with the tags built by createPopupView().
 * Every close path ends in onDismiss(), which releases both the popup and the overlay, so the two
 * fields are set and cleared together.
 */
package com.weltero.health.weight

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.noober.background.drawable.DrawableCreator
import com.weltero.common.SizeUtil
import com.weltero.health.R
import com.weltero.network.model.SelfTestClassifyBean

/**
 * The context must be an Activity, because show() and onDismiss() cast it to reach the decor view;
 * any other Context throws ClassCastException there.
 */
class SelfTestClassifyPopu(
    private val context: Context,
    private val tagList: List<SelfTestClassifyBean>,
    private val onTagClick: (SelfTestClassifyBean) -> Unit
) {

    private var popupWindow: PopupWindow? = null
    /**
     * Overlay added to the decor view outside the popup, kept so onDismiss() removes the same
     * instance.
     */
    private var shadowContainer: FrameLayout? = null

    fun show(anchorView: View) {
        // A second call while open acts as a toggle: dismissing fires the dismiss listener, which
        // runs onDismiss() and removes the overlay.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            return
        }

        val activity = context as Activity
        val decorView = activity.window.decorView as ViewGroup
        
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val anchorX = location[0]
        // Popup and shade start at the anchor's bottom edge; an anchor at screen y 200 with height
        // 100 gives anchorY 300.
        val anchorY = location[1] + anchorView.height
        
        // Full screen height for shadow
        val fullHeight = decorView.height

        // 1. Create Shadow Container and add to DecorView
        shadowContainer = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        
        // Transparent area above the anchor bottom, closes the popup when tapped
        val topView = View(context).apply {
            // Height anchorY makes this view cover everything above the anchor's bottom, so taps
            // there close the popup instead of reaching the page.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                anchorY
            )
            setBackgroundColor(Color.TRANSPARENT)
            setOnClickListener { onDismiss() }
        }
        
        // Shadow part below
        val bottomView = View(context).apply {
            // With the example above, a decor height of 2000 gives a 1700-pixel shade placed 300
            // pixels down by the top margin.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                fullHeight - anchorY
            ).apply {
                topMargin = anchorY
            }
            setBackgroundColor(Color.parseColor("#80000000"))
            setOnClickListener { onDismiss() }
        }
        
        shadowContainer?.addView(topView)
        shadowContainer?.addView(bottomView)
        decorView.addView(shadowContainer)

        // 2. Create PopupWindow
        val contentView = createPopupView()
        val popupWidth = ViewGroup.LayoutParams.MATCH_PARENT
        // Fixed height converted to pixels by dp(), e.g. 690 px at density 3.
        val popupHeight = 230.dp()
        
        popupWindow = PopupWindow(contentView, popupWidth, popupHeight, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isFocusable = true
            elevation = 8f
            animationStyle = android.R.style.Animation_Dialog
            
            // Catches outside touches and back presses that close the window without going through
            // onDismiss().
            setOnDismissListener {
                onDismiss()
            }
        }
        
        // Show at calculated position
        popupWindow?.showAtLocation(
            decorView, 
            Gravity.TOP or Gravity.START, 
            anchorX, 
            anchorY
        )
    }

    /**
     * Builds one pill per tag in the FlexboxLayout, which wraps them onto rows; an empty tag list
     * yields an empty panel.
     */
    private fun createPopupView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_self_testing_classify, null)
        val flClassify = view.findViewById<FlexboxLayout>(R.id.flClassify)
        // Leaves only the TextViews added below, which updateSelectedTag() relies on when it casts
        // each child.
        flClassify.removeAllViews()

        view.findViewById<FrameLayout>(R.id.img_close).setOnClickListener {
            onDismiss()
        }

        tagList.forEach { tag ->
            val tv = TextView(context).apply {
                text = tag.classifyName
                setTextColor(Color.parseColor("#666666"))
                textSize = 14f
                minWidth = 64.dp()
                setHeight(38.dp())
                gravity = Gravity.CENTER
                
                // The starting style follows the bean's isChecked: selected pills get a solid fill
                // and white text, others a light fill with a half-dp border.
                if (tag.isChecked) {
                    background = DrawableCreator.Builder()
                        .setCornersRadius(SizeUtil.dp2px(context, 19f))
                        .setSolidColor(Color.parseColor("#25C8D0"))
                        .build()
                    setTextColor(Color.WHITE)
                } else {
                    background = DrawableCreator.Builder()
                        .setCornersRadius(SizeUtil.dp2px(context, 19f))
                        .setSolidColor(Color.parseColor("#FAFAFA"))
                        .setStrokeWidth(SizeUtil.dp2px(context, 0.5f))
                        .setStrokeColor(Color.parseColor("#EEEEEE"))
                        .build()
                    setTextColor(Color.parseColor("#666666"))
                }

                setPadding(16.dp(), 8.dp(), 16.dp(), 8.dp())
                
                // Restyling runs before the callback and the close; only the views change, and the
                // bean's isChecked flag is left as it was.
                setOnClickListener {
                    updateSelectedTag(flClassify, this)
                    onTagClick(tag)
                    onDismiss()
                }
            }
            
            // Height is fixed at 38dp to match setHeight above; width follows the text but not
            // below the 64dp minimum.
            val params = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                38.dp()
            )
            val margin = 5.dp()
            val verticalMargin = 4.dp()
            params.setMargins(margin, verticalMargin, margin, verticalMargin)
            tv.layoutParams = params
            
            flClassify.addView(tv)
        }

        return view
    }

    /**
     * Resets every pill to the unselected style, then styles the tapped one as selected, so
     * exactly one pill looks selected afterwards.
     */
    private fun updateSelectedTag(parent: FlexboxLayout, selectedView: TextView) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i) as TextView
            child.background = DrawableCreator.Builder()
                .setCornersRadius(SizeUtil.dp2px(context, 19f))
                .setSolidColor(Color.parseColor("#FAFAFA"))
                .setStrokeWidth(SizeUtil.dp2px(context, 0.5f))
                .setStrokeColor(Color.parseColor("#EEEEEE"))
                .build()
            child.setTextColor(Color.parseColor("#666666"))
        }
        selectedView.background = DrawableCreator.Builder()
            .setCornersRadius(SizeUtil.dp2px(context, 19f))
            .setSolidColor(Color.parseColor("#25C8D0"))
            .build()
        selectedView.setTextColor(Color.WHITE)
    }

    /**
     * Dismissing the popup fires its listener, which re-enters this method; the inner pass removes
     * the overlay and clears both fields, leaving the outer pass nothing to do.
     */
    fun onDismiss() {
        popupWindow?.dismiss()
        popupWindow = null
        
        val activity = context as Activity
        val decorView = activity.window.decorView as ViewGroup
        shadowContainer?.let {
            decorView.removeView(it)
        }
        shadowContainer = null
    }

    /**
     * Truncates toward zero: 38 at density 2.625 is 99.75 and becomes 99 pixels.
     */
    private fun Int.dp(): Int = (this * context.resources.displayMetrics.density).toInt()
}
