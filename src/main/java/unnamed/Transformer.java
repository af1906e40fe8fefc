/*
 * Single-method interface mapping one Modifier2 to another.
 */
package unnamed;

public interface Transformer {
    Modifier2 transform(Modifier2 modifier);
}
