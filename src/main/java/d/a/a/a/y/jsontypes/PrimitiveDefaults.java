package d.a.a.a.y.jsontypes;

/**
 * The value types that are stored as plain values (primitives, their wrappers and String), and their defaults.
 */
public final class PrimitiveDefaults {

    private PrimitiveDefaults() {
    }

    public static boolean isPrimitiveType(Class<?> type) {
        if (type == null) {
            return false;
        }
        return type.isPrimitive()
                || type == Integer.class || type == Long.class || type == Double.class || type == Float.class
                || type == Short.class || type == Byte.class || type == Boolean.class || type == Character.class
                || type == String.class;
    }

    /**
     * Zero of a number type, false, '\0'; null for String and any other type.
     */
    public static Object defaultValue(Class<?> type) {
        if (type == Integer.class || type == int.class) {
            return 0;
        } else if (type == Long.class || type == long.class) {
            return 0L;
        } else if (type == Double.class || type == double.class) {
            return 0d;
        } else if (type == Float.class || type == float.class) {
            return 0f;
        } else if (type == Short.class || type == short.class) {
            return (short) 0;
        } else if (type == Byte.class || type == byte.class) {
            return (byte) 0;
        } else if (type == Boolean.class || type == boolean.class) {
            return Boolean.FALSE;
        } else if (type == Character.class || type == char.class) {
            return '\0';
        }
        return null;
    }
}
