package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

/** The session store's other name in the code (UserSessionManager.getInstance(context).uid, ...). */
typealias UserSessionManager = ConfigManager
typealias AppContainer = ConfigManager

/**
 * The signed-in user's session and the server's remote configuration, kept in this app's
 * preferences. One per process.
 */
class ConfigManager private constructor(val context: Context) {
    companion object {
        /** The store's getter under the names some callers use (ConfigManager.factory.getInstance, ConfigManager.get). */
        val factory get() = this

        fun get(context: Context): ConfigManager = getInstance(context)

        @Volatile
        private var instance: ConfigManager? = null

        /** The store, once anything has asked for it (SubscriptionFeature reads its remote configuration). */
        val loaded: ConfigManager? get() = instance

        fun getInstance(context: Context): ConfigManager {
            return instance ?: synchronized(this) {
                instance ?: ConfigManager(context.applicationContext).also { instance = it }
            }
        }
    }

    /** The launcher's store (AppDataStore): it decides signed in or out by the token kept here. */
    val prefs: SharedPreferences = context.getSharedPreferences("app_data_store", Context.MODE_PRIVATE)

    /**
     * The remote configuration entries, null until the server's list has been loaded.
     */
    val configsLazy = lazy { MutableStateFlow<List<AppConfig>?>(null) }

    /** The signed-in user's id; null when nobody is signed in. */
    var uid: String?
        get() = prefs.getString("uid", null)
        set(value) = prefs.edit().putString("uid", value).apply()

    /** The signed-in user's token for the server; null when nobody is signed in. */
    var accessToken: String?
        get() = prefs.getString("access_token", null)
        set(value) = prefs.edit().putString("access_token", value).apply()

    fun uid(): String? = uid

    /** The signed-in user's id (null when signed out). */
    fun currentUid(): String? = uid

    /** The signed-in user's profile (the main screen's subscription popups read it); null when signed out. */
    fun currentUser(): UserProfile? = profile()

    /** Notes a problem with the session in the app's log. */
    fun reportIssue(message: String) = DebugLog.logMessage(message, "OnPrireLia")

    /** Whether someone is signed in: a token is kept. */
    val isLogin: Boolean get() = !accessToken.isNullOrEmpty()

    /** The token, empty when nobody is signed in. */
    fun accessToken(): String = accessToken.orEmpty()

    private val profileState = MutableStateFlow(
        prefs.getString("profile", null)?.let { Gson().fromJson(it, UserProfile::class.java) }
    )

    /** The signed-in user's record, null when nobody is signed in. */
    val profileFlow = profileState.asStateFlow()

    fun profile(): UserProfile? = profileState.value

    /** The signed-in user's record (the main screen's name for profileFlow). */
    val userFlow get() = profileFlow

    fun setProfile(profile: UserProfile?) {
        prefs.edit().putString("profile", profile?.let { Gson().toJson(it) }).apply()
        profileState.value = profile
    }

    private val settingsState = MutableStateFlow<List<UserSetting>>(
        prefs.getString("user_settings", null)
            ?.let { Gson().fromJson(it, Array<UserSetting>::class.java).toList() }
            ?: emptyList()
    )

    /** The signed-in user's settings, as the server handed them out and as changed since. */
    val settingsFlow = settingsState.asStateFlow()

    fun setSettings(settings: List<UserSetting>) {
        prefs.edit().putString("user_settings", Gson().toJson(settings)).apply()
        settingsState.value = settings
        settingsGeneration++
    }

    /** The setting's value; the default when the user has no such setting. */
    fun getSettingString(key: SettingKey, default: String): String =
        settingsState.value.lastOrNull { it.key == key.value }?.value ?: default

    fun getBoolean(key: SettingKey, default: Boolean): Boolean =
        settingsState.value.lastOrNull { it.key == key.value }?.value?.toBooleanStrictOrNull() ?: default

    /** Sets one setting, keeping the others. */
    fun setSetting(key: SettingKey, value: String) {
        setSettings(settingsState.value.filter { it.key != key.value } + UserSetting(key, value))
    }

    /**
     * Keeps the session a sign-in hands back: the token, the user's record and settings, and how
     * they signed in.
     */
    fun onLogin(response: LoginResponse) {
        synchronized(settingsLock) {
            accessToken = response.token
            uid = response.profile?.uid
            prefs.edit().putString("login_type", response.loginType?.value).apply()
            setProfile(response.profile)
            response.settings?.let { setSettings(it) }
            accountEpoch.value++
        }
        // The server's configuration, loaded anew for the account (on the application's scope); a
        // failed load is logged and what was kept stays.
        (context as? CoroutineScope)?.launch(Dispatchers.IO) {
            try {
                LoginConfigSuspendLambda(this@ConfigManager).invoke(this)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                DebugLog.logMessage("config reload after sign-in failed: ${e.message}", "OnPrireLia")
            }
        }
    }

    /** Forgets the session: the token, the user and their record and settings. */
    fun logout(): Unit = synchronized(settingsLock) {
        accessToken = null
        uid = null
        prefs.edit().remove("login_type").apply()
        setProfile(null)
        setSettings(emptyList())
        accountEpoch.value++
    }

    /** The server's prompts (its configuration), empty until they have been loaded. */
    val prompts = MutableStateFlow<List<AppPrompt>>(emptyList())

    /** The server's prompt of the type; null when it has none. */
    fun getPrompt(type: PromptType): AppPrompt? = prompts.value.firstOrNull { it.type == type }

    /**
     * The remote configuration's value for the key as a number; the default when the list is not
     * loaded, or holds no such entry or no number under it.
     */
    fun getIntLimit(key: RemoteConfigKey, default: Int): Int =
        configsLazy.value.value?.find { it.name == key.value }?.value?.trim()?.toIntOrNull() ?: default

    /** The remote configuration's value for the key; empty when not loaded or not there. */
    fun getStringLimit(key: RemoteConfigKey): String =
        configsLazy.value.value?.find { it.name == key.value }?.value.orEmpty()

    /** The value stored under the key, null when there is none. */
    fun getEntry(key: String): String? = prefs.getString(key, null)

    /**
     * The ids of notes whose sync failed, kept for the note sync's next pending run
     * (SyncManager.syncPendingNotes): whole notes to push again, todo notes to pull again, tag notes
     * to sync again. Null when none were kept.
     */
    fun getRetryNoteIds(): List<String>? = idList("retry_note_ids")

    fun addRetryNoteIds(ids: List<String>) = updateIdList("retry_note_ids") { it + ids }

    fun removeRetryNoteId(id: String) = updateIdList("retry_note_ids") { it - id }

    fun getRetryTodoNoteIds(): List<String>? = idList("retry_todo_note_ids")

    fun setRetryTodoNoteIds(ids: List<String>) = updateIdList("retry_todo_note_ids") { ids }

    fun addRetryTodoNoteIds(ids: List<String>) = updateIdList("retry_todo_note_ids") { it + ids }

    fun getRetryTagNoteIds(): List<String>? = idList("retry_tag_note_ids")

    fun setRetryTagNoteIds(ids: List<String>) = updateIdList("retry_tag_note_ids") { ids }

    fun addRetryTagNoteIds(ids: List<String>) = updateIdList("retry_tag_note_ids") { it + ids }

    /**
     * The ids of notes a sync run has taken on and not finished (NoteSyncManager.reconcileNotes):
     * to pull, to push, to compare by hash.
     */
    fun pullNotes(): List<String>? = idList("syncing_pull_note_ids")

    fun pushNotes(): List<String>? = idList("syncing_push_note_ids")

    fun addSyncingPullNoteId(ids: List<String>) = updateIdList("syncing_pull_note_ids") { it + ids }

    fun addSyncingPushNoteId(ids: List<String>) = updateIdList("syncing_push_note_ids") { it + ids }

    fun addSyncingHashNoteId(ids: List<String>) = updateIdList("syncing_hash_note_ids") { it + ids }

    /** The notes deleted here whose deletion the server has not taken yet (NoteSyncManager.syncPendingDeletedNotes). */
    fun getDeletedNotes(): List<NoteVersion>? =
        prefs.getString("deleted_notes", null)?.let { Gson().fromJson(it, Array<NoteVersion>::class.java).toList() }

    @Synchronized
    fun removeDeletedNotes(ids: List<String>) {
        val kept = getDeletedNotes().orEmpty().filter { it.noteId !in ids }
        prefs.edit().putString("deleted_notes", Gson().toJson(kept)).apply()
    }

    private fun idList(key: String): List<String>? =
        prefs.getString(key, null)?.let { Gson().fromJson(it, Array<String>::class.java).toList() }

    /** Changes the list under the key, one change at a time; an id is kept once. */
    @Synchronized
    private fun updateIdList(key: String, change: (List<String>) -> List<String>) {
        prefs.edit().putString(key, Gson().toJson(change(idList(key).orEmpty()).distinct())).apply()
    }

    /**
     * This installation's id, made once and kept.
     */
    @Synchronized
    fun deviceId(): String {
        prefs.getString("device_id", null)?.let { return it }
        val id = UUID.randomUUID().toString()
        prefs.edit().putString("device_id", id).apply()
        return id
    }

    /**
     * A session pinned to the signed-in user [uid] and its token, which calls made for that user
     * are tagged with (RingRepository's ring bindings); null when [uid] is not the one signed in
     * or nobody is.
     */
    fun createSession(uid: String): CachedTokenResolver? {
        val token = accessToken()
        if (uid.isBlank() || uid()?.trim() != uid.trim() || token.isEmpty()) return null
        return CachedTokenResolver(uid.trim(), token, 0L) { 0L }
    }

    /** Guards the settings while a refresh (the keyboard history's sync) applies them. */
    val settingsLock = Any()

    /** Bumped by every write of the settings, so a refresh begun before a write is not applied over it. */
    @Volatile
    var settingsGeneration = 0L

    /** Bumped by every sign-in and sign-out. */
    val accountEpoch = MutableStateFlow(0L)

    /** The settings' generation while [session] is the signed-in one; null when it is not. */
    fun settingsVersion(session: CachedTokenResolver): Long? =
        if (runCatching { session.resolve(uid(), accessToken()) }.isSuccess) settingsGeneration else null

    /** Runs [block] under the settings' lock while [session] holds (AccountSessionChangedException when not). */
    fun <T> withSession(session: CachedTokenResolver, block: () -> T): T = synchronized(settingsLock) {
        session.resolve(uid(), accessToken())
        block()
    }

    /** Runs [block] as [withSession], and only while the settings are still at [generation]. */
    fun <T> withTransaction(session: CachedTokenResolver, generation: Long, block: () -> T): T = withSession(session) {
        check(settingsGeneration == generation) { "Settings changed" }
        block()
    }

    /** Keeps the server's settings for [session]; false when it is no longer the signed-in one. */
    fun applySettings(session: CachedTokenResolver, settings: List<UserSetting>): Boolean = synchronized(settingsLock) {
        if (settingsVersion(session) == null) return false
        setSettings(settings)
        return true
    }

    /**
     * Loads the server's app configuration (PrireLiaService.getAppConfig) and keeps each section
     * the answer holds: the remote configuration's entries, the prompts, the products (where
     * BillingSupport's products() reads them), the action cards and their tabs. A section the
     * answer leaves out keeps what was there; an answer with an error code changes nothing. A
     * failed request throws to the caller.
     */
    suspend fun reloadConfig() {
        val apiClient = ApiClientHolder2.getInstance(context)
        val body = withContext(Dispatchers.IO) {
            apiClient.configApi.getAppConfig(ApiClientHolder(apiClient.getUpdatedClientInfo())).awaitResponse().body()
        }
        if (body == null || body.code != StatusCode.CODE_0.code) return
        val config = ApiRequests.callWithDefaults(body, AppConfigResponse::class.java, apiClient.cachedId) ?: return
        config.configs?.let { configsLazy.value.value = it }
        config.prompts?.let { prompts.value = it }
        config.products?.let { prefs.edit().putString("config_products", Gson().toJson(it)).apply() }
        config.actionCards?.let { actionCardCache.set(it) }
        config.actionCardTabs?.let { actionCardTabCache.set(it) }
    }
}
