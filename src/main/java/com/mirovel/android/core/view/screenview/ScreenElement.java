/*
 * Records one entry of a screen history: a tag, the ScreenView class, its saved state bundle and
 * an id unique within the process. The live view can be held strongly, softly or not at all, and
 * the owning stack moves it between these states with makeStrong, makeSoft and makeNull.
 * createAndGetScreenView builds the view by reflection on first use. The Parcelable form carries
 * only the tag, the class name and the bundle, so the view must be rebuilt after a restore.
 */
package com.mirovel.android.core.view.screenview;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.base.AppLogger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public class ScreenElement implements Parcelable {
    public static final String EXTRAS_EXCEPTION = "EXTRAS_EXCEPTION";
    private static final String TAG = "ScreenElement";
    public static final Creator<ScreenElement> CREATOR = new Creator<ScreenElement>() {
        @Override
        public ScreenElement createFromParcel(Parcel in) {
            return new ScreenElement(in);
        }

        @Override
        public ScreenElement[] newArray(int size) {
            return new ScreenElement[size];
        }
    };
    private Bundle savedBundle;
    private Class<? extends ScreenView> screenViewClass;
    private int id;
    /**
     * screenView is the strong hold on the view; screenViewSoft takes over while the element sits
     * in the soft tier.
     */
    private SoftReference<ScreenView> screenViewSoft;
    private ScreenView screenView;
    private String softDate;
    private String tag;
    private ScreenElement(String tag, Class<? extends ScreenView> screenViewClass, Bundle savedBundle) {
        this.screenViewClass = screenViewClass;
        this.savedBundle = savedBundle;
        this.id = IDGenerator.getId();
        this.tag = tag;
    }

    public static ScreenElement create(String tag, Class<? extends ScreenView> screenViewClass, Bundle savedBundle) {
        return new ScreenElement(tag, screenViewClass, savedBundle);
    }

    private String getStackTraceString(Exception ex) {
        String errorMessage = "";
        try {
            StringWriter errors = new StringWriter();
            PrintWriter pw = new PrintWriter(errors);
            ex.printStackTrace(pw);
            errorMessage = errors.toString();
            errors.close();
            pw.close();
        } catch (Exception exe) {
            AppLogger.exception(TAG, exe);
        }
        return errorMessage;
    }

    public ScreenView createAndGetScreenView(ScreenProperties screenProperties, Class<? extends ScreenView> fallbackScreenView) {
        AppLogger.info(TAG, "createAndGetScreenView");
        // The id is set before construction so the new view receives its element's id through the
        // properties.
        screenProperties.setId(this.getId());
        try {
            // Only a strongly held view is reused; a softly held one is not consulted, so a new
            // instance is built.
            if (screenView == null) {
                // Every screen class needs a constructor taking (ScreenProperties, Bundle). Any
                // failure, including one thrown inside that constructor, drops to the fallback
                // class.
                screenView = screenViewClass.getDeclaredConstructor(ScreenProperties.class, Bundle.class).newInstance(screenProperties, savedBundle);
            }
            return screenView;
        } catch (Exception exception) {
            AppLogger.exception(TAG, exception);
            AppLogger.logException(exception);
            try {
                // The fallback always receives a non-null bundle, even when the element had none.
                if (savedBundle == null) {
                    savedBundle = new Bundle();
                }
                return screenView = fallbackScreenView.getDeclaredConstructor(ScreenProperties.class, Bundle.class).newInstance(screenProperties, savedBundle);
            } catch (Exception e) {
                AppLogger.exception(TAG, e);
                AppLogger.logException(e);
                // The last-resort plain ScreenView is returned but not cached, so a later call
                // tries the real class again.
                return new ScreenView(screenProperties, savedBundle);
            }
        }
    }

    public boolean equalTo(String tag, Class<? extends ScreenView> screenViewClass) {
        // Requires a non-empty tag, so a null or empty tag never matches here.
        return tag != null && tag.length() != 0 && screenViewClass != null && tag.equals(this.tag) && screenViewClass.equals(this.screenViewClass);
    }


    public boolean equalToTagOptional(String tag, Class<? extends ScreenView> screenViewClass) {
        // A null or empty tag matches on class alone; for example, tag "" with class X matches
        // every element of class X whatever its tag.
        return (tag == null || tag.length() == 0) ? screenViewClass.equals(this.screenViewClass) : equalTo(tag, screenViewClass);
    }

    public int getId() {
        return id;
    }

    public Bundle getSavedBundle() {
        return savedBundle;
    }

    /**
     * May return null when the view was never created, was released, or was collected while only
     * softly held.
     */
    public ScreenView getScreenView() {
        ScreenView screenView;
        screenView = this.screenView;
        if (screenView == null && screenViewSoft != null) {
            screenView = screenViewSoft.get();
        }
        return screenView;
    }

    public Class<? extends ScreenView> getScreenViewClass() {
        return screenViewClass;
    }
    public String getTag() {
        return tag;
    }

    public void makeNull() {
        if (screenViewSoft != null) {
            screenViewSoft.clear();
        }
        screenView = null;
        screenViewSoft = null;
    }

    public void makeSoft() {
        // The view may be null here. The time is stored as H:MM:SS with padded minutes and
        // seconds, for example 9:05:07.
        screenViewSoft = new SoftReference<>(screenView);
        screenView = null;
        Date date = new Date();
        softDate =date.getHours() + ":" + (date.getMinutes() < 10 ? "0" + date.getMinutes() : date.getMinutes()) + ":" + (date.getSeconds() < 10 ? "0" + date.getSeconds() : date.getSeconds());
    }

    public void makeStrong() {
        if(screenViewSoft!=null) {
            // Puts null into screenView if the soft reference was already collected, so callers
            // must be ready to rebuild the view.
            screenView = screenViewSoft.get();
            screenViewSoft.clear();
            screenViewSoft = null;
        }
    }

    public void setSavedBundle(Bundle savedBundle) {
        this.savedBundle = savedBundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: tag, class name, bundle.
        dest.writeString(tag);
        dest.writeString(screenViewClass.getName());
        dest.writeBundle(savedBundle);
    }

    protected ScreenElement(Parcel in) {
        this.tag = in.readString();
        try {
            // An unknown class name falls back to plain ScreenView rather than failing the
            // restore.
            this.screenViewClass = (Class<? extends ScreenView>) Class.forName(in.readString());
        } catch (ClassNotFoundException e) {
            this.screenViewClass = ScreenView.class;
            AppLogger.logException(e);
            AppLogger.exception(TAG, e);

        }
        this.savedBundle = in.readBundle();
        // Ids are not parcelled, so a restored element gets a fresh id.
        this.id = IDGenerator.getId();
        if (savedBundle != null) {
            // The bundle's class loader is set to the screen class's loader so custom Parcelable
            // values inside it can be read.
            savedBundle.setClassLoader(screenViewClass.getClassLoader());
        }
        screenView = null;
        screenViewSoft = null;
        AppLogger.wtf(TAG, "createFromParcel: " + this);
    }

    @Override
    public String toString() {
        String string = "";
        return string;
    }

    private static class IDGenerator {
        /**
         * Starts at 100 and increments before returning, so the first id is 101. AtomicInteger
         * keeps ids distinct across threads.
         */
        private static AtomicInteger id = new AtomicInteger(100);

        private static int getId() {
            return id.incrementAndGet();
        }
    }
}
