/*
 * A centred list dialog for RelationList entries: showDialog displays it and hands the list to a
 * RelationAdapter. Tapping any row runs the click callback and then dismisses the dialog. The
 * callback receives no row or position, so the caller only learns that some entry was chosen.
 */
package com.weltero.health.weight

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.dialog.BaseDialog
import com.weltero.health.adapter.RelationAdapter
import com.weltero.health.databinding.DialogRelationBinding
import com.weltero.network.model.RelationList

class RelationDialog(context: Context, var click: () -> Unit) : BaseDialog(context) {

    val binding by lazy { DialogRelationBinding.inflate(layoutInflater) }
    val adapter by lazy { RelationAdapter() }

    override fun initView() {
        super.initView()
        window!!.setGravity(Gravity.CENTER)
        intAdapter()
    }

    private fun intAdapter() {
        binding.mRecycle.layoutManager = LinearLayoutManager(context)
        binding.mRecycle.adapter = adapter
        // The view and position are ignored, so every row triggers the same callback.
        adapter.setOnItemClickListener { _, view, position ->
            click.invoke()
            dismiss()
        }
    }

    fun showDialog(list: MutableList<RelationList>) {
        show()
        adapter.setNewInstance(list)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }
}
