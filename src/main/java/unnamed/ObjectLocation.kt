/*
 * Value type whose equality and hash use both group and the nullable offset.
 */
package unnamed

class ObjectLocation(val dataOffset: Int?, val group: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectLocation) return false
        if (group != other.group) return false
        return dataOffset == other.dataOffset
    }

    /**
     * For example, group 2 with offset 5 hashes to 2*31+5 = 67, and a null offset counts as 0.
     */
    override fun hashCode(): Int = group.hashCode() * 31 + (dataOffset?.hashCode() ?: 0)

    override fun toString(): String = "ObjectLocation(group=$group, dataOffset=$dataOffset)"
}
