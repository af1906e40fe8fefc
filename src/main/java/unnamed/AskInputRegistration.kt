/*
 * Awaits whichever suspend callback the state currently holds, passing it the content and
 * committing flag.
 */
package unnamed

import androidx.compose.runtime.MutableState

private suspend fun AskInputRegistration(registrationState: MutableState<suspend (contentInput: String, isCommiting: Boolean) -> Unit>, contentInput: String, isNoteCommitting: Boolean)
{
    registrationState.value.invoke(contentInput, isNoteCommitting)
}
