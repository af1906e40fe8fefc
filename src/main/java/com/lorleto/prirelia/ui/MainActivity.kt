/*
 * Hosts the app's navigation and runs startup: it ensures an AES keystore key exists, sets
 * edge-to-edge bars, reads the stored access token, applies the saved language and forces a fixed
 * dp width before choosing a navigation graph. The token decides the graph and whether the splash
 * screen stays up for a fixed delay. Background coroutines then load settings, sync the profile,
 * check the session and route the launch intent; later intents take the same route through
 * onNewIntent. As BillingHost it supplies three settings items and handles their clicks, and a
 * confirmed logout clears the token and re-enters launchStartupFlow.
 */
package com.lorleto.prirelia.ui

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.view.Window
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import unnamed.BaseActivity
import base.checkSession
import base.loadSettings
import base.syncProfile
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.lorleto.prirelia.R
import common.ConfirmDialog
import common.IntentRouter
import common.KeyStoreHolder
import datastore.AppDataStore
import helper.ActivityUtils
import java.util.Locale
import javax.crypto.KeyGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.SettingItem
import settings.BillingHost
import viewmodel.AboutViewModel
import viewmodel.BillingViewModel
import viewmodel.MainViewModel
import viewmodel.RestoreAudioViewModel
import viewmodel.SettingsViewModel

class MainActivity : BaseActivity(), BillingHost {
    companion object {
        /**
         * Starts loadAbout on the IO dispatcher without waiting for it, so navigation and the
         * completion notice below happen while it is still running.
         */
        fun launchStartupFlow(mainActivity: MainActivity) {
            val aboutViewModel = mainActivity.profileViewModel
            aboutViewModel.viewModelScope.launch(Dispatchers.IO) {
                aboutViewModel.loadAbout()
            }

            val navController = mainActivity.findNavController(R.id.nav_host_container)
            val graph = navController.navInflater.inflate(R.navigation.app_nav_graph)
            // A freshly inflated app graph that differs from the current one is installed.
            // Otherwise the controller moves to about_fragment, popping main_graph inclusively and
            // reusing a top instance through launchSingleTop.
            if (navController.graph != graph) {
                navController.setGraph(graph, null)
            } else {
                val navOptions = navOptions {
                    launchSingleTop = true
                    popUpTo(R.id.main_graph) {
                        inclusive = true
                    }
                }
                navController.navigate(
                    R.id.about_fragment,
                    null,
                    navOptions,
                )
            }

            // Called after the graph has been set or the navigation issued, whichever branch ran.
            mainActivity.mainViewModel.notifyStartupComplete()
        }
    }

    private val mainViewModel by viewModels<MainViewModel>()

    private val appViewModel by viewModels<BillingViewModel>()

    private val profileViewModel by viewModels<AboutViewModel>()

    private val chatListViewModel by viewModels<RestoreAudioViewModel>()

    private val settingsViewModel by viewModels<SettingsViewModel>()

    /**
     * Despite its name, this flag is set only by the delayed splash callback and is what releases
     * the splash screen; it does not follow onResume.
     */
    private var isResumed = false

    /**
     * Bound to the main looper, so the delayed splash callback runs on the UI thread.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        // Create the AES key in the Android keystore on first run.
        val keyStore = KeyStoreHolder.keyStore

        // Key alias looked up in the keystore; a later change would produce a new key and leave
        // any key under the old alias unused.
        val alias = "prirelia"

        // The key is generated only when the alias is absent, so the same key is kept across
        // launches.
        if (!keyStore.containsAlias(alias)) {
            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore",
            )
            // The key serves both encrypt and decrypt in GCM mode with no padding, which GCM needs
            // because it is not a padded block mode.
            val keyGenParameterSpec = KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()
            keyGenerator.init(keyGenParameterSpec)
            keyGenerator.generateKey()
        }
        // Window features have to be requested before content is set, so this comes ahead of
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        // The night bits of uiMode pick the bar style, and any value other than "yes" (including
        // undefined) falls back to light; the chosen style is then applied to both the status and
        // navigation bars.
        when (this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                SystemBarStyle.dark(
                    Color.TRANSPARENT,
                )
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                SystemBarStyle.light(
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                )
            }
            else -> {
                SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
            }
        }.let {
            enableEdgeToEdge(
                statusBarStyle = it,
                navigationBarStyle = it,
            )
        }

        Firebase.analytics

        val appDataStore = AppDataStore.prefs(this)

        // A missing token falls back to "", so a first launch and a cleared token both count as
        // logged out.
        val accessToken = appDataStore.sharedPreferences.getString("access_token", "") ?: ""
        val isLoggedIn = !TextUtils.isEmpty(accessToken)

        // Installed before super.onCreate, as the splash-screen library expects.
        val splashScreen = installSplashScreen()

        if (!isLoggedIn) {
            // Keep the splash screen up until the delayed callback below has run.
            splashScreen.setKeepOnScreenCondition { !isResumed }
            // Logged-out users see the splash for the splash_delay resource in milliseconds;
            // logged-in users get no keep condition, so the splash leaves at the first frame.
            uiHandler.postDelayed(
                { isResumed = true },
                resources.getInteger(R.integer.splash_delay).toLong(),
            )
        }

        super.onCreate(savedInstanceState)

        // Update the app's locale
        val language = runBlocking {
            // runBlocking holds the main thread until the language flow emits its first value.
            profileViewModel.language.first()
        }
        // A null or empty language keeps the device locale; otherwise a value such as "de" becomes
        // Locale("de") with no country.
        val locale = if (language.isNullOrEmpty()) {
            Locale.getDefault()
        } else {
            Locale(language)
        }
        val displayMetrics = resources.displayMetrics
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, displayMetrics)

        val layoutResId = R.layout.activity_main
        val rootView = layoutInflater.inflate(
            layoutResId,
            null,
            false,
        ) ?: throw NullPointerException("rootView")

        setContentView(rootView)

        // Scale the density so that the screen width is always 411dp.
        val appMetrics = applicationContext.resources.displayMetrics
        val activityMetrics = resources.displayMetrics
        val newDensity = appMetrics.widthPixels / 411f
        val newScaledDensity = appMetrics.scaledDensity / appMetrics.density * newDensity
        activityMetrics.density = newDensity
        activityMetrics.scaledDensity = newScaledDensity
        activityMetrics.densityDpi = (160 * newDensity).toInt()

        val navController = findNavController(R.id.nav_host_container)
        val navInflater = navController.navInflater

        // Logged-out users start in app_nav_graph. Logged-in users start in main_nav_graph and
        // also refresh the about data and the list through refresh(null).
        when {
            !isLoggedIn -> {
                navController.setGraph(navInflater.inflate(R.navigation.app_nav_graph), null)
            }

            else -> {
                navController.setGraph(navInflater.inflate(R.navigation.main_nav_graph), null)
                profileViewModel.viewModelScope.launch(Dispatchers.IO) {
                    profileViewModel.refreshAbout()
                }
                chatListViewModel.refresh(null)
            }
        }

        // These four coroutines are launched in this order, but their completion order is not
        // fixed; loadSettings and intent routing run on IO, while syncProfile and checkSession
        // stay on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            loadSettings(this@MainActivity)
        }
        lifecycleScope.launch(Dispatchers.Main) {
            syncProfile(this@MainActivity)
        }

        lifecycleScope.launch {
            checkSession(this@MainActivity)
        }


        lifecycleScope.launch(Dispatchers.IO) {
            IntentRouter.handleIntent(this@MainActivity, intent, chatListViewModel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs on every destroy, including configuration changes, so is_first_launch is false
        // after the first destroy; apply writes it asynchronously.
        AppDataStore.prefs(this).sharedPreferences.edit().putBoolean("is_first_launch", false).apply()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // A new intent goes through the same router as the launch intent, on IO and with the same
        // view model.
        lifecycleScope.launch(Dispatchers.IO) {
            IntentRouter.handleIntent(this@MainActivity, intent, chatListViewModel)
        }
    }

    override fun onSettingItemClicked(settingsContent: SettingItem) {
        // Matches on the icon id given in getSettingsItems; an item with any other id is ignored.
        when (settingsContent.itemIconId) {
            R.id.iu_icon_exchange -> {
                ActivityUtils.openUrl(
                    this,
                    "https://support.example/contact",
                )
            }
            R.id.iu_icon_logout -> {
                ConfirmDialog.show(
                    this,
                    R.string.logout,
                ) {
                    // A confirmed logout clears the stored token and goes through the same startup flow.
                    AppDataStore.prefs(this@MainActivity).sharedPreferences.edit().remove("access_token").apply()
                    // The dialog callback re-enters the companion's startup flow, which swaps to
                    // the app graph or navigates to about_fragment.
                    launchStartupFlow(this)
                }
            }
            R.id.iu_icon_offline_pin -> {
                ActivityUtils.openUrl(
                    this,
                    "https://social.example/profile",
                )
            }
        }
    }

    /**
     * A new list is built on each call, and its three icon ids are the ones onSettingItemClicked
     * handles.
     */
    override fun getSettingsItems(): ArrayList<SettingItem> {
        return ArrayList<SettingItem>().apply {
            add(
                SettingItem(
                    title = getString(R.string.technical_support),
                    itemIconId = R.id.iu_icon_exchange,
                    backgroundIconId = R.drawable.ic_gradient_red,
                ),
            )
            add(
                SettingItem(
                    title = getString(R.string.logout),
                    itemIconId = R.id.iu_icon_logout,
                    backgroundIconId = R.drawable.ic_gradient_blue,
                ),
            )
            add(
                SettingItem(
                    title = getString(R.string.share_with_friends),
                    itemIconId = R.id.iu_icon_offline_pin,
                    backgroundIconId = R.drawable.ic_gradient_yellow,
                ),
            )
        }
    }
}
