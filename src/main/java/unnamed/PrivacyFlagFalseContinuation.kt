/*
 * Emits false into the flow; IntroducePrivacyDialog launches this when the user agrees.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

internal class PrivacyFlagFalseContinuation(
    private val showPrivacyDialog: MutableStateFlow<Boolean>
) {
    internal suspend fun run() {
        showPrivacyDialog.emit(false)
    }
}
