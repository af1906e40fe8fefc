/*
 * Emits true into the flow; IntroducePrivacyDialog launches this on disagree.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

internal class PrivacyFlagTrueContinuation(
    private val showPrivacyDialog: MutableStateFlow<Boolean>
) {
    internal suspend fun run() {
        showPrivacyDialog.emit(true)
    }
}
