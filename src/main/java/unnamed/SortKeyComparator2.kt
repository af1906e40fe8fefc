/*
 * Compares string keys naturally, except "#" is compared as "{", placing it after ASCII letters
 * and digits.
 */
package unnamed

class SortKeyComparator2<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        val aKey = a as String
        val bKey = b as String
        return compareValues(
            if (aKey == "#") "{" else aKey,
            if (bKey == "#") "{" else bKey
        )
    }
}
