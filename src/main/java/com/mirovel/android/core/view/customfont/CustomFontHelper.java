/*
 * Maps string font keys to asset font files and turns them into Typeface objects, creating each
 * typeface from assets once and then serving it from a per-key cache. Keys are registered through
 * the chainable add calls, optionally with an integer enum that the enum lookups turn back into a
 * key. setTypeface(TextView, AttributeSet) picks a key from the view's current bold/italic style,
 * lets getFontFromAttributes override it, then loads and applies that typeface. getInstance
 * returns whatever setFontHelper last stored, and null before the first such call.
 */
package com.mirovel.android.core.view.customfont;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mirovel.android.core.base.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class CustomFontHelper {

    private static final String TAG = "CustomFontHelper";
    private static CustomFontHelper customFontHelper;

    /**
     * Font key to asset path; a key with no entry here makes getTypeFace return null.
     */
    private Map<String, String> customFontMap;
    /**
     * Typefaces already created, keyed by font key, so each asset is read at most once per key.
     */
    private Map<String, Typeface> typefaceCache;
    private Map<Integer, String> customFontEnumarationMap;

    public CustomFontHelper() {
        customFontMap = new HashMap<>();
        typefaceCache = new HashMap<>();
        customFontEnumarationMap = new HashMap<>();
    }

    public static CustomFontHelper getInstance() {
        return customFontHelper;
    }

    public static void setFontHelper(CustomFontHelper customFontHelper) {
        CustomFontHelper.customFontHelper = customFontHelper;
    }

    /**
     * A repeated key replaces the asset path, but a typeface already cached under that key keeps
     * being returned.
     */
    public CustomFontHelper add(String fontKey, String assetFontName) {
        customFontMap.put(fontKey, assetFontName);
        return this;
    }

    /**
     * Registers the key as above and also maps the enum to the key; a repeated enum points at the
     * latest key.
     */
    public CustomFontHelper add(String fontKey, String assetFontName, int fontEnum) {
        add(fontKey, assetFontName);
        customFontEnumarationMap.put(fontEnum, fontKey);
        return this;
    }

    protected String getFontByEnum(int fontEnum) {
        return customFontEnumarationMap.get(fontEnum);
    }

    protected String optFontByEnum(int fontEnum) {
        return optFontByEnum(fontEnum, getRegular());
    }

    /**
     * Falls back on a missing or empty key; for example, with enum 3 never registered,
     * optFontByEnum(3) returns "regular".
     */
    protected String optFontByEnum(int fontEnum, String defaultFontKey) {
        String fontResult = customFontEnumarationMap.get(fontEnum);
        if (fontResult == null || fontResult.length() == 0) {
            return defaultFontKey;
        }
        return fontResult;
    }

    /**
     * The first request for a registered key creates the typeface from assets and caches it, and
     * later requests hit the cache.
     */
    public Typeface getTypeFace(Context context, String fontKey) {
        if (customFontMap.containsKey(fontKey)) {
            Typeface typeface;
            if (typefaceCache.containsKey(fontKey)) {
                typeface = typefaceCache.get(fontKey);
            } else {
                typeface = Typeface.createFromAsset(context.getAssets(), customFontMap.get(fontKey));
                typefaceCache.put(fontKey, typeface);
                AppLogger.debug(TAG, customFontMap.get(fontKey) + " created.");
            }
            return typeface;
        }
        return null;
    }

    /**
     * When the attributes give no key, this uses the regular key of the instance stored through
     * setFontHelper, not of this object.
     */
    public Typeface getTypeFace(Context context, AttributeSet attributeSet) {
        String fontKey = getFontFromAttributes(attributeSet, context);
        if (fontKey == null) {
            fontKey = customFontHelper.getRegular();
        }
        return getTypeFace(context, fontKey);
    }

    /**
     * Does nothing in the layout editor's edit mode. With attributes, a bold and italic current
     * typeface selects "boldItalic", italic alone "italic", bold alone "bold", otherwise
     * "regular"; a non-null key from getFontFromAttributes replaces any of these. A null attribute
     * set keeps "regular".
     */
    public void setTypeface(TextView textView, AttributeSet attributeSet) {
        if (!textView.isInEditMode()) {
            String fontKey = getRegular();
            if (attributeSet != null) {
                if (textView.getTypeface() != null) {
                    if (textView.getTypeface().isBold() && textView.getTypeface().isItalic()) {
                        fontKey = getDefaultBoldItalic();
                    } else if (textView.getTypeface().isItalic()) {
                        fontKey = getDefaultItalic();
                    } else if (textView.getTypeface().isBold()) {
                        fontKey = getDefaultBold();
                    }
                }
                String fontFromAttribute = getFontFromAttributes(attributeSet, textView.getContext());
                if (fontFromAttribute != null) {
                    fontKey = fontFromAttribute;
                }
            }
            setTypeface(textView,fontKey);
        }

    }

    public void setTypeface(TextView textView, String fontKey) {
        Typeface typeface = getTypeFace(textView.getContext(), fontKey);
        textView.setTypeface(typeface);
    }

    protected String getDefaultBold() {
        return "bold";
    }

    protected String getDefaultBoldItalic() {
        return "boldItalic";
    }

    protected String getDefaultItalic() {
        return "italic";
    }

    protected String getRegular() {
        return "regular";
    }

    /**
     * Returning null keeps the style-based or regular key; a subclass can override this to read a
     * key from the attributes.
     */
    protected String getFontFromAttributes(AttributeSet attributeSet, Context context) {
        return null;
    }
}
