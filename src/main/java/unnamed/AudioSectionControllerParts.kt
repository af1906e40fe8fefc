/*
 * Backs one recording's transcript section. It ties a translate processor, shared per audio id, to
 * the section's display refresh. It also edits the section's sentences, speakers, markers and
 * marker images. Each edit follows one pattern: change the in-memory maps or lists (modifiers,
 * speakerMap, markers), persist them through a save hook, then call refreshDisplay. Image import
 * uploads photos first and writes markers second, and it removes the uploads again when that write
 * fails. Subclasses supply translation confirmation, the image list, summary saving and requests,
 * and image deletion.
 */
package unnamed

// Members of AudioSectionController (AudioSectionController.kt) moved here word for word: nothing
// built calls them, and they rest on classes that stand nowhere or are out (TranslateProcessor and
// its cache, the contact, image viewer, marker, export, playback menu and waveform states,
// TranslateRequest, ActivityHost, UploadedImage, findSentenceAt, JsonSentenceSource,
// TextSentenceSource, PhotoInfo, ImageImportResult, ImageMarker, NoteAttachment, AudioMarkerType,
// JsonHelper, TranslationState) or on ContactRepository's markContactUsed, which stands in no form.
// This file stays out of the build (build/excluded.txt).
abstract class AudioSectionController {
    lateinit var translateProcessor: TranslateProcessor
        private set

    init {
        // One processor per audio id, shared through the global cache.
        val processor = translateProcessors.getOrPut(audioId) { TranslateProcessor(appContext) }
        // The processor is shared, so a later controller built for the same audio id sets onUpdate
        // again, pointing it at its own refreshDisplay.
        processor.onUpdate = { refreshDisplay() }
        translateProcessor = processor
    }

    val contactEditorState = ContactEditorState()

    val imageViewerState = ImageViewerState()
    val markerEditorState = MarkerEditorState()
    val exportState = ExportState()
    val playbackMenuState = PlaybackMenuState()
    private val waveformState = WaveformState()

    abstract suspend fun confirmTranslation(request: TranslateRequest, host: ActivityHost): Boolean

    abstract fun getImages(): List<UploadedImage>

    fun sentenceAt(timeMs: Long): SectionItem.Sentence? {
        // Searches a snapshot copy of sectionItems, so changes to the live list during the lookup
        // don't affect it.
        return findSentenceAt(timeMs, sectionItems.toList(), true)
    }

    /**
     * Writes only edited sentences. Each modifiers entry is keyed by a sentence's start time and
     * mapped back to that sentence's source, which is rebuilt with the new text. An entry whose
     * start matches no sentence, or whose source is the other kind, is dropped.
     */
    suspend fun saveSentenceEdits() {
        val sentencesByStart = sectionItems.toList()
            .filterIsInstance<SectionItem.Sentence>()
            .associateBy { it.item.start }
        val json = sentenceJson
        // JSON takes precedence: when sentenceJson is non-empty the function returns after saving
        // it, and the plain-text form is never written.
        if (!json.isNullOrEmpty()) {
            val segments = ArrayList<JsonSentenceSource>()
            for (entry in modifiers.entries) {
                val source = sentencesByStart[entry.key]?.item?.source
                val updated = if (source is JsonSentenceSource) source.copy(entry.value) else null
                if (updated != null) {
                    segments.add(updated)
                }
            }
            saveSentenceJson(JsonHelper.gson.toJson(segments))
            return
        }
        val text = sentenceText
        if (!text.isNullOrEmpty()) {
            val lines = ArrayList<TextSentenceSource>()
            for (entry in modifiers.entries) {
                val source = sentencesByStart[entry.key]?.item?.source
                // A null edit becomes empty text for the line rather than skipping it.
                val updated = if (source is TextSentenceSource) source.copy(entry.value ?: "") else null
                if (updated != null) {
                    lines.add(updated)
                }
            }
            val builder = StringBuilder()
            for (line in lines) {
                // One line per sentence: its originalKey, a space, the text, then a newline. For
                // example, key k with text hi gives "k hi\n".
                builder.append("${line.originalKey} ${line.text}\n")
            }
            saveSentenceText(builder.toString())
        }
    }

    /**
     * With no arguments it seeks to the player's current position (first of progress), which
     * re-syncs currentSentence with playback. markSeek also stamps the wall-clock time into
     * lastSeekTime.
     */
    fun seekTo(timeMs: Long = player.progress.value.first, markSeek: Boolean = false) {
        player.seekTo(timeMs)
        currentSentence.value = sentenceAt(timeMs)
        if (markSeek) {
            lastSeekTime.value = System.currentTimeMillis()
        }
    }

    fun translate(request: TranslateRequest) {
        val processor = translateProcessor
        // The work runs through the shared processor's own launchTask, not the caller's coroutine.
        processor.launchTask { processor.process(request) }
    }

    /**
     * Returns requested and imported counts. When the record or its duration is missing, nothing
     * is uploaded and the imported count is 0.
     */
    suspend fun importImages(images: List<PhotoInfo>): ImageImportResult {
        if (images.isEmpty()) {
            return imageImportResult(0, 0)
        }
        val record = audioRecord.value ?: return imageImportResult(images.size, 0)
        val duration = durationMs ?: return imageImportResult(images.size, 0)
        val imported = ArrayList<ImageMarker>()
        for (image in images) {
            // recordedDate takes precedence over the record's recordedAt. Photos whose offset
            // falls outside the recording are skipped.
            val recordStart = recordedDate?.time ?: record.recordedAt?.time
            val position = markerPositionFor(recordStart, duration, image.takenAt) ?: continue
            val uploaded = try {
                noteRepository.uploadImages(record.id, "", listOf(image.path))?.firstOrNull()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            if (uploaded != null) {
                imported.add(ImageMarker(position, uploaded.id))
            }
        }
        if (imported.isEmpty()) {
            return imageImportResult(images.size, 0)
        }
        val currentMarkers = runOnMain { markers.toList() }
        val merged = mergeImageMarkers(currentMarkers, imported)
        // Uploaded images are removed again when the markers cannot be saved.
        try {
            persistMarkerText(encodeMarkers(merged, markerFormat))
        } catch (e: CancellationException) {
            // Uploads are deleted before rethrowing, so a cancelled import leaves none of its
            // images behind.
            noteRepository.deleteUploadedImages(record.id, imported.map { it.imageId })
            throw e
        } catch (e: Exception) {
            noteRepository.deleteUploadedImages(record.id, imported.map { it.imageId })
            return imageImportResult(images.size, 0)
        }
        refreshDisplay()
        return imageImportResult(images.size, imported.size)
    }

    fun buildCopyText(context: Context): String {
        // The four toggles are read once, so the copied text matches the options at call time.
        val includeSpeakers = showSpeakers.value
        val includeTimestamps = showTimestamps.value
        val includeSummary = showSummary.value
        val includeTranslation = showTranslation.value
        val translations = translateProcessor.translations
        return getSectionCopyText(
            includeSpeakers,
            includeTimestamps,
            includeSummary,
            includeTranslation,
            modifiers,
            translations,
            sectionItems
        ) { speakerDisplay(context, it) }
    }

    /**
     * Removes the image from the attachment list and from every marker's imageIds. Markers are
     * persisted before the image itself is deleted.
     */
    suspend fun removeImage(image: NoteAttachment.Image) {
        val id = image.id
        val images = attachmentState.images
        images.value = images.value.filter { it.id != id }
        val updated = ArrayList<AudioMarker>()
        val iterator = markers.listIterator()
        while (iterator.hasNext()) {
            var marker: AudioMarker? = iterator.next()
            val imageIds = marker!!.imageIds ?: emptyList()
            if (imageIds.contains(id)) {
                val remaining = (marker.imageIds ?: emptyList()).filter { it != id }
                // Only an Image-type marker left with no ids is dropped. Removing a from [a] drops
                // that marker, while [a, b] keeps [b]. Other marker types stay, even with an empty
                // list.
                marker = if (marker.type == AudioMarkerType.Image.type && remaining.isEmpty()) {
                    null
                } else {
                    marker.copy(imageIds = remaining)
                }
            }
            if (marker != null) {
                updated.add(marker)
            }
        }
        persistMarkerText(encodeMarkers(updated, markerFormat))
        deleteImages(listOf(id))
        refreshDisplay()
    }

    /**
     * The speaker index becomes a string key, and a null contact clears it. The map is always
     * saved, but markContactUsed runs only for a newly set, different contact. Setting speaker 2
     * to its current contact saves without marking.
     */
    suspend fun setSpeaker(index: Int, contactId: String?) {
        val key = index.toString()
        val previous = speakerMap[key]
        if (contactId != null) {
            speakerMap[key] = contactId
        } else {
            speakerMap.remove(key)
        }
        saveSpeakerMap(JsonHelper.gson.toJson(speakerMap))
        if (contactId == null || previous == contactId) {
            return
        }
        contactRepository.markContactUsed(contactId, true)
    }

    data class AudioContentSnapshot(
        val markers: List<AudioMarker>,
        val sentenceItems: List<SectionItem>,
        val speakerMap: Map<String, String>,
        val modifiers: Map<Long, String>,
        val summaryPromptId: String?,
        val translation: TranslationState
    )

    abstract suspend fun saveSummaryText(text: String)

    abstract suspend fun requestSummary(text: String, promptId: String, language: String)

    abstract suspend fun deleteImages(imageIds: List<String>)

    abstract fun getDisplayText(): String

    /**
     * Saves the list without the marker, then deletes its images. refreshDisplay runs only when
     * the marker carried images, because the early return skips it otherwise.
     */
    suspend fun removeMarker(marker: AudioMarker) {
        markers.remove(marker)
        saveMarkers()
        val imageIds = (marker.imageIds ?: emptyList()).takeIf { it.isNotEmpty() } ?: return
        deleteImages(imageIds)
        refreshDisplay()
    }
}
