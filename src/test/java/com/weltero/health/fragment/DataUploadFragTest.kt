package com.weltero.health.fragment

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.weltero.health.R
import com.weltero.health.adapter.ImageAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataUploadFragTest {

    /** Closing a picked photo takes just that photo out of its grid; the others stay shown. */
    @Test
    fun closingAPhotoRemovesOnlyThatPhoto() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frag = DataUploadFrag()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, frag).commitNow()
        val grid = frag.binding.upload1.mRecycle1
        val adapter = grid.tag as ImageAdapter
        adapter.setNewInstance(mutableListOf<Any>("a.jpg", "b.jpg", "c.jpg"))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(3, grid.childCount)

        val second = grid.findViewHolderForAdapterPosition(1)!!
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mClose).performClick()
        assertEquals(listOf<Any>("b.jpg", "c.jpg"), adapter.data)
        // The grid moves the second photo up to the first place rather than taking it out as well.
        assertEquals(0, second.adapterPosition)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(2, grid.childCount)
    }
}
