/*
 * Drains the audio frame channel, resamples each frame into chunks and sends them over the socket
 * as live caption audio payloads. Frames from an old epoch, or that arrive while the gate blocks
 * sending, are dropped. Epoch and gate are checked again under audioLock and before every chunk,
 * so a session change partway through a frame stops its remaining chunks. Each request that gets
 * an id is recorded with its session and epoch, and the gaps in the source timeline are tracked.
 */
package unnamed

import com.google.protobuf.ByteString

private suspend fun LiveCaptionController.sendCaptionAudio() {
    for (frame in audioFrameChannel) {
        // This is a cheap unlocked check; it is repeated under the lock below because the epoch or
        // gate may change in between.
        if (frame.epoch != audioEpoch.get()) continue
        val gate = audioGate
        if (!gate.canSend) continue
        // The session captured here is compared with the gate before each chunk, so chunks never
        // go out under a newer session.
        val sessionId = gate.sessionId
        val chunks =
            synchronized(audioLock) {
                if (frame.epoch != audioEpoch.get() || !audioGate.canSend) {
                    emptyList()
                } else {
                    captionAudioBuffers.resample(frame.pcm)
                }
            }
        for (chunk in chunks) {
            val currentGate = audioGate
            if (
                frame.epoch != audioEpoch.get() ||
                !currentGate.canSend ||
                sessionId != currentGate.sessionId
            ) {
                break
            }
            val requestId =
                socket.send(
                    TodoUpdateType.LIVE_CAPTION_AUDIO,
                    LiveCaptionAudioPayload.newBuilder()
                        .setSessionId(sessionId.orEmpty())
                        .setSequence(audioEpochCounter.incrementAndGet())
                        .setAudio(ByteString.i(0, chunk.pcm.size, chunk.pcm))
                        .build(),
                )
            if (requestId != null) {
                // Remember which session and epoch each request belongs to, keeping at most 256 entries
                synchronized(pendingControls) {
                    val requests = pendingControls.requests
                    requests[requestId] = CaptionRequestRegistry.Entry(sessionId.orEmpty(), frame.epoch)
                    if (requests.size > 256) {
                        // Once the size passes 256, one key is removed, so the map holds at most
                        // 256 entries after each insert.
                        requests.remove(requests.keys.first())
                    }
                }

                // Track timeline skips between consecutive chunks
                synchronized(timingLock) {
                    // timingBase is set once, from the first chunk that is sent.
                    if (timingBase == null) timingBase = chunk.sourcePosition
                    val anchor = timingAnchor
                    // A source position past the previous chunk's expected end counts as skipped
                    // source samples, added to the last recorded cumulative total.
                    if (anchor != null && chunk.sourcePosition > anchor) {
                        val skipSrcSamples = chunk.sourcePosition - anchor
                        val prevCum =
                            timingSkips.lastOrNull()?.cumulativeSkippedSamples ?: 0L
                        val cumOut = skipSrcSamples + prevCum
                        // Output position of the skip in milliseconds (16 kHz output samples)
                        val outputMsAtSkip =
                            timingOffset * 1000L / 16000L
                        timingSkips.add(TimelineSkip(outputMsAtSkip, cumOut))
                    }
                    // This is the expected next source position: output samples (bytes / 2) scaled
                    // by 44100/16000. For example, a 640-byte chunk is 320 samples and advances
                    // the anchor by 882.
                    timingAnchor = chunk.sourcePosition + chunk.pcm.size / 2L * 44100L / 16000L
                    timingOffset += chunk.pcm.size / 2L
                }
            }
        }
    }
}
