/*
 * Supplies the presenter's JSON by asking the presenter module to read it from the given property
 * store, and throws a NullPointerException instead of returning null.
 */
package com.mirovel.android.bigpara.elliot.model;

import app.settings.PortalPropertyStore;
import dagger.internal.Preconditions;

import org.json.JSONObject;

public final class ElliotJsonFactory {
  public static JSONObject provideJson(ElliotPresenterModule module, PortalPropertyStore portalPropertyStore) {
    JSONObject json = module.extractJson(portalPropertyStore);
    Preconditions.checkNotNull(json, "Cannot return null from a non-@Nullable @Provides method");
    return json;
  }

}
