/*
 * Dismisses the position source state with a null argument, then calls onDone, once per onDone
 * instance.
 */
package com.lorleto.prirelia.common.ui.ask

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.PositionSourceState

@Composable
private fun AskDirectiveNoteCardCallback(
    state: PositionSourceState,
    onDone: () -> Unit,
) {
    LaunchedEffect(onDone) {
        state.dismiss(null)
        onDone()
    }
}
