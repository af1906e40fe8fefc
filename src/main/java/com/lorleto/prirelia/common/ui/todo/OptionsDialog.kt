package com.lorleto.prirelia.common.ui.todo

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorleto.prirelia.common.R
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The scope picker of a repeating event's edit (written from its callers, SaveEventCoroutine and
 * ReminderPendingCoroutine): lists the edit scopes given ("single", "following", "all") under
 * their labels and returns the one picked, or null when the dialog is closed without a pick.
 */
internal suspend fun Context.showOptionsDialog(items: List<String>, title: Int): String? =
    suspendCancellableCoroutine { continuation ->
        val labels = items.map { item ->
            when (item) {
                "single" -> getString(R.string.calendar_edit_scope_single)
                "following" -> getString(R.string.calendar_edit_scope_following)
                "all" -> getString(R.string.calendar_edit_scope_all)
                else -> item
            }
        }
        val dialog = MaterialAlertDialogBuilder(this, R.style.DialogStyle)
            .setTitle(title)
            .setItems(labels.toTypedArray()) { _, which ->
                if (continuation.isActive) continuation.resume(items[which])
            }
            .setOnCancelListener { if (continuation.isActive) continuation.resume(null) }
            .show()
        continuation.invokeOnCancellation { dialog.dismiss() }
    }
