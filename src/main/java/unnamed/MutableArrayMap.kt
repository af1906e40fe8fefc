/*
 * Wraps the index-based SimpleArrayMap as a Kotlin MutableMap by adding key, value and entry views
 * that read and write the same storage through keyAt, valueAt, indexOf, indexOfValue, removeAt and
 * setValueAt. Each view is built on first access and kept in a field. All three views allow
 * removal and reject add. The entry iterator returns itself as the current entry, so an entry
 * stays readable only until the iterator moves on or removes it.
 */
package unnamed

open class MutableArrayMap<K : Any?, V : Any?> : SimpleArrayMap<K, V?>, MutableMap<K, V?> {
    /**
     * These three views stay null until keys, values or entries is first read, and after that the
     * same instance is returned.
     */
    var keySetView: KeySetView? = null
    var valuesView: ValuesView? = null
    var entrySetView: EntrySetView? = null

    override val entries: MutableSet<MutableMap.MutableEntry<K, V?>>
        get() {
            if (entrySetView == null) {
                entrySetView = EntrySetView()
            }
            return entrySetView!!
        }

    override val keys: MutableSet<K>
        get() {
            if (keySetView == null) {
                keySetView = KeySetView()
            }
            return keySetView!!
        }

    /**
     * Stops at the first element that is not a key, and returns true for an empty collection. The
     * cast to K is unchecked under erasure, so a wrong type is not caught at the cast.
     */
    fun containsAllKeys(collection: Collection<*>): Boolean {
        val elements: Iterable<*> = collection
        for (element in elements) {
            if (!super.containsKey(element as K)) {
                return false
            }
        }
        return true
    }

    /**
     * Detects a change by comparing the size before and after, so absent or repeated keys add
     * nothing. For example, size 5 and [a, a, z] with only a present gives size 4 and true.
     */
    fun removeAllKeys(collection: Collection<*>): Boolean {
        val size0: Int = this.size
        val elements: Iterable<*> = collection
        for (element in elements) {
            super.remove(element as K)
        }
        return size0 != size
    }

    /**
     * Calls ensureCapacity with the current plus the incoming size before the puts. If incoming
     * keys overlap existing ones, that request is larger than the final size.
     */
    override fun putAll(from: Map<out K, V?>) {
        val currentSize: Int = this.size
        ensureCapacity(currentSize + from.size)
        for ((key, value) in from) {
            put(key, value)
        }
    }

    override val values: MutableCollection<V?>
        get() {
            if (valuesView == null) {
                valuesView = ValuesView()
            }
            return valuesView!!
        }

    override val size: Int
        get() {
            return super.size
        }

    constructor() : super()
    constructor(capacity: Int) : super(capacity) {}
    /**
     * Starts at zero capacity and copies a non-null source through the base class's putAll, which
     * bypasses this class's putAll override.
     */
    constructor(map: MutableArrayMap<out K, out V?>?) : super(0) {
        if (map != null) {
            super<SimpleArrayMap>.putAll(map)
        }
    }

    /**
     * A live set of keys: its removals and clear act on the map.
     */
    inner class KeySetView : MutableSet<K> {
        override val size: Int
            get() = this@MutableArrayMap.size

        /**
         * Removes the whole entry, value included, at the slot indexOf finds.
         */
        override fun remove(element: K): Boolean {
            val index = indexOf(element)
            if (index >= 0) {
                removeAt(index)
                return true
            }
            return false
        }

        override fun removeAll(elements: Collection<K>): Boolean {
            return removeAllKeys(elements)
        }

        /**
         * Walks from the last slot down, so a removal never shifts a slot still to be visited. For
         * example, keys [a, b, c] retaining {b} remove slot 2, then slot 0.
         */
        override fun retainAll(elements: Collection<K>): Boolean {
            var changed = false
            for (i in size - 1 downTo 0) {
                if (!elements.contains(keyAt(i))) {
                    removeAt(i)
                    changed = true
                }
            }
            return changed
        }

        override fun iterator(): MutableIterator<K> {
            return KeyIterator()
        }

        override fun addAll(elements: Collection<K>): Boolean {
            throw UnsupportedOperationException()
        }

        override fun add(element: K): Boolean {
            throw UnsupportedOperationException()
        }

        override fun clear() {
            this@MutableArrayMap.clear()
        }

        override fun containsAll(elements: Collection<K>): Boolean {
            return containsAllKeys(elements)
        }

        override fun contains(element: K): Boolean {
            return containsKey(element)
        }

        override fun isEmpty(): Boolean {
            return this@MutableArrayMap.isEmpty()
        }

        /**
         * Equals any Set of the same size whose elements are all keys here. A NullPointerException
         * or ClassCastException during the lookup counts as not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is Set<*>) {
                return try {
                    size == other.size && containsAllKeys(other)
                } catch (ignored: NullPointerException) {
                    false
                } catch (ignored2: ClassCastException) {
                    false
                }
            }
            return false
        }

        /**
         * The sum of the key hashes, with null counted as 0, so slot order does not affect the
         * result.
         */
        override fun hashCode(): Int {
            var result = 0
            for (i in size - 1 downTo 0) {
                val obj = keyAt(i)
                result += obj?.hashCode() ?: 0
            }
            return result
        }

        /**
         * If the given array is too short, allocates one of the same component type and exact
         * size. If it is longer, the slot just past the last key is set to null. For example, 2
         * keys into a length-4 array fill slots 0 and 1 and null slot 2.
         */
        fun <T> toArray(array: Array<T>): Array<T> {
            var array = array
            val resultSize = size
            if (array.size < resultSize) {
                val componentType = array.javaClass.componentType
                @Suppress("UNCHECKED_CAST", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") // We already check for component type.
                array = java.lang.reflect.Array.newInstance(componentType, resultSize) as Array<T>
            }
            for (i in 0 until resultSize) {
                array[i] = keyAt(i) as T
            }
            if (array.size > resultSize) array[resultSize] = null as T
            return array
        }

        fun toArray(): Array<Any?> {
            val resultSize = size
            val result = arrayOfNulls<Any>(resultSize)
            for (i in 0 until resultSize) {
                result[i] = keyAt(i)
            }
            return result
        }
    }

    /**
     * Starts with the map's size at creation and maps each index to that slot's key. Removing
     * through it deletes the whole entry.
     */
    inner class KeyIterator : IndexBasedIterator<K>(size) {
        override fun elementAt(index: Int): K {
            return keyAt(index) as K
        }

        override fun removeAt(index: Int) {
            this@MutableArrayMap.removeAt(index)
        }
    }

    /**
     * Values can repeat, so removal finds a slot by value and drops that slot's key too.
     */
    inner class ValuesView : MutableCollection<V?> {
        override val size: Int
            get() = this@MutableArrayMap.size

        override fun remove(element: V?): Boolean {
            val index = indexOfValue(element)
            if (index >= 0) {
                removeAt(index)
                return true
            }
            return false
        }

        /**
         * After each removal, i is stepped back and the local size reduced, so the same index is
         * read again once later entries close up. For example, values [x, x, y] with {x} remove
         * slot 0 twice and keep y.
         */
        override fun removeAll(elements: Collection<V?>): Boolean {
            var changed = false
            var i: Int
            i = 0
            var size = this@MutableArrayMap.size
            while (i < size) {
                if (elements.contains(valueAt(i))) {
                    removeAt(i)
                    changed = true
                    i--
                    size--
                }
                i++
            }
            return changed
        }

        /**
         * Uses the same index adjustment as removeAll with the test inverted, so an empty
         * collection removes every entry.
         */
        override fun retainAll(elements: Collection<V?>): Boolean {
            var changed = false
            var i: Int
            i = 0
            var size = this@MutableArrayMap.size
            while (i < size) {
                if (!elements.contains(valueAt(i))) {
                    removeAt(i)
                    changed = true
                    i--
                    size--
                }
                i++
            }
            return changed
        }

        override fun iterator(): MutableIterator<V?> {
            return ValueIterator()
        }

        override fun addAll(elements: Collection<V?>): Boolean {
            throw UnsupportedOperationException()
        }

        override fun add(element: V?): Boolean {
            throw UnsupportedOperationException()
        }

        override fun clear() {
            this@MutableArrayMap.clear()
        }

        override fun containsAll(elements: Collection<V?>): Boolean {
            for (element in elements) {
                if (!contains(element)) {
                    return false
                }
            }
            return true
        }

        override fun contains(element: V?): Boolean {
            return indexOfValue(element) >= 0
        }

        override fun isEmpty(): Boolean {
            return this@MutableArrayMap.isEmpty()
        }

        /**
         * Follows the key view's filling rule, but !! makes a null argument throw
         * NullPointerException.
         */
        fun <T> toArray(array: Array<T>?): Array<T> {
            var array = array
            val resultSize = size
            if (array!!.size < resultSize) {
                val componentType = array.javaClass.componentType
                @Suppress("UNCHECKED_CAST")
                array = java.lang.reflect.Array.newInstance(componentType, resultSize) as Array<T>
            }
            for (i in 0 until resultSize) {
                array[i] = valueAt(i) as T
            }
            if (array.size > resultSize) array[resultSize] = null as T
            return array
        }

        fun toArray(): Array<Any?> {
            val resultSize = size
            val result = arrayOfNulls<Any>(resultSize)
            for (i in 0 until resultSize) {
                result[i] = valueAt(i)
            }
            return result
        }
    }

    inner class ValueIterator : IndexBasedIterator<V?>(size) {
        override fun elementAt(index: Int): V? {
            return valueAt(index) as V?
        }

        override fun removeAt(index: Int) {
            this@MutableArrayMap.removeAt(index)
        }
    }

    /**
     * AbstractMutableSet supplies contains, remove and the rest from iterator and size, and add is
     * rejected.
     */
    inner class EntrySetView : AbstractMutableSet<MutableMap.MutableEntry<K, V?>>() {
        override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V?>> {
            return EntryIterator()
        }

        override fun add(element: MutableMap.MutableEntry<K, V?>): Boolean {
            throw UnsupportedOperationException()
        }

        override val size: Int
            get() {
                return this@MutableArrayMap.size
            }
    }

    /**
     * Acts as both the iterator and the single entry it hands out. key, value, setValue, equals
     * and hashCode all read slot current. Between a remove and the next call to next, they call
     * fail.
     */
    inner class EntryIterator : MutableIterator<MutableMap.MutableEntry<K, V?>>,
        MutableMap.MutableEntry<K, V?> {
        /**
         * current is the slot last returned, or -1 before the first call to next. end is the last
         * slot index. entryValid holds only between next and remove.
         */
        var current = -1
        var end: Int
        var entryValid = false

        init {
            // Captured once from the size. For example, size 3 gives end 2, so next yields slots
            // 0, 1 and 2.
            end = size - 1
        }

        override fun hasNext(): Boolean {
            return current < end
        }

        override fun next(): MutableMap.MutableEntry<K, V?> {
            if (hasNext()) {
                current++
                entryValid = true
                return this
            } else {
                throwNoSuchElement()
            }
        }

        /**
         * Steps current and end back so the next call lands on the entry that moved into the
         * removed slot. Clearing entryValid makes a second remove go to throwIllegalState.
         */
        override fun remove() {
            if (entryValid) {
                removeAt(current)
                current--
                end--
                entryValid = false
            } else {
                throwIllegalState()
            }
        }

        override val value: V?
            get() {
                if (entryValid) {
                    return valueAt(current)
                } else {
                    fail("This container does not support retaining Map.Entry objects")
                }
            }

        override val key: K
            get() {
                if (entryValid) {
                    return keyAt(current)
                } else {
                    fail("This container does not support retaining Map.Entry objects")
                }
            }

        override fun setValue(newValue: V?): V? {
            if (entryValid) {
                return setValueAt(current, newValue)
            } else {
                fail("This container does not support retaining Map.Entry objects")
            }
        }

        override fun equals(other: Any?): Boolean {
            if (entryValid) {
                if (other is Map.Entry<*, *>) {
                    return (other.key == keyAt(current) && other.value == valueAt(current))
                }
                return false
            } else {
                fail("This container does not support retaining Map.Entry objects")
            }
        }

        /**
         * The key hash xor the value hash, with nulls as 0. For example, hashes 6 and 3 give 5.
         */
        override fun hashCode(): Int {
            if (entryValid) {
                val keyHash = keyAt(current)?.hashCode() ?: 0
                val valueHash = valueAt(current)?.hashCode() ?: 0
                return keyHash xor valueHash
            } else {
                fail("This container does not support retaining Map.Entry objects")
            }
        }

        /**
         * Reads through the key and value getters, so calling it with no valid entry reaches fail.
         */
        override fun toString(): String {
            return "${key}=${value}"
        }
    }

}
