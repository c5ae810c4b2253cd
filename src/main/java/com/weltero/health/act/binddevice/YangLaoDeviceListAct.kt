/*
 * Shows the devices of one place in four two-column grids, split by each device's groupType.
 * Tapping the place label requests the place tree. Its observer fills and shows the EatTypeDialog,
 * whose callback stores the chosen key in placeId and calls loadData, which requests the device
 * list for that placeId. The device list observer refills four reused lists, toggles each section
 * and the no-data view, and hands the lists to the adapters. A tap on any grid item opens the same
 * details route with the bean and userId, and a main-thread EventBus event carrying a
 * YangLaoDeviceListBean reloads the list.
 */
package com.weltero.health.act.binddevice

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.weltero.base.act.BaseListAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.adapter.binddevice.YangLaoDeviceListAdapter
import com.weltero.health.databinding.ActYangLaoDeviceListBinding
import com.weltero.health.vm.YangLaoVm
import com.weltero.network.model.YangLaoPlaceBean
import com.weltero.network.model.YangLaoDeviceListBean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class YangLaoDeviceListAct : BaseListAct<YangLaoVm>() {

    internal val binding: ActYangLaoDeviceListBinding by lazy {
        ActYangLaoDeviceListBinding.inflate(layoutInflater)
    }

    /**
     * Stays empty until a place is picked in the dialog; loadData sends it as it stands.
     */
    internal var placeId: String = ""
    private var userId: String? = null
    private val shuimianAdapter by lazy { YangLaoDeviceListAdapter() }
    /**
     * Each of the four lists is cleared and refilled on every successful response rather than
     * replaced, and the same instance is handed to its adapter.
     */
    private var shuimianList: MutableList<YangLaoDeviceListBean> = mutableListOf()
    private val huodongAdapter by lazy { YangLaoDeviceListAdapter() }
    private var huodongList: MutableList<YangLaoDeviceListBean> = mutableListOf()
    private val qiuzhuAdapter by lazy { YangLaoDeviceListAdapter() }
    private var qiuzhuList: MutableList<YangLaoDeviceListBean> = mutableListOf()
    private val huanjingAdapter by lazy { YangLaoDeviceListAdapter() }
    private var huanjingList: MutableList<YangLaoDeviceListBean> = mutableListOf()

    /**
     * Built once on first use and then reused; the callback shows the chosen value on the label,
     * keeps the chosen key as placeId and reloads the devices for it.
     */
    private val eatTypeSelect: EatTypeDialog by lazy {
        EatTypeDialog(this, "选择类型") { selectValue, selectKey ->
            binding.tvPlaceSelect.text = selectValue
            placeId = selectKey
            loadData()
        }
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "智慧养老"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.tvPlaceSelect.setOnClickListener {
            mViewModel.getYangLaoPlaceTreeRequest()
        }
    }

    override fun initAdapter() {
        binding.rvSleepList.layoutManager = GridLayoutManager(this, 2)
        binding.rvSleepList.adapter = shuimianAdapter
        shuimianAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as YangLaoDeviceListBean
            // bundle is shared by all four click handlers, so it is cleared before each navigation
            // to drop keys from a previous tap.
            bundle.clear()
            bundle.putSerializable("dataDetails", bean)
            bundle.putString("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/YangLaoDeviceDetailsAct", bundle)
        }

        binding.rvActitvityList.layoutManager = GridLayoutManager(this, 2)
        binding.rvActitvityList.adapter = huodongAdapter
        huodongAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as YangLaoDeviceListBean
            bundle.clear()
            bundle.putSerializable("dataDetails", bean)
            bundle.putString("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/YangLaoDeviceDetailsAct", bundle)
        }

        binding.rvResortToList.layoutManager = GridLayoutManager(this, 2)
        binding.rvResortToList.adapter = qiuzhuAdapter
        qiuzhuAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as YangLaoDeviceListBean
            bundle.clear()
            bundle.putSerializable("dataDetails", bean)
            bundle.putString("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/YangLaoDeviceDetailsAct", bundle)
        }

        binding.rvHuanJingList.layoutManager = GridLayoutManager(this, 2)
        binding.rvHuanJingList.adapter = huanjingAdapter
        huanjingAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as YangLaoDeviceListBean
            bundle.clear()
            bundle.putSerializable("dataDetails", bean)
            bundle.putString("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/YangLaoDeviceDetailsAct", bundle)
        }
    }

    override fun loadData() {
        mViewModel.getYangLaoDeviceListRequest(placeId)
    }

    override fun liveObserver() {
        mViewModel.yangLaoPlaceTreeLive.observe(this) {
            if (it.code == 0) {
                // A successful response with no places only shows a toast; otherwise the places
                // are cast to YangLaoPlaceBean and passed, together with the current placeId, to
                // the dialog before it is shown.
                val data = it.data as MutableList<Any>
                if (data.size > 0) {
                    eatTypeSelect.setPlaceData(data as List<YangLaoPlaceBean>, placeId)
                    eatTypeSelect.show()
                } else {
                    CommonToastUtils.showToast("没有场所！")
                }
            } else {
                CommonToastUtils.showToast("获取场所失败${it.msg}")
            }
        }

        mViewModel.yangLaoDeviceListLive.observe(this) {
            if (it.code == 0) {
                // On failure (the else branch below) the lists are left untouched, so the grids
                // keep what the previous load showed.
                val data = it.data as MutableList<YangLaoDeviceListBean>
                shuimianList.clear()
                huodongList.clear()
                qiuzhuList.clear()
                huanjingList.clear()
                // Sort devices into their groups; unknown group types are skipped
                data.forEach { bean ->
                    when (bean.groupType) {
                        // For example, groupTypes 1, 1, 3 and 5 give two entries in shuimianList
                        // (rvSleepList), one in qiuzhuList (rvResortToList) and none for the 5, so
                        // the sleep and resort sections become visible and the other two are
                        // hidden.
                        1 -> {
                            shuimianList.add(bean)
                        }

                        2 -> {
                            huodongList.add(bean)
                        }

                        3 -> {
                            qiuzhuList.add(bean)
                        }

                        4 -> {
                            huanjingList.add(bean)
                        }
                    }
                }
                if (shuimianList.size > 0) {
                    binding.llSleepLayout.visibility = View.VISIBLE
                } else {
                    binding.llSleepLayout.visibility = View.GONE
                }
                if (huodongList.size > 0) {
                    binding.llActitvityLayout.visibility = View.VISIBLE
                } else {
                    binding.llActitvityLayout.visibility = View.GONE
                }
                if (qiuzhuList.size > 0) {
                    binding.llResortLayout.visibility = View.VISIBLE
                } else {
                    binding.llResortLayout.visibility = View.GONE
                }
                if (huanjingList.size > 0) {
                    binding.llHuanJingLayout.visibility = View.VISIBLE
                } else {
                    binding.llHuanJingLayout.visibility = View.GONE
                }
                // The scroll page is swapped for the no-data view when all four lists are empty,
                // which also happens when every device has an unknown groupType or the response
                // list is empty.
                if (shuimianList.size <= 0 && huodongList.size <= 0 && qiuzhuList.size <= 0 && huanjingList.size <= 0) {
                    binding.nsvDataPage.visibility = View.GONE
                    binding.iNotData.root.visibility = View.VISIBLE
                } else {
                    binding.nsvDataPage.visibility = View.VISIBLE
                    binding.iNotData.root.visibility = View.GONE
                }
                // Each adapter gets its list and is then told that all rows changed, so every grid
                // redraws from the refilled contents.
                shuimianAdapter.setNewInstance(shuimianList)
                huodongAdapter.setNewInstance(huodongList)
                qiuzhuAdapter.setNewInstance(qiuzhuList)
                huanjingAdapter.setNewInstance(huanjingList)
                shuimianAdapter.notifyDataSetChanged()
                huodongAdapter.notifyDataSetChanged()
                qiuzhuAdapter.notifyDataSetChanged()
                huanjingAdapter.notifyDataSetChanged()
            } else {
                CommonToastUtils.showToast("获取设备列表失败${it.msg}")
            }
        }
    }

    /**
     * Runs on the main thread for any posted YangLaoDeviceListBean; the event's content is ignored
     * and the list for the current placeId is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun warningSettingSuccess(event: YangLaoDeviceListBean) {
        loadData()
    }

}
