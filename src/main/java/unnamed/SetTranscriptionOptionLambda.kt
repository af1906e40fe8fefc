/*
 * Writes a fixed TranscriptionOption under transcriptionOptionKey into each ItemEvent it receives.
 */
package unnamed

class SetTranscriptionOptionLambda(
    private val option: TranscriptionOption,
) : Function1<ItemEvent, Unit> {
    override fun invoke(it: ItemEvent) {
        it.set(transcriptionOptionKey, option)
    }
}
