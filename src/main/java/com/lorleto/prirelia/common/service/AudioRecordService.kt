/*
 * Runs a microphone recording as a foreground service and turns the raw PCM capture into a saved
 * m4a file whose path is published to listeners. When created, the service registers a private
 * receiver for pause, resume and stop broadcasts, starts the recorder, and collects the recorder's
 * state and elapsed-time flows on the service scope so that the notification is rebuilt on every
 * change. A STOPPED state checks the m4a, deletes the PCM, copies the audio to a user file, trims
 * old records, emits the result on pathChannel and then ends the service. While recording, bound
 * callers can attach image or text markers stamped with the current elapsed time.
 */
package com.lorleto.prirelia.common.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.compose.runtime.mutableStateListOf
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.lorleto.prirelia.common.R
import com.lorleto.prirelia.common.base.BaseService
import com.lorleto.prirelia.common.model.Message
import com.lorleto.prirelia.common.model.MessageType
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import com.lorleto.prirelia.common.util.FileUtils
import unnamed.TextUtils3 as TimeFormatter
import unnamed.AudioConverter
import com.lorleto.prirelia.common.util.AudioDurationUtils
import com.lorleto.prirelia.common.util.PcmRecorder
import com.lorleto.prirelia.common.util.RecordState
import unnamed.Logger
import unnamed.ToastUtils as Toaster
import unnamed.ConfigManager as AppSession
import unnamed.ConfigManager as AppSessionHolder
import unnamed.RemoteConfigKey as ConfigKey
import helper.ActivityUtils as IntentUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID
import kotlin.coroutines.CoroutineContext

class AudioRecordService : BaseService(), CoroutineScope {

    /**
     * Each action string is prefixed with the package name, so the receiver and the notification
     * buttons build identical values from the same Context. For example, a package "a.b" gives
     * "a.b.service.RECORD_STOP".
     */
    object Actions {

        fun getPauseAction(context: Context): String =
            context.packageName + ".service.RECORD_PAUSE"

        fun getResumeAction(context: Context): String =
            context.packageName + ".service.RECORD_RESUME"

        fun getStopAction(context: Context): String =
            context.packageName + ".service.RECORD_STOP"

        /**
         * Reads the FREE_USER_AUDIO_MINUTES limit from the config returned by
         * AppSessionHolder.get, passing 1 as the second argument to getIntLimit.
         */
        fun getFreeMinutes(context: Context): Int {
            val config = AppSessionHolder.get(context)
            return config.getIntLimit(ConfigKey.FREE_USER_AUDIO_MINUTES, 1)
        }
    }

    inner class LocalBinder : Binder()

    private var notificationColor = 0
    private lateinit var notificationManager: NotificationManager
    /**
     * Created in onCreate before anything else uses it. The receiver, both collectors and the
     * message helpers all read this instance.
     */
    lateinit var pcmRecorder: PcmRecorder

    /**
     * This is a getter, so the CoroutineScope contract is answered by scope even though scope is
     * declared after it. Every launch in this class therefore runs on MainScope's job and is
     * cancelled in onDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val scope = MainScope()
    /**
     * Holds pairs of a generated key and an image Uri. Image messages store only the keys, so this
     * list resolves them back to the Uris. Because it is a Compose state list, observers recompose
     * when items are added.
     */
    val recordUris = mutableStateListOf<Pair<String, Uri>>()
    val pendingMessages = mutableStateListOf<Message>()
    private val binder: LocalBinder = LocalBinder()

    /**
     * Carries the saved file path on success and null on failure. A MutableSharedFlow with no
     * replay drops an emission when nothing is collecting at that moment, so listeners must
     * subscribe before recording stops.
     */
    val pathChannel = MutableSharedFlow<String?>()

    /**
     * The notification buttons reach this receiver through broadcasts built by
     * createActionPendingIntent. Each action maps directly to a recorder call, and the state flow
     * then drives the notification update.
     */
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Actions.getPauseAction(context) -> pcmRecorder.pause()
                Actions.getResumeAction(context) -> pcmRecorder.resume()
                Actions.getStopAction(context) -> pcmRecorder.stop(1)
            }
        }
    }

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        pcmRecorder = PcmRecorder(this)
        notificationColor = getColor(R.color.common_blue)
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Calls startForeground with a zero-time paused layout before recording begins, so the
        // service is already in the foreground when the microphone opens.
        showNotification(0, false, false)

        val filter = IntentFilter().apply {
            addAction(Actions.getPauseAction(this@AudioRecordService))
            addAction(Actions.getResumeAction(this@AudioRecordService))
            addAction(Actions.getStopAction(this@AudioRecordService))
        }

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The button intents
        // set their package explicitly so that they still arrive here.
        ContextCompat.registerReceiver(
            this,
            actionReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // If startRecording throws, for example because the uid is null, the recorder is stopped.
        // The state collector below then handles the resulting state.
        try {
            startRecording()
        } catch (e: Exception) {
            e.printStackTrace()
            pcmRecorder.stop(0)
        }

        launch(Dispatchers.IO) {
            // With collectLatest, a new state cancels unfinished work for the previous one. For
            // example, a resume arriving during the paused refresh loop stops the remaining
            // refreshes.
            pcmRecorder.state.collectLatest { state ->
                when (state) {
                    RecordState.ERROR -> {}
                    RecordState.INITIALIZED -> {
                        showNotification(0, false, false)
                    }

                    RecordState.STARTED -> {
                        showNotification(
                            pcmRecorder.elapsed.value,
                            true,
                            false
                        )
                    }

                    RecordState.PAUSED -> {
                        // Refresh the paused notification a few times
                        repeat(5) {
                            delay(200L)
                            showNotification(
                                pcmRecorder.elapsed.value,
                                false,
                                false
                            )
                        }
                    }

                    RecordState.STOPPED -> {
                        // When the recorder has no path, this emission ends here without saving,
                        // without emitting and without stopping the service.
                        val rawFilePath = pcmRecorder.path ?: return@collectLatest
                        // The frame count is captured now and later decides whether saveRecording
                        // publishes the path.
                        val frames = pcmRecorder.frames

                        try {
                            // Derives the m4a path by replacing every "pcm" in the path. For
                            // example, ".../Records/abc.pcm" becomes ".../Records/abc.m4a".
                            val savedFilePath = rawFilePath.replace("pcm", "m4a")

                            val desiredDuration =
                                AudioDurationUtils.getPcmDuration(rawFilePath)
                            val realDuration = AudioDurationUtils.getAudioDuration(savedFilePath)

                            // A zero duration for the m4a while the PCM reports a nonzero length
                            // means the m4a is treated as broken. Any existing file is deleted and
                            // the m4a is re-encoded from the PCM, which must still exist at that
                            // point.
                            if (realDuration == 0L && desiredDuration != 0L) {
                                Logger.warn(
                                    "m4a文件异常现在打算重新转码m4a",
                                    "OnPrireLia"
                                )

                                val file = File(savedFilePath)
                                if (file.exists()) {
                                    file.delete()
                                }
                                AudioConverter.convertPcmToM4a(rawFilePath, savedFilePath)
                            }

                            Logger.info(
                                "extractAudioDuration ${
                                    AudioDurationUtils.extractAudioDuration(
                                        savedFilePath
                                    )
                                }"
                            )

                            // Delete raw pcm
                            File(rawFilePath).delete()

                            // Switches the notification to the converting layout, which has no
                            // content intent and no buttons.
                            showNotification(0, false, true)

                            withContext(Dispatchers.IO) {

                                val user = AppSession.getInstance(this@AudioRecordService)
                                    .uid
                                    ?: throw RuntimeException("No user id!")
                                // Copies the m4a into a new file created for the current uid. That
                                // copy's path, not savedFilePath, is what saveRecording publishes.
                                val outputFilePath = IntentUtils.createUserFile(
                                    this@AudioRecordService, user, "m4a"
                                ).path

                                FileUtils.copy(savedFilePath, outputFilePath)

                                saveRecording(this@AudioRecordService, outputFilePath, frames)

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            pathChannel.emit(null)
                            val errorMessage = e.message ?: "Save audio error !"
                            Toaster.showToast(this@AudioRecordService, errorMessage)
                        }

                        // Runs after both success and failure, so the notification is removed and
                        // the service stops either way.
                        this@AudioRecordService.apply {
                            stopForeground(STOP_FOREGROUND_REMOVE)
                            notificationManager.cancel(RECORD_SERVICE_NOTIFICATION_ID)
                            stopSelf()
                        }

                    }
                }

            }
        }

        launch(Dispatchers.IO) {
            // Each elapsed tick rebuilds the notification. The playing flag is read from the
            // recorder's current state, so the layout matches whether the recorder is running or
            // paused.
            pcmRecorder.elapsed.collectLatest {
                showNotification(
                    it,
                    pcmRecorder.state.value == RecordState.STARTED,
                    false
                )
            }
        }
    }

    /**
     * Trims the user's Records directory and then publishes filePath. The path is emitted only
     * when frames is nonzero, so a recording with no captured frames produces no emission on
     * success.
     */
    private suspend fun saveRecording(
        context: Context, filePath: String?,
        frames: Int
    ) {

        val user = AppSession.getInstance(context).uid
            ?: throw RuntimeException("No user id!")

        // 自动删除历史记录
        run {
            // Keeps at most 20 regular files in Records. With 23 files, the list is sorted by
            // lastModified ascending and the 3 oldest are deleted. Subdirectories are ignored and
            // are not counted.
            val maxRecordCount = 20
            val recordDir =
                File(File(context.getExternalFilesDir(null), user), "Records")
            if (!recordDir.exists()) {
                recordDir.mkdirs()
            }

            if (recordDir.exists() && recordDir.isDirectory) {
                val recordFiles = recordDir.listFiles()
                // listFiles can return null, for example on an I/O error. In that case the list is
                // treated as empty and nothing is deleted.
                val filesList = recordFiles?.toList()?.filter { it.isFile }
                    ?: listOf()

                if (filesList.size > maxRecordCount) {
                    val sortedFilesList = filesList.sortedBy { it.lastModified() }
                    val deleteFilesList =
                        sortedFilesList.take(filesList.size - maxRecordCount)
                    deleteFilesList.forEach { it.delete() }
                }
            }
        }

        if (frames != 0) {
            // The non-null assertion means a null filePath would throw here when frames is
            // nonzero.
            pathChannel.emit(filePath!!)
        }
    }

    /**
     * Builds the whole notification from scratch each time and posts it through startForeground
     * with the fixed ID. Each call therefore replaces the current notification rather than adding
     * a new one.
     */
    fun showNotification(
        timeElapsed: Long,
        playing: Boolean,
        converting: Boolean
    ) {
        try {
            val channelId = RECORD_SERVICE_NOTIFICATION_CHANNEL_ID_STRING

            // The channel is created on every call. Android ignores a repeat creation for an
            // existing ID except for name and description changes, so the channel's importance set
            // here only takes effect the first time.
            val notificationChannel = NotificationChannel(
                channelId,
                "Audio Record",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationChannel.lightColor = getColor(R.color.common_yellow)

            notificationManager.createNotificationChannel(
                notificationChannel
            )

            // Falls back to the blue resource when the field is still 0, for example if this runs
            // before onCreate has set it.
            val color = if (notificationColor == 0) {
                getColor(R.color.common_blue)
            } else {
                notificationColor
            }

            val notificationBuilder =
                NotificationCompat.Builder(this, channelId).apply {
                    setSmallIcon(R.drawable.drawable_ic_graphic_eq)
                    setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                    setColor(color)
                    setSilent(true)
                    // While converting, the notification has no tap action. In the other states,
                    // tapping opens AddAudioNoteActivity.
                    if (!converting) {
                    setContentIntent(
                        PendingIntent.getActivity(
                            this@AudioRecordService, 0,
                            Intent(
                                this@AudioRecordService,
                                AddAudioNoteActivity::class.java
                            ),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                    }

                }

            updateNotificationViews(
                notificationBuilder,
                timeElapsed,
                playing,
                converting
            )

            // From Android R onward, startForeground is given the microphone service type. Older
            // versions use the two-argument overload, which has no type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val notification: Notification = notificationBuilder.build()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    startForeground(
                        RECORD_SERVICE_NOTIFICATION_ID,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                    )
                } else {
                    startForeground(
                        RECORD_SERVICE_NOTIFICATION_ID,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                    )
                }
            } else {
                startForeground(
                    RECORD_SERVICE_NOTIFICATION_ID,
                    notificationBuilder.build()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun updateNotificationViews(
        notificationBuilder: NotificationCompat.Builder,
        timeElapsed: Long,
        playing: Boolean,
        converting: Boolean
    ) {
        // The converting layout has only a collapsed view and no elapsed time, and it is always
        // colorized.
        if (converting) {


            notificationBuilder.setCustomContentView(
                RemoteViews(
                    packageName,
                    R.layout.common_layout_notification_large_convert
                )
            )
            notificationBuilder.setColorized(true)
        } else {

            val collapsedRemoteView: RemoteViews
            val expandedRemoteView: RemoteViews

            // A recording in progress gets pause and stop buttons. A paused recording gets resume
            // and stop_paused buttons. Both the collapsed and the expanded views receive the same
            // intents, so either size of notification works.
            if (playing) {
                collapsedRemoteView =
                    RemoteViews(
                        packageName,
                        R.layout.common_layout_notification_large_playing_big
                    )

                collapsedRemoteView.setOnClickPendingIntent(
                    R.id.button_pause,
                    createActionPendingIntent(
                        this,
                        Actions.getPauseAction(this)
                    )
                )

                collapsedRemoteView.setOnClickPendingIntent(
                    R.id.button_stop,
                    createActionPendingIntent(this, Actions.getStopAction(this))
                )


                expandedRemoteView =
                    RemoteViews(
                        packageName,
                        R.layout.common_layout_notification_large_playing
                    )

                expandedRemoteView.setOnClickPendingIntent(
                    R.id.button_pause,
                    createActionPendingIntent(
                        this,
                        Actions.getPauseAction(this)
                    )
                )

                expandedRemoteView.setOnClickPendingIntent(
                    R.id.button_stop,
                    createActionPendingIntent(this, Actions.getStopAction(this))
                )

            } else {
                collapsedRemoteView =
                    RemoteViews(
                        packageName,
                        R.layout.common_layout_notification_large_pause_big
                    )

                collapsedRemoteView.setOnClickPendingIntent(
                    R.id.button_resume,
                    createActionPendingIntent(
                        this,
                        Actions.getResumeAction(
                            this
                        )
                    )
                )

                collapsedRemoteView.setOnClickPendingIntent(
                    R.id.button_stop_paused,
                    createActionPendingIntent(this, Actions.getStopAction(this))
                )


                expandedRemoteView =
                    RemoteViews(
                        packageName,
                        R.layout.common_layout_notification_large_pause
                    )

                expandedRemoteView.setOnClickPendingIntent(
                    R.id.button_resume,
                    createActionPendingIntent(
                        this,
                        Actions.getResumeAction(
                            this
                        )
                    )
                )

                expandedRemoteView.setOnClickPendingIntent(
                    R.id.button_stop_paused,
                    createActionPendingIntent(this, Actions.getStopAction(this))
                )
            }


            // The same formatted elapsed time is written into both views' title so the collapsed
            // and expanded notifications agree.
            val elapsedTime = TimeFormatter.formatDuration(timeElapsed)
            collapsedRemoteView.setTextViewText(
                R.id.textview_title,
                elapsedTime
            )
            expandedRemoteView.setTextViewText(
                R.id.textview_title,
                elapsedTime
            )

            notificationBuilder.setCustomContentView(collapsedRemoteView)
            notificationBuilder.setCustomBigContentView(expandedRemoteView)
            // Only a running recording gets a colorized notification.
            notificationBuilder.setColorized(playing)

        }
    }

    private fun startRecording() {
        // Throws if the uid is null. onCreate catches that exception.
        val user = AppSessionHolder.get(this).uid!!
        val externalFilesDir = File(this.getExternalFilesDir(null), user)

        val recordDir = File(externalFilesDir, "Records")
        if (!recordDir.exists()) {
            recordDir.mkdirs()
        }

        // A random UUID with its dashes removed gives 32 hex characters plus ".pcm". The file goes
        // in the same Records directory that saveRecording trims.
        val fileName = UUID.randomUUID().toString().replace("-", "") + ".pcm"
        val file = File(recordDir, fileName)
        val outputFilePath = file.path

        // The recorder is given its output path with start before begin is called.
        pcmRecorder.start(outputFilePath)
        pcmRecorder.begin()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope ends both flow collectors. The receiver is then unregistered, so no
        // more button broadcasts reach the recorder.
        scope.cancel()
        unregisterReceiver(actionReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val userInfo = AppSession.getInstance(this).profile()


        userInfo?.isSubscribed


        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Each Uri gets its own random key. The message keeps only the keys, and recordUris links each
     * key to its Uri. Time is stored in seconds, so 12500 ms of elapsed time becomes 12.5.
     */
    fun addImageMessages(uris: List<Uri>) {
        val timeElapsed = pcmRecorder.elapsed.value
        val pairs = uris.map { Pair(UUID.randomUUID().toString(), it) }
        val type = MessageType.Image.type
        val message = Message(
            type = type,
            time = timeElapsed / 1000.0,
            images = pairs.map { it.first }
        )
        pendingMessages.add(message)
        recordUris.addAll(pairs)
    }

    /**
     * Adds a text marker with empty text at the current elapsed time, in seconds.
     */
    fun addTextMessage() {
        val timeElapsed = pcmRecorder.elapsed.value
        val message = Message(
            type = MessageType.Text.type,
            time = timeElapsed / 1000.0,
            text = ""
        )
        pendingMessages.add(message)
    }

    companion object {

        /**
         * All buttons share request code 10. PendingIntent matching still compares the Intent
         * action, so each action gets its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes
         * that existing entry.
         */
        private fun createActionPendingIntent(
            context: Context,
            action: String
        ): PendingIntent {

            val intent = Intent(action).apply {
                // Setting the package makes the broadcast explicit to this app, which is what lets
                // the not-exported receiver get it.
                `package` = context.packageName
            }

            // PendingIntent is a token that you give to a foreign application which allows the foreign
            // application to use your application's permissions to execute a predefined piece of code.
            return PendingIntent.getBroadcast(
                context, 10, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        private const val RECORD_SERVICE_NOTIFICATION_CHANNEL_ID_STRING = "100"
        /**
         * startForeground and cancel in the STOPPED handler both use this ID, so they act on the
         * same notification.
         */
        private const val RECORD_SERVICE_NOTIFICATION_ID = 101

    }

}
