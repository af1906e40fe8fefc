/*
 * Reacts to each focus value. When it is true and the session also reports focus, it starts an
 * input session with the field's current value, the ime options and the field's offset mapping.
 * Otherwise it dismisses the session.
 */
package unnamed

class FocusCollector<T>(
    private val session: FieldFocusState,
    private val inputService: ContentWrapper3,
    private val fieldState: thw,
    private val imeOptions: rzi
) : Emitter {

    override suspend fun emit(value: Any?) {
        val isFocused = value as Boolean
        val state = session
        if (isFocused && state.isFocused()) {
            val textFieldState = fieldState
            val currentValue = textFieldState.n()
            val options = imeOptions
            val offsetMapping = textFieldState.b
            FocusSessions.startSession(
                inputService,
                state,
                currentValue,
                options,
                offsetMapping
            )
        } else {
            FocusSessions.dismiss(state)
        }
    }

}
