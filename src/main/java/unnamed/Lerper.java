/*
 * Generic class with a final lerp method over two T values and five floats.
 */
package unnamed;

public class Lerper<T>
{
    public final T lerp(final float n, final float n2, final T t, final T t2, final float n3, final float n4, final float n5) {
        throw null;
    }
}
