package com.lorleto.prirelia.common.ui.main

import android.content.Intent
import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity
import com.lorleto.prirelia.common.ui.settings.devices.getStateMessage
import unnamed.CardResult
import unnamed.ToastUtils

internal suspend fun cardSelectionCoroutine(activity: MainActivity, item: DeviceItem) {
    // Throws ClassCastException if the item is not a Card.
    val mac = (item as DeviceItem.Card).mac
    val currentMac =
        activity.cardDeviceManagerHolder.bookRepository.deviceSettings().selectedCardMac.value?.trim()
    // An already selected card yields no result and opens the device page directly.
    val result = if (mac.equals(currentMac, ignoreCase = true)) null
    else activity.cardDeviceManagerHolder.selectCard(mac)

    result?.getStateMessage()?.let { ToastUtils.showToast(activity, it) }

    // A null result means the card was already selected. That case and an unavailable card open
    // the device page; other results only toast.
    if (result == null || result is CardResult.Unavailable) {
        activity.startActivity(Intent(activity, CardDeviceActivity::class.java))
    }
}
