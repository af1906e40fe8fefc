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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityEvent
import unnamed.AppWidgetId
import unnamed.AppWidgetRefresher
import unnamed.ConfigComposable
import unnamed.LazyValue3
import unnamed.QuickOpenChoice
import unnamed.QuickOpenConfigModel
import unnamed.QuickOpenSourceEmitter
import unnamed.SaveSelectionRunner
import unnamed.SharedLambda
import unnamed.WidgetConfigReloadJob

class QuickOpenWidgetConfigActivity : ActivityEvent() {
    private val configState =
        mutableStateOf<QuickOpenConfigModel?>(null)
    private val isSaving =
        mutableStateOf(false)
    private val isEmptyState =
        mutableStateOf(false)

    // set when closing was requested while a save was running
    private var isReady = false
    private var glanceId: AppWidgetId? = null

    private val lazyModel = LazyValue3(SharedLambda(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID,
        )

        val providerName = AppWidgetManager.getInstance(this)
            .getAppWidgetInfo(appWidgetId)?.provider?.className

        // getAppWidgetInfo gives null for an invalid or unknown id, so that case also finishes
        // here, just like a widget from another provider.
        if (providerName != QuickOpenWidgetReceiver::class.java.name) {
            finish()
            return
        }

        val glanceId = AppWidgetRefresher(this).getGlanceId(appWidgetId)
        this.glanceId = glanceId

        setContent(content = ConfigComposable(this))

        lifecycleScope.launch {
            // Collection restarts on every start, so the config reloads whenever the screen comes
            // back into view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow(QuickOpenSourceEmitter(applicationContext, glanceId, null))
                    .flowOn(Dispatchers.IO)
                    .collectLatest { source ->
                        if (configState.value?.options?.id != source.id) {
                            // drop the loaded config when it belongs to another source
                            configState.value = null
                        }
                        loadConfig()
                    }
            }
        }
    }

    private suspend fun loadConfig() {
        // With no glance id, nothing loads and the empty flag keeps its value.
        val glanceId = glanceId ?: return

        try {
            configState.value = withContext(Dispatchers.IO, WidgetConfigReloadJob(this, glanceId, null))

            // A null result counts as empty, the same as a failed load.
            isEmptyState.value = configState.value == null
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            isEmptyState.value = true
        }
    }

    private fun setSaving(value: Boolean) {
        isSaving.value = value
    }

    private fun finishUnlessSaving() {
        // While a save runs, finish is never called here; only the flag is set.
        if (isSaving.value) {
            isReady = true
        } else {
            finish()
        }
    }

    private fun saveSelection(selectedAccount: QuickOpenChoice, selectedFeedSortId: String?) {
        val model = configState.value ?: return
        val glanceId = glanceId ?: return
        // Ignores repeat taps while a save runs, and models with no source id.
        if (isSaving.value || model.options.id == null) return

        setSaving(true)
        isEmptyState.value = false

        lifecycleScope.launch(
            block = SaveSelectionRunner(
                null,
                glanceId,
                model,
                selectedAccount,
                this,
                selectedFeedSortId,
            )
        )
    }
}
