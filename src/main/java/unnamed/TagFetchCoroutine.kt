/*
 * Replaces the state's tag candidates with a fresh suggestion list.
 */
package unnamed

class TagFetchCoroutine(
    val state: TopicCreateStepState,
) {
    suspend operator fun invoke() {
        val result = state.suggestTags()
        state.candidates.clear()
        state.candidates.addAll(result)
    }
}
