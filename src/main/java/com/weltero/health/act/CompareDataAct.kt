/*
 * Shows one comparison page, chosen by the numeric type passed in the launching intent. initData
 * must run before initView. initData copies the id and type extras into fields. initView then uses
 * type both to index the toolbar title and to pick the fragment. That fragment gets the id through
 * its arguments and is put into the R.id.fragment container with a replace transaction.
 */
package com.weltero.health.act

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.weltero.base.act.BaseVmAct
import com.weltero.base.vm.BaseVm
import com.weltero.common.UmengEventId
import com.weltero.common.onEventObject
import com.weltero.health.R
import com.weltero.health.databinding.ActCompareDataBinding
import com.weltero.health.fragment.BreathCompareDataFrag
import com.weltero.health.fragment.SleepCompareDataFrag
import com.weltero.health.fragment.TempCompareDataFrag
import com.weltero.health.fragment.UricAcidCompareDataFrag
import com.weltero.health.fragment.XYangCompareDataFrag
import com.weltero.health.fragment.XlCompareDataFrag
import com.weltero.health.fragment.XueTangCompareDataFrag
import com.weltero.health.fragment.XueYaCompareDataFrag
import com.weltero.health.fragment.bloodlipid.BloodFatCompareDataFrag

class CompareDataAct : BaseVmAct<BaseVm>() {
    val binding: ActCompareDataBinding by lazy { ActCompareDataBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout = binding.root

    var clickPosition: Int = 0
    var type = ""
    var id = ""
    private val fragmentManager: FragmentManager = supportFragmentManager
    val titles by lazy { compareDataTitles }

    override fun initData() {
        super.initData()
        // Both reads dereference intent.extras with !!, so launching without any extras throws. A
        // key that is present but holds null or a non-String value becomes the text "null" through
        // toString().
        if (intent.extras!!.containsKey("id"))
            id = intent.extras!!.getString("id").toString()
        if (intent.extras!!.containsKey("type")) {
            type = intent.extras!!.getString("type").toString()
        }
    }

    override fun initView() {
        super.initView()
        onEventObject(this, UmengEventId.ShowDataComparison)
        statusBar(binding.title.mView)
        // type must parse as an integer that is a valid index into titles; for example "6" reads
        // titles[6]. An empty type, left when no extra was given, makes parseInt throw
        // NumberFormatException.
        binding.title.mTvTitle.text = titles[Integer.parseInt(type)]
        binding.title.mIvBack.setOnClickListener { finish() }
        // "type" selects the comparison page; unknown values fall back to heart rate
        var fragment: Fragment = when (type) {
            "6" ->setArgumentFrag(XueYaCompareDataFrag(), id)
            "2" ->setArgumentFrag(XYangCompareDataFrag(), id)
            "3" ->setArgumentFrag(BreathCompareDataFrag(), id)
            "4" ->setArgumentFrag(TempCompareDataFrag(), id)
            "7" ->setArgumentFrag(XueTangCompareDataFrag(), id)
            "9" ->setArgumentFrag(BloodFatCompareDataFrag(), id)
            "1" ->setArgumentFrag(XlCompareDataFrag(), id)
            "5" ->setArgumentFrag(SleepCompareDataFrag(), id)
            "8" ->setArgumentFrag(UricAcidCompareDataFrag(), id)
            else ->setArgumentFrag(XlCompareDataFrag(), id)
        }
        // replace removes any fragment already in the container before adding this one, so the
        // container holds only the chosen page.
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fragment, fragment)
        transaction.commit()
    }

    private fun setArgumentFrag(frag: Fragment, s: String = ""): Fragment {
        // The bundle comes from the base activity, and clearing it first drops keys left by an
        // earlier use, so the id is the only argument the fragment receives.
        bundle.clear()
        bundle.putString("id", s)
        frag.arguments = bundle
        return frag
    }

    override fun liveObserver() {}
}
