/*
 * Tests SettingsAutoTagFragment by hosting it in a bare AppCompatActivity several times. Each new
 * host reads the switch values the previous one saved. The tests check that auto tagging defaults
 * to on. They check that the priority-only switch is disabled and shown unchecked while auto
 * tagging is off. They also check that its saved value comes back once auto tagging is turned on
 * again.
 */
package com.lorleto.prirelia.common.ui.settings

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.materialswitch.MaterialSwitch
import com.lorleto.prirelia.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsAutoTagFragmentTest {
    /**
     * Each call builds a new activity and a new fragment, so any state seen afterwards must have
     * been persisted, not kept in memory.
     */
    private fun open(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // MaterialSwitch needs a Material Components theme to inflate, so the theme is set before
        // the fragment is added.
        activity.setTheme(com.google.android.material.R.style.Theme_Material3_Light_NoActionBar)
        // commitNow attaches the fragment synchronously, so its views can be found as soon as this
        // returns.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SettingsAutoTagFragment()).commitNow()
        return activity
    }

    /**
     * The non-null assertion fails the test at once if the layout lacks the id.
     */
    private fun AppCompatActivity.switch(id: Int) = findViewById<MaterialSwitch>(id)!!

    @Test
    fun autoTagSwitchesAreSavedAndReadBackWhenTheScreenOpensAgain() {
        val first = open()
        val autoTag = first.switch(R.id.switch_autotag)
        val priorityOnly = first.switch(R.id.switch_priority_only)
        // Auto tagging is on until the user turns it off.
        assertTrue(autoTag.isChecked)
        // The priority switch is turned on while it is still enabled, before auto tagging is
        // turned off, so its on value is the one stored.
        priorityOnly.isChecked = true
        autoTag.isChecked = false

        val again = open()
        assertFalse(again.switch(R.id.switch_autotag).isChecked)
        // With auto tagging off the priority switch is disabled and not restored.
        assertFalse(again.switch(R.id.switch_priority_only).isEnabled)
        assertFalse(again.switch(R.id.switch_priority_only).isChecked)

        // Turning auto tagging back on lets the third screen restore the priority switch as on,
        // showing the value was kept while it was disabled.
        again.switch(R.id.switch_autotag).isChecked = true
        val third = open()
        assertTrue(third.switch(R.id.switch_priority_only).isEnabled)
        assertTrue(third.switch(R.id.switch_priority_only).isChecked)
    }

    /** Turning auto tagging off and on disables and enables the priority switch on the open screen. */
    @Test
    fun theAutoTagSwitchEnablesThePrioritySwitchAtOnce() {
        val screen = open()
        screen.switch(R.id.switch_autotag).isChecked = false
        assertFalse(screen.switch(R.id.switch_priority_only).isEnabled)
        screen.switch(R.id.switch_autotag).isChecked = true
        assertTrue(screen.switch(R.id.switch_priority_only).isEnabled)
    }
}
