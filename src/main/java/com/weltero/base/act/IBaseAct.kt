/*
 * Base activity: onCreate runs openCache, inflates the subclass's setLayout view, registers with
 * EventBus and RxActivityTool, then calls initData before initView, and onDestroy undoes the
 * registrations and cancels mainScope. Because the default initView applies ImmersionBar using
 * isDarkBar and isKeyBoard, subclasses set those flags in initData. It also pins the font scale to
 * 1.0 at creation and on configuration changes, sends unhandled touches to a double-tap detector,
 * and offers status-bar, navigation-bar and dp helpers.
 */
package com.weltero.base.act

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.tamsiree.rxkit.RxActivityTool
import com.weltero.network.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.roundToInt

abstract class IBaseAct : AppCompatActivity() {
    val TAG: String = javaClass.simpleName
    private val NAVIGATION = "navigationBarBackground" //底部导航栏资源名


    /**
     * One shared scratch bundle per activity, so callers clear it before reuse, as RichTextAct
     * does.
     */
    val bundle by lazy { Bundle() }
    var isDarkBar = true
    var isKeyBoard = true

    /**
     * Lazy, so its first use may be in onDestroy; cancelling it stops every coroutine launched in
     * it.
     */
    val mainScope: CoroutineScope by lazy { MainScope() }

    val myGestureDetector by lazy {
        GestureDetector(this, MyGestureDetector())
    }

    public inner class MyGestureDetector : GestureDetector.SimpleOnGestureListener() {
        override fun onContextClick(e: MotionEvent): Boolean {

            return super.onContextClick(e)
        }

        /**
         * Returning true marks the double tap as consumed; the only action is a log entry.
         */
        override fun onDoubleTap(e: MotionEvent?): Boolean {
            LogUtils.d("doubleClick", "连续2次电极了傲！！！ ")

            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openCache()
        setContentView(setLayout())
        // EventBus rejects a registered class with no @Subscribe method, and noneEvent supplies
        // one.
        EventBus.getDefault().register(this)
        RxActivityTool.addActivity(this)
        initData()
        initView()
        val configuration = resources.configuration
        adjustFontScale(configuration)


        window.navigationBarColor = Color.WHITE

    }

    abstract fun setLayout(): View

    open fun openCache() {

    }

    open fun initData() {}

    open fun initView() {
        initImmbar()
    }

    open fun keyBoardHind(isPopup: Boolean) {

    }

    private fun initImmbar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(isDarkBar)//表示黑色字体.
            .keyboardEnable(isKeyBoard)//解决软键盘与底部输入框冲突问题
            .setOnKeyboardListener { isPopup, keyboardHeight -> keyBoardHind(isPopup) }
            .init()
    }


    /**
     * Because the parameter is Any, EventBus's default event inheritance matches every posted
     * event, and the empty body ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun noneEvent(none: Any) {

    }

    /**
     * Touches that no child view consumed reach here, and the result is whatever the gesture
     * detector reports.
     */
    override fun onTouchEvent(event: MotionEvent) = myGestureDetector.onTouchEvent(event)

    override fun onDestroy() {
        super.onDestroy()
        mainScope.cancel()
        RxActivityTool.removeActivity(this)
        EventBus.getDefault().unregister(this)
    }

    /*固定高度：状态栏高度*/
    fun statusBar(view: View) {
        // Posted so the view's layoutParams exist when read; the view's height is then set to the
        // status bar's pixel height.
        view.post {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                val lp: ViewGroup.LayoutParams =
                    view.layoutParams as ViewGroup.LayoutParams
                //获取当前控件的布局对象
                val result =
                    statusBarHeight
                lp.height = result
                view.layoutParams = lp
            }
        }
    }

    val statusBarHeight: Int
        get() {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            // Returns -1 when the system dimen is missing, but statusBar never applies that value
            // because it checks the id first.
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else -1
        }

    /**
     * 判断是否存在NavigationBar
     */
    fun isNavigationBarExist(): Boolean {
        val vp = window.decorView as ViewGroup
        for (i in 0 until vp.childCount) {
            vp.getChildAt(i).context.packageName
            if (vp.getChildAt(i).id != View.NO_ID && NAVIGATION == resources.getResourceEntryName(
                    vp.getChildAt(i).id
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * dp转px
     */
    fun dp2px(dps: Int): Int {
        val scale = resources.displayMetrics.density
        // E.g. density 2.625 and 10 dp gives 26.25, which rounds to 26 px.
        return (scale * dps).roundToInt()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any scale other than 1.0 is reset and the activity is recreated, so layouts use the
        // pinned scale.
        if (newConfig.fontScale != 1.0f) { //检测字体大小是否改变
            adjustFontScale(newConfig)
            recreate() //重置Activity
        }
    }

    /**
     * 调节字体大小
     */
    private fun adjustFontScale(configuration: Configuration) {

        // Overrides the user's system font size, so text renders at its designed size.
        configuration.fontScale = 1.0f
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
