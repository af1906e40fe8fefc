/*
 * Predicate that is true only for ItemGroups.Item instances.
 */
package unnamed

val isGroupedItem: (ItemList.Item) -> Boolean = { it is ItemGroups.Item }
