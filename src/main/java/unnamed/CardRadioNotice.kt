/*
 * Immutable value of two flags and dropped MAC strings.
 */
package unnamed

data class CardRadioNotice(
    val unavailable: Boolean,
    val droppedMacs: List<String>,
    val restore: Boolean,
)
