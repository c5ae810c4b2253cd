/*
 * Opens each of the 17 activities named in screens, one run per name, under Robolectric with a
 * plain Application, against one backend stub started before all runs. Each run signs in, seeds
 * the stub with the good or order that the two detail screens look up, builds an Intent with the
 * extras that screen's callers pass, and runs the screen through setup, about two seconds of
 * looper time and destroy. A run passes when the screen is not destroyed after that time; the stub
 * is not restarted between runs, so seeded data accumulates.
 */
package com.weltero.shopping.act

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.valtalia.file.FileSelectorActivity
import com.weltero.common.Const
import com.weltero.mime.backOffice
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.network.model.GoodDetailBean
import com.weltero.network.model.GuidBean
import com.weltero.network.model.KeeperBean
import com.weltero.network.model.ScienceBean
import java.io.Serializable
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Each screen of the shop, the Service tab and the file picker opens with the extras its callers hand it, against the backend stand-in. */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class ShopServerScreensTest(private val name: String) {

    @Test
    fun opens() {
        // Class.forName plus asSubclass ends the run with an exception if the name is missing or
        // not an Activity.
        val type = Class.forName(name).asSubclass(Activity::class.java)
        signIn()
        // Runs after signIn and before the screen is built, so the screen's first request finds
        // its data.
        stored()
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras())
        // setup drives create, start, post-create, resume and visible in that order.
        val screen = Robolectric.buildActivity(type, intent).setup()
        // Twenty rounds of 100 ms looper time and a 100 ms sleep, about 2 s, for the screen's
        // requests to be answered and handled.
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(100) }
        assertFalse(screen.get().isDestroyed)
        // Destroying releases the screen before the next parameter's run.
        screen.destroy()
    }

    /** What the backend holds for the screens that show a good or an order of the signed-in account. */
    private fun stored() {
        // The contains check matches ShopDetailAct only; the good is P1 with SKU 77, as that
        // screen's extras name it.
        if (name.contains("ShopDetail")) backOffice("prod/add", """{"prodId":"P1","prodName":"血压计","price":"199","oriPrice":"299","prodForm":1,"totalStocks":5,"shopId":1,
            "skuList":[{"skuId":"77","price":199.0,"stocks":5,"properties":"型号:标准"}],"prodProp":[{"propName":"型号","propValues":[{"propValue":"标准"}]}]}""")
        // Matches ShoppingOrderDetailAct only; SO1001 is the order number its extras carry.
        if (name.contains("ShoppingOrderDetail")) backOffice("shopOrder/addOrder", """{"orderNumber":"SO1001","status":5,"refundSts":1,"total":199.0,"actualTotal":199.0,
            "userAddrDto":{"receiver":"张三","mobile":"13800000009","province":"北京市","city":"北京市","area":"东城区","addr":"一号"},
            "orderItemDtos":[{"orderItemId":"1","orderNumber":"SO1001","prodId":"P1","prodName":"血压计","prodCount":1,"price":199.0,"orderForm":1,
            "orderRefundDTO":{"applyType":1,"refundAmount":"199"}}]}""")
    }

    /** What each screen's callers hand it. */
    private fun extras() = Bundle().apply {
        // Gson fills the bean from JSON so it can be put as a Serializable extra, the way callers
        // pass it.
        fun <T : Serializable> bean(json: String, type: Class<T>) = Gson().fromJson(json, type)
        // The signed-in account's id, used for the order screens' userId extra.
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)
        // Matched on the simple class name; AddAddressAct, AddressListAct, GuideAct and
        // MyAppointmentAct get an empty Bundle.
        when (name.substringAfterLast('.')) {
            "ShopDetailAct" -> { putString("prodId", "P1"); putBoolean("isIntegral", false) }
            "ShopCartAct" -> putBoolean("isIntegral", true)
            "ConfirmOrderAct" -> {
                // One unit of SKU 77 at 199, matching the specifications, num and price extras
                // below.
                putSerializable("detailBean", bean("""{"prodId":"P1","prodName":"血压计","price":"199","prodForm":1,"integralPayType":0,"freightAmount":0}""", GoodDetailBean::class.java))
                putSerializable("specifications", "型号:标准")
                putInt("num", 1)
                putDouble("price", 199.0)
                putString("skuId", "77")
                putBoolean("isIntegral", false)
            }
            "ShopPaySucAct" -> { putBoolean("isIntegral", false); putInt("mRewardsPoints", 0); putInt("prodForm", 1); putInt("integralPayType", 0) }
            "ShoppingOrderDetailAct" -> { putString("userId", userId); putString("orderNumber", "SO1001") }
            "ShoppingFillInTheLogisticsNumberAct" -> { putString("userId", userId); putString("phone", "13800000009"); putString("orderNumber", "SO1001") }
            "ShoppingOrderEvaluateAct" -> { putString("userId", userId); putString("prodId", "P1"); putString("orderItemId", "1") }
            "GuidDetailAct" -> putSerializable("bean", bean("""{"id":1,"name":"使用指南","content":"<p>指南</p>"}""", GuidBean::class.java))
            "ExpertChiefAct" -> { putString("url", ""); putString("titleName", "管家介绍") }
            "HousekeepInfoAct" -> putSerializable("bean", bean("""{"id":"1","realname":"王管家","positionName":"健康管家","gender":1,"avatar":""}""", KeeperBean::class.java))
            "ScienceDetailAct", "PopularizationScienceVideoDetailAct" ->
                putSerializable("bean", bean("""{"id":1,"name":"科普","content":"<p>科普</p>","bannerType":1,"coverUrl":"","videoUrl":""}""", ScienceBean::class.java))
            "FileSelectorActivity" -> { putStringArrayList(FileSelectorActivity.FILE_TYPE, arrayListOf(".PDF", ".pdf")); putInt(FileSelectorActivity.MAX_NUM, 1) }
        }
    }

    companion object {
        /**
         * The {0} name labels each run with its class name; each string becomes the constructor's
         * name.
         */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun screens() = listOf(
            "com.weltero.shopping.act.AddAddressAct",
            "com.weltero.shopping.act.AddressListAct",
            "com.weltero.shopping.act.ConfirmOrderAct",
            "com.weltero.shopping.act.ShopCartAct",
            "com.weltero.shopping.act.ShopDetailAct",
            "com.weltero.shopping.act.ShopPaySucAct",
            "com.weltero.shopping.act.ShoppingFillInTheLogisticsNumberAct",
            "com.weltero.shopping.act.ShoppingOrderDetailAct",
            "com.weltero.shopping.act.ShoppingOrderEvaluateAct",
            "com.weltero.server.act.ExpertChiefAct",
            "com.weltero.server.act.GuidDetailAct",
            "com.weltero.server.act.GuideAct",
            "com.weltero.server.act.HousekeepInfoAct",
            "com.weltero.server.act.MyAppointmentAct",
            "com.weltero.server.act.PopularizationScienceVideoDetailAct",
            "com.weltero.server.act.ScienceDetailAct",
            "com.valtalia.file.FileSelectorActivity"
        )

        /**
         * Runs once before all parameter runs; that one stub then serves every run in this class.
         */
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
