/*
 * Immutable span holding an id, start and end positions, and the length of a start delimiter.
 */
package unnamed;

public final class TextRange2 {
    public final int end;
    public final String id;
    public final int start;
    public final int startDelimiterLength;

    public TextRange2(String str, int i, int i2, int i3) {
        this.id = str;
        this.start = i;
        this.end = i2;
        this.startDelimiterLength = i3;
    }

    public TextRange2(String str, int i, int i2) {
        this.id = str;
        this.start = i;
        this.end = i2;
        // The three-argument form sets startDelimiterLength to -1, so code that reads the field
        // must handle that negative value.
        this.startDelimiterLength = -1;
    }
}
