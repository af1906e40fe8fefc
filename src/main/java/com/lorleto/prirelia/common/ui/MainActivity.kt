/*
 * Hosts the home screen and ties it to background work. It renders HomeScreen through Compose and
 * registers a media picker whose results lead into note-creation screens. It also starts
 * coroutines that watch the session, offer upgrades and ratings, schedule reminders, sync notes
 * and drain the view model's voice and summary request flows. Intents from creation and
 * onNewIntent go through handleShareIntent and handleIntentExtras, which turn shared links,
 * shortcuts and billing extras into activity launches. onResume and onPause set the shared
 * isAppInForeground flag, and the rating collector waits on that flag before it shows its dialog.
 */
package com.lorleto.prirelia.common.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lorleto.prirelia.common.R
import com.lorleto.prirelia.common.ui.billing.BillingActivity
import com.lorleto.prirelia.common.ui.login.IntroduceActivity
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import com.lorleto.prirelia.common.ui.note.add.link.LinkParseActivity
import com.lorleto.prirelia.common.ui.note.add.text.AddMarkdownActivity
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import com.lorleto.prirelia.common.ui.note.search.SearchActivity
import common.LogUtil
import common.dataStore
import common.notifyNoteCreated
import common.readBoolean
import common.readInt
import common.saveObject
import data.NoteRepository
import entity.NoteKind
import entity.NoteSource
import home.HomeScreen
import home.ImageNoteType
import home.ImageSelectionState
import home.RankDialog
import home.UpgradeRecord
import home.UpgradeRecordFlow
import home.fetchUpgradeConfig
import home.isAppInForeground
import home.lastRatingPromptTime
import home.ratingCountKeyPrefix
import home.ratingEvents
import home.showFragmentDialog
import home.showUpgradeDialog
import home.syncRatingState
import main.BaseActivity
import model.SettingKey
import reminder.TodoReminder
import session.AppSession
import session.AppSessionHolder
import util.AppLog
import util.AttachmentImporter
import util.KeyStoreProvider
import util.LinkExtractor
import util.LoadingDialog
import util.MediaSelector
import util.PermissionHelper
import util.ShareIntentHandler
import viewmodel.ImageViewModel
import viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import java.security.KeyStore
import java.security.MessageDigest
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class MainActivity : BaseActivity() {
    private val mainViewModel: MainViewModel by viewModels()
    private val imageViewModel: ImageViewModel by viewModels()
    private val imageList = ImageSelectionState()
    lateinit var mediaSelector: MediaSelector
    /**
     * The first session collector that sees a null session sets this flag. compareAndSet makes the
     * finish-and-redirect run at most once for this activity instance, whichever collector gets
     * there first.
     */
    private val signOutHandled = AtomicBoolean(false)

    @Inject
    lateinit var noteRepository: NoteRepository

    @Inject
    lateinit var todoReminder: TodoReminder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        print(mainViewModel)

        // Log the SHA-256 fingerprints of the APK signing certificates.
        val keyStore: KeyStore = KeyStoreProvider.keyStore
        try {
            // Any exception from this lookup is printed, and onCreate carries on. When signingInfo
            // is null, nothing is logged.
            val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            val signatures = info.signingInfo?.apkContentsSigners
            signatures?.forEach { cert ->
                val md = MessageDigest.getInstance("SHA-256")
                val digest = md.digest(cert.toByteArray())
                // Each byte becomes two uppercase hex digits, joined by colons; for example, bytes
                // 0x0A and 0xFF give "0A:FF".
                val hex = digest.joinToString(":") { "%02X".format(it) }
                AppLog.info("AppFingerprint SHA-256: $hex")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setComposeContent {
            HomeScreen(
                mainViewModel,
                imageList,
                mediaSelector,
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            )
        }

        // Each picker callback launches a coroutine because handleImages and importUri are suspend
        // calls. register is also given savedInstanceState.
        mediaSelector = MediaSelector().apply {
            register(
                this@MainActivity,
                savedInstanceState,
                onImagesSelected = { uris -> this@MainActivity.launch { handleImages(uris) } },
                onPhotoTaken = { uri -> this@MainActivity.launch { handleImages(listOf(uri)) } },
                onFileSelected = { uri ->
                    this@MainActivity.launch {
                        AttachmentImporter.importUri(mainViewModel, this@MainActivity, uri)
                    }
                },
                onDismiss = {}
            )
        }

        launch(Dispatchers.IO) {
            AppSessionHolder.get(this@MainActivity)
                .sessionFlow
                .collectLatest {
                    // A null session means the user is signed out. The NEW_TASK and CLEAR_TASK
                    // flags empty the back stack, so IntroduceActivity starts with nothing beneath
                    // it.
                    if (it == null && signOutHandled.compareAndSet(false, true)) {
                        finish()
                        val i = Intent(this@MainActivity, IntroduceActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        startActivity(i)
                    }
                }
        }
        // This runs only on a fresh start, not on recreation, so a shared item is not turned into
        // a note a second time. Later intents arrive through onNewIntent.
        if (savedInstanceState == null) {
            launch(Dispatchers.IO) {
                handleShareIntent(intent)
            }
        }
        launch(Dispatchers.IO) {
            AppSessionHolder.get(this@MainActivity)
                .sessionFlow
                .collectLatest {
                    if (it == null && signOutHandled.compareAndSet(false, true)) {
                        finish()
                        val i = Intent(this@MainActivity, IntroduceActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        startActivity(i)
                    }
                }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // A missing config or version ends the check without a prompt. A missing versionCode
            // counts as 0.
            val config = fetchUpgradeConfig(this@MainActivity) ?: return@launch
            val version = config.version ?: return@launch
            val latestVersionCode = version.versionCode ?: 0L
            val currentVersionCode = try {
                packageManager.getPackageInfo(packageName, 0).longVersionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                -1L
            }
            // Only a strictly newer remote code goes on; for example, a remote 42 against an
            // installed 42 returns here.
            if (latestVersionCode <= currentVersionCode) {
                return@launch
            }
            // Prompt history is keyed by version code, so each newer release has its own record,
            // and it starts from UpgradeRecord(0) when nothing is stored.
            val key = "UPGRADE_STORE_${version.versionCode!!}"
            val record = UpgradeRecordFlow(dataStore.data, key).first() ?: UpgradeRecord(0)

            // Saving the prompt record on IO and showing the dialog on Main are two separate
            // coroutines, so they are not ordered against each other.
            fun goRequestUpgrade(now: Long) {
                launch(Dispatchers.IO) {
                    record.promptCount++
                    record.lastPromptTime = now
                    saveObject(dataStore, "UPGRADE_STORE_${version.versionCode!!}", record)
                }
                launch(Dispatchers.Main) {
                    showUpgradeDialog(this@MainActivity, version, supportFragmentManager)
                }
            }

            val now = System.currentTimeMillis()
            // Example: with promptCount 2 and elapsed 90,000,000 ms, the else branch sees
            // 90,000,000 > 86,400,000, so the dialog shows and the saved count becomes 3.
            val elapsed = now - record.lastPromptTime
            // After three prompts wait three days between prompts, otherwise one day.
            if (record.promptCount >= 3) {
                if (elapsed > 259200000) {
                    goRequestUpgrade(now)
                }
            } else if (elapsed > 86400000) {
                goRequestUpgrade(now)
            }
        }

        launch(Dispatchers.IO) {
            val s = AppSessionHolder.get(this@MainActivity)
            // Without a signed-in user id, the rating state is not synced.
            val uid = s.uId() ?: return@launch
            syncRatingState(this@MainActivity, uid)
        }
        launch(Dispatchers.IO) {
            // The scope is captured so that the dialog can be launched from inside collectLatest,
            // whose block has no coroutine scope of its own.
            val scope = this
            val s = AppSessionHolder.get(this@MainActivity)
            val uid = s.uId() ?: return@launch
            // collectLatest cancels a check still in progress, including one waiting for the
            // foreground, when a newer rating event arrives.
            ratingEvents.collectLatest {
                if (AppSessionHolder.get(this@MainActivity).getBoolean(SettingKey.IS_SHOW_RATING, false)) {
                    return@collectLatest
                }
                // The checks run in order: the session setting, then the stored "already rated"
                // flag for this user, then the prompt time and count.
                val rated = readBoolean(dataStore, "SHOW_RATE_$uid").first() ?: false
                if (rated) {
                    return@collectLatest
                }
                val lastTime = lastRatingPromptTime(this@MainActivity, uid).first() ?: 0L
                val count = readInt(dataStore, "${ratingCountKeyPrefix}_$uid").first() ?: 0
                val now = Calendar.getInstance()
                now.timeInMillis = System.currentTimeMillis()
                val last = Calendar.getInstance()
                last.timeInMillis = lastTime
                // Year and day of year are compared in the device's default time zone. Example: a
                // prompt earlier today with a count of 1 returns without a dialog, while a prompt
                // yesterday or a count of 3 or more goes on.
                val sameDay = now.get(Calendar.YEAR) == last.get(Calendar.YEAR) &&
                    now.get(Calendar.DAY_OF_YEAR) == last.get(Calendar.DAY_OF_YEAR)
                if (sameDay && count < 3) {
                    return@collectLatest
                }
                // Wait until the app is in the foreground before showing the dialog.
                if (!isAppInForeground.value) {
                    // takeWhile ends the flow at the first true value, so this suspends until
                    // onResume sets the flag.
                    isAppInForeground.takeWhile { !it }.collectLatest { }
                }
                // The dialog's only action dismisses it. This block does not itself write the
                // prompt time or count.
                scope.launch(Dispatchers.Main) {
                    val dialog = RankDialog()
                    dialog.onAction = { dialog.dismiss() }
                    showFragmentDialog(dialog, supportFragmentManager, "RankDialog")
                }
            }
        }

        launch(Dispatchers.IO) {
            val repository = mainViewModel.noteRepository
            // Reminders are loaded for the signed-in user from the current time onward. With no
            // user, an empty list is still passed to schedule.
            val uid = AppSession.getInstance(repository.context).uId()
            val reminders = if (uid == null) {
                emptyList()
            } else {
                repository.reminderDao.findUpcoming(uid, System.currentTimeMillis())
            }
            todoReminder.schedule(this@MainActivity, reminders)
            // Each tick re-reads the user and the upcoming reminders, then reschedules. collect
            // does not return while ticks keep coming, so this coroutine stays active with its
            // scope.
            todoReminder.refreshTicks.collect {
                val repo = mainViewModel.noteRepository
                val userId = AppSession.getInstance(repo.context).uId()
                val list = if (userId == null) {
                    emptyList()
                } else {
                    repo.reminderDao.findUpcoming(userId, System.currentTimeMillis())
                }
                todoReminder.schedule(this@MainActivity, list)
            }
        }

        // Unlike the share handling above, this runs on every creation, including recreation.
        handleIntentExtras(intent)

        launch(Dispatchers.IO) {
            if (mainViewModel.shouldSync) {
                // skipSync is cleared before sync(true) is called.
                noteRepository.skipSync = false
                mainViewModel.syncManager.sync(true)
            }
        }

        launch(Dispatchers.IO) {
            // Errors are caught per item, so one failing voice result is logged and the collector
            // keeps handling later results.
            mainViewModel.voiceResults.collect {
                try {
                    mainViewModel.handleVoiceResult(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil.error("home handleVoiceResult ", e.message)
                }
            }
        }

        launch(Dispatchers.IO) {
            // As with voice results, a failing summary is logged per item without stopping the
            // collector.
            mainViewModel.noteSummaryRequests.collect {
                try {
                    mainViewModel.genNoteRecordSummary(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil.error("home genNoteRecordSummary ", e.message)
                }
            }
        }

        launch(Dispatchers.IO) {
            // The empty callback ignores whatever generateMemoSummary reports through it, and
            // errors are logged per item.
            mainViewModel.memoSummaryRequests.collect {
                try {
                    mainViewModel.noteRepository.generateMemoSummary(it) { }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil.error("home genMemoRecordSummary ", e.message)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The first-launch flag is cleared when this activity is destroyed. apply() writes the
        // preference asynchronously.
        AppSession
            .getInstance(this)
            .sessionPref
            .edit()
            .putBoolean("is_first_launch", false)
            .apply()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Share handling runs on IO, while the extras are handled straight away on the calling
        // thread.
        launch(Dispatchers.IO) {
            handleShareIntent(intent)
        }
        handleIntentExtras(intent)
    }

    private suspend fun handleImages(it: List<Uri>) {
        // An empty selection does nothing.
        if (it.isEmpty()) {
            return
        }
        // select decides the note type, and the selected images are then read back from
        // imageList.images.
        val type = imageList.select(it)
        val images = imageList.images
        when (type) {
            ImageNoteType.Text -> {
                val intent = Intent(this, AddMarkdownActivity::class.java)
                // The URIs go to the editor as a string array under "imageUris". Mic does the same
                // with the audio note screen.
                intent.putExtra("imageUris", images.map { image -> image.uri.toString() }.toTypedArray())
                startActivity(intent)
            }

            ImageNoteType.Mic -> {
                val intent = Intent(this, AddAudioNoteActivity::class.java)
                intent.putExtra("imageUris", images.map { image -> image.uri.toString() }.toTypedArray())
                startActivity(intent)
            }

            ImageNoteType.Done -> {
                // The image note is created behind a loading dialog. A null result returns without
                // opening anything.
                val note = LoadingDialog.show(this, getString(R.string.common_image_picker_mode_prompt)) {
                    mainViewModel.createImageNote(images)
                } ?: return
                mainViewModel.addNote(note)
                notifyNoteCreated(this)
                // The stored image list under "images" is cleared once the note exists, then the
                // list is refreshed and the new note highlighted before its detail screen opens.
                imageViewModel.imageStore.put(emptyList<Uri>(), "images")
                mainViewModel.refreshNotes()
                mainViewModel.highlightNote(note.id)
                val intent = Intent(this, NoteDetailComposeActivity::class.java)
                intent.putExtra("id", note.id)
                startActivity(intent)
            }

            else -> {}
        }
    }

    private suspend fun handleShareIntent(intent: Intent) {
        val re = intent.getStringExtra(Intent.EXTRA_TEXT)
        // When there is no shared text, the whole intent goes to ShareIntentHandler.
        if (re.isNullOrEmpty()) {
            ShareIntentHandler.handle(this, intent, mainViewModel)
            return
        }
        // Only the first link found in the text is used. Text without a link falls back to
        // ShareIntentHandler.
        val filtered = LinkExtractor.extract(re).firstOrNull()

        if (filtered.isNullOrEmpty()) {
            ShareIntentHandler.handle(this, intent, mainViewModel)
            return
        }
        val list = listOf(filtered)
        // A web note is created with a fixed title and a list holding the single link. If creation
        // returns null, LinkParseActivity is not opened.
        val raw = mainViewModel.noteRepository.createNote(
            "链接笔记",
            "",
            NoteKind.NOTE,
            NoteSource.WEB,
            null,
            list,
            null,
            null,
            null,
            null,
            false,
            false
        )
        raw?.let {
            val i = Intent(this, LinkParseActivity::class.java)
            i.putExtra("noteId", it.id)
            startActivity(i)
        }
    }

    private fun handleIntentExtras(intent: Intent) {
        // The two billing keys are checked as alternatives, so when both are present only the
        // general billing page opens.
        if (intent.hasExtra("go_billing_page")) {
            val pageIntent = Intent(this, BillingActivity::class.java)
            startActivity(pageIntent)
        } else if (intent.hasExtra("go_student_billing_page")) {
            val pageIntent = Intent(this, BillingActivity::class.java)
            pageIntent.putExtra("onStudentPlan", true)
            startActivity(pageIntent)
        }

        if (intent.hasExtra("from_shortcut")) {
            // Shortcut handling runs independently of the billing extras, and unknown shortcut
            // values start nothing.
            when (intent.getStringExtra("from_shortcut")) {
                "new_text" -> {
                    startActivity(Intent(this, AddMarkdownActivity::class.java))
                }

                "new_record" -> {
                    startActivity(Intent(this, AddAudioNoteActivity::class.java))
                }

                "ask_ai" -> {
                    startActivity(Intent(this, SearchActivity::class.java))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The rating collector reads this flag to decide whether it has to wait before showing its
        // dialog.
        isAppInForeground.value = true

        mainViewModel.syncManager.refresh()

        launch(Dispatchers.IO) {
            mainViewModel.userRepository.refresh(mainViewModel.app)
        }

        // A failing permission check is printed and does not stop onResume.
        try {
            PermissionHelper.check(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Once this flag is cleared, a pending rating dialog waits until the next onResume.
        isAppInForeground.value = false
    }
}
