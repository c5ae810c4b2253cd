/*
 * Feeds a fixed list of prebuilt fragments to a ViewPager2, with the given FragmentManager hosting
 * the pages and the SleepFrag's lifecycle governing them. Before a page is handed over, day and
 * statistic fragments are linked back to that SleepFrag.
 */
package com.weltero.health.weight.vp2

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.weltero.health.fragment.BaseSleepStatisticFrag
import com.weltero.health.fragment.SleepFrag
import com.weltero.health.fragment.SleepStaticDayFrag

/**
 * Pages are hosted by childmanagerFragment and follow fragmentParent's lifecycle.
 */
class MyAdapter(
    var fragmentParent: SleepFrag,
    var list: List<Fragment>,
    var fragmentActivity: FragmentActivity,
    var childmanagerFragment: FragmentManager,
) : FragmentStateAdapter(childmanagerFragment, fragmentParent.lifecycle) {

    private val fragmentTags = SparseArray<String>()

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns the very instance held in list rather than a new one, so a recreated position gets
     * that same object again.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = list[position]
        // Only these two types receive the parent; any other fragment is returned unchanged.
        if (fragment is SleepStaticDayFrag) {
            fragment.setParentFragment(fragmentParent)
        } else if (fragment is BaseSleepStatisticFrag<*>) {
            fragment.setParentFragment(fragmentParent)
        }
        return fragment
    }
}
