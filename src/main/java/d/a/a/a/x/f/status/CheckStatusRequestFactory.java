/*
 * Creates a CheckStatusRequest bound to the given AdPreferences; CheckStatusComponent.get calls
 * it.
 */
package d.a.a.a.x.f.status;

import app.settings.AdPreferences;

public final class CheckStatusRequestFactory {
    public static CheckStatusRequest create(AdPreferences adPreferences) {
        return new CheckStatusRequest(adPreferences);
    }
}
