/*
 * Works as a one-argument function whose behavior is picked by kind. Kind 0 stores a given name
 * into the shared holder. Any other kind turns a file list entry into a RingRecordingRow. The
 * row's selection flag comes from checking the entry's name against the set in that same holder,
 * and its date, time and duration texts are derived from the entry's name and size.
 */
package unnamed

import com.prirelia.ring.sdk.FileListEntry
import java.util.Locale

class FileEntryMapper(
    val kind: Int,
    selectedNames: MutableValueHolder,
) : (Any?) -> Any? {
    val selectedNames: ValueHolder7 = selectedNames

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val name = input as String
                (selectedNames as MutableValueHolder).setValue(name)
                return Unit
            }

            else -> {
                val entry = input as FileListEntry
                // Any kind other than 0 expects the holder to carry a Set of names, and a
                // different value fails the cast.
                val selectedNamesSet = @Suppress("UNCHECKED_CAST") (selectedNames.value as Set<String>)
                val isSelected = entry.name in selectedNamesSet
                val parsedDate = DateParser.parse(entry.name)
                // When the name doesn't parse as a date, the time text falls back to the raw name
                // and the date text to Unknown Date.
                val dateTimeText = parsedDate?.let {
                    DateFormats.DATE_TIME_FORMAT.format(it)
                } ?: entry.name
                val dateText = parsedDate?.let {
                    DateFormats.DATE_FORMAT.format(it)
                } ?: "Unknown Date"
                val indexedName = FileNameFormatter.format(
                    index = entry.index,
                    fileName = entry.name,
                    delimiter = "_"
                )
                val sizeBytes = entry.size.toLong()
                // Empty files have no duration to show.
                val durationText = DateFormats.formatCode(entry)?.takeIf { sizeBytes > 0L }?.let { durationSymbol ->
                    when (durationSymbol.uppercase()) {
                        "9" -> "--:--"
                        "8", "B" -> {
                            // Divides the byte count by 4,000, adding 2,000 first so the result
                            // rounds to the nearest second; for example, 250,000 bytes gives
                            // 252,000 / 4,000 = 63 seconds, shown as About 1:03.
                            val seconds = ((sizeBytes + 2_000L) / 4_000L).coerceAtLeast(0L)
                            val minutes = seconds / 60L
                            val remainingSeconds = seconds % 60L
                            "About ${String.format(Locale.US, "%d:%02d", minutes, remainingSeconds)}"
                        }

                        else -> "--"
                    }
                } ?: "--"

                return RingRecordingRow(
                    index = indexedName,
                    date = dateText,
                    time = dateTimeText,
                    duration = durationText,
                    timestamp = parsedDate?.time,
                    isSelected = isSelected,
                    fileEntry = entry
                )
            }
        }
    }
}
