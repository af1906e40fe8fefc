/*
 * Confirms a change to one calendar item with the server and applies the result to UI state.
 * Calling the instance raises isSyncing, resolves the endpoint with the current account and runs
 * RecurrenceLongPressAction on the IO dispatcher. It then stores the returned response and its
 * error flag and passes the response to the sync service obtained from the Hilt entry point. A
 * canceled status also refreshes from the item's start date and hides the callback's sheet, while
 * any other failure sets syncError and shows a long toast.
 */
package com.lorleto.prirelia.common.ui.todo

import android.content.Context
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ActionCallback
import unnamed.CachedTokenResolver
import unnamed.CalendarEvent2
import unnamed.CalendarRepository2
import unnamed.EventResponse
import unnamed.RecurrenceLongPressAction
import unnamed.RepositoryEntryPoint
import unnamed.isSyncConflict
import androidx.compose.runtime.MutableState
import dagger.hilt.android.EntryPointAccessors

class SaveCalendarEventTask(
    private val context: Context,
    private val currentItemKey: String,
    private val currentItemProviderId: String,
    private val item: CalendarEvent2,
    private val callback: ActionCallback,
    private val isSyncing: MutableState<Boolean>,
    private val oauth2Client: MutableState<CachedTokenResolver>,
    private val response: MutableState<EventResponse>,
    private val syncError: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        isSyncing.value = true
        try {
            // A null account makes requireNotNull throw, and the generic catch turns that into
            // syncError and the toast.
            val account = requireNotNull(oauth2Client.value)
            val repository = CalendarRepository2(context)
            val calendarEventsEndpoint = repository.calendarEventsEndpoint(
                account,
                currentItemKey,
                currentItemProviderId,
            )
            if (!calendarEventsEndpoint.isSyncConflict()) {
                check(false)
            }
            val hasStatusChange = true
            val latestResponse = withContext(
                Dispatchers.IO,
                RecurrenceLongPressAction(
                    currentItemKey,
                    currentItemProviderId,
                    repository,
                    account,
                    hasStatusChange,
                    null,
                ),
            )
            response.value = latestResponse
            // A response without a sync status counts as an error, even though it is still stored
            // and forwarded.
            syncError.value = latestResponse.syncStatus == null
            val appContext = context.applicationContext
            val syncService = (EntryPointAccessors.fromApplication(
                appContext,
                RepositoryEntryPoint::class.java,
            ) as RepositoryEntryPoint).syncService()
            syncService.updateSyncStatus(
                account,
                currentItemKey,
                currentItemProviderId,
                latestResponse,
            )
            // Both spellings match, so "cancelled" triggers a refresh while "confirmed" or null
            // does not.
            val shouldRefresh =
                latestResponse.syncStatus in listOf("canceled", "cancelled")
            if (shouldRefresh) {
                val refreshDate = item.systemStartDate
                syncService.refreshRange(
                    refreshDate,
                    true,
                    account,
                )
                callback.isVisible.value = false
            }
        } catch (e: CancellationException) {
            // The exception is rethrown so that coroutine cancellation is not swallowed by the
            // Exception handler below and reported as a failed operation.
            throw e
        } catch (_: Exception) {
            syncError.value = true
            android.widget.Toast.makeText(
                context,
                "操作未确认，请刷新后重试",
                android.widget.Toast.LENGTH_LONG,
            ).show()
        } finally {
            // The flag is cleared on every path, including cancellation.
            isSyncing.value = false
        }
    }
}
