/*
 * Read-only view of an item's count, configuration and readiness.
 */
package unnamed;

public interface ItemState {
    int getCount();
    ItemConfig getConfig();
    boolean isReady();
}
