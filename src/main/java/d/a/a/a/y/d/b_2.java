package d.a.a.a.y.d;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * String helpers.
 */
public final class b_2 {

    private b_2() {
    }

    /**
     * True for null or "".
     */
    public static boolean d(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for a text that is not null or "".
     */
    public static boolean f(CharSequence text) {
        return !d(text);
    }

    /**
     * The text, or "" for null.
     */
    public static String j(String text) {
        return text == null ? "" : text;
    }

    /**
     * The URL-decoded (UTF-8) form of a form-encoded text; the text as it is when it can't be decoded.
     */
    public static String m(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
