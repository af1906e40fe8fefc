/*
 * Handles JPush callbacks for registration, silent custom messages, notification arrival, unshown
 * notifications, notification clicks and tag results. Registration and topic retries go through
 * the PushManager singleton, which holds the retry counters and the coroutine scope used by
 * launch. Silent messages are routed by biz type to data sync, config refresh, badge sync or the
 * ask-AI path. Arrived and unshown notifications share one handler that cancels notifications
 * already posted for the session, records arrival ids in SessionNotificationRegistry, and
 * suppresses or locally reposts the notification depending on CachedValueHolder.cachedValue and
 * ForegroundState.foreground.
 */
package com.lorleto.prirelia.push

import android.content.Context
import android.content.Intent
import android.net.Uri

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.lorleto.prirelia.common.ui.launcher.LauncherActivity

import kotlinx.coroutines.launch

import unnamed.CachedValueHolder
import unnamed.ConfigManager
import unnamed.DataSyncManager
import unnamed.DebugLog
import unnamed.DeepLinkHelper
import unnamed.ForegroundState
import com.google.gson.JsonParser
import unnamed.NotificationHelper
import unnamed.PushBizType
import unnamed.PushManager
import unnamed.SessionNotificationRegistry
import unnamed.PushSharedInstances as SharedInstances
import unnamed.SystemNotificationManager
import unnamed.isNonBlankEqual
import unnamed.getAccessToken
import unnamed.subscribeTopics

class PushMessageReceiver : JPushMessageReceiver() {

    override fun onRegister(context: Context, registrationId: String?) {
        // Only the id length is logged, not the id itself.
        DebugLog.logMessage("jpush onRegister, registrationIdLength: ${registrationId?.length ?: 0}", "OnPrireLia")
        if (registrationId.isNullOrEmpty()) return

        val pm = PushManager.getInstance(context)
        val store = SharedInstances.primaryStore ?: return
        // A new registration id is dropped unless an access token exists and
        // SharedInstances.primaryStore is set; registration then waits for a later onRegister
        // call.
        if (ConfigManager.get(pm.context).getAccessToken().isEmpty()) {
            DebugLog.logMessage("push token refreshed but not logged in, skip register", "OnPrireLia")
            return
        }
        pm.bindStore(store)
        // The counter is reset before registerToken is launched, so retries for this id start from
        // zero.
        pm.tokenRetryCount = 0
        pm.launch { pm.registerToken(store, registrationId) }
    }

    override fun onMessage(context: Context, customMessage: CustomMessage?) {
        if (customMessage == null) {
            DebugLog.logMessage("jpush onMessage skipped: customMessage null", "OnPrireLia")
            return
        }
        // A non-empty biz_type in extras wins over contentType; e.g. biz_type "MESSAGE_READ" with
        // contentType "X" resolves to MESSAGE_READ, while an empty biz_type falls back to "X".
        val extras = DeepLinkHelper.parseJsonToMap(customMessage.extra)
        val bizType = extras["biz_type"]?.takeIf { it.isNotEmpty() }
            ?: customMessage.contentType?.takeIf { it.isNotEmpty() }
        DebugLog.logMessage(
            "jpush onMessage contentType=${customMessage.contentType}, " +
                    "bizType=$bizType, extraKeys=${extras.keys}",
            "OnPrireLia"
        )
        // Returns when both sources are null or empty.
        if (bizType.isNullOrEmpty()) return

        val pm = PushManager.getInstance(context)

        // 静默推送分发需要登录态，未登录时一律丢弃
        if (ConfigManager.get(pm.context).getAccessToken().isEmpty()) {
            DebugLog.logMessage("push silent dispatch skipped: not logged in, bizType=$bizType", "OnPrireLia")
            return
        }

        val pushType = if (bizType.isNotEmpty()) {
            // The match is exact and case-sensitive on the enum name, so "message_read" resolves
            // to null and reaches the no-op branch.
            PushBizType.entries.firstOrNull { it.name == bizType }
        } else {
            null
        }
        DebugLog.logMessage("push silent dispatch bizType=$bizType resolved=$pushType keys=${extras.keys}", "OnPrireLia")

        when (pushType) {
            PushBizType.PAID_CONFIG_VERSION_CHANGED -> {
                pm.launch { DataSyncManager.sync() }
            }
            PushBizType.PAID_STORE_VERSION_CHANGED -> {
                pm.launch { pm.triggerConfigRefresh() }
            }
            PushBizType.MESSAGE_READ -> {
                val badge = DeepLinkHelper.parseBadge(extras)
                // Stays empty when read_session_ids is missing, blank, or not valid JSON, because
                // a parse exception becomes null through runCatching.
                var sessionIds: List<String> = emptyList()
                val readSessionIds = extras["read_session_ids"]?.trim()
                    ?: ""
                if (readSessionIds.isNotEmpty()) {
                    val result = ArrayList<String>()
                    val visited = HashSet<String>()
                    val node = runCatching { JsonParser.parseString(readSessionIds) }.getOrNull()
                    if (node != null) {
                        DeepLinkHelper.collectStrings(visited, result, node, true, false)
                        sessionIds = result
                    }
                }
                // syncBadge runs only when there is a badge or at least one session id; with
                // neither, the message changes nothing.
                if (badge != null || sessionIds.isNotEmpty()) {
                    pm.syncBadge(badge, readSessionIds = sessionIds)
                }
            }
            PushBizType.ASK_AI_RESPONSE -> {
                DebugLog.logMessage("push silent message arrived, messageId: ${extras["message_id"]}", "OnPrireLia")
                // A recognized link ends here with markHandled and a return, so askAiEvents is
                // emitted only for messages whose link is not recognized.
                if (DeepLinkHelper.isRecognizedLink(null, extras)) {
                    val sessionId = DeepLinkHelper.resolveBizId(null, extras)
                    // recordMessage runs only when isNonBlankEqual returns true for the resolved
                    // id; markHandled runs either way.
                    if (sessionId.isNonBlankEqual(CachedValueHolder.cachedValue, true, ForegroundState.foreground)) {
                        DebugLog.logMessage("push silent askai presence hit, sessionId=$sessionId", "OnPrireLia")
                        pm.recordMessage(extras["message_id"], null, extras)
                    }
                    pm.markHandled(null, extras, true)
                    return
                }
                pm.askAiEvents.tryEmit(Unit)
            }
            null -> DebugLog.logMessage("push silent unknown bizType: $bizType, no-op", "OnPrireLia")
        }
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage?) {
        handleAskAiNotification(context, message, cancelIfShown = true)
    }

    override fun onNotifyMessageUnShow(context: Context, message: NotificationMessage?) {
        handleAskAiNotification(context, message, cancelIfShown = false)
    }

    /**
     * Used for both arrival (cancelIfShown = true) and unshown (false) events. Only the arrival
     * path registers notification ids and clears the shown notification; only the unshown path can
     * post a local notification.
     */
    private fun handleAskAiNotification(
        context: Context,
        message: NotificationMessage?,
        cancelIfShown: Boolean
    ) {
        val rawExtras = message?.notificationExtras
        val extras = DeepLinkHelper.parseJsonToMap(rawExtras)
        // The extras deeplink takes priority over the SDK's own deeplink field. Empty strings
        // count as absent.
        val filePath = extras["deeplink"]?.takeIf { it.isNotEmpty() }
            ?: message?.deeplink?.takeIf { it.isNotEmpty() }

        val recognizedNotification = DeepLinkHelper.isRecognizedLink(filePath, extras)
        if (!recognizedNotification) return

        // 路由不合法时直接丢弃，避免触发跳转
        if (DeepLinkHelper.isInvalidRoute(extras)) {
            DebugLog.logMessage("jpush askai notification ignored: invalid navigation route", "OnPrireLia")
            return
        }

        val pm = PushManager.getInstance(context)
        val badge = DeepLinkHelper.parseBadge(extras)
        // recognizedNotification is always true at this point, so the badge syncs whenever
        // parseBadge returns a value.
        if (recognizedNotification && badge != null) pm.syncBadge(badge)

        // 如果推送带 channel_id，先确保本地 channel 已注册
        message?.notificationChannelId?.takeIf { it.isNotEmpty() }
            ?.let { NotificationHelper.ensureChannel(context, it) }

        val sessionId = DeepLinkHelper.resolveBizId(filePath, extras)
        // A missing message or id gives 0, and 0 turns off the registration and
        // clearNotificationById steps below.
        val notificationId = message?.notificationId ?: 0

        // 清掉通知栏上该会话之前登记过的通知
        if (sessionId != null) {
            val tag = sessionId.trim().takeIf { it.isNotEmpty() }
            // The cancel runs only for a tracked, non-blank tag. Both ids 1 and 0 are cancelled
            // under that tag.
            if (tag != null && SessionNotificationRegistry.registry.isTracked(tag) && tag.isNotBlank()) {
                val manager = SystemNotificationManager(context).manager
                manager.cancel(tag, 1)
                manager.cancel(tag, 0)
            }
        }

        // 登记本次到达的通知 id，最多保留最近 32 个会话
        if (cancelIfShown && sessionId != null && notificationId != 0) {
            val registry = SessionNotificationRegistry.registry
            // Updates to notificationIds are synchronized on the registry object.
            synchronized(registry) {
                val key = sessionId.trim()
                if (key.isNotEmpty() && notificationId != 0) {
                    // The key is removed before the put, so a repeat session is re-added rather
                    // than updated in place.
                    registry.notificationIds.remove(key)
                    registry.notificationIds[key] = notificationId
                    // Evicts keys.first() one entry at a time until at most 32 remain; a 33rd
                    // session causes one eviction.
                    while (registry.notificationIds.size > 32) {
                        val ids = registry.notificationIds
                        ids.remove(ids.keys.first())
                    }
                }
            }
        }

        // These are computed from the same inputs as above. recognized is always true here.
        val recognized = DeepLinkHelper.isRecognizedLink(filePath, extras)
        val visible = DeepLinkHelper.resolveBizId(filePath, extras)
            .isNonBlankEqual(CachedValueHolder.cachedValue, recognized, ForegroundState.foreground)

        if (visible) {
            // 用户正在查看对应会话：移除已到达的通知条，只记录消息
            if (cancelIfShown && notificationId != 0) {
                // Clears by SDK id only on arrival, because on the unshown path there is no posted
                // notification to remove.
                JPushInterface.clearNotificationById(context, notificationId)
            }
            pm.recordMessage(extras["message_id"], filePath, extras)
            DebugLog.logMessage(
                "jpush askai notification suppressed for visible session, " +
                        "notificationId=$notificationId, cancelIfShown=$cancelIfShown",
                "OnPrireLia"
            )
            pm.markHandled(filePath, extras, true)
            return
        }

        val isForeground = ForegroundState.foreground
        DebugLog.logMessage(
            "jpush askai notification ${if (cancelIfShown) "arrived" else "unshown"}, " +
                    "foreground=" + isForeground + ", notificationId=" + notificationId,
            "OnPrireLia"
        )

        // 前台时 SDK 未展示的通知由本地补发
        if (!cancelIfShown && isForeground) {
            // NotificationHelper is Java: its showDefaultNotification takes these in order.
            NotificationHelper.showDefaultNotification(
                context,
                /* title = */ message?.notificationTitle,
                /* content = */ message?.notificationContent,
                /* pushPath = */ DeepLinkHelper.buildRedirectUrl(filePath, extras),
                /* imageUrl = */ extras["imageUrl"]?.takeIf { it.isNotEmpty() },
                /* bizId = */ sessionId,
                /* badge = */ badge ?: pm.defaultBadge
            )
            // After the local repost, the session is passed to markNovisibleSessionStale.
            if (sessionId != null) SessionNotificationRegistry.markNovisibleSessionStale(sessionId)
        }
        // The handled flag is the foreground state, so a background arrival is marked with false.
        pm.markHandled(filePath, extras, isForeground)
    }

    /**
     * Unlike the arrival path, a click does not require isRecognizedLink; any notification whose
     * route is not invalid opens LauncherActivity.
     */
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage?) {
        val rawExtras = message?.notificationExtras
        val extras = DeepLinkHelper.parseJsonToMap(rawExtras)

        // 点击通知时也要拦截非法路由
        if (DeepLinkHelper.isInvalidRoute(extras)) {
            DebugLog.logMessage("jpush notification click ignored: invalid navigation route", "OnPrireLia")
            return
        }

        val filePath = extras["deeplink"]?.takeIf { it.isNotEmpty() }
            ?: message?.deeplink?.takeIf { it.isNotEmpty() }
        val resolved = DeepLinkHelper.buildRedirectUrl(filePath, extras)
        DebugLog.logMessage(
            "jpush onNotifyMessageOpened extrasKeys=${extras.keys}, " +
                    "sdkDeeplink=${message?.deeplink}, resolved=$resolved",
            "OnPrireLia"
        )

        // 交给 LauncherActivity 处理，深链通过 intent data 传入
        val intent = Intent(context, LauncherActivity::class.java)
        // When no redirect URL is resolved, LauncherActivity starts with no intent data.
        if (!resolved.isNullOrEmpty()) intent.data = Uri.parse(resolved)
        // NEW_TASK is required because the receiver's context is not an Activity. CLEAR_TOP
        // removes activities above an existing LauncherActivity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    override fun onTagOperatorResult(context: Context, message: JPushMessage?) {
        DebugLog.logMessage(
            "jpush tag operator result, sequence: ${message?.sequence}, errorCode: ${message?.errorCode}",
            "OnPrireLia"
        )
        if (message == null) return
        // Only results with sequence 1 drive topic retries; other sequences are only logged.
        if (message.sequence != 1) return

        val pm = PushManager.getInstance(context)
        val errorCode = message.errorCode
        if (errorCode == 0) {
            // A success resets the counter, so later failures get a fresh budget of three.
            pm.topicRetryCount = 0
            return
        }

        val tags = SharedInstances.primaryStore
        // Retries stop when there is no store or no access token; the counter is left unchanged.
        if (tags == null || ConfigManager.get(pm.context).getAccessToken().isEmpty()) {
            return
        }

        // The check comes before the increment, so failures 1 to 3 each trigger a retry and the
        // fourth logs that retries are exhausted.
        if (pm.topicRetryCount >= 3) {
            DebugLog.logMessage("push topic subscribe retry exhausted, errorCode: $errorCode", "OnPrireLia")
            return
        }
        pm.topicRetryCount++

        DebugLog.logMessage(
            "push topic subscribe failed, errorCode: $errorCode, retry ${pm.topicRetryCount}/3",
            "OnPrireLia"
        )
        // Resubscribes in PushManager's scope; the resulting tag result returns to this method.
        pm.launch { tags.subscribeTopics() }
    }
}
