/*
 * Supplies a new PermissionChecker; DaggerPermissionCheckerComponent implements it.
 */
package com.mirovel.android.bigpara.permission;

public interface PermissionCheckerProvider {

  PermissionChecker get();
}
