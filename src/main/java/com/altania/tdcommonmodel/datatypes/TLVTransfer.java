/*
 * A named node at a given position and tag name, with a public list of child nodes.
 */
package com.altania.tdcommonmodel.datatypes;

import java.util.ArrayList;
import java.util.List;

public class TLVTransfer {
    public List<TLVTransfer> tlvtransfers = new ArrayList<>();
    private int position;
    private String tagName;
    private String name;

    /**
     * Only the constructor sets the three fields, and no getter reads them back.
     */
    public TLVTransfer(int position, String tagName, String name) {
        this.position = position;
        this.tagName = tagName;
        this.name = name;
    }
}
