/*
 * Holds DigestAlgorithm constants, created in declaration order when the interface is first
 * initialized. NUMBERED, BLANK and EMPTY are built here, DEFAULT comes back from createDefault,
 * and EXTENDED through LIGHT alias instances held by DigestAlgorithms.
 */
package unnamed;

public interface BleStyleConstants {

    DigestAlgorithm NUMBERED = new DigestAlgorithm("");

    /**
     * Interface fields initialize top to bottom, so NUMBERED already exists when createBlank
     * branches it; declaring NUMBERED after this line would make it null there and throw.
     */
    DigestAlgorithm BLANK = createBlank();

    // Also appends the branches "1" to "5" to NUMBERED
    static DigestAlgorithm createBlank() {
        DigestAlgorithmUtils.branchAll(NUMBERED, "1", "2", "3", "4");
        NUMBERED.branch("5");
        DigestAlgorithm blankAlgorithm2 = new DigestAlgorithm("");
        blankAlgorithm2.branch("1");
        blankAlgorithm2.branch("2");
        blankAlgorithm2.branch("3");
        blankAlgorithm2.branch("4");
        blankAlgorithm2.branch("5");
        return new DigestAlgorithm("");
    }

    DigestAlgorithm EMPTY = new DigestAlgorithm("");

    DigestAlgorithm DEFAULT = createDefault();

    static DigestAlgorithm createDefault() {
        new DigestAlgorithm("");
        new DigestAlgorithm("");
        new DigestAlgorithm("");
        return DigestAlgorithms.DEFAULT;
    }

    /**
     * EXTENDED, STANDARD, COMPACT, LEGACY and LIGHT reuse the DigestAlgorithms instances rather
     * than building new ones.
     */
    DigestAlgorithm EXTENDED = DigestAlgorithms.EXTENDED;

    DigestAlgorithm STANDARD = DigestAlgorithms.STANDARD;

    DigestAlgorithm COMPACT = DigestAlgorithms.COMPACT;

    DigestAlgorithm LEGACY = DigestAlgorithms.LEGACY;

    DigestAlgorithm LIGHT = DigestAlgorithms.LIGHT;
}
