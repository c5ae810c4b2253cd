/*
 * Handles stress and breath exchanges with a connected wearable under module 32. It keeps
 * calibration input and results, builds and sends the auto-monitor command, and pages through
 * breath records. Device frames arrive at getResult, which passes each one to the breath-index,
 * breath-detail or stress-report handler according to its command byte. Breath paging relies on
 * two maps keyed by device: handleBreathRecordIndex stores the record count and first index,
 * queryBreathDetail requests one record, and handleBreathDetail asks for the next record until the
 * count is reached. Enabling auto monitoring registers a reply callback before sending, and the
 * switch is saved to per-device preferences only once the caller's latch is released.
 */
package com.altania.tdstressmgr;

import android.content.Context;

import com.google.gson.Gson;
import com.altania.tdbasemgr.IBaseResponseCallback;
import com.altania.tdbasemgr.TdBaseManager;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.constants.ErrorConstants;
import com.altania.tdcommonmodel.datatypes.DeviceInfo;
import com.altania.tdcommonmodel.datatypes.HiStressMetaData;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVException;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tddataaccessmodel.sharedpreference.SharedPreferenceManager;
import com.altania.tddeviceconfigmgr.ServiceCallback;
import com.altania.tddevicemgr.dmsdatatype.datatype.DeviceCommand;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdservicesmgr.remote.parser.ParserInterface;
import com.altania.wear.IBaseCommonCallback;
import com.altania.wear.TdCallbackKey;
import com.altania.wear.utils.TdCallbackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Implementing ParserInterface is what routes this module's device frames to getResult.
 * getInstance creates one shared instance lazily.
 */
public class TdStressManager extends TdBaseManager implements ParserInterface {

  private static final String TAG = "TdStressManager";

  /**
   * stress module id
   */
  private static final int MODULE_ID_STRESS = 32;

  /**
   * stress msg id
   */
  private static final int CMD_ID_STRESS_REPORT_DATA = 0x0A;

  /**
   * breath record index command id
   */
  private static final int CMD_ID_BREATH_RECORD_INDEX = 0x03;

  private static final int CMD_ID_BREATH_DETAIL = 0x04;

  private static final int CMD_ID_ENABLE_STRESS_AUTO_MONITOR = 0x09;

  /**
   * Read and written only inside the lockObject block in getInstance, so concurrent first calls
   * create a single instance.
   */
  public static volatile TdStressManager instance = null;
  public static final Object lockObject = new Object();
  public List mCycleRRIValueList = new ArrayList(16);
  public List mCycleRRISQIList = new ArrayList(16);
  /**
   * Holds the RRI values from the last valid stressCalibrate call. mRRISQIList holds the SQI
   * values, and entries at the same position belong together.
   */
  public List mRRIValueList = new ArrayList(16);
  public List mRRISQIList = new ArrayList(16);
  /**
   * Copied into the metadata start and end times by getCalibrateHiStressMetaData.
   */
  public long mStartMeasureTime;
  public long mEndMeasureTime;
  public int mCalidrateScore;

  /**
   * A calibration array must have exactly this many entries for enableStressAutoMonitor to take
   * the calibrated path. Entries 0-9 are features, 10 is the version, 15 the score, 16 the grade
   * and 17 the calibration flag.
   */
  private static final int DEFAULT_CALIB_DATA_LEN = 19;

  private static final int SOFTWARE_VALID = 2;

  private static final int NO_MATCH = -1;

  private static final int BREATH_VALUES_LEN = 12;

  private static final int LIST_INIT_CAPACITY = 16;

  private static final int PPG_FLAG = 1;
  private static final int ACC_FLAG = 1;
  private static final int STRESS_VALID = 1;
  private static final int STRESS_INVALID = 0;
  private static final String STRESS_AUTO_MEASUREMENT_SWITCH = "stressAutoMeasurementSwitch";
  private static final int STRESS_FEATURE_TLV_LEN_1 = 3;
  /**
   * The 0x30 (48) length matches 12 feature values of four bytes each, as written by
   * float2Uint32Hex in enableStressAutoMonitor.
   */
  private static final int STRESS_FEATURE_TLV_LEN_2 = 0x30;
  private static final int STRESS_SCORE_TLV_LEN = 0x01;
  private static final int STRESS_SOVERSION_INDEX = 10;
  private static final int STRESS_RMSSD_INDEX = 0;
  private static final int STRESS_DFA_INDEX = 9;
  private static final int STRESS_SCORE_INDEX = 15;
  private static final int STRESS_GRADE_INDEX = 16;
  private static final int STRESS_AUTO_FLAG_INDEX = 17;
  private static final int STRESS_FEATURE_MAX = 11;
  private static final int SWITCH_SAVE_TIMEOUT_MS = 10000;
  private static final int RESPONSE_COMMAND_LENGTH = 4;
  private static final int RETURN_RESULT_TAG = 127;
  /**
   * Value of the result TLV and of getResult's code that counts as success. BREATH_QUERY_FINISHED
   * is the code reported once breath paging ends.
   */
  private static final int BT_SUCCESS = 100000;
  private static final int BREATH_QUERY_FINISHED = 200000;
  
  
  
  /**
   * last calibrate data
   */
  public float[] mCalibrateData = new float[DEFAULT_CALIB_DATA_LEN];
  /**
   * Both maps are keyed by device identify. The count map holds the device's breath record count,
   * and the index map holds the next breath record index to request.
   */
  public HashMap mDevBreathIndexCountMap = new HashMap<String, Integer>();
  public HashMap mDevBreathIndexMap = new HashMap<String, Integer>();


  public TdStressManager(Context context) {
    super(context);
  }

  /**
   * The instance to return.
   *
   * @return The instance.
   */
  public static TdStressManager getInstance() {
    // The whole null check runs under the lock, so each call pays for the lock even after the
    // instance exists.
    synchronized (lockObject) {
      if (instance == null) {
        instance = new TdStressManager(BaseApplication.getContext());
      }
    }
    return instance;
  }

  
  /**
   *  module id of stress
   * @return module id
   */
  @Override
  public Integer getModuleId() {
    return MODULE_ID_STRESS;
  }

  /**
   * get RRI SQI list
   * @return RRI SQI list
   */
  public List getRRISQIList() {
    return mRRISQIList;
  }

  /**
   * get RRI Value List
   * @return rri value list
   */
  public List getRRIValueList() {
    return mRRIValueList;
  }

  /**
   * get Start Measure Time
   * @return start time
   */
  public long getStartMeasureTime() {
    return mStartMeasureTime;
  }
  
  /**
   *  get end measure time
   * @return end measure time
   */
  public long getEndMeasureTime() {
    return mEndMeasureTime;
  }
  
  /**
   * get calidrate score
   * @return calidrate score
   */
  public int getCalidrateScore() {
    return mCalidrateScore;
  }
  
  /**
   * get stress data
   *
   * @param model algorithm model
   */
  public synchronized float[] getStressData(int model) {
    // Reads the current calibration array. When the provider's checkArray accepts it (the log
    // treats this as all zeros), the array is read once more, and that second result is returned
    // unchecked.
    float[] newCalibData = getDatasCalibratedData(model);

    if (PressureMeasureAndCalibrateDataProvider.getInstance().checkArray(newCalibData)) {
      TdLogUtil.i(TAG, "newCalibData first is all 0 ");
      newCalibData = getDatasCalibratedData(model);
    }


    return newCalibData;
  }
  
  /**
   * Returns the mCalibrateData field itself whatever model is passed. Callers share that array, so
   * writing into it changes the stored data.
   */
  public final float[] getDatasCalibratedData(int model) {
    return mCalibrateData;
  }

  /**
   * convert list to array
   * @param list data list
   * @return array
   */
  public int[] listToArray(List list) {
    // A null list gives an empty array. Each element is unboxed from Integer, so a null element or
    // an element of another type throws.
    int[] val;
    if (list == null) {
      return new int[0];
    }
    
    val = new int[list.size()];
    for (int i = 0; i < list.size(); i++) {
      val[i] = (int) list.get(i);
    }
    return val;
  }
  
  /**
   * calibrate for stress
   * @param rriValues RR interval
   * @param sqiValues  sqi values
   * @param score   stress score, must not be negative
   * @param callback calibrate result
   */
  public void stressCalibrate(int[] rriValues, int[] sqiValues, int score, IBaseResponseCallback callback) {
    // Without a callback there is nowhere to report, so the call only logs.
    if (callback == null) {
      TdLogUtil.e(TAG, "stressCalibrate callback == null");
      return;
    }
    
    // Each rejected input is reported with code 2 and "PARAM_ERROR". For example, 3 RRI values
    // with 2 SQI values fail the length check.
    if (rriValues == null || sqiValues == null) {
      TdLogUtil.e(TAG, "stressCalibrate parameter is null ");
      callback.onResponse(2, "PARAM_ERROR");
      return;
    }
    
    if (rriValues.length == 0 || rriValues.length != sqiValues.length) {
      TdLogUtil.e(TAG, "stressCalibrate parameter invalid ");
      callback.onResponse(2, "PARAM_ERROR");
      return;
    }
    
    if (score < 0) {
      TdLogUtil.e(TAG, "stressCalibrate score invalid ");
      callback.onResponse(2, "PARAM_ERROR");
      return;
    }
    
    // Clearing first makes the two lists hold exactly this call's pairs, index for index.
    mRRIValueList.clear();
    mRRISQIList.clear();
    for (int i = 0; i < rriValues.length; i ++) {
      mRRIValueList.add(rriValues[i]);
      
      mRRISQIList.add(sqiValues[i]);
    }
    
    mCalidrateScore = score;
    
    // The stored calibration result comes from the provider's getSoBack(2); it is not computed
    // here from the RRI and SQI input.
    mCalibrateData = PressureMeasureAndCalibrateDataProvider.getInstance().getSoBack(SOFTWARE_VALID);
    
    Gson gson = null;
    gson = new Gson();

    // Success is code 0 with the calibration floats as a JSON array.
    callback.onResponse(0, gson.toJson(mCalibrateData));
    return;
  }
  
  /**
   * enable Stress Tracking
   * @param bluetoothDeviceMac mac
   * @param bValid if true start
   * @param calibrateData calibrate data
   * @param baseResponseCallback callback
   * @param countDownLatch latch awaited before the switch is saved
   */
  public void enableStressAutoMonitor(String bluetoothDeviceMac, boolean bValid,
                                      float[] calibrateData, IBaseResponseCallback baseResponseCallback,
                                      CountDownLatch countDownLatch) {
    if (baseResponseCallback == null) {
      TdLogUtil.e(TAG, "enableStressAutoMonitor callback == null");
      return;
    }
    
    // Registers, under this module's id, a callback that passes on only replies whose second byte
    // is command 9. Null or timed-out replies are logged and dropped.
    ServiceCallback.registerBaseResponseCallback(getModuleId(),
        new IBaseResponseCallback() {
          @Override
          public void onResponse(int msgId, Object objData) {
            if (objData == null || TLVUtils.isTimeOut((byte[])objData)) {
              // no data or timed out
              TdLogUtil.i(TAG, "onResponse objData == null or isTimeout");
            } else if (((byte[])objData).length > 1
                && ((byte[])objData)[1] == CMD_ID_ENABLE_STRESS_AUTO_MONITOR) {
              processStressSwitchResult((byte[])objData, baseResponseCallback );
            }
          }
        });
  
    // switch flag TLV.
    StringBuilder builder = new StringBuilder(0);
    // Switch TLV: tag 1, length 1, and value 1 to enable or 2 to disable.
    builder.append(HEXUtils.intToHex(1))
        .append(HEXUtils.intToHex(1))
        .append(HEXUtils.intToHex(bValid ? 1 : 2));
  
    // custom calibrate data.
    if (calibrateData != null && calibrateData.length == DEFAULT_CALIB_DATA_LEN) {
    
      // Takes the calibrated path: it builds metadata from the 19 values and then a score TLV (tag
      // 2) and a feature TLV (tag 3, 48 bytes).
      HiStressMetaData stressMetaData = getCalibrateHiStressMetaData(calibrateData);
      StringBuilder scoreTlv = getScoreTlv(stressMetaData);
      List stressFeature = stressMetaData.fetchStressFeature();
      StringBuilder strBuilderStrFeature = new StringBuilder(0);
      strBuilderStrFeature.append(HEXUtils.intToHex(STRESS_FEATURE_TLV_LEN_1)).append(
          HEXUtils.intToHex(STRESS_FEATURE_TLV_LEN_2));
      // If the metadata does not hold exactly 12 features, nothing is sent or saved, and the
      // callback registered above gets no reply.
      if (stressFeature == null || stressFeature.size() != BREATH_VALUES_LEN) {
        return;
      }
    
      for (int i = 0; i < stressFeature.size(); i++) {
        strBuilderStrFeature.append(HEXUtils.float2Uint32Hex((float)stressFeature.get(i)));
      }
    
      StringBuilder builderPayload = new StringBuilder(0);
      // Payload order is the switch TLV, then the score TLV, then the feature TLV.
      builderPayload.append(builder.toString()).append(scoreTlv.toString()).append(strBuilderStrFeature.toString());
    
    
      sendCalibrationData(bluetoothDeviceMac, builderPayload);
      // Blocks the calling thread for up to 10 seconds waiting on the latch.
      saveSwitchToSp(STRESS_AUTO_MEASUREMENT_SWITCH, bValid, countDownLatch);
    } else {
      TdLogUtil.i(TAG, "enable Stress def", builder);
      StringBuilder builderPayload = new StringBuilder(0);
    
      // Without usable calibration data, a tag-2 TLV with the fixed value 60 takes the place of
      // the calibrated score TLV.
      String heartHex = HEXUtils.intToHex(2) + HEXUtils.getTotalLengthHex(1) + HEXUtils.intToHex(60);
      builderPayload.append(builder.toString()).append(heartHex);
    
      sendCalibrationData(bluetoothDeviceMac, builderPayload);
      // The switch is saved after the data is sent, as on the calibrated path.
      saveSwitchToSp(STRESS_AUTO_MEASUREMENT_SWITCH, bValid, countDownLatch);
    }
  }
  
  /**
   * Saves the switch only when the latch is non-null and reaches zero within
   * SWITCH_SAVE_TIMEOUT_MS. It stores 1 for enabled and 0 for disabled under the connected
   * device's identify. A timeout or interrupt saves nothing.
   */
  private void saveSwitchToSp(String stressAutoMeasurementSwitch, boolean bValid, CountDownLatch countDownLatch) {
    try {
      if (countDownLatch != null && countDownLatch.await(
          SWITCH_SAVE_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
        TdLogUtil.i("TdStressManager", "Set "+stressAutoMeasurementSwitch+" successful.");
        DeviceInfo info = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
        if (info == null) {
          TdLogUtil.e("TdStressManager", "no connected device, " + stressAutoMeasurementSwitch + " not saved.");
          return;
        }
        SharedPreferenceManager.getInstance().saveValueToSp(info.getDeviceIdentify(), stressAutoMeasurementSwitch,
            Integer.valueOf(bValid ? STRESS_VALID : STRESS_INVALID));
        TdLogUtil.i("TdStressManager", "Save "+stressAutoMeasurementSwitch+" to deviceSp successful:", bValid);
      }
    } catch (InterruptedException e) {
      TdLogUtil.e("TdStressManager", "set in 5s failed." + stressAutoMeasurementSwitch);
    }
  }
  
  
  /**
   * Called with replies to command 9. The first four hex characters (the module and command bytes)
   * are dropped before the rest is parsed as TLVs.
   */
  public final void processStressSwitchResult(byte[] objData, IBaseResponseCallback baseResponseCallback) {
    TdLogUtil.i(TAG, "onResponse():" + HEXUtils.byteToHex(objData));
  
    String onResponseStr = HEXUtils.byteToHex(objData);
    // A reply of two bytes or fewer carries no TLVs, so it is logged and the callback is not
    // called.
    if (onResponseStr == null || onResponseStr.length() <= RESPONSE_COMMAND_LENGTH) {
      TdLogUtil.i(TAG, "onResponse received tlv error");
      return;
    }
  
    try {
      TLVUtils tlvUtils = new TLVUtils();
      List tlvList = tlvUtils.builderTlvList(onResponseStr
          .substring(RESPONSE_COMMAND_LENGTH)).getTlvs();
  
      // only the first result TLV is handled
      for (TLV temp : (List<TLV>) tlvList) {
        // Only the first TLV with tag 127 is used. Its value 100000 maps to code 0 "SUCCESS", and
        // any other value maps to the local error code and message. With no tag 127, or on a parse
        // error, the callback is never called.
        if (RETURN_RESULT_TAG == CommonUtil.parseIntByRadix(temp.getTag())) {
          int result = CommonUtil.parseIntByRadix(temp.getValue());
          if (result == BT_SUCCESS) {
            baseResponseCallback.onResponse(0, "SUCCESS");
          } else {
            baseResponseCallback.onResponse(ErrorConstants.getLocalCodeFromBTErrCode(result),
                ErrorConstants.getBTErrMsgByCode(result));
          }
  
          TdLogUtil.i(TAG, "onResponse result " + result);
          return;
        }
      }
    } catch (TLVException e) {
      TdLogUtil.i(TAG, "onResponse e = " + e.getMessage());
    }
  }
  
  /**
   * Builds the score TLV with tag 2, length 1 and the metadata score as its value.
   */
  public final StringBuilder getScoreTlv(HiStressMetaData stressMetaData) {
    int score = stressMetaData.fetchStressScore();
  
    StringBuilder strFeature = new StringBuilder(0);
    strFeature.append(HEXUtils.intToHex(2)).
        append(HEXUtils.intToHex(STRESS_SCORE_TLV_LEN)).
        append(HEXUtils.intToHex(score));
  
    return  strFeature;
  }
  
  /**
   * Sends the hex payload as service 32, command 9. The byte length is the hex length divided by
   * two, so a 6-character payload gives 3 bytes. The target identify is set only when mac looks
   * like a MAC address.
   */
  public final void sendCalibrationData(String mac, StringBuilder builderPayload) {
    DeviceCommand cmd = new DeviceCommand();
    if (CommonUtil.stringIsMac(mac)) {
      cmd.setIdentify(mac);
    }
  
    cmd.setServiceID(MODULE_ID_STRESS);
    cmd.setCommandID(CMD_ID_ENABLE_STRESS_AUTO_MONITOR);
    cmd.setDataLen(builderPayload.length() / 2);
    cmd.setDataContent(HEXUtils.hexToBytes(builderPayload.toString()));
  
    TdLogUtil.i(TAG, "5.32.9 send cmd : ", builderPayload.toString());
    TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(cmd);
  }
  
  // write stress metadata
  public final HiStressMetaData getCalibrateHiStressMetaData(float[] calibrateData) {
    // Reads calibrateData at indices 0-10 and 15-17, so the array needs at least 18 entries; the
    // only shown caller passes 19. Measure type is fixed at 2, the ACC and PPG flags are fixed at
    // 1, and the feature attributes are 12 "0" strings.
    TdLogUtil.i(TAG, "getCalibrateHiStressMetaData");
    HiStressMetaData stressMetaData = new HiStressMetaData();
    stressMetaData.configStressStartTime(getStartMeasureTime());
    stressMetaData.configStressEndTime(getEndMeasureTime());
    stressMetaData.configStressAlgorithmVer(getSoVersionCode(calibrateData));
    stressMetaData.configStressDevNo(getStressDevNo());
    stressMetaData.configStressScore(getStressScore(calibrateData));
    stressMetaData.configStressGrade(getStressGrade(calibrateData));
    stressMetaData.configStressCalibFlag(getStressCalibFlag(calibrateData));
    stressMetaData.configStressMeasureType(2);
    stressMetaData.configStressAccFlag(getStressACCFlag());
    stressMetaData.configStressPpgFlag(getStressPPGFlag());
    stressMetaData.configStressFeature(getFeature(calibrateData));
  
    stressMetaData.configStressFeatureAtts(featureAtts());
    return stressMetaData;
  }
  
  public final int getSoVersionCode(float[] calibrateData) {
    return (int)calibrateData[STRESS_SOVERSION_INDEX];
  }
  
  public final int getStressDevNo() {
    // Uses the connected device's product type, or 0 when no device is connected.
    DeviceInfo info = TdDeviceMgr.getInstance(BaseApplication.getContext()).getConnectDeviceInfoInner();
    if (info == null) {
      TdLogUtil.i(TAG, "getStress_dev_no fail");
      return 0;
    }
    return info.getProductType();
  }

  public final int getStressScore(float[] calibrateData) {
    return (int)calibrateData[STRESS_SCORE_INDEX];
  }
  
  public final int getStressGrade(float[] calibrateData) {
    return (int)calibrateData[STRESS_GRADE_INDEX];
  }
  
  /**
   * Maps stored flag 0 to 0 and 2 to 1. Any other value is returned truncated to int, so 1.0 gives
   * 1 and 3.7 gives 3.
   */
  public final int getStressCalibFlag(float[] calibrateData) {

    int score = (int)calibrateData[STRESS_AUTO_FLAG_INDEX];

    switch (score) {
      case 0:
        return STRESS_INVALID;
      case 2:
        return STRESS_VALID;
      default:
        TdLogUtil.i(TAG,"StressCalibFlag no match");
        return (int)calibrateData[STRESS_AUTO_FLAG_INDEX];
    }
  }
  
  /**
   * Loops i from 0 to 11. Indices 0-9 are copied from calibrateData as boxed floats and 10-11
   * become 0f, giving the 12 entries enableStressAutoMonitor requires. The version at index 10 is
   * not copied.
   */
  public final List getFeature(float[] calibrateData) {
    List calibDataList = new ArrayList(LIST_INIT_CAPACITY);
    
    for (int i = 0; i < STRESS_FEATURE_MAX + 1; i++) {
      if (i >= STRESS_RMSSD_INDEX && i < STRESS_DFA_INDEX + 1) {
        calibDataList.add(calibrateData[i]);
      }
      
      if (i >= STRESS_DFA_INDEX + 1 && i < STRESS_FEATURE_MAX + 1) {
        calibDataList.add(0f);
      }
    }
    return calibDataList;
  }
  
  public final List featureAtts() {
    List atts = new ArrayList(LIST_INIT_CAPACITY);
    
    // One "0" attribute for each of the 12 features.
    for (int i = 0; i < STRESS_FEATURE_MAX + 1; i++) {
      atts.add("0");
    }
    return atts;
  }
  
  public final int getStressACCFlag() {
    return ACC_FLAG;
  }
  
  public final int getStressPPGFlag() {
    return PPG_FLAG;
  }

  public void subscribeStressData(String mac, final IBaseCommonCallback callback) {
    // Stress reports are keyed by device, module 32 and command 0x0A. A result code of 0 from
    // caching the callback cancels that key's pending timeout, and the code is reported in every
    // case.
    TdCallbackKey key = TdCallbackUtil.getCallbackKey(mac,
            getModuleId(), CMD_ID_STRESS_REPORT_DATA);
    int resultCode = TdCallbackUtil.cacheMultCallbackToMap(key, callback);
    if(resultCode == 0) {
      // cancel the pending timeout
      TdCallbackUtil.cancelTimeOut(key);
    }
    TdCallbackUtil.onResponseBaseCommonCallback(resultCode,key,false, true);
  }

  public final void handleStressReportData(DeviceInfo deviceInfo, byte[] val, int resultCode) {
   // Only the result code reaches the callbacks under the report key; the payload bytes in val are
   // not passed on. deviceInfo must be non-null.
   TdCallbackUtil.onResponseBaseCommonCallback(resultCode,TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(),
           getModuleId(), CMD_ID_STRESS_REPORT_DATA),true,true);
  }

  public void unsubscribeStressData(String identify, final IBaseCommonCallback callback) {
    TdCallbackKey key = TdCallbackUtil.getCallbackKey(identify,
            getModuleId(), CMD_ID_STRESS_REPORT_DATA);
    // Removes the callbacks under the report key, then reports the removal code and its message to
    // the given callback.
    int resultCode = TdCallbackUtil.removeBaseCommonCallback(key,true);
    TdCallbackUtil.onResponseBaseCommonCallback(resultCode,
            ErrorConstants.getBTErrMsgByCode(resultCode),callback);
  }
  

  public final void handleBreathRecordIndex(DeviceInfo deviceInfo, byte[] arrData, int resultCode) {
    try {
      String onResponseStr = HEXUtils.byteToHex(arrData);
      TLVUtils tlvUtils = new TLVUtils();
      // Drops the module and command bytes before parsing. If the parsed list is empty, no
      // callback is made.
      List<TLV> tlvs = tlvUtils.builderTlvList(onResponseStr.substring(RESPONSE_COMMAND_LENGTH)).getTlvs();
      if(tlvs!= null && tlvs.size() > 0) {
        // [0] tlvtype
        // [1] tlvLength
        // [2] tlvValue
        int maxIndex = 0;
        int minIndex = NO_MATCH;
        // Tag 2 carries the record count and tag 5 the first index. Tag 129 is accepted silently,
        // and other tags are logged. With count 5 and first index 2, both maps are updated and
        // record 2 is requested. With count 0, the query is reported as finished or as failed,
        // depending on resultCode.
        for(TLV temp : tlvs) {
          switch (temp.getIntTag()) {
            case 2:
              // breath record count
              maxIndex = HEXUtils.hexToInt(temp.getValue());
              break;
            case 5:
              // first breath record index
              minIndex = HEXUtils.hexToInt(temp.getValue());
              break;
            case 129:
              break;
            default:
              TdLogUtil.d(TAG, "ignore type", temp.getTag());
              break;
          }
        }
        // The count is stored only when positive. The first index is stored only when tag 5 was
        // present; otherwise it stays NO_MATCH (-1). The detail query is sent only when both are
        // valid; otherwise the query is reported as finished.
        if (maxIndex > 0) {
          mDevBreathIndexCountMap.put(deviceInfo.getDeviceIdentify(), maxIndex);
        }
        if (minIndex >= 0) {
          mDevBreathIndexMap.put(deviceInfo.getDeviceIdentify(), minIndex);
        }
        if (minIndex >= 0 && maxIndex > 0) {
          queryBreathDetail(deviceInfo.getDeviceIdentify(), minIndex, maxIndex);
        } else {
          startResponseBreathCallback(deviceInfo, resultCode, null, false);
        }
      }
    } catch (TLVException e) {
      // A parse failure only prints the stack trace, so no callback reaches the breath-index key.
      e.printStackTrace();
    }
  }

  public final void queryBreathDetail(String deviceIdentify, int idx, int breathCount) {
    TdLogUtil.i(TAG, "queryDetail", idx);
    // The payload is a fixed hex prefix followed by idx as a 16-bit hex value, sent as command 4.
    String hexStr = "81040202" + HEXUtils.int2Uint16Hex(idx);
    byte[] data1 = HEXUtils.hexToBytes(hexStr);
    DeviceCommand cmd = new DeviceCommand();
    if (CommonUtil.stringIsMac(deviceIdentify)) {
      cmd.setIdentify(deviceIdentify);
    }
    cmd.setServiceID(getModuleId());
    cmd.setCommandID(CMD_ID_BREATH_DETAIL);
    cmd.setDataLen(data1.length);
    cmd.setDataContent(data1);
    TdLogUtil.d(TAG, "5.32.4 send cmd : ", hexStr);
    TdDeviceMgr.getInstance(BaseApplication.getContext()).sendDeviceData(cmd);
    // Records the next index to request after sending, so idx 2 stores 3.
    mDevBreathIndexMap.put(deviceIdentify, idx+1);
  }
  

  public final void handleBreathDetail(DeviceInfo deviceInfo, byte[] val, int resultCode) {
    // Stays -1 when tag 2 is missing or parsing fails. With a stored count and a successful
    // result, the next request is then for index 0.
    int currentIndex =  - 1;
    try {
      String onResponseStr = HEXUtils.byteToHex(val);
      TLVUtils tlvUtils = new TLVUtils();
      List<TLV> tlvs = tlvUtils.builderTlvList(onResponseStr.substring(RESPONSE_COMMAND_LENGTH)).getTlvs();
      if(tlvs!= null && tlvs.size() > 0) {
        // [0] tlvtype
        // [1] tlvLength
        // [2] tlvValue
        for(TLV temp : tlvs) {
          switch (temp.getIntTag()) {
            case 2:
              // index of the received breath record
              currentIndex = HEXUtils.hexToInt(temp.getValue());
              break;
            // These tags are accepted without being read; only tag 2 drives paging.
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 129:
            case 131:
              break;
            default:
              TdLogUtil.d(TAG, "ignore type", temp.getTag());
              break;
          }
        }
      }
    } catch (TLVException e) {
      e.printStackTrace();
    }
    Integer breathCount = (Integer) mDevBreathIndexCountMap.get(deviceInfo.getDeviceIdentify());
    boolean paging = false;
    // Paging continues only when a count is stored for this device, the result is success and
    // currentIndex is below the count. With count 5, a reply for index 4 requests index 5, and the
    // reply for index 5 ends paging.
    if (breathCount != null && currentIndex < breathCount
            && resultCode == BT_SUCCESS) {
      paging = true;
      queryBreathDetail(deviceInfo.getDeviceIdentify(), currentIndex + 1, breathCount);
    }
    // Reports every reply. While paging it passes the success code, and when paging ends it
    // reports the finished code or the error.
    startResponseBreathCallback(deviceInfo, resultCode, null, paging);
  }

  public final void startResponseBreathCallback(DeviceInfo deviceInfo, int resultCode, Object obj, boolean paging) {
    // Breath replies are reported under the breath-index command key, which includes replies to
    // the detail command. obj is null in every shown call.
    TdCallbackKey key = TdCallbackUtil.getCallbackKey(deviceInfo.getDeviceIdentify(),
            getModuleId(), CMD_ID_BREATH_RECORD_INDEX);
    // Paging success passes the result code with both flags false. Success without paging reports
    // BREATH_QUERY_FINISHED, and any failure reports the result code alone.
    if (paging && (resultCode == BT_SUCCESS)) {
      TdCallbackUtil.onResponseBaseCommonCallback(resultCode, obj, key, false, false);
    } else if (resultCode == BT_SUCCESS) {
      TdCallbackUtil.onResponseBaseCommonCallback(BREATH_QUERY_FINISHED, obj, key);
    } else {
      TdCallbackUtil.onResponseBaseCommonCallback(resultCode, key);
    }
  }

  @Override
  public void getResult(DeviceInfo deviceInfo, byte[] val) {
    // Byte 0 is the module and byte 1 the command, and at least four bytes are required before the
    // error code is read.
    if (val.length < 4) {
      TdLogUtil.w(TAG, "invalid data");
      return;
    }
    int rst = TLVUtils.getErrorCodeFromData(val);
    byte module = val[0];
    byte cmdId = val[1];

    // Frames for other modules, and commands other than 3, 4 and 0x0A, are ignored. Error results
    // are still passed on, so each handler can report them.
    if (module == getModuleId()) {
      TdLogUtil.w(TAG, "handle data ", Integer.valueOf(cmdId));
      if (cmdId == CMD_ID_BREATH_RECORD_INDEX) {
        handleBreathRecordIndex(deviceInfo, val, rst);
      } else if (cmdId == CMD_ID_BREATH_DETAIL) {
        handleBreathDetail(deviceInfo, val, rst);
      } else if (cmdId == CMD_ID_STRESS_REPORT_DATA) {
        handleStressReportData(deviceInfo, val, rst);
      }
    }
  }

}
