/*
 * Holds a directive opening by value: its fence character and length, start offset, next line's
 * start and type. Two openings are equal only when all five fields match.
 */
package unnamed

class DirectiveOpening(
    val fenceChar: Char,
    val start: Int,
    val nextLineStart: Int,
    val fenceLength: Int,
    val type: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DirectiveOpening) return false
        return start == other.start &&
            nextLineStart == other.nextLineStart &&
            type == other.type &&
            fenceChar == other.fenceChar &&
            fenceLength == other.fenceLength
    }

    /**
     * Hashes the same five fields that equals compares, multiplying by 31 at each step, so equal
     * openings always hash alike.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + nextLineStart.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + fenceChar.hashCode()
        result = 31 * result + fenceLength.hashCode()
        return result
    }

    override fun toString(): String =
        "DirectiveOpening(start=$start, nextLineStart=$nextLineStart, type=$type, fenceChar=$fenceChar, fenceLength=$fenceLength)"
}
