/*
 * Run as a scope-taking suspend action, it only starts recording on the given VoiceInputManager.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TemplateInputCoroutine(
    private val source: VoiceInputManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.startRecording()
    }
}
