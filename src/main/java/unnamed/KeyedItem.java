/*
 * A delay element that also exposes a string key.
 */
package unnamed;

public interface KeyedItem extends DelayElement {
    String getKey();
}
