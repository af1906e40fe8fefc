/*
 * Records every state and event pair it receives as a transition in the coordinator's book
 * repository.
 */
package unnamed

private class ConnectCoordinatorCollector(private val coordinator: CardBinder) :
  suspend (CoordinatorState, CoordinatorEvent) -> Unit {
  override suspend fun invoke(state: CoordinatorState, event: CoordinatorEvent) {
    coordinator.bookRepository.recordTransition(state, event)
  }
}
