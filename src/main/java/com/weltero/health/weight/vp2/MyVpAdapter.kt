/*
 * Serves a fixed list of fragments to a classic ViewPager through the activity's support
 * FragmentManager, with page count and pages taken straight from list.
 */
package com.weltero.health.weight.vp2

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter

class MyVpAdapter(var list: List<Fragment>, var fragmentActivity: FragmentActivity) :
    FragmentStatePagerAdapter(fragmentActivity.supportFragmentManager) {

    private val fragmentTags = SparseArray<String>()

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Position must lie within list's bounds, or indexing throws.
     */
    override fun getItem(position: Int): Fragment {
        return list[position]
    }
}
