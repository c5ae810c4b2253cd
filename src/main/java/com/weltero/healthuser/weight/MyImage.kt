/*
 * A plain AppCompatImageView with no added behavior, whose constructor throws at once if given a
 * null context.
 */
package com.weltero.healthuser.weight

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class MyImage(
    context: Context?,
    attrs: AttributeSet?
) : AppCompatImageView(context!!, attrs) {

}
