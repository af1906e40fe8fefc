/*
 * Abstract version exposing major, minor and patch numbers. It also holds shared SimpleVersion
 * constants for 0.0.0 and three fixed releases.
 */
package unnamed;

public abstract class SemanticVersion {
    public abstract int getMajor();

    public abstract int getMinor();

    public abstract int getPatch();

    public static final SimpleVersion ZERO = new SimpleVersion(0, 0, 0);
    public static final SimpleVersion V1_3_2 = new SimpleVersion(1, 3, 2);
    public static final SimpleVersion V6_7_1 = new SimpleVersion(6, 7, 1);
    public static final SimpleVersion V6_6_1 = new SimpleVersion(6, 6, 1);
}
