/*
 * Base for all fragments here: onCreateView returns the view from setLayout, and onViewCreated
 * then calls initData before initView. initView registers the fragment with the default EventBus;
 * onDestroy unregisters it and cancels mainScope, so coroutines launched there stop with the
 * fragment. The rest are helpers for status-bar height, dp conversion, resources and spans.
 */
package com.weltero.base.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.weltero.common.util.SpannableUtils
import com.weltero.common.weight.LoadingView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.roundToInt

abstract class IBaseFrag : Fragment() {

    val TAG = javaClass.simpleName

    /**
     * Created on first use; onDestroy touches it, so it may be created there just to be cancelled.
     */
    val mainScope: CoroutineScope by lazy { MainScope() }

    val bundle by lazy { Bundle() }

    val loadingView by lazy {
        LoadingView.Builder(requireContext()).setCancelable(true).cteated()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return setLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 获取数据
        initData()
        // 初始化控件及监听
        initView()
    }

    /**
     * 布局文件
     */
    abstract fun setLayout(): View

    /**
     * 获取数据
     */
    open fun initData() {}

    /**
     * 初始化控件及监听
     */
    open fun initView(){
        // Prevents double registration if initView runs again; the post happens only on first
        // registration.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
            EventBus.getDefault().post(this)
        }
    }

    fun statusBar(view: View) {
        // Runs later on the UI thread; if the dimension is absent the id is 0 and the height is
        // kept.
        view.post(Runnable {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                val params = view.layoutParams
                params.height = resources.getDimensionPixelSize(resourceId)
                view.layoutParams = params
            }
        })
    }

    /**
     * 空的订阅方法，保证注册 EventBus 时至少有一个订阅方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun noneEvent(none: Any) {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mainScope.cancel()
    }

    /**
     * For example, density 2.75 and 10 dp gives 27.5, rounded to 28 px.
     */
    fun dp2px(dps: Int): Int = (resources.displayMetrics.density * dps).roundToInt()
    fun getColor(id: Int): Int = ContextCompat.getColor(requireContext(), id)
    /**
     * Throws if the drawable cannot be loaded, since the result is asserted non-null.
     */
    fun getDrawable(id: Int): Drawable = ContextCompat.getDrawable(requireContext(), id)!!

    fun setStrSpan(text: String, spanSize: Int, fontColor: Int, styleSpan: Int, startIndex: Int, endIndex: Int): SpannableString {
        return SpannableUtils.setStrSpan(text, spanSize, fontColor, styleSpan, startIndex, endIndex)
    }


}
