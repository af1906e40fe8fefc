package com.lorleto.prirelia.ui

import androidx.navigation.findNavController
import com.lorleto.prirelia.AppStart
import com.lorleto.prirelia.R
import common.KeyStoreHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /** A first start, signed out: the launcher makes its key and shows the introduction. */
    @Test
    fun signedOutStartShowsTheIntroduction() {
        val activity = AppStart.launchLauncherActivity() as MainActivity
        val navController = activity.findNavController(R.id.nav_host_container)
        assertEquals(R.id.about_fragment, navController.currentDestination?.id)
        assertTrue(KeyStoreHolder.keyStore.containsAlias("prirelia"))
        assertEquals(
            listOf("Prirelia", "Log in", "Terms of use", "Privacy policy"),
            AppStart.screenTexts(activity.window.decorView),
        )
    }
}
