/*
 * Shows one ECG result, with heart rate, trace image, status label and time, next to the patient's
 * sex and age. The user can share a screenshot or look up explanations. initData takes either a
 * serialized XdInfoBean under "bean" or separate hr, typeName, image and isAif extras. initView
 * fills the views from whichever source was supplied, taking the time from the bean's createTime
 * or else from the current clock. The status label sets state, which is handed to the answer
 * adapter. Tapping a grid item asks the view model for an explanation, and liveObserver opens
 * XdInfoAct with the returned bean or shows a toast.
 */
package com.weltero.health.act

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.Const
import com.weltero.common.WxUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.picture.PictureUtils
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.getImageUrl
import com.weltero.common.setImage
import com.weltero.common.Screen
import com.weltero.health.R
import com.weltero.health.adapter.XdAnswerAdapter
import com.weltero.health.databinding.ActXdDetailBinding
import com.weltero.health.vm.XdVm
import com.weltero.network.model.XdInfoBean
import java.text.SimpleDateFormat

class XdDetailAct : BaseVmAct<XdVm>() {
    private val binding by lazy { ActXdDetailBinding.inflate(layoutInflater) }
    private var bean: XdInfoBean?= null
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        val bundle=intent.extras
        if (bundle!=null){
            // "bean" takes priority; when it is present the other extras are not read, so hr,
            // typeName and imagePath stay empty.
            if (bundle.containsKey("bean")){
                bean= bundle.getSerializable("bean") as XdInfoBean
            }else{
                hr=bundle.getString("hr").toString()
                typeName=bundle.getString("typeName").toString()
                imagePath=bundle.getString("image").toString()
                isAif=bundle.getBoolean("isAif")
            }
        }
    }
    /**
     * Ten grid labels, of which only the first has text; in the three-column grid they fill four
     * rows (3+3+3+1).
     */
    private val array by lazy { arrayOf("Q&A","","","","","","","","","") }
    private val mAdapterAnswer by lazy { XdAnswerAdapter() }
    @SuppressLint("SimpleDateFormat", "CheckResult")
    override fun initView() {
        super.initView()
        statusBar(binding.mTitle.mView)
        binding.mTitle.mTvTitle.text=resources.getString(R.string.xd_detail)
        // Read now for the case without a bean and formatted as hours and minutes, for example
        // 14:05.
        val time= RxTimeTool.getCurTimeString(SimpleDateFormat("HH:mm"))
        (binding.mTitle.mTvTitle.parent as View).background =
            ContextCompat.getDrawable(this, R.drawable.shape_bg_health_round)
        binding.mTitle.mIvBack.apply {
            setImageResource(R.mipmap.icon_back_white)
            setOnClickListener { finish() }
        }
        binding.mTitle.mIvReight.apply {
            visibility=View.VISIBLE
            setImageResource(R.mipmap.icon_share)
            setOnClickListener { getPageScreen() }
        }
        // isTaiyi becomes true only when the bean's userId equals the id of the user held in
        // Const.otherLiveData. In that case sex and age come from that user, otherwise from the
        // logged-in user's own info. Sex 1 shows 男 and any other value shows 女.
        var isTaiyi=false
        if (bean!=null && Const.otherLiveData!=null) {
            Const.otherLiveData!!.value?.let { data->
                data.user?.let { userBean->
                    isTaiyi= (bean!!.userId== userBean.id)
                }
            }
        }
        if (isTaiyi) {
            Const.otherLiveData?.value?.let {
                binding.mTv2.text= if (it.user.sex==1) "男" else "女"
                binding.mTv3.text=it.user.age
            }
        }else{
            com.weltero.common.util.CommonUtils.getMyUserInfo()?.let {
                binding.mTv2.text= if (it.sex==1) "男" else "女"
                binding.mTv3.text=it.age.toString()
            }
        }
        // The bean branch runs when a bean was passed; the elvis branch uses the separate extras
        // instead. Each branch stores the image URL in the view's tag, which the click preview
        // reads.
        bean?.apply {
            binding.mTv1.text=hrData.toString()
            binding.mImage.setImage(binding.mImage.context,getImageUrl(bean!!.fileUrl))
            binding.mImage.tag=getImageUrl(bean!!.fileUrl)
            // A state of "正常" is displayed as "未见异常" and any other state as it is; createTime is
            // parsed to milliseconds and then reformatted as HH:mm.
            binding.mTypeName.setCenterBottom(if (bean!!.state!="正常") bean!!.state else "未见异常",
                RxTimeTool.milliseconds2String(RxTimeTool.string2Milliseconds(bean!!.createTime),
                SimpleDateFormat("HH:mm")))
        }?:let {
            binding.mTv1.text=hr
            binding.mImage.setImage(this,imagePath)
            binding.mImage.tag=imagePath
            binding.mTypeName.setCenterBottom(if (typeName!="正常") typeName else "未见异常",time)
        }
        // Three label texts map to states 3, 4 and 5. Any other text, including "未见异常", leaves
        // state at -1, and the result is passed to setStatus right after.
        binding.mTypeName.center_txt.apply {
            when(this){
                "房颤"->state=3
                "房性早博"->state=4
                "室性早博"->state=5
            }
        }
        mAdapterAnswer.setStatus(state)
        binding.mImage.setOnClickListener {
            // A preview opens only when a tag was set, showing a one-image list starting at index
            // 0.
            if (it.tag!=null)
                PictureUtils.httpPreviewImage(
                    this@XdDetailAct,
                    0,
                    mutableListOf<String>().apply { add(it.tag.toString()) })
        }
        initRecycle()
    }
    private fun getPageScreen(){
        // post delays the capture until pending layout has run, so the bitmap shows the drawn
        // content before it is shared.
        binding.mChildView.post {
            val bitImg=binding.mChildView.Screen(0)
            WxUtils.shareBitmap(this,bitImg)
        }
    }
    private fun initRecycle() {
        val manager: FlexboxLayoutManager = FlexboxLayoutManager(this).apply {
            //主轴为水平方向，起点在左端。
            flexDirection = FlexDirection.ROW
            //按正常方向换行
            flexWrap = FlexWrap.WRAP
            //交叉轴方向拉伸填满。
            alignItems = AlignItems.STRETCH
        }
        binding.mRecycleAnswer.apply {
            adapter=mAdapterAnswer
            addItemDecoration(
                RecycleItem(
                    this@XdDetailAct,
                    4,
                    1
                ).apply { setSpace(40,40) })
            // The three-column grid is the layout manager the list actually uses.
            layoutManager = GridLayoutManager(this@XdDetailAct,3)
        }
        mAdapterAnswer.setNewInstance(array.toMutableList())
        mAdapterAnswer.setOnItemClickListener { adapter, view, position ->
           val item= adapter.getItem(position) as String
            // Requests are 1-based, so the first item (position 0) sends "1".
            mViewModel.uploadXmInfo((position+1).toString())
        }
    }
    /**
     * 是否是房颤用户
     */
    private var isAif=false
    /**
     * -1 means the label matched none of the three recognised texts.
     */
    private var state=-1
    private var dataLiat= mutableListOf<Int>()
    /**
     * 心电值
     */
    private var hr=""
    private var imagePath=""
    private var typeName=""
    override fun liveObserver() {
      // Data in the reply is put into the shared bundle and XdInfoAct is opened; a reply without
      // data shows "无此解释".
      mViewModel.xdLive.observe(this){
          it.data?.let {
              bundle.clear()
              bundle.putSerializable("bean",it)
              RouteManager.goAct("/health/com/weltero/health/act/XdInfoAct",bundle)
          }?:let {
              CommonToastUtils.showToast("无此解释")
          }
      }
    }
}
