package com.weltero.common.weight

import android.content.Context
import android.util.AttributeSet

/**
 * The day report's share rings: the CircleDayShow attributes and data calls of
 * CircleBaiFenBiShow.
 */
class CircleDayShow @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    CircleBaiFenBiShow(context, attributeSet)
