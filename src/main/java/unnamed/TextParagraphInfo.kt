/*
 * Pairs text intrinsics with a start and end index, with equality and hashing over all three.
 */
package unnamed

class TextParagraphInfo(
    val intrinsics: TextIntrinsics,
    val startIndex: Int,
    val endIndex: Int
) {
    override fun equals(other: Any?): Boolean =
        this === other || other is TextParagraphInfo &&
                this.intrinsics == other.intrinsics &&
                this.startIndex == other.startIndex &&
                this.endIndex == other.endIndex


    /**
     * Each field is folded in with multiplier 31: intrinsics hash 1, start 2 and end 3 give
     * (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        return intrinsics.hashCode().let {
            it * 31 + startIndex
        }.let {
            it * 31 + endIndex
        }
    }

    override fun toString(): String =
        "ParagraphIntrinsicInfo(intrinsics=$intrinsics, " +
                "startIndex=$startIndex, endIndex=$endIndex)"
}
