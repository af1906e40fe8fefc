/*
 * Collects the view model's state flow into a StateCollector whose segment reference persists
 * between emissions.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun attachCollect(controller: CardRecordingController, viewModel: ViewModelHolder2) {
    val current = Ref.ObjectRef<CardRecordingSegment>()
    viewModel.repository.flow.collect(StateCollector(controller, current, viewModel))
}
