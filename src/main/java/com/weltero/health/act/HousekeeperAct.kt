/*
 * Shows a single MyKeeperFrag in the R.id.fragment container and passes it the "fromUserId" string
 * taken from the launching intent. initData stores the id in fromUserId and initView reads it, so
 * initData has to run first or the fragment receives an empty id. Activity results are handed to a
 * newly created DataUploadFrag.
 */
package com.weltero.health.act

import android.content.Intent
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.weltero.base.act.IBaseAct
import com.weltero.health.R
import com.weltero.health.databinding.ActHouseKeeperBinding
import com.weltero.health.fragment.DataUploadFrag
import com.weltero.health.fragment.MyKeeperFrag

class HousekeeperAct : IBaseAct() {

    private val fragmentManager: FragmentManager = this.supportFragmentManager
    val binding: ActHouseKeeperBinding by lazy {
        ActHouseKeeperBinding.inflate(
            layoutInflater
        )
    }
    var fromUserId: String = ""

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        val extras = intent.extras
        if (extras != null) {
            // A missing key or null value falls back to an empty string, so fromUserId is never
            // null.
            fromUserId = extras.getString("fromUserId") ?: ""
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = getString(R.string.health_gj)
        val frag = MyKeeperFrag()
        // The bundle is cleared before the id is added, so fromUserId is the only argument the
        // fragment receives.
        frag.bundle.clear()
        frag.bundle.putString("fromUserId", fromUserId)
        frag.arguments = frag.bundle
        val fragment: Fragment = frag
        //开启事务，fragment的控制是由事务来实现的
        val transaction = fragmentManager.beginTransaction()
        // replace removes any fragment already in the container before adding this one.
        transaction.replace(R.id.fragment, fragment)
        transaction.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val util = DataUploadFrag()
        // The result goes to a fresh DataUploadFrag instance, not to the fragment shown in the
        // container.
        util.onActivityResult(requestCode, resultCode, data)
    }

}
