/*
 * Shows a health programme's name, organisation, creation time, HTML body and at most one attached
 * file. The programme comes from a serialized "bean" extra, or from ProgrammeVm.findById when an
 * "id" extra is given; the findById observer stores that result in msg. Both paths end in
 * refreshView. Tapping the file opens a PDF preview route with the file's name and path.
 */
package com.weltero.mime.act

import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseVmAct
import com.weltero.common.MyImageGetter
import com.weltero.common.arouter.RouteManager
import com.weltero.health.adapter.SelectFileAdapter
import com.weltero.mime.databinding.ActNewProgrammeDetailBinding
import com.weltero.mime.vm.ProgrammeVm
import com.weltero.network.model.ProgrammeBean
import com.weltero.network.model.SelectFilesBean

class ProgeammeDetailAct : BaseVmAct<ProgrammeVm>() {

    private var msg: ProgrammeBean? = null
    private val binding by lazy { ActNewProgrammeDetailBinding.inflate(layoutInflater) }
    /**
     * This value decides the data source: when it is empty or absent, the "bean" extra is used
     * instead of a lookup.
     */
    private val id by lazy { intent.getStringExtra("id") }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        if (TextUtils.isEmpty(id)) {
            // The as? cast leaves msg null for a value of another type, and refreshView then draws
            // nothing.
            msg = intent.extras!!.getSerializable("bean") as? ProgrammeBean
            refreshView()
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "方案详情"
        binding.title.mIvBack.setOnClickListener {
            this.finish()
        }
        id?.let { mViewModel.findById(it) }
        binding.rvHealthSchemeList.layoutManager = LinearLayoutManager(this)
        binding.rvHealthSchemeList.adapter = pdfFileAdapter
        pdfFileAdapter.setOnItemClickListener { _, _, position ->
            val bean = pdfFileAdapter.data[position]
            // The shared bundle is cleared first so keys from earlier use do not reach the
            // preview.
            bundle.clear()
            bundle.putString("title", bean.filesName)
            bundle.putString("url", bean.filesPath)
            RouteManager.goAct("/base/com/weltero/base/act/PdfPreviewAct", bundle)
        }
    }

    private val pdfFileAdapter by lazy { SelectFileAdapter(true) }

    override fun liveObserver() {
        mViewModel.findById.observe(this) {
            msg = it.data
            refreshView()
        }
    }

    private fun refreshView() {
        msg?.let {
            binding.tvProgrammeName.text = it.name
            binding.tvAgency.text = it.orgName
            binding.tvTime.text = it.createTime
            val getter = MyImageGetter(this, binding.mMsg)
            // The body is trimmed before parsing, and MyImageGetter loads the HTML's images into
            // mMsg; LinkMovementMethod below makes its links clickable.
            binding.mMsg.text = Html.fromHtml(
                it.prName.toString().trim(), getter, null
            )
            binding.mMsg.movementMethod = LinkMovementMethod.getInstance()

            // A single file entry is built from the programme's own file fields; without a fileUrl
            // the list is hidden.
            if (!TextUtils.isEmpty(it.fileUrl)) {
                binding.rvHealthSchemeList.visibility = View.VISIBLE
                val fileList = mutableListOf<SelectFilesBean>()
                fileList.add(
                    SelectFilesBean(it.fileName, it.fileSize, it.fileUrl, it.id.toLong())
                )
                // setNewInstance replaces the adapter's data, so a second refresh still shows one
                // entry, not two.
                pdfFileAdapter.setNewInstance(fileList)
            } else {
                binding.rvHealthSchemeList.visibility = View.GONE
            }
        }
    }
}
