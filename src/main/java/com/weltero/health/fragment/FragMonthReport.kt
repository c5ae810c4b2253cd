/*
 * Shows a report screen with a status legend, twelve organ status views and a scroll view that
 * pages itself down after a pause. initView must run first: it sets up the popup, colours the
 * legend, wires the auto-scroll, then calls setStatus. Auto-scroll has two parts: the scroll
 * listener restarts a 10-second coroutine on every scroll change, and when it ends it posts to
 * scrollLive. The observer of scrollLive then scrolls down by one viewport height. That scroll is
 * itself a scroll change, so it re-arms the timer and paging repeats while the view can still
 * move.
 */
package com.weltero.health.fragment

import android.graphics.drawable.GradientDrawable
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.weltero.base.fragment.IBaseFrag
import com.weltero.common.setOrganStatus
import com.weltero.health.R
import com.weltero.health.databinding.FragWeekReportBinding
import com.weltero.health.weight.PopWindowUserInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragMonthReport : IBaseFrag() {

    val popWindow by lazy { PopWindowUserInfo() }
    /**
     * Inflated once per fragment instance; setLayout hands its root to the base class, and every
     * other method reads views through it.
     */
    val binding by lazy {
        FragWeekReportBinding.inflate(layoutInflater)
    }

    /**
     * Each organ array holds four icons in level order, so a level index passed with it in
     * setStatus must stay within 0..3.
     */
    val heartIcon by lazy {
        arrayOf(
            R.mipmap.ic_heart_1,
            R.mipmap.ic_heart_2,
            R.mipmap.ic_heart_3,
            R.mipmap.ic_heart_4
        )
    }

    val liverIcon by lazy {
        arrayOf(
            R.mipmap.ic_liver_1,
            R.mipmap.ic_liver_2,
            R.mipmap.ic_liver_3,
            R.mipmap.ic_liver_4
        )
    }

    val spleenIcon by lazy {
        arrayOf(
            R.mipmap.ic_spleen_1,
            R.mipmap.ic_spleen_2,
            R.mipmap.ic_spleen_3,
            R.mipmap.ic_spleen_4
        )
    }

    val lungIcon by lazy {
        arrayOf(
            R.mipmap.ic_lung_1,
            R.mipmap.ic_lung_2,
            R.mipmap.ic_lung_3,
            R.mipmap.ic_lung_4
        )
    }

    val kidneyIcon by lazy {
        arrayOf(
            R.mipmap.ic_kidney_1,
            R.mipmap.ic_kidney_2,
            R.mipmap.ic_kidney_3,
            R.mipmap.ic_kidney_4
        )
    }

    val largeIcon by lazy {
        arrayOf(
            R.mipmap.ic_large_intestine_1,
            R.mipmap.ic_large_intestine_2,
            R.mipmap.ic_large_intestine_3,
            R.mipmap.ic_large_intestine_4
        )
    }

    val smallIcon by lazy {
        arrayOf(
            R.mipmap.ic_small_intestine_1,
            R.mipmap.ic_small_intestine_2,
            R.mipmap.ic_small_intestine_3,
            R.mipmap.ic_small_intestine_4
        )
    }

    val stomachIcon by lazy {
        arrayOf(
            R.mipmap.ic_stomach_1,
            R.mipmap.ic_stomach_2,
            R.mipmap.ic_stomach_3,
            R.mipmap.ic_stomach_4
        )
    }

    val lymphIcon by lazy {
        arrayOf(
            R.mipmap.ic_lymph_1,
            R.mipmap.ic_lymph_2,
            R.mipmap.ic_lymph_3,
            R.mipmap.ic_lymph_4
        )
    }

    val gallIcon by lazy {
        arrayOf(
            R.mipmap.ic_gallbladder_1,
            R.mipmap.ic_gallbladder_2,
            R.mipmap.ic_gallbladder_3,
            R.mipmap.ic_gallbladder_4
        )
    }

    val bladderIcon by lazy {
        arrayOf(
            R.mipmap.ic_bladder_1,
            R.mipmap.ic_bladder_2,
            R.mipmap.ic_bladder_3,
            R.mipmap.ic_bladder_4
        )
    }

    val pericardiumIcon by lazy {
        arrayOf(
            R.mipmap.ic_pericardium_1,
            R.mipmap.ic_pericardium_2,
            R.mipmap.ic_pericardium_3,
            R.mipmap.ic_pericardium_4
        )
    }

    /**
     * Carries no data; any post just signals the observer in initView to page down.
     */
    val scrollLive by lazy { MutableLiveData<String>() }

    /**
     * Holds only the pending timer, so a new scroll can cancel it and the delays never stack.
     */
    private var scrollJob: Job? = null

    val statusStr by lazy {
        resources.getStringArray(R.array.status_array)
    }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        popWindow.myPopWindow(requireContext(), R.layout.popwindow_my)
        // Only status2 to status4 get a tinted top shape here, each with its own colour.
        changeTopShape(R.color.col_e0b, binding.status2)
        changeTopShape(R.color.col_ea7, binding.status3)
        changeTopShape(R.color.col_c3d, binding.status4)

        // Scrolls by the view's own height, so each signal moves exactly one screen; at the bottom
        // the scroll stops moving and the cycle ends.
        scrollLive.observe(this) {
            binding.mScroll.scrollBy(0, binding.mScroll.height)
        }
        // 每次滑动后延时10秒再向下滚动一屏
        binding.mScroll.setOnScrollChangeListener { _, _, _, _, _ ->
            scrollJob?.cancel()
            // The previous job was cancelled just above, so only the latest scroll's timer fires:
            // scrolls at 0 s and 4 s give a single page-down at 14 s.
            scrollJob = mainScope.launch {
                delay(10000)
                // postValue is used rather than setValue, so the signal reaches the observer
                // whichever thread the coroutine finishes on.
                scrollLive.postValue("")
            }
        }

        setStatus()
    }

    /**
     * Levels are fixed literals in the range 0..3, matching the four-element icon arrays; the
     * trailing lambdas are empty callbacks.
     */
    fun setStatus() {
        binding.child.mHeart.setOrganStatus(
            requireContext(),
            0, heartIcon
        ) {}
        binding.child.mStomach.setOrganStatus(
            requireContext(),
            2, stomachIcon
        ) {}
        binding.child.mLung.setOrganStatus(
            requireContext(),
            3, lungIcon
        ) {}
        binding.child.mKidney.setOrganStatus(
            requireContext(),
            0, kidneyIcon
        ) {}
        binding.child.mLiver.setOrganStatus(
            requireContext(),
            2, liverIcon
        ) {}
        binding.child.mSpleen.setOrganStatus(
            requireContext(),
            0, spleenIcon
        ) {}
        binding.child.mLarge.setOrganStatus(
            requireContext(),
            2, largeIcon
        ) {}
        binding.child.mSmall.setOrganStatus(
            requireContext(),
            1, smallIcon
        ) {}
        binding.child.mLymph.setOrganStatus(
            requireContext(),
            3, lymphIcon
        ) {}
        binding.child.mGallbladder.setOrganStatus(
            requireContext(),
            1, gallIcon
        ) {}
        binding.child.mBladder.setOrganStatus(
            requireContext(),
            1, bladderIcon
        ) {}
        binding.child.mPericardium.setOrganStatus(
            requireContext(),
            2, pericardiumIcon
        ) {}
    }

    /**
     * 修饰TextView 状况标识形状，即：顶部图标
     */
    fun changeTopShape(resId: Int, textView: TextView) {
        // The cast throws if shape_status does not load as a GradientDrawable.
        val mDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_status)
                    as GradientDrawable
        // Without mutate, setColor would change state shared with every other drawable loaded from
        // shape_status, and the three legend entries would end up with one colour.
        mDrawable.mutate()
        mDrawable.setColor(ContextCompat.getColor(requireContext(), resId))
        // setCompoundDrawables uses the drawable's existing bounds, so without these the icon
        // would have zero size and not show.
        mDrawable.setBounds(0, 0, mDrawable.minimumWidth, mDrawable.minimumHeight)
        textView.setCompoundDrawables(null, mDrawable, null, null)
    }
}
