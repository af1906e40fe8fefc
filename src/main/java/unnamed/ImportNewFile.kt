/*
 * Decodes the source recording through the book state, then streams the decoded PCM in chunks
 * through an AAC encoder pipeline that writes to tmpFile. The decoded file and the pipeline go
 * into the Ref holders as soon as they exist, so the caller can still reach them if this function
 * throws or is cancelled. An empty decoded file or empty encoded output raises
 * IllegalStateException, and destFile is not used here.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * 録音をデコードし、AAC に再エンコードする。
 */
internal suspend fun importNewFile(
    app: CardFileSyncService,
    srcFile: File,
    config: CardOpusLayout,
    decodedTemp: Ref.ObjectRef<File?>,
    encoderPipe: Ref.ObjectRef<AacEncoderPipeline?>,
    destFile: File,
    tmpFile: File,
) {
    val bs = app.bookState
    decodedTemp.element = bs.decodeRecording(srcFile, config)
    // Checked right after decoding, so a cancelled job stops before any encoding starts.
    coroutineContext.ensureActive()
    if (decodedTemp.element!!.exists() && decodedTemp.element!!.length() > 0L) {
        val recCfg = toRecordingConfig(config)
        val pipe = AacEncoderPipeline(
            sampleRate = recCfg.sampleRate,
            channelCount = recCfg.channelCount,
            bitRate = recCfg.bitRate
        )
        encoderPipe.element = pipe
        pipe.start(tmpFile.absolutePath)
        PcmFileReader.readPcmChunks(decodedTemp.element!!, recCfg.channelCount) { d, n ->
            pipe.onPcmData(d, n)
        }
        pipe.finish()
        // The pipeline can finish without writing anything, so the output is checked only after
        // finish().
        if (!tmpFile.exists() || tmpFile.length() <= 0L) {
            throw IllegalStateException("Encoded recording is empty")
        }
    } else {
        throw IllegalStateException("Decoded recording is empty")
    }
}
