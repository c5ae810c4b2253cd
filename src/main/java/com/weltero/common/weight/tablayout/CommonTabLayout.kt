package com.weltero.common.weight.tablayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.weltero.common.R
import com.weltero.common.databinding.LayoutTabRightBinding
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener

/**
 * 等分的标签栏：每个标签一个图标加标题，选中的标签用选中图标和深色标题；
 * 调用方以删除图标（android.R.drawable.ic_delete、core_delete_icon）表示无图标，只显示标题
 */
class CommonTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val tabs = ArrayList<CustomTabEntity>()
    private val tabViews = ArrayList<LayoutTabRightBinding>()
    private var listener: OnTabSelectListener? = null

    var currentTab: Int = 0
        set(value) {
            field = value
            updateTabSelection()
        }

    init {
        orientation = HORIZONTAL
    }

    fun setTabData(tabEntitys: ArrayList<CustomTabEntity>) {
        require(tabEntitys.isNotEmpty()) { "TabEntitys can not be NULL or EMPTY !" }
        tabs.clear()
        tabs.addAll(tabEntitys)
        removeAllViews()
        tabViews.clear()
        tabs.forEachIndexed { index, tab ->
            val item = LayoutTabRightBinding.inflate(LayoutInflater.from(context), this, false)
            item.tvTabTitle.text = tab.getTabTitle()
            item.tvTabTitle.gravity = Gravity.CENTER
            item.rtvMsgTip.visibility = View.GONE
            item.root.setOnClickListener {
                if (currentTab != index) {
                    currentTab = index
                    listener?.onTabSelect(index)
                } else {
                    listener?.onTabReselect(index)
                }
            }
            addView(item.root, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            tabViews.add(item)
        }
        if (currentTab >= tabs.size) currentTab = 0 else updateTabSelection()
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    private fun updateTabSelection() {
        tabViews.forEachIndexed { index, item ->
            val selected = index == currentTab
            val tab = tabs[index]
            val icon = (if (selected) tab.getTabSelectedIcon() else tab.getTabUnselectedIcon())
                .takeUnless { it == android.R.drawable.ic_delete || it == R.drawable.core_delete_icon } ?: 0
            item.ivTabIcon.visibility = if (icon == 0) View.GONE else View.VISIBLE
            if (icon != 0) item.ivTabIcon.setImageResource(icon)
            item.tvTabTitle.setTextColor(if (selected) Color.parseColor("#333333") else Color.parseColor("#999999"))
            item.root.isSelected = selected
        }
    }
}
