/*
 * Lets the user browse external storage and tick files to hand back to the caller. Options come
 * from Intent extras under the companion keys. open fills the shared files list for one folder,
 * the adapter draws rows from it, and each checkbox adds to or removes from selected. Send returns
 * selected inside a FilePickerResult under "result" with RESULT_OK, while close finishes without
 * setting a result.
 */
package com.valtalia.file

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valtalia.file.adapter.FileAdapterViewHolder
import com.valtalia.file.databinding.ActivityFileSelectorBinding
import com.valtalia.file.databinding.ItemFileBinding
import com.valtalia.file.util.FilePickerResult
import com.valtalia.file.util.FilePickerUtils
import java.io.File

/**
 * 浏览外部存储的文件夹，勾选符合后缀和大小的文件后发送
 */
class FileSelectorActivity : AppCompatActivity() {
    private val binding by lazy { ActivityFileSelectorBinding.inflate(layoutInflater) }
    /**
     * Missing extras fall back to no suffix filter, no size limit and at most one file.
     */
    private val fileType by lazy { intent.getStringArrayListExtra(FILE_TYPE) ?: arrayListOf() }
    private val maxFileSize by lazy { intent.getLongExtra(MAX_FILE_SIZE, Long.MAX_VALUE) }
    private val maxImageSize by lazy { intent.getLongExtra(MAX_IMAGE_SIZE, Long.MAX_VALUE) }
    private val maxNum by lazy { intent.getIntExtra(MAX_NUM, 1) }
    private val selected = ArrayList<File>()
    private var files = listOf<File>()
    private var currentDir: File = Environment.getExternalStorageDirectory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = adapter
        binding.close.setOnClickListener { finish() }
        binding.send.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("result", FilePickerResult(selected)))
            finish()
        }
        open(currentDir)
    }

    private fun open(dir: File) {
        currentDir = dir
        binding.path.text = dir.absolutePath
        // An unreadable folder makes listFiles return null, shown as an empty list. Folders sort
        // first because false orders before true, then names compare lower-cased, so folder "Zed"
        // comes before file "alpha.txt".
        files = (dir.listFiles() ?: arrayOf()).filter { it.isDirectory || accept(it) }
            .sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() }))
        binding.emptyView.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
        updateTotal()
    }

    private fun accept(file: File): Boolean {
        // Each fileType entry is a case-sensitive name suffix, so "pdf" accepts "a.pdf" but not
        // "a.PDF"; an empty list accepts any name.
        val typeOk = fileType.isEmpty() || fileType.any { file.name.endsWith(it) }
        // The text after the last dot, lower-cased, chooses between the image size limit and the
        // general one; a name without a dot gets the general limit.
        val image = file.name.substringAfterLast('.', "").lowercase() in listOf("jpg", "jpeg", "png", "gif", "webp")
        return typeOk && file.length() <= if (image) maxImageSize else maxFileSize
    }

    private fun updateTotal() {
        binding.totalSize.text = FilePickerUtils.getDataSize(selected.sumOf { it.length() })
        binding.send.text = "发送(${selected.size}/$maxNum)"
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val parent = currentDir.parentFile
        // Back climbs to the parent folder and leaves the screen only at the storage root or where
        // no parent exists.
        if (parent != null && currentDir != Environment.getExternalStorageDirectory()) open(parent) else super.onBackPressed()
    }

    private val adapter = object : RecyclerView.Adapter<FileAdapterViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileAdapterViewHolder {
            val item = ItemFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FileAdapterViewHolder(item.root).apply { setDataBinding(item) }
        }

        override fun getItemCount() = files.size

        override fun onBindViewHolder(holder: FileAdapterViewHolder, position: Int) {
            val item = holder.binding as ItemFileBinding
            val file = files[position]
            item.title.text = file.name
            item.desc.text = if (file.isDirectory) "" else FilePickerUtils.getDataSize(file.length())
            item.checkbox.visibility = if (file.isDirectory) View.GONE else View.VISIBLE
            // Clearing the listener first stops a recycled row's old listener from firing for
            // another file when isChecked is set.
            item.checkbox.setOnCheckedChangeListener(null)
            item.checkbox.isChecked = file in selected
            // At maxNum a new tick is undone at once; that undo re-enters this listener with
            // checked false, and removing a file that is not in selected leaves the list
            // unchanged.
            item.checkbox.setOnCheckedChangeListener { box, checked ->
                if (checked && selected.size >= maxNum) box.isChecked = false
                else if (checked) selected.add(file) else selected.remove(file)
                updateTotal()
            }
            item.rootLayout.setOnClickListener {
                if (file.isDirectory) open(file) else item.checkbox.toggle()
            }
        }
    }

    companion object {
        const val FILE_TYPE = "fileType"
        const val MAX_FILE_SIZE = "maxFileSize"
        const val MAX_IMAGE_SIZE = "maxImageSize"
        const val MAX_NUM = "maxNum"
    }
}
