package unnamed

/**
 * Forwards an [AudioFilePreparationCoordinator.PrepRequest] to [NoteRepository.prepareAudio]
 * and returns its result.
 */
internal class AudioPreparationCollector
    constructor(private val repository: NoteRepository) {
        // Returns the repository's result unchanged, typed as Any? for the caller to cast.
        suspend fun collect(request: AudioFilePreparationCoordinator.PrepRequest): Any? =
            repository.prepareAudio(request)
    }
