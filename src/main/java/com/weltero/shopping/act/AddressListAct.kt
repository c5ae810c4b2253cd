/*
 * Shows the user's shipping addresses and lets them pick, edit, delete or make one the default.
 * Tapping a row returns that address to the calling screen as an activity result and closes. The
 * child buttons start requests on AddressVm, and the LiveData observers react to the replies. The
 * list is fetched again on every onResume, so changes made on the add/edit screen show up on
 * return. The fields index and isSetDefault carry state from a click to the observer that handles
 * its reply, and addressList mirrors the adapter's rows so positions from clicks index both alike.
 */
package com.weltero.shopping.act

import android.app.Activity
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.AddressEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.AddressBean
import com.weltero.shopping.R
import com.weltero.shopping.adapter.AddressListAdapter
import com.weltero.shopping.databinding.ActAddressTakeOverBinding
import com.weltero.shopping.vm.AddressVm
import org.greenrobot.eventbus.EventBus

/**
 * @Description:收货地址列表
 */
class AddressListAct : BaseListAct<AddressVm>() {
    val binding by lazy { ActAddressTakeOverBinding.inflate(layoutInflater) }
    override fun setLayout(): RelativeLayout = binding.root
    private val addressAdapter: AddressListAdapter by lazy { AddressListAdapter() }
    private var addressList: MutableList<AddressBean> = mutableListOf()
    /**
     * Set by the child-click handler and read by the delete observer to remove that row; it holds
     * only the most recent click.
     */
    private var index = 0//当前操作的下标
    /**
     * Raised just before the default-address request and cleared by the next list emission, so
     * only that emission posts an AddressEvent.
     */
    private var isSetDefault = false//是否正在设置默认地址

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = "我的收货地址"
        setonClick()
    }

    override fun initAdapter() {
        binding.rvAddress.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = addressAdapter
        }

    }

    override fun loadData() {

    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen becomes visible; the !! throws if no user id is stored.
        mViewModel.addressList(CommonUtils.getMyUserId()!!)
    }

    /**
     * 设置监听
     */
    private fun setonClick() {
        addressAdapter.setOnItemClickListener { adapter, view, position ->
            bundle.clear()
            // The caller reads the picked address under the key "addressBean".
            bundle.putSerializable("addressBean", addressList[position])
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        addressAdapter.addChildClickViewIds(R.id.tv_update, R.id.tv_delete, R.id.tv_set_default)
        addressAdapter.setOnItemChildClickListener { adapter, view, position ->
            index = position
            when (view.id) {
                R.id.tv_update -> {
                    // The edit screen receives the row under "bean", while the add button below
                    // opens the same route with no bundle.
                    bundle.putSerializable("bean", addressList[position])
                    RouteManager.goAct("/shopping/com/weltero/shopping/act/AddAddressAct", bundle)
                }
                R.id.tv_delete -> {
                    mViewModel.delAddress(
                        CommonUtils.getMyUserId()!!,
                        (addressAdapter.data[position] as AddressBean).addrId
                    )
                }
                R.id.tv_set_default -> {
                    isSetDefault = true
                    mViewModel.defaultAddr(
                        CommonUtils.getMyUserId()!!,
                        (addressAdapter.data[position] as AddressBean).addrId,
                        false
                    )
                }
            }

        }

        binding.tvAddAddress.setOnClickListener {
            RouteManager.goAct("/shopping/com/weltero/shopping/act/AddAddressAct")
        }
    }

    override fun liveObserver() {
        mViewModel.addressListData.observe(this) {
            // Replaced whole on each emission so that click positions point at the same entries
            // the adapter shows.
            addressList = it.data.toMutableList()
            setDate(addressAdapter, it.data)
            //如果是设置默认地址  默认为第一条
            if (addressList.size > 0 && isSetDefault) {
                EventBus.getDefault().post(AddressEvent(addressList[0]))
            }
            isSetDefault = false
        }
        mViewModel.delAddressData.observe(this) {
            CommonToastUtils.showToast("删除成功")
            // The row is removed locally for immediate feedback, and the list is then fetched
            // again to match the server.
            addressAdapter.removeAt(index)
            addressAdapter.notifyDataSetChanged()
            mViewModel.addressList(CommonUtils.getMyUserId()!!)
        }
        mViewModel.defaultAddressData.observe(this) {
            // The resulting list emission sees isSetDefault still true and posts the event for the
            // new default.
            mViewModel.addressList(CommonUtils.getMyUserId()!!, false)
        }
    }
}
