/*
 * Stand-in for the OnPermission callback of the XXPermissions library, which no registry here
 * serves. XXPermissions reports the outcome of a permission request through it.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /**
     * Some or all permissions are granted; all is true when every asked one is.
     */
    void hasPermission(List<String> granted, boolean all);

    /**
     * Some permissions are denied; quick is true when Android will not ask again for one of them
     * (denied for good).
     */
    void noPermission(List<String> denied, boolean quick);
}
