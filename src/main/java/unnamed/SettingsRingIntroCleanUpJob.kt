/*
 * Coroutine job that calls the repository's bindDevice with the stored target and a false flag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SettingsRingIntroCleanUpJob(
  private val viewModel: SettingsRingIntroViewModel,
  private val onDone: BindingTarget<RingClientHolder>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.repository.bindDevice(this.onDone, false)
  }
}
