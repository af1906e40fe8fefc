/*
 * Shows the held bottom sheet, then returns a DialogResult wrapping it.
 */
package unnamed

class ShowDialogLambda(private val dialog: BottomSheetHandle) : (CompositionScope) -> DialogResult {
    override fun invoke(p1: CompositionScope): DialogResult {
        dialog.show()
        return DialogResult(dialog)
    }
}
