/*
 * Fixed set of five key-material kinds, created once in the static initializer, each identified by
 * a name that toString returns. equals is not overridden, so two instances match only when they
 * are the same object.
 */
package unnamed;

public final class KeyMaterialType {
    public static final KeyMaterialType ASYMMETRIC_PRIVATE;
    public static final KeyMaterialType ASYMMETRIC_PUBLIC;
    public static final KeyMaterialType REMOTE;
    public static final KeyMaterialType SYMMETRIC;
    public static final KeyMaterialType UNKNOWN;

    public final String name;

    static {
        // This constant's name is UNKNOWN_KEYMATERIAL, not UNKNOWN, so its toString differs from
        // its field name.
        KeyMaterialType keyMaterialType = new KeyMaterialType("UNKNOWN_KEYMATERIAL");
        UNKNOWN = keyMaterialType;
        KeyMaterialType keyMaterialType2 = new KeyMaterialType("SYMMETRIC");
        SYMMETRIC = keyMaterialType2;
        KeyMaterialType keyMaterialType3 = new KeyMaterialType("ASYMMETRIC_PRIVATE");
        ASYMMETRIC_PRIVATE = keyMaterialType3;
        KeyMaterialType keyMaterialType4 = new KeyMaterialType("ASYMMETRIC_PUBLIC");
        ASYMMETRIC_PUBLIC = keyMaterialType4;
        KeyMaterialType keyMaterialType5 = new KeyMaterialType("REMOTE");
        REMOTE = keyMaterialType5;
    }

    public KeyMaterialType(String str) {
        this.name = str;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
