/*
 * Configuration screen for a home-screen widget. On creation it reads the widget id from the
 * launching intent, closes unless that widget's provider is QuickOpenWidgetReceiver, and resolves
 * its GlanceId. Three Compose state fields drive QuickOpenWidgetConfigScreen, which receives
 * finishUnlessSaving and saveSelection as callbacks. While the activity is started, each emission
 * of the user flow reloads the config off the main thread. Saving marks isSaving and hands the
 * work to SaveSelectionRunner.
 */
package com.lorleto.prirelia.common.glance

import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.activity.ComponentActivity
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import unnamed.ConfigManager
import unnamed.QuickOpenConfigModel
import unnamed.QuickOpenType
import unnamed.QuickOpenWidgetConfigScreen
import unnamed.SaveSelectionRunner
import unnamed.TagRepository
import unnamed.WidgetConfigReloadJob

class QuickOpenWidgetConfigActivity : ComponentActivity() {
    internal val configState =
        mutableStateOf<QuickOpenConfigModel?>(null)
    internal val isSaving =
        mutableStateOf(false)
    internal val isEmptyState =
        mutableStateOf(false)

    // set when closing was requested while a save was running
    internal var isReady = false
    private var glanceId: GlanceId? = null

    internal val lazyModel = lazy { TagRepository(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID,
        )

        // A missing extra gives INVALID_APPWIDGET_ID; if no info comes back, the safe-call chain
        // yields null, which never equals the receiver name, so the activity finishes.
        val providerName = AppWidgetManager.getInstance(this)
            .getAppWidgetInfo(appWidgetId)?.provider?.className

        if (providerName != QuickOpenWidgetReceiver::class.java.name) {
            finish()
            return
        }

        val glanceId = GlanceAppWidgetManager(this).getGlanceIdBy(appWidgetId)
        this.glanceId = glanceId

        setContent { QuickOpenWidgetConfigScreen(configState.value, isSaving.value, isEmptyState.value, ::finishUnlessSaving, ::saveSelection) }

        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarted on start, so the
            // config is reloaded each time the screen returns to the foreground.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ConfigManager.getInstance(applicationContext).userFlow
                    .collectLatest { source ->
                        if (configState.value?.options?.uid != source?.uid) {
                            // drop the loaded config when it belongs to another source
                            configState.value = null
                        }
                        loadConfig()
                    }
            }
        }
    }

    /**
     * Does nothing until onCreate has stored a GlanceId; a null result from the job marks the
     * empty state.
     */
    internal suspend fun loadConfig() {
        val glanceId = glanceId ?: return

        try {
            configState.value = withContext(Dispatchers.IO) { WidgetConfigReloadJob(this@QuickOpenWidgetConfigActivity, glanceId).run() }

            isEmptyState.value = configState.value == null
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // Other failures leave configState at its previous value.
            isEmptyState.value = true
        }
    }

    internal fun setSaving(value: Boolean) {
        isSaving.value = value
    }

    private fun finishUnlessSaving() {
        if (isSaving.value) {
            isReady = true
        } else {
            finish()
        }
    }

    private fun saveSelection(selectedAccount: QuickOpenType, selectedFeedSortId: String) {
        val model = configState.value ?: return
        val glanceId = glanceId ?: return
        // Ignores taps while a save runs or when the source has no uid, so two runners never start
        // together.
        if (isSaving.value || model.options.uid == null) return

        setSaving(true)
        isEmptyState.value = false

        // Tied to lifecycleScope, so the runner is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            SaveSelectionRunner(
                this@QuickOpenWidgetConfigActivity,
                glanceId,
                model,
                selectedAccount,
                selectedFeedSortId,
            ).run()
        }
    }
}
