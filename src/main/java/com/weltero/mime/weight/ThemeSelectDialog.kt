/*
 * Bottom-anchored list dialog for picking one of several themes. showThemeDialog opens it and
 * fills the adapter with numbered labels. Tapping a row other than the current one records it,
 * reports its index through click and closes the dialog.
 */
package com.weltero.mime.weight

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.mime.adapter.ThemeAdapter
import com.weltero.mime.databinding.DialogThemeBinding

/**
 * description: 选择主题 Dialog
 */
class ThemeSelectDialog(context: Context, var click: ((Int) -> Unit)) :
    BaseDialog(context) {
    val binding by lazy {
        DialogThemeBinding.inflate(layoutInflater)
    }

    val adapter by lazy {
        ThemeAdapter()
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        window?.setGravity(Gravity.BOTTOM)
        initAdapter()
    }

    private fun initAdapter() {
        binding.mRecycle.addItemDecoration(RecycleItem(context, 10))
        binding.mRecycle.layoutManager = LinearLayoutManager(context)
        binding.mRecycle.adapter = adapter
        // Tapping the row that is already current does nothing, and the dialog stays open.
        adapter.setOnItemClickListener { _, view, position ->
            if (adapter.current != position) {
                adapter.current = position
                click.invoke(position)
                dismiss()
            }
        }
    }

    fun showThemeDialog(allSize: Int, current: Int) {
        show()
        val list = mutableListOf<String>()
        // Labels start at one but positions start at zero. For example, allSize 3 gives 主题1, 主题2
        // and 主题3, and tapping 主题2 reports 1.
        repeat(allSize) {
            list.add("主题${it + 1}")
        }
        // current is set before the list is submitted, so the rows are bound with it already in
        // place.
        adapter.current = current
        adapter.setNewInstance(list)
    }
}
