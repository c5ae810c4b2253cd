/*
 * Merges pairs of chart bounds, with zero given special handling in each merge.
 */
package com.weltero.health.fragment.bloodlipid

object BloodLipidGetMinMaxChart {

    /**
     * Returns the larger value, but a zero on one side yields the other, e.g. (0, 4.2) gives 4.2,
     * (0, -1) gives -1, and (3.1, 4.2) gives 4.2.
     */
    fun getBloodLipidMax(maxValue: Float, maxCompareValue: Float): Float {
        return when {
            maxValue == 0f && maxCompareValue != 0f -> {
                maxCompareValue
            }
            maxValue == 0f && maxCompareValue == 0f -> {
                Math.max(maxValue, maxCompareValue)
            }
            maxValue != 0f && maxCompareValue == 0f -> {
                maxValue
            }
            else -> {
                if (maxValue > maxCompareValue) {
                    maxValue
                } else {
                    maxCompareValue
                }
            }
        }

    }

    /**
     * Returns the smaller of two nonzero values, e.g. (2.1, 1.5) gives 1.5. If either value is
     * zero, the result is zero, e.g. (5, 0) gives 0.
     */
    fun getBloodLipidMix(minValue: Float, minCompareValue: Float): Float {
        return when {
            minValue == 0f && minCompareValue != 0f -> {
                minValue
            }
            minValue == 0f && minCompareValue == 0f -> {
                Math.min(minValue, minCompareValue)
            }
            minValue != 0f && minCompareValue == 0f -> {
                minCompareValue
            }
            else -> {
                if (minValue > minCompareValue) {
                    minCompareValue
                } else {
                    minValue
                }
            }
        }

    }
}
