/*
 * Holds one shared b4m built with 0, and a factory that builds a new b4m from null on each call.
 */
package unnamed;

public final class EmptyChannels {
    public static final b4m<Object> EMPTY = new b4m<>(0);

    public static final <E> b4m<E> createChannel() {
        return new b4m<>(null);
    }
}
