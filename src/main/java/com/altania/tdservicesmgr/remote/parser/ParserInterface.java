/*
 * The single method through which a device's reply bytes reach a parser.
 */
package com.altania.tdservicesmgr.remote.parser;

public interface ParserInterface {
    void getResult(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] bytes1);

}
