/*
 * Registers the six Gotham Narrow weights with the shared custom-font helper under short keys. It
 * names book as the regular font and medium as the default bold, and maps an integer from the
 * customFont XML attribute to one of those keys.
 */
package com.mirovel.android.bigpara.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.view.customfont.CustomFontHelper;

public class BigparaFontHelper extends CustomFontHelper{

    private BigparaFontHelper() {
        super();
        add("bold", "fonts/MirovelGothamNarrow-Bold.ttf");
        add("book", "fonts/MirovelGothamNarrow-Book.ttf");
        add("light", "fonts/MirovelGothamNarrow-Light.ttf");
        add("medium", "fonts/MirovelGothamNarrow-Medium.ttf");
        add("thin", "fonts/MirovelGothamNarrow-Thin.ttf");
        add("ultra", "fonts/MirovelGothamNarrow-Ultra.ttf");
    }

    public static BigparaFontHelper create() {
        return new BigparaFontHelper();
    }

    @Override
    protected String getRegular() {
        return "book";
    }

    @Override
    protected String getDefaultBold() {
        return "medium";
    }

    @Override
    protected String getFontFromAttributes(AttributeSet attrs, Context context) {

        // Reads index 0 of the customFont styleable with -1 as the fallback. The array is recycled
        // before the switch because only the int is needed.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.customFont, 0, 0);
        int xmlFont = typedArray.getInt(0, -1);
        typedArray.recycle();

        // Values 0 to 5 select keys in the order they are registered in the constructor; -1 from
        // an unset attribute, or any other value, returns null.
        switch (xmlFont) {
            case 0: return "bold";
            case 1: return "book";
            case 2: return "light";
            case 3: return "medium";
            case 4: return "thin";
            case 5: return "ultra";
            default: return null;
        }
    }

}
