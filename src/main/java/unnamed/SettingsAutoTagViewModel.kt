/*
 * Holds the auto-tag settings shown to the user and keeps them in step with stored preferences and
 * the server. refreshSettings loads both flags from UserPreferences into settingsFlow.
 * applySettingChange updates the flow at once, uploads both values, and reloads from preferences
 * on any failure. A mutex serializes changes and makes unforced refreshes skip while a change
 * runs. The other suspend methods gather tags for an AI topic emoji and save topic records.
 */
package unnamed

import android.app.Application
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class SettingsAutoTagViewModel(
    private val settingsRepository: NoteRepository2,
    private val tagger: NoteRepository,
    private val application: Application,
) : BaseViewModel(application) {

    data class TagAutomationSettings(
        val autoAdd: Boolean = true,
        val onlyExisting: Boolean = false,
    )

    /**
     * Starts at the same defaults refreshSettings uses when a preference is absent, and keeps them
     * until the first refresh.
     */
    private val settingsState = MutableStateFlow(TagAutomationSettings(autoAdd = true, onlyExisting = false))
    val settingsFlow = settingsState.asStateFlow()

    private val mutex = Mutex()

    fun refreshSettings(force: Boolean) {
        // Skipped while a settings change is in progress, unless forced
        if (force || !mutex.isLocked) {
            val config = UserPreferences.getInstance(application)
            settingsState.value =
                TagAutomationSettings(
                    autoAdd = config.getBooleanSetting(SettingKey.AUTO_TAG, default = true),
                    onlyExisting = config.getBooleanSetting(SettingKey.ONLY_EXIST_TAG, default = false),
                )
        }
    }

    suspend fun loadMissingTags(): List<String> {
        return findNewTags().map { it.tag }
    }

    suspend fun getTopicEmoji(folderName: String): String? {
        val priorityTags: List<String> = UserPreferences.getInstance(application).priorityTags ?: emptyList()
        val userNotes = tagger.getCurrentUserNotes()
        val fullTags: List<String> =
            userNotes.map { it.tag } + priorityTags
        // Note tags come first, then priority tags. toSet keeps first-seen order, so [a, b] plus
        // [b, c] gives [a, b, c].
        val allTags: List<String> =
            fullTags.toSet().toList()
        DebugLog.logMessage(
            "getTopicEmoji => folderName $folderName",
            "OnPrireLia"
        )
        DebugLog.logMessage(
            "getTopicEmoji => allTags $allTags",
            "OnPrireLia"
        )
        val emoji = AiUtils.generateTopic(application, folderName, Date(), allTags)

        return emoji
    }

    suspend fun saveNoteWithTags(folderName: String, emoji: String, tags: List<String>): TopicRecord? {
        // Returns null without saving when no user is signed in.
        val uid: String? = UserPreferences.getInstance(application).uid ?:return null
        var note = TopicRecord(
            localId = null,
            uid = uid,
            name = folderName,
            emoji = emoji,
            sortTags = tags
        )
        val list1 = listOf(note)
        // The record is passed to the repository as a one-item list. The method returns the record
        // as built, with localId still null.
        tagger.deleteRemoved(list1, true, true)
        return note
    }

    suspend fun findNewTags(): List<TagInfo> {
        val notes = tagger.getCurrentUserNotes()
        val missing = tagger.collectMissingTags(notes)

        val priorityTags: List<String> = UserPreferences.getInstance(application).priorityTags
            ?: emptyList()

        val existingTags = missing.associateBy { it.tag }
        // Priority tags absent from the missing list are put in front as new TagInfo entries. For
        // example, priority [a, b] and missing [b, c] give [a, b, c].
        val onExisting = priorityTags
            .filter { existingTags[it] == null }
            .map { TagInfo(it) }

        val source = onExisting + missing
        return source
    }

    suspend fun applySettingChange(autoAdd: Boolean? = null, onlyExisting: Boolean? = null) {
        // Held across the network call so an unforced refreshSettings can't overwrite the
        // optimistic state. It is released in finally on every return.
        mutex.lock()
        try {
            val config = UserPreferences.getInstance(application)
            val current = settingsState.value
            // autoAdd wins if both arguments are given. Turning autoAdd off clears onlyExisting,
            // so (true, true) becomes (false, false). Turning onlyExisting on forces autoAdd on.
            // With neither argument, nothing changes.
            val updated = when {
                autoAdd != null ->
                    TagAutomationSettings(
                        autoAdd = autoAdd,
                        onlyExisting = if (autoAdd) current.onlyExisting else false,
                    )

                onlyExisting != null ->
                    if (onlyExisting) {
                        TagAutomationSettings(autoAdd = true, onlyExisting = true)
                    } else {
                        TagAutomationSettings(
                            autoAdd = current.autoAdd,
                            onlyExisting = false,
                        )
                    }

                else -> return
            }
            // The new state is shown before the upload, so each failure path below reloads from
            // preferences.
            settingsState.value = updated

            val currentUid = config.uid
            if (currentUid == null) {
                // force is needed because this call itself holds the mutex, which would make an
                // unforced refresh skip.
                refreshSettings(force = true)
                return
            }

            val token = config.accessToken
            val apiClient = ApiClientHolder2.getInstance(application)
            val payload = listOf(
                UserSetting(SettingKey.AUTO_TAG, updated.autoAdd),
                UserSetting(SettingKey.ONLY_EXIST_TAG, updated.onlyExisting),
            )
            val session = UserPreferences.sessionForCurrentUser(UserPreferences.getInstance(application))
            val request = withContext(Dispatchers.IO) {
                session.uploadSettings(application, payload)
            }

            val raw = request ?: run {
                refreshSettings(force = true)
                return
            }
            if (raw.code != ResultCode.SUCCESS.code) {
                refreshSettings(force = true)
                return
            }

            // The user or session changed while the request was running
            if (config.uid != currentUid || config.accessToken != token) {
                refreshSettings(force = true)
                return
            }

            // The server's settings list is preferred. If parsing gives nothing, the stored list
            // is used, and failing that an empty one.
            val parsed = ResponseParser.parse(raw, UserSettingResponse::class.java, apiClient.responseKey)
            val merged = parsed?.settings?.toMutableList()
                ?: (config.userSettings?.toMutableList() ?: mutableListOf())
            // Each sent setting overwrites, in place, the value of the entry with the same key, or
            // is appended if no such entry exists.
            payload.forEach { candidate ->
                val existing = merged.firstOrNull { it.key == candidate.key }
                if (existing == null) {
                    merged += candidate
                } else {
                    existing.value = candidate.value
                }
            }
            config.setUserSettings(merged)
        } finally {
            mutex.unlock()
        }
    }
}
