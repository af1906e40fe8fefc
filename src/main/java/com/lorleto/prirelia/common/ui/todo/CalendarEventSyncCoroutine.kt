package com.lorleto.prirelia.common.ui.todo

import android.content.Context
import androidx.compose.runtime.MutableState
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import unnamed.AccountStore
import unnamed.ActionCallback
import unnamed.CachedTokenResolver
import unnamed.CalendarRepository2
import unnamed.EventResponse
import unnamed.SyncEntryPoint

private suspend fun CalendarEventSyncCoroutine(
    payload: ActionCallback,
    onResult: String?,
    calendarService: String,
    context: Context,
    ready: MutableState<Boolean>,
    account: MutableState<CachedTokenResolver?>,
    status: MutableState<EventResponse?>,
) {
    // Early exit if the required parameters are not valid
    if (!payload.enabled.value || onResult.isNullOrBlank() || calendarService !in listOf(
            "google",
            "outlook"
        )
    ) return

    val store = AccountStore(context)
    // With no stored account there is nothing to poll, so the caller is marked ready and the
    // function stops.
    val cachedAccount = store.getAccount() ?: run {
        ready.value = true
        return
    }
    account.value = cachedAccount

    val repository = CalendarRepository2(context)
    val entryPoint = EntryPointAccessors.fromApplication(
        context.applicationContext,
        SyncEntryPoint::class.java
    )
    val syncRepository = entryPoint.calendarRepository

    // Poll every 5 seconds until the sync status is final; failures are retried
    while (true) {
        try {
            val response = repository.runInBackground(cachedAccount, calendarService, onResult)
            status.value = response
            // Ready unless a sync is still being tracked as pending or retrying; a final status
            // marks the caller ready.
            ready.value = response.syncStatus !in listOf("pending", "retrying")

            // Sync the fetched event
            syncRepository.updateSyncStatus(cachedAccount, calendarService, onResult, response)

            // A null, pending or retrying status keeps the loop going; any other status is final
            // and ends it.
            if (response.syncStatus !in listOf(null, "pending", "retrying")) return
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed fetch marks ready but does not stop; the next round retries after the
            // delay.
            ready.value = true
        }

        delay(5000)
    }
}
