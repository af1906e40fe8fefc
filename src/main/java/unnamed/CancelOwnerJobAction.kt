/*
 * Zero-argument callback that hands the owner's scope to Dispatchers2.cancel with a null second
 * argument.
 */
package unnamed

class CancelOwnerJobAction(
  private val owner: ViewScopeObserver,
) : Function0<Unit> {
  override fun invoke() {
    Dispatchers2.cancel(owner.scope, null)
  }
}
