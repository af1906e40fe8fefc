/*
 * Clears the input source, then reports internal audio as the selection.
 */
package unnamed

suspend fun InternalAudioCoroutine (
    inputSource: PositionSourceState,
    onSelected: (AudioSource) -> Unit,
) {
    inputSource.emit (null)
    onSelected (AudioSource.INTERNAL_AUDIO)
}
