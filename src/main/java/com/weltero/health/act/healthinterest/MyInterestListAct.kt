/*
 * Shows the user's benefit list: a profile header filled from Const.mainLiveData and five tabs,
 * each paired with a MyInterestListFrag page in a ViewPager2, with tab and page selection kept in
 * step both ways. initView clears shared Const values, builds the fragments, then the tabs and
 * pager, then the click handlers. The public update methods switch the membership label, the
 * mini-program banner, and whether the tabs or a purchase prompt are shown.
 */
package com.weltero.health.act.healthinterest

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.weltero.base.act.BaseVmAct
import com.weltero.base.vp2.VpAdapter
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.setImage
import com.weltero.common.setImageUser
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.databinding.ActMyInterestListNewBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.utils.LogUtils

class MyInterestListAct : BaseVmAct<RightsAndinterestsVm>() {
    val binding by lazy { ActMyInterestListNewBinding.inflate(layoutInflater) }
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val mFragments: MutableList<Fragment> = ArrayList()
    /**
     * Position i here is also page i in initFragment, so the two lists must keep the same order
     * and length.
     */
    private val mTitles = arrayOf("全部","观察中","保障中","已关闭","需续费")
    /**
     * Picked by sex minus one in liveObserver.
     */
    private val defaultIcon by lazy {
        arrayOf(
            R.mipmap.ic_default_man,
            R.mipmap.ic_default_women
        )
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        statusBar(binding.title)
        // These shared values are reset each time the screen opens, before any fragment is
        // created.
        Const.videoDoctorUrl = ""
        Const.videoDoctorWx = ""
        Const.QUANYI_SIZE = 0
        // Must run before initTab, because the adapter made there wraps mFragments; an empty list
        // would give a pager with no pages.
        initFragment()
        initTab()
        setClick()
    }


    private fun setClick() {
        binding.mIvBack.setOnClickListener {
            finish()
        }
        binding.mBuyOne.setOnClickListener {
            // The shared bundle is cleared so only userId reaches the next screen.
            bundle.clear()
            // A stored id of 42 is passed as the string "42".
            bundle.putString("userId", MMkvHelper.getLong("user_id").toString())
            RouteManager.goAct("/health/com/weltero/health/act/RightsAndInterestsIntroduceAct", bundle)
        }
    }

    private fun initTab() {
        mTabEntities.clear()
        // One entry per title, using the same icon for the selected and unselected states.
        for (i in mTitles) {
            mTabEntities.add(
                TabEntity(
                    i,
                    R.drawable.core_delete_icon, R.drawable.core_delete_icon
                )
            )
        }
        //绑定
        binding.commonTabLayout.setTabData(mTabEntities)

        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.commonTabLayout.currentTab = position
                // The pager's onPageSelected callback then sets the same tab again, which changes
                // nothing.
                binding.mViewPager.setCurrentItem(position)
            }

            override fun onTabReselect(position: Int) {}
        })

        binding.mViewPager.adapter = VpAdapter(mFragments, this)
        binding.mViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // 页面切换后同步选中的标签
            override fun onPageSelected(position: Int) {
                binding.commonTabLayout.currentTab = position

            }
        })
        // Keeps two pages on each side alive, so going back to a nearby tab does not rebuild its
        // fragment.
        binding.mViewPager.offscreenPageLimit = 2
        // Swiping is off, so the page changes only through a tab tap.
        binding.mViewPager.isUserInputEnabled = false
        binding.commonTabLayout.currentTab = 0
    }

    private fun initFragment() {
        mFragments.clear()
        // The argument is -1 for the "all" tab and 1 to 4 for the other tabs, in title order.
        mFragments.add(0, MyInterestListFrag.newInstance(-1))
        mFragments.add(1, MyInterestListFrag.newInstance(1))
        mFragments.add(2, MyInterestListFrag.newInstance(2))
        mFragments.add(3, MyInterestListFrag.newInstance(3))
        mFragments.add(4, MyInterestListFrag.newInstance(4))
    }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun liveObserver() {
        Const.mainLiveData.observe(this) { bean ->
            if (bean == null) return@observe
            binding.mName.text = bean.user.name
            binding.mPhone.text = bean.user.phone.toString()
            if (bean.user.avatarUrl.isNullOrEmpty()) {
                // sex 1 gives index 0, sex 2 gives index 1, and sex 0 or below falls back to index
                // 0.
                binding.mImage.setImageResource(defaultIcon[ if (bean.user.sex - 1 >= 0) bean.user.sex - 1 else 0])
            } else {
                binding.mImage.setImageUser(this, bean.user.avatarUrl, bean.user.sex.toString())
                // The avatar URL is kept in Const.CHAT_IMAGE only when it is not empty.
                Const.CHAT_IMAGE = bean.user.avatarUrl
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateVipStatus(size: Int) {
        // Any positive size shows the member label with its icon; zero or a negative size shows
        // the plain label with no icon.
        if (size > 0) {
            val drawable1: Drawable? = getDrawable(R.mipmap.quanyi_huiyuan)
            if (drawable1 != null) {
                // setCompoundDrawables draws nothing unless the bounds are already set, so they
                // are sized to the drawable's minimum size.
                drawable1.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
            }
            binding.tvVip.compoundDrawablePadding = 10
            binding.tvVip.setCompoundDrawables(drawable1, null, null, null)
            binding.tvVip.text = "顶果会员"
        } else {
            binding.tvVip.text = "注册用户"
            binding.tvVip.setCompoundDrawables(null, null, null, null)
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateVideoDoctor(url: String, dataSize: Int) {
        LogUtils.i(TAG, "url:$url--size:$dataSize")
        // When dataSize is above zero, the banner is shown with the image from url, and tapping it
        // closes this screen.
        if (dataSize > 0) {
            binding.llWxProm.visibility = View.VISIBLE
            binding.ivMiniProm.apply { setImage(context, url) }
            binding.llWxProm.setOnClickListener {
                finish()
            }
        } else binding.llWxProm.visibility = View.GONE
    }

    fun hideHint(isShow: Boolean) {
        // false hides the tabs and pager and shows the purchase prompt; true does the reverse.
        if (!isShow) {
            binding.llTabVp.visibility = View.GONE
            binding.rlBuyOne.visibility = View.VISIBLE
        } else {
            binding.llTabVp.visibility = View.VISIBLE
            binding.rlBuyOne.visibility = View.GONE
        }
    }
}
