/*
 * Reads audio frames from controller.frameFlow one at a time. While the gate is open, each frame
 * is turned into PCM and passed through a FrameSink, and any samples it returns are stored in
 * pcmStore. These steps run under audioLock. The current format is kept so that a change rebuilds
 * the buffer and the sink.
 */
package unnamed

suspend fun collectLiveCaptionFrames(
    controller: LiveCaptionController
) {
    val it = controller.frameFlow.iterator()
    while (it.hasNext()) {
        val frame: AudioFrame = it.next()
        if (controller.isGateOpen) {
            synchronized(controller.audioLock) {
                // Checked again under the lock, the gate may have closed meanwhile.
                if (controller.isGateOpen) {
                    val sampleRate = frame.sampleRate
                    val channels = frame.channels
                    // A frame whose sample rate or channel count is zero or negative gives a null
                    // format and is dropped.
                    val format = CaptionAudioFormat(sampleRate, channels)
                        .takeIf { sampleRate > 0 && channels > 0 }
                    if (format != null) {
                        // A new format resets the buffered bytes and the sink.
                        if (format != controller.audioSink) {
                            controller.audioSink = format
                            controller.pcmBuffer.buffer = ByteArray(0)
                            controller.frameSink = FrameSink(format.sampleRate)
                        }
                        val pcm = controller.pcmBuffer.convert(frame, format)
                        val frameSink = controller.frameSink
                        if (frameSink != null) {
                            val samples = frameSink.process(pcm)
                            if (samples != null) {
                                controller.pcmStore.j(null, samples)
                            }
                        }
                    }
                }
            }
        }
    }
}
