/*
 * Launches the calendar editor once per revision while the editor state is busy.
 */
package com.lorleto.prirelia.common.ui.todo

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import unnamed.NoteEditorState2

internal fun editorResultCoroutine(
  state: NoteEditorState2,
  launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
  context: Context,
) {
  // With revision 3 and selectedIndex 2, this launches the editor and stores 3, so a repeat call
  // at revision 3 does nothing.
  if (state.isBusy.value && state.selectedIndex != state.revision.value) {
    state.selectedIndex = state.revision.value

    launcher.launch(
      CalendarEditorActivity.IntentBuilder.createIntent(state, context),
    )
  }
}
