package d.a.a.a.x.f.status;

import app.settings.AdPreferences;

public final class CheckStatusRequestFactory implements f.a.a {
    public static CheckStatusRequest create(AdPreferences adPreferences) {
        return new CheckStatusRequest(adPreferences);
    }
}
