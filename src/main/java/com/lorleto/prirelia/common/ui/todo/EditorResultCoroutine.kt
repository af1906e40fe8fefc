package com.lorleto.prirelia.common.ui.todo

import android.content.Context
import android.content.Intent
import unnamed.LaunchResult
import unnamed.LauncherResultObserver
import unnamed.NoteEditorState2

internal fun editorResultCoroutine(
  state: NoteEditorState2,
  launcher: LauncherResultObserver<Intent, LaunchResult?>,
  context: Context,
) {
  // Fires only while busy and once per revision: recording the revision first stops repeats for
  // the same one.
  if (state.isBusy.value && state.selectedIndex != state.revision.value) {
    state.selectedIndex = state.revision.value

    launcher.onResult(
      CalendarEditorActivity.IntentBuilder.createIntent(state, context),
    )
  }
}
