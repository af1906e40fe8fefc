/*
 * Replaces any shown dialog with an options prompt; a chosen option is returned and a loading
 * dialog is stored in the shared reference.
 */
package com.lorleto.prirelia.common.ui.todo

import android.app.Dialog
import android.content.Context
import com.lorleto.prirelia.R
import kotlin.jvm.internal.Ref
import unnamed.DialogUtils
import unnamed.Logger

internal suspend fun reminderPendingCoroutine(
  state: Ref.ObjectRef<Dialog?>,
  context: Context,
  items: List<String>,
): String? {
  state.element?.let { dialog ->
    if (dialog.isShowing) {
      // A detached window makes dismiss throw IllegalArgumentException, which is logged and
      // ignored.
      try {
        dialog.dismiss()
      } catch (e: IllegalArgumentException) {
        Logger.log("DialogUtils dismissSafely ignored detached window: ", e.message, "OnPrireLia")
      }
    }
  }
  state.element = null
  return context
    .showOptionsDialog(items, R.string.calendar_edit_scope_title)
    ?.also {
      state.element = DialogUtils.showLoadingDialog(context, "")
    }
}
