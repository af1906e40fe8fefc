/*
 * Collects focus changes from the focus source and passes each one to a FocusCollector. The
 * finally block dismisses the session even on cancellation or failure.
 */
package unnamed

internal suspend fun CoreTextFieldCollectJob(
    session: FieldFocusState,
    inputService: ContentWrapper3,
    fieldState: thw,
    imeOptions: rzi,
    focusSource: FocusStateHolder
) {
    try {
        val flow1 = FlowBuilder.fromState(StateReader(focusSource, 1))

        flow1.collect(
            FocusCollector<Boolean>(
                session, inputService, fieldState, imeOptions
            )
        )
    } finally {
        FocusSessions.dismiss(session)
    }
}
