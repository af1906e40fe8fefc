/*
 * Saves a quick-create widget's configuration under a shared mutex. It checks that the account has
 * not changed, confirms that any chosen target still resolves, and stores the config. It then
 * binds or unbinds the widget id in the cache and bumps the generation.
 */
package unnamed

import androidx.glance.GlanceId
import kotlinx.coroutines.sync.withLock

internal class WidgetSaveCoroutine(
  private val store: QuickCreateWidgetStore,
  private val accountId: String,
  private val widgetSelector: QuickCreateWidgetConfig,
  private val widgetIdSource: GlanceId,
) {
  suspend fun save() =
    quickCreateWidgetMutex.withLock {
      val record = store.loadData()
      // The loaded record and the store's current uid must both match, otherwise
      // IllegalStateException aborts the save before anything is written.
      check(record.uid == accountId && store.currentUid() == accountId) {
        "Account changed while configuring widget"
      }

      // The selector is stamped with this account before it is resolved and saved.
      val selector = widgetSelector.copy(uid = accountId)
      val resolved = selectedOption(selector, record)
      // Only a chosen target must still resolve; with no target, a null result is allowed.
      if (selector.value != null) {
        check(resolved != null) { "Target is no longer available" }
      }

      store.saveConfig(widgetIdSource, selector)
      val widgetId = store.widgetManager.getAppWidgetId(widgetIdSource)
      val bindings = store.cache
      // Only a TAG target keeps a binding; any other type, or no target, removes the widget's
      // binding.
      if (resolved?.type == QuickOpenType.TAG) {
        bindings.saveBinding(widgetId, accountId, resolved.id)
      } else {
        bindings.removeBindings(intArrayOf(widgetId))
      }

      // This is reached only after the config and binding writes; a failed check above skips it.
      bumpGeneration()
    }
}
