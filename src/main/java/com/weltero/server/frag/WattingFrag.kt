/*
 * Lists appointments of a caller-chosen type and lets the user dial the phone number shown in a
 * row. The type comes from the newInstance arguments and is sent with the page number on each
 * refresh. Data from MyAppointmentVm's apponitMentBean goes to the adapter unfiltered. Tapping the
 * call view first checks the dial permission, then either calls at once or shows a dialog that
 * requests CALL_PHONE through PermissionX before calling.
 */
package com.weltero.server.frag

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.permissionx.guolindev.PermissionX
import com.weltero.base.fragment.BaseFragList
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.bracelet.checkDialPhoneConnectPermission
import com.weltero.common.util.CommonToastUtils
import com.weltero.network.model.AppointmentNewBean
import com.weltero.server.R
import com.weltero.server.adapter.AppointmentAdapter
import com.weltero.server.databinding.FragHistoryBinding
import com.weltero.server.vm.MyAppointmentVm

class WattingFrag : BaseFragList<MyAppointmentVm>() {
    override fun setLayout(): LinearLayout = binding.root

    val adapter by lazy { AppointmentAdapter(0) }
    val binding by lazy { FragHistoryBinding.inflate(layoutInflater) }
    override fun setViewModel() = MyAppointmentVm()

    override fun observer() {
        mViewModel.apponitMentBean.observe(this) {
            val obj = mutableListOf<AppointmentNewBean>()
            it.data.records.forEach { bean ->
                obj.add(bean)
            }
            setDate(adapter, obj)
        }
    }

    /**
     * The initial 2 only holds until onCreate. After that, type is the "type" argument, or 0 when
     * the fragment has no arguments, so create the fragment with newInstance.
     */
    var type = 2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getInt("type", 0) ?: 0
    }

    override fun initView() {
        super.initView()

        initAdapter()

        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
    }

    override fun refresh() {
        mViewModel.getAppointment(type, page)
    }

    override fun initAdapter() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = adapter
        // ll_call must be registered here, or the child click listener below never fires for that
        // view.
        adapter.addChildClickViewIds(R.id.ll_call)
        adapter.setOnItemChildClickListener { adapter, _, position ->
            (adapter.data[position] as AppointmentNewBean).mobilePhone.apply {
                if (!checkDialPhoneConnectPermission(requireContext())) {
                    FactorySettingDialog(
                        requireContext(),
                        "一键拨号需要访问拨打电话权限。"
                    ) {
                        PermissionX.init(this@WattingFrag)
                            .permissions(Manifest.permission.CALL_PHONE)
                            .request { allGranted, _, _ ->
                                if (allGranted) {
                                    // ACTION_CALL places the call without a dialer confirmation
                                    // step, which is why CALL_PHONE must be granted before this
                                    // point.
                                    val phone = Intent(Intent.ACTION_CALL)
                                    phone.data = Uri.parse("tel:${this}")
                                    startActivity(phone)
                                } else {
                                    CommonToastUtils.showToast("您拒绝了拨打电话权限")
                                }
                            }
                    }.show()
                } else {
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse("tel:${this}")
                    startActivity(intent)
                }
            }
        }
    }

    companion object {
        fun newInstance(type: Int): WattingFrag {
            val frag = WattingFrag()
            val bundle = Bundle()
            bundle.putInt("type", type)
            frag.arguments = bundle
            return frag
        }
    }
}
