package unnamed

import kotlin.jvm.internal.Lambda

internal class ListConcatenator(arity: Int) : Lambda<List<String?>?>(arity),
    Function2<List<String?>?, List<String?>?, List<String?>?> {
    override fun invoke(list1: List<String?>?, list2: List<String?>?): List<String?>? {
        // Copies list1 before appending, so neither input changes; a null list2 here throws.
        if (list1 != null) {
            // Create a mutable list from the first list and add elements from the second list
            return ArrayList(list1).apply { addAll(list2!!) }
        }
        // With list1 null, list2 comes back as is, not copied.
        return list2
    }

    companion object {
        val instance: ListConcatenator = ListConcatenator(2)
    }
}
