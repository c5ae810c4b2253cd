/*
 * Declares an empty class: no fields, no methods, no data carried.
 */
package com.renrilin.ukprotocollibary.applicationlayer;

public class ApplicationLayerECGPacket {
}
