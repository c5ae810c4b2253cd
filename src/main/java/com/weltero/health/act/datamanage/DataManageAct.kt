/*
 * Hosts two data-management pages, health data and checkup/medication, in a ViewPager2 that
 * changes page only through its custom tab layout or code, since swiping is switched off. initData
 * takes fromUserId from the intent extras. initView then builds the title bar, fragments, tab
 * entries and pager in one pass. The title bar's right-hand text makes the second page leave its
 * management mode.
 */
package com.weltero.health.act.datamanage

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.weltero.base.act.IBaseAct
import com.weltero.base.vp2.VpAdapter
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.databinding.ActDatamanageBinding

class DataManageAct : IBaseAct() {
    val binding: ActDatamanageBinding by lazy {
        ActDatamanageBinding.inflate(layoutInflater)
    }
    var tabName = arrayOf<String>()
    val listFragment = mutableListOf<Fragment>()
    private val fragmentManager: FragmentManager = supportFragmentManager
    private val mTitles = arrayOf("健康数据", "体检/用药")
    private val mTabEntities = ArrayList<CustomTabEntity>()
    var fromUserId: String = ""
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        intent.extras?.apply {
            // This is read only when the intent carries extras, and otherwise fromUserId keeps its
            // empty default.
            fromUserId = this.getString("fromUserId").toString()
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = "数据管理"
        initVp2()
    }

    private fun initVp2() {
        // Order matters here: index 1 must be the medical fragment, because the right-hand title
        // button casts it.
        listFragment.add(DataManageFrag().newInstance())
        listFragment.add(DataManageMedicalFrag().newInstance())
        tabName = arrayOf("健康数据", "体检/用药")
        // Cleared before filling, so each title in mTitles yields exactly one tab entry. The
        // selected and unselected states share the same system icon.
        mTabEntities.clear()
        for (element in mTitles) {
            mTabEntities.add(
                TabEntity(
                    element,
                    android.R.drawable.ic_delete,
                    android.R.drawable.ic_delete
                )
            )
        }
        binding.title.mTvRight.text = "退出管理"
        binding.title.mTvRight.setTextColor(binding.title.mTvRight.resources.getColor(R.color.col_8D0))
        // This calls exitManage on the medical page whichever tab is currently shown.
        binding.title.mTvRight.setOnClickListener {
            (listFragment[1] as DataManageMedicalFrag).exitManage()
        }
        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.commonTabLayout.currentTab = position
                binding.mVp2.currentItem = position
                if (binding.title.mTvRight.visibility == View.VISIBLE) {
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
        binding.mVp2.adapter = VpAdapter(listFragment, this)
        // Keeps the tab highlight in step when the page is changed from code.
        binding.mVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.commonTabLayout.currentTab = position
            }
        })
        binding.mVp2.currentItem = 0
        // With swiping disabled, pages change only through tab selection or by setting
        // currentItem.
        binding.mVp2.isUserInputEnabled = false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

}
