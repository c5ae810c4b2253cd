/*
 * Empty type passed as the OTA parameters to OtaTransferFile.startTransferOtaFile.
 */
package com.altania.tddevicemgr.dmsdatatype.datatype;

public class DataOtaParametersV2 {
}
