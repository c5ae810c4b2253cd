/*
 * Inflates one layout from each module through its generated view binding and checks that the
 * bound views really sit inside the binding's root; a second test checks that string arrays,
 * formatted strings and mipmaps hold the sizes, formats and bitmap content that other code relies
 * on. Both tests share one themed context and inflater, and `assertInside` does the ancestor check
 * for every binding.
 */
package com.weltero.healthuser

import android.app.Application
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.valtalia.file.databinding.ActivityFileSelectorBinding
import com.weltero.base.databinding.DialogProgressBarBinding
import com.weltero.common.databinding.DialogLoadingBinding
import com.weltero.health.databinding.ActAddDataManageSucBinding
import com.weltero.health.databinding.ActChooseOrderProjectBinding
import com.weltero.healthuser.databinding.ActLoginBinding
import com.weltero.mime.databinding.ActAboutBinding
import com.weltero.server.databinding.ActExpertChiefBinding
import com.weltero.shopping.databinding.ActAddAddressBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesInflateTest {
    /**
     * The Application is wrapped with AppTheme so that theme attributes referenced by the layouts
     * resolve during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    /**
     * Walks each view's parent chain until it reaches `root` by identity or runs out; the view
     * passes only if `root` is an ancestor. The failure message looks up the view's id name, so
     * every view passed in must have a resource id.
     */
    private fun assertInside(root: View, vararg views: View) {
        for (view in views) {
            var parent = view.parent
            while (parent != null && parent !== root) parent = parent.parent
            assertTrue("${root.resources.getResourceEntryName(view.id)} is not inside the root", parent === root)
        }
    }

    @Test
    fun oneLayoutOfEachModuleInflatesThroughItsBinding() {
        ActivityFileSelectorBinding.inflate(inflater).run { assertInside(root, rvContent, send, topBar) }
        DialogProgressBarBinding.inflate(inflater).run {
            // The custom progress view must accept a value right after inflation, before it is
            // attached to any window.
            cpbProgressBar.setProgressValueWithoutAnimation(40)
            assertInside(root, cpbProgressBar, tvProgressContent)
        }
        DialogLoadingBinding.inflate(inflater).run { assertInside(root, tipTextView) }
        ActAddDataManageSucBinding.inflate(inflater).run {
            // These are views inside nested bindings from included layouts, so the check also
            // covers views reached through an include.
            assertInside(root, flRemark, title.mTvTitle, recommendIntegralGood.mProgress, itemTizhong.root)
        }
        ActChooseOrderProjectBinding.inflate(inflater).run {
            mRefresh.setEnableLoadMore(false)
            assertInside(root, etSearch, mRefresh, mRecycle, title.mIvBack)
        }
        ActLoginBinding.inflate(inflater).run { assertInside(root, mAccount, mCode, mError) }
        ActAboutBinding.inflate(inflater).run { assertInside(root, mCode, mEmail, mVersion) }
        ActExpertChiefBinding.inflate(inflater).run { assertInside(root, infoPhoto, title.root) }
        // A root inflated from another binding serves only as a parent here.
        val parent = ActivityFileSelectorBinding.inflate(inflater).root as ViewGroup
        // With `attachToParent` set to true, the new root is added to `parent`, and the equality
        // check proves that the attachment happened.
        ActAddAddressBinding.inflate(inflater, parent, true).run {
            assertEquals(parent, root.parent)
            assertInside(root, cbSetDefault, etAddressDetail, etTakeOverPhone)
        }
    }

    @Test
    fun valuesHoldWhatTheCodeReadsByPositionAndFormat() {
        val res = context.resources
        // XlFrag and XueyaFrag index week_day with Calendar.DAY_OF_WEEK - 1, Sunday first
        assertEquals(7, res.getStringArray(com.weltero.health.R.array.week_day).size)
        // TdGeneralServiceDataManager clamps its index to 0..16
        assertEquals(17, res.getStringArray(R.array.bti_mrs).size)
        // the marker text of the sleep charts takes hours and minutes
        assertEquals("7小时30分钟", res.getString(com.weltero.health.R.string.sleep_time, "7", "30"))
        // HealthFrag highlights the count, which must end three characters before the end
        val family = res.getString(R.string.family_num, "3")
        // For the count "3", the character four from the end must be "3", so exactly three
        // characters follow the count.
        assertEquals("3", family.substring(family.length - 4, family.length - 3))
        // StartLevel draws these with BitmapFactory
        assertNotNull(BitmapFactory.decodeResource(res, com.weltero.common.R.mipmap.ic_sel_start))
        // `decodeResource` returns null when a resource cannot be decoded as a bitmap, so both
        // mipmaps must be raster images.
        assertNotNull(BitmapFactory.decodeResource(res, com.weltero.common.R.mipmap.ic_unsel_start))
    }
}
