package com.valtalia.file

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valtalia.file.adapter.FileAdapterViewHolder
import com.valtalia.file.databinding.ActivityFileSelectorBinding
import com.valtalia.file.databinding.ItemFileBinding
import com.valtalia.file.util.FilePickerResult
import com.valtalia.file.util.FilePickerUtils
import com.valtalia.file.util.FileSelector
import java.io.File

class FileSelectorActivity : Activity() {

    private lateinit var binding: ActivityFileSelectorBinding
    private lateinit var selector: FileSelector
    private var current: File = Environment.getExternalStorageDirectory()
    private val files = mutableListOf<File>()
    private val checked = linkedSetOf<File>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFileSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        selector = intent.getSerializableExtra("selector") as? FileSelector ?: FileSelector.builder()
        binding.title.text = "选择文件"
        binding.selectFolder.text = "上一级"
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = adapter
        binding.close.setOnClickListener { finish() }
        binding.selectFolder.setOnClickListener { current.parentFile?.let { open(it) } }
        binding.send.setOnClickListener {
            setResult(selector.resultCode, Intent().putExtra("result", FilePickerResult(ArrayList(checked))))
            finish()
        }
        open(current)
    }

    private fun open(dir: File) {
        current = dir
        files.clear()
        dir.listFiles()?.filter { selector.accepts(it) }
            ?.sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() }))
            ?.let { files.addAll(it) }
        binding.path.text = dir.path
        binding.emptyView.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
        showTotal()
    }

    private fun showTotal() {
        binding.totalSize.text = FilePickerUtils.getDataSize(checked.sumOf { it.length() })
        binding.send.text = "发送(${checked.size})"
        binding.send.isEnabled = checked.isNotEmpty()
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
            item.checkLayout.visibility = if (file.isDirectory) View.GONE else View.VISIBLE
            item.checkbox.setOnCheckedChangeListener(null)
            item.checkbox.isChecked = file in checked
            item.checkbox.setOnCheckedChangeListener { box, isChecked ->
                when {
                    !isChecked -> checked.remove(file)
                    checked.size >= selector.maxNum || !selector.fitsSize(file) -> box.isChecked = false
                    else -> checked.add(file)
                }
                showTotal()
            }
            item.rootLayout.setOnClickListener {
                if (file.isDirectory) open(file) else item.checkbox.toggle()
            }
        }
    }
}
