/*
 * Holds one note as a Gson-mapped record and derives its display title, preview text, tag text,
 * attachment lists and prompt XML from its fields and its typed attachment lists. The meta data
 * JSON string is parsed again on every getNoteMetaData call. Its split, show and hide flags change
 * which memo supplies the tags and whether the first link counts as content. applyAnalysisResult
 * writes an analysis result back into the record and then adds one automatic tag according to
 * shared preferences. toXml turns conversation audios, memos and links into prompt attachment
 * objects and writes them with the Simple XML Persister.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.data.db.NoteMetaData
import com.google.gson.Gson
import datastore.AppDataStore
import java.io.StringWriter
import java.util.Date
import java.util.Locale
import org.simpleframework.xml.core.Persister
import com.google.gson.annotations.SerializedName

/**
 * Each constructor parameter has a default, so a record can be built with no arguments and gets a
 * fresh id from IdGenerator2.newId(). Every JSON key is snake_case except audioMetadata, which
 * keeps its camelCase name. id, uid, version, createTime and updateTime override members of
 * AttachmentRef.
 */
data class NoteRecord(
    @SerializedName("id")
    override var id: String = IdGenerator2.newId(),
    @SerializedName("uid")
    override var uid: String = "",
    @SerializedName("version")
    override var version: Int = 1,
    @SerializedName("type")
    var type: String = "note",
    @SerializedName("state")
    var state: Int = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("summary")
    var summary: String? = null,
    @SerializedName("tokens")
    var tokens: Int = 0,
    @SerializedName("chat_count")
    var chatCount: Int = 0,
    @SerializedName("events")
    var events: List<String>? = null,
    @SerializedName("images")
    var images: List<String>? = null,
    @SerializedName("audios")
    var audios: List<String>? = null,
    @SerializedName("memos")
    var memos: List<String>? = null,
    @SerializedName("tags")
    var tags: List<String>? = null,
    @SerializedName("ai_tags")
    var aiTags: List<String>? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("source")
    var source: String = "",
    @SerializedName("source_device")
    var sourceDevice: String? = null,
    @SerializedName("location")
    var location: String? = null,
    @SerializedName("weather")
    var weather: String? = null,
    @SerializedName("is_archived")
    var isArchived: Boolean = false,
    @SerializedName("is_pinned")
    var isPinned: Boolean = false,
    @SerializedName("is_trashed")
    var isTrashed: Boolean = false,
    @SerializedName("is_starred")
    var isStarred: Boolean = false,
    @SerializedName("draft_chat_id")
    var draftChatId: String? = null,
    @SerializedName("trash_time")
    var trashTime: Date? = null,
    @SerializedName("edit_time")
    var editTime: Date? = null,
    @SerializedName("create_time")
    override var createTime: Date? = null,
    @SerializedName("update_time")
    override var updateTime: Date? = null,
    @SerializedName("meta_data")
    var metaData: String? = null,

    @SerializedName("parent_id")
    var parentId: String? = null,
    @SerializedName("links")
    var links: List<String>? = null,
    @SerializedName("documents")
    var documents: List<String>? = null,

    @SerializedName("publish_url")
    var publishUrl: String? = null,

    @SerializedName("chat_list")
    var chatList: MutableList<ChatMessage>? = null,
    @SerializedName("image_list")
    var imageList: MutableList<ImageItem>? = null,
    @SerializedName("audio_list")
    var audioList: MutableList<AudioNote>? = null,
    @SerializedName("memo_list")
    var memoList: MutableList<Memo>? = null,
    @SerializedName("todo_list")
    var todoList: MutableList<TodoRecord>? = null,
    @SerializedName("link_list")
    var linkList: MutableList<Article>? = null,
    @SerializedName("document_list")
    var documentList: MutableList<DocumentItem>? = null,
    @SerializedName("like_list")
    var likeList: MutableList<NoteImage>? = null,

    @SerializedName("audioMetadata")
    var audioMetadata: List<Any>? = null,
) : AttachmentRef() {
    // editAt and trashAt are declared in the class body, so the data-class equals, hashCode,
    // toString and copy ignore them, while Gson still reads and writes them.
    @SerializedName("edit_at")
    var editAt: Long? = null

    @SerializedName("trash_at")
    var trashAt: Long? = null

    // The getter has no backing field, so Gson neither writes nor reads this value.
    val isNotTrashed: Boolean
        get() = !isTrashed

    // Runs on every construction, copy() included, so a record never leaves its constructor with a
    // null editTime.
    init {
        refresh()
    }

    // Returns the first memo that passes MemoValidator.isValid and whose state is not 2, or null
    // when the list is null or no memo matches.
    fun findFirstValidMemo(): Memo? {
        if (memoList == null) {
            return null
        }
        return memoList?.firstOrNull { MemoValidator.isValid(it) && it.state != 2 }
    }

    // The string is parsed on every call, and callers such as isAfterMemoSplit call this
    // repeatedly. A null metaData gives null, and a parse failure prints the stack trace and also
    // gives null.
    fun getNoteMetaData(): NoteMetaData? {
        try {
            return metaData?.let {
                return metaDataGson.fromJson(it, NoteMetaData::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // Fallback order is the stored title, then the formatted duration of the first audio, then of
    // the first memo, then the generic link title, and finally an empty string. The getFirst
    // helpers apply state filters, so a note in state 2 skips the audio branch even when it has
    // audio.
    fun getDisplayTitle(appContext: Context): String {
        val currTitle = title
        if (currTitle.isNotEmpty()) {
            return currTitle
        }

        val audioNote = getFirstAudio()
        if (audioNote != null) {
            return appContext.getString(R.string.title_default_audio,
                TagFilter.formatDuration(audioNote.duration))
        }

        val memoItem = getFirstMemo()
        if (memoItem != null) {
            return appContext.getString(R.string.title_default_audio,
                TagFilter.formatDuration(memoItem.duration))
        }

        if (getFirstWebLink() != null) {
            return appContext.getString(R.string.title_default_link)
        }
        return ""
    }

    // The hide flag is tested before split or show, so it wins when both are set. Tags ["a","b"]
    // produce "#a #b", and a null or empty list produces "".
    fun getTagsText(): String {
        val tagsStringBuilder = StringBuilder()
        var tagsList: List<String>? = null

        if (hasAfterMemoHide()) {
            tagsList = memoList?.find {
                !it.isConversation
            }?.tags
        } else if (isAfterMemoSplit()) {
            tagsList = memoList?.firstOrNull()?.tags
        } else {
            tagsList = tags
        }

        tagsList?.let {
            it.forEachIndexed { index, tag ->
                tagsStringBuilder.append("#")
                if (index != it.size - 1) {
                    tagsStringBuilder.append(tag)
                    tagsStringBuilder.append(" ")
                } else {
                    tagsStringBuilder.append(tag)
                }
            }
        }
        return tagsStringBuilder.toString()
    }

    // Collects the images of every link in list order into a new list. Links without images add
    // nothing.
    fun getLinkImages(): ArrayList<ImageItem> {
        val images = ArrayList<ImageItem>()
        if (linkList.isNullOrEmpty()) {
            return images
        }
        val contentLinkList = linkList ?: return images
        for (contentLink in contentLinkList) {
            contentLink.imageList?.let { images.addAll(it) }
        }
        return images
    }

    // 依次合并图片、音频、备忘、对话、链接及链接附图
    fun getAttachments(): ArrayList<Any> {
        val attachments = ArrayList<Any>()
        // The order is fixed: images, audios, memos, chats, links, then link images. getLinkImages
        // never returns null, so its part is always appended, even when empty.
        for (list in arrayOf(imageList, audioList, memoList, chatList, linkList, getLinkImages())) {
            if (list != null) {
                attachments.addAll(list)
            }
        }
        return attachments
    }

    // 依次合并图片、音频、备忘、对话、链接及点赞列表
    fun getAttachmentsWithLikes(): ArrayList<Any> {
        val attachments = ArrayList<Any>()
        // Same order as getAttachments, except that the liked images take the place of the link
        // images at the end.
        for (list in arrayOf(imageList, audioList, memoList, chatList, linkList, likeList)) {
            if (list != null) {
                attachments.addAll(list)
            }
        }
        return attachments
    }

    // An empty parent id is treated the same as a missing one.
    fun getValidParentId(): String? {
        val currParentId = parentId
        if (currParentId != null && currParentId.isNotEmpty()) {
            return currParentId
        }
        return null
    }

    // 音频与备忘标记中引用的全部图片 id
    fun getMarkerImageIds(): Set<String> {
        // Audio markers are read directly, while memo markers first pass through transformMarkers.
        // The set removes ids that several markers share.
        val audioImageIds = (audioList ?: listOf())
            .flatMap { it.markerList }
            .flatMap { it.imageIds ?: listOf() }
        val memoImageIds = (memoList ?: listOf())
            .flatMap { transformMarkers(it.markers) }
            .flatMap { it.imageIds ?: listOf() }
        return (audioImageIds + memoImageIds).toSet()
    }

    // 未被标记引用的图片
    fun getStandaloneImages(allMarkers: Boolean): ArrayList<ImageItem> {
        // With allMarkers false, only markers of type ContentKind.Image inside conversation audios
        // and memos hide an image. Example: images A and B, where a conversation marker references
        // B, give [A], kept in imageList order.
        val markerImageIds: Set<String> = if (allMarkers) {
            getMarkerImageIds()
        } else {
            val audioImageIds = (audioList ?: listOf())
                .filter { it.isConversation }
                .flatMap { it.markerList }
                .filter { it.type == ContentKind.Image.type }
                .flatMap { it.imageIds ?: listOf() }
            val memoImageIds = (memoList ?: listOf())
                .filter { it.isConversation }
                .flatMap { transformMarkers(it.markers) }
                .filter { it.type == ContentKind.Image.type }
                .flatMap { it.imageIds ?: listOf() }
            (audioImageIds + memoImageIds).toSet()
        }
        return (imageList ?: listOf()).filterTo(ArrayList()) {
            !markerImageIds.contains(it.id)
        }
    }

    fun getPreviewText(appContext: Context): String {
        var previewText = ""
        // A state-5 note that came from a shared link shows the save-link label before any other
        // branch is tried, even when it has links.
        if (state == 5 && source == "share_link") {
            previewText = appContext.getString(R.string.label_to_save_link)
        } else if (!linkList.isNullOrEmpty()) {
            previewText = if (summary.isNullOrEmpty()) {
                appContext.getString(R.string.label_pending_summary)
            } else {
                summary!!
            }
        } else if (!audioList.isNullOrEmpty()) {
            if (content.isEmpty()) {
                // For audio notes without content, the label follows the note state. State 5 from
                // a source other than a shared link shows the same audio-deleted text as state 4.
                // Any state not listed shows the pending-transcription hint.
                when (state) {
                    1 -> {
                        previewText = appContext.getString(R.string.hint_pending_recognize)
                    }
                    -7 -> {
                        previewText = appContext.getString(R.string.status_handle_agreement)
                    }
                    4 -> {
                        previewText = appContext.getString(R.string.status_transcribe_audio_deleted)
                    }
                    5 -> {
                        when (source) {
                            "share_link" -> {
                                previewText = appContext.getString(R.string.label_to_save_link)
                            }
                            else -> {
                                previewText = appContext.getString(R.string.status_transcribe_audio_deleted)
                            }
                        }
                    }
                    2 -> {
                        previewText = appContext.getString(R.string.status_transcribe_failed)
                    }
                    else -> { previewText = appContext.getString(R.string.hint_pending_transcribe) }
                }
            } else {
                // State 1 shows the recognition hint even when content already exists. Otherwise
                // the summary is preferred over the raw content.
                if (state == 1) {
                    previewText = appContext.getString(R.string.hint_pending_recognize)
                } else if (!summary.isNullOrEmpty()) {
                    previewText = summary!!
                } else {
                    previewText = content
                }
            }
        } else {
            if (!summary.isNullOrEmpty()) {
                previewText = summary!!
            } else if (!content.isEmpty()) {
                previewText = content
            } else {
                // A first memo in state 2 is skipped. A memo with a path shows a pending hint
                // chosen by the memo state, while a memo without one shows its own text.
                val zql = memoList?.firstOrNull()
                if (zql != null && zql.state != 2) {
                    previewText = if (zql.path != null) {
                        if (zql.state == 1) {
                            appContext.getString(R.string.hint_pending_recognize)
                        } else {
                            appContext.getString(R.string.hint_pending_transcribe)
                        }
                    } else {
                        zql.content
                    }
                } else {
                    // Documents are ordered by creation time, ascending. A document with no time
                    // uses the current time as its sort key, and sortedBy keeps ties in their
                    // original order.
                    val documentNodes = documentList ?: listOf()
                    val extNames = documentNodes.map {
                        Pair(it, it.createTime ?: Date())
                    }.sortedBy {
                        it.second
                    }.map {
                        it.first
                    }

                    previewText = if (extNames.isEmpty()) {
                        appContext.getString(R.string.status_read_document_failed)
                    } else {
                        val count = extNames.size
                        if (count == 0) {
                            appContext.getString(R.string.status_read_document_failed)
                        } else {
                            // Documents without a type are dropped. The suffix is the text after
                            // the last dot, or the whole string when there is no dot, lowercased.
                            // For example, "report.PDF" becomes "pdf" and maps to "PDF", while
                            // "zip" falls through and becomes "ZIP". distinct() makes three PDFs
                            // yield one name.
                            val names = extNames.map {
                                val extension = it.type ?: return@map null
                                val suffix = extension.substringAfterLast('.', extension).lowercase(Locale.ROOT)
                                return@map when (suffix) {
                                    "txt", "markdown", "md", "rtf" ->
                                        appContext.getString(R.string.label_doc_type_text)
                                    "xls", "xlsx", "csv", "tsv", "ods" ->
                                        "Excel"
                                    "ppt", "pptx", "key", "odp" ->
                                        "PPT"
                                    "doc", "docx" ->
                                        "Word"
                                    "pdf" ->
                                        "PDF"
                                    "xml", "json" ->
                                        appContext.getString(R.string.label_doc_type_xml)
                                    "html", "htm" ->
                                        appContext.getString(R.string.label_doc_type_html)
                                    "opml", "mmap", "xmind", "mindnode", "mm" ->
                                        appContext.getString(R.string.label_doc_type_mind_map)
                                    else -> suffix.uppercase(Locale.ROOT)
                                }
                            }.filterNotNull().distinct()

                            // The names are joined with the label_doc_type_other string as the
                            // separator.
                            val filesTotal = names.joinToString(
                                separator = appContext.getString(R.string.label_doc_type_other)
                            )
                            // count is the number of documents, not the number of distinct names,
                            // and the two formats take their arguments in opposite order. Three
                            // PDFs give names ["PDF"], so label_doc_ndtk is formatted with 3 and
                            // "PDF".
                            if (names.size <= 1) {
                                appContext.getString(R.string.label_doc_ndtk, count, filesTotal)
                            } else {
                                appContext.getString(R.string.label_doc_tndk, filesTotal, count)
                            }
                        }
                    }
                }
            }
        }
        return previewText
    }

    // Relies on the same state and meta data filters as the getFirst helpers, so a note whose
    // lists are not empty can still return false.
    fun hasAnyContent(): Boolean {
        if (getFirstAudio() != null) return true
        if (getFirstMemo() != null) return true
        if (getFirstWebLink() != null) return true
        return false
    }

    // Either the split flag or the show flag is enough. Missing or unparsable meta data counts as
    // false.
    fun isAfterMemoSplit(): Boolean = getNoteMetaData()?.let {
        it.afterMemoSplit == true || it.afterMemoShow == true
    } ?: false

    fun hasAfterMemoHide(): Boolean = getNoteMetaData()?.let {
        it.afterMemoHide == true
    } ?: false

    fun updateTitleIfEmpty(memoId: String, textTitle: String?, detectedTimeTitle: String?, defaultTitle: String?) {
        if (textTitle != null && isFirstMemoId(memoId)) {
            if (title.isEmpty() || title == detectedTimeTitle || title == defaultTitle) {
                title = textTitle.trim()
            }
        }
    }

    // A null or empty memo list gives false, because a null first id never equals the non-null
    // memoId.
    fun isFirstMemoId(memoId: String): Boolean {
        return memoList?.let {
            val first = it.firstOrNull()
            first?.id == memoId
        } ?: false
    }

    // Fields are written in this order: content, title, summary, AI tags, state. The tags are then
    // re-extracted from the new content, which replaces any earlier tags before the automatic tag
    // is considered.
    fun applyAnalysisResult(
        appContext: Context,
        result: NoteSummary, allTags: List<String>,
        isAutoFillContent: Boolean = true, isAutoFillTitle: Boolean = true,
        newState: AnalysisLevel = AnalysisLevel.ANALYZED
    ) {
        // The auto-fill switch decides whether content receives the summary or the raw context. A
        // null value becomes an empty string.
        content = if (isAutoFillContent) {
            result.summary ?: ""
        } else {
            result.context ?: ""
        }
        if (isAutoFillTitle) {
            title = result.title?.trim() ?: ""
        }
        summary = result.summary
        aiTags = result.requestTags()
        state = newState.code

        tags = TagFilter.extractHashtags(content)

        val autoAITag = result.requestTags()
        // The auto-tag switches as the auto-tag settings screen stores them (the settings store
        // that the records read them from is not in the build yet); no priority tags are stored
        // on this device.
        val settings = AppDataStore.prefs(appContext).sharedPreferences
        // Automatic tagging is on unless the AUTO_TAG preference has been stored as false.
        if (settings.getBoolean(PreferenceKey.AUTO_TAG.name, true)) {
            // With ONLY_PRIORITY_TAG set, the candidate is the first AI tag that
            // TagFilter.findFirstMatch matches against the stored PRIORITY_TAGS set. Otherwise it
            // is simply the first AI tag.
            val autoTag = if (settings.getBoolean(PreferenceKey.ONLY_PRIORITY_TAG.name, false)) {
                val priorityTags = settings.getStringSet("PRIORITY_TAGS", null)?.toList() ?: emptyList()
                val matchedTag = TagFilter.findFirstMatch(autoAITag, priorityTags)
                matchedTag
            } else {
                autoAITag.firstOrNull()
            }

            // With ONLY_EXIST_TAG set, a candidate missing from allTags ends the method. The
            // analysis fields written above stay applied.
            if (settings.getBoolean("ONLY_EXIST_TAG", false) && autoTag != null) {
                if (!allTags.contains(autoTag)) {
                    return
                }
            }

            autoTag?.let {
                // An empty tag returns from the whole method. A tag already in tags only leaves
                // the let block, which is also the end of the method here.
                if (it.isEmpty()) {
                    return
                }

                if (tags?.contains(it) == true) {
                    return@let
                }

                // The tag is added to both tags and content so the two stay consistent. For
                // example, content "hello" with automatic tag "work" becomes "hello\n#work",
                // unless the content already carries that hashtag.
                tags = tags?.let { currentTags ->
                    currentTags + autoTag
                } ?: listOf(autoTag)

                val tagsInContent = TagFilter.extractHashtags(content)
                if (!tagsInContent.contains(autoTag)) {
                    content += "\n" + '#' + autoTag
                }
            }
        }
    }

    // Only conversation audios and memos become voice notes. Links are split by type into video,
    // audio and website entries. The contact list is passed only to getSpeakerDisplay, to name
    // speakers in the transcripts.
    fun toXml(appContext: Context, detectedTimeTitle: List<ContactRecord>): String {
        val summaryGPT = PromptAttachments()

        val voiceNotes = mutableListOf<PromptAttVoiceNote>()

        for (audioNote in audioList ?: listOf()) {
            // Audio items that are not conversations add nothing to the prompt.
            if (!audioNote.isConversation) {
                continue
            }
            val voiceNote = PromptAttVoiceNote()
            val audioText = audioNote.remark
            // An empty remark is stored as null, so it is treated the same as a missing one.
            voiceNote.remarks = if (audioText.isNullOrEmpty()) null else audioText
            voiceNote.summary = audioNote.summary
            val modifiers = transformModifiers(audioNote.modifiedText, audioNote.modifiedSentences)
            val translation = transformTranslation(audioNote.translatedSentences)
            val markerList = audioNote.markerList
            val sectionDisplayItems = getSectionDisplayItems(
                appContext, audioNote.createTime, audioNote.duration?.toLong(),
                audioNote.sentences, audioNote.text, markerList
            )
            val speakerIdMap = transformSpeakerIdMap(audioNote.speakers)
            // The lambda turns each speaker id into a display name, using the map built from the
            // item's speakers together with the given contacts.
            voiceNote.originalText = getSectionCopyText(
                true, true, true, true, modifiers, translation, sectionDisplayItems
            ) { speakerId ->
                getSpeakerDisplay(appContext, speakerId, speakerIdMap, detectedTimeTitle)
            }
            val markers = mutableListOf<PromptAttVoiceMarker>()
            // Each marker becomes one prompt marker. Its playback position is set only when the
            // marker has a start time, while its text is always copied.
            for (marker in markerList) {
                val m = PromptAttVoiceMarker()
                marker.start?.let {
                    m.playbackPosition = TextUtils3.formatDuration(it)
                }
                m.textMarker = marker.text
                markers.add(m)
            }

            // An empty marker list is stored as null instead of an empty list.
            voiceNote.markers = if (markers.isEmpty()) null else markers
            voiceNotes.add(voiceNote)
        }

        // Mirrors the audio loop above step for step, using the memo's own text, sentences,
        // translations and markers.
        for (memo in memoList ?: listOf()) {
            if (!memo.isConversation) { continue }
            val voiceNote = PromptAttVoiceNote()
            val memoText = memo.remark
            voiceNote.remarks = if (memoText.isNullOrEmpty()) null else memoText
            voiceNote.summary = memo.summary
            val modifiers = transformModifiers(memo.modifiedText, memo.modifiedSentences)
            val translation = transformTranslation(memo.translatedSentences)
            val markerList = memo.markerList
            val sectionDisplayItems = getSectionDisplayItems(
                appContext, memo.createTime, memo.duration?.toLong(),
                memo.sentences, memo.text, markerList
            )
            val speakerIdMap = transformSpeakerIdMap(memo.speakers)
            voiceNote.originalText = getSectionCopyText(
                true, true, true, true, modifiers, translation, sectionDisplayItems
            ) { speakerId ->
                getSpeakerDisplay(appContext, speakerId, speakerIdMap, detectedTimeTitle)
            }
            val markers = mutableListOf<PromptAttVoiceMarker>()
            for (marker in markerList) {
                val m = PromptAttVoiceMarker()
                marker.start?.let {
                    m.playbackPosition = TextUtils3.formatDuration(it)
                }
                m.textMarker = marker.text
                markers.add(m)
            }

            voiceNote.markers = if (markers.isEmpty()) null else markers
            voiceNotes.add(voiceNote)
        }
        summaryGPT.voiceNotes = voiceNotes

        val websites=mutableListOf<PromptWebsite>()
        val audioVoiceNotes=mutableListOf<PromptAttAudio>()
        val videoNotes=mutableListOf<PromptVideo>()
        for (link in linkList ?: listOf()) {
            val text = link.remark
            val remark = if (text.isNullOrEmpty()) null else text
            // Video and audio links get their transcript text and markers from buildSectionCopy,
            // and continue keeps them out of the website list.
            if (link.type == "video") {
                val originalText = buildSectionCopy(link, appContext, detectedTimeTitle)
                val videoNote = PromptVideo()
                videoNote.remarks = remark
                videoNote.link = link.link
                videoNote.summary = link.summary
                videoNote.videoContent = originalText.first
                val markers = originalText.second
                videoNote.markers = markers
                videoNotes.add(videoNote)
                continue
            } else if (link.type == "audio") {
                val originalText = buildSectionCopy(link, appContext, detectedTimeTitle)
                val audioVoiceNote = PromptAttAudio()
                audioVoiceNote.remarks = remark
                audioVoiceNote.link = link.link
                audioVoiceNote.summary = link.summary

                audioVoiceNote.audioContent = originalText.first
                audioVoiceNote.markers = originalText.second
                audioVoiceNotes.add(audioVoiceNote)
                continue
            }
            val website = PromptWebsite()
            website.remarks = remark
            website.link = link.link
            website.aiForYou = link.aiForYou
            website.summary = link.summary
            // Website text comes from the parsed reader info and is null when parseReaderInfo
            // returns nothing.
            val readerInfo = link.parseReaderInfo()
            website.webContent = readerInfo?.textContent
            websites.add(website)
        }
        summaryGPT.website = websites
        summaryGPT.audio = audioVoiceNotes
        summaryGPT.video = videoNotes
        val format = Persister()
        val writerOutput = StringWriter()
        format.write(summaryGPT, writerOutput)
        val output = writerOutput.toString()
        //去除所有 class="java.util.ArrayList" 属性。
        val pattern = "\\s+class=\"java\\.util\\.ArrayList\""
        val regex = pattern.toPattern()
        val matcher = regex.matcher(output)
        val modifiedXmlContent = matcher.replaceAll("")
        return modifiedXmlContent
    }

    // Only the first audio is considered, and a note in state 2 reports none.
    fun getFirstAudio(): AudioNote? {
        val firstAudio = audioList?.firstOrNull() ?: return null
        return if (state == 2) null else firstAudio
    }

    // Under split or show meta data, the first link counts only when its sortOrder is negative,
    // and the note state is not checked. Otherwise a note in state 2 reports no link.
    fun getFirstWebLink(): Article? {
        if (isAfterMemoSplit()) {
            val webLink = linkList?.firstOrNull() ?: return null
            return if (webLink.sortOrder < 0) webLink else null
        }
        return if (state == 2) null else linkList?.firstOrNull()
    }

    // The first memo counts only when it has a non-empty path and its own state is not 2. No later
    // memo is tried.
    fun getFirstMemo(): Memo? {
        val firstMemo = memoList?.firstOrNull() ?: return null
        if (firstMemo.path.isNullOrEmpty()) {
            return null
        }
        return if (firstMemo.state == 2) null else firstMemo
    }

    // The parent refresh runs first. editTime is then filled with the current time only when it is
    // null, so an existing edit time is kept.
    override fun refresh() {
        super.refresh()
        editTime = editTime ?: Date()
    }

    companion object {
        @JvmStatic
        fun buildSectionCopy(
            link: Article,
            appContext: Context,
            detectedTimeTitle: List<ContactRecord>
        ): Pair<String, List<PromptAttVoiceMarker>> {
            val modifiers = transformModifiers(link.modifiedText, link.modifiedSentences)
            val translation = transformTranslation(link.translatedSentences)
            val markerList = link.getMarkerItems()
            val sectionDisplayItems = getSectionDisplayItems(
                appContext, link.createTime, link.duration?.toLong(),
                link.sentences, link.text, markerList
            )
            val speakerIdMap = transformSpeakerIdMap(link.speakers)
            val sectionCopyText = getSectionCopyText(
                true, true, true, true, modifiers, translation, sectionDisplayItems
            ) { speakerId ->
                getSpeakerDisplay(appContext, speakerId, speakerIdMap, detectedTimeTitle)
            }
            val markers = ArrayList<PromptAttVoiceMarker>()
            for (marker in markerList) {
                val m = PromptAttVoiceMarker()
                marker.start?.let {
                    m.playbackPosition = TextUtils3.formatDuration(it)
                }
                m.textMarker = marker.text
                markers.add(m)
            }
            return Pair(sectionCopyText, markers)
        }
    }
}

/** The Gson a note's meta data is read with. */
private val metaDataGson = Gson()
