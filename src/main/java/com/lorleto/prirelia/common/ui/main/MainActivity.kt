package com.lorleto.prirelia.common.ui.main

import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lorleto.prirelia.common.service.RingConnectorService
import com.lorleto.prirelia.common.service.RingServiceState
import com.lorleto.prirelia.common.ui.ask.AskActivity
import com.lorleto.prirelia.common.ui.invite.InviteActivity
import com.lorleto.prirelia.common.ui.login.IntroduceActivity
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import com.lorleto.prirelia.common.ui.note.add.link.LinkParseActivity
import com.lorleto.prirelia.common.ui.note.add.scan.AddPreviewActivity
import com.lorleto.prirelia.common.ui.note.add.text.AddMarkdownActivity
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import com.lorleto.prirelia.common.ui.push.PushMessageDetailActivity
import com.lorleto.prirelia.common.ui.todo.CalendarActivity
import com.lorleto.prirelia.common.ui.todo.TodoActivity
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager
import java.security.MessageDigest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Analytics
import unnamed.ApiClient
import unnamed.AppVisibility
import unnamed.ApplicationViewModel
import unnamed.AudioImportCamera
import unnamed.AudioImportCancelled
import unnamed.AudioImportFailed
import unnamed.AudioImportHandler
import unnamed.AudioImportPermission
import unnamed.AudioImportSelected
import unnamed.AudioPickerCallback
import unnamed.BaseActivity
import unnamed.BillingNavigator
import unnamed.BillingPageAction
import unnamed.CardBinder
import unnamed.ChatScreenState
import unnamed.CreditPageAction
import unnamed.DataStoreFlows
import unnamed.DataStores
import unnamed.DebugLog
import unnamed.DeviceConnectionHistoryRecorder
import unnamed.DeviceUtils
import unnamed.EventParams
import unnamed.FragmentRestore
import unnamed.HexByteFormatter
import unnamed.HomeCards
import unnamed.HomeDestination
import unnamed.HomePermissions
import unnamed.HomeViewModel
import unnamed.ImagePickerCallback
import unnamed.ItemKind
import unnamed.LoadingDialog
import unnamed.MainActivityContent
import unnamed.MainEvents
import unnamed.MainRootViewModel
import unnamed.MainViewModel
import unnamed.MediaSelector
import unnamed.MissingMethodReporter
import unnamed.NetworkAvailableAction
import unnamed.NetworkChangedAction
import unnamed.NetworkLostAction
import unnamed.NetworkMonitor
import unnamed.NoteCreatedFeedback
import unnamed.NoteEvents
import unnamed.OnCameraResult
import unnamed.OnMediaCancelled
import unnamed.OnMediaPermissionResult
import unnamed.OnMediaSelected
import unnamed.OnSelectorDismiss
import unnamed.PickerContract
import unnamed.PushNavigation
import unnamed.PushNavigationParser
import unnamed.QuickCreateWidgetHandler
import unnamed.QuickOpenNavigationRequest
import unnamed.QuickOpenResolver
import unnamed.QuickOpenTarget
import unnamed.QuickOpenWidgetStore
import unnamed.RatingDialog
import unnamed.RatingPrefs
import unnamed.RingDeviceManagerHolder
import unnamed.RingFeature
import unnamed.RingPermissions
import unnamed.RingRecordingSession
import unnamed.RingServiceDecision
import unnamed.SettingKey
import unnamed.ShareIntentHandler
import unnamed.SidebarViewModel
import unnamed.StartupTrace
import unnamed.SubscriptionFeature
import unnamed.SubscriptionPreferences
import unnamed.Telemetry
import unnamed.TimeUtils
import unnamed.ToastHelper
import unnamed.TodoReminderScheduler
import unnamed.WidgetRefresher
import unnamed.extractUrls

/**
 * 主入口 Activity。
 */
class MainActivity : BaseActivity() {

    val mainViewModel: MainViewModel by viewModels()

    private val homeViewModel: HomeViewModel by viewModels()

    val listViewModel: MainRootViewModel by viewModels()

    private val subscriptionViewModel: SidebarViewModel by viewModels()

    /**
     * 首页右上角 “更多” 菜单触发计数（递增）。
     */
    val homeMoreMenuTrigger = mutableStateOf(0)

    /** 是否展示桌面端引导 */
    val desktopGuideFlag = mutableStateOf(false)

    /** 最近一次 onResume 的时间戳，变化时重新计算 Ring 服务状态 */
    private val resumeFlow = MutableStateFlow<Long?>(null)

    /** onResume 次数，非首日订阅弹窗只在第一次前台时检查 */
    private var resumeCount = 0

    /** 已通过 deep link 进入计费页，本次不再弹出订阅弹窗 */
    private var billingNavigationPending = false

    /** 为 true 时不再弹出订阅弹窗，每次 onResume 重置 */
    private var popupSuppressed = false

    /** onResume 时检查订阅弹窗的协程，onPause 时取消 */
    private var resumeDownloadJob: Job? = null

    private var quickCreateJob: Job? = null
    private var quickOpenJob: Job? = null

    lateinit var imagePickerLauncher: ActivityResultLauncher<*>

    lateinit var audioPickerLauncher: ActivityResultLauncher<*>

    private lateinit var networkMonitor: NetworkMonitor

    lateinit var todoReminder: TodoReminderScheduler

    /** Ring 设备生命周期管理器 */
    lateinit var ringDeviceManagerHolder: RingDeviceManagerHolder

    /** 卡片设备生命周期管理器 */
    lateinit var cardDeviceManagerHolder: CardBinder

    lateinit var deviceConnectionHistoryRecorder: DeviceConnectionHistoryRecorder

    private lateinit var mediaSelector: MediaSelector

    private lateinit var audioImportSelector: MediaSelector

    private fun handleOpenTopicIntent(intent: Intent) {
        // A missing or blank topic id is ignored. A topic that cannot be found causes no
        // navigation.
        val topicId = intent.getStringExtra("extra_open_topic_id")?.takeIf { !it.isBlank() }
            ?: return
        launch(Dispatchers.IO) {
            val topic = mainViewModel.topicRepository.findTopic(topicId) ?: return@launch
            withContext(Dispatchers.Main) {
                listViewModel.openFeed()
                mainViewModel.navigate(HomeDestination.Topic(topic))
            }
        }
    }

    // ── 校验计费链接归属（purchase_uid 为当前用户 uid 的末 12 位） ──

    private fun verifyPurchaseUid(intent: Intent, onOk: () -> Unit) {
        // A purchase_uid that is missing, blank or only whitespace counts as "no owner given", and
        // the action runs without any check.
        val expectedTail = intent.getStringExtra("purchase_uid")?.trim()?.takeIf { it.isNotEmpty() }
            ?: run { onOk(); return }  // 无 purchase_uid 时直接放行

        val currentPrefix = ApplicationViewModel.get(this).currentUid()?.takeLast(12)

        // The comparison ignores case. A null current uid never matches, because expectedTail is
        // non-null at this point. A uid shorter than 12 characters is compared whole. For example,
        // a 20-character uid is compared only by its last 12 characters. On a mismatch onOk is not
        // called, and only a toast is shown.
        if (currentPrefix.equals(expectedTail, ignoreCase = true)) {
            onOk()
        } else {
            ToastHelper.showToastResource(this, 2132019806)
        }
    }

    /**
     * 处理 QuickCreateWidget 点击的 Intent。
     */
    private fun handleQuickCreateWidgetIntent(intent: Intent) {
        val request = QuickCreateWidgetHandler.parseQuickCreateIntent(intent)
            ?: return
        // A new click cancels a quick-create navigation that is still pending.
        quickCreateJob?.cancel()
        quickCreateJob = launch {
            try {
                QuickCreateWidgetHandler.handleQuickCreateClick(this@MainActivity, request)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                DebugLog.logMessage("QuickCreateWidget navigation failed: ${e::class.java.simpleName}", "OnPrireLia")
            }
        }
    }

    /**
     * 处理 QuickOpenWidget 的点击：打开笔记、标签或主题，校验失败时回到首页。
     */
    private fun handleQuickOpenWidgetIntent(intent: Intent) {
        val isPinnedClick = intent.getBooleanExtra("quick_open_widget", false)
        if (!isPinnedClick) return
        val request = QuickOpenNavigationRequest(
            ownerName = intent.getStringExtra("quick_open_owner"),
            type = QuickOpenTarget.entries.firstOrNull { it.name == intent.getStringExtra("quick_open_type") },
            targetUrl = intent.getStringExtra("quick_open_target")?.takeIf { !it.isBlank() },
            targetNoteId = intent.getStringExtra("quick_open_note")?.takeIf { !it.isBlank() },
            widgetId = intent.getIntExtra("quick_open_widget_id", -1).takeIf { it > 0 },
        )
        // 清空已消费的 extras，防止重建后重复处理
        listOf(
            "quick_open_widget",
            "quick_open_owner",
            "quick_open_type",
            "quick_open_target",
            "quick_open_note",
            "quick_open_widget_id",
        ).forEach { intent.removeExtra(it) }
        // A new click cancels the previous navigation, so only the latest widget click wins.
        quickOpenJob?.cancel()
        quickOpenJob = launch {
            val type = request.type
            try {
                val user = ApplicationViewModel.get(this@MainActivity).userFlow.first()
                val uid = user?.uid
                // The widget owner must match the signed-in uid exactly, and the target type must
                // be a known enum name. Any missing or mismatched part sends the user home instead
                // of opening content.
                if (uid == null || uid.isBlank() || request.ownerName != uid || type == null) {
                    navigateHome()
                    return@launch
                }
                val noteId = request.targetNoteId
                if (noteId != null) {
                    val note = withContext(Dispatchers.IO) {
                        mainViewModel.noteRepository.findNote(noteId)
                    }
                    // The current uid is checked again after every suspension point. The signed-in
                    // user may change while the lookup runs, and an old widget click must not open
                    // another user's note.
                    if (ApplicationViewModel.get(this@MainActivity).currentUid() == uid && note != null &&
                        note.userId == uid && note.kind == "note" && !note.isDeleted
                    ) {
                        NoteDetailComposeActivity.NoteStarter.start(this@MainActivity, note.id)
                    } else {
                        navigateHome()
                    }
                    return@launch
                }
                val options = withContext(Dispatchers.IO) {
                    QuickOpenWidgetStore.loadOptions(this@MainActivity)
                }
                // Both the live uid and the stored widget options must belong to the user who owns
                // the widget. Otherwise the click falls back to home.
                if (ApplicationViewModel.get(this@MainActivity).currentUid() != uid || options.ownerUid != uid) {
                    navigateHome()
                    return@launch
                }
                val widgetId = request.widgetId
                // A tag name is loaded only for TAG targets that carry a widget id. Otherwise the
                // resolver gets null.
                val tagName = if (type == QuickOpenTarget.TAG && widgetId != null) {
                    withContext(Dispatchers.IO) {
                        QuickOpenWidgetStore.loadTagName(this@MainActivity, widgetId, uid)
                    }
                } else {
                    null
                }
                val target = QuickOpenResolver.resolve(request, uid, options, tagName)
                if (target == null || ApplicationViewModel.get(this@MainActivity).currentUid() != uid) {
                    navigateHome()
                    return@launch
                }
                if (type == QuickOpenTarget.TAG) {
                    // The feed is opened first so the tag destination is shown inside it.
                    listViewModel.openFeed()
                    mainViewModel.navigate(HomeDestination.Tag(target.targetId))
                } else {
                    val topic = withContext(Dispatchers.IO) {
                        mainViewModel.topicRepository.findTopic(target.targetId)
                    }
                    if (topic != null && topic.userId == uid && !topic.isDeleted &&
                        ApplicationViewModel.get(this@MainActivity).currentUid() == uid
                    ) {
                        listViewModel.openFeed()
                        mainViewModel.navigate(HomeDestination.Topic(topic))
                    } else {
                        navigateHome()
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                DebugLog.logMessage("QuickOpenWidget navigation failed: ${e::class.java.simpleName}", "OnPrireLia")
                navigateHome()
            }
        }
    }

    private fun navigateHome() {
        listViewModel.openFeed()
        mainViewModel.navigate(HomeDestination.Home)
    }

    /**
     * 处理各类 deep link intent 及桌面快捷方式。
     */
    @Suppress("ComplexCondition")
    private fun handleDeepLinkIntent(intent: Intent) {
        if (intent.hasExtra("go_desktop_guide")) {
            // 消耗 intent，防止重复处理和配置变更后重放
            intent.removeExtra("go_desktop_guide")
            // 仅在 smallestScreenWidthDp < 600 的设备上展示引导
            if (resources.configuration.smallestScreenWidthDp < 600) {
                desktopGuideFlag.value = true
            }
        } else if (intent.hasExtra("go_deep_link_intro")) {
            val introId = intent.getStringExtra("go_deep_link_intro")
            mainViewModel.selectedTag.value = introId  // go to intro
        } else if (intent.hasExtra("go_billing_page")) {
            // The flag is set before the uid check, so even a rejected billing link suppresses the
            // subscription popup. Nothing in this class clears it again.
            billingNavigationPending = true  // 已进入计费页，本次不再弹出订阅弹窗
            verifyPurchaseUid(intent, BillingPageAction(this, intent))
        } else if (intent.hasExtra("go_student_billing_page")) {
            billingNavigationPending = true
            BillingNavigator.open(this, "entry_point_unspecified", null)
        } else if (intent.hasExtra("go_credit_page")) {
            billingNavigationPending = true
            verifyPurchaseUid(intent, CreditPageAction(this, 0))
        } else if (intent.hasExtra("go_share_preview")) {
            val code = intent.getStringExtra("go_share_preview")
            val shareIntent = Intent(this, AddPreviewActivity::class.java).apply {
                putExtra("code", code)
                applyNoteParentAndTags(this)
            }
            startActivity(shareIntent)
        } else if (intent.hasExtra("go_invite_page")) {
            val code = intent.getStringExtra("go_invite_page")
            val inviteIntent = Intent(this, InviteActivity::class.java)
            inviteIntent.putExtra("code", code)
            startActivity(inviteIntent)
        } else if (intent.hasExtra("go_server_push_navigation_deeplink")) {
            val deepLink = intent.getStringExtra("go_server_push_navigation_deeplink")
            // 消耗 intent，防止配置变更后重复处理
            intent.removeExtra("go_server_push_navigation_deeplink")
            val parseResult = PushNavigationParser.parse(deepLink, emptyMap())
            when (parseResult) {
                is PushNavigation.Note -> {
                    NoteDetailComposeActivity.NoteStarter.start(
                        this,
                        parseResult.noteId,
                        parseResult.sectionId,
                        parseResult.showComments,
                        parseResult.commentId,
                    )
                }
                is PushNavigation.Ask -> {
                    AskActivity.ActivityLauncher.start(this, sessionId = parseResult.sessionId)
                }
                null -> {}
            }
        } else if (intent.getBooleanExtra("go_calendar_widget", false)) {
            startActivity(
                Intent(this, CalendarActivity::class.java)
                    .putExtra("initialPage", 0)
                    .putExtra("calendarWidgetPermissionGuide", true)
            )
        } else if (intent.hasExtra("go_todo_page")) {
            // 待办通知点击：打开待办页并跳转到对应待办
            val todoIntent = Intent(this, TodoActivity::class.java)
            val todoId = intent.getStringExtra("go_todo_page")
            if (!todoId.isNullOrBlank()) {
                todoIntent.putExtra("todoId", todoId)
            }
            startActivity(todoIntent)
        } else if (intent.hasExtra("go_push_message_detail")) {
            // 系统推送消息点击 → 打开消息详情页
            val messageId = intent.getStringExtra("go_push_message_detail")
            // A blank message id opens nothing.
            if (!messageId.isNullOrBlank()) {
                val intent = Intent(this, PushMessageDetailActivity::class.java)
                intent.putExtra("messageId", messageId)
                startActivity(intent)
            }
        } else if (intent.hasExtra("go_ask_ai_todo")) {
            // 以 smart_todo 上下文打开 Ask AI 页
            AskActivity.ActivityLauncher.start(this, scene = "smart_todo")
        } else if (intent.hasExtra("go_home_more_menu")) {
            // 跳回首页并弹出"更多"菜单
            listViewModel.openFeed()
            // Incrementing the counter gives a new value each time, so the menu opens again even
            // on repeated requests.
            homeMoreMenuTrigger.value++
        }
        // This check is separate from the chain above, so a shortcut extra is still handled when a
        // deep link extra is present too.
        if (intent.hasExtra("from_shortcut")) {
            when (intent.getStringExtra("from_shortcut")) {
                "new_record" -> {
                    val recordIntent = Intent(this, AddAudioNoteActivity::class.java)
                    applyNoteParentAndTags(recordIntent)
                    recordIntent.putExtra("internal", false)
                    startActivity(recordIntent)
                }

                "new_text" -> {
                    startActivity(AddMarkdownActivity.ActivityLauncher.createIntent(this))
                }

                "ask_ai" -> {
                    AskActivity.ActivityLauncher.start(
                        this,
                        question = intent.getStringExtra("go_ask_ai_query")
                    )
                }
            }
        }
    }

    fun applyNoteParentAndTags(intent: Intent) {
        val createContext = mainViewModel.currentCreateContext()
        val currentSelectedTag = createContext.tags
        val currentParentFilter = createContext.parentId
        if (currentParentFilter != null)
            intent.putExtra("parentId", currentParentFilter)
        // The parent id is added only when set, and tags only when there is at least one.
        if (currentSelectedTag.isNotEmpty())
            intent.putStringArrayListExtra("tags", ArrayList(currentSelectedTag))
    }

    fun routeToIntroduce(reason: String) {
        val isLogin = ApplicationViewModel.get(this).isLogin
        val hasAccessToken = ApplicationViewModel.get(this).accessToken().length > 0
        val finishing = isFinishing
        val destroyed = isDestroyed
        DebugLog.logMessage(
            "AuthNavigation MainActivity routed to IntroduceActivity: reason=$reason, isLogin=$isLogin" +
                ", hasAccessToken=$hasAccessToken, isFinishing=$finishing, isDestroyed=$destroyed",
            "OnPrireLia"
        )
        // This activity finishes before the introduction screen starts. NEW_TASK together with
        // CLEAR_TASK also removes the rest of the task.
        finish()
        val introduceIntent = Intent(this, IntroduceActivity::class.java)
        introduceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(introduceIntent)
    }

    /**
     * 请求录音权限，获准后打开录音页；Ring 录音会话可重连时带上其会话 id。
     */
    suspend fun startAudioNoteRecording() {
        // The rejoin id is taken before waiting for the permission result. It is set only when the
        // ring session is recording and connected.
        val rejoinSessionId = (RingServiceState.currentSession.value as? RingRecordingSession)
            ?.takeIf { it.recording && it.isConnected() }
            ?.sessionId
        mediaSelector.requestPermission(this)
        // This suspends until the selector reports a permission result. Denial ends silently.
        val granted = mediaSelector.permissionResult.first()
        if (granted) {
            val recordIntent = Intent(this, AddAudioNoteActivity::class.java)
            applyNoteParentAndTags(recordIntent)
            recordIntent.putExtra("internal", false)
            if (rejoinSessionId != null) {
                recordIntent.putExtra("deviceRingRejoinSessionId", rejoinSessionId)
            }
            startActivity(
                recordIntent,
                ActivityOptions.makeCustomAnimation(this, 2130772035, 2130772001).toBundle()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StartupTrace.mark(StartupTrace.Screen.MAIN, StartupTrace.Phase.BEFORE_SUPER, savedInstanceState != null)
        try {
            // If restoring fragments fails, reporting is best effort. Errors from the report
            // itself are swallowed, cancellation excepted, and the original error is always
            // rethrown.
            super.onCreate(savedInstanceState)
        } catch (e: FragmentRestore.InstantiationError) {
            // 恢复状态失败：记录 fragment/restore_failure 事件后继续抛出
            try {
                val runtimeClass = MissingMethodReporter.reportIfRecorded(e, savedInstanceState != null)
                if (runtimeClass != null) {
                    Telemetry.event("fragment", "restore_failure", EventParams.of("runtime_class", runtimeClass))
                        .record("missing_constructor", emptyMap())
                }
            } catch (ce: CancellationException) {
                throw ce
            } catch (ignored: Exception) {
            }
            throw e
        }
        StartupTrace.mark(StartupTrace.Screen.MAIN, StartupTrace.Phase.AFTER_SUPER, savedInstanceState != null)
        VoiceSessionManager.resumeWith(this, savedInstanceState)
        imagePickerLauncher = registerForResult(contract = PickerContract(), callback = ImagePickerCallback(this))
        audioPickerLauncher = registerForResult(contract = PickerContract(), callback = AudioPickerCallback(this))
        // 提前创建 ViewModel
        print(mainViewModel)
        print(homeViewModel)
        DebugLog.logMessage("MainActivity deviceName -> " + DeviceUtils.deviceName(this), "OnPrireLia")
        DebugLog.logMessage("MainActivity apiClient.clientInfo -> " + ApiClient.get(this).clientInfo(), "OnPrireLia")
        // 输出签名证书的 SHA-256 指纹
        try {
            val signingInfo: SigningInfo? = packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
            val apkContentsSigners: Array<Signature>? = signingInfo?.apkContentsSigners
            if (apkContentsSigners != null) {
                for (signature in apkContentsSigners) {
                    val digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
                    DebugLog.logMessage(
                        "AppFingerprint SHA-256: " + digest.joinToString(":", transform = HexByteFormatter(1)),
                        "OnPrireLia"
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        launch {
            val counts = mainViewModel.loadNoteCounts()
            // The total sent is active plus archived plus trashed notes. For example, 10 + 2 + 1
            // gives 13.
            val quantity = counts.total + counts.archived + counts.trashed
            Analytics.track(this@MainActivity, "home_view", mapOf("quantity" to quantity))
        }
        networkMonitor = NetworkMonitor(
            this,
            NetworkAvailableAction(this),
            NetworkLostAction(this, 1),
            NetworkChangedAction(this, 1),
        )
        mediaSelector = MediaSelector()
        mediaSelector.init(
            this,
            savedInstanceState,
            OnMediaSelected(this, 1),
            OnMediaCancelled(this, 1),
            OnMediaPermissionResult(this),
            OnCameraResult(this),
            OnSelectorDismiss(),
        )
        audioImportSelector = MediaSelector()
        val audioImportHandler = AudioImportHandler(this, 1)
        audioImportSelector.init(
            this,
            savedInstanceState,
            AudioImportSelected(audioImportHandler, this),
            AudioImportCancelled(audioImportHandler, this),
            AudioImportPermission(audioImportHandler, this),
            AudioImportCamera(audioImportHandler, this),
            onFailure = AudioImportFailed(audioImportHandler, this),
        )
        setScreenContent {
            MainActivityContent(this)
        }
        launch(Dispatchers.IO) {
            // Every null user emission, meaning a sign-out, sends the user to the introduction
            // screen.
            ApplicationViewModel.get(this@MainActivity).userFlow.collectLatest { user ->
                if (user == null) {
                    routeToIntroduce("user_logged_out")
                }
            }
        }
        // 处理从分享意图传入的文本
        if (intent.action != "com.lorleto.prirelia.voice.RESUME") {
            launch(Dispatchers.IO) { handleSharedText(this@MainActivity, intent) }
        }
        launch(Dispatchers.IO) {
            ApplicationViewModel.get(this@MainActivity).userFlow.collectLatest {
                updateRingConnectorService()
            }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            mainViewModel.prepareHome()
        }
        launch(Dispatchers.IO) {
            // Without a current uid the app open is not recorded.
            val uid = ApplicationViewModel.get(this@MainActivity).currentUid() ?: return@launch
            RatingPrefs.recordAppOpen(this@MainActivity, uid)
        }
        launch(Dispatchers.IO) {
            val uid = ApplicationViewModel.get(this@MainActivity).currentUid() ?: return@launch
            // The rating check runs on each note creation. A newer creation cancels a check that
            // is still waiting for the foreground.
            NoteEvents.getCreateNoteFlow().collectLatest {
                checkShowRating(uid, false)
            }
        }
        launch(Dispatchers.IO) {
            val uid = ApplicationViewModel.get(this@MainActivity).currentUid() ?: return@launch
            // Each home subscription action is handled in turn. When a popup is shown, the time is
            // stored as the daily popup time, which blocks the "no_firstday" popup for the rest of
            // that day.
            SubscriptionPreferences.getHomeSubscriptionActionFlow().collect { entryPoint ->
                showSubscriptionPopup(entryPoint) {
                    SubscriptionPreferences.setNonFirstDayDailySubscriptionPopupTime(
                        this@MainActivity, uid, System.currentTimeMillis()
                    )
                }
            }
        }
        // 为待办安排提醒，并在提醒调度器请求时重新调度
        launch(Dispatchers.IO) {
            val repository = mainViewModel.noteRepository
            val uid = ApplicationViewModel.get(repository.context).currentUid()
            val todos = if (uid == null) {
                emptyList()
            } else {
                repository.todoDao.findRemindableTodos(uid, System.currentTimeMillis())
            }
            // Reminders are scheduled once at start. Without a uid an empty list is still passed.
            // After that the scheduler is restarted each time it asks.
            todoReminder.scheduleTodosReminder(this@MainActivity, todos)
            todoReminder.requestRestartSchedulerFlow.collect {
                todoReminder.restartScheduler(this@MainActivity)
            }
        }
        launch {
            mainViewModel.events.collect { event ->
                MainEvents.handle(this@MainActivity, event)
            }
        }
        // After a restore, the launch intent is handled again only while the feed is idle, so a
        // recreated screen does not replay the same deep link. The voice RESUME intent is left to
        // VoiceSessionManager.resumeWith.
        if ((savedInstanceState == null || listViewModel.openFeedState() == ChatScreenState.IdleState) &&
            intent.action != "com.lorleto.prirelia.voice.RESUME"
        ) {
            handleDeepLinkIntent(intent)
            handleOpenTopicIntent(intent)
            handleQuickOpenWidgetIntent(intent)
            handleQuickCreateWidgetIntent(intent)
        }
        launch(Dispatchers.IO) {
            mainViewModel.homeSync.refresh(true, false)
        }
        // Ring 设备、卡片目标、前台恢复或功能开关变化时重新决定 RingConnectorService 的启停
        launch(Dispatchers.IO) {
            // The block runs only once all five sources have a value. resumeFlow starts at null,
            // so it emits immediately. collectLatest drops a decision still in progress when a
            // newer change arrives.
            combine(
                ringDeviceManagerHolder.devices,
                resumeFlow,
                cardDeviceManagerHolder.cardTargets,
                cardDeviceManagerHolder.cardReady,
                RingFeature.enabledFlow(this@MainActivity),
            ) { _, _, _, _, _ -> }
                .collectLatest {
                    updateRingConnectorService()
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, including configuration changes, so the flag is false after
        // the first instance goes away.
        ApplicationViewModel.get(this).prefs.edit { putBoolean("is_first_launch", false) }
    }

    /**
     * 接收从外部向本页面发送的意图。
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A voice resume intent only restores the voice session. Shared text and deep links are
        // not processed for it.
        if (intent.action == "com.lorleto.prirelia.voice.RESUME") {
            VoiceSessionManager.resumeWith(this, intent.extras)
            return
        }
        launch(Dispatchers.IO) {
            handleSharedText(this@MainActivity, intent)
        }
        handleDeepLinkIntent(intent)
        handleOpenTopicIntent(intent)
        handleQuickOpenWidgetIntent(intent)
        handleQuickCreateWidgetIntent(intent)
    }

    override fun onPause() {
        // The popup check is cancelled before the activity pauses, so a popup is not opened over
        // another screen.
        resumeDownloadJob?.cancel()
        super.onPause()
        AppVisibility.mainResumed.value = false
    }

    override fun onResume() {
        super.onResume()

        // A new timestamp on each resume makes the combined flow emit again. StateFlow would skip
        // an equal value.
        launch { resumeFlow.emit(System.currentTimeMillis()) }
        AppVisibility.mainResumed.value = true
        resumeCount++
        popupSuppressed = false
        mainViewModel.homeSync.resume()
        // 刷新首页卡片：未授权时隐藏需要权限的卡片，并清空已选中的卡片
        val homeViewModel = homeViewModel
        val permissionGranted = HomePermissions.isGranted(this)
        homeViewModel.uiState.update { state ->
            val cards = homeViewModel.repository.cards.value
                .filterNot { it.requiresPermission() && !permissionGranted }
            state.copy(permissionGranted = permissionGranted, cards = HomeCards.arrange(cards))
        }
        homeViewModel.refreshCards()
        homeViewModel.uiState.update { state ->
            if (state.selectedCardIds.isNotEmpty()) state.copy(selectedCardIds = emptyList()) else state
        }
        homeViewModel.viewModelScope.launch { homeViewModel.loadOverview() }
        if (permissionGranted) {
            homeViewModel.viewModelScope.launch { homeViewModel.loadPermissionCards(this@MainActivity) }
        } else {
            homeViewModel.viewModelScope.launch { homeViewModel.clearPermissionCards() }
        }
        try {
            WidgetRefresher.refresh(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A previous check that is still running is cancelled, so only one popup check runs at a
        // time.
        resumeDownloadJob?.cancel()
        resumeDownloadJob = launch(Dispatchers.IO) {
            maybeShowSubscriptionPopup()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        listViewModel.clearNoteState()
        VoiceSessionManager.saveSession(this, outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        networkMonitor.start()
    }

    override fun onStop() {
        super.onStop()

        val monitor = networkMonitor
        // The callback is unregistered only when one is registered, so a second onStop does
        // nothing here.
        monitor.callback?.also { cb ->
            monitor.generation += 1
            monitor.callback = null
            monitor.reserved = null
            monitor.active = false
            monitor.connectivityManager.unregisterNetworkCallback(cb)
        }

        mainViewModel.homeSync.pause()
    }

    /**
     * 未订阅用户回到前台时检查是否弹出订阅弹窗：安装首日与之后分别处理。
     */
    private suspend fun maybeShowSubscriptionPopup() {
        // Any early return skips the popup for this resume. The order is: billing link already
        // opened, feature off, no user, already subscribed, empty uid.
        if (billingNavigationPending) return
        if (!SubscriptionFeature.isEnabled()) return
        val user = ApplicationViewModel.get(this).currentUser() ?: return
        if (user.isSubscribed) return
        val uid = user.uid
        // An empty uid would produce per-user keys ending in "_", so no popup is considered.
        if (uid.length == 0) return
        val now = System.currentTimeMillis()
        val firstOpenTime = DataStoreFlows.longFlow(
            DataStores.appDataStore(this),
            "${RatingPrefs.FIRST_OPEN_TIME}_$uid"
        ).first() ?: now
        if (TimeUtils.isSameDay(now, firstOpenTime)) {
            maybeShowFirstDayPopup(uid, now, firstOpenTime)
        } else {
            maybeShowDailyPopup(uid, now)
        }
    }

    private suspend fun maybeShowFirstDayPopup(uid: String, now: Long, firstOpenTime: Long) {
        val startTime = SubscriptionPreferences.getFirstDaySubscriptionStartTime(this, uid).first()
            ?: firstOpenTime.also { SubscriptionPreferences.setFirstDaySubscriptionStartTime(this, uid, it) }
        val elapsed = now - startTime
        val firstPopupShown = SubscriptionPreferences.getFirstDayFirstPopupShown(this, uid).first() == true
        val secondPopupShown = SubscriptionPreferences.getFirstDaySecondPopupShown(this, uid).first() == true
        val ruleOneTriggered = SubscriptionPreferences.getFirstDayRuleOneTriggered(this, uid).first() == true
        val ruleOneEntryPoint = SubscriptionPreferences.getFirstDayRuleOneEntryPoint(this, uid).first()
            ?.takeIf { !it.isBlank() } ?: "note_to_home"
        if (!firstPopupShown) {
            if (ruleOneTriggered) {
                showSubscriptionPopup(ruleOneEntryPoint) {
                    SubscriptionPreferences.setFirstDayFirstPopupShown(this, uid, true)
                }
                return
            }
            // 首日超过 5 分钟
            if (elapsed >= 300000L) {
                showSubscriptionPopup("over_5min") {
                    SubscriptionPreferences.setFirstDayFirstPopupShown(this, uid, true)
                }
                return
            }
        }
        // The second popup is considered only after the first one has been recorded, and only
        // once.
        if (!firstPopupShown || secondPopupShown) return
        // 第二次弹窗只在 30 分钟到 1 小时之间弹出，超过 1 小时直接视为已弹出
        if (elapsed in 1800000L..3600000L) {
            showSubscriptionPopup("30min_later") {
                SubscriptionPreferences.setFirstDaySecondPopupShown(this, uid, true)
            }
        } else if (elapsed > 3600000L) {
            SubscriptionPreferences.setFirstDaySecondPopupShown(this, uid, true)
        }
    }

    private suspend fun maybeShowDailyPopup(uid: String, now: Long) {
        // The daily popup is only considered on the first resume of this activity instance.
        // resumeCount starts again at 0 when the activity is recreated.
        if (resumeCount != 1) return
        val lastPopupTime = SubscriptionPreferences.getNonFirstDayDailySubscriptionPopupTime(this, uid).first() ?: 0L
        // A stored time of 0 means no daily popup has been shown yet. Otherwise at most one daily
        // popup is shown per calendar day.
        if (lastPopupTime > 0L && TimeUtils.isSameDay(now, lastPopupTime)) return
        showSubscriptionPopup("no_firstday") {
            SubscriptionPreferences.setNonFirstDayDailySubscriptionPopupTime(this, uid, now)
        }
    }

    /**
     * 是否应弹出评分：当天首次打开需打开 2 次，否则 1 次；或创建笔记达到 3 次。
     * [noteCountOnly] 为 true 时只看创建笔记次数。
     */
    private suspend fun shouldShowRating(uid: String, noteCountOnly: Boolean): Boolean {
        val ratingShown = ApplicationViewModel.get(this).getBoolean(SettingKey.IS_SHOW_RATING, false)
        if (ratingShown) return false
        val rated = DataStoreFlows.booleanFlow(DataStores.appDataStore(this), "SHOW_RATE_$uid").first() ?: false
        if (rated) return false
        val firstOpenTime = DataStoreFlows.longFlow(
            DataStores.appDataStore(this),
            "${RatingPrefs.FIRST_OPEN_TIME}_$uid"
        ).first() ?: 0L
        val openCount = DataStoreFlows.intFlow(
            DataStores.appDataStore(this),
            "${RatingPrefs.OPEN_COUNT}_$uid"
        ).first() ?: 0
        val noteCount = DataStoreFlows.intFlow(
            DataStores.appDataStore(this),
            "${RatingPrefs.NOTE_COUNT}_$uid"
        ).first() ?: 0
        // A missing first open time becomes 0, which never falls on today, so a single open is
        // then enough. For example, first opened today with openCount 1 gives false, and openCount
        // 2 gives true.
        val openedEnough = if (TimeUtils.isSameDay(System.currentTimeMillis(), firstOpenTime)) {
            openCount >= 2
        } else {
            openCount >= 1
        }
        val createdEnough = noteCount >= 3
        // A count of 3 created notes is enough in both modes. The open count only matters when
        // noteCountOnly is false.
        return if (noteCountOnly) createdEnough else openedEnough || createdEnough
    }

    private suspend fun showSubscriptionPopup(entryPoint: String, onShown: suspend () -> Unit): Boolean {
        // Once a popup has been opened in this foreground visit, further requests return false
        // until the next resume.
        if (popupSuppressed) return false
        val canShow = withContext(Dispatchers.Main) { !isFinishing && !isDestroyed }
        if (!canShow) return false
        // The "popup shown" record is written before the billing page opens, and it is written
        // even if the calling job is cancelled, for example by onPause. So a popup is counted once
        // even if the page never opens.
        withContext(NonCancellable) { onShown() }
        return withContext(Dispatchers.Main) {
            popupSuppressed = true
            BillingNavigator.open(this@MainActivity, entryPoint, null)
            true
        }
    }

    /**
     * 满足条件时弹出评分；若页面不在前台则等待回到前台后再检查一次。
     */
    private suspend fun checkShowRating(uid: String, noteCountOnly: Boolean) {
        if (!shouldShowRating(uid, noteCountOnly)) return
        val resumed = AppVisibility.mainResumed
        if (!resumed.value) {
            // This suspends until mainResumed becomes true. takeWhile ends the collection at the
            // first true value. The conditions are then checked again, because they may have
            // changed while waiting.
            resumed.takeWhile { !it }.collectLatest { }
        }
        if (!shouldShowRating(uid, noteCountOnly)) return
        launch(Dispatchers.Main) {
            RatingDialog.show(this@MainActivity)
        }
    }

    private suspend fun updateRingConnectorService() {
        val serviceIntent = Intent(this, RingConnectorService::class.java)
        // When the feature is off, the service is stopped and no device restore or card sync
        // happens.
        if (!RingFeature.isEnabled(this)) {
            stopService(serviceIntent)
            return
        }
        deviceConnectionHistoryRecorder.record()
        // A blank or whitespace-only uid counts as no user, so devices are not restored.
        val userId = ApplicationViewModel.get(this).currentUid()?.trim()?.takeIf { !it.isBlank() }
        if (userId != null) {
            ringDeviceManagerHolder.restoreDevices()
        }
        val cardHolder = cardDeviceManagerHolder
        if (RingFeature.isEnabled(cardHolder.context)) {
            cardHolder.cardConnector.sync(false)
        }
        val targetState = cardDeviceManagerHolder.targetState.value
        if (targetState.targetsFor(userId).devices.isNotEmpty()) {
            cardDeviceManagerHolder.connectTargets()
        }
        val devices = ringDeviceManagerHolder.devices.first()
        val cardTargets = cardDeviceManagerHolder.cardTargets.value
        val cardReady = cardDeviceManagerHolder.cardReady.value
        DebugLog.logMessage(
            "MainActivity updateRingConnectorService: deviceCount=${devices.size}" +
                ", devices=${devices.map { it.deviceId }}, cardTargets=$cardTargets" +
                ", cardReady=$cardReady, userIdPresent=${userId != null}",
            "OnPrireLia"
        )
        // While the card is not ready, the service is neither started nor stopped, so it keeps its
        // current state.
        val decision = if (!cardReady) {
            RingServiceDecision.Wait
        } else if (userId != null && (devices.size != 0 || cardTargets.any { !it.isBlank() })) {
            RingServiceDecision.Start
        } else {
            RingServiceDecision.Stop
        }
        when (decision) {
            RingServiceDecision.Wait -> {
                DebugLog.logMessage("MainActivity wait for Card targets before reconnect decision", "OnPrireLia")
            }

            RingServiceDecision.Start -> {
                // Without all ring permissions, the service is not started and a notice is shown
                // on the main thread instead.
                if (RingPermissions.hasAll(this)) {
                    DebugLog.logMessage("MainActivity start RingConnectorService", "OnPrireLia")
                    startForegroundService(serviceIntent)
                } else {
                    DebugLog.logMessage(
                        "MainActivity skip RingConnectorService because Ring permissions are missing",
                        "OnPrireLia"
                    )
                    withContext(Dispatchers.Main) {
                        RingPermissions.showMissingNotice(this@MainActivity)
                    }
                }
            }

            RingServiceDecision.Stop -> {
                DebugLog.logMessage(
                    "MainActivity stop RingConnectorService because user or device target list is empty",
                    "OnPrireLia"
                )
                stopService(serviceIntent)
            }
        }
    }

    suspend fun handleSharedImages(activity: MainActivity, uris: List<Uri>) {
        // An empty selection does nothing.
        if (uris.isEmpty()) return

        val kind = activity.mainViewModel.sharedMediaImporter.classify(uris)
        val items = activity.mainViewModel.sharedMediaImporter.items
        when (kind) {
            ItemKind.NOTE -> {
                val intent = AddMarkdownActivity.ActivityLauncher.createIntent(activity)
                activity.applyNoteParentAndTags(intent)
                intent.putExtra("imageUris", items.map { it.uri.toString() }.toTypedArray())
                activity.startActivity(intent)
            }

            ItemKind.AUDIO -> {
                val allAudioUri = items.map { it.uri.toString() }.toTypedArray()
                val intent = Intent(activity, AddAudioNoteActivity::class.java)
                activity.applyNoteParentAndTags(intent)
                intent.putExtra("internal", false)
                intent.putExtra("imageUris", allAudioUri)
                activity.startActivity(intent)
            }

            ItemKind.FILE -> {
                val createContext = activity.mainViewModel.currentCreateContext()
                val message = activity.getString(2132017509)
                val note = LoadingDialog.runWithLoading(activity, message) {
                    activity.mainViewModel.createNoteFromFiles(items, createContext)
                } ?: return
                activity.mainViewModel.saveCreatedNote(note)
                NoteCreatedFeedback.play(activity)
                activity.mainViewModel.reloadNotes()
                val viewModel = activity.mainViewModel
                val noteId = note.id
                // This runs in the ViewModel scope, so marking the note as seen is not tied to
                // this activity's lifetime.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.markNoteSeen(noteId)
                }
                val detailIntent = Intent(activity, NoteDetailComposeActivity::class.java)
                detailIntent.putExtra("id", note.id)
                activity.startActivity(detailIntent)
            }

            else -> {}
        }
    }

    private suspend fun handleSharedText(activity: MainActivity, intent: Intent) {
        val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
        // A null or empty EXTRA_TEXT is handed to the attachment share path.
        if (sharedText.isNullOrEmpty()) {
            // 无 EXTRA_TEXT：按附件分享处理
            ShareIntentHandler.processShare(activity, intent, activity.mainViewModel)
            return
        }

        // Only the first URL in the shared text becomes a note.
        val url = sharedText.extractUrls().firstOrNull()
        if (!url.isNullOrEmpty()) {
            val createContext = activity.mainViewModel.currentCreateContext()
            val note = activity.mainViewModel.noteRepository.createFromUrl(url, createContext.parentId, createContext.tags)
            // If no note was created from the URL, the link parse screen is not opened.
            if (note != null) {
                val noteId = note.id
                val intentparseLink = Intent(activity, LinkParseActivity::class.java)
                intentparseLink.putExtra("noteId", noteId)
                activity.startActivity(intentparseLink)
            }
        } else {
            // 分享文本但不含 URL
            ShareIntentHandler.processShare(activity, intent, activity.mainViewModel)
        }
    }
}
