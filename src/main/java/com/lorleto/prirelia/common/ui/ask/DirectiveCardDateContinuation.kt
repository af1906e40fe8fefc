/*
 * Awaits a date choice for a directive item, then stores the resulting date and its HH:mm text on
 * the item and the message timestamp.
 */
package com.lorleto.prirelia.common.ui.ask

import com.lorleto.prirelia.common.ui.todo.DateSelection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.DirectiveItem

private suspend fun AskViewModel2.directiveCardDate(item: DirectiveItem) {
    // Cleared drops the date, SetDate replaces it, and any other result keeps the current one.
    val updatedDate = when (val result = attachmentStore.awaitDailyPlan(item.getDate()?.time)) {
        is DateSelection.Cleared -> null
        is DateSelection.SetDate -> Date(result.date)
        else -> item.getDate()
    }
    // A null date yields null time text, so both are cleared together.
    val newTime = updatedDate?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) }

    item.setDate(updatedDate)
    item.setTimeText(newTime)
    setMessageTimestamp(item.getId(), newTime, updatedDate)
}
