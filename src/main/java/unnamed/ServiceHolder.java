/*
 * Static slots, one for each of three component types, shared process-wide through this class.
 */
package unnamed;

public final class ServiceHolder {
    public static PrimaryComponent primaryHolder;
    public static SecondaryComponent secondaryHolder;
    public static TertiaryComponent tertiaryHolder;
}
