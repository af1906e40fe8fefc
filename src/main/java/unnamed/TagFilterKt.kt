/*
 * Returns the second value of each pair whose first equals tag, in list order, keeping duplicates;
 * empty if none match.
 */
package unnamed

import java.util.ArrayList

// Tag filtering functions
inline fun filterByTag(
    tag: String,
    list: List<kotlin.Pair<String, String>>
): ArrayList<String> {
    val sourceList = mutableListOf<kotlin.Pair<String, String>>()
    for (item in list) {
        if (item.first == tag) {
            sourceList.add(item)
        }
    }
    val destination = ArrayList<String>(sourceList.size)
    for (item in sourceList) {
        destination.add(item.second)
    }
    return destination
}
