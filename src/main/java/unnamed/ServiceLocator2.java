/*
 * Extends ItemProvider2 with getters for an IndexMap, an ItemDescriptor and an ItemState2.
 */
package unnamed;

public interface ServiceLocator2 extends ItemProvider2 {
    IndexMap getDataSource();

    ItemDescriptor getEventSource();

    ItemState2 getRequestFactory();
}
