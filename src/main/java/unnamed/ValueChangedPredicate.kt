/*
 * Predicate that returns true when the value differs, by ==, from the state's current value.
 */
package unnamed

class ValueChangedPredicate(
  private val state: DialogState2<Any?>,
) : Function1<Any?, Any?> {
  override fun invoke(value: Any?): Boolean {
    return value != state.current.value
  }
}
