/*
 * Lets the user ask for their data download to be sent to an email address. The confirm button
 * checks the entered text in two steps: first that it is non-empty, then that it fits the compiled
 * email regex. Only text that passes both checks reaches the view model's sendDownUrlToEmail, and
 * each failure shows its own toast. When the view model's emailLive emits, a success toast is
 * shown. A separate link opens the routed page for changing basic info.
 */
package com.weltero.mime.act

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.databinding.ActUserInfoDownBinding
import com.weltero.mime.vm.AccountSafeVm
import com.weltero.network.model.SettingBean
import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 资料下载
 */
class UserInfoDownAct : BaseVmAct<AccountSafeVm>() {

    val binding by lazy {
        ActUserInfoDownBinding.inflate(layoutInflater)
    }

    var user: SettingBean.User? = null

    private val EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@" + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * The pattern is compiled once per activity, so each validate call only has to build a
     * matcher.
     */
    private val pattern: Pattern = Pattern.compile(EMAIL_PATTERN)

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = getString(R.string.info_download)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.mTvConfirm.setOnClickListener{
            // Empty input is rejected before the regex runs, so an empty field gets its own prompt
            // instead of the format error.
            if (!TextUtils.isEmpty(binding.mEmail.text.toString())){
                if (validate(binding.mEmail.text.toString())){
                    mViewModel.sendDownUrlToEmail(binding.mEmail.text.toString())
                }else{
                    CommonToastUtils.showToast("请输入正确的邮箱格式")
                }
            }else{
                CommonToastUtils.showToast("请输入您的邮箱")
            }
        }
        binding.tvSee.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct")
        }
    }

    override fun liveObserver() {
        // Any emission counts as success, because the emitted value is never inspected.
        mViewModel.emailLive.observe(this) {
            CommonToastUtils.showToast("申请成功，请注意查收您的邮箱")
        }
    }

    /**
     * matches() requires the whole string to fit the pattern, and the text is not trimmed, so a
     * leading or trailing space makes the address invalid.
     */
    fun validate(email: String): Boolean {
        var matcher: Matcher = pattern.matcher(email)
        return matcher.matches()
    }

    private fun sendEmail(context: Context, recipients: Array<String>, subject: String?,body: String, attachment: File) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "message/rfc822" // 使用邮件类型的MIME类型

        // 设置邮件的收件人、主题和正文
        intent.putExtra(Intent.EXTRA_EMAIL, recipients)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)

        // 选择邮件应用来发送邮件
        context.startActivity(Intent.createChooser(intent, "选择邮件应用"))
    }
}
