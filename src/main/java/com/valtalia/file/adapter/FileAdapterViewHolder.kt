/*
 * A RecyclerView holder that keeps an optional ViewBinding, null until setDataBinding stores one
 * for later reads.
 */
package com.valtalia.file.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class FileAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
     var binding: ViewBinding? = null
        private set

    fun setDataBinding(binding: ViewBinding) {
        this.binding = binding
    }
}
