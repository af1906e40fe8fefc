/*
 * Shows a configuration dialog for one Quick Create widget and keeps its preview in step with the
 * widget's stored data. onCreate first checks that the widget id belongs to
 * QuickCreateWidgetReceiver, then resolves its GlanceId into widgetModel, sets the Compose
 * content, and while the activity is STARTED collects the widget's snapshot flow, calling
 * loadPreview on each emission. previewState, isLoading and hasError are Compose state read by
 * Content3, so changing them redraws the dialog. Dismissal goes through ReadyCheckFunction and
 * saving through SummaryRequestFunction, and both read this shared state.
 */
package com.lorleto.prirelia.common.glance

import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorleto.prirelia.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DayNightIcon3
import unnamed.QuickCreateConfigModel
import unnamed.QuickCreateMetadataGridRoot2
import unnamed.QuickCreateWidgetReloadContinuation
import unnamed.QuickCreateWidgetStore
import unnamed.observeQuickCreateWidgetSnapshot

class QuickCreateWidgetConfigActivity : ComponentActivity() {
    /**
     * While this is null, the dialog shows a spinner instead of the grid.
     */
    internal val previewState = mutableStateOf<QuickCreateConfigModel?>(null)
    /**
     * Changed only through setLoading; while true, dismissal is deferred and further save taps are
     * ignored.
     */
    internal val isLoading = mutableStateOf(false)

    // Set when loading the preview fails or yields nothing.
    internal val hasError = mutableStateOf(false)
    /**
     * Assigned once in onCreate before content and collection start; loadPreview does nothing
     * while it is null.
     */
    internal var widgetModel: GlanceId? = null

    // Set when a dismissal is requested while a request is still running.
    internal var pendingShow = false

    // The widget's store, made on first use.
    internal val content = lazy { QuickCreateWidgetStore(applicationContext) }

    internal fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    // Loads a new preview snapshot for the current widget.
    internal suspend fun loadPreview() {
        // With no GlanceId, nothing changes: the preview and error flag keep their values.
        val model = widgetModel ?: return

        try {
            // The load runs on the IO dispatcher, and the result is assigned back on the caller's
            // context, which is lifecycleScope here.
            previewState.value = withContext(Dispatchers.IO) {
                QuickCreateWidgetReloadContinuation(this@QuickCreateWidgetConfigActivity, model)
            }

            // A null result counts as an error, and a successful load clears an earlier error.
            hasError.value = previewState.value == null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            hasError.value = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1 Read the configured widget id and confirm it still belongs to this widget family.
        val widgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        val appWidgetInfo = AppWidgetManager.getInstance(this).getAppWidgetInfo(widgetId)
        // An invalid or missing id gives a null info, so the null-safe chain fails the comparison
        // and the activity closes.
        if (appWidgetInfo?.provider?.className != QuickCreateWidgetReceiver::class.java.name) {
            finish()
            return
        }

        // 2 Load the widget info and show the dialog.
        val appWidgetManager = GlanceAppWidgetManager(this)
        val model = appWidgetManager.getGlanceIdBy(widgetId)
        widgetModel = model
        // Content is set before any preview exists, so the spinner shows until the first load
        // finishes.
        setContent { Content3() }

        lifecycleScope.launch {
            // Reload the preview whenever the widget's data flow emits.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val appContext = applicationContext
                // flowOn moves only the upstream to IO. collectLatest cancels a running load when
                // a new config arrives.
                observeQuickCreateWidgetSnapshot(appContext, model).flowOn(Dispatchers.IO).collectLatest { config ->
                    if (previewState.value?.options?.uid != config.uid) {
                        // When the uid changes, the old preview is cleared so the spinner shows
                        // instead of another config's grid. When the uid is the same, the old
                        // preview stays visible during the reload.
                        previewState.value = null
                    }

                    loadPreview()
                }
            }
        }
    }

    @Composable
    private fun Content3() {
        // Uses the dialog's dismiss action, which closes at once unless a save is running.
        DayNightIcon3(onDismiss = ReadyCheckFunction(this)) {
            Spacer(Modifier.height(12.dp))

            // Modifier order matters: the outer padding sits outside the rounded clip, and the
            // later paddings inset the content inside the background.
            Column(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .padding(horizontal = 24.dp)
                    .clip(RoundedCornerShape(32.dp))
                    .background(MaterialTheme.colorScheme.surfaceBright)
                    .padding(1.dp)
                    .padding(horizontal = 32.dp)
                    .padding(top = 16.dp)
            ) {
                Box(
                    modifier = Modifier.heightIn(max = 440.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The `!!` below relies on previewState being read within this same
                    // composition pass.
                    if (previewState.value != null && widgetModel != null) {
                        QuickCreateMetadataGridRoot2(
                            previewConfig = previewState.value!!,
                            isLoading = isLoading.value,
                            enablePreviewInteraction = true,
                            onDone = SummaryRequestFunction(this@QuickCreateWidgetConfigActivity),
                            onCancel = {
                                finish()
                            }
                        )
                    } else {
                        CircularProgressIndicator()
                    }

                    // The error text is drawn over the spinner or grid in the same Box, sized to
                    // match it.
                    if (hasError.value) {
                        Box(
                            modifier = Modifier.matchParentSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(R.string.something_went_wrong),
                                color = MaterialTheme.colorScheme.onSurface,
                                softWrap = true
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
