/*
 * Handles tab taps on the execution-data screen. Positions 0, 1 and 2 set the fragment's
 * recentlyType to 1, 2 and 3. Each then shows the matching stored date text in selectTimeTv and
 * requests trend data from the fragment's view model, passing that type, pageType as a string and
 * the shown date. The chosen type is then recorded in the fragment's map under the text view's
 * tag.
 */
package com.weltero.health.act.professionalplan

import android.widget.TextView
import com.weltero.common.weight.tablayout.CommonTabLayout
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener

class ProfessionalPlanExecDataFragTabSelectListener(
    private val commonTabLayout: CommonTabLayout,
    private val frag: ProfessionalPlanExecDataFrag,
    private val selectTimeTv: TextView,
    private val pageType: Int,
) : OnTabSelectListener{
    override fun onTabSelect(position: Int) {
        commonTabLayout.currentTab = position
        when (position) {
            0 -> {
                frag.recentlyType = 1
                selectTimeTv.text = frag.recentlyDayDate
                frag.mViewModel.executeDataTrend(
                    frag.id,
                    frag.recentlyType,
                    pageType.toString(), selectTimeTv.text.toString()
                )
            }

            1 -> {
                frag.recentlyType = 2
                selectTimeTv.text = frag.recentlyWeekDate
                frag.mViewModel.executeDataTrend(
                    frag.id,
                    frag.recentlyType,
                    pageType.toString(), selectTimeTv.text.toString()
                )
            }

            2 -> {
                frag.recentlyType = 3
                selectTimeTv.text = frag.recentlyMouthDate
                frag.mViewModel.executeDataTrend(
                    frag.id,
                    frag.recentlyType,
                    pageType.toString(), selectTimeTv.text.toString()
                )
            }
        }
        // Runs for any position, so a position outside 0 to 2 leaves recentlyType unchanged and
        // stores the previous value again.
        frag.map[selectTimeTv.tag.toString()] = frag.recentlyType
    }

    override fun onTabReselect(position: Int) {

    }
}
