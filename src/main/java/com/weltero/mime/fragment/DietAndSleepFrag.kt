/*
 * Shows a paged, pull-to-refresh list of diet and sleep records, either for the signed-in user or
 * for the userId given in the arguments. initData reads userId, refresh chooses whose list to
 * request, and observer keeps records with status at least 1 before passing them to the base list.
 * On the user's own list, tapping a record's state view either asks for confirmation when status
 * is 1, or opens the execution record screen when status is 2. Confirming calls the view model to
 * set status 2. When statusLiveData emits, the list reloads from page 1 and the same screen opens.
 */
package com.weltero.mime.fragment

import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseFragList
import com.weltero.base.weight.TipDialog
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.mime.R
import com.weltero.mime.adapter.DietAndSleepAdapter
import com.weltero.mime.databinding.FragDietAndSleepProgBinding
import com.weltero.mime.vm.DietSleepVm
import com.weltero.network.model.DietSleepListBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DietAndSleepFrag : BaseFragList<DietSleepVm>() {
    val binding: FragDietAndSleepProgBinding by lazy {
        FragDietAndSleepProgBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Built on first access with userId as it is at that moment; !! throws if userId is null then.
     */
    val mAdapter: DietAndSleepAdapter by lazy {
        DietAndSleepAdapter(
            userId!!
        )
    }
    /**
     * Id of the record whose state view was last tapped; both the dialog's confirm action and the
     * statusLiveData observer read it.
     */
    var dietId :Int?=0
    var userId :String?=""
    /**
     * Created once, but the confirm lambda reads dietId when it runs, so it always acts on the
     * latest tapped record.
     */
    private val dialogBind: TipDialog by lazy {
        TipDialog(
            requireContext(),
            "确认开启后，可以填写执行内容。",
            true,
            "取消",
            "确认",
            true,
            confirm = { mViewModel.udpateTimeByStatus(dietId.toString(), 2) })
    }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }
    override fun setViewModel(): DietSleepVm {
       return DietSleepVm()
    }

    override fun initAdapter() {
        //下拉刷新
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        //分割线
        binding.mRecycle.addItemDecoration(
            RecycleItem(
                requireContext(),
                40
            )
        )
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycle.adapter = mAdapter
          mAdapter.addChildClickViewIds(R.id.mState)
          mAdapter.setOnItemChildClickListener { adapter, view, position ->
              // only the own prescriptions (no userId passed in) can change state
              if(userId.isNullOrEmpty()){
                  val item = adapter.getItem(position) as DietSleepListBean.Record
                  if (view.id==R.id.mState){
                      // Stored before the dialog shows, so the later confirm and the status
                      // observer use this record's id.
                      dietId= item.id
                      if (item.status==1){
                          dialogBind.show()
                      }else if (item.status==2){
                          // The bundle is shared and reused, so it is cleared to drop keys left
                          // from an earlier navigation.
                          bundle.clear()
                          bundle.putString("id",dietId.toString())
                          RouteManager.goAct("/mine/com/weltero/health/act/AddExecutionRecordAct",bundle)
                      }
                  }
              }
          }
        // Any record opens its detail screen, and userId is passed along even when it is null.
        mAdapter.setOnItemClickListener{ adapter, view, position ->
            val item = adapter.getItem(position) as DietSleepListBean.Record
            bundle.clear()
            bundle.putString("id",item.id.toString())
            bundle.putString("userId",userId)
            RouteManager.goAct("/mine/com/weltero/health/act/DietAndSleepDetailAct",bundle)
        }

    }
    override fun initData() {
        super.initData()
        userId=arguments?.getString("userId")
    }

    override fun refresh() {
        var userId1:String=""
        // A stored id of 0 counts as no user and is sent as an empty string; a stored id of 12345
        // is sent as "12345".
        if (MMkvHelper.getLong("user_id").toString()=="0"){
            userId1=""

        }else{
            userId1=MMkvHelper.getLong("user_id").toString()
        }

        // With no userId argument the user's own list is requested; otherwise the list of the
        // given user is requested.
        if (userId.isNullOrEmpty()){
            mViewModel.getDietSleepList(page,userId1)
        }else{
            mViewModel.getDietSleepList(page,userId!!)
        }
        LogUtils.i(TAG,"${userId}__${userId1}")
    }

    override fun observer() {
        mViewModel.dietSleepLiveData.observe(this) { respBody ->
            val data: DietSleepListBean = respBody.data as DietSleepListBean
            // keep only records whose status is at least 1
            val collection: MutableCollection<DietSleepListBean.Record> = ArrayList()
            for (databean in data.records) {
                // Example: records with statuses 0, 1 and 2 leave only the last two.
                if(databean.status>=1){
                    collection.add(databean)
                }
            }
            // The cast succeeds because the collection was created as an ArrayList.
            setDate(mAdapter,collection as MutableList<DietSleepListBean.Record>)
        }
        mViewModel.statusLiveData.observe(this) {
            // After a status change the list restarts at page 1 and then goes to the execution
            // record screen for dietId.
            page = 1
            refresh()
            bundle.clear()
            bundle.putString("id",dietId.toString())
            RouteManager.goAct("/mine/com/weltero/health/act/AddExecutionRecordAct",bundle)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(str: String) {
        LogUtils.i(TAG, "str eventbus:$str")
        // Any other event string is only logged.
        if (str == "refreshDietSleepList") {
            page = 1
            refresh()
        }
    }
}
