/*
 * Wraps the app's account calls to the server: sign-in by code or by stored token, logout, account
 * deletion, profile fetch and edits, avatar upload and feedback. Each call takes the config store
 * and fresh client info from the shared API holder, sends a request and treats only a CODE_0
 * response as success. On success it unwraps the payload with ApiRequests.callWithDefaults and
 * stores the result in ConfigManager. Most methods turn failures into false or null but rethrow
 * CancellationException, while loginWithToken, submitFeedback and saveImage let their errors reach
 * the caller.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.CancellationException
import unnamed.EventBus3 as EventBus

class UserRepository(private val application: Application) {

    /**
     * Every method except login reads the config store and client info through this single holder.
     */
    private val apiHolder = ApiClientHolder2.getInstance(application)

    /**
     * Returns false on a non-zero code or any thrown error; cancellation is rethrown. The session is
     * cleared only after the server confirms the deletion.
     */
    suspend fun deleteAccount(): Boolean {
        // Logged before the request, so the uid in the log is the one the deletion was asked for.
        DebugLog.logMessage(
            "AuthLogout delete account request started: uid=" + ConfigManager.getInstance(application).uid(),
            "OnPrireLia"
        )
        try {
            val response = apiHolder.getConfigStore().deleteAccount(ApiClientHolder(apiHolder.getUpdatedClientInfo()))
            DebugLog.logMessage(
                "AuthLogout delete account response received: responseCode=${response.code}",
                "OnPrireLia"
            )
            // On a refused deletion nothing local changes, so the user stays signed in.
            if (response.code != StatusCode.CODE_0.code) {
                return false
            }
            // The uid is read before ConfigManager.logout(), so the event carries the account that
            // was signed in rather than the state after the clear.
            val previousUid = ConfigManager.getInstance(application).uid()
            // The epoch is raised before the session is cleared and before the event goes out, so
            // the counter has already moved by the time any listener reacts.
            SyncManager.sessionEpochCounter.incrementAndGet()
            ConfigManager.getInstance(application).logout()
            EventBus.getInstance().emit(SyncEvent.LoginStatus(false, previousUid))
            DebugLog.logMessage(
                "AuthLogout delete account completed: previousUid=$previousUid",
                "OnPrireLia"
            )
            return true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns null on a non-zero response code or any thrown error; cancellation is rethrown.
     */
    suspend fun login(code: String): PurchaseResponse? {
        return try {
            val holder = ApiClientHolder2.getInstance(application)
            val (config, client) = holder.getConfigStore() to holder.getUpdatedClientInfo()
            val response = config.exchangeCode(CodeExchangeRequest(client, code))
            // Only a zero code is unwrapped, and callWithDefaults can still yield null, which then
            // becomes this method's result.
            if (response.code == StatusCode.CODE_0.code) {
                ApiRequests.callWithDefaults(response, PurchaseResponse::class.java, holder.cachedId)
            } else {
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    suspend fun checkAccountExists(account: String): Boolean {
        // A blank or whitespace-only account, such as "  ", returns false without any network
        // call.
        return if (account.isBlank()) {
            false
        } else {
            try {
                val (config, client) = apiHolder.getConfigStore() to apiHolder.getUpdatedClientInfo()
                val response = config.submitFeedback(FeedbackSubmitRequest(client, account))
                // Gives true only for a zero code; thrown errors give false.
                response.code == StatusCode.CODE_0.code
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * Runs three separate try blocks in order: save account history, tell the server, clear the
     * local session. A failure in one step does not stop the next, so the local logout still
     * happens when the network is down.
     */
    suspend fun logout(reason: String) {
        val configManager = ConfigManager.getInstance(application)
        val previousUid = configManager.uid()
        val hadAccessToken = configManager.accessToken().isNotEmpty()
        val hadCachedProfile = configManager.profile() != null
        DebugLog.logMessage(
            "AuthLogout explicit logout started: reason=$reason, uid=$previousUid, hasAccessToken=$hadAccessToken, hasProfile=$hadCachedProfile",
            "OnPrireLia"
        )
        try {
            val profile = configManager.profile()
            // Fetches a fresh profile, which also overwrites the cached one on success, and falls
            // back to the cached profile when the fetch returns null.
            val currentUserInfo = requestUserProfile() ?: profile
            if (currentUserInfo != null) {
                // The history entry is tagged with the login type read from preferences.
                val loginType = LoginProvider.getByValue(
                    ConfigManager.getInstance(application).prefs.getString("login_type", "")
                )
                val accountEntry = AccountHistoryItem(loginType, currentUserInfo)
                addAccountHistory(application, accountEntry)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The server's answer has no effect on what follows, and a thrown error leads to the same
        // local clear.
        try {
            val value = apiHolder.getConfigStore().logout(ApiClientHolder(apiHolder.getUpdatedClientInfo())).code
            if (value != StatusCode.CODE_0.code) {
//w             PushManager.get(application).unregister()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
//w         PushManager.get(application).unregister()
        }
        try {
            // The uid is read again just before the clear, so this value is taken after the
            // history and server steps have run.
            val previousUid = ConfigManager.getInstance(application).uid()
            SyncManager.sessionEpochCounter.incrementAndGet()
            ConfigManager.getInstance(application).logout()
            EventBus.getInstance().emit(SyncEvent.LoginStatus(false, previousUid))
            DebugLog.logMessage(
                "AuthLogout explicit logout completed: reason=$reason, previousUid=$previousUid",
                "OnPrireLia"
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Has no try block, so network or parsing errors from the login call reach the caller.
     */
    suspend fun loginWithToken(): UserProfile? {
        val configManager = ConfigManager.getInstance(application)
        val uid = configManager.uid()
        val hadAccessToken = configManager.accessToken().isNotEmpty()
        val hadCachedProfile = configManager.profile() != null
        DebugLog.logMessage(
            "AuthLogin token login started: uid=$uid, hasAccessToken=$hadAccessToken, hasCachedProfile=$hadCachedProfile",
            "OnPrireLia"
        )
        // The token is captured before the request so the check below can spot a token that
        // changed while the call was running.
        val token = configManager.accessToken
        val response = apiHolder.getConfigStore().login(LoginBuilder(apiHolder.getUpdatedClientInfo()))
        DebugLog.logMessage(
            "AuthLogin token login response received: responseCode=${response.code}",
            "OnPrireLia"
        )
        val loginResponse = ApiRequests.callWithDefaults(response, LoginResponse::class.java, apiHolder.cachedId, token)
        val profile = if (loginResponse != null) {
            // The stored token changed while the request was running; drop this result.
            if (configManager.accessToken != token) {
                return null
            }
            // The login result is stored before the event is emitted, so the uid in the event is
            // the one just set by onLogin.
            configManager.onLogin(loginResponse)
            EventBus.getInstance().emit(SyncEvent.LoginStatus(true, configManager.uid()))
            loginResponse.profile
        } else {
            null
        }
        DebugLog.logMessage(
            "AuthLogin token login finished: loginResponse=${loginResponse != null}, profileLoaded=${profile != null}",
            "OnPrireLia"
        )
        return profile
    }

    /**
     * Leaves the cached profile untouched on any failure and returns null, so callers can fall
     * back to that cache.
     */
    suspend fun requestUserProfile(): UserProfile? {
        var defaultProfile: UserProfile? = null
        try {
            val response = apiHolder.getConfigStore().getUserProfile(ApiClientHolder(apiHolder.getUpdatedClientInfo()))
            if (response.code == StatusCode.CODE_0.code) {
                val profileResponse = ApiRequests.callWithDefaults(response, ProfileResponse::class.java, apiHolder.cachedId)
                if (profileResponse != null) {
                    defaultProfile = profileResponse.profile
                    ConfigManager.getInstance(application).setProfile(profileResponse.profile)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return defaultProfile
    }

    /**
     * Compresses the bitmap and writes it as a .jpg into the uid's Images subdirectory. The file
     * name is a hash of a random UUID, so each call creates a new file. The nested finally blocks
     * close the output stream and then the compressed data, even when the write throws. IO errors
     * propagate.
     */
    fun saveImage(uid: String, bitmap: Bitmap): String {
        val compressedData = BitmapCompressor.toStream(BitmapCompressor.compress(bitmap))
        val directory =
            ExternalStorageDirs.getNestedSubdir(application, uid, "Images")
        val randomUuid: String = UUID.randomUUID().toString()
        val md5 = TextUtils3.hashMd5(randomUuid)
        val imageFile = File(directory, md5 + ".jpg")
        try {
            val outStream = FileOutputStream(imageFile)
            try {
                compressedData.writeTo(outStream)
            } finally {
                outStream.close()
            }
        } finally {
            compressedData.close()
        }
        return imageFile.path
    }

    suspend fun uploadAvatar(uid: String, bitmap: Bitmap): Boolean {
        try {
            // The image is saved to local storage first, because the multipart body is built from
            // its path.
            val imagePath = saveImage(uid, bitmap)
            val config = apiHolder.getConfigStore()
            val clientRequest = ApiClientHolder(apiHolder.getUpdatedClientInfo())
            // The progress callback ignores its value, so upload progress is not reported.
            val multipart = ApiRequests.buildMultipartFromPath(imagePath, clientRequest, { _: Float -> })
            val response = config.uploadAvatar(multipart.first, multipart.second)
            // Both a non-null data field and a zero code are needed; a zero code with null data
            // returns false.
            if (response.data != null && response.code == StatusCode.CODE_0.code) {
                val profileResponse = ApiRequests.callWithDefaults(response, ProfileResponse::class.java, apiHolder.cachedId)
                if (profileResponse != null) {
                    ConfigManager.getInstance(application).setProfile(profileResponse.profile)
                    return true
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    /** Fetches the user's record again, so that its membership shows as the server has it. */
    suspend fun refresh(): UserProfile? = requestUserProfile()

    /**
     * Sends the user's feedback to the server; a refusal or a failed call throws, so the screen
     * that sent it stays open.
     */
    suspend fun submitFeedback(content: String) {
        // The server's desc becomes the exception message, so the caller can show the refusal
        // text.
        val response = apiHolder.getConfigStore().submitFeedback(FeedbackSubmitRequest(apiHolder.getUpdatedClientInfo(), content))
        if (response.code != StatusCode.CODE_0.code) throw IllegalStateException(response.desc)
    }

    suspend fun updateNickname(newName: String): Boolean {
        try {
            val (config, client) = apiHolder.getConfigStore() to apiHolder.getUpdatedClientInfo()
            // Sends a profile with only the name set; the updated profile from the response
            // replaces the cached one.
            val response = config.updateProfile(ProfileUpdateRequest(client, UserProfile(name = newName)))
            if (response.data != null && response.code == StatusCode.CODE_0.code) {
                val profileResponse = ApiRequests.callWithDefaults(response, ProfileResponse::class.java, apiHolder.cachedId)
                if (profileResponse != null) {
                    ConfigManager.getInstance(application).setProfile(profileResponse.profile)
                    return true
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }
}
