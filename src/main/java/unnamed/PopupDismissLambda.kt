/*
 * Hands a snapshot of a save result to the popup controller. Any other result type throws
 * ClassCastException.
 */
package unnamed

internal class PopupDismissLambda(
    private val popupController: PopupController,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        popupController.update((result as MediaResult.SaveResult).snapshot())
    }
}
