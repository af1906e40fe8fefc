/*
 * Holds interface constants: three DigestAlgorithm instances made with the same string argument
 * and a boolean flag, all set when the interface is initialised.
 */
package unnamed;

public interface BeginConstants {
    DigestAlgorithm empty = new DigestAlgorithm("");
    DigestAlgorithm placeholder = new DigestAlgorithm("");
    DigestAlgorithm defaultLogger = begin$c();

    public static DigestAlgorithm begin$c() {
        new DigestAlgorithm("");
        return new DigestAlgorithm("");
    }

    boolean begin$ = begin$();

    public static boolean begin$() {
        new DigestAlgorithm("");
        return true;
    }
}
