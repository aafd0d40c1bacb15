/*
 * grantResults[i] is the result for permissions[i], under the request code that was used for the
 * request.
 */
package com.norsazo.framework.base;

/**
 * Receives the result of a runtime permission request.
 */
public interface PermissionResultListener {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
