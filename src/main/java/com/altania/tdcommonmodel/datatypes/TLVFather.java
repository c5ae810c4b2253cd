/*
 * Tree node that holds flat TLV elements and nested child nodes in two public, mutable lists.
 */
package com.altania.tdcommonmodel.datatypes;

import java.util.ArrayList;
import java.util.List;

public class TLVFather {
    public List<TLV> tlvs = new ArrayList<>();
    public List<TLVFather> tlvfathers = new ArrayList<>();

    /**
     * Both getters return the live lists, so callers add to them in place.
     */
    public List<TLV> getTlvs() {
        return tlvs;
    }

    public List<TLVFather> getTlvfathers() {
        return tlvfathers;
    }
}
