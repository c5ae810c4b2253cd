/*
 * Shows one organ entry made of a status label, an image, a name and an optional message, using
 * one of two mirrored sets of child views from the item_viscera layout. The constructor inflates
 * that layout and stores the XML attributes in the public fields and in isRight. onFinishInflate
 * then binds the children, hides the set that isRight does not pick and copies the fields into the
 * other set. The setInfo overloads and setTextStyle write only to the picked set, so they need
 * onFinishInflate to have run first.
 */
package com.weltero.common.weight

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.weltero.common.R

/**
 * 脏器的自定义控件
 */
class VisceraView: ConstraintLayout {
    /**
     * Bound in onFinishInflate, like every child view below; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTvStatus: TextView
    private lateinit var mViscera: TextView
    private lateinit var mVisceraMsg: TextView
    private lateinit var mSrc: ImageView
    private lateinit var mLin: LinearLayout

    private lateinit var mTvRightStatus: TextView
    private lateinit var mRightViscera: TextView
    private lateinit var mRightVisceraMsg: TextView
    private lateinit var mRightSrc: ImageView
    private lateinit var mLeftLin: LinearLayout

    /**
     * These are copied into the views once, in onFinishInflate, so assigning them later does not
     * change what is shown.
     */
    var status: String = ""
    var visceraMsg: String = ""
    var viscera: String = ""
    var image: Drawable? = null
    /**
     * Read once from is_right, which defaults to false, and never changed, so every later call
     * targets the same view set.
     */
    private var isRight: Boolean = false
    /**
     * Loaded on first use and indexed by the same status code as the statusSrc drawable ids.
     */
    private val statusStr by lazy {
        resources.getStringArray(R.array.status_array)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_viscera, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VisceraView)
        image = typedArray.getDrawable(R.styleable.VisceraView_image)
        // A missing string attribute becomes an empty string instead of null.
        status = typedArray.getString(R.styleable.VisceraView_status_txt) ?: ""
        viscera = typedArray.getString(R.styleable.VisceraView_viscera) ?: ""
        visceraMsg = typedArray.getString(R.styleable.VisceraView_viscera_msg) ?: ""
        isRight = typedArray.getBoolean(R.styleable.VisceraView_is_right, false)
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mTvStatus = findViewById(R.id.mTvStatus)
        mSrc = findViewById(R.id.mSrc)
        mViscera = findViewById(R.id.mViscera)
        mVisceraMsg = findViewById(R.id.mVisceraMsg)
        mLin = findViewById(R.id.mLin)
        mTvRightStatus = findViewById(R.id.mTvRightStatus)
        mRightSrc = findViewById(R.id.mRightSrc)
        mRightViscera = findViewById(R.id.mRightViscera)
        mRightVisceraMsg = findViewById(R.id.mRightVisceraMsg)
        mLeftLin = findViewById(R.id.mLeftLin)

        // With is_right true, mTvStatus and mLin are hidden and the texts and image go to the
        // mRight views; otherwise mTvRightStatus and mLeftLin are hidden.
        if (isRight) {
            mTvStatus.visibility = View.GONE
            mLin.visibility = View.GONE
            mTvRightStatus.text = status
            mRightViscera.text = viscera
            mRightVisceraMsg.text = visceraMsg
            mRightSrc.setImageDrawable(image)
        } else {
            mTvRightStatus.visibility = View.GONE
            mLeftLin.visibility = View.GONE
            mTvStatus.text = status
            mViscera.text = viscera
            mVisceraMsg.text = visceraMsg
            mSrc.setImageDrawable(image)
        }
    }

    /**
     * 设置脏器的不同状态图片
     */
    fun setInfo(status: Int,
                statusSrc: Array<Int>) {
        // The status code is used directly as an index, so statusSrc and status_array both need an
        // entry at that position; for example, status 2 shows statusStr[2] and the drawable
        // statusSrc[2]. The !! throws if the id yields no drawable.
        if (status > 4) return
        val drawable = ContextCompat.getDrawable(context, statusSrc[status])!!
        if (isRight) {
            mTvRightStatus.text = statusStr[status]
            mRightSrc.setImageDrawable(drawable)
        } else {
            mTvStatus.text = statusStr[status]
            mSrc.setImageDrawable(drawable)
        }
    }

    /**
     * 设置脏器的不同状态图片
     */
    fun setInfo(status: Int,
                statusSrc: Array<Int>, viscera: String) {
        if (status > 4) return
        this.viscera = viscera
        val drawable = ContextCompat.getDrawable(context, statusSrc[status])!!
        if (isRight) {
            mTvRightStatus.text = statusStr[status]
            mRightSrc.setImageDrawable(drawable)
            mRightViscera.text = viscera
            // Hides the message, which the four-argument overload shows again.
            mRightVisceraMsg.visibility = View.GONE
        } else {
            mTvStatus.text = statusStr[status]
            mSrc.setImageDrawable(drawable)
            mViscera.text = viscera
            mVisceraMsg.visibility = View.GONE
        }
    }

    /**
     * 设置脏器的不同状态图片
     */
    fun setInfo(status: Int,
                statusSrc: Array<Int>, viscera: String, visceraMsg: String) {
        if (status > 4) return
        this.viscera = viscera
        val drawable = ContextCompat.getDrawable(context, statusSrc[status])!!
        if (isRight) {
            mTvRightStatus.text = statusStr[status]
            mRightSrc.setImageDrawable(drawable)
            mRightViscera.text = viscera
            mRightVisceraMsg.text = visceraMsg
            mRightVisceraMsg.visibility = View.VISIBLE
        } else {
            mTvStatus.text = statusStr[status]
            mSrc.setImageDrawable(drawable)
            mViscera.text = viscera
            mVisceraMsg.text = visceraMsg
            mVisceraMsg.visibility = View.VISIBLE
        }
    }

    /**
     * Only the name view is restyled; textSize is taken in scaled pixels.
     */
    fun setTextStyle(fontSize: Float, color: Int) {
        if (isRight) {
            mRightViscera.textSize = fontSize
            mRightViscera.setTextColor(color)
        } else {
            mViscera.textSize = fontSize
            mViscera.setTextColor(color)
        }
    }
}
