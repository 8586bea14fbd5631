package d.a.a.a.y.text;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;

public final class StringUtils {

    public static final Locale TURKISH = new Locale("tr", "TR");

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    /**
     * The text, or "" for null.
     */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * The URL-decoded (UTF-8) form of a form-encoded text; the text as it is when it can't be decoded.
     */
    public static String urlDecode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * True for null, "" and the "null" literal that JSON optString gives for a null value.
     */
    public static boolean isEmptyOrNullLiteral(String text) {
        return text == null || text.length() == 0 || "null".equalsIgnoreCase(text);
    }

    /**
     * True when the text holds a value: not empty and not the "-" placeholder of a missing value.
     */
    public static boolean isNotPlaceholder(String text) {
        return isNotEmpty(text) && !"-".equals(text.trim());
    }

    public static String firstNonEmpty(String... values) {
        if (values != null) {
            for (String value : values) {
                if (isNotEmpty(value)) {
                    return value;
                }
            }
        }
        return "";
    }

    public static String toTurkishUpperCase(String text) {
        return text == null ? "" : text.toUpperCase(TURKISH);
    }

    public static String toTurkishLowerCase(String text) {
        return text == null ? "" : text.toLowerCase(TURKISH);
    }

    /**
     * Search key of a text: Turkish lower case, the Turkish letters folded to their ASCII
     * base (ç->c, ğ->g, ı/i->i, ö->o, ş->s, ü->u, â->a, î->i, û->u) and white space collapsed,
     * so "ŞİŞECAM", "Şişecam" and "sisecam" give the same key.
     */
    public static String toSlug(String text) {
        if (text == null) {
            return "";
        }
        String lower = text.trim().toLowerCase(TURKISH);
        StringBuilder slug = new StringBuilder(lower.length());
        boolean space = false;
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            if (Character.isWhitespace(c)) {
                space = true;
                continue;
            }
            if (c == '\u0307') {
                // combining dot above of a decomposed 'İ'
                continue;
            }
            if (space) {
                slug.append(' ');
                space = false;
            }
            slug.append(foldToAscii(c));
        }
        return slug.toString();
    }

    static char foldToAscii(char c) {
        switch (c) {
            case 'ç':
                return 'c';
            case 'ğ':
                return 'g';
            case 'ı':
            case 'î':
                return 'i';
            case 'ö':
                return 'o';
            case 'ş':
                return 's';
            case 'ü':
            case 'û':
                return 'u';
            case 'â':
                return 'a';
            default:
                return c;
        }
    }
}
