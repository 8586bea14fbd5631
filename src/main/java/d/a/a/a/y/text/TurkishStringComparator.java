package d.a.a.a.y.text;

import java.util.Comparator;

/**
 * Orders texts by the Turkish alphabet: a b c ç d e f g ğ h ı i j k l m n o ö p r s ş t u ü v y z
 * (q, w, x in their Latin places). Digits and signs come before letters. Unless case is ignored,
 * texts that differ only in case put the upper case first.
 */
public class TurkishStringComparator<T> implements Comparator<T> {

    private static final String ALPHABET = "abcçdefgğhıijklmnoöpqrsştuüvwxyz";

    public static final TurkishStringComparator<String> DEFAULT = new TurkishStringComparator<>(null, false);

    private final StringProvider<? super T> provider;
    private final boolean ignoreCase;

    protected TurkishStringComparator(StringProvider<? super T> provider, boolean ignoreCase) {
        this.provider = provider;
        this.ignoreCase = ignoreCase;
    }

    public static <T> TurkishStringComparator<T> of(StringProvider<? super T> provider, boolean ignoreCase) {
        return new TurkishStringComparator<>(provider, ignoreCase);
    }

    public static <T> TurkishStringComparator<T> ofExtractor(StringProvider<? super T> provider) {
        return new TurkishStringComparator<>(provider, false);
    }

    @Override
    public int compare(T lhs, T rhs) {
        String left = textOf(lhs);
        String right = textOf(rhs);
        if (left == null || right == null) {
            return left == null ? (right == null ? 0 : -1) : 1;
        }

        int length = Math.min(left.length(), right.length());
        for (int i = 0; i < length; i++) {
            int diff = rank(left.charAt(i)) - rank(right.charAt(i));
            if (diff != 0) {
                return diff;
            }
        }
        if (left.length() != right.length()) {
            return left.length() - right.length();
        }
        if (!ignoreCase) {
            for (int i = 0; i < length; i++) {
                char l = left.charAt(i);
                char r = right.charAt(i);
                if (l != r) {
                    // same letter, so upper case goes first, else order by the character itself
                    if (Character.isUpperCase(l) != Character.isUpperCase(r)) {
                        return Character.isUpperCase(l) ? -1 : 1;
                    }
                    return l - r;
                }
            }
        }
        return 0;
    }

    private String textOf(T object) {
        if (object == null) {
            return null;
        }
        return provider != null ? provider.getString(object) : object.toString();
    }

    /**
     * Position of a character in the Turkish order, case folded the Turkish way (I -> ı, İ -> i).
     */
    static int rank(char c) {
        char lower;
        if (c == 'I') {
            lower = 'ı';
        } else if (c == 'İ') {
            lower = 'i';
        } else {
            lower = Character.toLowerCase(c);
        }
        if (lower == 'â') {
            lower = 'a';
        } else if (lower == 'î') {
            lower = 'i';
        } else if (lower == 'û') {
            lower = 'u';
        }
        int index = ALPHABET.indexOf(lower);
        if (index >= 0) {
            return 0x10000 + index;
        }
        return lower;
    }
}
