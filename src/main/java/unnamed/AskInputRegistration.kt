package unnamed

private suspend fun AskInputRegistration(registrationState: f4m<suspend (contentInput: String, isCommiting: Boolean) -> Unit>, contentInput: String, isNoteCommitting: Boolean)
{
    // Reads the registered callback at call time, so re-registration takes effect.
    registrationState.value.invoke(contentInput, isNoteCommitting)
}
