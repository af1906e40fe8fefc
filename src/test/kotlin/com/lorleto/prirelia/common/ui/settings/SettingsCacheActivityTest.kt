/*
 * Tests that the cache settings screen's clear action empties the app's external cache folder and
 * confirms with a toast. The test writes a file in a subfolder, clicks the button, and then checks
 * the file and the folder's total size.
 */
package com.lorleto.prirelia.common.ui.settings

import android.content.Context
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.directorySize

@RunWith(RobolectricTestRunner::class)
class SettingsCacheActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun clearingTheCacheEmptiesTheCacheFolder() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A 4096-byte file inside a nested "audio" folder means clearing must reach into
        // subfolders, not just top-level files.
        val cached = File(context.externalCacheDir, "audio/take.m4a").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4096)) }
        ActivityScenario.launch(SettingsCacheActivity::class.java).use {
            rule.onNodeWithText("Clear cache").performClick()
            rule.waitForIdle()
            assertFalse(cached.exists())
            // A directory size of zero checks that nothing at all is left, not only this one file.
            assertEquals(0L, directorySize(context.externalCacheDir!!))
            // The confirmation is read from Robolectric's record of the most recent toast.
            assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast())
        }
    }
}
