/*
 * Holds two ints and, on each invoke, casts the argument to tjp.c and calls Y with first and then
 * second.
 */
package unnamed;

public final class ReceiverCallback implements alk.a {
    public final int first;
    public final int second;

    public ReceiverCallback(int i, int i2) {
        this.first = i;
        this.second = i2;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.second;
        ((tjp.c) obj).Y(first, i);
    }
}
