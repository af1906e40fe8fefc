/*
 * Holds one saved link as a Gson-serialized record whose JSON keys come from the SerializedName
 * annotations, and it fills the AttachmentRef contract through id, hash, file version and local
 * file path. Transcript text reaches callers through getSentencesText. That method returns the
 * stored sentences JSON, or rebuilds it from subtitle by trying parseEvents and then
 * parseTextList. The reader, subtitle and sentences fields all pass through the shared file-level
 * articleGson. Construction ends by calling refresh once every property holds its initial value.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.lorleto.prirelia.common.data.po.MarkerJsonAdapter
import java.io.File
import java.util.Date
import org.simpleframework.xml.core.Persister

class Article(
    uid: String = "", noteId: String? = null, link: String = "",
) : AttachmentRef() {
    /**
     * Each new instance draws a fresh id from IdGenerator2, and an id read from JSON or assigned
     * later replaces it.
     */
    @SerializedName("id") override var id: String = IdGenerator2.generate()
    @SerializedName("uid") override var uid = uid
    @SerializedName("version") override var version: Int = 1
    @SerializedName("note_id") var noteId: String? = noteId
    @SerializedName("state") var state: Int = -29
    @SerializedName("type") var type: String = "article"
    @SerializedName("link") var link = link
    @SerializedName("author") var author: String? = null
    @SerializedName("reader") var reader: String? = null
    @SerializedName("subtitle") var subtitle: String? = null
    @SerializedName("url") var url: String? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("path") var path: String? = null
    @SerializedName("size") var size: Long? = null
    @SerializedName("hash") override var hash: String? = null
    @SerializedName("file_version") override var fileVersion: Int = 0
    @SerializedName("text") var text: String? = null
    @SerializedName("duration") var duration: Double? = null
    @SerializedName("title") var title: String? = null
    @SerializedName("summary") var summary: String? = null
    @SerializedName("images") var images: List<String>? = null

    @SerializedName("is_long") var isLong: Boolean = false

    @SerializedName("audio_content_type") var audioContentType: String? = null

    @SerializedName("is_compressed") var isCompressed: Boolean = true

    /**
     * Kept as a raw string in memory while MarkerJsonAdapter controls its JSON form;
     * getMarkerItems turns it into AudioMarker objects through transformMarkers.
     */
    @SerializedName("markers") @field:JsonAdapter(
        MarkerJsonAdapter::class
    ) var markers: String? = null

    @SerializedName("create_time") override var createTime: Date? = null
    @SerializedName("update_time") override var updateTime: Date? = null

    @SerializedName("modified_text") var modifiedText: String? = null

    @SerializedName("sentences") var sentences: String? = null

    @SerializedName("modified_sentences") var modifiedSentences: String? = null

    @SerializedName("speakers") var speakers: String? = null

    @SerializedName("translated_sentences") var translatedSentences: String? = null

    @SerializedName("translate_language") var translateLanguage: String? = null

    @SerializedName("translate_status") var translateStatus: String? = null

    @SerializedName("play_position") var playPosition: Double? = null
    @SerializedName("summary_prompt_id") var summaryPromptId: String? = null

    @SerializedName("remark") var remark: String? = null

    @SerializedName("image_list") var imageList: List<ImageItem>? = null

    /** The assistant's note on the link that the prompt carries beside its summary; not stored. */
    @Transient var aiForYou: String? = null

    /** The link's place among the note's items after a memo split (negative: before them); not stored. */
    @Transient var sortOrder: Int = 0

    /**
     * Declared after every property, so refresh runs only once all initializers and constructor
     * values above are in place.
     */
    init {
        refresh()
    }

    fun getMarkerItems(): List<AudioMarker> {
        return transformMarkers(markers)
    }

    /**
     * Stored sentences win when they are non-empty. Otherwise the subtitle is parsed as a JSON
     * event transcript, then as XML if that throws, and the segments come back as JSON. With no
     * subtitle the result is an empty string, and if both parsers throw, Gson writes the null list
     * as the text null.
     */
    fun getSentencesText(): String {
        if (sentences.isNullOrEmpty()) {
            if (subtitle == null) {
                return ""
            }
            var textList: List<TranscriptSegment>? = null

            try {
                textList = parseEvents()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (textList == null) {
                try {
                    textList = parseTextList()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return articleGson.toJson(textList)
        }
        return sentences!!
    }

    /**
     * A missing reader becomes an empty string, for which Gson returns null; malformed JSON is
     * caught and also yields null.
     */
    fun parseReaderInfo(): BridgeArticleInfo? {
        try {
            return articleGson.fromJson(reader ?: "", BridgeArticleInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun isConversation(): Boolean {
        return AudioModes.of(
            audioContentType,
            isLong,
        ) == ChatType.CONVERSATION
    }

    /**
     * Builds the external files dir, then path, then name, and creates the path directories on the
     * way. For example, path "audio" and name "a.m4a" give a result ending in /audio/a.m4a.
     * Returns null while either part is null or empty.
     */
    override fun getLocalFilePath(context: Context): String? {
        if (name.isNullOrEmpty() || path.isNullOrEmpty()) {
            return null
        }
        val parent = File(context.getExternalFilesDir(null), path!!)
        if (!parent.exists()) {
            parent.mkdirs()
        }
        return parent.absolutePath + "/" + name
    }

    override fun setHashValue(hash2: String?) {
        hash = hash2
    }

    /**
     * Keeps only events that have a start, a duration and segments, and joins their utf8 pieces;
     * empty or lone-newline text is dropped. Events at 0 ms lasting 3000 and at 2500 ms lasting
     * 2000 end at 2500 and 4500, so only the last keeps start plus duration.
     */
    fun parseEvents(): List<TranscriptSegment> {
        val subt = articleGson.fromJson(subtitle, YoutubeTranscriptV1::class.java)
        val events = subt.events ?: listOf()

        val segmentList = events.mapNotNull {
            if (null == it.tStartMs || null == it.dDurationMs || null == it.segs) {
                return@mapNotNull null
            }

            val start = it.tStartMs
            val duration = it.dDurationMs

            val textBuilder = StringBuilder()
            for (seg in it.segs!!) {
                textBuilder.append(seg.utf8)
            }
            if (textBuilder.isEmpty() || textBuilder.toString() == "\n") return@mapNotNull null

            TranscriptSegment(textBuilder.toString(), start!!, start + duration!!)
        }

        // Returning early keeps first() from throwing on an empty list.
        if (segmentList.isEmpty()) return emptyList()
        // Each segment ends where the next one starts
        var previous = segmentList.first()
        repeat(segmentList.size - 1) {
            val current = segmentList[it + 1]
            previous.end = current.start
            previous = current
        }

        return segmentList
    }

    /**
     * Reads subtitle as an XML transcript with Simple XML; unlike parseEvents it keeps every
     * entry, empty text included, and each end stays start plus duration.
     */
    fun parseTextList(): ArrayList<TranscriptSegment> {
        val xmlPerser= Persister()
        val trans=xmlPerser.read(TranscriptXml::class.java,subtitle)
        val segmentList = ArrayList<TranscriptSegment>()
        // start and duration are in seconds; segments use milliseconds
        trans.textList.forEach {
            // toLong drops fractions: start 1.5 and duration 2.25 give 1500 and 2250, so the
            // segment ends at 3750.
            val start =(it.start * 1000f).toLong()
            val duration=(it.duration * 1000f).toLong()
            segmentList.add(TranscriptSegment(it.content,start,start+ duration))
        }
        return segmentList
    }
}

/** The Gson the link's JSON fields (reader, subtitle, sentences) are read and written with. */
private val articleGson = Gson()
