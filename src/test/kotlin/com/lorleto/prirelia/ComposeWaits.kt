package com.lorleto.prirelia

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.ComposeTestRule
import org.robolectric.shadows.ShadowLooper

/**
 * Waits until [condition] holds (a wait that ends unmet fails): snapshot changes made off the main
 * thread are sent on and the main looper runs, as frames would. The tests that start a Compose page
 * wait so, since a page's spinners keep the looper busy and its state may change on the IO thread.
 */
fun ComposeTestRule.awaitMain(timeoutMillis: Long = 10_000, condition: () -> Boolean) = waitUntil(timeoutMillis) {
    Snapshot.sendApplyNotifications()
    ShadowLooper.idleMainLooper()
    condition()
}
