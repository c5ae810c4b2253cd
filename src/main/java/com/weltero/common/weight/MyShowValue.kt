/*
 * Compound view that shows a value, a unit and a description in three TextViews from
 * R.layout.view_my_show. Text and colours come from XML attributes in init and are applied in
 * onFinishInflate, which also binds the TextViews. setValue and setAllInfo replace the text
 * afterwards.
 */
package com.weltero.common.weight

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.weltero.common.R

class MyShowValue(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {
    private var values = ""
    private var unit = ""
    private var desc = ""
    private var valueColor: Int = 0
    private var unitColor: Int = 0
    private var desColor: Int = 0
    private lateinit var mTvValue: TextView
    private lateinit var mTvUnit: TextView
    private lateinit var mTvDesc: TextView

    /**
     * Each colour defaults to R.color.black and each missing string to empty.
     */
    init {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attributeSet, R.styleable.MyShowValue)
        values = obtainStyledAttributes.getString(R.styleable.MyShowValue_num) ?: ""
        unit = obtainStyledAttributes.getString(R.styleable.MyShowValue_units) ?: ""
        desc = obtainStyledAttributes.getString(R.styleable.MyShowValue_desc) ?: ""
        valueColor = obtainStyledAttributes.getColor(
            R.styleable.MyShowValue_values_color,
            ContextCompat.getColor(context, R.color.black)
        )
        unitColor = obtainStyledAttributes.getColor(
            R.styleable.MyShowValue_unt_color,
            ContextCompat.getColor(context, R.color.black)
        )
        desColor = obtainStyledAttributes.getColor(
            R.styleable.MyShowValue_desc_color,
            ContextCompat.getColor(context, R.color.black)
        )
        obtainStyledAttributes.recycle()

        // Inflates the layout as children of this view, so the ids looked up in onFinishInflate
        // are found among them.
        LayoutInflater.from(context).inflate(R.layout.view_my_show, this, true)

    }

    /**
     * Runs when this view is inflated from XML; until then the lateinit TextViews are unset, and
     * calling setValue or setAllInfo before it throws UninitializedPropertyAccessException.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        mTvValue = findViewById(R.id.mTvValue)
        mTvUnit = findViewById(R.id.mTvUnit)
        mTvDesc = findViewById(R.id.mTvDesc)

        mTvValue.setTextColor(valueColor)
        mTvUnit.setTextColor(unitColor)
        mTvDesc.setTextColor(desColor)

        mTvValue.text = values
        mTvUnit.text = unit
        mTvDesc.text = desc
    }


    fun setValue(values: String) {
        // Empty text or exactly "0.0" shows "--"; "0" or "0.00" are shown as given.
        if (TextUtils.isEmpty(values) || values == "0.0") {
            mTvValue.text = "--"
        } else {
            mTvValue.text = values
        }
    }

    /**
     * Sets all three texts as given, with no "--" placeholder; leaving out unit clears it.
     */
    fun setAllInfo(values: String, desc: String, unit: String = "") {
        mTvValue.text = values
        mTvDesc.text = desc
        mTvUnit.text = unit
    }

}
