/*
 * Receives file-transfer callbacks from a PelbeDex BLE device and turns each one into commands and
 * state changes on a CardViewModel session. Every callback except onWifiOpened first asks
 * enabledProvider and does nothing when it returns false. File chunks are written to the session's
 * output stream under the session lock, and only when the chunk's serial number matches the
 * current session; progress is reported after the lock is released. Lists, finishes, errors and
 * stops become Command values dispatched to the session, and finishSession closes the session on
 * completion or error.
 */
package unnamed

import com.pelbedex.ble.callback.PelbeDexBleFilesCallback
import com.pelbedex.ble.data.PelbeDexFile
import com.pelbedex.ble.exception.FilesReceiverException
import timber.log.Timber

// Forwards PelbeDex BLE file transfer events to the card session while the provider reports it active.
class CardFileCallback(
    val mac: String,
    val session: CardViewModel,
    val enabledProvider: ActiveCheck,
    val wifiStatusListener: CallbackDispatcher2,
) : PelbeDexBleFilesCallback {
    override fun onDeleteFile(z: Boolean, i: Int, s: String?) {
        val session = this.session
        if (!enabledProvider()) return
        val maybePendingDelete = session.pendingDeleteAck
        // The ack goes to deleteAckHandler only when both the serial number and the name match the
        // pending delete, with a null name counted as empty; otherwise it is only logged.
        if (maybePendingDelete != null && maybePendingDelete.first == i && maybePendingDelete.second == (s ?: "")) {
            session.deleteAckHandler.accept(z)
        } else {
            val message = "ignore delete ack mac=${SpeechSessionUtils.maskSecret(session.mac)} sn=$i expected=${maybePendingDelete?.first}"
            Timber.tag("CardFile")
            Timber.d(message)
        }
        // A failed delete dispatches DeleteFile whether or not the ack matched.
        if (!z) {
            session.dispatch(Command.DeleteFile("deleteFile"))
        }
    }

    override fun onException(e: FilesReceiverException?) {
        if (!enabledProvider()) return
        if (e?.type == FilesReceiverException.FilesExceptionType.WIFI_CONNECT_ERROR) {
            wifiStatusListener.invoke(PelbeDexBleFilesCallback.WifiStatus.CANCELLED)
        }
        // BLE connect, disconnect and init errors count as a plain cancel; any other type,
        // including a null exception, becomes Failed with the description.
        val canceled: CancelReason = when (e?.type) {
            FilesReceiverException.FilesExceptionType.BLE_CONNECT_ERROR,
            FilesReceiverException.FilesExceptionType.BLE_DISCONNECT,
            FilesReceiverException.FilesExceptionType.BLE_INIT_ERROR -> CancelReason.Canceled
            else -> CancelReason.Failed(e?.description)
        }
        // Serial 0 is used because the exception names no file.
        session.dispatch(Command.FileFinished(0, canceled))
        session.finishSession(canceled, emptyList())
        session.log("files:${e?.type ?: e?.type}")
    }

    override fun onFileStream(z: Boolean, i: Int, i2: Int, i3: Int, bArr: ByteArray?) {
        val session = this.session
        if (!enabledProvider()) return
        val input = bArr ?: ByteArray(0)
        // The counter counts every call, including empty chunks and chunks for another serial.
        session.receivedCount.incrementAndGet()
        if (input.isNotEmpty()) {
            var appended = 0L
            var total = 0L
            var progressListener: ProgressCallback? = null
            synchronized(session.lock) {
                val sessionSn = session.currentSession
                // A chunk for another serial is not written, but it is still dispatched below.
                if (sessionSn == null || sessionSn != i) {
                    return@synchronized
                }
                val outputStream = session.outputStream ?: return@synchronized
                try {
                    outputStream.write(input)
                } catch (e: Exception) {
                    // After a write error the stream is cleared, so later chunks of this session
                    // are not written.
                    session.writeFailureHandler?.cancel(e)
                    session.outputStream = null
                    return@synchronized
                }
                appended = session.bytesWritten.addAndGet(input.size.toLong())
                total = session.progressTotal
                progressListener = session.progressListener
            }
            // The listener runs outside the lock and its failures are ignored.
            val listener = progressListener
            if (listener != null) {
                try {
                    listener.invoke(appended, total)
                } catch (e: Throwable) {
                }
            }
        }
        // The chunk is dispatched even when it is empty or was not written.
        session.dispatch(Command.FileChunk(i, input, i3, i2))
    }

    override fun onFilesList(list: List<PelbeDexFile>?) {
        if (!enabledProvider()) return
        val names: List<PelbeDexFile> = list ?: emptyList()
        val mapped = names.map { file ->
            val format = file.opusFormat
            val cardOpusLayout = format?.let {
                // frameMsX2 holds twice the frame length, so 41 gives 20 by integer division; a
                // result below 1 is raised to 1.
                val frameMs = it.frameMsX2 / 2
                CardOpusLayout(it.sampleRate, it.channels, if (frameMs < 1) 1 else frameMs, it.packetSize)
            }
            // Times above 10^10 are taken as milliseconds and turned into seconds.
            val startTime = file.startTime
            // For example, 20000000000 becomes 20000000.0 seconds, 5000 stays 5000.0, and zero or
            // negative becomes 0.0.
            val startSec = if (startTime <= 0L) 0.0 else if (startTime > 10000000000L) startTime / 1000.0 else startTime.toDouble()
            val endTime = file.endTime
            val endSec = if (endTime <= 0L) 0.0 else if (endTime > 10000000000L) endTime / 1000.0 else endTime.toDouble()
            // A crc of 0 and a transferStatus of -1 both become null.
            CardFileInfo(file.sn, file.name ?: "", file.size, file.scene, startSec, endSec, file.crc.takeIf { it != 0L }?.toString(), cardOpusLayout, file.recordMarks?.toList() ?: emptyList(), file.transferStatus.takeIf { it != -1 })
        }
        val s = "files status=${(list ?: emptyList()).joinToString(" ", transform = FormatEntry())}"
        Timber.tag("CardFile")
        Timber.d(s)
        session.dispatch(Command.FilesList(mapped))
        session.filesListHandler.submit(mapped)
    }

    override fun onFinished(list: List<PelbeDexFile>?) {
        if (!enabledProvider()) return
        val finished = list ?: emptyList()
        for (file in finished) {
            session.dispatch(Command.FileFinished(file.sn, null))
        }
        // finishSession receives the serial numbers of the finished files, which is empty for a
        // null list.
        session.finishSession(null, finished.map { it.sn })
    }

    override fun onStopDownload(reason: PelbeDexBleFilesCallback.StopReason?) {
        if (!enabledProvider()) return
        val byDevice = reason == PelbeDexBleFilesCallback.StopReason.BY_DEVICE
        val s = "onStopDownload mac=${SpeechSessionUtils.maskSecret(mac)} byDevice=$byDevice"
        Timber.tag("CardFile")
        Timber.d(s)
        session.dispatch(Command.DownloadStopped(byDevice))
        // When the device stops the download and no job is pending, the stream is dropped and the
        // write handler is canceled. Any pending job is taken and cleared under the lock, then
        // completed outside it with byDevice.
        val pending = synchronized(session.lock) {
            if (byDevice && session.pendingJob == null) {
                session.outputStream = null
                session.writeFailureHandler?.cancel(TransferCanceledException())
            }
            val taken = session.pendingJob
            session.pendingJob = null
            taken
        } ?: return
        pending.complete(byDevice)
    }

    override fun onWifiOpened(s: String?, s2: Int, s3: String?, i2: Int, s4: String?, s5: String?) {
    }

    override fun onWifiStatus(wifiStatus: PelbeDexBleFilesCallback.WifiStatus?) {
        if (!enabledProvider()) return
        // The status is passed on unchanged, even when it is null.
        wifiStatusListener(wifiStatus)
    }
}
