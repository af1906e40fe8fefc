/*
 * Checks that SettingsLocaleFragment starts with follow-system selected and keeps an explicit
 * language choice. It also checks that the startup loader turns the stored choice into
 * PreferenceHolder.languageTag, and that a newly created fragment shows the choice checked. Each
 * fragment is hosted in a bare AppCompatActivity. View models are reset before every test so no
 * state from an earlier fragment carries over.
 */
package com.lorleto.prirelia.common.ui.settings

import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import base.loadSettings
import com.lorleto.prirelia.FreshViewModelFactory
import com.lorleto.prirelia.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.PreferenceHolder

@RunWith(RobolectricTestRunner::class)
class SettingsLocaleFragmentTest {
    @Before
    fun freshViewModels() = FreshViewModelFactory.reset()

    private fun open(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SettingsLocaleFragment()).commitNow()
        // Work the fragment posts to the main looper must run before the radios are read, or their
        // checked state may still be the initial one.
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * The !! makes a missing view fail at once, instead of as a null later.
     */
    private fun AppCompatActivity.radio(id: Int) = findViewById<RadioButton>(id)!!

    @Test
    fun theChosenLanguageIsKeptForTheNextStartAndShownAgain() {
        val first = open()
        assertTrue(first.radio(R.id.radioFollowSystem).isChecked)
        first.radio(R.id.radioEnglish).performClick()
        ShadowLooper.idleMainLooper()

        // The next start reads the stored language as the screens' language.
        PreferenceHolder.languageTag.value = null
        runBlocking { loadSettings(first) }
        assertEquals("en", PreferenceHolder.languageTag.value)
        assertTrue(open().radio(R.id.radioEnglish).isChecked)
    }
}
