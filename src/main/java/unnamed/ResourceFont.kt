/*
 * Font descriptor identified by resource id, weight and loading strategy; equality and hashing use
 * those three values.
 */
package unnamed

/**
 * A font loaded from an Android resource.
 */
class ResourceFont(
    /** The font resource ID. */
    @JvmField val resId: Int,
    /** The weight of the font. */
    override val weight: TextDecorationSpan,
    @JvmField val loadingStrategy: UniqueKeyList,
) : o2h {

    override fun a(): Int = 0

    override fun b(): Int = 0

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ResourceFont -> false
        resId != other.resId -> false
        weight != other.weight -> false
        loadingStrategy != other.loadingStrategy -> false
        else -> true
    }

    /**
     * Folds resId and weight.value with factor 31, then two zero terms, then adds the items' hash.
     * For example, resId 1 with weight value 400 starts as (31+400)*31 = 13361.
     */
    override fun hashCode(): Int =
        HashUtils.combineInt(0, HashUtils.combineInt(0, (resId * 31 + weight.value) * 31, 31), 31) +
            loadingStrategy.items.hashCode()

    override fun toString(): String = "ResourceFont(resId=$resId, weight=$weight, " +
        "style=Normal, loadingStrategy=Blocking)"
}
