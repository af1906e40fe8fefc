/*
 * Wraps a string in a DigestAlgorithm and returns that object's canonical form.
 */
package unnamed;

public final class TextBuilderHelper {
    public static DigestAlgorithm buildFromString(final String input) {
        return new DigestAlgorithm(input).canonical();
    }
}
