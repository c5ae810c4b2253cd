/*
 * Walks the shop's jobs end to end under Robolectric: cart filling, order lists and their tabs,
 * receiving and evaluating, confirming an order with a new address, refund and return
 * applications, order details and logistics. Each test gets a fresh backend stub process on the
 * weltero.baseUrl port, a newly signed-in account and the user's settings in Const.mainLiveData;
 * tests seed the stub through backOffice, drive screens, and wait through idleUntil on screen
 * state or on the stub's log of answered requests. Some tests read request bodies from OkHttp's
 * java.util.logging output; opened order detail screens are destroyed after each test.
 */
package com.weltero.shopping.act

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.androidkun.xtablayout.XTabLayout
import com.weltero.common.Const
import com.weltero.health.act.MyOrderPageAct
import com.weltero.mime.backOffice
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import com.weltero.network.model.CartGoodBean
import com.weltero.network.model.GoodDetailBean
import com.weltero.shopping.R
import com.weltero.shopping.adapter.ShoppingCartAdapter
import com.weltero.shopping.adapter.ShoppingOrderListAdapter
import com.weltero.shopping.frag.ShoppingOrderPageFrag
import com.weltero.shopping.frag.order.ShoppingOrderListFrag
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ShoppingJobsTest {
    private lateinit var server: Process
    /**
     * The stub's merged output: the readiness line and one line per answered request, which the
     * tests search.
     */
    private lateinit var log: File
    /** Order detail screens close after their test: a later test's order event (refund, receipt) would make them refetch orders of a finished test. */
    private val details = mutableListOf<org.robolectric.android.controller.ActivityController<ShoppingOrderDetailAct>>()
    /**
     * A getter, so each use looks the store up again after setUp has initialised MMKV.
     */
    private val store get() = MMKV.mmkvWithID("JyMed")

    /** ARouter is set up once per JVM and keeps the first test's Application: point it at this one. */
    @Before
    fun setUp() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val base = File(System.getProperty("basedir") ?: System.getProperty("user.dir"))
        val port = URI(System.getProperty("weltero.baseUrl")).port
        log = File(base, "target/backend-stub.log")
        // Stops a stub another class may have started, so the new process can take the port.
        com.weltero.mime.stopBackendStub()
        // Starts BackendStub.java from source with this JVM's java binary; all of its output goes
        // to log.
        server = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/server/BackendStub.java", "$port")
            .directory(base).redirectErrorStream(true).redirectOutput(log).start()
        // Waits up to 60 s for the stub to log listening; check aborts early, quoting the log, if
        // the process has exited.
        val deadline = System.currentTimeMillis() + 60_000
        while (!log.readText().contains("listening")) {
            check(server.isAlive && System.currentTimeMillis() < deadline) { "backend stand-in did not start: " + log.readText() }
            Thread.sleep(200)
        }
        val retrofit = MyRetrofit.get()
        val api = retrofit.create(ApiInterface::class.java)
        runBlocking {
            // A new account for each test, since each test runs against a freshly started stub.
            api.register(retrofit.getRequestBody("""{"phone":"13800000003","password":"pw","sex":1}"""))
            // The body and its data must be present, or the !! throws and setUp fails.
            val login = api.login(retrofit.getRequestBody("""{"phone":"13800000003","userPwd":"pw"}""")).body()!!.data
            store.encode("Auth-Token", login.authToken)
            store.encode("Auth-Id", login.authId)
            // The user's settings, as the main screen loads them after sign-in (ConfirmOrderAct reads the user's id there).
            Const.mainLiveData.value = api.getMySetting().data
        }
    }

    @After
    fun tearDown() {
        // Each kept detail screen is taken through pause, stop and destroy before the stub stops.
        details.forEach { it.pause().stop().destroy() }
        server.destroy()
        server.waitFor()
    }

    /**
     * Runs the main looper in 100 ms steps with 50 ms sleeps for up to 20 s; on timeout it returns
     * without failing, leaving that to the next assertion.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /** The app's HTTP log (OkHttp's logger), which shows the bodies it sends and receives, as it is written. */
    private fun sentBodies(): Triple<java.util.logging.Logger, MutableList<String>, java.util.logging.Handler> {
        val okhttp = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient")
        val sent = mutableListOf<String>()
        // OkHttp logs from its own threads, so additions here and the tests' reads synchronize on
        // the list.
        val requests = object : java.util.logging.Handler() {
            override fun publish(record: java.util.logging.LogRecord) = synchronized(sent) { sent += record.message; Unit }
            override fun flush() {}
            override fun close() {}
        }
        okhttp.addHandler(requests)
        // The logger and handler are returned too so the test can detach the handler; the named
        // logger is shared and would keep collecting otherwise.
        return Triple(okhttp, sent, requests)
    }

    @Test
    fun browseAGoodAndAddItToTheCart() {
        // Two SKUs under one 型号 property: 76 at 159 as 小号 and 77 at 199 as 标准.
        backOffice("prod/add", """{"prodId":"P1","prodName":"血压计","price":"199","prodForm":1,"totalStocks":5,"shopId":1,
            "skuList":[{"skuId":"76","price":159.0,"stocks":5,"properties":"型号:小号"},{"skuId":"77","price":199.0,"stocks":5,"properties":"型号:标准"}],
            "prodProp":[{"propName":"型号","propValues":[{"propValue":"小号"},{"propValue":"标准"}]}]}""")
        // An order's row names the same shop with a count of its own.
        backOffice("shopOrder/addMyOrders", """{"orderNumber":"SO1000","status":1,"orderItems":[{"shopId":"1","prodId":"P1","skuId":"77","prodCount":1}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), ShopDetailAct::class.java)
            .putExtra("prodId", "P1")
        // ShopDetailAct loads P1 from the stub; the name shows once the answer is bound.
        val act = Robolectric.buildActivity(ShopDetailAct::class.java, intent).setup().get()
        val name = act.findViewById<TextView>(R.id.tv_good_name)
        idleUntil { name.text.isNotEmpty() }
        assertEquals("血压计", name.text.toString())

        // Opens the specification sheet as a dialog.
        act.findViewById<TextView>(R.id.tvJoinCart).performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The sheet opens on a count of 1 and the first value; tapping the second picks its SKU's price.
        assertEquals("1", ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.tv_num).text.toString())
        val values = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_rg)
        assertEquals(2, values.adapter!!.itemCount)
        // Position 1 is 标准, SKU 77.
        values.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("¥199.00", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_price).text.toString())
        // tv_add raises the count from 1 to 2, which the cart row shows later.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_add).performClick()
        // The sheet's own join button sends the cart operation, which the stub logs with code 0.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvJoinCart).performClick()
        idleUntil { log.readText().contains("POST /shopCart/operate -> 0") }
        assertTrue(log.readText().contains("POST /shopCart/operate -> 0"))
        // The detail screen has its answer (and has asked for a cart reload) before the cart opens.
        idleUntil { act.mViewModel.shopCartOperateData.value != null }
        // A second good, P2 at 89, is put straight into the cart unticked.
        backOffice("prod/add", """{"prodId":"P2","prodName":"血糖仪","price":"89","totalStocks":5,"shopId":1,"skuList":[{"skuId":"88","price":89.0,"stocks":5}]}""")
        backOffice("shopCart/operate", """{"prodId":"P2","skuId":"88","shopId":"1","count":1,"checked":0}""")

        // What 加入购物车 added is listed in 购物车, with its spec and count (×2).
        val cart = Robolectric.buildActivity(ShopCartAct::class.java).setup().get()
        val rows = cart.findViewById<RecyclerView>(R.id.rvGood)
        // Scans the bound rows afresh on each call, since the adapter may rebind or replace them.
        val row = { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvProName)?.text?.toString() == "血压计" } }
        idleUntil { row() != null }
        assertEquals("标准", row()!!.findViewById<TextView>(R.id.tvSpecifications).text.toString())
        assertEquals("2", row()!!.findViewById<TextView>(R.id.tvNum).text.toString())

        // 全选 ticks both rows; unticking one reloads the cart, where the other stays ticked.
        val total = cart.findViewById<TextView>(R.id.tvTotalPrice)
        cart.findViewById<View>(R.id.ivAllSelected).performClick()
        idleUntil { log.readText().contains("POST /shopCart/selectAll -> 0") }
        // Both rows ticked: 2 × 199 + 89 = 487.
        assertEquals("¥487.00", total.text.toString())
        // A snapshot of the rows' beans, used to tell when a reload has replaced them.
        val shown = (rows.adapter as ShoppingCartAdapter).data.toList()
        row()!!.findViewById<View>(R.id.llSelected).performClick()
        // Done when the adapter holds two beans and none is the same object as before, meaning the
        // cart was fetched again.
        idleUntil { (rows.adapter as ShoppingCartAdapter).data.let { now -> now.size == 2 && now.none { d -> shown.any { it === d } } } }
        // Only P2 stays ticked: 1 × 89.
        assertEquals("¥89.00", total.text.toString())
    }

    @Test
    fun listMyOrders() {
        // A status 1 order of one item, which the fragment should list.
        backOffice("shopOrder/addMyOrders", """{"orderNumber":"SO1001","prodName":"血压计","status":1,"total":199.0,
            "orderItems":[{"prodName":"血压计","prodCount":1,"price":199.0}]}""")
        // A bare FragmentActivity hosts the list fragment on its own.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frag = ShoppingOrderListFrag.newInstance(store.decodeString("Auth-Id")!!, 0)
        // commitNow adds the fragment synchronously, so requireView works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, frag).commitNow()
        val orders = frag.requireView().findViewById<RecyclerView>(R.id.mRecycle).adapter as ShoppingOrderListAdapter
        idleUntil { orders.data.isNotEmpty() }
        // single also fails if the list holds any order besides this one.
        assertEquals("SO1001", orders.data.single().orderNumber)
    }
    /** Each order tab's word names the state of the orders it lists, and the count of sent orders stands on 待收货. */
    @Test
    fun eachOrderTabListsTheOrdersItsWordNames() {
        // One order for each of statuses 2, 3, 8 and 4, each with its own number, so an order
        // listed under the wrong tab shows up.
        mapOf(2 to "SO682", 3 to "SO683", 8 to "SO688", 4 to "SO684").forEach { (status, number) ->
            backOffice("shopOrder/addMyOrders", """{"orderNumber":"$number","status":$status,"applyType":1,"orderType":1,"total":1.0,
                "orderItems":[{"prodName":"血压计","prodCount":1,"price":1.0}]}""")
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MyOrderPageAct::class.java)
            .putExtra("id", store.decodeString("Auth-Id")).putExtra("selectIndex", 1)
        val act = Robolectric.buildActivity(MyOrderPageAct::class.java, intent).setup().get()
        // single requires exactly one ShoppingOrderPageFrag among the activity's fragments.
        val tabs = act.supportFragmentManager.fragments.filterIsInstance<ShoppingOrderPageFrag>().single().requireView().findViewById<XTabLayout>(R.id.xTablayout)
        val word = { i: Int -> tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.textview).text.toString() }
        // What ShoppingOrderListAdapter shows for the orders each tab should list.
        val shown = mapOf("待发货" to "买家已支付", "待收货" to "卖家已发货", "退款/售后" to "退款中", "待评价" to "已收货 待评价")
        // Tab 0 is skipped; each tab from 1 onward must list exactly one order.
        for (i in 1 until tabs.tabCount) {
            tabs.getTabAt(i)!!.select()
            // Pages are found by the tag form that FragmentStateAdapter gives them, f plus the
            // position.
            val list = act.supportFragmentManager.findFragmentByTag("f$i")!!.requireView().findViewById<RecyclerView>(R.id.mRecycle)
            idleUntil { list.childCount > 0 }
            // The tab's word is the failure message; a word missing from shown makes the expected
            // list [null], so that tab fails too.
            assertEquals(word(i), listOf(shown[word(i)]), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvStatus).text.toString() })
        }
        val badge = tabs.getTabAt((0 until tabs.tabCount).single { word(it) == "待收货" })!!.customView!!.findViewById<TextView>(R.id.badgeview_target)
        // Of the seeded orders, one is in the sent state, so the badge is visible and reads 1.
        assertEquals(View.VISIBLE to "1", badge.visibility to badge.text.toString())
    }

    /**
     * A sent order confirmed received reads 已收货 待评价; its evaluation, rated and written, is accepted and the screen closes;
     * the order is then 交易成功, with nothing left to do, its status on screen.
     */
    @Test
    fun evaluatingAnOrderClosesTheScreen() {
        // A status 3 order with one item that can be evaluated.
        backOffice("shopOrder/addMyOrders", """{"orderNumber":"SO1002","status":3,"orderType":1,"total":199.0,
            "orderItems":[{"orderItemId":"1","prodId":"P1","prodName":"血压计","prodCount":1,"price":199.0,"orderForm":1}]}""")
        val received = Robolectric.buildActivity(ShoppingOrderDetailAct::class.java, Intent(RuntimeEnvironment.getApplication(), ShoppingOrderDetailAct::class.java)
            .putExtra("userId", store.decodeString("Auth-Id")).putExtra("orderNumber", "SO1002")).setup().also { details += it }.get()
        val button = received.findViewById<TextView>(R.id.tvStatusButton)
        // The button reads 确认收货 once the detail is bound; tapping it confirms receipt and relabels
        // it 去评价.
        idleUntil { button.text.toString() == "确认收货" }
        button.performClick()
        idleUntil { button.text.toString() == "去评价" }
        assertEquals("已收货 待评价", received.findViewById<TextView>(R.id.tvStatus).text.toString())
        button.performClick()
        // The evaluation screen is built from the Intent the detail screen started.
        val act = Robolectric.buildActivity(ShoppingOrderEvaluateAct::class.java, Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        listOf(R.id.srvDescribeProgress, R.id.srvLogisticsProgress, R.id.srvServeProgress).forEach {
            // A single ACTION_UP at (1, 1) on each rating view, which the test relies on to set
            // its rating.
            act.findViewById<View>(it).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        }
        act.findViewById<EditText>(R.id.et_content).setText("很好用")
        act.findViewById<TextView>(R.id.tvSubmit).performClick()
        idleUntil { act.isFinishing }
        assertTrue(act.isFinishing)
        // Opened afresh, so the status comes from a new fetch rather than from the first screen's
        // state.
        val detail = Robolectric.buildActivity(ShoppingOrderDetailAct::class.java, Intent(RuntimeEnvironment.getApplication(), ShoppingOrderDetailAct::class.java)
            .putExtra("userId", store.decodeString("Auth-Id")).putExtra("orderNumber", "SO1002")).setup().also { details += it }.get()
        val status = detail.findViewById<TextView>(R.id.tvStatus)
        idleUntil { status.text.isNotEmpty() }
        assertEquals("交易成功", status.text.toString())
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tvStatusButton).visibility)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // After layout the status view must lie inside the window vertically: its top at or below
        // 0 and its bottom within the decor view's height.
        val at = IntArray(2).also { status.getLocationInWindow(it) }
        assertTrue(status.height > 0 && at[1] >= 0 && at[1] + status.height <= detail.window.decorView.height)
    }

    /** An address the user adds (beside one the back office keeps) is picked in 确认订单 and the order goes to payment, which is refused, so it stays unpaid. */
    @Test
    fun aConfirmedOrderStaysUnpaid() {
        // The back office's own address; the screen's address text fills in from it before the new
        // one is added.
        backOffice("address/add", """{"addrId":"A1","receiver":"张三","mobile":"13800000003","province":"北京市","city":"北京市","area":"东城区","addr":"一号"}""")
        // Two pay ways for type 100, so the pay sheet has choices.
        backOffice("pay/addServiceGoodsPayWay", """{"type":"100","payType":"WEIXIN_APP","payName":"微信支付"}""")
        backOffice("pay/addServiceGoodsPayWay", """{"type":"100","payType":"ALIPAY_APP","payName":"支付宝支付"}""")
        val good = Gson().fromJson("""{"prodId":"P1","prodName":"血压计","prodForm":1,"integralPayType":0,"freightAmount":0}""", GoodDetailBean::class.java)
        // One unit of SKU 77 at 199, without an isIntegral extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), ConfirmOrderAct::class.java)
            .putExtra("detailBean", good).putExtra("num", 1).putExtra("price", 199.0).putExtra("skuId", "77")
        val act = Robolectric.buildActivity(ConfirmOrderAct::class.java, intent).setup().get()
        val address = act.binding.tvUserTakeOver
        idleUntil { address.text.isNotEmpty() }
        act.binding.tvChooseAddress.performClick()
        // The address list is started from ConfirmOrderAct; its Intent is kept so the result can
        // be delivered back against that request.
        val picking = Shadows.shadowOf(act).nextStartedActivity
        val list = Robolectric.buildActivity(AddressListAct::class.java, picking).setup()
        list.get().binding.tvAddAddress.performClick()
        val add = Robolectric.buildActivity(AddAddressAct::class.java, Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        add.binding.etTakeOverUser.setText("李四")
        add.binding.etTakeOverPhone.setText("13900000000")
        add.binding.etAddressDetail.setText("二号")
        // A second of looper time before the area picker opens.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Opens the area picker, which is then confirmed with the 确定 button found among the
        // dialog's touchable views.
        add.binding.tvArea.performClick()
        (ShadowDialog.getLatestDialog().window!!.decorView.touchables.single { (it as? TextView)?.text == "确定" }).performClick()
        add.binding.saveAddress.performClick()
        idleUntil { add.isFinishing }
        // Pausing and resuming the list, as coming back from the add screen would, lets it reload
        // and show the new address.
        list.pause().resume()
        val rows = list.get().binding.rvAddress
        val mine = { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_userName).text.toString() == "李四" } }
        idleUntil { mine() != null }
        // Tapping the row sets the list's result, which receiveResult then hands to
        // ConfirmOrderAct for the kept picking Intent.
        mine()!!.performClick()
        Shadows.shadowOf(act).receiveResult(picking, Shadows.shadowOf(list.get()).resultCode, Shadows.shadowOf(list.get()).resultIntent)
        assertEquals("李四", address.text.toString())
        act.binding.tvPay.performClick()
        // Waits for the payment sheet, recognised by its 确认支付 view.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvZhifu) != null }
        // 确认支付 is on the window as the sheet opens, without dragging the sheet up.
        val pay = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvZhifu)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val at = IntArray(2).also { pay.getLocationOnScreen(it) }
        val window = ShadowDialog.getLatestDialog().window!!.decorView
        // The button must be shown, have a height, and lie fully inside the dialog's window on
        // both axes.
        assertTrue(pay.isShown && pay.height > 0 && at[0] >= 0 && at[1] >= 0 && at[0] + pay.width <= window.width && at[1] + pay.height <= window.height)
        pay.performClick()
        // The stub refuses payMallOrder with 500.
        idleUntil { log.readText().contains("POST /shopOrder/payMallOrder -> 500") }
        assertTrue(log.readText().contains("POST /shopOrder/payMallOrder -> 500"))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // After the refusal ConfirmOrderAct starts no further screen.
        assertNull(Shadows.shadowOf(act).nextStartedActivity)
    }

    /** 退款 chosen in the return dialog of a received order is applied for as a refund (applyType 1), not a return. */
    @Test
    fun refundChosenInTheDialogIsAppliedForAsARefund() {
        // A status 4 order with one item, seeded as an order detail.
        backOffice("shopOrder/addOrderDetail", """{"orderNumber":"SO67","status":4,"orderType":1,"actualTotal":199.0,"freightAmount":0,"total":199.0,
            "orderItemDtos":[{"orderItemId":"11","prodName":"血压计","prodCount":1,"orderForm":1}]}""")
        // Captures the bodies the app sends from here on.
        val (okhttp, sent, requests) = sentBodies()
        val intent = Intent(RuntimeEnvironment.getApplication(), ShoppingOrderDetailAct::class.java)
            .putExtra("userId", store.decodeString("Auth-Id")).putExtra("orderNumber", "SO67")
        val act = Robolectric.buildActivity(ShoppingOrderDetailAct::class.java, intent).setup().also { details += it }.get()
        val returnButton = act.findViewById<TextView>(R.id.tvStatusTwoButton)
        // The second button reads 退换 once the detail is bound.
        idleUntil { returnButton.text.toString() == "退换" }
        returnButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Ticks every item, chooses 退款, then confirms.
        dialog.findViewById<View>(R.id.rbSelectCheckAll).performClick()
        dialog.findViewById<View>(R.id.rbSelectRefund).performClick()
        dialog.findViewById<View>(R.id.tvAffirm).performClick()
        idleUntil { log.readText().contains("POST /shopOrder/refundApply -> 0") }
        // Detached before reading, so no later logging touches the list.
        okhttp.removeHandler(requests)
        // single requires exactly one logged body starting with {"orderNumber", the refund
        // application.
        val body = synchronized(sent) { sent.single { it.startsWith("{\"orderNumber\"") } }
        assertEquals(1, org.json.JSONObject(body).getInt("applyType"))
    }

    /** An order whose detail lists no items still opens, with its status. */
    @Test
    fun anOrderWithoutItemsOpensItsDetail() {
        // An empty orderItemDtos list; the screen must still bind the status.
        backOffice("shopOrder/addOrderDetail", """{"orderNumber":"SO70","status":2,"orderType":1,"actualTotal":9.0,"freightAmount":0,"total":9.0,"orderItemDtos":[]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), ShoppingOrderDetailAct::class.java)
            .putExtra("userId", store.decodeString("Auth-Id")).putExtra("orderNumber", "SO70")
        val act = Robolectric.buildActivity(ShoppingOrderDetailAct::class.java, intent).setup().also { details += it }.get()
        val status = act.findViewById<TextView>(R.id.tvStatus)
        idleUntil { status.text.isNotEmpty() }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Status 2 reads 买家已支付.
        assertEquals("买家已支付", status.text.toString())
    }

    /** 查看物流 of an order whose detail has no shipping address (null; the stand-in answers an empty one) opens the logistics dialog. */
    @Test
    fun logisticsOfAnOrderWithoutAnAddressOpenTheirDialog() {
        // dvyFlowId YT71 matches the express record, so the order has logistics to show.
        backOffice("shopOrder/addOrderDetail", """{"orderNumber":"SO71","status":3,"orderType":1,"actualTotal":9.0,"freightAmount":0,"total":9.0,"dvyFlowId":"YT71","orderItemDtos":[]}""")
        backOffice("express/add", """{"expressNo":"YT71","context":"已签收","ftime":"2024-05-01 10:00:00","status":"签收"}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), ShoppingOrderDetailAct::class.java)
            .putExtra("userId", store.decodeString("Auth-Id")).putExtra("orderNumber", "SO71")
        val act = Robolectric.buildActivity(ShoppingOrderDetailAct::class.java, intent).setup().also { details += it }.get()
        val rows = act.findViewById<RecyclerView>(R.id.rvOrderList)
        // Waits for the order's rows, whose 查看物流 view is tapped below.
        idleUntil { rows.childCount > 0 }
        // the same answer without its address, as Gson reads an order whose userAddrDto is null
        val answer = Gson().toJsonTree(act.mViewModel.shopOrderDetailData.value!!.data).asJsonObject.apply { remove("userAddrDto") }
        // Setting the LiveData value rebinds the screen with the answer that has no address; the
        // looper run that follows delivers it.
        act.mViewModel.shopOrderDetailData.value = com.weltero.network.model.RespBody(0, Gson().fromJson(answer, com.weltero.network.model.ShopOrderDetailBean::class.java), "")
        ShadowLooper.idleMainLooper()
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<View>(R.id.tv_see_express) }.first { it.isShown }.performClick()
        // Passes once the latest dialog is the logistics one; the tap goes to the first row whose
        // 查看物流 is shown.
        idleUntil { ShadowDialog.getLatestDialog() is com.weltero.shopping.weight.SeeExpressDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /** A cart line of a good without specifications is listed in 确认订单 with its count. */
    @Test
    fun aCartGoodWithoutSpecificationsIsListedInTheOrder() {
        // Empty properties, so the row has no specification to show beside the count.
        val line = Gson().fromJson("""{"prodId":"P2","prodName":"血糖仪","pic":"","actualTotal":178.0,"price":89.0,"prodCount":2,"checked":1,
            "sku":{"skuId":"88","price":89.0,"stocks":5,"properties":""}}""", CartGoodBean.ShopCartItemDiscount::class.java)
        // goodList carries cart lines in place of a single detailBean.
        val intent = Intent(RuntimeEnvironment.getApplication(), ConfirmOrderAct::class.java)
            .putExtra("goodList", arrayListOf(line)).putExtra("isIntegral", false)
        val act = Robolectric.buildActivity(ConfirmOrderAct::class.java, intent).setup().get()
        val rows = act.binding.goodRv
        idleUntil { rows.childCount > 0 }
        // trim drops the spacing around the count; the text is just x2, with no specification.
        assertEquals("x2", rows.getChildAt(0).findViewById<TextView>(R.id.tv_specifications).text.toString().trim())
    }

    /** A logistics company picked from the list is the one the return is sent with, not the one its tracking number was first recognised as. */
    @Test
    fun aLogisticsCompanyPickedFromTheListIsTheOneSent() {
        // express/add seeds the company a tracking number is recognised as; addExpress adds
        // companies to the pick list.
        backOffice("express/add", """{"comCode":"yunda","name":"韵达快递"}""")
        backOffice("express/addExpress", """{"comCode":"zhongtong","name":"中通快递"}""")
        backOffice("express/addExpress", """{"comCode":"shunfeng","name":"顺丰速运"}""")
        val (okhttp, sent, requests) = sentBodies()
        val intent = Intent(RuntimeEnvironment.getApplication(), ShoppingFillInTheLogisticsNumberAct::class.java)
            .putExtra("orderNumber", "SO91").putExtra("phone", "13800000003")
        val act = Robolectric.buildActivity(ShoppingFillInTheLogisticsNumberAct::class.java, intent).setup().get()
        val company = act.binding.etLogisticsCompany
        // The records fill from the stub before any typing starts.
        idleUntil { act.records.isNotEmpty() }
        act.binding.etTrackingNumber.setText("YT123")
        // Entering a number makes the screen recognise it as 韵达快递.
        idleUntil { company.text.toString() == "韵达快递" }
        // Typing 顺丰 filters the company list into a popup.
        company.setText("顺丰")
        idleUntil { (ShadowListPopupWindow.getLatestListPopupWindow()?.listView?.childCount ?: 0) > 0 }
        val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        // The first match is 顺丰速运; picking it replaces the typed text.
        list.performItemClick(list.getChildAt(0), 0, 0)
        assertEquals("顺丰速运", company.text.toString())
        act.binding.tvSubmit.performClick()
        idleUntil { log.readText().contains("POST /refund/refundGood -> 0") }
        okhttp.removeHandler(requests)
        val body = synchronized(sent) { sent.single { it.startsWith("{\"orderNumber\"") } }
        // The body sends the company's comCode, shunfeng, as expressName, not its display name.
        assertEquals("shunfeng", org.json.JSONObject(body).getString("expressName"))
    }
}
