package com.lorleto.prirelia.common.glance.todo

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorleto.prirelia.common.glance.TodoWidgetReceiver
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PreferenceHolder
import unnamed.TodoWidgetConfigRepository
import unnamed.TodoWidgetSelection
import unnamed.TodoWidgetSettingsContent
import unnamed.TodoWidgetSnapshot
import unnamed.getCurrentLanguageTag
import unnamed.normalizeLanguageTag
import unnamed.observeTodoWidgetSnapshot

/** Settings Activity for a to-do home screen widget. */
class TodoWidgetSettingsActivity : ComponentActivity() {

  /**
   * Null until the first snapshot arrives, and reset to null each time the screen is started
   * again.
   */
  val widgetState = mutableStateOf<TodoWidgetSnapshot?>(null)
  val loading = mutableStateOf(defaultValue)
  val saving = mutableStateOf(defaultValue)
  private val store by lazy { TodoWidgetConfigRepository(this) }

  /** When set, the screen closes once a save attempt has ended. */
  var finishWhenDone = false

  fun setLoading(loading: Boolean) {
    this.loading.value = loading
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Stored before setContent so the content is first composed with the normalized tag.
    val currentLanguageTag = getCurrentLanguageTag()
    PreferenceHolder.languageTag.value = normalizeLanguageTag(currentLanguageTag)

    // A missing extra yields INVALID_APPWIDGET_ID, which fails the check below and closes the
    // screen.
    val appWidgetId =
      intent.getIntExtra(
        AppWidgetManager.EXTRA_APPWIDGET_ID,
        AppWidgetManager.INVALID_APPWIDGET_ID,
      )

    val appWidgetManager = AppWidgetManager.getInstance(this)
    val receiver = ComponentName(this, TodoWidgetReceiver::class.java)

    // The id must both report this receiver as its provider and appear among the receiver's bound
    // ids.
    val isValidWidgetId =
      appWidgetManager.getAppWidgetInfo(appWidgetId)?.provider == receiver &&
        appWidgetId in appWidgetManager.getAppWidgetIds(receiver)

    if (!isValidWidgetId) {
      finish()
      return
    }

    val widgetInfo = GlanceAppWidgetManager(this).getGlanceIdBy(appWidgetId)

    setContent { TodoWidgetSettingsContent(this, widgetInfo) }

    // Collect data in a dedicated coroutine
    lifecycleScope.launch {
      // Collection is cancelled when the screen stops and relaunched at STARTED, so the resets
      // below run on every restart.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Clear previous state
        widgetState.value = null
        saving.value = false

        observeTodoWidgetSnapshot(applicationContext, widgetInfo, false).collectLatest { snapshot ->
          widgetState.value = snapshot
          // saving is set from the snapshot's error flag, the same flag a failed save raises.
          saving.value = snapshot.error
        }
      }
    }
  }

  inner class SaveAndCloseJob(
    private val widgetInfo: GlanceId,
    private val selection: TodoWidgetSelection,
    private val snapshot: TodoWidgetSnapshot,
  ) {
    suspend fun run() {
      try {
        val saveResult =
          withContext(Dispatchers.IO) {
            val repository = store
            val uid = snapshot.data.uid
            withContext(Dispatchers.IO) {
              repository.save(widgetInfo, uid, selection)
            }
          }

        // A false result or any non-cancellation exception sets saving, while cancellation is
        // rethrown so the coroutine can stop.
        if (!saveResult) {
          saving.value = true
        }
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        // Any other failure is reported like an unsuccessful save
        saving.value = true
      } finally {
        // Runs after success, failure and cancellation alike, so loading is always cleared before
        // the optional finish.
        setLoading(false)
        if (finishWhenDone) finish()
      }
    }
  }

  private companion object {

    /** Initial value of [loading] and [saving]. */
    const val defaultValue = false
  }
}
