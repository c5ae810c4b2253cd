/*
 * Shows a bottom-anchored share sheet that invites someone to register, either as an image or as a
 * web link that ends with the user's phone number. A two-tab strip sets the isLink flag. Each
 * share button reads that flag when tapped and picks between the bitmap and web-page calls of
 * WxUtils. A type of 1 hides the tabs and locks the sheet into link mode.
 */
package com.weltero.mime.weight

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.WxUtils
import com.weltero.mime.databinding.DialogInviteFriendChooseBinding
import com.weltero.network.model.SettingBean

class InviteFriendShareDialog(
    context: Context, var type: Int = 0, var user: SettingBean.User,
    private var bitmap: Bitmap?
) : BaseDialog(context) {
    val binding by lazy { DialogInviteFriendChooseBinding.inflate(layoutInflater) }

    /**
     * False means the bitmap is shared. Tab selection flips it, and a type of 1 forces it to true.
     */
    var isLink = false

    /**
     * Order matters: index 0 is the image tab and index 1 the link tab, which matches the position
     * check in onTabSelected.
     */
    private val tabName = arrayOf("二维码邀请", "链接邀请")


    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        initTab()
        // This runs after initTab, so the tabs exist but are hidden. No tab listener fires
        // afterwards, so isLink stays true.
        if (type == 1) {
            binding.xTablayout.visibility = View.GONE
            isLink = true
        }
        binding.imgClose.setOnClickListener {
            dismiss()
        }

        binding.llCircle.setOnClickListener {
            if (isLink) {
                WxUtils.shareWebPageForCircle(
                    title = "用科技守护健康",
                    subTitle = user.name + "邀请您注册",
                    this@InviteFriendShareDialog.context,
                    "https://share.example/app/shareApi/register/" + user.phone
                )
                dismiss()
            } else {
                // With a null bitmap the tap does nothing and the dialog stays open.
                bitmap?.let {
                    WxUtils.shareBitmapForCircle(this@InviteFriendShareDialog.context, it)
                    dismiss()
                }
            }
        }
        binding.llWx.setOnClickListener {
            if (isLink) {
                WxUtils.shareWebPage(
                    title = "邀请注册",
                    subTitle = user.name + "邀请您注册",
                    this@InviteFriendShareDialog.context,
                    "https://share.example/app/shareApi/register/" + user.phone
                )
                dismiss()
            } else {
                bitmap?.let {
                    WxUtils.shareBitmapTwo(this@InviteFriendShareDialog.context, it)
                    dismiss()
                }
            }
        }
        window!!.setGravity(Gravity.BOTTOM)
    }

    private fun initTab() {
        tabName.forEachIndexed { index, string ->
            val tab = binding.xTablayout.newTab()
            tab.text = string
            binding.xTablayout.addTab(tab)
        }
        binding.xTablayout.setOnTabSelectedListener(object :
            XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // Any position other than 0 means link mode; selecting tab 1 sets isLink to true.
                isLink = tab!!.position != 0
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }
        })
    }
}
