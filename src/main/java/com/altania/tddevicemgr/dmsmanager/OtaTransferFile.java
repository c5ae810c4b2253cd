package com.altania.tddevicemgr.dmsmanager;

public class OtaTransferFile {
    public OtaTransferFile(com.altania.tdbtsdk.btsdkapi.BTSDKApi arg0, String arg1) {
    }

    public void destroyOta() {
        
    }

    public void parseOtaReceivedData(byte[] bytes) {
        
    }

    public void startTransferOtaFile(String text, String text1, com.altania.tddevicemgr.dmsdatatype.datatype.DataOtaParametersV2 dataOtaParametersV22, int value3, com.altania.callback.OtaResultCallbackInterface otaResultCallbackInterface4) {
        
    }

}
