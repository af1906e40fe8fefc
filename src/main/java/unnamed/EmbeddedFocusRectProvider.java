/*
 * Supplies the focus rectangle of an embedded view as a FloatRect.
 */
package unnamed;

public interface EmbeddedFocusRectProvider {
    FloatRect getEmbeddedViewFocusRect();
}
