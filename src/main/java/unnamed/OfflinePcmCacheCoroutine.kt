/*
 * Downloads one recording from a linked card into a temporary .opus file beside the target, checks
 * its size and checksum, decodes it and moves the result onto the target path. A transfer session
 * is first requested from the device's channel in the Transferring state, and false is returned if
 * none is granted. Both temporary files are deleted and the channel and session are passed to
 * TransferSessions.runOnDispatcher before any caught failure is rethrown.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.prirelia.ring.sdk.ConnectionState

class OfflinePcmCacheCoroutine(
    private val controller: CardRecordingController,
    private val client: CardLinkClient,
    private val fileInfo: CardFileInfo,
    private val timeoutMs: Long,
    private val onProgress: (Long, Long) -> Unit,
    private val layout: CardOpusLayout,
) : suspend (File) -> Boolean {
    override suspend fun invoke(
        target: File,
    ): Boolean {
        val processor = controller.activity
        val channel = controller.channelProvider.channelFor(client.getDevice())
        val session: Card = channel.tryAcquire(SessionState3.Transferring) ?: return false
        val opusFile = File(target.parentFile, FileUtils.baseName(target) + ".opus")
        var decodedFile: File? = null
        var error: Throwable? = null
        var cached = false
        try {
            val transferred: File = client.startTransfer(fileInfo.sn, 0, opusFile, timeoutMs, onProgress)
            // The download is only checked and decoded if the link is still connected once
            // startTransfer returns; otherwise the result stays false.
            if (client.isLinked() && client.connection().state.value == ConnectionState.Connected) {
                // A non-positive size means the length is not checked.
                val sizeMismatch: Boolean = fileInfo.size > 0 && transferred.length() != fileInfo.size.toLong()
                if (!sizeMismatch && processor.isFileValid(transferred, fileInfo.crc)) {
                    val decoded: File = processor.decode(transferred, layout)
                    decodedFile = decoded
                    // When decode already wrote to the target path, no rename is needed; otherwise
                    // the decoded file is moved onto the target on the IO dispatcher.
                    if (decoded != target) {
                        withContext(Dispatchers.IO) {
                            FileUtils.rename(decoded, target)
                            target
                        }
                    }
                    // Success requires a non-empty regular file at the target, so an empty decode
                    // output still yields false.
                    cached = target.isFile && target.length() > 0L
                }
            }
        } catch (ignored: Throwable) {
            error = ignored
        }
        try {
            opusFile.delete()
        } catch (ignored: Throwable) {
        }
        // The decoded file is only removed when it is not the target itself.
        val leftover = if (decodedFile == target) null else decodedFile
        if (leftover != null) {
            try {
                leftover.delete()
            } catch (ignored: Throwable) {
            }
        }
        TransferSessions.runOnDispatcher(channel, session)
        if (null != error) {
            throw error
        }
        return cached
    }
}
