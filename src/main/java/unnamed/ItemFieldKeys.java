/*
 * Shared JsonFieldReader options for the three field names nm, hd and it.
 */
package unnamed;

public final class ItemFieldKeys {
    public static final JsonFieldReader.Options keys = JsonFieldReader.Options.of("nm", "hd", "it");
}
