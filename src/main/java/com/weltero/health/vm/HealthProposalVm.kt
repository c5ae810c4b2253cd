/*
 * Loads six numbered types of health proposals for one user, plus a music list, and publishes them
 * through LiveData. getAllData runs on the IO dispatcher inside startHttp and requests types 1 to
 * 6 in order, one at a time, except that the type 5 and music requests run together. It builds a
 * list of lists with one slot per type. getMusical marks the playback state from
 * Const.nowMusicBean on the fetched music before it is returned.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.network.model.MusicBean
import com.weltero.network.model.ProposalBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONObject

class HealthProposalVm : BaseVm() {
    /**
     * Outer index i holds the proposals of type i + 1; an empty inner list means that type
     * returned nothing.
     */
    val proposalLive by lazy { MutableLiveData<MutableList<MutableList<ProposalBean>>>() }
    val musicLive by lazy { MutableLiveData<List<MusicBean>>() }

    /**
     * titleList needs at least six entries, since indexes 0 to 5 are read.
     */
    fun getAllData(
        userId: String,
        titleList: Array<String>
    ) {
        startHttp {
            withContext(Dispatchers.IO) {
                val list = mutableListOf<MutableList<ProposalBean>>()
                val stringList = mutableListOf<String>()
                val titleListInt = mutableListOf<Int>()

                // Each async is awaited at once, so these requests do not overlap and results
                // arrive in type order.
                async {
                    getData(
                        1,
                        userId
                    )
                }.await().apply {
                    // An empty result still adds an empty list, so every type keeps its own slot
                    // and later indexes do not shift.
                    if (this.isNotEmpty()) {
                        list.add(this as MutableList<ProposalBean>)
                    } else {
                        list.add(arrayListOf())
                    }
                    stringList.add(titleList[0])
                    titleListInt.add(0)
                }
                async {
                    getData(
                        2,
                        userId
                    )
                }.await().apply {
                    if (this.isNotEmpty()) {
                        list.add(this as MutableList<ProposalBean>)
                    } else {
                        list.add(arrayListOf())
                    }
                    stringList.add(titleList[1])
                    titleListInt.add(1)
                }
                async {
                    getData(3, userId)
                }.await().apply {
                    if (this.isNotEmpty()) {
                        list.add(this as MutableList<ProposalBean>)
                    } else {
                        list.add(arrayListOf())
                    }
                    stringList.add(titleList[2])
                    titleListInt.add(2)
                }
                async {
                    getData(4, userId)
                }.await().apply {
                    if (this.isNotEmpty()) {
                        list.add(this as MutableList<ProposalBean>)
                    } else {
                        list.add(arrayListOf())
                    }
                    stringList.add(titleList[3])
                    titleListInt.add(3)
                }
                // Both requests start before either is awaited, so the type 5 and music calls run
                // at the same time.
                val first = async {
                    getData(5, userId)
                }
                val music = async {
                    getMusical()
                }

                first.await().apply {
                    // The music list is only published when type 5 has proposals
                    if (this.isNotEmpty()) {
                        // The music result is awaited only in this branch.
                        music.await().also {
                            musicLive.postValue(it)
                        }
                        list.add(this as MutableList<ProposalBean>)
                    } else {
                        list.add(arrayListOf())
                    }
                    stringList.add(titleList[4])
                    titleListInt.add(4)
                }
                async {
                    getData(
                        6,
                        userId
                    )
                }.await().apply {
                    if (this.isNotEmpty()) {
                        list.add(this as MutableList<ProposalBean>)
                    } else {
                        list.add(arrayListOf())
                    }
                    stringList.add(titleList[5])
                    titleListInt.add(5)
                }
                // postValue hands the finished list to the main thread, because this code runs on
                // an IO thread.
                proposalLive.postValue(list)
            }
        }
    }

    private suspend fun getData(
        position: Int,
        userId: String
    ): List<ProposalBean> {
        // The request body is JSON such as {"type": 3, "id": userId}, and the response's data
        // field is returned.
        val jsonObject = JSONObject()
        jsonObject.put("type", position)
        jsonObject.put("id", userId)
        return apiInterface().getHealthAgree(
            retrofits.getRequestBody(jsonObject.toString())
        ).data
    }

    private suspend fun getMusical(): List<MusicBean> {
        val it = apiInterface().getMusicList()
        // When a track is current, the matching fileId in the fresh list gets its isPlayer flag.
        // With no current track, the list is returned unchanged.
        if (Const.nowMusicBean != null) {
            it.data.forEach { bean ->
                if (bean.fileId == Const.nowMusicBean!!.fileId) {
                    bean.isPlayer = Const.nowMusicBean!!.isPlayer
                }
            }
        }
        return it.data

    }
}
