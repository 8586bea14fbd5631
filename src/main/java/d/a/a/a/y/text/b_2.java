package d.a.a.a.y.text;

/**
 * Emptiness checks of texts.
 */
public final class b_2 {

    private b_2() {
    }

    /**
     * True for null or "".
     */
    public static boolean c(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for null or "".
     */
    public static boolean d(CharSequence text) {
        return c(text);
    }

    /**
     * True for a text that is not null or "".
     */
    public static boolean f(CharSequence text) {
        return !c(text);
    }
}
