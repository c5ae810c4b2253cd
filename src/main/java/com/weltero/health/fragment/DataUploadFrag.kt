/*
 * Builds a screen with two photo-upload forms: six image grids for electronic lab reports and one
 * grid for medication photos, each sent through DataUploadVm. Every grid's RecyclerView keeps its
 * own ImageAdapter in its tag, so pickers and upload buttons reach the selected LocalMedia list
 * through the view alone. openCamera records the tapped view in clickCamera and sets isList before
 * opening a picker. The picker callback or onActivityResult then reads both, either replacing a
 * grid's contents or showing one image in an ImageView. initView must set up the grids before any
 * tap, because every handler casts the tag to ImageAdapter.
 */
package com.weltero.health.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStorageConnectPermissionNew
import com.weltero.common.bracelet.getStorageOrCameraPermissionList
import com.weltero.common.bracelet.requestSomePermission
import com.weltero.common.picture.PictureUtils
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.setImage
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.ImageAdapter
import com.weltero.health.adapter.TimeStatusAdapter
import com.weltero.health.databinding.FragDataUpload1Binding
import com.weltero.health.vm.DataUploadVm

class DataUploadFrag: BaseVmFrag<DataUploadVm>() {

    /**
     * Inflated lazily from layoutInflater; setLayout hands back its root, so the whole screen
     * scrolls as one NestedScrollView.
     */
    val binding by lazy { FragDataUpload1Binding.inflate(layoutInflater) }
    val adapter by lazy { TimeStatusAdapter() }
    val adapterMedic by lazy { TimeStatusAdapter() }
    /**
     * The view whose tap started the most recent picker; result handlers read it later, so reading
     * it before the first openCamera call throws.
     */
    lateinit var clickCamera: View
    val timeArray by lazy { resources.getStringArray(R.array.time_array) }
    val eatArray by lazy { resources.getStringArray(R.array.eat_array) }
    val medicArray by lazy { resources.getStringArray(R.array.medic_array) }
    val timeSelect by lazy { TimeSelect(requireContext()) { } }
    override fun setLayout(): NestedScrollView {
        return binding.root
    }

    override fun initView() {
        super.initView()
        upload1Event()
        initUpload4Recycle()
        binding.upload1.mHistory1.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/ElectronicListAct")
        }
        binding.upload4.mHistory.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/MedicHistoryListAct")
        }
    }

    override fun setViewModel(): DataUploadVm {
        return DataUploadVm()
    }

    /**
     * Each observer re-enables the button that its click handler disabled, so the button stays
     * disabled until the view model posts a value.
     */
    override fun observer() {
        mViewModel.uploadPhoto.observe(this) {
            binding.upload1.mUpload.isEnabled = true
            CommonToastUtils.showSucceedToast("电子化验单上传成功")
        }
        mViewModel.uploadDrug.observe(this) {
            binding.upload4.mUpload.isEnabled = true
            CommonToastUtils.showSucceedToast("用药上传成功")
        }
    }

    /** upload1_fragment **/
    private fun upload1Event() {
        // Each of the six grids gets its own adapter, stored in its own tag, so their selections
        // never mix.
        initAdapter(binding.upload1.mRecycle1)
        initAdapter(binding.upload1.mRecycle2)
        initAdapter(binding.upload1.mRecycle3)
        initAdapter(binding.upload1.mRecycle4)
        initAdapter(binding.upload1.mRecycle5)
        initAdapter(binding.upload1.mRecycle6)
        binding.upload1.mTvPhoto1.setOnClickListener { openCamera(binding.upload1.mRecycle1) }
        binding.upload1.mTvPhoto2.setOnClickListener { openCamera(binding.upload1.mRecycle2) }
        binding.upload1.mTvPhoto3.setOnClickListener { openCamera(binding.upload1.mRecycle3) }
        binding.upload1.mTvPhoto4.setOnClickListener { openCamera(binding.upload1.mRecycle4) }
        binding.upload1.mTvPhoto5.setOnClickListener { openCamera(binding.upload1.mRecycle5) }
        binding.upload1.mTvPhoto6.setOnClickListener { openCamera(binding.upload1.mRecycle6) }
        binding.upload1.mUpload.setOnClickListener {
            // Disabling first stops repeated taps from sending the same photos twice while a
            // request is pending.
            it.isEnabled = false
            // The arguments follow grid order 1 to 6; the cast relies on the adapters only holding
            // LocalMedia placed there by the picker handlers.
            mViewModel.upload(
                (binding.upload1.mRecycle1.tag as ImageAdapter).data as MutableList<LocalMedia>,
                (binding.upload1.mRecycle2.tag as ImageAdapter).data as MutableList<LocalMedia>,
                (binding.upload1.mRecycle3.tag as ImageAdapter).data as MutableList<LocalMedia>,
                (binding.upload1.mRecycle4.tag as ImageAdapter).data as MutableList<LocalMedia>,
                (binding.upload1.mRecycle5.tag as ImageAdapter).data as MutableList<LocalMedia>,
                (binding.upload1.mRecycle6.tag as ImageAdapter).data as MutableList<LocalMedia>,
            )
        }
    }

    /**
     * True only between opening a picker for a grid and handling its result; every result handler
     * resets it to false before using clickCamera's adapter.
     */
    var isList = false

    /**
     * Sets up a five-column image grid with spacing, stores the adapter in the tag for later
     * lookup, and lets each item's close button remove that photo.
     */
    private fun initAdapter(recycle: RecyclerView) {
        val imageAdapter = ImageAdapter()
        val mRecycleItem = RecycleItem(requireContext(), 5, 1)
        mRecycleItem.setSpace(10, 10)
        recycle.adapter = imageAdapter
        recycle.addItemDecoration(mRecycleItem)
        recycle.layoutManager = GridLayoutManager(requireContext(), 5)
        recycle.tag = imageAdapter
        imageAdapter.addChildClickViewIds(R.id.mClose)
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.mClose -> {
                    // removeAt drops the item and notifies its removal itself.
                    adapter.removeAt(position)
                }
            }
        }
    }

    private fun initUpload4Recycle() {
        val mRecycleItem = RecycleItem(requireContext(), 4, 1)
        mRecycleItem.setSpace(40, 40)
        // The medication grid reuses initAdapter, so it gets the same five columns and 10 by 10
        // spacing as the report grids.
        initAdapter(binding.upload4.mRecycle)
        binding.upload4.mTvTest1.setOnClickListener { openCamera(binding.upload4.mRecycle) }
        binding.upload4.mUpload.setOnClickListener {
            it.isEnabled = false
            // Sends the medication grid's current list; an empty grid passes an empty list.
            mViewModel.uploadDrugInfo((binding.upload4.mRecycle.tag as ImageAdapter).data as MutableList<LocalMedia>)
        }
    }

    /**
     * Only successful results with request code 188 are handled, using the same grid-or-image
     * choice as the picker callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            val list: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
            if (list.size > 0) {
                if (isList) {
                    isList = false
                    val mAdapter: ImageAdapter = clickCamera.tag as ImageAdapter
                    // setNewInstance replaces the grid's list rather than appending: a grid
                    // showing 2 photos shows exactly 3 after 3 are picked.
                    mAdapter.setNewInstance(list as MutableList<Any>)
                } else {
                    // For a single-image target, the compressed path goes into the tag, where the
                    // ImageView's path is kept, and the image is displayed.
                    clickCamera.tag = list[0].compressPath
                    (clickCamera as ImageView).setImage(requireContext(), list[0].compressPath)
                }
            }
        }
    }

    /**
     * Opens a picker for a grid (up to 5 images) or a single ImageView (1 image); without
     * permission, it first shows an explanatory dialog and requests storage and camera access.
     */
    fun openCamera(view: View) {
        clickCamera = view
        if (checkStorageConnectPermissionNew(requireContext())) {
            when (view) {
                is RecyclerView -> {
                    // Set before opening so the callback takes the grid branch and resolves the
                    // adapter through clickCamera's tag.
                    isList = true
                    val mAdapter: ImageAdapter = view.tag as ImageAdapter
                    PictureUtils.open(
                        this, PictureUtils.Config(
                            SelectMimeType.ofImage(),
                            5, true, true, false,
                            true
                        )
                    ) { result ->
                        if (result.size > 0) {
                            // The callback reads clickCamera and isList when the result arrives,
                            // not the values at the time of the tap.
                            if (isList) {
                                isList = false
                                val mAdapter: ImageAdapter = clickCamera.tag as ImageAdapter
                                // The picked images become the grid's whole content, replacing
                                // earlier picks.
                                mAdapter.setNewInstance(result as MutableList<Any>)
                            } else {
                                // Single-image results use availablePath, unlike onActivityResult,
                                // which uses compressPath.
                                clickCamera.tag = result[0].availablePath
                                (clickCamera as ImageView).setImage(
                                    requireContext(),
                                    result[0].availablePath
                                )
                            }
                        }
                    }
                }
                else -> {
                    PictureUtils.open(
                        this, PictureUtils.Config(
                            SelectMimeType.ofImage(),
                            1, true, true, false,
                            true
                        )
                    ) { result ->
                        if (result.size > 0) {
                            if (isList) {
                                isList = false
                                val mAdapter: ImageAdapter = clickCamera.tag as ImageAdapter
                                mAdapter.setNewInstance(result as MutableList<Any>)
                            } else {
                                clickCamera.tag = result[0].availablePath
                                (clickCamera as ImageView).setImage(
                                    requireContext(),
                                    result[0].availablePath
                                )
                            }
                        }
                    }
                }
            }
        } else FactorySettingDialog(
            requireContext(),
            "选择图片需要访问图片、存储、相机权限。"
        ) {
            // Runs only after the dialog is confirmed; if any permission is refused, nothing is
            // opened.
            requestSomePermission(
                this,
                getStorageOrCameraPermissionList()
            ) { allGranted ->
                if (allGranted) {
                    when (view) {
                        is RecyclerView -> {
                            isList = true
                            val mAdapter: ImageAdapter = view.tag as ImageAdapter
                            // The grid's current list is passed in with a limit of 5; isList stays
                            // true so whichever result handler runs next, such as
                            // onActivityResult, treats the result as grid content.
                            PictureUtils.openCameraShow(
                                requireActivity(),
                                SelectMimeType.ofImage(), 5, mAdapter.data as MutableList<LocalMedia>
                            )
                        }
                        else -> {
                            // Same single-image picker as the already-permitted path, now reached
                            // after the permissions have been granted.
                            PictureUtils.open(
                                this, PictureUtils.Config(
                                    SelectMimeType.ofImage(),
                                    1, true, true, false,
                                    true
                                )
                            ) { result ->
                                if (result.size > 0) {
                                    if (isList) {
                                        isList = false
                                        val mAdapter: ImageAdapter = clickCamera.tag as ImageAdapter
                                        mAdapter.setNewInstance(result as MutableList<Any>)
                                    } else {
                                        clickCamera.tag = result[0].availablePath
                                        (clickCamera as ImageView).setImage(
                                            requireContext(),
                                            result[0].availablePath
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }.show()
    }
}
