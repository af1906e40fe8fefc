/*
 * Forwards a card action and the directive's item id to refreshItems, passing the view model
 * itself.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import unnamed.DirectiveInfo

private suspend fun AskViewModel2.directiveCardCall(context: Context, action: AskActions.CardAction, info: DirectiveInfo) {
    refreshItems(context, this, action, info.itemId())
}
