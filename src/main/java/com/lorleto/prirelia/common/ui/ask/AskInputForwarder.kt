/*
 * Returns a callback that passes each given string to setErrorMessage.
 */
package com.lorleto.prirelia.common.ui.ask

internal fun AskInputForwarder(viewModel: AskChatViewModel): (String) -> Unit = { viewModel.setErrorMessage(it) }
