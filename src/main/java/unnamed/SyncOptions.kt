/*
 * Holds list display options that mostly come from constants: only showHeader and showFooter
 * depend on the arguments, and equality covers every field except label.
 */
package unnamed

// Bits 0x8 and 0x10 of [defaults] force showHeader and showFooter to true.
class SyncOptions(showHeader: Boolean, showFooter: Boolean, defaults: Int) {
    val enabled: Boolean = true
    val visible: Boolean = true
    val mode: ListMode = ListMode.Inherit
    val showHeader: Boolean = if ((defaults and 8) != 0) true else showHeader
    val showFooter: Boolean = if ((defaults and 0x10) != 0) true else showFooter
    val label: String = ""
    val limit: Int = 2

    /**
     * 224 has neither bit 0x8 nor bit 0x10 set, so showHeader follows bit 0x4 of the argument and
     * showFooter stays true.
     */
    constructor(defaults: Int) : this((defaults and 4) != 0, true, 224)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncOptions) return false
        return enabled == other.enabled &&
            visible == other.visible &&
            mode == other.mode &&
            showHeader == other.showHeader &&
            showFooter == other.showFooter &&
            limit == other.limit
    }

    /**
     * It mixes the same fields as equals, then multiplies the result by 31 once more.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + visible.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + showHeader.hashCode()
        result = 31 * result + showFooter.hashCode()
        result = 31 * result + limit
        return 31 * result
    }
}
