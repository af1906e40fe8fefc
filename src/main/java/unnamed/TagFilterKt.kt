package unnamed

import java.util.ArrayList

// Tag filtering functions
inline fun filterByTag(
    tag: String,
    list: List<Pair<String, String>>
): ArrayList<String> {
    // Keeps every pair whose first equals tag, in input order, duplicates included.
    val sourceList = mutableListOf<Pair<String, String>>()
    for (item in list) {
        if (item.first == tag) {
            sourceList.add(item)
        }
    }
    val destination = ArrayList<String>(CollectionUtils.sizeOrDefault(sourceList, 10))
    for (item in sourceList) {
        destination.add(item.second)
    }
    // Empty when nothing matches.
    return destination
}
