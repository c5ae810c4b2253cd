/*
 * Holds one tag-length-value element with the tag and value as strings.
 */
package com.altania.tdcommonmodel.datatypes;

public class TLV {
    private String tag;
    private int length;
    private String value;

    public TLV(String tag, int length, String value) {
        this.tag = tag;
        this.length = length;
        this.value = value;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Reads the tag as hexadecimal; for example "1A" gives 26. A null or non-hex tag throws
     * NumberFormatException.
     */
    public int getIntTag() {
        return Integer.parseInt(tag, 16);
    }

    public int getLength() {
        return length;
    }

    public String getValue() {
        return value;
    }
}
