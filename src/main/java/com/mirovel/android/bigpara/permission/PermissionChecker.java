/*
 * Looks up a module's permission in the permission map of the portal property store that create
 * obtains from the SDK module.
 */
package com.mirovel.android.bigpara.permission;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionType;

import core.CoreSdk;
import app.settings.PortalPropertyStore;

public class PermissionChecker extends AsyncBase {

  private PortalPropertyStore permissions;

  protected PermissionChecker(PortalPropertyStore permissions) {
    this.permissions = permissions;
  }

  public static PermissionChecker create() {
    return DaggerPermissionCheckerComponent.builder()
        .setAppComponent(CoreSdk.getModule())
        .build()
        .get();
  }

  /**
   * Returns ModulePermission.EMPTY when the type or the map is null. A type that is absent from an
   * existing map is not replaced with EMPTY; whatever the map's get yields is returned.
   */
  public ModulePermission getPermission(ModulePermissionType type) {
    if (type != null && permissions.getModulePermissionMap() != null) {
      return permissions.getModulePermissionMap().get(type);
    } else {
      return ModulePermission.EMPTY;
    }
  }
}
