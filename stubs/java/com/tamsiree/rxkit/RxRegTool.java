// Replacement of RxTool's RxKit RxRegTool (com.tamsiree.rxkit), written for this project: only the members the app calls.
package com.tamsiree.rxkit;

import java.util.regex.Pattern;

public final class RxRegTool {
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");

    private RxRegTool() {
    }

    /** A mainland mobile number in its simple form: 11 digits starting with 1. */
    public static boolean isMobileSimple(CharSequence text) {
        return text != null && MOBILE_SIMPLE.matcher(text).matches();
    }
}
