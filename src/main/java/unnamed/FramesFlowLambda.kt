/*
 * Produces calendar frames for the signed-in user: the uid stream, with repeats dropped, is
 * combined with TimeTicker ticks, and each uid change or tick triggers a fresh event load.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class FramesFlowLambda(
    private val configManager: ConfigManager,
    private val context: Context,
    private val dataSource: CalendarDataSource,
) : suspend (FlowCollector<CalendarWidgetFrame>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CalendarWidgetFrame>) {
        // One FrameUpdateLambda serves every emission, so its refs remember the last uid and
        // range; transformLatest cancels a load still running when a newer value arrives.
        collector.emitAll(
            flow = UidFlowMapper(configManager.userFlow)
                .distinctUntilChanged()
                .combine(TimeTicker.ticks, StringPassthroughLambda())
                .transformLatest(
                    FrameUpdateLambda(
                        changed = Ref.BooleanRef().apply { element = false },
                        lastUid = Ref.ObjectRef(),
                        lastRange = Ref.ObjectRef(),
                        context = context,
                        dataSource = dataSource,
                        configManager = configManager,
                    ),
                ),
        )
    }
}
