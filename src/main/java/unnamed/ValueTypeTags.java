/*
 * Maps a value's runtime type to a tag: Boolean 1, String 2, Long 3, Double 4. Any other type is
 * reported and gets 0, and null throws on getClass.
 */
package unnamed;

public final class ValueTypeTags {
    public static int typeTagOf(Object value) {
        if (value instanceof String) {
            return 2;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Long) {
            return 3;
        }
        if (value instanceof Double) {
            return 4;
        }
        ErrorReporter.report("invalid tag type: " + value.getClass());
        return 0;
    }
}
