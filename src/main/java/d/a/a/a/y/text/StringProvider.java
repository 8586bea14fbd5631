package d.a.a.a.y.text;

/**
 * Gives the text of an object, e.g. the key a {@link TurkishStringComparator} sorts by.
 */
public interface StringProvider<T> {

    String getString(T object);
}
