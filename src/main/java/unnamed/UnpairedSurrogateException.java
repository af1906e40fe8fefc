/*
 * An IllegalArgumentException for an unpaired surrogate. Its message is built by Messages.format
 * from the start and end indices.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {

    public UnpairedSurrogateException(int startIndex, int endIndex) {
        super(Messages.format(startIndex, endIndex, "Unpaired surrogate at index ", ""));
    }
}
