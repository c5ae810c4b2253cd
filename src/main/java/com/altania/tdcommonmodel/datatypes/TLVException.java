/*
 * Unchecked exception for TLV handling, so callers are not forced to declare or catch it.
 */
package com.altania.tdcommonmodel.datatypes;

public class TLVException extends RuntimeException {
    public TLVException() {
        super();
    }

    public TLVException(String message) {
        super(message);
    }
}
