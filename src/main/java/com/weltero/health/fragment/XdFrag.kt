/*
 * Runs an ECG measurement screen for two watch families, chosen by whether the stored device type
 * contains "U32": those use YCBManager and a timed progress bar, the rest use U66BluetoothManager
 * callbacks. Samples from either source pass through listGet, which keeps every raw value and
 * queues every third one, scaled, for drawing. A coroutine loop moves queued points one at a time
 * into the chart and snapshots it after each scrolled screen. Stopping with more than 2800 raw
 * samples picks a label, joins the snapshots into one image and uploads it, after which the upload
 * LiveData opens the detail screen. isStart, index, count and the lists are shared by all of these
 * paths.
 */
package com.weltero.health.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerECGPacket
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerEcgToDevicePacket
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.FileUtils
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.picture.PictureUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.FragXdBinding
import com.weltero.health.vm.XdVm
import com.weltero.health.weight.XdDialog
import com.weltero.network.utils.LogUtils
import com.yucheng.ycbtsdk.AITools
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class XdFrag : BaseVmFrag<XdVm>(), U66GlobalCallback.BluetoothDeviceEcgCallback {
    /**
     * Inflated once, on first access. setLayout returns its root, so every later binding access
     * works on that same view tree.
     */
    internal val binding by lazy {
        FragXdBinding.inflate(layoutInflater)
    }

    /**
     * Kept as a separate Lazy so onDestroy can check isInitialized and release the player without
     * creating one just to free it.
     */
    private val mMediaPlayLazy = lazy {
        MediaPlayer.create(requireContext(), R.raw.vidio)
    }
    internal val mMediaPlay by mMediaPlayLazy

    /**
     * Gate for the beep. It is set true by the 3-second timer or a U66 start packet, and the U32
     * callback clears it when a sound plays, so at most one beep follows each re-arm.
     */
    internal var audioInterval = false

    override fun setLayout(): View = binding.root
    override fun setViewModel() = XdVm()

    /**
     * In U32 runs this is the progress value that oldRunable steps up to 100. In U66 runs it is
     * only a 0/1 flag marking that an in-progress packet was seen.
     */
    var count = 0
    /**
     * True while a measurement runs. Both draw loops, oldRunable and the beep callbacks stop
     * acting once it is false.
     */
    var isStart = false

    /**
     * Position in drawLists of the next point to move into the chart. Both stop methods reset it
     * to 0, which also makes the next run clear old snapshots.
     */
    internal var index = 0
    var job: Job? = null
    /**
     * Chart value recorded as the start of the current screen. When this value reaches the head of
     * the chart, a snapshot is taken.
     */
    var showStartDate = 0
    /**
     * Hysteresis flag that picks the wait length in the draw loops.
     */
    private var isSpeeded = false
    private val intervalLive by lazy {
        MutableLiveData<String>()
    }
    internal val liveHeart by lazy {
        MutableLiveData<Array<String>>()
    }
    internal val listGet by lazy {
        MutableLiveData<MutableList<Int>>()
    }
    val status by lazy {
        MutableLiveData<Int>()
    }
    /**
     * Every raw sample of the current run. Its size decides whether the run is long enough to be
     * recorded.
     */
    internal val mEcgMeasureList = mutableListOf<Int>()
    /**
     * Scaled, downsampled points waiting to be drawn, read from index onward.
     */
    internal val drawLists = mutableListOf<Int>()
    /**
     * Lets the U32 draw loop start oldRunable only once per run, on the first pass that finds
     * data.
     */
    internal var isProgressBar = true
    /**
     * Chart snapshots of the current run. splicingBitmap joins them side by side, and onDestroy
     * recycles them.
     */
    var listBitmap: MutableList<Bitmap> = mutableListOf()
    var savePath = ""

    var id = ""

    /**
     * Read once per fragment instance, so a later change of the stored device type is not seen
     * here.
     */
    internal val deviceType: String by lazy {
        MMkvHelper.getString("device_Type")
    }
    var typeName = ""

    /**
     * The dialog callback's value is passed unchanged to the U32 hand-wear setting. U66 devices
     * skip that setting and start directly if a watch is connected.
     */
    private val dialog by lazy {
        XdDialog(requireContext()) {
            binding.cardiographView.keepScreenOn = true
            if (deviceType.contains("U32")) {
                YCBManager.settingHandWear(it) {
                    mainScope.launch {
                        HandWearSetDone(this@XdFrag).run()
                    }
                }
            } else {
                if (U66BluetoothManager.getInstance().getCurrentEquipment()) {
                    u66OpenEcg()
                } else {
                    CommonToastUtils.showToast("请连接蓝牙手表！")
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        U66BluetoothManager.getInstance().initU66BluetoothEcgCallback(this)
        // A missing argument gives the text "null" here, because toString is called on the
        // nullable result.
        id = arguments?.getString("id").toString()
    }

    override fun initView() {
        super.initView()
        // The button's selected state marks a running test. When unselected, it opens the hand
        // dialog only if the matching watch is connected; when selected, it stops the run for that
        // device family.
        binding.mStart.setOnClickListener {
            if (!it.isSelected) {
                if (deviceType.contains("U32")) {
                    if (YCBBlueConnectHelper.getBlueStatus())
                        dialog.showHand(0)
                } else {
                    if (U66BluetoothManager.getInstance().getCurrentEquipment()) {
                        dialog.showHand(0)
                    }
                }
            } else {
                if (deviceType.contains("U32")) {
                    endEcg()
                } else {
                    u66EndEcg()
                }
            }
        }
        binding.mTvHistory.setOnClickListener {
            bundle.putString("id", id)
            RouteManager.goAct("/health/com/weltero/health/act/XdHistoryAct", bundle)
        }
        // The values also go into the tags, because U32 splicing and upload read heart rate and
        // the second value from the tags rather than the text.
        liveHeart.observe(this) {
            binding.mTvStatus.visibility = View.VISIBLE
            binding.mTv1.text = it[0]
            binding.mTv1.tag = it[0]
            binding.mTv3.text = it[1]
            binding.mTv3.tag = it[1]
        }
        // Example: a U32 packet of 7 samples adds all 7 to mEcgMeasureList and queues samples 0, 3
        // and 6 for drawing; k restarts at 0 with every packet.
        listGet.observe(this) {
            mEcgMeasureList.addAll(it)
            var k = 0
            it.forEach { i ->
                // only every third sample is drawn
                if (k++ % 3 == 0) {
                    if (deviceType.contains("U32")) {
                        // U32 scaling is integer division by 40, after which only values above 500
                        // are capped. For example, 24000 gives 600 and is drawn as 500.
                        val dvalue = i / 40
                        drawLists.add(if (dvalue > 500) 500 else dvalue)
                    } else {
                        // U66 scaling by magnitude band, with the sign kept: below 3000 the value
                        // is unchanged, 3000 to 4999 is halved, 5000 to 9999 is divided by 3,
                        // 10000 to 19999 by 10, and 20000 and above by 20.
                        var dvalue = i
                        if (dvalue < 20000 && dvalue > -20000) {
                            if (dvalue < 10000 && dvalue > -10000) {
                                if (dvalue < 5000 && dvalue > -5000) {
                                    if (!(dvalue < 3000 && dvalue > -3000)) {
                                        dvalue /= 2
                                    }
                                } else {
                                    dvalue /= 3
                                }
                            } else {
                                dvalue /= 10
                            }
                        } else {
                            dvalue /= 20
                        }
                        // The result is then clamped to ±1500. For example, 7500 / 3 = 2500
                        // becomes 1500, and -4000 / 2 = -2000 becomes -1500; zero takes the else
                        // branch and stays 0.
                        if (dvalue > 0) {
                            if (dvalue > 1500) dvalue = 1500
                        } else {
                            if (dvalue < -1500) dvalue = -1500
                        }
                        drawLists.add(dvalue)
                    }
                }
            }
        }

        // Status 0 shows the fall_on text in col_41c with no icon. Any other value, or null, shows
        // fall_off in col_e0b with the ic_fall_off icon.
        status.observe(this) {
            binding.mTvStatus.visibility = View.VISIBLE
            if (it != null) {
                if (it == 0) {
                    binding.mTvStatus.text = getString(R.string.fall_on)
                    val drawable = binding.mTvStatus.background as GradientDrawable
                    drawable.setColor(ContextCompat.getColor(requireContext(), R.color.col_41c))
                    drawable.mutate()
                    binding.mTvStatus.setCompoundDrawables(null, null, null, null)
                } else {
                    binding.mTvStatus.text = getString(R.string.fall_off)
                    val drawable = binding.mTvStatus.background as GradientDrawable
                    drawable.setColor(ContextCompat.getColor(requireContext(), R.color.col_e0b))
                    drawable.mutate()
                    // setCompoundDrawables draws nothing without bounds, so the bounds are taken
                    // from the drawable's minimum size.
                    val drawableOff = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_fall_off)?.also {
                        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                    }

                    binding.mTvStatus.setCompoundDrawables(drawableOff, null, null, null)
                }
            } else {
                binding.mTvStatus.text = getString(R.string.fall_off)
                val drawable = binding.mTvStatus.background as GradientDrawable
                drawable.setColor(ContextCompat.getColor(requireContext(), R.color.col_e0b))
                drawable.mutate()
                val drawableOff = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_fall_off)?.also {
                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                }

                binding.mTvStatus.setCompoundDrawables(drawableOff, null, null, null)
            }
        }
        // Fires 3 seconds after edgAudio. It re-arms the beep and, while measuring, schedules the
        // next tick, which forms a 3-second cycle that ends when isStart goes false.
        intervalLive.observe(this) {
            audioInterval = true
            if (isStart) {
                edgAudio()
            }
        }
        // For U32 an initial endEcg resets the watch and the screen; because isStart is still
        // false, it shows no toast. Only U32 shows the second value field.
        if (deviceType.contains("U32")) {
            endEcg()
            binding.mTv3.visibility = View.VISIBLE
            binding.mTv3B.visibility = View.VISIBLE
        } else {
            binding.mTv3.visibility = View.GONE
            binding.mTv3B.visibility = View.GONE
        }
        binding.mProgress.progress = 0
    }

    /**
     * Starts a U66 run: it clears the chart and raw samples, asks the watch to start on an IO
     * thread, and runs the draw loop. Progress and stopping come from onEcgToDeviceRsp, not from
     * oldRunable.
     */
    internal fun u66OpenEcg() {
        binding.cardiographView.plist.clear()
        binding.cardiographView.initList()
        binding.cardiographView.invalidate()
        isStart = true
        binding.mProgress.progress = count
        mEcgMeasureList.clear()
        binding.mTv1.text = "0"

        GlobalScope.launch(Dispatchers.IO) {
            U66BluetoothManager.getInstance().startOrStopEcg(true)
        }
        // Draw loop: each pass waits, then moves at most one queued point onto the chart on the
        // main thread, so drawing keeps a steady pace however the samples arrive.
        MainScope().launch (Dispatchers.IO) {
            while (isStart) {
                try {
                    // Hysteresis: with more than WidthDots + 23 points the wait drops to 6 ms, and
                    // with fewer than WidthDots + 3 it returns to 13 ms. In between, the previous
                    // choice is kept.
                    if (binding.cardiographView.plist.size > binding.cardiographView.WidthDots + 23) {
                        isSpeeded = true
                    } else if (binding.cardiographView.plist.size < binding.cardiographView.WidthDots + 3) {
                        isSpeeded = false
                    }
                    if (isSpeeded) {
                        delay(6)
                    } else {
                        delay(13)
                    }
                } catch (ie: InterruptedException) {
                    ie.stackTrace
                }
                withContext(Dispatchers.Main) {
                    if (index < drawLists.size) {
                        // Once the chart holds more than WidthDots points, the oldest is dropped
                        // before each add, so the trace scrolls left.
                        if (binding.cardiographView.plist.size > binding.cardiographView.WidthDots) {
                            // When the value recorded at the start of this screen reaches the
                            // head, a screen has scrolled past. It is then snapshotted, and the
                            // newest value becomes the next marker. The match is by value.
                            if (showStartDate == binding.cardiographView.plist[0]) {
                                LogUtils.i("心电旧数据:$showStartDate")
                                saveBitmap()
                                showStartDate = binding.cardiographView.plist[binding.cardiographView.plist.size - 1].toInt()
                                LogUtils.i("心电新数据:$showStartDate ")
                            }
                            binding.cardiographView.plist.removeAt(0)
                        }
                        // The first point of a run clears old snapshots and sets the first marker.
                        if (index == 0) {
                            listBitmap.clear()
                            showStartDate = drawLists[0]
                        }
                        binding.cardiographView.plist.add(drawLists[index])
                        index++
                        binding.cardiographView.invalidate()
                    }
                }
            }
        }
    }

    /**
     * Starts a U32 run: it resets the chart, starts the 3-second beep cycle, and registers
     * YCBManager callbacks that feed the LiveData fields and play the beep.
     */
    internal fun openEcg() {
        isProgressBar = true
        binding.cardiographView.plist.clear()
        binding.cardiographView.initList()
        binding.cardiographView.invalidate()
        binding.mProgress.progress = count
        isStart = true
        edgAudio()
        mEcgMeasureList.clear()
        mainScope.launch {
            // Callback order: raw samples, contact status, start confirmation, then four measured
            // values of which only the first and last are shown, and finally the beep callback,
            // which plays only while measuring with the gate armed and clears the gate.
            YCBManager.startEcg({
                listGet.postValue(it.toMutableList())
            }, {
                status.postValue(it)
            }, {
                binding.mStart.text = getString(R.string.end_test)
                binding.mStart.isSelected = true
            }, { hr, _, _, dbp ->
                liveHeart.postValue(arrayOf(hr.toString(), dbp.toString()))
            }) {
                if (isStart) {
                    if (mMediaPlay != null) {
                        LogUtils.d("XD日志:长度:" + drawLists.size)
                        if (audioInterval) {
                            audioInterval = false
                            mMediaPlay.start()
                        }
                    }
                }
            }
        }
        // Same draw loop as the U66 one, except that it also starts the progress timer once data
        // has arrived.
        MainScope().launch (Dispatchers.IO) {
            while (isStart) {
                try {
                    if (binding.cardiographView.plist.size > binding.cardiographView.WidthDots + 23) {
                        isSpeeded = true
                    } else if (binding.cardiographView.plist.size < binding.cardiographView.WidthDots + 3) {
                        isSpeeded = false
                    }
                    if (isSpeeded) {
                        delay(6)
                    } else {
                        delay(13)
                    }
                } catch (ie: InterruptedException) {
                    ie.stackTrace
                }
                withContext(Dispatchers.Main) {
                    if (index < drawLists.size) {
                        if (binding.cardiographView.plist.size > binding.cardiographView.WidthDots) {
                            if (showStartDate == binding.cardiographView.plist[0]) {
                                LogUtils.i("心电旧数据:$showStartDate")
                                saveBitmap()
                                showStartDate = binding.cardiographView.plist[binding.cardiographView.plist.size - 1].toInt()
                                LogUtils.i("心电新数据:$showStartDate ")
                            }
                            binding.cardiographView.plist.removeAt(0)
                        }
                        if (index == 0) {
                            listBitmap.clear()
                            showStartDate = drawLists[0]

                        }
                        binding.cardiographView.plist.add(drawLists[index])
                        index++
                        binding.cardiographView.invalidate()

                    }
                    // isProgressBar is set true at start and cleared here, so oldRunable is
                    // chained only once per run.
                    if (drawLists.size != 0 && isProgressBar) {
                        oldRunable()
                        isProgressBar = false
                    }
                }
            }
        }
    }

    /**
     * Posts to intervalLive after 3 seconds; the observer calls this again while measuring.
     */
    private fun edgAudio() {
        mainScope.launch (Dispatchers.IO) {
            delay(3000)
            intervalLive.postValue("")
        }
    }

    /**
     * While measuring, raises count by 1 every 600 ms, rescheduling itself in a new coroutine each
     * step. At 100, about 60 seconds after data begins, it ends the run; if isStart is already
     * false, the next step also calls endEcg.
     */
    internal fun oldRunable() {
        var pro: Double
        // Each step replaces job, so endEcg cancels only the latest pending step.
        job = MainScope().launch {
            if (count < 100 && isStart) {
                ++count
                pro = count.toDouble()
                binding.mProgress.setProgress(pro.toInt())
                delay(600)
                oldRunable()
            } else {
                endEcg()
            }
        }
    }

    /**
     * Stops a U32 run. It clears isStart first so the draw loop and timer stop, then asks the
     * watch to stop. In the stop callback it resets the screen, count and index, and decides
     * whether to record the run.
     */
    private fun endEcg() {
        LogUtils.d("XD日志:endEcg!!!")
        binding.cardiographView.keepScreenOn = false
        // Captured before clearing, so the too-short toast appears only when a run was in
        // progress, not for the reset calls from initView and onPause.
        val wasStarted = isStart
        isStart = false
        job?.let { if (!it.isCancelled) it.cancel() }
        YCBManager.ecgMeasureStop {
            mainScope.launch {
                LogUtils.d("XD日志:ecgMeasureStop!!!")
                loadingView.dismiss()
                binding.mStart.isSelected = false
                listGet.value?.clear()
                count = 0
                binding.mProgress.progress = 0
                binding.mStart.text = getString(R.string.start_test)
                binding.mTvStatus.visibility = View.INVISIBLE
                //置零
                index = 0
                LogUtils.d("XD日志:mEcgMeasureListSize:" + mEcgMeasureList.size)
                // More than 2800 raw samples requests the AI result, which leads to splicing and
                // upload; otherwise nothing is recorded.
                if (mEcgMeasureList.size > 2800) {
                    loadingView.show()
                    YCBManager.getAiResult { _, type, isAif ->
                        mainScope.launch {
                            AiResultTypeHandler(this@XdFrag, type, isAif).run()
                        }
                    }
                } else if (wasStarted) {
                    CommonToastUtils.showToast("测量数据不记录 无效")
                }
                // Cleared after the check so the next run starts with an empty queue.
                // mEcgMeasureList is cleared only when the next run starts.
                drawLists.clear()
            }
        }

    }

    override fun observer() {
        // After an upload succeeds, opens the detail screen with the heart rate, label and image
        // path, then resets both tags to "0" so old U32 values are not reused.
        mViewModel.uploadXd.observe(this) {
            bundle.clear()
            var hr = "0"
            if (deviceType.contains("U32")) {
                hr = binding.mTv1.tag?.toString() ?: "0"
            } else {
                if (!TextUtils.isEmpty(binding.mTv1.text.toString())
                    && !TextUtils.equals(binding.mTv1.text.toString(), "--")) {
                    hr = binding.mTv1.text.toString()
                }
            }
            bundle.putString("hr", hr)
            bundle.putString("typeName", typeName)
            bundle.putString("image", savePath)
            RouteManager.goAct("/health/com/weltero/health/act/XdDetailAct", bundle)
            binding.mTv1.tag = "0"
            binding.mTv3.tag = "0"
        }
    }



    override fun onDestroy() {
        loadingView.dismiss()
        // Frees every snapshot bitmap that is not already recycled before clearing the list.
        listBitmap.forEach { bitmap ->
            if (bitmap != null) {
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
        }
        listBitmap.clear()
        if (mMediaPlayLazy.isInitialized()) mMediaPlay?.release()
        // A U66 test runs on across a pause and is stopped here.
        if (!deviceType.contains("U32") && isStart) u66EndEcg()
        super.onDestroy()
    }

    /**
     * A U32 run is ended whenever the screen is paused.
     */
    override fun onPause() {
        if (deviceType.contains("U32")) {
            endEcg()
        }
        super.onPause()
    }

    /**
     * Renders mBitmap at its current size into a new ARGB_8888 bitmap, re-laying it out below
     * mTopView before drawing, and appends the result to listBitmap.
     */
    internal fun saveBitmap() {
        val bitmap = Bitmap.createBitmap(binding.mBitmap.width, binding.mBitmap.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        binding.mBitmap.layout(0, binding.mTopView.height, binding.mBitmap.width, binding.mTopView.height + binding.mBitmap.height)
        binding.mBitmap.draw(c)
        listBitmap.add(bitmap)
    }

    private fun saveFile(str: String) {
        val sys = requireActivity().getExternalFilesDir(null)!!.absoluteFile.absolutePath

        val file = File(sys)
        if (!file.exists()) {
            file.mkdirs()
        }
        val sysFile = sys + File.separator + "右手.txt"
        try {
            val fos = FileOutputStream(sysFile, true)
            fos.write(str.toByteArray())
            fos.write(System.getProperty("line.separator").toByteArray())
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Joins the snapshots left to right into one image and writes it as a timestamped .jpg in the
     * cache folder. For example, 3 snapshots 1080 px wide give a 3240 px image. The image is then
     * uploaded with the label and the read values; with no snapshots, the method returns before
     * any upload.
     */
    internal fun splicingBitmap(typeName: String, isAif: Boolean) {
        LogUtils.d("XD日志:开始图片合成！！")
        if (listBitmap.isEmpty()) {
            return
        }
        // When isAif is true, a fixed label replaces the one passed in.
        this.typeName = if (isAif) "房颤" else typeName
        val base = listBitmap[0]
        val bitmap = Bitmap.createBitmap(base.width * listBitmap.size, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        listBitmap.forEachIndexed { i, it ->
            canvas.drawBitmap(it, (it.width * i).toFloat(), 0f, paint)
        }
        savePath = FileUtils.getCacheFile(requireContext()) + File.separator + System.currentTimeMillis() + ".jpg"
        PictureUtils.saveBitmapToFile(savePath, bitmap)
        var hr = "0"
        var hrv = ""
        var dbp = ""
        // U32 values come from the tags set by the liveHeart observer, with a zero hrv sent as
        // "0". U66 heart rate comes from the text and is skipped when empty or "--"; for U66, hrv
        // and dbp stay empty.
        if (deviceType.contains("U32")) {
            hr = if (binding.mTv1.tag != null)
                binding.mTv1.tag.toString()
            else
                "0"
        } else {
            if (!TextUtils.isEmpty(binding.mTv1.text.toString())
                && !TextUtils.equals(binding.mTv1.text.toString(), "--")) {
                hr = binding.mTv1.text.toString()
            }
        }
        if (deviceType.contains("U32")) {
            hrv = if (AITools.getInstance().hrv != 0) {
                AITools.getInstance().hrv.toString()
            } else {
                "0"
            }
        }
        if (deviceType.contains("U32")) {
            dbp = if (binding.mTv3.tag != null)
                binding.mTv3.tag.toString()
            else "0"
        }
        LogUtils.d("XD日志:开始上传心电信息SavePath:${savePath};; typeName:$typeName;; hr:$hr;; hrv:$hrv;; dbp:$dbp;;")
        mViewModel.uploadXdInfo(savePath, this.typeName, hr, hrv, dbp)
    }

    //////////////////////////////////U66////////////////////////////////////////////////
    override fun onEcgTestStatus(ecgTestStatus: Int) {
        LogUtils.d("startConnect:心电状态onEcgTestStatus：$ecgTestStatus")
    }

    override fun onEcgTestDataPacket(ecgPacket: ApplicationLayerECGPacket) {
        LogUtils.d("startConnect:心电状态onEcgTestDataPacket：$ecgPacket")
    }

    /**
     * Handles U66 responses by dataType: 2 carries heart rate and progress, 3 carries filtered
     * samples, and 4 carries test state changes.
     */
    override fun onEcgToDeviceRsp(packet: ApplicationLayerEcgToDevicePacket) {
        LogUtils.d("startConnect:心电状态onEcgToDeviceRsp：$packet")
        when (packet.dataType) {
            2 -> {
                if (packet.bpmNumber > 0) {
                    binding.mTv1.text = packet.bpmNumber.toString()
                    // count acts as a flag here: progress 1 to 99 sets it, and 100 is shown only
                    // if an in-progress packet came first. For example, a lone 100 right after
                    // start is ignored.
                    if (packet.progress in 1..99) {
                        count = 1
                        binding.mProgress.progress = packet.progress
                    } else if (packet.progress == 100 && count == 1) {
                        //結束
                        count = 0
                        binding.mProgress.progress = packet.progress
                    }
                }
            }
            3 -> {
                LogUtils.d("startConnect:心电状态onEcgToDeviceRsp：${packet.dataType}-----${packet.filterSigns}")
                if (packet.filterSigns.isNotEmpty()) {
                    // postValue hands the samples to the listGet observer on the main thread,
                    // where they are stored and scaled like U32 data.
                    listGet.postValue(packet.filterSigns.toMutableList())
                }
            }
            4 -> {
                when (packet.testState) {
                    // State 1 is a confirmed start: status 0 shows the on-contact style, the
                    // button becomes the stop button, and the beep callback is registered.
                    1 -> {
                        audioInterval = true
                        status.postValue(0)
                        binding.mStart.text = getString(R.string.end_test)
                        binding.mStart.isSelected = true
                        playEcgMusic()
                    }
                    // States 2 and 4 end the run through u66EndEcg, which decides whether to
                    // record it.
                    2, 4 -> {
                        isStart = false
                        audioInterval = false
                        binding.cardiographView.keepScreenOn = false
                        binding.mTvStatus.visibility = View.INVISIBLE
                        binding.mStart.text = getString(R.string.start_test)
                        u66EndEcg()
                    }
                    // State 3 keeps the run going but shows status 1 (fall_off), resets count and
                    // stops the beep.
                    3 -> {
                        count = 0
                        status.postValue(1)
                        binding.mStart.text = getString(R.string.end_test)
                        binding.mStart.isSelected = true
                        audioInterval = false
                        U66BluetoothManager.getInstance().cancelEcgMediaPlay()

                    }
                }
            }
        }
    }

    /**
     * Registers a U66 beep callback. Each call switches to the UI thread and plays only while
     * measuring with the gate set; unlike the U32 path, nothing here clears audioInterval.
     */
    private fun playEcgMusic() {
        U66BluetoothManager.getInstance().ecgMediaPlay {
            ThreadUtils.runOnUiThread {
                if (isStart) {
                    if (mMediaPlay != null && audioInterval) {
                        mMediaPlay.start()
                    }
                }
            }
        }
    }

    /**
     * Stops a U66 run: it cancels the beep, asks the watch to stop on IO, and then in mainScope
     * resets the screen. If the run has more than 2800 raw samples, it labels the run from the
     * heart rate and records it. Finally it clears count, index and the queue.
     */
    private fun u66EndEcg() {
        U66BluetoothManager.getInstance().cancelEcgMediaPlay()
        GlobalScope.launch(Dispatchers.IO) {
            U66BluetoothManager.getInstance().startOrStopEcg(false)
        }
        mainScope.launch {
            LogUtils.d("XD日志:ecgMeasureStop!!!")
            loadingView.dismiss()
            binding.mStart.isSelected = false
            listGet.value?.clear()
            binding.mProgress.progress = 0
            binding.mStart.text = getString(R.string.start_test)
            binding.mTvStatus.visibility = View.INVISIBLE

            LogUtils.d("XD日志:mEcgMeasureListSize:" + mEcgMeasureList.size)
            if (mEcgMeasureList.size > 2800) {
                // Empty text or "--" counts as 0.
                val hr = if (!TextUtils.isEmpty(binding.mTv1.text.toString())
                    && !TextUtils.equals(binding.mTv1.text.toString(), "--")) {
                    binding.mTv1.text.toString().toInt()
                } else 0
                // Bands: below 60, 60 to 100, 101 to 140, and above 140. For example, "72" falls
                // in the second band and a heart rate of 0 in the first.
                val typeName = when {
                    hr < 60 -> "窦性心律过缓"
                    hr in 60..100 -> "未见异常"
                    hr in 101..140 -> "窦性心律过速"
                    hr > 140 -> "心律偏高"
                    else -> ""
                }
                splicingBitmap(typeName, false)
            } else {
                CommonToastUtils.showToast("测量数据不记录 无效")
            }
            count = 0
            index = 0
            drawLists.clear()
        }

    }
}
