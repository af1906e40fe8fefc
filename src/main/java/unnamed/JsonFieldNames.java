/*
 * Holds one shared JsonFieldReader.Names built from five short field-name keys, in the order
 * given.
 */
package unnamed;

public final class JsonFieldNames {

    public static final JsonFieldReader.Names NAMES = JsonFieldReader.Names.of("nm", "p", "s", "hd", "d");
}
