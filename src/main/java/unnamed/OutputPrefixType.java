/*
 * Fixed set of six named prefix-type constants, created once in the static initializer. Each
 * carries only its name, which toString returns. equals is not overridden, so equality is by
 * reference and two instances built with the same name are distinct.
 */
package unnamed;

public final class OutputPrefixType {
    public static final OutputPrefixType LEGACY;
    public static final OutputPrefixType CRUNCHY;
    public static final OutputPrefixType RAW;
    public static final OutputPrefixType TINK;
    public static final OutputPrefixType UNKNOWN_PREFIX;
    public static final OutputPrefixType WITH_ID_REQUIREMENT;
    public final String name;

    static {
        UNKNOWN_PREFIX = new OutputPrefixType("UNKNOWN_PREFIX");
        TINK = new OutputPrefixType("TINK");
        LEGACY = new OutputPrefixType("LEGACY");
        RAW = new OutputPrefixType("RAW");
        CRUNCHY = new OutputPrefixType("CRUNCHY");
        WITH_ID_REQUIREMENT = new OutputPrefixType("WITH_ID_REQUIREMENT");
    }

    /**
     * The constructor is public, so instances beyond the six constants can be created.
     */
    public OutputPrefixType(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
