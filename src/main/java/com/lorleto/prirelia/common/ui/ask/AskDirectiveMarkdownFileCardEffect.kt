/*
 * Runs the given suspend action, restarting it whenever a different action instance arrives.
 */
package com.lorleto.prirelia.common.ui.ask

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
private fun AskDirectiveMarkdownFileCardEffect(
    action: suspend () -> Unit,
) {
    LaunchedEffect(action) { action() }
}
