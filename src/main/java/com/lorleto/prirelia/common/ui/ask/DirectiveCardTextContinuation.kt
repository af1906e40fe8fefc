/*
 * Saves the directive item's checked state as its ask flag, by id.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.DirectiveItem

private suspend fun AskViewModel2.directiveCardText(item: DirectiveItem) {
    updateAskFlag(item.getId(), item.isChecked())
}
