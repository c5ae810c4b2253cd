/*
 * Lays out menu items evenly around a circle inside a square ViewGroup, starting at the top and
 * going clockwise, and highlights one selected item. setMenuItemIconsAndTexts stores the icon,
 * text and status lists and rebuilds the children; each child is inflated, filled and tagged with
 * its index. onMeasure squares the view to the smaller requested side and gives every visible
 * child a sixth of that side, then onLayout places each child on a ring from mStartAngle. A tap
 * restyles the old and new selected labels using statusClo and reports the tapped index to the
 * listener.
 */
package com.weltero.common.weight

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.graphics.Typeface

import com.weltero.common.R

import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin

//将子项沿圆周排列的菜单
class HealthBodyView(context: Context, attrs: AttributeSet?) :
    ViewGroup(context, attrs) {

    /**
     * Callback for taps on an item; it receives the tapped child's index and is called even when
     * no status list was supplied.
     */
    interface onItemClicked {
        fun onPositionClicked(postion: Int)
    }


    private var mOnClicklistener: onItemClicked? = null

    /**
     * Index of the child whose label is bold, larger and tinted; initMenuItem sets it to 0 while
     * building when statusList is not empty.
     */
    private var selectedIndex = 0//默认选中的位置

    //ViewGroup的宽高
    private var mRadius = 0

    //每个Item的宽高,为ViewGroup宽高的0.166666667f
    private val RADIO_DEFAULT_CHILD_DIMESION = 0.166666667f
    val RADIO_PADDING_LAYOUT = 0.083333333f
    private var mPadding = 0f

    //每次自动布局的角度
    private var mStartAngle = 270.0

    //菜单的文本和图标
    private var mBodyText: ArrayList<String> = arrayListOf()
    private var mBodyImg: ArrayList<Int> = arrayListOf()
    /**
     * Each entry is an index into statusClo, so it must lie between 0 and 4, and when the list is
     * non-empty it needs at least mCount entries.
     */
    private var statusList: ArrayList<Int> = arrayListOf()

    //菜单的个数
    private var mCount = 12

    //item的布局文件
    private var mItemLayoutId = R.layout.layout_health_body_child

    /**
     * Replaces the data and rebuilds all children; the item count is the shorter of images and
     * texts, so 5 images and 3 texts give 3 items. The lists are kept by reference, so later
     * changes to them show up on the next rebuild.
     */
    fun setMenuItemIconsAndTexts(
        images: ArrayList<Int>,
        texts: ArrayList<String>,
        status: ArrayList<Int>
    ) {
        this.mBodyImg = images
        this.mBodyText = texts
        this.statusList = status
        mCount = images.size
        mCount = images.size.coerceAtMost(texts.size)
        removeAllViews()
        buildMenuItems()
    }

    /**
     * Label colors picked by status value; the position in this array is the status code.
     */
    private val statusClo: Array<Int> by lazy {
        arrayOf(
            R.color.col_7b8,
            R.color.col_7b8,
            R.color.col_9BDd,
            R.color.col_9BD,
            R.color.col_FDA481,
        )
    }

    private fun buildMenuItems() {
        for (i in 0 until mCount) {
            val itemView = inflateMenuView(i)
            initMenuItem(itemView, i)
            addView(itemView)
        }
    }

    /**
     * Inflates with this ViewGroup as parent but unattached, so the child gets this ViewGroup's
     * layout params while buildMenuItems does the attaching through addView.
     */
    private fun inflateMenuView(index: Int): View {
        val itemView = LayoutInflater.from(context).inflate(mItemLayoutId, this, false)
        itemView.tag = index
        itemView.setOnClickListener { v: View ->
            if (statusList.size > 0) {
                // The tag equals index, so the restyling and the listener refer to the same item;
                // nothing is restyled when the tapped item is already selected.
                val newIndex = v.tag as Int
                if (newIndex != selectedIndex) {
                    // The previously selected child goes back to normal weight, size 15 and the
                    // neutral color before the new one is highlighted.
                    val lastV = getChildAt(selectedIndex)
                    val lastTvPot = lastV.findViewById<TextView>(R.id.tv_body)
                    lastTvPot.setTypeface(Typeface.DEFAULT)
                    lastTvPot.setTextSize(TypedValue.COMPLEX_UNIT_SP, pxTransitionSP(15f))
                    lastTvPot.setTextColor(lastTvPot.context.resources.getColor(R.color.col_313))
                }
                if (newIndex != selectedIndex) {
                    val newTvPot = v.findViewById<TextView>(R.id.tv_body)
                    selectedIndex = newIndex
                    newTvPot.typeface = Typeface.DEFAULT_BOLD
                    newTvPot.setTextSize(TypedValue.COMPLEX_UNIT_SP, pxTransitionSP(17f))
                    newTvPot.setTextColor(newTvPot.context.resources.getColor(statusClo[statusList[newIndex]]))
                }

            }
            mOnClicklistener?.onPositionClicked(index)
        }
        return itemView
    }

    /**
     * Fills one child's icon and text; item 0 starts in the selected style, matching selectedIndex
     * 0, only when statusList is non-empty.
     */
    private fun initMenuItem(itemView: View, index: Int) {
        val ivPot = itemView.findViewById<ImageView>(R.id.img_body)
        val tvPot = itemView.findViewById<TextView>(R.id.tv_body)
        ivPot.setImageResource(mBodyImg[index])
        tvPot.setTextSize(TypedValue.COMPLEX_UNIT_SP, pxTransitionSP(15f))
        if (statusList.size > 0 && index == 0) {
            selectedIndex = index
            tvPot.typeface = Typeface.DEFAULT_BOLD
            tvPot.setTextSize(TypedValue.COMPLEX_UNIT_SP, pxTransitionSP(17f))
            tvPot.setTextColor(context.resources.getColor(statusClo[statusList[index]]))
        }
        tvPot.text = mBodyText[index]
    }

    fun setMenuItemLayoutId(mItemLayoutId: Int) {
        this.mItemLayoutId = mItemLayoutId
    }

    fun setOnClicklisteners(mOnClicklistener: onItemClicked) {
        this.mOnClicklistener = mOnClicklistener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureSelf(widthMeasureSpec, heightMeasureSpec)
        measureChildViews()
    }

    /**
     * Ignores the measure spec modes and takes the smaller of the two sizes, so a 1080 by 600
     * request gives a 600 by 600 view.
     */
    private fun measureSelf(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val width = widthSize.coerceAtMost(heightSize)
        setMeasuredDimension(width, width)
    }

    //子项默认的宽高
    private val defaultWidth: Int
        get() = (mRadius * RADIO_DEFAULT_CHILD_DIMESION).toInt()

    /**
     * mRadius holds the full measured side, not half of it; each visible child gets an exact size
     * of mRadius times RADIO_DEFAULT_CHILD_DIMESION, which is 100 when the side is 600. onLayout
     * reads mRadius, so measuring must run first.
     */
    private fun measureChildViews() {
        mRadius = max(measuredWidth, measuredWidth)
        // measure chlid
        val childCount = childCount
        val childSize = (mRadius * RADIO_DEFAULT_CHILD_DIMESION).toInt()
        val childMode = MeasureSpec.EXACTLY
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView.visibility == GONE) {
                continue
            }
            val makeMeasureSpec = MeasureSpec.makeMeasureSpec(childSize, childMode)
            childView.measure(makeMeasureSpec, makeMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        val childSize = (mRadius * RADIO_DEFAULT_CHILD_DIMESION).toInt()
        if (childCount > 0) {
            // Integer division: 12 children give 30 degrees each, while 7 children give 51, which
            // leaves a 3-degree gap. mStartAngle is restored after each layout, so every layout
            // starts from the same angle.
            val angleDelay = (360 / childCount).toFloat()
            val initialAngle = mStartAngle
            for (i in 0 until childCount) {
                val childView = getChildAt(i)
                if (childView.visibility == GONE) {
                    continue
                }

                // measure angle
                mStartAngle %= 360.0
                // With side 600, child 100 and mPadding 0, the ring radius is 300 - 50 = 250; at
                // 270 degrees cos is 0 and sin is -1, so l = 300 - 50 = 250 and t = 300 - 250 - 50
                // = 0, which puts the first child at top center. Subtracting half a child turns
                // the ring point into the child's top-left corner, and growing angles move
                // clockwise because screen y grows downward.
                val tCenter = (mRadius / 2f - childSize / 2 - mPadding) * cos(
                    Math.toRadians(
                        mStartAngle
                    )
                ) - childSize * 0.5f
                val l = mRadius / 2 + tCenter.roundToInt()
                val tCenters = (mRadius / 2f - childSize / 2 - mPadding) * sin(
                    Math.toRadians(
                        mStartAngle
                    )
                ) - childSize * 0.5f
                val t = mRadius / 2 + tCenters.roundToInt()
                childView.layout(l, t, l + childSize, t + childSize)
                mStartAngle += angleDelay.toDouble()
            }
            mStartAngle = initialAngle
        }
    }

    /**
     * COMPLEX_UNIT_PX makes applyDimension return the value unchanged, so 15f comes back as 15,
     * which the callers then apply as sp.
     */
    private fun pxTransitionSP(px: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            px,
            resources.displayMetrics
        )
    }

}
