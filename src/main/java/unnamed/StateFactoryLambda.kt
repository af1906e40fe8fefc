/*
 * Function object that builds a new CalendarSettingsContent on each call. It ignores its
 * CompositionScope argument, so every result shares the same scope, callback and state holders.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class StateFactoryLambda(
    private val scope: CoroutineScope,
    private val onDone: () -> Unit,
    private val enabledState: MutableState<Boolean>,
    private val settingsState: MutableState<SettingsValue?>,
) : (CompositionScope) -> CalendarSettingsContent {
    override fun invoke(compositionScope: CompositionScope): CalendarSettingsContent =
        CalendarSettingsContent(
            scope = scope,
            onDone = onDone,
            calendarEnabled = enabledState,
            settings = settingsState,
        )
}
