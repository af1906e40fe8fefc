/*
 * Dismiss listener whose only action is setting the ask view model's no-token flag to false.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2

class NoteDismissListener(
    private val askViewModel: AskViewModel2
) : DismissListener {

    override fun onDismiss() {
        askViewModel.setNoTokenFlag(false)
    }
}
