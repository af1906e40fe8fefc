/*
 * Builds a Material dialog asking for a new folder, with the title from the action_favorite string
 * and the input hint built from dialog_title_new_folder plus that title. The positive button is
 * created with no listener; the dialog, its binding, the scope and a NoteDrawerFolderCreation
 * action all go to DialogShowListener once the dialog is shown.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import kotlinx.coroutines.CoroutineScope
import com.lorleto.prirelia.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows the dialog for requesting a new folder.
 */
internal class NewFolderDialogAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val noteViewModel: NoteViewModel,
    private val navigator: SidebarNavigator
) : () -> Unit {
    override fun invoke() {
        val baseTitle = context.getString(R.string.action_favorite)
        val title = StringResources.resolveString(R.string.dialog_title_new_folder, baseTitle, context)
        val action = NoteDrawerFolderCreation(noteViewModel, context, navigator, null)
        val binding = DialogNewFolderBinding.inflate(LayoutInflater.from(context))
        binding.input.hint = title
        val dialog = MaterialAlertDialogBuilder(context, R.style.Theme_SmartAC)
            .setTitle(baseTitle)
            .setView(binding.root)
            .setPositiveButton(R.string.action_confirm, null)
            .setNegativeButton(R.string.action_cancel, DismissListener())
            .create()
        // This is attached before show() so it also runs on the first display.
        dialog.setOnShowListener(DialogShowListener(dialog, binding, scope, action))
        dialog.show()
    }
}
