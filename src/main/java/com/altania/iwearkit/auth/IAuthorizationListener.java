/*
 * Listener receiving an int result and an untyped data object.
 */
package com.altania.iwearkit.auth;

public interface IAuthorizationListener {
    void onResult(int value, Object data1);

}
