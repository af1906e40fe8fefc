/*
 * Pairs two float arrays by reference; only the first is null-checked, through getClass.
 */
package unnamed;

public final class FloatArrayPair {
    public final float[] first;
    public final float[] second;

    public FloatArrayPair(float[] fArr, float[] fArr2) {
        fArr.getClass();
        this.first = fArr;
        this.second = fArr2;
    }
}
