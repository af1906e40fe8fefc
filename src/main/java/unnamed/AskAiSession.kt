/*
 * Holds one Ask AI chat session. capture builds it from stored config, the account profile and
 * client info, or returns null when there is no usable uid. ask first resolves the model tier once
 * through setTier, then reads and trims the message text and passes the request from buildRequest
 * to the invoker. buildRequest needs the tier to be set, so callers outside ask must await setTier
 * before calling it.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.ask.AskModelTier
import com.lorleto.prirelia.common.ui.ask.loadChatTier
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class AskAiSession(
    private val settings: CachedTokenResolver,
    private val user: ClientInfo,
    private val sessionId: String,
    private val memoryEnabled: Boolean,
    private val lifetimeMember: Boolean?,
    private val guard: Callbacks,
    private val askFunction: suspend (String) -> AskModelTier,
) {
    /**
     * Cached after the first successful resolve; it stays null if askFunction throws, so a later
     * setTier call tries again.
     */
    private var tier: AskModelTier? = null
    private val mutex = Mutex()

    fun buildRequest(messageText: String): ChatQueryRequest {
        guard()
        // checkNotNull throws IllegalStateException when no tier has been stored yet; createdAt
        // uses the device's default time zone.
        return ChatQueryRequest(
            user = user,
            mode = AskMode.AskAi.value,
            message = messageText.trim(),
            sessionId = sessionId,
            createdAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()),
            model = checkNotNull(tier).value,
            isNative = true,
            isMemory = memoryEnabled,
        )
    }

    suspend fun setTier() {
        // The lock stops concurrent callers from running askFunction twice: the second caller
        // waits, then finds tier set and skips the lookup.
        mutex.withLock {
            guard()
            if (tier == null) {
                val resolved = askFunction(settings.key)
                guard()
                // Max tier falls back to Instant when the user is known not to be a lifetime member
                tier = if (resolved == AskModelTier.Max && lifetimeMember == false) {
                    AskModelTier.Instant
                } else {
                    resolved
                }
            }
        }
    }

    suspend fun ask(
        textProvider: Request2,
        invoker: DeviceSyncInvoker,
    ): String? {
        // The tier is resolved before the text is read, so it is cached even when the message is
        // blank and null is returned.
        setTier()
        val messageText = textProvider()?.trim()
        guard()
        if (messageText.isNullOrEmpty()) {
            return null
        }
        return invoker(buildRequest(messageText), settings)
    }

    companion object {
        fun capture(
            context: Context,
            sessionId: String,
        ): AskAiSession? {
            val config = ConfigManager.factory.getInstance(context)
            // A null, empty or all-blank uid makes capture return null before any session is
            // created.
            val sessionCallbacks = config.uid()?.trim()?.takeIf { it.isNotEmpty() }?.let { callback ->
                config.createSession(callback)
            } ?: return null
            val profile = config.profile()
            // lifetimeMember is null when there is no profile; otherwise it is true when the tier
            // is MAX, any listed plan is a lifetime plan, or the current subscription is one.
            return AskAiSession(
                settings = sessionCallbacks,
                user = ApiClientHolder2.factory.getInstance(context).clientInfo.copy(),
                sessionId = sessionId,
                memoryEnabled = config.getBoolean(SettingKey.MEMORY_SWITCH, true),
                lifetimeMember = profile?.let { account ->
                    account.memberTier() == MemberType.MAX ||
                        (account.plans ?: emptyList()).any { it.isLifetimeMembershipPlan() } ||
                        account.currentSubscriptionPlan()?.isLifetimeMembershipPlan() == true
                },
                guard = Callbacks(sessionCallbacks, config),
                askFunction = { key -> context.loadChatTier(key) },
            )
        }
    }
}
