/*
 * Holds a memo record that Gson maps to JSON by the given field names, extending AttachmentRef and
 * filling a missing edit time at construction. Where text is read and written depends on whether
 * the memo is a recording, whether its state is 2 and whether its audio mode is a conversation.
 * Local file paths resolve under the app's external files directory and are refused if they lead
 * outside it. Applying an AI result fills title, summary and AI tags, sets state 2, rebuilds tags
 * from the content's hashtags, then may add one auto tag.
 */
package unnamed

import android.content.Context
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.lorleto.prirelia.common.data.po.MarkerJsonAdapter
import datastore.AppDataStore
import java.io.File
import java.util.Date

class Memo(
    @SerializedName("id") override var id: String = IdGenerator2.newId(),
    @SerializedName("uid") override var uid: String,
    @SerializedName("version") override var version: Int = 1,
    @SerializedName("note_id") var noteId: String? = null,
    @SerializedName("state") var state: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("path") var path: String? = null,
    @SerializedName("content") var content: String = "",
    @SerializedName("original_content") var originalContent: String? = null,
    @SerializedName("source") var source: String? = null,
    @SerializedName("source_device") var sourceDevice: String? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("summary") var summary: String? = null,
    @SerializedName("color") var color: String? = null,
    @SerializedName("tags") var tags: List<String>? = null,
    @SerializedName("ai_tags") var aiTags: List<String>? = null,
    @SerializedName("duration") var duration: Double? = null,
    @SerializedName("size") var size: Long? = null,
    @SerializedName("hash") override var hash: String? = null,
    @SerializedName("file_version") override var fileVersion: Int = 0,
    @SerializedName("edit_time") var editTime: Date? = null,
    @SerializedName("create_time") override var createTime: Date? = null,
    @SerializedName("update_time") override var updateTime: Date? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("markers") @field:JsonAdapter(MarkerJsonAdapter::class) var markers: String? = null,
    @SerializedName("modified_text") var modifiedText: String? = null,
    @SerializedName("sentences") var sentences: String? = null,
    @SerializedName("modified_sentences") var modifiedSentences: String? = null,
    @SerializedName("speakers") var speakers: String? = null,
    @SerializedName("translated_sentences") var translatedSentences: String? = null,
    @SerializedName("translate_language") var translateLanguage: String? = null,
    @SerializedName("translate_status") var translateStatus: String? = null,
    @SerializedName("play_position") var playPosition: Double? = null,
    @SerializedName("is_long") var isLong: Boolean = false,
    @SerializedName("audio_content_type") var audioContentType: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("summary_prompt_id") var summaryPromptId: String? = null,
    @SerializedName("remark") var remark: String? = null
) : AttachmentRef() {
    
    // Declared in the body rather than the constructor, so it starts as null on every
    // construction.
    @SerializedName("edit_at")
    var editAt: Long? = null

    init {
        refresh()
    }

    // Runs the base refresh first, then stamps the current time only when no edit time exists, so
    // a passed-in editTime is kept.
    override fun refresh() {
        super.refresh()
        if (editTime == null) {
            editTime = Date()
        }
    }

    // True only for the exact string "recording"; null or any other source is false.
    val isRecording: Boolean
        get() = source == "recording"

    val isConversation: Boolean
        get() = AudioModes.of(audioContentType, isLong) == ChatType.CONVERSATION

    // Parses the markers string again on every read; nothing is cached.
    val markerList: List<AudioMarker>
        get() = transformMarkers(markers)

    // Returns null when name or path is null or empty. For path "audio" and name "a.m4a" the
    // result is the external files dir plus "/audio/a.m4a". The directory is created as a side
    // effect, so calling this changes the file system.
    override fun getLocalFilePath(context: Context): String? {
        val name = name
        val path = path
        if (name.isNullOrEmpty() || path.isNullOrEmpty()) {
            return null
        }
        val dir = context.getExternalFilesDir(null)
        val base = dir ?: File("")
        val dirPointer = File(dir, path)
        // Both the directory and the full file are checked, because name as well as path may
        // contain ".." that climbs out of base.
        if (!isWithin(base, dirPointer) || !isWithin(base, File(dirPointer, name))) {
            return null
        }
        if (!dirPointer.exists()) {
            dirPointer.mkdirs()
        }
        return "${dirPointer.absolutePath}/$name"
    }

    // Canonical paths resolve ".." and symbolic links, and Path.startsWith compares whole
    // components, so "/x/bc" is not within "/x/b".
    private fun isWithin(base: File, file: File): Boolean =
        file.canonicalFile.toPath().startsWith(base.canonicalFile.toPath())

    // Recordings not yet in state 2 show originalContent, falling back to content when that is
    // null; every other memo shows content.
    fun displayContent(context: Context): String? {
        return if (isRecording && state != 2) {
            originalContent ?: content
        } else {
            content
        }
    }

    // Recordings not yet in state 2 write to originalContent. Conversations write to content while
    // summary is null and to summary once one exists. All other memos write to content.
    fun setContent(context: Context, value: String) {
        if (isRecording && state != 2) {
            originalContent = value
        } else if (isConversation) {
            if (summary == null) {
                content = value
            } else {
                summary = value
            }
        } else {
            content = value
        }
    }

    // Returns true only when a new tag was added to tags. With no switches set, content "hi" and
    // aiTags ["work"], tags gains "work", content becomes "hi\n#work" and the result is true.
    fun applyAutoTags(context: Context, aiTags: List<String>, allTags: List<String>): Boolean {
        // The auto-tag switches as the auto-tag settings screen stores them (the settings store
        // that the records read them from is not in the build yet); no priority tags are stored
        // on this device.
        val system = AppDataStore.prefs(context).sharedPreferences
        // AUTO_TAG defaults to true, so auto-tagging stays on while the key is unset.
        if (!system.getBoolean(PreferenceKey.AUTO_TAG.name, true)) return false
        var tag: String? = null
        if (system.getBoolean(PreferenceKey.ONLY_PRIORITY_TAG.name, false)) {
            // A missing PRIORITY_TAGS set is treated as an empty list of candidates.
            tag = TagFilter.findFirstMatch(aiTags, system.getStringSet("PRIORITY_TAGS", null)?.toList() ?: emptyList())
        } else {
            tag = aiTags.firstOrNull()
        }
        if (system.getBoolean("ONLY_EXIST_TAG", false)) {
            if (tag != null && !allTags.contains(tag)) {
                tag = null
            }
        }
        // Catches both a missing tag and an empty one.
        if (tag.isNullOrEmpty()) return false
        if (tags?.contains(tag) == true) return false
        tags = tags?.plus(tag) ?: listOf(tag)
        // The tag is already in tags at this point, so a hashtag already in the text leaves
        // content unchanged but still counts as added.
        if (TagFilter.extractHashtags(content).contains(tag)) return true
        content = content + "\n#" + tag
        return true
    }

    companion object {
        /**
         * Content is replaced by the summary, or by "" when none exists, only when
         * getLocalFilePath resolves, and that call may create directories. The tags parameter is
         * the allTags list handed to applyAutoTags. tags is rebuilt from the hashtags before
         * auto-tagging, so the duplicate check sees them. Setting state 2 changes how
         * displayContent and setContent route text afterwards.
         */
        fun Memo.applyAiResult(context: Context, data: NoteSummary, tags: List<String>) {
            if (getLocalFilePath(context) != null) content = data.summary ?: ""
            
            // Conversations take the digest as their summary, and all other memos take
            // data.summary.
            val summary = if (isConversation) {
                data.digest
            } else {
                data.summary
            }
            
            title = data.title
            this.summary = summary
            aiTags = data.requestTags()
            // State 2 marks a memo whose AI result has been applied.
            state = 2
            this.tags = TagFilter.extractHashtags(content)
            applyAutoTags(context, data.requestTags(), tags)
        }
    }
}
