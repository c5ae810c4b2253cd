/*
 * Draws section headers for a RecyclerView whose adapter is a BalanceSectionAdapter, and pins the
 * current section's header to the top while the list scrolls. getItemOffsets reserves a
 * header-height gap above each item that starts a group. onDraw paints every visible group's band,
 * name and icon into that gap. onDrawOver then paints the pinned header over the list, and the
 * next group's header pushes it upward as it arrives. Both draw passes also attach click listeners
 * to item views that forward the position to the supplied OnHeaderClickListener, and with any
 * other adapter type nothing is drawn.
 */
package com.weltero.health.act.healthinterest.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltero.base.R
import kotlin.math.min

class StickHeaderDecoration(context: Context, private val headerClickListener: OnHeaderClickListener) :
    RecyclerView.ItemDecoration(), RecyclerView.OnItemTouchListener {
    // item头部高度
    private val mItemHeaderHeight: Int
    /**
     * Left inset of the header text from the parent's left padding, 16dp converted to pixels.
     */
    private val mTextPaddingLeft: Int
    private val mItemHeaderPaint: Paint
    private val mTextPaint: Paint
    private val mLinePaint: Paint
    /**
     * Scratch rectangle reused by every getTextBounds call; only its height is read, to center
     * text vertically in a band.
     */
    private val mTextRect = Rect()
    /**
     * Rebuilt on every onDraw pass with the band of each header currently on screen, in child
     * order.
     */
    private val rects: MutableList<Rect> = ArrayList() // 保存头部的区域
    private var mContext //上下文
            : Context?

    init {
        // With density 2.75, 40dp gives 40 * 2.75 + 0.5 = 110.5, truncated to 110 px; the same
        // value sizes the gap from getItemOffsets and both drawn headers, so they line up.
        mItemHeaderHeight = dp2px(context, 40.0f)
        mTextPaddingLeft = dp2px(context, 16.0f)

        // 一个画列表头部的区域的画笔
        mItemHeaderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mItemHeaderPaint.color = ContextCompat.getColor(context, R.color.col_6f7)

        // 分割线画笔
        mLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mLinePaint.color = Color.GRAY

        // 字体画笔
        mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Paint.textSize is in pixels, so unlike the dp-based sizes above it does not scale with
        // screen density.
        mTextPaint.textSize = 38f
        mTextPaint.color =ContextCompat.getColor(context, R.color.col_313)

        mContext = context
    }

    /**
     * 需要实现这个接口，然后处理item在recyclerView上的绘制
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // 将保存头部区域的集合每次都进行置空
        rects.clear()
        // The cast and the isItemHeader and getGroupName calls below depend on this check; with
        // any other adapter the pass draws nothing.
        if (parent.adapter is BalanceSectionAdapter) {
            val sectionAdapter = parent.adapter as BalanceSectionAdapter?
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val view = parent.getChildAt(i)
                val position = parent.getChildLayoutPosition(view)
                val isGroupHeader = sectionAdapter!!.isItemHeader(position)
                val mLeft = parent.paddingLeft
                val mRight = parent.width - parent.paddingRight
                // The listener is replaced on every draw pass, so it reports the child's current
                // position; every visible child gets one, header or not.
                view.setOnClickListener { headerClickListener.onHeaderClick(position, view) }
                if (isGroupHeader) {
                    // 绘制这个头部区域
                    // 开始
                    val mTop = view.top - mItemHeaderHeight
                    // 结束
                    val mBottom = view.top
                    // The band fills the gap getItemOffsets left above the view, from view.top
                    // minus the header height down to view.top.
                    val headerRect = Rect(mLeft, mTop, mRight, mBottom)
                    rects.add(headerRect)
                    //绘制头部图形
                    c.drawRect(headerRect, mItemHeaderPaint)
                    // 绘制头部的字体
                    mTextPaint.getTextBounds(sectionAdapter.getGroupName(position), 0, sectionAdapter.getGroupName(position).length, mTextRect)
                    // The baseline is the band's vertical middle plus half the text height, which
                    // roughly centers the glyphs; with a 110 px band and 28 px text it lands at
                    // view.top - 55 + 14 = view.top - 41.
                    c.drawText(
                            sectionAdapter.getGroupName(position),
                            (mLeft + mTextPaddingLeft).toFloat(),
                            (view.top - mItemHeaderHeight + mItemHeaderHeight / 2 + mTextRect.height() / 2).toFloat(),
                            mTextPaint
                    )
                    // The icon starts 20 px past the measured text width, so it trails the group
                    // name.
                    val textWidth = mTextPaint.measureText(sectionAdapter.getGroupName(position)) + 20
                    // The bitmap is decoded from resources again for every header on every draw
                    // pass.
                    val image = BitmapFactory.decodeResource(mContext?.getResources(), R.mipmap.ic_zhankai)
                    // Subtracting half the bitmap height puts the icon's vertical middle on the
                    // text baseline.
                    c.drawBitmap(
                            image,
                            (mLeft + mTextPaddingLeft) + textWidth,
                            (view.top - mItemHeaderHeight + mItemHeaderHeight / 2 + mTextRect.height() / 2 - image.height / 2).toFloat(),
                            mItemHeaderPaint

                    )
                }
            }
        }
    }

    /**
     * 需要实现这个接口，然后处理item在recyclerView上的绘制（会覆盖其界面内容）
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter is BalanceSectionAdapter) {
            val sectionAdapter = parent.adapter as BalanceSectionAdapter?
            val manager = parent.layoutManager as LinearLayoutManager?
            val firstPosition = manager!!.findFirstVisibleItemPosition()
            // With an empty list findFirstVisibleItemPosition gives NO_POSITION, no holder is
            // found, and nothing is pinned.
            if (parent.findViewHolderForAdapterPosition(firstPosition) == null) {
                return
            }
            val view = parent.findViewHolderForAdapterPosition(firstPosition)!!.itemView
            val viewBottom = view.bottom
            // When the item after the first visible one starts a new group, its incoming header
            // must push the pinned one up rather than be overlapped.
            val isGroupHeader = sectionAdapter!!.isItemHeader(firstPosition + 1)
            val top = parent.paddingTop
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            //判断吸顶View下面是否有列表项
            if (isGroupHeader) {
                view.setOnClickListener { headerClickListener.onHeaderClick(firstPosition, view) }
                //取列表项View相对RecyclerView的bottom、Decoration的bottom更小者
                val min = min(mItemHeaderHeight, viewBottom)
                //根据这个bottom值绘制吸顶头部的背景和文字
                c.drawRect(
                        left.toFloat(),
                        (top + view.top - mItemHeaderHeight).toFloat(),
                        right.toFloat(),
                        (top + min).toFloat(),
                        mItemHeaderPaint
                )
                mTextPaint.getTextBounds(sectionAdapter.getGroupName(firstPosition), 0, sectionAdapter.getGroupName(firstPosition).length, mTextRect)
                // min is the smaller of the header height and the first view's bottom, so once
                // that bottom rises above the header height the band shrinks and the text lifts by
                // the difference; with a 110 px header and viewBottom 60 the band ends at top + 60
                // and the text moves up 50 px.
                c.drawText(
                        sectionAdapter.getGroupName(firstPosition),
                        (left + mTextPaddingLeft).toFloat(),
                        (top + mItemHeaderHeight / 2 + mTextRect.height() / 2 - (mItemHeaderHeight - min)).toFloat(),
                        mTextPaint
                )
                val textWidth = mTextPaint.measureText(sectionAdapter.getGroupName(firstPosition)) + 20
                val image = BitmapFactory.decodeResource(mContext?.getResources(), R.mipmap.ic_zhankai)
                // Here the icon's bottom edge, not its middle, sits on the shifted baseline.
                c.drawBitmap(image, (left + mTextPaddingLeft) + textWidth,
                        (top + mItemHeaderHeight / 2 + mTextRect.height() / 2 - (mItemHeaderHeight - min)).toFloat() - image.height,
                        mItemHeaderPaint

                )
            } else {
                // With no group boundary next, a full-height band is drawn at the top padding,
                // showing the first visible item's group name without the icon.
                c.drawRect(left.toFloat(),
                        top.toFloat(),
                        right.toFloat(),
                        (top + mItemHeaderHeight).toFloat(),
                        mItemHeaderPaint
                )
                mTextPaint.getTextBounds(sectionAdapter.getGroupName(firstPosition), 0, sectionAdapter.getGroupName(firstPosition).length, mTextRect)
                c.drawText(sectionAdapter.getGroupName(firstPosition), (left + mTextPaddingLeft).toFloat(), (top + mItemHeaderHeight / 2 + mTextRect.height() / 2).toFloat(), mTextPaint)
            }
            c.save()
        }
    }

    /**
     * The gap reserved here must match the height onDraw paints into: header items get
     * mItemHeaderHeight on top, other items 1 px, leaving a thin gap between rows of one group.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter is BalanceSectionAdapter) {
            val sectionAdapter = parent.adapter as BalanceSectionAdapter
            val position = parent.getChildLayoutPosition(view)
            if (sectionAdapter.isItemHeader(position)) {
                outRect.top = mItemHeaderHeight
            } else {
                outRect.top = 1
            }
        }
    }

    /**
     * Returning false lets every touch reach the children, so onTouchEvent below is never routed
     * here.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    /**
     * 数据项接口
     */
    interface OnHeaderClickListener {
        /**
         * 数据项点击事件回调
         *
         * @param position 数据项标志
         */
        fun onHeaderClick(position: Int, view: View)
    }

    companion object {
        /**
         * dp2px
         *
         * @param context 上下文
         * @param dpValue dpValue
         * @return int
         */
        private fun dp2px(context: Context, dpValue: Float): Int {
            // Adding 0.5 before truncating rounds positive values to the nearest pixel.
            val density = context.resources.displayMetrics.density
            return (dpValue * density + 0.5f).toInt()
        }
    }
}
