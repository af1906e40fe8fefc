/*
 * Dismisses the state with null and then calls onDone, repeating whenever a new onDone is
 * supplied.
 */
package com.lorleto.prirelia.common.ui.ask

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.PositionSourceState

@Composable
private fun AskDirectiveNoteCardEffect(state: PositionSourceState, onDone: () -> Unit) {
    LaunchedEffect(onDone) { state.dismiss(null); onDone() }
}
