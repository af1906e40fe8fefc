/*
 * Reads the link detail view model's state, then passes its text value, the activity and a
 * DatabaseOpener built with 1 to translateWithConfirm.
 */
package unnamed

import com.lorleto.prirelia.common.ui.note.detail.link.NoteLinkDetailActivity

private class NoteLinkFinishCoroutine(
    private val activity: NoteLinkDetailActivity,
    private val viewModel: LinkDetailViewModel,
) {
    suspend operator fun invoke() {
        viewModel.state().let {
            translateWithConfirm(activity, it.text.value, DatabaseOpener(activity, 1))
        }
    }
}
