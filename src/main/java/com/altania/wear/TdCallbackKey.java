package com.altania.wear;

import java.util.Locale;

public class TdCallbackKey {
    private final String identify;
    private final int serviceId;
    private final int commandId;
    private final String extra;

    public TdCallbackKey(String identify, int serviceId, int commandId, String extra) {
        this.identify = identify == null ? "" : identify.toUpperCase(Locale.ENGLISH);
        this.serviceId = serviceId;
        this.commandId = commandId;
        this.extra = extra == null ? "" : extra;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TdCallbackKey && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return identify + "_" + serviceId + "_" + commandId + "_" + extra;
    }
}
