/*
 * A horizontal row of TextView tabs that drives, and follows, a NestedScrollView. Tapping a tab
 * smooth-scrolls to its anchor view. Scrolling highlights the tab whose anchor range holds the
 * scroll position. When the row reaches the top of the given container, it is moved into that
 * container; once scrolling goes back above the first anchor, it returns to its first parent at
 * its first index. attachToScrollView collects the TextView children when it runs, so they must
 * already be inflated.
 */
package com.weltero.common.weight.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.weltero.common.R

class StickyTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Anchor i belongs to the i-th child view, because the click handler reads anchors[i] with the
     * child index.
     */
    private val anchors = mutableListOf<View>()
    private val tabs = mutableListOf<TextView>()
    /**
     * Starts at 0, but no tab is styled until the first selectTab call.
     */
    private var currentIndex = 0
    private var originalParent: ViewGroup? = null
    private var originalIndex: Int = -1
    private var stickyContainer: FrameLayout? = null

    private var scrollView: NestedScrollView? = null

    init {
        orientation = HORIZONTAL
    }

    fun attachToScrollView(
        scrollView: NestedScrollView, anchors: List<View>, stickyContainer: FrameLayout
    ) {
        this.scrollView = scrollView
        this.anchors.clear()
        this.anchors.addAll(anchors)
        this.stickyContainer = stickyContainer

        // Parent and index are read in a posted runnable, so they are only known after this view
        // is attached; they are the place the row is put back into.
        post {
            originalParent = parent as? ViewGroup
            originalIndex = originalParent?.indexOfChild(this) ?: -1
        }

        for (i in 0 until childCount) {
            (getChildAt(i) as? TextView)?.let {
                tabs.add(it)
                it.setOnClickListener {
                    scrollView.post {
                        // Subtracting the row's height keeps the anchor just below the stuck tab
                        // row, e.g. anchor top 800 and height 120 scroll to 680.
                        scrollView.smoothScrollTo(0, anchors[i].top - height)
                    }
                    selectTab(i)
                }
            }
        }

        scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, y, _, _ ->
            for (i in anchors.indices) {
                // 判断当前scrollY值是否在anchors的管理内
                val top = anchors[i].top - height
                // With anchor top 800, bottom 1400 and height 120, any y in 680..1320 selects tab
                // i; the break makes the first matching anchor win.
                val bottom = anchors[i].bottom - height
                if (y in top..bottom) {
                    if (currentIndex != i) {
                        selectTab(i)
                    }
                    break
                }
            }

            val location = IntArray(2)
            getLocationOnScreen(location)
            val containerLocation = IntArray(2)
            stickyContainer.getLocationOnScreen(containerLocation)
            // 判断y轴是否滑到顶部; once in the container its own location equals the container's, so
            // only the scroll check below moves it back.
            if (parent != stickyContainer && location[1] <= containerLocation[1]) {
                if (parent != stickyContainer) {
                    originalParent?.removeView(this)
                    stickyContainer.addView(this)
                    setBackgroundResource(R.color.white)
                }
            } else {
                // This needs at least one anchor, and it only restores the row once the scroll is
                // above the first anchor's top.
                if (parent != originalParent && y < anchors[0].top) {
                    stickyContainer.removeView(this)
                    // Reinserting at the recorded index puts the row back in its old place among
                    // its siblings.
                    originalParent?.addView(this, originalIndex)
                    setBackgroundResource(R.drawable.shape_8round_white)
                }
            }

        })
    }

    /**
     * Restyles every tab, so exactly one tab has the col_20a bold style and the rest have col_666
     * normal.
     */
    private fun selectTab(index: Int) {
        currentIndex = index
        tabs.forEachIndexed { i, tab ->
            if (i == index) {
                tab.setTextColor(ContextCompat.getColor(context, R.color.col_20a))
                tab.setTypeface(null, android.graphics.Typeface.BOLD)
            } else {
                tab.setTextColor(ContextCompat.getColor(context, R.color.col_666))
                tab.setTypeface(null, android.graphics.Typeface.NORMAL)
            }
        }
    }
}
