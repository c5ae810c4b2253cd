/*
 * Shows a report screen in which twelve organ views each get a fixed status level and a four-icon
 * array, and three status labels get tinted badges above their text. The view binding is inflated
 * lazily and handed to the base fragment as its layout, after which initView prepares a popup,
 * colors the labels and applies the organ statuses. The status levels are hard-coded literals in
 * setStatus. The icon arrays and the string array are lazy, so their resources resolve only on
 * first use, while the fragment is attached.
 */
package com.weltero.health.fragment

import android.graphics.drawable.GradientDrawable
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.weltero.base.fragment.IBaseFrag
import com.weltero.common.setOrganStatus
import com.weltero.health.R
import com.weltero.health.databinding.FragWeekReportBinding
import com.weltero.health.weight.PopWindowUserInfo

class FragYearReport : IBaseFrag() {
    /**
     * Created on first access; its layout id is supplied in initView.
     */
    val popWindow: PopWindowUserInfo by lazy {
        PopWindowUserInfo()
    }

    /**
     * Inflated on first access from layoutInflater; setLayout returns its root, so both use one
     * instance and the root must be a RelativeLayout.
     */
    val binding: FragWeekReportBinding by lazy {
        FragWeekReportBinding.inflate(layoutInflater)
    }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    /**
     * Each organ array holds four drawable ids in the same order, so every level from 0 to 3 used
     * in setStatus has one matching entry per organ.
     */
    val heartIcon by lazy { arrayOf(R.mipmap.ic_heart_1, R.mipmap.ic_heart_2, R.mipmap.ic_heart_3, R.mipmap.ic_heart_4) }
    val liverIcon by lazy { arrayOf(R.mipmap.ic_liver_1, R.mipmap.ic_liver_2, R.mipmap.ic_liver_3, R.mipmap.ic_liver_4) }
    val spleenIcon by lazy { arrayOf(R.mipmap.ic_spleen_1, R.mipmap.ic_spleen_2, R.mipmap.ic_spleen_3, R.mipmap.ic_spleen_4) }
    val lungIcon by lazy { arrayOf(R.mipmap.ic_lung_1, R.mipmap.ic_lung_2, R.mipmap.ic_lung_3, R.mipmap.ic_lung_4) }
    val kidneyIcon by lazy { arrayOf(R.mipmap.ic_kidney_1, R.mipmap.ic_kidney_2, R.mipmap.ic_kidney_3, R.mipmap.ic_kidney_4) }
    val largeIcon by lazy { arrayOf(R.mipmap.ic_large_intestine_1, R.mipmap.ic_large_intestine_2, R.mipmap.ic_large_intestine_3, R.mipmap.ic_large_intestine_4) }
    val smallIcon by lazy { arrayOf(R.mipmap.ic_small_intestine_1, R.mipmap.ic_small_intestine_2, R.mipmap.ic_small_intestine_3, R.mipmap.ic_small_intestine_4) }
    val stomachIcon by lazy { arrayOf(R.mipmap.ic_stomach_1, R.mipmap.ic_stomach_2, R.mipmap.ic_stomach_3, R.mipmap.ic_stomach_4) }
    val lymphIcon by lazy { arrayOf(R.mipmap.ic_lymph_1, R.mipmap.ic_lymph_2, R.mipmap.ic_lymph_3, R.mipmap.ic_lymph_4) }
    val gallIcon by lazy { arrayOf(R.mipmap.ic_gallbladder_1, R.mipmap.ic_gallbladder_2, R.mipmap.ic_gallbladder_3, R.mipmap.ic_gallbladder_4) }
    val bladderIcon by lazy { arrayOf(R.mipmap.ic_bladder_1, R.mipmap.ic_bladder_2, R.mipmap.ic_bladder_3, R.mipmap.ic_bladder_4) }
    val pericardiumIcon by lazy { arrayOf(R.mipmap.ic_pericardium_1, R.mipmap.ic_pericardium_2, R.mipmap.ic_pericardium_3, R.mipmap.ic_pericardium_4) }
    /**
     * Read from resources on first access, which requires an attached fragment.
     */
    val statusStr by lazy { resources.getStringArray(R.array.status_array) }

    override fun initView() {
        super.initView()
        val id = R.layout.popwindow_my
        popWindow.myPopWindow(requireContext(), id)

        // Each of these labels gets its own tinted copy of shape_status; status1 keeps whatever
        // the layout gives it.
        changeTopShape(R.color.col_e0b, binding.status2)
        changeTopShape(R.color.col_ea7, binding.status3)
        changeTopShape(R.color.col_c3d, binding.status4)

        setStatus()
    }

    /**
     * Every call passes a literal level between 0 and 3, the organ's four-icon array and an empty
     * callback, so the screen shows the same levels on every load.
     */
    fun setStatus() {
        binding.child.mHeart.setOrganStatus(
            requireContext(), 0, heartIcon
        ) { }
        binding.child.mStomach.setOrganStatus(
            requireContext(), 2, stomachIcon
        ) { }
        binding.child.mLung.setOrganStatus(
            requireContext(), 3, lungIcon
        ) { }
        binding.child.mKidney.setOrganStatus(
            requireContext(), 0, kidneyIcon
        ) { }
        binding.child.mLiver.setOrganStatus(
            requireContext(), 2, liverIcon
        ) { }
        binding.child.mSpleen.setOrganStatus(
            requireContext(), 0, spleenIcon
        ) { }
        binding.child.mLarge.setOrganStatus(
            requireContext(), 2, largeIcon
        ) { }
        binding.child.mSmall.setOrganStatus(
            requireContext(), 1, smallIcon
        ) { }
        binding.child.mLymph.setOrganStatus(
            requireContext(), 3, lymphIcon
        ) { }
        binding.child.mGallbladder.setOrganStatus(
            requireContext(), 1, gallIcon
        ) { }
        binding.child.mBladder.setOrganStatus(
            requireContext(), 1, bladderIcon
        ) { }
        binding.child.mPericardium.setOrganStatus(
            requireContext(), 2, pericardiumIcon
        ) { }
    }

    /**
     * The color argument is a color resource id, resolved to a color value below.
     */
    fun changeTopShape(color: Int, textView: TextView) {
        // The cast throws ClassCastException if shape_status does not inflate to a
        // GradientDrawable.
        val drawable = ContextCompat.getDrawable(
            requireContext(), R.drawable.shape_status
        ) as GradientDrawable
        // mutate gives this drawable its own state, so setColor does not recolor other drawables
        // loaded from shape_status.
        drawable.mutate()
        drawable.setColor(
            ContextCompat.getColor(
                requireContext(), color
            )
        )
        // setCompoundDrawables draws only within the set bounds; the minimum size keeps the badge
        // at its declared dimensions, and zero-size bounds would hide it.
        drawable.setBounds(
            0, 0, drawable.minimumWidth, drawable.minimumHeight
        )
        // Only the top slot is filled; the null arguments clear any start, end or bottom drawable
        // already on the view.
        textView.setCompoundDrawables(null, drawable, null, null)
    }
}
