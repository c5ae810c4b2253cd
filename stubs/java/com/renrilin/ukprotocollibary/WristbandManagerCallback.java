// A plain stand-in of the renrilin wristband SDK (com.renrilin.ukprotocollibary), written for
// this project: no wristband is reachable here, so scans find nothing, a connect reports an error
// and every command answers false.
package com.renrilin.ukprotocollibary;

import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerBeginPacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerBpListPacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerBpPacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerDeviceInfoPacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerECGPacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerEcgToDevicePacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerFunctionPacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerGLUPacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerHighHeartRatePacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerHrpPacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerMedicationReminderListPacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerMulUricAcidPacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerRateListPacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerRtkHrvPacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerSitPacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerSleepPacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerSpo2Packet;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerSportPacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerStepPacket;
import com.renrilin.ukprotocollibary.applicationlayer.ApplicationLayerTodaySumSportPacket;
import com.renrilin.ukprotocollibary.v2.entity.JWUricAcidContinuousMonitoringInfo;
import com.renrilin.ukprotocollibary.v2.entity.JWUricAcidInfo;

import java.util.List;

public abstract class WristbandManagerCallback {
    public void onSyncDataBegin(ApplicationLayerBeginPacket packet) {
    }

    public void onSyncDataEnd(ApplicationLayerTodaySumSportPacket packet) {
    }

    public void onStepDataReceiveIndication(ApplicationLayerStepPacket packet) {
    }

    public void onSportDataReceiveIndication(ApplicationLayerSportPacket packet) {
    }

    public void onSleepDataReceiveIndication(ApplicationLayerSleepPacket packet) {
    }

    public void onHrpDataReceiveIndication(ApplicationLayerHrpPacket packet) {
    }

    public void onBpDataReceiveIndication(ApplicationLayerBpPacket packet) {
    }

    public void onRateList(ApplicationLayerRateListPacket packet) {
    }

    public void onTemperatureData(ApplicationLayerHrpPacket packet) {
    }

    public void onTemperatureList(ApplicationLayerRateListPacket packet) {
    }

    public void onBpList(ApplicationLayerBpListPacket packet) {
    }

    public void onSpo2DataReceive(ApplicationLayerSpo2Packet packet) {
    }

    public void onRtkHrvDataRsp(ApplicationLayerRtkHrvPacket packet) {
    }

    public void onGluDataRes(ApplicationLayerGLUPacket packet) {
    }

    public void onUricAcidDataRes(List<JWUricAcidInfo> list) {
    }

    public void onUricAcidFunctionChanged(ApplicationLayerMulUricAcidPacket packet) {
    }

    public void onUricAcidContinuousMonitoringDataRes(List<JWUricAcidContinuousMonitoringInfo> list) {
    }

    public void onLongSitSettingReceive(ApplicationLayerSitPacket packet) {
    }

    public void onMedicationReminderList(ApplicationLayerMedicationReminderListPacket packet) {
    }

    public void onHeartRateValue(int value) {
    }

    public void onHighHeartRateSwitch(ApplicationLayerHighHeartRatePacket packet) {
    }

    public void onConnectionStateChange(boolean status) {
    }

    public void onError(int error) {
    }

    public void onBatteryRead(int value) {
    }

    public void onBatteryChange(int value) {
    }

    public void onLoginStateChange(int state) {
    }

    public void onDeviceFunction(ApplicationLayerFunctionPacket packet) {
    }

    public void onDeviceInfo(ApplicationLayerDeviceInfoPacket packet) {
    }

    public void onEcgTestStatus(int status) {
    }

    public void onEcgTestDataPacket(ApplicationLayerECGPacket packet) {
    }

    public void onEcgToDeviceRsp(ApplicationLayerEcgToDevicePacket packet) {
    }

    public void onSOSNumberToDevice(int state) {
    }
}
