package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Forwards each value to the inner collector with the user_request prefix prepended. */
class UserRequestFlowCollector<T>(private val delegate: FlowCollector<String>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The template stringifies any T, so a null value arrives as "user_request:null".
    delegate.emit("user_request:$value")
  }
}
