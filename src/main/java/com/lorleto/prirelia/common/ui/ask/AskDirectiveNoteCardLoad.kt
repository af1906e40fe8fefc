/*
 * Calls request on the state on entering composition and again whenever the state object changes.
 */
package com.lorleto.prirelia.common.ui.ask

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.PositionSourceState

@Composable
private fun AskDirectiveNoteCardLoad(state: PositionSourceState) {
    LaunchedEffect(state) { state.request() }
}
