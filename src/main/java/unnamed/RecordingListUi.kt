package unnamed

import java.io.File

/** The kept recordings' raw audio. */
object RecordingListUi {
    /** The format of a raw recording. */
    data class PcmMeta(val sampleRate: Int, val channels: Int)

    /**
     * The format of the raw (16-bit PCM) recording [file]: as its ".meta" file beside it says
     * (sample_rate, channel_count; the card recorder writes one), else the phone recorder's
     * (44100 Hz, mono).
     */
    @JvmStatic
    fun readPcmMeta(file: File): PcmMeta {
        val meta = File(file.path + ".meta")
        val values = if (meta.isFile) {
            meta.readLines().mapNotNull { line -> line.split('=', limit = 2).takeIf { it.size == 2 } }
                .associate { (key, value) -> key.trim() to value.trim() }
        } else {
            emptyMap()
        }
        return PcmMeta(values["sample_rate"]?.toIntOrNull() ?: 44100, values["channel_count"]?.toIntOrNull() ?: 1)
    }
}
