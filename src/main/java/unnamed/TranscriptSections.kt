/*
 * Turns stored transcript JSON into the rows of a sectioned list and into copy text, and writes
 * edited markers back into their JSON. transformMarkers records each marker's array position and
 * raw object, which encodeMarkers uses to put edits back in place. getSectionDisplayItems builds
 * sections from speech segments or timed lyric lines, attaches markers by time and flattens them
 * through formatSectionDisplay. getSectionCopyText walks that flat list, looking texts up by
 * sentence start in the maps from transformTranslation and transformModifiers.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import kotlin.Pair
import com.lorleto.prirelia.R
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import java.util.Date
import com.google.gson.JsonObject

/** The Gson the records' JSON fields are read and written with. */
private val markerGson = Gson()

/**
 * Keeps the stored order: non-object entries are copied unchanged, each object entry is replaced
 * by the marker whose sourceIndex equals its position or left out if there is none, and markers
 * without a sourceIndex are appended. Example: original [A, B, 5], an edited marker for index 1
 * and one new marker give [B', 5, new].
 */
fun encodeMarkers(markers: List<AudioMarker>, originalJson: String?): String {
    val originalArray = originalJson?.takeIf { it.isNotEmpty() }?.let { JsonParser.parseString(it) }
    val patchByIndex = markers
        .filter { it.sourceIndex != null }
        .associateBy { it.sourceIndex!! }
    val result = JsonArray()
    if (originalArray != null && originalArray is JsonArray) {
        originalArray.asJsonArray.forEachIndexed { index, el ->

            if (el !is JsonObject) {
                result.add(el)
                return@forEachIndexed
            }

            val patch = patchByIndex[index]
            if (patch != null) {
                result.add(markerToJson(patch))
            }
        }
    }
    markers.filter { it.sourceIndex == null }.forEach { result.add(markerToJson(it)) }
    return result.toString()
}

/**
 * A deep copy of the source object keeps keys AudioMarker does not map without changing
 * sourceObject; the five keys are removed because the default Gson skips null fields, so none of
 * them carries over unless the marker's own serialization writes it.
 */
private fun markerToJson(marker: AudioMarker): JsonObject {
    val base = marker.sourceObject?.deepCopy() ?: JsonObject()
    base.run {
        remove("id")
        remove("type")
        remove("timestamp")
        remove("text")
        remove("imageIds")
    }
    val updates = markerGson.toJsonTree(marker).asJsonObject.entrySet()
    for ((key, value) in updates) {
        base.add(key, value)
    }
    return base
}

/**
 * Input that fails to parse or is not an array is returned as is; the array is reserialized only
 * when a "none" type was rewritten, so untouched input keeps its exact text.
 */
fun normalizeMarkerJson(json: String): String {
    val parsed = runCatching { JsonParser.parseString(json) }.getOrNull() ?: return json
    if (parsed !is JsonArray) return json
    var changed = false
    parsed.asJsonArray.forEach { element ->
        if (element is JsonObject) {
            val objType = element.asJsonObject.get("type")
            if (objType == JsonPrimitive("none")) {
                element.asJsonObject.addProperty("type", "text")
                changed = true
            }
        }
    }
    return if (changed) parsed.toString() else json
}

/**
 * Emits a Header, then per section a Section row, one SectionItem per sentence and a SectionImage
 * row only if it has images, then a Footer. Example: sections with 2 and 1 sentences, only the
 * second with images, give 8 rows.
 */
fun formatSectionDisplay(
    generatedAt: Date?,
    explicitId: Long?,
    sections: List<SentenceSection>
): List<ChatListItem> {
    val out = ArrayList<ChatListItem>()
    out.add(ChatListItem.Header(generatedAt, explicitId))
    for (s in sections) {
        out.add(ChatListItem.Section(s))
        for (item in s.sentences) {
            out.add(ChatListItem.SectionItem(item))
        }
        if (s.images.isNotEmpty()) {
            out.add(ChatListItem.SectionImage(s.images))
        }
    }
    out.add(ChatListItem.Footer)
    return out
}

fun getSectionCopyText(
    showTimeStamp: Boolean,
    showSpeaker: Boolean,
    showOriginal: Boolean,
    showTranscripts: Boolean,
    modifiedOrigins: Map<Long, String>,
    translations: Map<Long, String>,
    sections: List<ChatListItem>,
    getSpeakerDisplay: (Int) -> Pair<ContactRecord?, String>,
): String {
    val sb = StringBuilder()
    sections.forEachIndexed { index, item ->
        when (item) {
            is ChatListItem.Section -> {
                val section = item.section
                // Only index 0 skips the separator; in a list from formatSectionDisplay the Header
                // holds index 0, so the first section gets one too.
                if (index != 0) sb.append("\n")
                if (showTimeStamp) sb.append(TextUtils3.formatDuration(section.start))
                    .append("\n")
                if (showSpeaker) {
                    val speaker = section.speaker
                    if (speaker != null) {
                        val contactRecord = getSpeakerDisplay(speaker)
                        sb.append(contactRecord.second)
                            .append("\n")
                    }
                }
            }

            is ChatListItem.SectionItem -> {
                val originText = item.getDisplayItemText(modifiedOrigins)
                val translationText = translations[item.item.start]
                // The original line is dropped only when translations are shown, originals are not
                // requested and this sentence has a non-empty translation, so each sentence yields
                // at least one line. Example: showOriginal false, showTranscripts true and "Hola"
                // give only "Hola".
                val originReady = showOriginal || !showTranscripts || translationText.isNullOrEmpty()
                val translationReady = showTranscripts && !translationText.isNullOrEmpty()
                if (originReady)
                    sb.append(originText).append("\n")
                if (translationReady)
                    sb.append(translationText).append("\n")
            }

            else -> {}
        }
    }
    return sb.toString()
}

private fun ChatListItem.SectionItem.getDisplayItemText(modifiedOrigins: Map<Long, String>): String {
    return modifiedOrigins[item.start] ?: item.text
}

/**
 * Segments take priority over lyrics; the resulting section objects are then mutated with their
 * markers and images before flattening.
 */
fun getSectionDisplayItems(
    context: Context,
    generatedAt: Date?,
    explicitId: Long?,
    segments: String?,
    lyricsText: String?,
    markers: List<AudioMarker>
): List<ChatListItem> {
    val markers2 = markers.toList()

    val base = if (!segments.isNullOrEmpty()) {
        segments.toSentenceSections()
    } else if (!lyricsText.isNullOrEmpty()) {
        // Every non-blank line yields a sentence, so the single-line fallback below applies only
        // to whitespace-only text.
        val lyrics = lyricsText.toLyricSentences()
        // Without any parsed line the whole text becomes a single line
        val lines = if (lyrics.isEmpty() && lyricsText.isNotEmpty()) {
            listOf(LyricSentence(lyricsText, "[0,12000]", 0L, 12000L))
        } else lyrics
        lines.map { line ->
            SentenceSection(
                start = line.startTime,
                end = line.endTime,
                sentences = listOf(
                    Sentence(
                            start = line.startTime,
                            end = line.endTime,
                            text = line.text,
                            speaker = null,
                        )
                )
            )
        }
    } else {
        emptyList()
    }

    var sections = base

    // With no content, one placeholder section covers every marker with a non-negative timestamp.
    if (sections.isEmpty()) {
        sections =
            listOf(
                SentenceSection(
                    start = 0L,
                    end = Long.MAX_VALUE,
                    sentences = listOf(
                        Sentence(
                            start = 0,
                            end = Long.MAX_VALUE,
                            text = context.getString(R.string.no_audio_detected),
                            speaker = null,
                        )
                    )
                )
            )
    } else {
        val firstSection = sections.firstOrNull()
        val firstMarker = markers2.firstOrNull()

        if (firstMarker != null && firstSection != null) {
            // Only the first marker in list order is checked; its timestamp is taken as seconds.
            // Example: timestamp 2 gives 2000, and with the first section at 4000 a placeholder
            // from 0 to 4000 is prepended so the marker has a section.
            val time = firstMarker.timestamp?.times(1000)?.toLong()
            if (time != null && time < firstSection.start) {
                sections = listOf(
                    SentenceSection(
                        start = 0,
                        end = firstSection.start,
                        sentences =
                            listOf(
                                Sentence(
                            start = 0,
                            end = firstSection.start,
                            text = context.getString(R.string.no_audio_detected),
                            speaker = null,
                        )
                            )
                    )
                ) + sections
            }
        }
    }

    // A section takes markers with timestamp in [own start / 1000, next start / 1000), the last
    // being open-ended; section ends are ignored, so gaps belong to the earlier section. Integer
    // division truncates: with starts 0 and 4500 ms, a marker at 4 s lands in the second. Only the
    // first Text marker is kept; all Image markers' ids are merged.
    sections.forEachIndexed { currentIndex, currentSection ->
        val nextSection = if (currentIndex != sections.lastIndex) sections.getOrNull(currentIndex + 1) else null
        val endTime = nextSection?.start ?: Long.MAX_VALUE
        val endTimeS = endTime.div(1000)
        val startTimeS = currentSection.start.div(1000)

        val markersW = markers2.filter { it.timestamp != null }

        markersW.filter {
            val ts = it.timestamp!!
            ts >= startTimeS && ts < endTimeS
        }.let {
            val marker = it.firstOrNull { m -> m.type == ContentKind.Text.type }
            val images = it.filter { marker -> marker.type == ContentKind.Image.type }
            currentSection.marker = marker
            currentSection.images = images.flatMap { im -> im.imageIds.orEmpty() }
        }
    }

    return formatSectionDisplay(generatedAt, explicitId, sections)
}

/**
 * Missing times become 0 and missing text empty; the speaker is kept on the section, not on its
 * sentences, and a section spans its first start to its last end.
 */
private fun String.toSentenceSections(): List<SentenceSection> {
    val timedSentences = parseAudioSentences().map { item ->
        item.speaker to Sentence(
                            start = item.start ?: 0L,
                            end = item.end ?: 0L,
                            text = item.text.orEmpty(),
                            speaker = null,
                        )
    }
    val groups = mutableListOf<Pair<Int?, MutableList<Sentence>>>()
    timedSentences.forEach { (speaker, item) ->
        val last = groups.lastOrNull()
        if (last == null) {
            groups.add(speaker to mutableListOf(item))
            return@forEach
        }
        val (currentSpeaker, currentList) = last
        // The gap is measured from the end of the group's first sentence
        val currentFirstEnd = currentList.first().end
        val diff = item.start - currentFirstEnd
        // Two null speakers count as equal. Example: first sentence ends at 1000; a same-speaker
        // sentence at 50000 joins, one at 62000 opens a new section even if the previous sentence
        // ended at 61000.
        if (currentSpeaker == speaker && diff < 60 * 1_000) {
            currentList.add(item)
        } else {
            groups.add(speaker to mutableListOf(item))
        }
    }
    val sections = groups.map { (speaker, list) ->
        SentenceSection(
            start = list.first().start,
            end = list.last().end,
            speaker = speaker,
            sentences = list,
        )
    }
    return sections
}

/**
 * JSON that Gson reads as null gives an empty list, null array entries are dropped, and malformed
 * JSON throws.
 */
fun String?.parseAudioSentences(): List<TranscriptSegment> {
    if (isNullOrEmpty()) return emptyList()
    val type = object : TypeToken<List<TranscriptSegment>>() {}.type
    val adapter = markerGson
    return (adapter.fromJson<List<TranscriptSegment>>(this, type) ?: emptyList()).filterNotNull()
}

@Suppress("UNCHECKED_CAST")
fun transformTranslation(raw: String?): Map<Long, String> {
    if (raw.isNullOrEmpty()) return emptyMap()
    val map = LinkedHashMap<Long?, String?>()
    raw.parseAudioSentences().forEach {
        map[it.start] = it.text
    }
    return map as Map<Long, String>
}

@Suppress("UNCHECKED_CAST")
fun transformModifiers(modifiers: String?, lyricstext: String?): Map<Long, String> {
    val map = mutableMapOf<Long?, String?>()
    if (!modifiers.isNullOrEmpty()) {
        modifiers.parseAudioSentences().forEach { item ->
            map[item.start] = item.text
        }
    } else if (!lyricstext.isNullOrEmpty()) {
        lyricstext.toLyricSentences().forEach {
            map[it.startTime] = it.text
        }
    }
    return map as Map<Long, String>
}

// Parses the lyric text line by line into timed lyric sentences
private fun String.toLyricSentences(): List<LyricSentence> {
    // The time tag is the text between the first "[" and the next "]", the text is everything
    // after the first "]". Example: "[1500, 4200]Hello" gives 1500, 4200 and "Hello"; a line
    // without brackets keeps the whole line as text with both times 0.
    return lineSequence()
        .filter { it.isNotBlank() }
        .map { line ->
            val timeTag = "[" + line.substringAfter("[").substringBefore("]") + "]"
            val times = timeTag.removeSurrounding("[", "]").split(",")
            LyricSentence(
                line.substringAfter("]"),
                timeTag,
                times.getOrNull(0)?.trim()?.toLongOrNull() ?: 0L,
                times.getOrNull(1)?.trim()?.toLongOrNull() ?: 0L,
            )
        }
        .toList()
}

/**
 * Keys are speaker numbers as strings, matching the speaker.toString() lookup in
 * getSpeakerDisplay.
 */
fun transformSpeakerIdMap(map: String?): Map<String, String> {
    if (map.isNullOrEmpty()) return emptyMap()
    val type = object : TypeToken<Map<String, String>>() {}.type
    return markerGson.fromJson(map, type)
}

fun transformMarkers(json: String?): List<AudioMarker> {
    if (json == null || json.isEmpty()) return emptyList()
    val jsonObj = JsonParser.parseString(json)

    if (jsonObj is JsonNull) return emptyList()

    val parserIterator = jsonObj.asJsonArray
    // Non-object entries give no marker but still use up an index, so sourceIndex is the entry's
    // real position in the stored array, which encodeMarkers replaces.
    val markers: List<AudioMarker> = parserIterator.mapIndexedNotNull { index, el ->
        val marker = if (el is JsonObject) {
            markerGson.fromJson(el, AudioMarker::class.java).apply {
                if (type == "none") {
                    type = ContentKind.Text.type
                }
                sourceIndex = index
                sourceObject = el.asJsonObject.deepCopy()
            }
        } else null
        marker
    }

    return markers
}

/**
 * Line breaks are stripped from contact names and placeholder contacts get the again_to_read_it
 * string appended; with no contact, speaker 3 shows as the speaker string followed by " 3".
 */
fun getSpeakerDisplay(
    context: Context,
    speaker: Int,
    speakerIdMap: Map<String, String>,
    contacts: List<ContactRecord>
): Pair<ContactRecord?, String> {
    val speakerId = speakerIdMap[speaker.toString()]
    val contactRecord = contacts.find { it.id == speakerId }
    val name = if (contactRecord != null) {
        if (contactRecord.isPlaceholder()) {
            contactRecord.name
                .replace("[\\r\\n]".toRegex(), "") + " ${context.getString(R.string.again_to_read_it)}"
        } else contactRecord.name.replace("[\\r\\n]".toRegex(), "")
    } else {
        "${context.getString(R.string.speaker)} $speaker"
    }
    return contactRecord to name
}
