package unnamed

private suspend fun CommonInputEmitText(state: DialogState3, textField: f4m<gkw>) {
    // The field is read once at call time; later edits are not emitted.
    val fieldValue = textField.value
    state.events.emit(fieldValue.a.b)
}
