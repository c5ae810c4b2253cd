/*
 * Immutable paging settings (limit, offset, order), which HiHealthDataQuery writes to a Parcel and
 * rebuilds from it as three ints in that sequence.
 */
package com.altania.iwear;

public class HiHealthDataQueryOption {
    private final int limit;
    private final int offset;
    private final int order;

    public HiHealthDataQueryOption(int limit, int offset, int order) {
        this.limit = limit;
        this.offset = offset;
        this.order = order;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public int getOrder() {
        return order;
    }
}
