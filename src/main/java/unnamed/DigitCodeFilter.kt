/*
 * Input handler for a four-digit code field. It cuts the typed text down to its first four digits,
 * stores the result in state, reports every change through onChange, and calls onComplete when
 * four digits are present.
 */
package unnamed

import androidx.compose.runtime.MutableState

class DigitCodeFilter(
    val onChange: Function1<String, Unit>,
    val onComplete: Function1<String, Unit>,
    val state: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        val value: String = text
        // Keep only the digits, at most four of them.
        val filtered: String = value.filter({ it.isDigit() }).take(4)

        // When the text is unchanged, for example a letter typed after "12" still gives "12",
        // neither callback fires.
        if (filtered != state.value) {
            state.value = filtered
            onChange(filtered)

            if (filtered.length == 4) {
                onComplete(filtered)
            }
        }
    }
}
