package unnamed

import android.app.Application
import android.text.TextUtils
import com.lorleto.prirelia.common.repository.TrackedNewUser
import java.util.regex.Pattern
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LoginManager(val application: Application) {
    private val accountStore = ApiClientHolder2.Companion.getInstance(application)
    private val emailPattern = Pattern.compile("^[A-Za-z0-9._%+-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}\$")
    /**
     * Optional "+86" or "86" prefix, then 11 digits starting with 13 to 19, e.g. "8613912345678".
     */
    private val phonePattern = Pattern.compile("^((\\+86)|(86))?(13|14|15|16|17|18|19)[0-9]{9}\$")

    /**
     * Returns null on any failure, otherwise the server's isNew flag, so callers must tell null
     * apart from false.
     */
    suspend fun login(
        code: String? = null,
        account: String? = null,
        appleAuth: AppleAuthorization? = null,
        microsoftAuth: AppleAuthorization? = null,
        wechat: ResultPayload? = null
    ): Boolean? = try {
        // Trimmed so surrounding spaces don't fail the patterns. A blank account falls through to
        // the Apple, Microsoft and WeChat branches in that order.
        val requestBody = account?.trim()
        val builder: LoginBuilder? =
            if (!TextUtils.isEmpty(requestBody)) {
                when {
                    // Email is tried before phone. A non-empty account that matches neither
                    // returns null even when another provider's auth is also passed.
                    emailPattern.matcher(requestBody!!).matches() ->
                        LoginBuilder(accountStore.getUpdatedClientInfo()).byEmail(requestBody, code)

                    phonePattern.matcher(requestBody).matches() ->
                        LoginBuilder(accountStore.getUpdatedClientInfo()).byPhone(requestBody, code)

                    else -> null
                }
            } else if (appleAuth != null) {
                LoginBuilder(accountStore.getUpdatedClientInfo()).byApple(appleAuth)
            } else if (microsoftAuth != null) {
                LoginBuilder(accountStore.getUpdatedClientInfo()).byMicrosoft(microsoftAuth)
            } else if (wechat != null) {
                LoginBuilder(accountStore.getUpdatedClientInfo()).byWechat(wechat)
            } else {
                null
            }

        if (builder == null) {
            return null
        }

        val response = accountStore.configApi.login(builder)
        if (response.code == StatusCode.CODE_0.code && response.data != null) {

            val profileResponse = ApiRequests.callWithDefaults(response, LoginResponse::class.java, accountStore.cachedId)
            if (profileResponse?.token != null) {
                ConfigManager.Companion.getInstance(application).onLogin(profileResponse)
                val trackedUser =
                    if (profileResponse.isNew && !profileResponse.profile?.uid.isNullOrEmpty() && profileResponse.profile?.createTime != null)
                        TrackedNewUser(profileResponse.profile!!.uid!!, profileResponse.profile!!.createTime!!)
                    else
                        null
                // A failed write is only logged, so the login still completes.
//w                if (trackedUser != null) runCatching {
//w                    application.getDataStore2().putValue("tracked_new_user", trackedUser)
//w                }.onFailure { failure ->
//w                    DebugLog.logMessage("trackNewUserForNoFirstLaunch failed: ${failure.message}", "OnPrireLia")
//w                }
                // The history entry and the completion event run only after onLogin, so the uid
                // published here is the new account's.
                addAccountHistory(application, AccountHistoryItem(profileResponse.loginType, profileResponse.profile))
                EventBus3.getInstance().emit(SyncEvent.LoginStatus(true, ConfigManager.Companion.getInstance(application).uid()))
                profileResponse.isNew
            } else {
                DebugLog.logMessage("login 登录获取token为空", "OnPrireLia")
                null
            }
        } else {
            DebugLog.logMessage("login 登录状态异常：code=${response.code}", "OnPrireLia")
            null
        }
    } catch (t: Throwable) {
        t.printStackTrace()
        DebugLog.logMessage("login 登录报错：${t.message}", "OnPrireLia")
        null
    }

//w    /**
//w     * Held under loginLock so concurrent calls cannot both pass the check and report twice. It
//w     * returns quietly when there is no profile, no uid or no createTime.
//w     */
//w    suspend fun maybeReportNoFirstLaunch(task: FlagLatchTask): Unit = loginLock.withLock {
//w        val profile = ConfigManager.Companion.getInstance(application).profile() ?: return
//w        val uid = profile.uid?.takeIf { it.isNotEmpty() } ?: return
//w        val createTime = profile.createTime ?: return
//w        val trackedUser = TrackedNewUserFlow(application.getDataStore2().data).first()
//w        val now = System.currentTimeMillis()
//w        // Only report for the tracked new user, once outside the interval of its creation time
//w        val shouldReport = trackedUser != null
//w            && trackedUser.uid == uid
//w            && trackedUser.createTime == createTime
//w            && !MonotonicClock.isWithinInterval(createTime, now)

//w        if (!shouldReport) {
//w            return
//w        }

//w        // Three paths: full reporting when init is Ready, nothing when no app exists, and a direct
//w        // log when an app exists but this init is not marked initialized.
//w        if (startupGate.enabled) {
//w            if (startupGate.state.value.phase == StartupGate.Phase.Ready) {
//w                // True when "nofirst_launch" is not yet in loggedEventNames.
//w                val first = "nofirst_launch" !in Analytics3.loggedEventNames
//w                if (Analytics3.getTracker(application).shouldLogOnce("nofirst_launch", emptyMap(), first, task)) {
//w                    Analytics3.launch(block = LogFirstLaunchJob(application, null))
//w                    Analytics3.eventListener(application, first, "nofirst_launch", emptyMap())
//w                }
//w            }
//w        } else if (FirebaseRuntime.apps().isEmpty()) {
//w            DebugLog.logMessage("maybeReportNoFirstLaunch skipped: FirebaseApp not initialized", "OnPrireLia")
//w        } else {
//w            if (task()) {
//w                Analytics3.logEvent(application, "nofirst_launch", emptyMap())
//w                DebugLog.logMessage("maybeReportNoFirstLaunch reported", "OnPrireLia")
//w            }
//w        }
//w    }

    suspend fun requestLoginCode(account: String): Long? = try {
        val requestBody = account.trim()
        val builder: ContactDetails? = when {
            emailPattern.matcher(requestBody).matches() ->
                ContactDetails(accountStore.getUpdatedClientInfo(), requestBody)

            phonePattern.matcher(requestBody).matches() ->
                ContactDetails(accountStore.getUpdatedClientInfo(), phone = requestBody)

            else ->
                null
        }

        if (builder == null) {
            return null
        }

        val response = accountStore.configApi.requestLoginCode(builder)
        DebugLog.logMessage(
            "requestLoginCode response code=${response.code}, has_data=${response.data != null}",
            "OnPrireLia"
        )
        // Only the status code is checked. The decoded success flag is logged but does not change
        // the result.
        if (response.code != StatusCode.CODE_0.code) {
            return null
        }
        val loginCodeResponse =
            ApiRequests.callWithDefaults(response, LoginCodeResponse::class.java, accountStore.cachedId)
        DebugLog.logMessage(
            "requestLoginCode decoded present=${loginCodeResponse != null}, success=${loginCodeResponse?.success == true}",
            "OnPrireLia"
        )
        // Null when decoding fails or the response has no interval.
        loginCodeResponse?.nextInterval
    } catch (t: Throwable) {
        DebugLog.logMessage("requestLoginCode onFailure ${t.message}", "OnPrireLia")
        t.printStackTrace()
        null
    }

    /**
     * Returns true only when the server update decodes. The account history is still written from
     * whatever profile is cached locally.
     */
    suspend fun restoreProfile(email: String): Boolean {
        var restoredProfile = false
        try {
            val response = accountStore.configApi.updateProfile(ProfileUpdateRequest(accountStore.getUpdatedClientInfo(), UserProfile(email = email)))
            if (response.code == StatusCode.CODE_0.code && response.data != null) {
                val updatedProfile = ApiRequests.callWithDefaults(response, ProfileResponse::class.java, accountStore.cachedId)
                if (updatedProfile != null) {
                    ConfigManager.Companion.getInstance(application).setProfile(updatedProfile.profile)
                    restoredProfile = true
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        val profile = ConfigManager.Companion.getInstance(application).profile()
        if (profile != null) {
            try {
                // A missing login_type falls back to "" before the lookup, and any exception from
                // it is caught here.
                addAccountHistory(application, AccountHistoryItem(LoginProvider.getByValue(
                    ConfigManager.Companion.getInstance(application).prefs.getString("login_type", "")
                ), profile))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return restoredProfile
    }

    /**
     * Saves the name a new account chooses as its profile's name. True once the server has it and
     * the session keeps the updated profile.
     */
    suspend fun updateUsername(name: String): Boolean = try {
        val response = accountStore.configApi.updateProfile(
            ProfileUpdateRequest(accountStore.getUpdatedClientInfo(), UserProfile(name = name.trim()))
        )
        val updated = if (response.code == StatusCode.CODE_0.code && response.data != null) {
            ApiRequests.callWithDefaults(response, ProfileResponse::class.java, accountStore.cachedId)
        } else {
            null
        }
        updated?.profile?.let { ConfigManager.Companion.getInstance(application).setProfile(it) }
        updated?.profile != null
    } catch (t: Throwable) {
        DebugLog.logMessage("updateUsername onFailure ${t.message}", "OnPrireLia")
        false
    }

    private val loginLock = Mutex()

    /**
     * Saves the voice keyboard's clip [message] as a note of the session's user, under the save's
     * request id [title], so that a repeated save of the same clip stores the same note; tells
     * [onComplete] whether it was stored. Nothing is stored once [token] is no longer the
     * signed-in session.
     */
    suspend fun reportError(title: String, message: String, token: CachedTokenResolver, onComplete: SaveStatusCallback) {
        val saved = try {
            val config = ConfigManager.getInstance(application)
            token.resolve(config.uid(), config.accessToken())
            val note = NoteRecord(id = title, uid = token.key, content = message)
            note.createTime = java.util.Date()
            note.editTime = note.createTime
            (application as BaseApplication).noteRepository.saveNote(note)
        } catch (t: Throwable) {
            DebugLog.logMessage("save clipboard note failed ${t.message}", "OnPrireLia")
            false
        }
        onComplete(saved)
    }
}
