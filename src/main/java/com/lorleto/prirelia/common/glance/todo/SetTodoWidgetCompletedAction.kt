package com.lorleto.prirelia.common.glance.todo

import android.content.Context
import java.util.Date
import java.util.concurrent.CancellationException
import unnamed.AccountStores
import unnamed.DebugLog
import dagger.hilt.android.EntryPointAccessors
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import unnamed.TodoCompletionKeys
import unnamed.TodoGlanceWidget
import unnamed.TodoWidgetActions
import unnamed.TodoWidgetEntryPoint
import unnamed.TodoWidgetNotifier
import unnamed.TodoWidgetOverrides
import androidx.glance.GlanceId
import unnamed.firstValueOrNull
import unnamed.refreshAll

class SetTodoWidgetCompletedAction : ActionCallback {
    override suspend fun onAction(
        ctx: Context,
        w: GlanceId,
        s: ActionParameters,
    ) {
        // A missing parameter returns here, outside the outer try, so none of the closing refresh
        // steps run.
        val stableId = s.asMap()[TodoWidgetActions.todoIdKey] as String? ?: return
        val uid = s.asMap()[TodoWidgetActions.uidKey] as String? ?: return
        val newValue = s.asMap()[TodoCompletionKeys.completedKey] as Boolean? ?: return

        try {
            val lock = TodoWidgetActions.updateLock
            lock.lock()
            try {
                val store = AccountStores.of(ctx)
                val session = store.sessionFor(uid) ?: return
                // Only act while the widget's account is still the signed-in one.
                val user = store.currentUser.firstValueOrNull()
                if (user?.uid != uid) return

                val entryPoint =
                    EntryPointAccessors.fromApplication(ctx.applicationContext, TodoWidgetEntryPoint::class.java)
                val todo = entryPoint.todoRepository().getTodoById(stableId)
                val updated =
                    if (todo != null) {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (todo.uid == uid && todo.isCompleted != newValue) {
                            todo.copy(
                                isCompleted = newValue,
                                completedTime = if (newValue) Date(currentTimeMillis) else null,
                                updateTime = Date(currentTimeMillis),
                            )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                if (updated == null) return

                // A failed session preparation stops before any override is written; the closing
                // refresh still runs.
                if (runCatching { session.prepare(store.owner(), store.scope()) }.isFailure) return

                // Show the new state on the widget right away, before it is saved.
                val overrides = TodoWidgetOverrides.overrides
                do {
                    val current = overrides.value
                    val forWidget = (current[w] ?: emptyMap()) + (stableId to updated)
                } while (!overrides.compareAndSet(current, current + (w to forWidget)))

                try {
                    try {
                        TodoGlanceWidget().refresh(ctx, w)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        DebugLog.logMessage(
                            "TodoWidget optimistic refresh failed: " + e.javaClass.simpleName,
                            "OnPrireLia",
                        )
                    }
                    entryPoint.todoSyncRepository().saveItems(listOf(updated))
                } catch (e: Exception) {
                    // Saving failed: drop the optimistic state again.
                    do {
                        val current = overrides.value
                        val forWidget = (current[w] ?: emptyMap()) - stableId
                    } while (
                        !overrides.compareAndSet(
                            current,
                            if (forWidget.isEmpty()) current - w else current + (w to forWidget),
                        )
                    )
                    throw e
                }
            } finally {
                // Releasing here means every early return and exception frees the lock.
                lock.unlock(null)
            }
        } finally {
            // Runs after the lock is released, on success, early return or failure alike.
            TodoWidgetOverrides.markDirty()
            TodoGlanceWidget().refreshAll(ctx)
            TodoWidgetNotifier.notifyChanged(ctx)
        }
    }
}
