/*
 * Declares an empty class; it holds no state and defines no behaviour.
 */
package com.renrilin.ukprotocollibary.applicationlayer;

public class ApplicationLayerSpo2Packet {
}
