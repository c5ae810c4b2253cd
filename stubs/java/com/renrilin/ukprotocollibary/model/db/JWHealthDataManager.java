// A plain stand-in of the renrilin wristband SDK (com.renrilin.ukprotocollibary), written for
// this project: no wristband is reachable here, so scans find nothing, a connect reports an error
// and every command answers false.
// Nothing was ever synced from a wristband, so every history list is empty.
package com.renrilin.ukprotocollibary.model.db;

import com.renrilin.ukprotocollibary.v2.JWHealthDataSearchParams;
import com.renrilin.ukprotocollibary.v2.JWValueCallback;
import com.renrilin.ukprotocollibary.v2.entity.JWBloodPressureInfo;
import com.renrilin.ukprotocollibary.v2.entity.JWHeartRateInfo;
import com.renrilin.ukprotocollibary.v2.entity.JWSleepInfo;
import com.renrilin.ukprotocollibary.v2.entity.JWSpO2Info;
import com.renrilin.ukprotocollibary.v2.entity.JWStepInfo;
import com.renrilin.ukprotocollibary.v2.entity.JWTemperatureInfo;

import java.util.ArrayList;
import java.util.List;

public class JWHealthDataManager {

    private static final JWHealthDataManager INSTANCE = new JWHealthDataManager();

    public static JWHealthDataManager getInstance() {
        return INSTANCE;
    }

    public void getHistoryStepList(JWHealthDataSearchParams params, JWValueCallback<List<JWStepInfo>> callback) {
        callback.onSuccess(new ArrayList<>());
    }

    public void getHistoryBloodPressureList(JWHealthDataSearchParams params, JWValueCallback<List<JWBloodPressureInfo>> callback) {
        callback.onSuccess(new ArrayList<>());
    }

    public void getHistoryHeartRateList(JWHealthDataSearchParams params, JWValueCallback<List<JWHeartRateInfo>> callback) {
        callback.onSuccess(new ArrayList<>());
    }

    public void getHistorySpO2List(JWHealthDataSearchParams params, JWValueCallback<List<JWSpO2Info>> callback) {
        callback.onSuccess(new ArrayList<>());
    }

    public void getHistoryTemperatureList(JWHealthDataSearchParams params, JWValueCallback<List<JWTemperatureInfo>> callback) {
        callback.onSuccess(new ArrayList<>());
    }

    public void getHistorySleepList(JWHealthDataSearchParams params, JWValueCallback<List<JWSleepInfo>> callback) {
        callback.onSuccess(new ArrayList<>());
    }
}
