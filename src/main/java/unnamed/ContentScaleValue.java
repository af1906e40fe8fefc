/*
 * Value type whose instances are all equal, share one hash and print as ContentScale(value=1); the
 * int constructor ignores its argument.
 */
package unnamed;

@unj
public final class ContentScaleValue {

    public ContentScaleValue() {
    }

    /**
     * Formats any int, for example 2 gives ContentScale(value=2).
     */
    public static String contentScaleToString(int aValue) {
        return "ContentScale(value=" + aValue + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof ContentScaleValue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public String toString() {
        return contentScaleToString(1);
    }

    public ContentScaleValue(int value) {
    }
}
