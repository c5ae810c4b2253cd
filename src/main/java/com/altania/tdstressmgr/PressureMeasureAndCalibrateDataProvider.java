/*
 * Prepares inputs for the PressureCalibrate algorithm library and returns its float result.
 * getSoBack builds a calibration array for the requested mode, gathers the RRI and SQI arrays from
 * TdStressManager, and passes them with a fixed signal time of 60 to libPressureCalibrate. If the
 * calibration array is all zeros, or the library returns null, a 19-float zero array is returned
 * instead. Every return from getSoBack therefore hands back a non-null array.
 */
package com.altania.tdstressmgr;

import com.huawei.hwstressmgr.PressureCalibrate;
import com.altania.tdlogsmodel.TdLogUtil;

/**
 * <内部算法调用Model接口层>
 */
public class PressureMeasureAndCalibrateDataProvider {
    /**
     * Lazily created singleton; it is only assigned inside getInstance under LOCK.
     */
    public static PressureMeasureAndCalibrateDataProvider mInstance;
    /**
     * Monitor used by getInstance. getSoBack locks the instance itself rather than this array.
     */
    public static final byte[] LOCK = new byte[1];
    /**
     * Private copy of the last array passed to setCalibrateData; null until set, or after it is
     * set with null.
     */
    public float[] mCalibrateData = null;
    public boolean mIsDataCycleIsOk = false;

    /**
     * The null check and the creation both happen while holding LOCK, so concurrent first calls
     * get the same instance.
     */
    public static PressureMeasureAndCalibrateDataProvider getInstance() {
        synchronized (LOCK) {
            if (mInstance == null) {
                mInstance = new PressureMeasureAndCalibrateDataProvider();
            }
            return mInstance;
        }
    }

    public void setCalibrateData(float[] data) {  //设置校准数据
        if (data != null) {
            // Cloning keeps later changes to the caller's array from reaching the stored copy.
            mCalibrateData = data.clone();
        } else {
            mCalibrateData = null;
        }
    }

    /**
     * @param pressureMeasureFlag 0：主动校准，2：计算，1：设置分数
     * @param isInit              主动校准模式下是否把取得的数据保存为校准数据
     * @return 初始化后的校准参数
     */
    public final float[] initCalibData(int pressureMeasureFlag, boolean isInit) {
        // Modes 1 and 2 fill this 18-slot array. Any other flag except 0 returns it all zeros,
        // which checkArray treats as invalid data.
        float[] calibData = new float[18];

        TdLogUtil.i("PressureMeasureMessage", "initCalibData()flag ==" + pressureMeasureFlag);

        if (pressureMeasureFlag == 0) {                         //0：主动校准模式
            // Mode 0 skips the local array and returns whatever TdStressManager produces, so the
            // length is not fixed here.
            return controlInitiativeMeasure(pressureMeasureFlag, isInit);
        }

        if (pressureMeasureFlag == 2) {                         //2：计算模式
            createNewCalibData(pressureMeasureFlag, calibData);
            return calibData;
        } else if (pressureMeasureFlag == 1) {                  //1：手动校准模式
            createNewCalibData(pressureMeasureFlag, calibData);
            return calibData;
        }
        TdLogUtil.i("PressureMeasureMessage", "initCalibData()flag err");  //校准参数无效标志
        return calibData;
    }

    /**
     * Zeroes slots 0 to 14 and sets the score and mode slots; slot 15 is never written, so it
     * keeps 0. Example: mode 2 gives slot 16 equal to the manager's score and slot 17 equal to
     * 2.0, while mode 1 gives 0 and 1.0. Because slot 17 is non-zero, the array is not all zeros
     * and getSoBack does not cut the call short.
     */
    public final void createNewCalibData(int pressureMeasureFlag, float[] calibData) { //创建数据
        /*0~17:
        0~14校准参数, 一共15个
        16 校准分数
        17校准模式 由于下面算法库 用的float类型数据,所以flag是用float类型
         */
        for (int i = 0; i < 15; i++) {  //校准参数无效标志0
            calibData[i] = 0;
        }
        if (pressureMeasureFlag == 2) {
            calibData[16] = TdStressManager.getInstance().getCalidrateScore();
        } else if (pressureMeasureFlag == 1) {
            calibData[16] = 0;
        } else {
            TdLogUtil.i("PressureMeasureMessage", "createNewCalibData()flag err");
        }
        calibData[17] = pressureMeasureFlag;
    }

    public final float[] controlInitiativeMeasure(int pressureMeasureFlag, boolean isInit) {
        if (isInit) {
            // Only the isInit branch stores a copy as calibration data; getSoBack passes false, so
            // it never saves.
            float[] calibrateData = TdStressManager.getInstance().getStressData(pressureMeasureFlag);

            setCalibrateData(calibrateData);
            TdLogUtil.i("PressureMeasureMessage",
                    "initCalibData()setCalibrateData = " + pressureMeasureFlag);
            return calibrateData;
        } else {
            return TdStressManager.getInstance().getStressData(pressureMeasureFlag);
        }
    }

    /**
     * Converts the manager's RRI list to the int[] form that libPressureCalibrate takes.
     */
    public final int[] initRrIdata() {
        return TdStressManager.getInstance()
                .listToArray(TdStressManager.getInstance().getRRIValueList());
    }

    public final int[] initSqIdata() {
        return TdStressManager.getInstance()
                .listToArray(TdStressManager.getInstance().getRRISQIList());
    }

    public final int initSignalTime() {
        int signalTime = 60;
        return signalTime;
    }

    /**
     * Synchronized on the instance, so concurrent calls on the singleton run one at a time.
     */
    public synchronized float[] getSoBack(int pressureMeasureFlag) {  //提供给外界接口 获取返回值
        TdLogUtil.i("PressureMeasureMessage", "getSoBack()flag ==" + pressureMeasureFlag);
        int RRIDataLength = 0;
        int[] RRIData;
        int[] SQIData;
        float[] back = null;

        float[] calibData = initCalibData(pressureMeasureFlag, false); //初始化校准参数

        // If every slot is zero, 19 zeros are returned without calling the library.
        if (checkArray(calibData)) {  //无效数据还是封装数据
            back = new float[19];
            TdLogUtil.i("PressureMeasureMessage", "checkArray(calibData)= true");
            return back;
        } else {
            TdLogUtil.i("PressureMeasureMessage", "calibData len ==" + calibData.length);
            for (int i = 0; i < calibData.length; i++) {
                TdLogUtil.i("PressureMeasureMessage",
                        "calibData[" + i + "] calibData = " + calibData[i]);
            }
        }
        int signalTime = initSignalTime();
        TdLogUtil.i("PressureMeasureMessage", "signalTime ==" + signalTime);
        // If RRIData is null, RRIDataLength stays 0, because the library receives the length as a
        // separate argument.
        RRIData = initRrIdata();
        if (RRIData != null) {
            RRIDataLength = RRIData.length;
            TdLogUtil.i("PressureMeasureMessage", "RRIDataLength ==" + RRIDataLength);
            TdLogUtil.i("PressureMeasureMessage", "RRIData len ==" + RRIData.length);
            for (int i = 0; i < RRIData.length; i++) {
                TdLogUtil.i("PressureMeasureMessage", "RRIData[" + i + "] RRIData = " + RRIData[i]);
            }
        }
        SQIData = initSqIdata();
        if (SQIData != null) {
            TdLogUtil.i("PressureMeasureMessage", "SQIData len ==" + SQIData.length);
        }

        // Arguments go in the order calibration array, signal time, RRI length, RRI data, SQI
        // data.
        back = PressureCalibrate.getInstance()
                .libPressureCalibrate(calibData, signalTime, RRIDataLength, RRIData,
                        SQIData);   //把校准参数 以及 RRI数据 SQI数据 传入算法库 请求返回结果
        if (back != null) {
            for (int i = 0; i < back.length; i++) {
                TdLogUtil.i("PressureMeasureMessage", "float[" + i + "] back = " + back[i]);
            }
        } else {
            // A null from the library is replaced by zeros, so callers can index the result
            // without a null check and must interpret the zeros themselves.
            back = new float[19];
            TdLogUtil.i("PressureMeasureMessage", "back is not ok");
        }
        return back;//放到外面去判断 返回值是什么
    }

    /**
     * Returns true only for a non-null, non-empty array whose elements are all 0f. Null and empty
     * arrays give false. Example: 18 slots with only slot 17 set gives a count of 17, so the
     * result is false.
     */
    public boolean checkArray(float[] calibData) {
        if (calibData != null) {
            boolean isNull = false;
            int count = 0;
            for (int i = 0; i < calibData.length; i++) {
                if (calibData[i] == 0f) {
                    count++;
                }
                if (i == (calibData.length - 1)) {
                    if (count == calibData.length) {
                        isNull = true;
                    }
                }
            }
            return isNull;
        } else {
            return false;
        }
    }
}
