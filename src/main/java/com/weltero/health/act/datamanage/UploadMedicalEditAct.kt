/*
 * Edits an existing examination, medication or hospital record passed in as JSON. initData decodes
 * the "data" extra into resultData, picks the form from the "type" extra, prefills the matching
 * views and sorts the record's attachment URLs into image lists and a PDF file list. The
 * overridden uploadData, uploadHospitalDate and deleteData read the edited values back from the
 * views and send them with resultData's id to DataManageVm. Until initData has run, resultData is
 * null, so every edit call carries a null id and deleteData finds no matching files.
 */
package com.weltero.health.act.datamanage

import android.text.InputFilter
import android.text.TextUtils
import androidx.core.view.isVisible
import com.blankj.utilcode.util.GsonUtils
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.MedicalDataBean
import com.weltero.network.model.SelectFilesBean

class UploadMedicalEditAct : UploadMedicalAct<DataManageVm>() {
    /**
     * Form selector read from the "type" extra in initData: "6" picks the examination form, "7"
     * the medication form and anything else the hospital form. The default "6" is replaced even
     * when the extra is absent, because toString on a null extra gives "null", which falls to the
     * hospital branch.
     */
    private var mType = "6"
    /**
     * Record being edited, decoded from the "data" extra; its id goes with every save, and its
     * three attachment lists map URLs back to file ids in deleteData.
     */
    private var resultData: MedicalDataBean? = null

    /**
     * Every field sent here is read from the bound views. Dates are sent as the shown date text
     * plus " 00:00:00", the suffix that initData strips when it prefills. A type other than "6" or
     * "7" sends no request.
     */
    override fun uploadData(
        list: MutableList<String>,
        list1: MutableList<String>,
        name: String,
        time: String,
        openRemindTime: String
    ) {
        if (type == "6") {
            // Examination edit: the reminder time and the PDF entries in fileListData go along
            // with the form fields.
            mViewModel.edittMedical(
                resultData?.id,
                list,
                list1,
                binding.mZyDesc.text.toString(),
                binding.etName.text.toString(),
                "${binding.tvTime.text} 00:00:00",
                binding.etOrg.text.toString(),
                fileListData,
                type,
                openRemindTime
            )
        } else if (type == "7") {
            // Medication edit sends start and end dates and the medicine name in place of the
            // single examination date and reminder.
            mViewModel.edittUseMedical(
                resultData?.id,
                list,
                list1,
                binding.mZyDesc.text.toString(),
                binding.etName.text.toString(),
                binding.etOrg.text.toString(),
                "${binding.tvMedicalStartTime.text} 00:00:00",
                "${binding.tvMedicalEndTime.text} 00:00:00",
                binding.etMedicalName.text.toString(),
                fileListData,
                type
            )
        }
    }

    /**
     * Hospital save has no type check; it sends the dates, hospital name and instruction from the
     * included hospital layout with the shared description text.
     */
    override fun uploadHospitalDate(list: MutableList<String>, list1: MutableList<String>) {
        mViewModel.edittHospitalMedical(
            resultData?.id,
            list,
            list1,
            binding.mZyDesc.text.toString(),
            "${binding.llHospitalLayout.tvStartTime.text} 00:00:00",
            "${binding.llHospitalLayout.tvEndTime.text} 00:00:00",
            binding.llHospitalLayout.etHospitalName.text.toString(),
            binding.llHospitalLayout.etHospitalInstruction.text.toString()
        )
    }

    /**
     * Same two branches as the five-argument overload, so both overloads send identical requests
     * for the same view state.
     */
    override fun uploadData(
        list: MutableList<String>,
        list1: MutableList<String>,
        openRemindTime: String
    ) {
        if (type == "6") {
            mViewModel.edittMedical(
                resultData?.id,
                list,
                list1,
                binding.mZyDesc.text.toString(),
                binding.etName.text.toString(),
                "${binding.tvTime.text} 00:00:00",
                binding.etOrg.text.toString(),
                fileListData,
                type,
                openRemindTime
            )
        } else if (type == "7") {
            binding.tvTime.text.toString()
            mViewModel.edittUseMedical(
                resultData?.id,
                list,
                list1,
                binding.mZyDesc.text.toString(),
                binding.etName.text.toString(),
                binding.etOrg.text.toString(),
                "${binding.tvMedicalStartTime.text} 00:00:00",
                "${binding.tvMedicalEndTime.text} 00:00:00",
                binding.etMedicalName.text.toString(),
                fileListData,
                type
            )
        }
    }

    /**
     * For each URL, only the first match in examinationList, the first in medicationList and the
     * first in hospitalList contribute an id. So one URL can yield up to three ids.
     */
    override fun deleteData(list: MutableList<String>) {
        val deleteFileIdList = mutableListOf<String>()
        list.forEach {
            val fileList = resultData?.examinationList?.filter { file ->
                file.imageUrl == it
            }
            val fileList1 = resultData?.medicationList?.filter { file ->
                file.imageUrl == it
            }
            val fileList2 = resultData?.hospitalList?.filter { file ->
                file.imageUrl == it
            }
            // For each URL the ids are added in the order hospital, examination, medication, and
            // the whole batch goes to the view model in one call at the end.
            if ((fileList2?.size ?: 0) > 0) {
                deleteFileIdList.add(fileList2?.get(0)?.id.toString())
            }
            if (fileList?.size!! > 0) {
                deleteFileIdList.add(fileList?.get(0)?.id.toString())
            }
            if (fileList1?.size!! > 0) {
                deleteFileIdList.add(fileList1?.get(0)?.id.toString())
            }
        }
        // Called even when no URL matched, in which case the list is empty.
        mViewModel.deleteMedicalFile(deleteFileIdList)
    }


    override fun initData() {
        super.initData()
        val data = intent.getStringExtra("data")
        mType = intent.getStringExtra("type").toString()
        if (data != null) {
            // A missing "data" extra leaves resultData null, so every prefill below is skipped and
            // only the title and visibility change.
            resultData = GsonUtils.fromJson(data, MedicalDataBean::class.java)
        }
        // The title follows the same three-way choice as the form.
        binding.title.mTvTitle.text = when (mType) {
            "6" -> {
                "上传体检"
            }

            "7" -> {
                "上传用药"
            }

            else -> {
                "上传住院"
            }
        }

        if (mType == "7") {
            // The medication form swaps the examination upload block for the medication block.
            binding.llTijianUpload.isVisible = false
            binding.llMedicalLayout.isVisible = true
            resultData?.let {
                binding.etMedicalName.setText(it.medicineName)
                // Dates keep only their first 10 characters: a 19-character value with a time part
                // is cut to its date, and anything shorter than 10 becomes empty. The end date
                // also needs a non-null start date.
                val medicalStartTime = if ((it.startTime?.length ?: 0) > 9) {
                    it.startTime?.subSequence(0, 10) ?: ""
                } else {
                    ""
                }
                val medicalEndTime = if (it.startTime != null && (it.endTime?.length ?: 0) > 9) {
                    it.endTime?.subSequence(0, 10) ?: ""
                } else {
                    ""
                }
                binding.tvMedicalStartTime.text = medicalStartTime
                binding.tvMedicalEndTime.text = medicalEndTime
            }
        } else if (mType == "6") {
            resultData?.name?.let {
                binding.etName.setText(it)
            }
            resultData?.time?.let {
                // Removing the midnight suffix and trimming leaves the date text, and uploadData
                // appends " 00:00:00" to it again.
                binding.tvTime.text = it.replace("00:00:00", "").trim()
            }
            resultData?.orgName?.let {
                binding.etOrg.setText(it)
            }

            // A non-null but empty reminder leaves the switch off, hides the time row and its
            // divider, and still sets openRemindTime to the empty value. A non-empty reminder
            // turns all of them on.
            resultData?.reminderDate?.let {
                val isOpen = !TextUtils.isEmpty(it)
                binding.sbIsOpenRemind.isChecked = isOpen
                openRemindTime = it
                binding.tvRemindTimeSelect.text = it
                binding.vLine4.isVisible = isOpen
                binding.llRemindTimeSelectLayout.isVisible = isOpen
            }

            // The name input is capped at 20 characters only on the examination form.
            binding.etName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        } else {
            resultData?.let {
                // Same 10-character date rule as the medication branch, written into the hospital
                // layout.
                val hospitalStartTime = if ((it.startTime?.length ?: 0) > 9) {
                    it.startTime?.subSequence(0, 10) ?: ""
                } else {
                    ""
                }
                val hospitalEndTime = if (it.startTime != null && (it.endTime?.length ?: 0) > 9) {
                    it.endTime?.subSequence(0, 10) ?: ""
                } else {
                    ""
                }
                binding.llHospitalLayout.tvStartTime.text = hospitalStartTime
                binding.llHospitalLayout.tvEndTime.text = hospitalEndTime
                binding.llHospitalLayout.etHospitalName.setText(it.hospital)
                binding.llHospitalLayout.etHospitalInstruction.setText(it.hospitalExplain)
            }
        }

        // Examination and hospital images share selectList and mAdapter, while medication images
        // get useSelectList and mAdapter1.
        val selectList = mutableListOf<String>()
        val useSelectList = mutableListOf<String>()
        resultData?.examinationList?.forEach {
            it.imageUrl?.let { url ->
                val type = url.substring(url.length - 4, url.length)
                if (type != ".pdf") {
                    selectList.add(url)
                    mAdapter.setNewInstance(selectList)
                } else {
                    // An empty name or remark becomes the placeholder "无". The remark fills the
                    // size slot, and the record id is stored as a Long.
                    fileListData.add(
                        SelectFilesBean(
                            filesName = if (TextUtils.isEmpty(it.name)) "无" else it.name!!,
                            filesSize = if (TextUtils.isEmpty(it.remark)) "无" else it.remark!!,
                            filesPath = url,
                            id = it.id!!.toLong()
                        )
                    )
                    selectFileAdapter.setNewInstance(fileListData)
                }
            }
        }
        resultData?.medicationList?.forEach {
            it.imageUrl?.let { url ->
                val type = url.substring(url.length - 4, url.length)
                if (type != ".pdf") {
                    useSelectList.add(url)
                    mAdapter1.setNewInstance(useSelectList)
                } else {
                    fileListData.add(
                        SelectFilesBean(
                            filesName = if (TextUtils.isEmpty(it.name)) "无" else it.name!!,
                            filesSize = if (TextUtils.isEmpty(it.remark)) "无" else it.remark!!,
                            filesPath = url,
                            id = it.id!!.toLong()
                        )
                    )
                    selectFileAdapter.setNewInstance(fileListData)
                }
            }
        }
        resultData?.hospitalList?.forEach {
            it.imageUrl?.let { url ->
                val type = url.substring(url.length - 4, url.length)
                if (type != ".pdf") {
                    selectList.add(url)
                    mAdapter.setNewInstance(selectList)
                } else {
                    fileListData.add(
                        SelectFilesBean(
                            filesName = if (TextUtils.isEmpty(it.name)) "无" else it.name!!,
                            filesSize = if (TextUtils.isEmpty(it.remark)) "无" else it.remark!!,
                            filesPath = url,
                            id = it.id!!.toLong()
                        )
                    )
                    selectFileAdapter.setNewInstance(fileListData)
                }
            }
        }

        // The remark prefills the description box that every upload method reads back.
        binding.mZyDesc.setText(resultData?.remark)
    }

}
