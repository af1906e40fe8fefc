package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import unnamed.ChatItem
import unnamed.ChatItemType
import unnamed.FreeAskRoute
import unnamed.SubscribedAskRoute
import unnamed.UserInfo
import androidx.compose.runtime.State

/**
 * Once the view model's check returns true, records the Ask item right before [chatItem]
 * for a retry and opens the question in the route that fits the user's subscription.
 */
private suspend fun AskViewModel2.subscriptionContinuation(
    chatItem: ChatItem,
    context: Context,
    question: String,
    currentUser: State<UserInfo?>,
) {
    // A null or false result ends here, so no retry is recorded and no route opens.
    if (coroutineScope2.waitForSignal() != true) return

    run {
        val idx = chatItems.indexOf(chatItem)
        // If chatItem is first or absent, getOrNull gets index -1 or -2 and returns null, so
        // nothing is recorded.
        val askItem = chatItems.getOrNull(idx - 1)?.takeIf { it.type.value == ChatItemType.Ask }
        if (askItem != null) {
            pendingNoTokenRetry = AskViewModel2.PendingNoTokenRetry(askItem.id, chatItem.id)
            askInProgress = true
        }
    }

    // A null user counts as unpaid.
    val isPaidUser = currentUser.value?.isSubscribed() == true
    if (isPaidUser) {
        SubscribedAskRoute.open(1, question, context)
    } else {
        FreeAskRoute.open(context, question)
    }
}
