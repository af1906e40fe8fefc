package com.lorleto.prirelia.common.service

/**
 * The base of the recording services (the first commit lacks it; AudioRecorderService and
 * ProjectionRecorderService give it their components and add nothing): the notes' recording
 * session, [RecordingService], whose members the audio note page calls.
 */
abstract class BaseRecorderService : RecordingService()
