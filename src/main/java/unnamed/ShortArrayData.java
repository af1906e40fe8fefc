/*
 * Parameter holding the short array returned by ArrayCopier.copy; it passes true to the base
 * constructor.
 */
package unnamed;

public final class ShortArrayData extends BaseParameter {
    public final short[] values;

    public ShortArrayData(short[] shortArray) {
        super(true);
        this.values = ArrayCopier.copy(shortArray);
    }
}
