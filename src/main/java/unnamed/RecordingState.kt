package unnamed

/**
 * Where the voice keyboard's recording stands. The input method service dispatches on the
 * position of each entry: Idle starts a recording; Requesting and Starting wait; Recording stops
 * it; Uploading, Transcribing, Polishing and Committing are reset by a tap; Error resubmits the
 * kept recording, or records again when there is none.
 */
enum class RecordingState {
    Idle,
    Requesting,
    Starting,
    Recording,
    Uploading,
    Transcribing,
    Polishing,
    Committing,
    Error,
}
