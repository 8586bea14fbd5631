package lib.core.mobile.shared;

import core.CoreLayouts;

public final class Layouts {
    public static final int activityUrlModeSelection = CoreLayouts.layoutRes;

    private Layouts() {
    }
}
