/*
 * Rejects an unpaired surrogate, building its message from the index and size.
 */
package unnamed;

public final class UnpairedSurrogateException2 extends IllegalArgumentException {
    public UnpairedSurrogateException2(int index, int size) {
        super(MessageBuilder.build(index, size, "Unpaired surrogate at index ", ""));
    }
}
