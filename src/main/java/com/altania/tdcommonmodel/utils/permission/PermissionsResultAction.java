/*
 * Abstract callback for a permission request: onGranted on success, onDenied with the refused
 * permission.
 */
package com.altania.tdcommonmodel.utils.permission;

public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
