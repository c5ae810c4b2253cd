/*
 * Supplies ViewPager2 pages from a given list of Fragment instances: the page count is the list
 * size, and each position returns the fragment stored at that index.
 */
package com.weltero.base.vp2

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * vp2适配器
 */
class VpAdapter(
    var list: List<Fragment>,
    var fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Position must lie within the list bounds, or the list lookup throws.
     */
    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    /**
     * tag
     */
    private val fragmentTags = SparseArray<String>()
}
