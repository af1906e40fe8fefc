package unnamed

import androidx.compose.runtime.mutableStateOf

/**
 * The audio player page's state: the base of its two forms, AudioPlayDataSource (a note's
 * recording) and AudioPlaybackController (one memo of a note). Written from its callers: the view
 * model AudioPlayViewModel loads and refreshes the page through it and asks it for the file's
 * candidate paths, size, length and the preparation to watch.
 */
abstract class AudioPlayPageState {
    /** The page's note, as the last load read it. */
    val noteState = mutableStateOf<NoteRecord?>(null)

    /** Set by the view model while the recording's file waits to be prepared. */
    val isPlaying = mutableStateOf(false)

    /** Whether the page's recording may take changes (marker images). */
    open val isReadyToPlay: Boolean
        get() = true

    /** Reads the note and its recording into the page's states. */
    abstract suspend fun fetchContent()

    abstract suspend fun refreshState()

    abstract suspend fun getFileSize(): Long?

    /** The recording's local paths to try, in order. */
    abstract fun candidatePaths(): List<String>

    /** The recording's file to watch while it is prepared; null when there is none. */
    abstract fun fetchPreparation(): AudioFilePreparationCoordinator.AudioFileRequest?

    /** The recording's length in seconds. */
    abstract fun getDuration(): Double?

    /** Sends the page's note to the server after a change (the recording's form); nothing by default. */
    open suspend fun loadPlaybackUrl() {}

    /** Sends the page's memo to the server after a change (the memo's form); nothing by default. */
    open suspend fun startPlayback() {}
}
