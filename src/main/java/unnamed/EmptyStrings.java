/*
 * Six DigestAlgorithm constants, each built from the same empty-string argument; since each comes
 * from its own new call, they are distinct objects.
 */
package unnamed;

public interface EmptyStrings {
    public static final DigestAlgorithm EMPTY_A = new DigestAlgorithm("");
    public static final DigestAlgorithm EMPTY_B = new DigestAlgorithm("");
    public static final DigestAlgorithm EMPTY_C = new DigestAlgorithm("");
    public static final DigestAlgorithm EMPTY_D = new DigestAlgorithm("");
    public static final DigestAlgorithm EMPTY_E = new DigestAlgorithm("");
    public static final DigestAlgorithm EMPTY_F = new DigestAlgorithm("");
}
