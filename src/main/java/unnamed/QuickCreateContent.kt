package unnamed

import android.content.Context
import androidx.compose.runtime.Composer

class QuickCreateContent(
  private val tracker: CalendarNavigator,
  private val stateSource: StateFlowHolder2,
  private val context: Context,
  private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, intValue: Int) {
    if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
      WidgetTelemetry.Content("quick_create", tracker, composer, 390)
      val value = FlowBuilder.collectState(stateSource, composer).value
      val groupId = getPreferences(context).getUid()
      QuickCreateWidget2.WidgetItem(
        if (value.uid != groupId) {
          QuickCreateSnapshot(null, QuickCreateSelection(null), revision = value.revision)
        } else {
          value
        },
        changedFlags,
        composer,
        8
      )
      return
    }
    composer.skipToGroupEnd()
  }
}
