package com.lorleto.prirelia.common.ui.todo

import android.content.Context
import androidx.appcompat.app.b
import kotlin.jvm.internal.Ref
import unnamed.DialogLogger
import unnamed.showLoadingDialog

internal suspend fun reminderPendingCoroutine(
  state: Ref.ObjectRef<b?>,
  context: Context,
  items: List<String>,
): String? {
  state.element?.let { dialog ->
    if (dialog.isShowing) {
      // Dismissing a dialog whose window has detached throws; logging and ignoring it lets the
      // reference still be cleared.
      try {
        dialog.dismiss()
      } catch (e: IllegalArgumentException) {
        DialogLogger.log("DialogUtils dismissSafely ignored detached window: ", e.message, "OnPrireLia")
      }
    }
  }
  state.element = null
  return context
    .showOptionsDialog(items, 2132017956)
    ?.also {
      state.element = context.showLoadingDialog(message = "")
    }
}
