/*
 * Offers start, received-data and destroy entry points for an OTA file transfer; the constructor
 * keeps neither its BTSDKApi nor its MAC, so instances carry no state.
 */
package com.altania.tddevicemgr.dmsmanager;

public class OtaTransferFile {
    public OtaTransferFile(com.altania.tdbtsdk.btsdkapi.BTSDKApi btSdkApi, String mac) {
    }

    public void destroyOta() {
        
    }

    public void parseOtaReceivedData(byte[] bytes) {
        
    }

    public void startTransferOtaFile(String filePath, String version, com.altania.tddevicemgr.dmsdatatype.datatype.DataOtaParametersV2 otaParameters, int otaOperatorType, com.altania.callback.OtaResultCallbackInterface otaResultCallback) {
        
    }

}
