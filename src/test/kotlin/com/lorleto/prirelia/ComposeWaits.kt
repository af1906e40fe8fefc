package com.lorleto.prirelia

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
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

/**
 * Waits in real time, up to ten seconds, until [done] holds (a wait that ends unmet fails), letting
 * the main thread run: the settings pages whose calls go to the local server wait so.
 */
fun ComposeTestRule.awaitServer(done: () -> Boolean) {
    for (i in 0 until 100) {
        waitForIdle()
        if (done()) return
        Thread.sleep(100)
    }
    check(done()) { "not reached in ten seconds" }
}

/** Whether a node with [text] is on the screen. */
fun ComposeTestRule.shown(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
