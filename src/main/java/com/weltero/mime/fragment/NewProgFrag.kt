/*
 * Loads the current user's newest programme and shows the first entry's name, organisation,
 * creation time and HTML-formatted text. It can also show an empty layout when nothing comes back.
 * initView starts the request only when user info is present, and the progLive observer fills the
 * views. A history link opens the programme history screen.
 */
package com.weltero.mime.fragment

import android.text.Html
import android.view.View
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonUtils
import com.weltero.mime.databinding.FragNewProgBinding
import com.weltero.mime.vm.MyProgVm
import com.weltero.network.model.ProgrammeBean

class NewProgFrag : BaseVmFrag<MyProgVm>() {

	val binding by lazy { FragNewProgBinding.inflate(layoutInflater) }

	override fun initView() {
		super.initView()
		binding.mTvHistory.setOnClickListener {
			RouteManager.goAct("/health/com/weltero/health/act/ProgrammeHistoryAct")
		}
		// When getMyUserInfo returns null no request is made, so the observer never fires and the
		// empty layout keeps its initial visibility.
		CommonUtils.getMyUserInfo()?.let {
			mViewModel.getNesProg(it.id)
		}

	}

	override fun observer() {
		mViewModel.progLive.observe(this) {
			// The payload is cast without a check to a list of ProgrammeBean, and an empty list
			// takes the else branch.
			if ((it.data as List<ProgrammeBean>).isNotEmpty()) {
				binding.empty.emptyLayout.visibility = View.GONE
				val progList: List<ProgrammeBean> =
					it.data as List<ProgrammeBean>
				// Only the first element is shown; this guards against a null entry at index 0.
				if (progList[0] != null) {
					val programmeBean = progList[0]
					binding.run {
						tvProgrammeName.setText(programmeBean.name)
						tvAgency.setText(programmeBean.orgName)
						tvTime.setText(programmeBean.createTime)
						// prName is parsed with Html.fromHtml so markup in it is rendered, not
						// shown as raw tags.
						mMsg.setText(Html.fromHtml(programmeBean.prName))
					}


				}
			} else {
				binding.empty.emptyLayout.visibility = View.VISIBLE

			}

		}
	}

	override fun setLayout() = binding.root

	override fun setViewModel() = MyProgVm()

}
