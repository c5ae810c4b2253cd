/*
 * Feeds a ViewPager2 prebuilt fragments from a SparseArray; each page position is looked up as a
 * key, so keys must run from 0 to size-1.
 */
package com.weltero.health.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class AdapterFragmentPager(
    private val fragments: SparseArray<Fragment>, fragment: Fragment
) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size()
    }
}
