/*
 * Builds a NamedFlag with true for each of three names and returns the one for the third.
 */
package unnamed;

public final class ValidatorFactory {
    public static NamedFlag create(String str, String str2, String str3) {
        new NamedFlag(str, true);
        new NamedFlag(str2, true);
        return new NamedFlag(str3, true);
    }
}
