package unnamed

import kotlinx.coroutines.sync.withLock

internal class WidgetSaveCoroutine(
  private val store: QuickCreateWidgetStore,
  private val accountId: String,
  private val widgetSelector: WidgetSelector,
  private val widgetIdSource: CalendarNavigator,
) {
  suspend fun save() =
    WidgetSaveGate.withLock {
      val record = store.optionsStore.loadOptions()
      // Fails the save if the stored options or the current account no longer match the account
      // this widget was configured for.
      check(record.uid == accountId && store.currentAccountId() == accountId) {
        "Account changed while configuring widget"
      }

      val selector = widgetSelector.copy(accountId = accountId)
      val resolved = WidgetTargetResolver.resolve(selector, record)
      // Only a chosen target must still resolve; with no widgetId, a null result is allowed.
      if (selector.widgetId != null) {
        check(resolved != null) { "Target is no longer available" }
      }

      store.saveWidget(widgetIdSource, selector)
      val widgetId = store.appWidgetRefresher.widgetIdOf(widgetIdSource)
      val bindings = store.bindings
      // Only TAG targets keep a binding; any other or missing target clears old ones.
      if (resolved?.type == QuickOpenType.TAG) {
        bindings.saveBinding(widgetId, accountId, resolved.id)
      } else {
        bindings.removeBindings(widgetId)
      }

      // Bumped last, after every write for this save.
      widgetConfigurationGeneration.bump()
    }
}
