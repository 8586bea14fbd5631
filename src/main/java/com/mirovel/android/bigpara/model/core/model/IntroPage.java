/*
 * Lists the intro pages with their shown labels and active flags, and resolves a stored name back
 * to a page.
 */
package com.mirovel.android.bigpara.model.core.model;

public enum IntroPage {
    HABERLER("HABERLER", true),
    BIGPARAM("BIGPARAM", true),
    ARACLAR("ARAÇLAR", true);

    private String displayName;
    private boolean isActive;

    IntroPage(String displayName, boolean isActive) {
        this.displayName = displayName;
        this.isActive = isActive;
    }


    /**
     * Counts entries whose active flag is set; with all three entries declared active this returns
     * 3.
     */
    public static int countActive() {
        int i = 0;
        for (int x = 0; x < values().length; x++) {
            if (values()[x].isActive()) {
                i++;
            }
        }
        return i;
    }

    // Looks up by enum name first, then by display name; falls back to BIGPARAM
    public static IntroPage fromName(String name) {
        for (int x = 0; x < values().length; x++) {
            if (values()[x].name().equals(name)) {
                return values()[x];
            }
        }
        // The second pass matches the shown label, so "ARAÇLAR" resolves to ARACLAR; a null or
        // unknown name matches neither pass.
        for (int x = 0; x < values().length; x++) {
            if (values()[x].displayName.equals(name)) {
                return values()[x];
            }
        }
        return IntroPage.BIGPARAM;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isActive() {
        return isActive;
    }

}
