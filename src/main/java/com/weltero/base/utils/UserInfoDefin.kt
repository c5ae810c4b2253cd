/*
 * Keeps the lookup tables that turn a user's health or sex code into text, image and colour
 * resources. The string arrays are read from resources on each call, so they follow the given
 * context's locale. The per-organ icon arrays and the colour array are built lazily, once, on
 * first read and then shared. All these arrays hold five entries whose first two are the same, so
 * positions 0 and 1 show the same resource.
 */
package com.weltero.base.utils

import android.content.Context
import android.graphics.drawable.Drawable
import com.weltero.common.R

object UserInfoDefin {

    fun getSexArray(context: Context): Array<String> {
        return context.resources.getStringArray(R.array.sex_array)
    }

    /**
     * Reads the array from resources on every call rather than caching it, so a context with a
     * different configuration gets its own strings.
     */
    fun getHealthArray(context: Context): Array<String> {
        return context.resources.getStringArray(R.array.status_array)
    }

    /**
     * The elements are resource IDs, not loaded images; callers resolve them through a context.
     * The Array is mutable and shared by every caller after first access.
     */
    val healthIcon: Array<Int> by lazy {
        arrayOf(
            R.mipmap.icon_health_none,
            R.mipmap.icon_health_none,
            R.mipmap.ic_health,
            R.mipmap.ic_health_sub,
            R.mipmap.ic_disease
        )
    }

    /**
     * Each organ array follows the healthIcon layout, five slots with positions 0 and 1 repeating,
     * so the same index can be used across all of them.
     */
    val heartIcon: Array<Int> by lazy {
        arrayOf(
            R.mipmap.ic_heart_4,
            R.mipmap.ic_heart_4,
            R.mipmap.ic_heart_1,
            R.mipmap.ic_heart_2,
            R.mipmap.ic_heart_3
        )
    }

    val liverIcon: Array<Int> by lazy {
        arrayOf(
            R.mipmap.ic_liver_4,
            R.mipmap.ic_liver_4,
            R.mipmap.ic_liver_1,
            R.mipmap.ic_liver_2,
            R.mipmap.ic_liver_3
        )
    }

    val spleenIcon: Array<Int> by lazy {
        arrayOf(
            R.mipmap.ic_spleen_4,
            R.mipmap.ic_spleen_4,
            R.mipmap.ic_spleen_1,
            R.mipmap.ic_spleen_2,
            R.mipmap.ic_spleen_3
        )
    }

    val lungIcon: Array<Int> by lazy {
        arrayOf(
            R.mipmap.ic_lung_4,
            R.mipmap.ic_lung_4,
            R.mipmap.ic_lung_1,
            R.mipmap.ic_lung_2,
            R.mipmap.ic_lung_3
        )
    }

    val kidneyIcon: Array<Int> by lazy {
        arrayOf(
            R.mipmap.ic_kidney_4,
            R.mipmap.ic_kidney_4,
            R.mipmap.ic_kidney_1,
            R.mipmap.ic_kidney_2,
            R.mipmap.ic_kidney_3
        )
    }

    val largeIcon: Array<Int> by lazy {
        arrayOf(
            R.mipmap.ic_large_intestine_4,
            R.mipmap.ic_large_intestine_4,
            R.mipmap.ic_large_intestine_1,
            R.mipmap.ic_large_intestine_2,
            R.mipmap.ic_large_intestine_3
        )
    }
    val smallIcon: Array<Int> by lazy {
        arrayOf(
            R.mipmap.ic_small_intestine_4,
            R.mipmap.ic_small_intestine_4,
            R.mipmap.ic_small_intestine_1,
            R.mipmap.ic_small_intestine_2,
            R.mipmap.ic_small_intestine_3
        )
    }

    val stomachIcon: Array<Int> by lazy {
        arrayOf(
            R.mipmap.ic_stomach_4,
            R.mipmap.ic_stomach_4,
            R.mipmap.ic_stomach_1,
            R.mipmap.ic_stomach_2,
            R.mipmap.ic_stomach_3
        )
    }

    val lymphIcon: Array<Int> by lazy {
        arrayOf(
            R.mipmap.ic_lymph_4,
            R.mipmap.ic_lymph_4,
            R.mipmap.ic_lymph_1,
            R.mipmap.ic_lymph_2,
            R.mipmap.ic_lymph_3
        )
    }

    val gallIcon: Array<Int> by lazy {
        arrayOf(
            R.mipmap.ic_gallbladder_4,
            R.mipmap.ic_gallbladder_4,
            R.mipmap.ic_gallbladder_1,
            R.mipmap.ic_gallbladder_2,
            R.mipmap.ic_gallbladder_3
        )
    }

    val bladderIcon: Array<Int> by lazy {
        arrayOf(
            R.mipmap.ic_bladder_4,
            R.mipmap.ic_bladder_4,
            R.mipmap.ic_bladder_1,
            R.mipmap.ic_bladder_2,
            R.mipmap.ic_bladder_3
        )
    }

    val pericardiumIcon: Array<Int> by lazy {
        arrayOf(
            R.mipmap.ic_pericardium_4,
            R.mipmap.ic_pericardium_4,
            R.mipmap.ic_pericardium_1,
            R.mipmap.ic_pericardium_2,
            R.mipmap.ic_pericardium_3
        )
    }

    /**
     * Holds colour resource IDs, not ARGB values; they must be resolved through a context before
     * use.
     */
    val healthCol: Array<Int> by lazy {
        arrayOf(
            R.color.col_7b8,
            R.color.col_7b8,
            R.color.col_48d,
            R.color.col_e6b,
            R.color.col_FDA481
        )
    }

    /**
     * Looks the image up by a code that is shifted up by one, so the accepted codes are -1 to 3,
     * mapped to the five slot positions 0 to 4.
     */
    fun getStarImage(context: Context, statusInt: Int): Drawable {
        lateinit var drawable: Drawable
        // For example, statusInt 1 becomes 2 and picks the healthy image, while -1 and 0 both give
        // the insufficient image. Any other code matches no branch, leaves drawable unassigned and
        // makes the return throw UninitializedPropertyAccessException. A null from getDrawable
        // throws NullPointerException at the !!.
        when (statusInt + 1) {
            0 -> drawable = context.getDrawable(R.mipmap.icon_insufficient)!!
            1 -> drawable = context.getDrawable(R.mipmap.icon_insufficient)!!
            2 -> drawable = context.getDrawable(R.mipmap.icon_healthy)!!
            3 -> drawable = context.getDrawable(R.mipmap.icon_sub_health)!!
            4 -> drawable = context.getDrawable(R.mipmap.icon_disease)!!
        }
        return drawable
    }
}
