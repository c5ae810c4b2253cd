/*
 * Lists the user's volunteer applications in a paged, refreshable list and sends each one on to
 * another screen. loadData requests the current page, and liveObserver passes each result to
 * setDate to fill mAdapter. Tapping an item opens the application screen with its signature URLs
 * unless reviewStatus is 2; in that case it opens the certificate screen. The register button
 * opens the application screen with the idCard and userName taken from this activity's intent.
 */
package com.weltero.health.act.healthinterest

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.health.act.healthinterest.adapter.VolunteerCertificateAdapter
import com.weltero.health.databinding.ActVolunteerCertificateListBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.VolunteerApplyInfoBean

class VolunteerCertificateListAct : BaseListAct<RightsAndinterestsVm>() {

    val binding by lazy { ActVolunteerCertificateListBinding.inflate(layoutInflater) }

    override fun setLayout(): LinearLayout {
        return binding.root
    }


    override fun initData() {
        super.initData()
        isDarkBar = true
        // Each extra is read only when present, so an absent extra leaves the field's initial
        // value in place.
        if (intent.hasExtra("idCard")) {
            idCard = intent.getStringExtra("idCard")
        }
        if (intent.hasExtra("userName")) {
            userName = intent.getStringExtra("userName")
        }
    }

    private val mAdapter by lazy { VolunteerCertificateAdapter() }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "志愿者证书列表"
        addListener()
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.rvCertificate, binding.mRefresh, true)
        binding.rvCertificate.layoutManager = LinearLayoutManager(this)
        binding.rvCertificate.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as VolunteerApplyInfoBean
            run {
                // bundle is shared with the register button, so clearing it first drops keys, such
                // as userName or the sign URLs, left from an earlier navigation.
                bundle.clear()
                bundle.putString("idCard", bean.idCard)
                // For example, reviewStatus 2 opens VolunteerCertificateAct with only idCard,
                // which that screen reads to load its data; any other value reopens the
                // application form.
                if (bean.reviewStatus != 2) {
                    bundle.putString("serviceSignUrl", bean.serviceSignUrl)
                    bundle.putString("commitmentSignUrl", bean.commitmentSignUrl)
                    RouteManager.goAct("/health/com/weltero/health/act/NewVolunteerApplyJoinAct", bundle)
                } else {
                    RouteManager.goAct("/health/com/weltero/health/act/VolunteerCertificateAct", bundle)
                }
            }
        }
    }


    override fun loadData() {
        mViewModel.volunteerApplyList(page)
    }

    private var idCard: String? = ""
    private var userName: String? = ""

    private fun addListener() {
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        binding.tvRegister.setOnClickListener {
            // 立即报名志愿者
            bundle.clear()
            bundle.putString("idCard", idCard)
            bundle.putString("userName", userName)
            RouteManager.goAct("/health/com/weltero/health/act/NewVolunteerApplyJoinAct", bundle)
        }
    }

    override fun liveObserver() {
        mViewModel.volunteerApplyListLiveData.observe(this) {
            setDate(mAdapter, it.data)
        }
    }
}
