/*
 * Shows an invite card for the user passed in the launching intent, in two switchable styles. Each
 * style has a visible card and a twin "Save" layout, both filled with the same name, masked phone,
 * QR code and avatar. initData fills every view once from the serialized user, and initView wires
 * up style switching, saving and sharing. Saving and sharing capture the Save twin as a bitmap, so
 * any change made to a visible card must also be made to its twin. When no user arrives, the views
 * stay empty and the record and share buttons do nothing.
 */
package com.weltero.mime.act

import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.google.zxing.client.android.utils.ZXingUtils
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonUtils
import com.weltero.common.util.ViewScreenshotUtils
import com.weltero.mime.R
import com.weltero.mime.databinding.ActInviteFriendsBinding
import com.weltero.mime.vm.InviteFriendsVm
import com.weltero.mime.weight.InviteFriendShareDialog
import com.weltero.network.model.SettingBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InviteFriendsAct : BaseVmAct<InviteFriendsVm>() {

    /**
     * Set only from the "user" extra in initData, and every click handler that uses it checks it
     * for null first.
     */
    private var user: SettingBean.User? = null
    val binding by lazy { ActInviteFriendsBinding.inflate(layoutInflater) }

    /**
     * Fallback avatars are indexed by sex minus one, so sex 1 picks the first entry and sex 2 the
     * second.
     */
    private val defaultIcon by lazy {
        arrayOf(
            R.mipmap.icon_my_user, R.mipmap.user_avatar_woman_default
        )
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // The launching intent must carry extras, and a "user" value, if present, is cast to
        // SettingBean.User.
        intent.extras!!.getSerializable("user")?.let { user = it as SettingBean.User }

        if (user != null) {

            binding.styleOne.tvUsername.text = user!!.name
            // The phone goes through replaceMiddleNumber, and an empty string is passed when the
            // phone is null.
            binding.styleOne.tvUserTel.text = CommonUtils.replaceMiddleNumber(user?.phone ?: "")
            binding.styleOne.tvUsernameSave.text = user!!.name
            binding.styleOne.tvUserTelSave.text = CommonUtils.replaceMiddleNumber(user?.phone ?: "")

            binding.styleTwo.tvUsernameTwo.text = user!!.name
            binding.styleTwo.tvUserTelTwo.text = CommonUtils.replaceMiddleNumber(user?.phone ?: "")
            binding.styleTwo.tvUsernameTwoSave.text = user!!.name
            binding.styleTwo.tvUserTelTwoSave.text = CommonUtils.replaceMiddleNumber(user?.phone ?: "")

            // Both QR codes are built from this one string, which includes the user's phone, so
            // both styles encode the same data.
            val content =
                "https://share.example/api/mobile/shareApi/register/${user?.phone}?inviteType=1"
            // Style two gets a separately rendered QR with explicit white and fully transparent
            // colour arguments, while style one uses the default rendering below.
            val logoBitmap = ZXingUtils.createQRCodeImage(
                content,
                200,
                0,
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#00000000"),
                "L",
                null
            )
            val bitmap = ZXingUtils.createQRCodeImage(content)

            binding.styleOne.imgQr.setImageBitmap(bitmap)
            binding.styleOne.imgQrSave.setImageBitmap(bitmap)

            binding.styleTwo.imgQrTwo.setImageBitmap(logoBitmap)
            binding.styleTwo.imgQrTwoSave.setImageBitmap(logoBitmap)

            if (user?.avatarUrl.isNullOrEmpty()) {
                // The index is clamped at zero: sex 0 or 1 gives index 0, and sex 2 gives index 1.
                // Only values up to 2 fit the two-entry array.
                binding.styleOne.mImage.setImageResource(defaultIcon[if (user!!.sex - 1 < 0) 0 else user!!.sex - 1])
                binding.styleOne.mImageSave.setImageResource(defaultIcon[if (user!!.sex - 1 < 0) 0 else user!!.sex - 1])


                binding.styleTwo.mImageTwo.setImageResource(defaultIcon[if (user!!.sex - 1 < 0) 0 else user!!.sex - 1])
                binding.styleTwo.mImageTwoSave.setImageResource(defaultIcon[if (user!!.sex - 1 < 0) 0 else user!!.sex - 1])
            } else {
                // When an avatar URL exists, setImageUser gets it along with the sex converted to
                // a string.
                binding.styleOne.mImage.setImageUser(this, user?.avatarUrl, user?.sex.toString())
                binding.styleOne.mImageSave.setImageUser(this, user?.avatarUrl, user?.sex.toString())

                binding.styleTwo.mImageTwo.setImageUser(this, user?.avatarUrl, user?.sex.toString())
                binding.styleTwo.mImageTwoSave.setImageUser(
                    this,
                    user?.avatarUrl,
                    user?.sex.toString()
                )
            }


        }

    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "邀请好友"

        binding.title.mTvRight.apply {
            visibility = View.VISIBLE
            text = "邀请记录"
            setTextColor(resources.getColor(R.color.col_8D0))
            setOnClickListener {
                if (user != null) {
                    // Clearing first leaves only the user in the bundle handed to the route.
                    bundle.clear()
                    bundle.putSerializable("user", user)
                    RouteManager.goAct("/mine/com/weltero/health/act/LnvitationMessageAct", bundle)
                }

            }
        }

        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        // Each switch button acts only while its own style is visible; it hides that style and
        // shows the other one.
        binding.styleOne.tvChange.setOnClickListener {
            if (binding.styleOne.fmOne.isVisible) {
                binding.styleOne.fmOne.visibility = View.GONE
                binding.styleTwo.fmTwo.visibility = View.VISIBLE
            }
        }

        binding.styleTwo.tvChange.setOnClickListener {
            if (binding.styleTwo.fmTwo.isVisible) {
                binding.styleTwo.fmTwo.visibility = View.GONE
                binding.styleOne.fmOne.visibility = View.VISIBLE
            }
        }

        // Save the invitation card of the selected style to the gallery
        binding.styleOne.tvSave.setOnClickListener {
            // The capture and the gallery insert run in mainScope on the IO dispatcher, and
            // insertImage gets null for both title and description.
            mainScope.launch(Dispatchers.IO) {
                val bitmap = ViewScreenshotUtils.loadBitmapFromView(binding.styleOne.clOneSave)
                MediaStore.Images.Media.insertImage(contentResolver, bitmap, null, null)
            }
        }

        binding.styleTwo.tvSave.setOnClickListener {
            mainScope.launch(Dispatchers.IO) {
                val bitmap = ViewScreenshotUtils.loadBitmapFromView(binding.styleTwo.clTwoSave)
                MediaStore.Images.Media.insertImage(contentResolver, bitmap, null, null)
            }
        }

        // The share dialog gets a bitmap captured at click time from the Save layout, and both
        // styles pass 0 as the second argument.
        binding.styleOne.llInvite.setOnClickListener {
            if (user != null) {
                InviteFriendShareDialog(
                    this,
                    0,
                    user!!,
                    ViewScreenshotUtils.loadBitmapFromView(binding.styleOne.clOneSave)
                ).showDialog()
            }
        }

        binding.styleTwo.llInviteTwo.setOnClickListener {
            if (user != null) {
                InviteFriendShareDialog(
                    this,
                    0,
                    user!!,
                    ViewScreenshotUtils.loadBitmapFromView(binding.styleTwo.clTwoSave)
                ).showDialog()
            }
        }


    }

    override fun liveObserver() {
    }


}
