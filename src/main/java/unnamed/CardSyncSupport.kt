/*
 * Collects helpers for a card sync flow: key parsing, deterministic file naming, audio encoding,
 * timed transfer of marked files and resuming partial downloads. parseKey builds a key object from
 * a serialized record only for one type URL and version 0, and hands other input to fail helpers.
 * The companion functions share no state. The hashing helpers derive hex names from card fields.
 * writeCardAudio streams PCM drafts through one encoder. transferMark retries a timed transfer
 * while a RingSyncCondition holds. checkPartialDownload decides how much of an existing download
 * to keep.
 */
package unnamed

import androidx.compose.ui.Modifier
import java.io.File
import java.io.RandomAccessFile
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import timber.log.Timber
import com.google.protobuf.InvalidProtocolBufferException

class CardSyncSupport : ProtoKeyParser {
    @Throws(GeneralSecurityException::class)
    override fun parseKey(key: SerializedKey): ParsedKey? {
        return if (key.typeUrl == "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
            try {
                val l: XChaChaKeyProto =
                    XChaChaKeyProto.parseFrom(
                        key.value,
                        ExtensionRegistries.empty,
                    )
                // The version is checked after a successful parse, so a well-formed record with a
                // nonzero version throws GeneralSecurityException instead of reaching the
                // InvalidProtocolBufferException catch.
                if (l.version() != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                } else XChaChaKeyFactory.create(
                    PrefixTypes.toVariant(key.outputPrefixType),
                    LocaleHolder(
                        KeyBytes.copyOf(
                            l.keyValue().toByteArray(),
                        ),
                    ),
                    key.idRequirement,
                )
            } catch (xi: InvalidProtocolBufferException) {
                SecurityErrors.fail("Parsing XChaCha20Poly1305Key failed")
                null
            }
        } else {
            Logger2.fail("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey")
            null
        }
    }

    companion object {

        /**
         * Hashes s and s1 joined by a colon as UTF-8 and keeps the first 16 hex characters, which
         * are the first 8 digest bytes. Because of the plain colon join, ("a:b", "c") and ("a",
         * "b:c") give the same key.
         */
        @JvmStatic
        fun sha256Key(s: String, s1: String): String {
            val digest = MessageDigest.getInstance("SHA-256")
            val key = "$s:$s1".toByteArray(Charsets.UTF_8)
            return digest.digest(key).joinToString("") { "%02x".format(it) }.take(16)
        }

        /**
         * Hashes sn followed by name, size, startTs, endTs and crc, with a null crc read as empty,
         * all separated by NUL characters. The SHA-256 digest becomes 64 lowercase hex digits plus
         * ".opus", so equal fields always give the same name.
         */
        @JvmStatic
        fun cardFileName(info: CardFileInfo): String {
            // Despite its name, endTs holds the whole NUL-joined field string and not just the end
            // timestamp.
            val endTs = listOf(
                info.name,
                info.size.toString(),
                info.startTs.toString(),
                info.endTs.toString(),
                info.crc.orEmpty(),
            ).joinToString("\u0000")
            val key = MessageDigest.getInstance("SHA-256").let { digest ->
                "${info.sn}\u0000$endTs".toByteArray(Charsets.UTF_8).let(digest::digest)
            }
            return key.joinToString("") { "%02x".format(it) } + ".opus"
        }

        /**
         * Encodes every draft, in list order, through one encoder configured from the first draft,
         * which is why all drafts must share sampleRate and channels.
         */
        @JvmStatic
        suspend fun writeCardAudio(list: List<CardDraftFile>, file: File) {
            // An empty list, or any format mismatch below, is reported through Logger2.fail, and
            // the return then skips encoding entirely.
            if (list.isEmpty()) {
                Logger2.fail("Failed requirement.")
                return
            }
            val first = list.first()
            if (list.any { it.sampleRate != first.sampleRate || it.channels != first.channels }) {
                Logger2.fail("Failed requirement.")
                return
            }
            val encoder = AacEncoderPipeline(first.sampleRate, first.channels, 128_000)
            // The pcm file sits beside the target with the same base name, and its path rather
            // than file's is what start receives.
            val pcmFile = File(file.parentFile, "${file.nameWithoutExtension}.pcm")
            try {
                encoder.start(pcmFile.path)
                for (draft in list) {
                    // A draft without pcmPath throws IllegalArgumentException, which the catch
                    // turns into cleanup and rethrow.
                    val pcmPath = requireNotNull(draft.pcmPath)
                    // The base PCM comes first and its continuations follow in stored order, so a
                    // draft with two continuations feeds three files.
                    val paths = buildList(1 + draft.continuations.size) {
                        add(pcmPath)
                        addAll(draft.continuations)
                    }
                    for (path in paths) {
                        PcmFileReader.readPcmChunks(File(path), draft.channels, encoder::encodePcm)
                    }
                }
                encoder.finish()
                // Success is judged by file, which must be a regular, non-empty file after finish;
                // otherwise IllegalStateException reaches the catch.
                check(file.isFile && file.length() > 0L) { "Card continuation audio is empty" }
            } catch (error: Exception) {
                // Any Exception, including CancellationException, releases the encoder and deletes
                // the partial output before rethrowing.
                encoder.release()
                file.delete()
                throw error
            }
        }

        /**
         * Appends a ClickHandlingElement built from the arguments, so it follows any elements
         * already in modifier's chain.
         */
        @JvmStatic
        fun applyClickable(
            modifier: Modifier,
            delegate: PropertyDelegate,
            state: SelectionState,
            axis: ScrollAxis,
            enabled: Boolean,
            inverted: Boolean,
        ): Modifier {
            val aa = ClickHandlingElement(delegate, state, axis, enabled, inverted)
            return modifier.then(aa)
        }

        /**
         * Returns true only when a transfer reports true and condition still holds right after;
         * invalid info returns false before any temp file exists.
         */
        @JvmStatic
        suspend fun transferMark(
            info: CardFileInfo,
            file: File,
            condition: RingSyncCondition,
            transfer: RemarkMarkedContinuation,
        ): Boolean {
            if (info.size <= 0 || info.sn <= 0 || info.name.isBlank()) return false
            // The third argument is the directory, so file must be a directory; finally deletes
            // the temp file on every exit path.
            val tempFile = File.createTempFile("mark-", ".part", file)
            return try {
                // Up to two transfer attempts, each checked against the current ring state.
                var attempt = 0
                while (attempt < 2) {
                    // Cancellation is checked before each attempt and rethrown by the inner catch,
                    // so it never counts as a failed attempt.
                    coroutineContext.ensureActive()
                    if (!condition()) return false
                    // The temp file is resized before each attempt to info.size - 1 bytes; for
                    // size 100 that is 99 bytes.
                    RandomAccessFile(tempFile, "rw").use { it.setLength(info.size - 1L) }
                    val transferred = try {
                        // A null or false result counts as failure, as does any other exception,
                        // which is logged with the serial number.
                        runWithTimeout(8000L, MarkTransferBlock(transfer, info, tempFile, null)) == true
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        val message = "transfer mark failed sn=" + info.sn + ": " + e.message
                        val forest = Timber.Forest
                        forest.k("CardSync")
                        forest.h(message)
                        false
                    }
                    // condition is checked again after a transfer, so a ring change during the
                    // first attempt leads to a retry.
                    if (transferred && condition()) return true
                    attempt++
                }
                false
            } finally {
                tempFile.delete()
            }
        }

        /**
         * Returns how many bytes of an existing download to keep, deleting the file and returning
         * 0 when it must restart; a failed delete throws CardDownloadException.
         */
        @JvmStatic
        fun checkPartialDownload(file: File, expectedSize: Int, progress: Int, restartIfComplete: Boolean): Int {
            if (!file.exists()) return 0
            val length = file.length()
            // Files longer than Int.MAX_VALUE or than a positive expectedSize are discarded; an
            // expectedSize of 0 or less turns off both expectedSize checks.
            if (length > Int.MAX_VALUE || expectedSize > 0 && length > expectedSize) {
                if (!file.delete()) throw CardDownloadException("Could not discard invalid card download", 0)
                return 0
            }
            // An exactly complete file is kept unless restartIfComplete. With expectedSize 4096
            // and length 4096, the result is 4096, or the file is deleted and 0 is returned.
            if (expectedSize > 0 && length == expectedSize.toLong()) {
                return if (restartIfComplete) {
                    if (!file.delete()) throw CardDownloadException("Could not restart complete card download", 0)
                    0
                } else {
                    length.toInt()
                }
            }
            // Below 16, progress forces a restart even when bytes exist. With progress 20 and
            // length 1000, all 1000 bytes are kept.
            if (progress < 16) {
                if (!file.delete()) throw CardDownloadException("Could not restart card download", 0)
                return 0
            }
            // The length fits in an Int here because longer files returned earlier.
            return length.toInt()
        }
    }
}
