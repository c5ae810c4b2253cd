/*
 * Shows the detail of one health programme. The fragment reads an id from its arguments and asks
 * the view model for that programme's detail on every resume. Each LiveData emission first prunes
 * empty dimensions and items in place, then gives the remaining dimensions to the list adapter and
 * fills the header views, with "-" standing in for null fields. newInstance stores the "id"
 * argument that initView depends on, and onDestroy stops any video playback through
 * GSYVideoManager.
 */
package com.weltero.mime.fragment

import android.os.Bundle
import android.text.TextUtils
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.setImageUser
import com.weltero.mime.R
import com.weltero.mime.adapter.HealthProgramAdapter
import com.weltero.mime.databinding.FragHealthPlanDetailBinding
import com.weltero.mime.vm.HealthSchemeVm
import com.weltero.network.model.HealthProgramDetailBean
import com.weltero.network.model.RespBody
import com.weltero.network.utils.LogUtils

class HealthPlanDetailFrag : BaseVmFrag<HealthSchemeVm>() {
    /**
     * Stays 0 until initView reads the argument; onResume sends whatever value is here.
     */
    var id = 0L
    var adapter = HealthProgramAdapter()
    /**
     * Inflated on first access, which happens when setLayout returns binding.root.
     */
    private val binding by lazy { FragHealthPlanDetailBinding.inflate(layoutInflater) }
    override fun setViewModel(): HealthSchemeVm {
        return HealthSchemeVm()
    }

    override fun initView() {
        super.initView()
        // The !! throws when the fragment has no arguments bundle; a bundle without the "id" key
        // gives 0 instead.
        id = arguments?.getLong("id")!!

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Requesting here rather than in initData refetches each time the fragment returns to the
        // foreground, and each response runs the observer again.
        mViewModel.getHealthProgramDetail(id.toString())
    }
    override fun initData() {
        super.initData()
    }

    override fun observer() {
        mViewModel.healthProgramLiveData.observe(this, Observer {
            // Pruning mutates the response's own lists, so the adapter below only ever receives
            // the filtered dimensions.
            removeNullItem(it)
            adapter.setNewInstance(it.data.dimensions)
            binding.tvUserName.text=it.data.userName
            if (it.data.programmeName!=null) {
                binding.tvTitle.text = it.data.programmeName
            } else {
                binding.tvTitle.text = "-"
            }
            if (it.data.adjustmentGoal!=null) {
                binding.tvDesc.text = it.data.adjustmentGoal
            } else {
                binding.tvDesc.text = "-"
            }
            if (it.data.age!=null) {
                // The age passes through toInt() so only a whole number is shown before the 岁
                // suffix.
                binding.tvAge.text = it.data.age!!.toInt().toString() + "岁"
            } else {
                binding.tvAge.text = "-岁"
            }
            if (it.data.weight!=null) {
                binding.tvWeight.text = "体重:" + it.data.weight + "Kg"
            } else {
                binding.tvWeight.text = "体重:" + "-" + "Kg"
            }
            if (it.data.height!=null) {
                binding.tvHeight.text = "身高:" + it.data.height + "Cm"
            } else {
                binding.tvHeight.text = "身高:" + "-" + "Cm"
            }
            if (it.data.bmi!=null) {
                binding.tvBmi.text = "BMI:" + it.data.bmi
            } else {
                binding.tvBmi.text = "BMI:" + "-"
            }
            binding.imgHeader.setImageUser(requireContext(),it.data.avatarUrl)
            // Only the exact string "1" selects the male icon; any other value, null included,
            // falls to the female icon.
            if (it.data.sex=="1"){
                binding.imgSex.setImageResource(R.mipmap.icon_sex_man_round)
            }else{
                binding.imgSex.setImageResource(R.mipmap.icon_sex_women_round)
            }
        })
    }

    // Drops empty items from each dimension, then drops dimensions that have nothing left to show
    private fun removeNullItem(body: RespBody<HealthProgramDetailBean>) {
        // An explicit iterator is used so iterator.remove() can drop the current dimension
        // mid-loop without a ConcurrentModificationException.
        val iterator = body.data.dimensions.iterator()
        while (iterator.hasNext()) {
            val dimension = iterator.next()
            // Dimension types other than 1 to 6 are kept unchanged. TextUtils.isEmpty counts both
            // null and "" as empty throughout.
            when (dimension.dimensionType) {
                1 -> {
                    // An item goes only when both foodContent and alternative are empty; either
                    // one present keeps it.
                    dimension.dimensionItems.removeIf { item ->
                        TextUtils.isEmpty(item.foodContent) && TextUtils.isEmpty(item.alternative)
                    }
                    // A type 1 dimension survives if any of caloricIntake, heatGap, precautions or
                    // recValue has text, or if any item is left after filtering.
                    if (TextUtils.isEmpty(dimension.caloricIntake) && TextUtils.isEmpty(
                            dimension.heatGap
                        ) && TextUtils.isEmpty(
                            dimension.precautions
                        )
                        && dimension.dimensionItems.size == 0 && TextUtils.isEmpty(dimension.recValue)
                    ) {
                        iterator.remove()
                    }
                }
                2 -> {
                    // An item with any one of duration, sportType or sportTarget is kept.
                    dimension.dimensionItems.removeIf { item ->
                        TextUtils.isEmpty(item.duration) && TextUtils.isEmpty(item.sportType) && TextUtils.isEmpty(item.sportTarget)
                    }
                    if (TextUtils.isEmpty(dimension.precautions)
                        && dimension.dimensionItems.size == 0 && TextUtils.isEmpty(dimension.recValue)
                    ) {
                        iterator.remove()
                    }
                }
                3 -> {
                    // Here only measure decides whether an item stays.
                    dimension.dimensionItems.removeIf { item ->
                        TextUtils.isEmpty(item.measure)
                    }
                    if (TextUtils.isEmpty(dimension.precautions)
                        && dimension.dimensionItems.size == 0&& TextUtils.isEmpty(dimension.recValue)
                    ) {
                        iterator.remove()
                    }
                }
                4 -> {
                    // Type 4 items are judged by usages, mechanism and sportTarget together.
                    dimension.dimensionItems.removeIf { item ->
                        TextUtils.isEmpty(item.usages) && TextUtils.isEmpty(item.mechanism) && TextUtils.isEmpty(item.sportTarget)
                    }
                    if (TextUtils.isEmpty(dimension.precautions)
                        && dimension.dimensionItems.size == 0&& TextUtils.isEmpty(dimension.recValue)
                    ) {
                        iterator.remove()
                    }
                }
                5 -> {
                    // Type 5 items are never filtered; the dimension stays if precautions or
                    // recValue has text.
                    if (TextUtils.isEmpty(dimension.precautions) && TextUtils.isEmpty(dimension.recValue)) {
                        iterator.remove()
                    }
                }
                6 -> {
                    // Type 6 ignores items and precautions and is judged by anomalyIndex,
                    // healthAdvice and recValue alone.
                    if (TextUtils.isEmpty(dimension.anomalyIndex) && TextUtils.isEmpty(dimension.healthAdvice) && TextUtils.isEmpty(
                            dimension.recValue
                        )) {
                        iterator.remove()
                    }
                }
            }
            // Runs after the when block, so it also logs dimensions that were just removed, along
            // with their remaining item count.
            LogUtils.i(
                TAG,
                "type:${dimension.dimensionType}---${TextUtils.isEmpty(dimension.caloricIntake)}---" + "${
                    TextUtils.isEmpty(dimension.heatGap)
                }--${
                    TextUtils.isEmpty(dimension.precautions)
                }--${
                    dimension.dimensionItems.size
                }"
            )

        }


    }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }
    companion object{
        /**
         * Puts the id under "id", the key initView reads back.
         */
        fun newInstance(id:Long):HealthPlanDetailFrag{
            val frag = HealthPlanDetailFrag()
            val bundle = Bundle()
            bundle.putLong("id",id)
            frag.arguments=bundle
            return frag
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pausing and then releasing all videos acts on the global GSYVideoManager, not only on
        // this fragment's views.
        GSYVideoManager.onPause()
        GSYVideoManager.releaseAllVideos()
    }

}
