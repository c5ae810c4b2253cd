/*
 * Hosts a two-page screen with exam uploads at pager index 0 and medication uploads at index 1,
 * and routes the bottom and title buttons to whichever page the current type selects. Tab
 * selection sets type, moves the pager and, when leaving a page still in manage mode, makes that
 * page exit it. The manage button toggles the current page's manage mode, and exitManage then
 * swaps the bottom buttons between manage/add and delete/change. initVp2 must run before any click
 * handler fires, because every handler casts listFragment by a fixed index.
 */
package com.weltero.health.act.datamanage

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.weltero.base.act.IBaseAct
import com.weltero.base.vp2.VpAdapter
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.databinding.ActHealthRecordBinding

class HealthRecordAct : IBaseAct() {

    private val fragmentManager = supportFragmentManager
    /**
     * Inflated lazily; setLayout returns its root, so the first access happens when the base class
     * asks for the layout.
     */
    val binding by lazy { ActHealthRecordBinding.inflate(layoutInflater) }

    //从那个用户来
    var fromUserId: String = ""

    //体检荐报type  6  用药荐报type 7
    var type = "6"

    /**
     * Filled in initVp2; index 0 must hold DataManageTijianFrag and index 1
     * DataManageUseMedicalFrag, since every handler casts by these positions.
     */
    val listFragment = mutableListOf<Fragment>()
    var tabName = arrayOf<String>()
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * One TabEntity is built per title, so the count must match the fragments in listFragment.
     */
    private val mTitles = arrayOf("体检上传", "用药上传")

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // When the intent carries no extras, fromUserId stays empty.
        val extras = intent.extras
        if (extras != null) {
            fromUserId = extras.getString("fromUserId").toString() //获取传递数据
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = "健康档案"
        initVp2()
        binding.mAddData.setOnClickListener {
            // bundle comes from the base class and is shared, so it is cleared first to drop keys
            // from earlier navigation; only the current type, 6 or 7, goes to the upload screen.
            bundle.clear()
            bundle.putString("type", type)
            RouteManager.goAct("/health/com/weltero/health/act/UploadMedicalAct", bundle)
        }
        binding.mTvManage.setOnClickListener {
            if (type == "6") {
                var frag = listFragment.get(0) as DataManageTijianFrag
                // Manage mode is toggled only when the current page's list has items; otherwise a
                // toast is shown and the buttons stay unchanged.
                if (frag.mAdapter.data.size > 0) {
                    frag.toManage(!frag.isManage)
                    exitManage(frag.isManage)
                } else {
                    CommonToastUtils.showToast("暂无数据")
                }
            } else {
                var frag = listFragment.get(1) as DataManageUseMedicalFrag
                if (frag.mAdapter.data.size > 0) {
                    frag.toManage(!frag.isManage)
                    exitManage(frag.isManage)
                } else {
                    CommonToastUtils.showToast("暂无数据")
                }
            }
        }
        // Deletion and editing are delegated to the page matching type; the activity keeps no
        // selection state of its own.
        binding.mDelete.setOnClickListener {
            if (type == "6") {
                var frag = listFragment.get(0) as DataManageTijianFrag
                frag.delete()
            } else {
                var frag = listFragment.get(1) as DataManageUseMedicalFrag
                frag.delete()
            }
        }
        binding.tvChange.setOnClickListener {
            if (type == "6") {
                var frag = listFragment.get(0) as DataManageTijianFrag
                frag.alterData()
            } else {
                var frag = listFragment.get(1) as DataManageUseMedicalFrag
                frag.alterData()
            }
        }
    }

    private fun initVp2() {
        listFragment.add(DataManageTijianFrag().newInstance())
        listFragment.add(DataManageUseMedicalFrag().newInstance())
        tabName = arrayOf("体检上传", "用药上传")
        mTabEntities.clear()
        for (title in mTitles) {
            mTabEntities.add(
                TabEntity(
                    title, android.R.drawable.ic_delete, android.R.drawable.ic_delete
                )
            )
        }

        // The title's right text always ends manage mode on the current page and resets the bottom
        // buttons.
        binding.title.mTvRight.let {
            it.text = "退出管理"
            it.setTextColor(it.resources.getColor(R.color.col_8D0))
            it.setOnClickListener {
                if (type == "6") {
                    //体检管理
                    tijianExitManage()
                } else {
                    //用药管理
                    medicalExitManage()
                }
            }
        }
        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.commonTabLayout.currentTab = position
                binding.mVp2.currentItem = position
                // Example: switching from tab 1 to tab 0 sets type to 6 and, if the medication
                // page is still managing, clears its flag and restores the bottom buttons, so
                // manage mode never carries over to the newly shown page.
                if (position == 0) {
                    type = "6"
                    binding.mAddData.text = "上传体检"
                    var frag = listFragment.get(1) as DataManageUseMedicalFrag
                    if (frag.isManage){
                        frag.isManage = false
                        medicalExitManage()
                    }
                } else {
                    type = "7"
                    binding.mAddData.text = "上传用药"
                    var frag = listFragment.get(0) as DataManageTijianFrag
                    if (frag.isManage){
                        frag.isManage = false
                        tijianExitManage()
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        binding.mVp2.adapter = VpAdapter(listFragment, this)
        // Keeps the tab highlight matched to the pager when the page changes from code, such as
        // setCurrentItem below.
        binding.mVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.commonTabLayout.currentTab = position
            }
        })
        binding.mVp2.setCurrentItem(0)
        // With swiping off, pages change only through the tab listener, which is the only place
        // type is updated; a swipe would leave type pointing at the other page.
        binding.mVp2.setUserInputEnabled(false)
    }

    /*===============退出管理====================================================*/
     fun tijianExitManage() {
        // Ends manage mode on the exam page and resets the bottom buttons; medicalExitManage does
        // the same for index 1.
        var frag = listFragment.get(0) as DataManageTijianFrag
        frag.exitManage()
        exitManage(false)
    }

     fun medicalExitManage() {
        var frag = listFragment.get(1) as DataManageUseMedicalFrag
        frag.exitManage()
        exitManage(false)
    }

    /**
     * Sets the bottom buttons for a manage state: true hides manage and add and shows delete and
     * change, false does the reverse.
     */
    fun exitManage(isManage: Boolean) {
        if (isManage) {
            binding.mTvManage.visibility = View.GONE
            binding.mDelete.visibility = View.VISIBLE
            binding.mAddData.visibility = View.GONE
            binding.tvChange.visibility = View.VISIBLE
        } else {
            binding.mTvManage.visibility = View.VISIBLE
            binding.mDelete.visibility = View.GONE
            binding.mAddData.visibility = View.VISIBLE
            binding.tvChange.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
