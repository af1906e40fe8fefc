package unnamed

/**
 * Wraps the request in a [PreparationBlock] and runs it through
 * [NoteRepository.runPreparation].
 */
internal class AudioPreparationLauncher
    constructor(private val repository: NoteRepository) {
        // A new PreparationBlock is built on every call, and its result is returned unchanged.
        suspend fun launch(request: AudioFilePreparationCoordinator.PrepRequest): Any? =
            repository.runPreparation(PreparationBlock(repository, request))
    }
