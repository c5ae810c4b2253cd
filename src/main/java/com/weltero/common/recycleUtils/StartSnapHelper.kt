/*
 * Snap helper that keeps LinearSnapHelper's centre-snapping behaviour unchanged.
 */
package com.weltero.common.recycleUtils

import androidx.recyclerview.widget.LinearSnapHelper

class StartSnapHelper : LinearSnapHelper()
