/*
 * An empty class with no fields or methods; it carries no PPG values of its own.
 */
package com.altania.tdsensormgr.datatype;

public class PpgData {
}
