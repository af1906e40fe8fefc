/*
 * Immutable value wrapper around an int. Two instances are equal exactly when their ints match,
 * and hashCode and toString both follow that int.
 */
package unnamed;

@ApiAnnotation
public final class TextHighlightType {
    public final int value;

    public TextHighlightType(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof TextHighlightType) {
            int value = ((TextHighlightType) o).value;
            if (this.value == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal values share a hash: two instances holding 2 both hash to 2, and both print as
        // TextHighlightType(value=2).
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "TextHighlightType(value=" + this.value + ")";
    }
}
