/*
 * Shows the settings screen as a list of typed rows, with a close button that navigates up.
 * onCreateView inflates the layout and checks that the close button and list are present.
 * onViewCreated then pairs each row class with a binder in a SettingsAdapter and fills it from the
 * stored settings and the host activity's items. It fills the list again once the view model's
 * repository has refreshed on a background dispatcher. Row clicks and account or sync callbacks
 * lead to the navigation methods, which set shared-axis exit and reenter transitions before
 * calling the NavController.
 */
package com.lorleto.prirelia.common.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binder.SettingsAccountBinder
import binder.SettingsHeaderBinder
import binder.SettingsItemBinder
import binder.SettingsSyncBinder
import binder.SyncInfoDialog
import binder.SyncStrategyInfoDialog
import com.google.android.gms.internal.measurement.q2_2
import com.google.android.material.transition.MaterialSharedAxis
import com.lorleto.prirelia.R
import config.AppConfig
import data.AppPreferences
import decoration.SettingsItemDecoration
import item.SettingsAccountItem
import item.SettingsHeaderItem
import item.SettingsItem
import item.SettingsSyncItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.SettingsAdapter
import ui.SettingsHost
import util.isDarkMode
import util.openInBrowser
import util.setLightSystemBars
import viewmodel.SettingsViewModel

class SettingsFragment : Fragment(), OnClickListener {

    /**
     * Assigned only in onCreateView, once both required child views are found; onViewCreated casts
     * its a and b to the close button and list types, so it must not run before the view exists.
     */
    lateinit var binding: q2_2

    lateinit var settingsAdapter: SettingsAdapter

    /**
     * Scoped to the activity, so fragments of the same activity share one SettingsViewModel
     * instance.
     */
    private val viewModel: SettingsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Horizontal shared-axis motion: forward when this screen enters, backward when it is
        // popped.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)

        // missingId records which lookup is in progress, so the exception names the first view not
        // found; with the close button present but no list, for example, it names recycler_view.
        var missingId = R.id.close_btn
        val closeBtn = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_btn)
        if (closeBtn != null) {
            missingId = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            if (recyclerView != null) {
                // The cast requires the layout root to be a LinearLayout; any other root type
                // throws ClassCastException here.
                val root = view as LinearLayout
                binding = q2_2().also {
                    it.a = closeBtn
                    it.b = recyclerView
                }
                return root
            }
        }
        // Reached only when one of the two required views is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()

        // Light system bar icons unless the activity is in dark mode
        val isDarkMode = requireActivity().isDarkMode()
        val window = requireActivity().window
        // Both arguments get the inverted dark-mode flag, so both are false in dark mode. Doing
        // this in onResume applies it again each time the screen returns to the front after
        // another one.
        window.setLightSystemBars(!isDarkMode, !isDarkMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()

        // A new adapter is built on each view creation and bound to that view's list. The lambdas
        // given to the account and sync binders call back into this fragment.
        settingsAdapter = SettingsAdapter(context).also { adapter ->
            adapter.register(SettingsHeaderItem::class.java, SettingsHeaderBinder())

            // Plain setting rows report clicks to onSettingsItemClick, which chooses an action by
            // the row's id.
            adapter.register(SettingsItem::class.java, SettingsItemBinder(::onSettingsItemClick))

            // The three callbacks open the settings detail screen, open the note list and show the
            // sync strategy info dialog, in that order.
            adapter.register(SettingsAccountItem::class.java, SettingsAccountBinder(
                { navigateToSettingsDetail() },
                { navigateToNoteList() },
                { SyncStrategyInfoDialog(requireContext()).show() }
            ))

            adapter.register(SettingsSyncItem::class.java, SettingsSyncBinder(
                { syncSetting, checked ->
                    val settings = AppPreferences.get(requireContext()).settings()
                    // The checked state is written to the stored settings before syncNow is
                    // called, so the new Wi-Fi-only value is already saved when the sync is
                    // requested.
                    settings.syncOnlyOnWifi = checked
                    viewModel.syncNow()
                },
                { Toast.makeText(context, R.string.syncing, Toast.LENGTH_SHORT).show() },
                { SyncInfoDialog(requireContext()).show() }
            ))
        }

        (binding.b as RecyclerView).addItemDecoration(SettingsItemDecoration(context))
        (binding.b as RecyclerView).adapter = settingsAdapter

        (binding.a as AppCompatImageView).setOnClickListener(this)

        // First fill from the stored settings and the host's items; if the activity does not
        // implement SettingsHost, an empty item list is passed instead.
        val settings = AppPreferences.get(context).settings()
        val host = requireActivity() as? SettingsHost
        settingsAdapter.update(settings, host?.settingsItems() ?: emptyList())

        // The repository refresh runs off the main thread so it cannot block the UI; the list is
        // only rebuilt after it completes.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.repository.refresh()

            // Rebuild the list on the main thread once the refresh is done
            lifecycleScope.launch(Dispatchers.Main) {
                // Settings and host items are read again rather than reused, so the second fill
                // matches the preferences as they stand after the refresh.
                val settings = AppPreferences.get(context).settings()
                val host = requireActivity() as? SettingsHost
                settingsAdapter.update(settings, host?.settingsItems() ?: emptyList())
            }
        }
    }

    /**
     * Both navigation helpers set exitTransition and reenterTransition first, so this screen
     * slides out forward and slides back in when the user returns.
     */
    fun navigateToSettingsDetail() {
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

        val destination: Int = R.id.action_from_settings_to_settings_detail_fragment
        val args = Bundle()
        findNavController().navigate(destination, args, null)
    }

    fun navigateToNoteList() {
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

        val destination: Int = R.id.action_from_settings_to_note_list_fragment
        val args = Bundle()
        // Tells the note list that it was not opened from a note detail screen.
        args.putBoolean("arg_from_note_detail", false)
        findNavController().navigate(destination, args, null)
    }

    /**
     * An id with no matching branch does nothing. Most branches set the shared-axis exit
     * transitions before navigating. The about and feedback branches open the web view screen
     * without them, and the like branch opens a browser instead of navigating.
     */
    fun onSettingsItemClick(settingItem: SettingsItem) {
        when (settingItem.id) {
            R.id.ui_language_setting -> {
                exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
                reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

                val destination: Int = R.id.action_from_settings_to_language_fragment
                val args = Bundle()
                findNavController().navigate(destination, args, null)
            }
            R.id.theme_setting -> {
                exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
                reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

                val destination: Int = R.id.action_from_settings_to_theme_fragment
                val args = Bundle()
                findNavController().navigate(destination, args, null)
            }
            R.id.live_effects_setting -> {
                exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
                reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

                val destination: Int = R.id.action_from_settings_to_live_effects_fragment
                val args = Bundle()
                findNavController().navigate(destination, args, null)
            }
            R.id.dictionary_setting -> {
                exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
                reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

                val destination: Int = R.id.action_from_settings_to_dictionary_fragment
                val args = Bundle()
                findNavController().navigate(destination, args, null)
            }
            R.id.about_setting -> {
                val title: String = requireContext().getString(R.string.about)
                // The web view screen takes its title and URL as arguments; for this row the URL
                // comes from AppConfig.
                val url: String = AppConfig.get().aboutUrl
                val destination: Int = R.id.action_from_settings_to_web_view_fragment
                val args = Bundle()
                args.putString("arg_web_view_title", title)
                args.putString("arg_web_view_url", url)
                findNavController().navigate(destination, args, null)
            }
            R.id.like_setting -> {
                requireContext().openInBrowser(AppConfig.get().rateUrl)
            }
            R.id.help_setting -> {
                exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
                reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

                val destination: Int = R.id.action_from_settings_to_help_fragment
                val args = Bundle()
                findNavController().navigate(destination, args, null)
            }
            R.id.feedback_setting -> {
                val title: String = requireContext().getString(R.string.feedback)
                // Uses the same web view route as the about row, but with a fixed URL in place of
                // a configured one.
                val url: String = "https://feedback.example/share/base/form/feedback"
                val destination: Int = R.id.action_from_settings_to_web_view_fragment
                val args = Bundle()
                args.putString("arg_web_view_title", title)
                args.putString("arg_web_view_url", url)
                findNavController().navigate(destination, args, null)
            }
        }
    }

    /**
     * The close button is the only view given this listener, so any click here goes back up the
     * navigation stack.
     */
    override fun onClick(v: View?) {
        findNavController().navigateUp()
    }
}
