/*
 * Two static helpers: computeOffset passes the sum of three ints and a divisor to MathUtils.h and
 * then adds extra, while throwWithMessage never returns normally.
 */
package unnamed;

public final class ArithmeticHelper {
    public static int computeOffset(int first, int second, int third, int divisor, int extra) {
        return MathUtils.h(first + second + third, divisor) + extra;
    }

    public static void throwWithMessage(Object obj, StringBuilder builder) {
        builder.append(obj);
        String string = builder.toString();
        // The message is the builder's earlier text followed by obj.
        throw new IllegalStateException(string);
    }
}
