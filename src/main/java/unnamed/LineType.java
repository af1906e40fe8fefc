/*
 * Gives each line kind a fixed numeric code, returned by getNumber; for example, TYPE_THICK gives
 * 2.
 */
package unnamed;

public enum LineType implements Numbered {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    public final int value;

    LineType(int value2) {
        this.value = value2;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
