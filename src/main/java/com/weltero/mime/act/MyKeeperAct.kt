/*
 * Shows the first keeper record returned by the view model. initView asks for the keeper list, and
 * the keeperLive observer fills in the profile or switches to an empty state when the list is
 * empty. Once data has arrived, three click handlers act on that same first record: open a
 * one-to-one chat, open the online order screen through a route, or dial the keeper's phone.
 * Dialing goes through a CALL_PHONE permission check before DialPhoneDialog gets the number, and
 * the dialog's callback places the call.
 */
package com.weltero.mime.act

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.utils.TextUtils
import com.permissionx.guolindev.PermissionX
import com.tencent.qcloud.tuicore.TUICore
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkDialPhoneConnectPermission
import com.weltero.common.getImageUrl
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.databinding.ActMyKeeperBinding
import com.weltero.mime.vm.MyKeeperVm
import com.weltero.mime.weight.DialPhoneDialog

class MyKeeperAct : BaseVmAct<MyKeeperVm>() {

    val binding by lazy { ActMyKeeperBinding.inflate(layoutInflater) }
    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Built lazily, on first use. Its callback fires ACTION_CALL with a "tel:" URI, which needs
     * CALL_PHONE, so the tvDial handler checks that permission before it ever shows this dialog.
     */
    private val dialPhoneDialog by lazy {
        DialPhoneDialog(this) { phone ->
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
        }
    }
    private var fromUserId:String = ""

    override fun initData() {
        super.initData()
        isDarkBar = true
        // The launching intent must carry a "fromUserId" string extra. If the extras or the value
        // are missing, the !! operators throw here.
        fromUserId = intent.extras!!.getString("fromUserId")!!
    }

    override fun initView() {
        super.initView()
        val mView = binding.title.mView
        statusBar(mView)
        binding.title.mTvTitle.text = getString(R.string.server_2)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        mViewModel.getKeeper()
    }

    override fun liveObserver() {
        mViewModel.keeperLive.observe(this){
            // An empty list hides both content containers and shows the empty layout with its
            // hint. Otherwise only data[0] is shown, so a list of three keepers displays just the
            // first.
            if (it.data.size<1){
                binding.ll.visibility = View.GONE
                binding.nestScrollView.visibility = View.GONE
                binding.empty.emptyLayout.visibility = View.VISIBLE
                binding.empty.tvHint.text ="暂无管家"
            }else{
                binding.ll.visibility = View.VISIBLE
                binding.nestScrollView.visibility = View.VISIBLE
                binding.empty.emptyLayout.visibility = View.GONE
                binding.mDocName.text = it.data[0].realname
                // Gender 1 shows the male label, and any other value, including 0, shows the
                // female label.
                when(it.data[0].gender){
                    1 -> binding.mSex.text = "男"
                    else -> binding.mSex.text = "女"
                }
                binding.mPosition.text = it.data[0].positionName
                val phone = it.data[0].phone
                binding.phone.text = phone
                // An empty experience or intro is shown as "--" so the field is never left blank.
                if (TextUtils.isEmpty(it.data[0].experience)) binding.detail.text = "--" else binding.detail.text = it.data[0].experience
                if (TextUtils.isEmpty(it.data[0].intro)) binding.mTvLoc.text = "--" else binding.mTvLoc.text = it.data[0].intro
                binding.mPhoto.setImageUser(this@MyKeeperAct,getImageUrl(it.data[0].avatar), it.data[0].gender.toString())
                binding.llLeft.setOnClickListener { _ ->
                    val bundle = Bundle()
                    bundle.putInt("chatType", 1)
                    // The chat id is the keeper id with "man_" in front, so id 42 opens chat
                    // "man_42" with chatType 1.
                    bundle.putString("chatId", "man_"+it.data[0].id)
                    TUICore.startActivity("TUIC2CChatActivity", bundle)
                }
                binding.llRight.setOnClickListener { _ ->
                    bundle.clear()
                    // The whole first record is passed as the serializable "bean" extra to the
                    // routed order screen.
                    bundle.putSerializable("bean", it.data[0])
                    RouteManager.goAct("/health/com/weltero/health/act/OnlinOrderAct",bundle)
                }
                binding.tvDial.setOnClickListener {
                    //调用系统一键拨号时、需要弹窗提示并打开拨打电话权限
                    if (!checkDialPhoneConnectPermission(this))
                        FactorySettingDialog(this,"一键拨号需要访问拨打电话权限。"){
                            PermissionX.init(this)
                                .permissions(Manifest.permission.CALL_PHONE)
                                .request { allGranted, _, _ ->
                                    if (allGranted)
                                        phone?.let { dialPhoneDialog.setPhoneData(it) }
                                    else CommonToastUtils.showToast("您拒绝了拨打电话权限")
                                }
                        }.show()
                    else
                        phone?.let { dialPhoneDialog.setPhoneData(it) }
                }
            }
        }
    }
}
