/*
 * Shows the theme choice screen by inflating its layout and building a binding by hand. The back
 * button and the three radio buttons all use this fragment as their click listener. The radios are
 * kept in step with the view model's theme mode flow. A radio click writes a new mode through the
 * view model, and the flow then re-checks the matching radio, so the UI shows the stored state
 * rather than the click itself. onCreateView must succeed before onViewCreated runs, because the
 * binding is lateinit.
 */
package com.lorleto.prirelia.content.ui.settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialSharedAxis
import androidx.viewbinding.ViewBindings
import com.lorleto.prirelia.R
import helper.ActivityUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AppearanceBinding
import unnamed.BaseFragment
import unnamed.WindowUtils
import viewmodel.AppViewModel

class SettingsAppearanceFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AppearanceBinding

    /**
     * viewModels() scopes this to the fragment, so each fragment instance gets its own view model
     * rather than sharing one with the activity.
     */
    private val viewModel: AppViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slides forward along the X axis on enter and backward on exit.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_settings_appearance, container, false)
        // Each required child is looked up in turn; the first missing one is reported by its resource name
        var id = R.id.back_button
        val backButton = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?
        if (backButton != null) {
            id = R.id.dark_radio
            val darkRadio = ViewBindings.findChildViewById<View>(view, id) as AppCompatRadioButton?
            if (darkRadio != null) {
                id = R.id.light_radio
                val lightRadio = ViewBindings.findChildViewById<View>(view, id) as AppCompatRadioButton?
                if (lightRadio != null) {
                    id = R.id.system_radio
                    val systemRadio = ViewBindings.findChildViewById<View>(view, id) as AppCompatRadioButton?
                    if (systemRadio != null) {
                        id = R.id.theme_radio_group
                        val themeRadioGroup = ViewBindings.findChildViewById<View>(view, id) as RadioGroup?
                        if (themeRadioGroup != null) {
                            // All five children were found. The root is cast to ConstraintLayout,
                            // so a layout with any other root type fails here with
                            // ClassCastException.
                            binding = AppearanceBinding(
                                view as ConstraintLayout,
                                backButton,
                                darkRadio,
                                lightRadio,
                                systemRadio,
                                themeRadioGroup
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // id still holds the last lookup attempted, which is the first one that returned null; for
        // example, if light_radio is absent, the message names light_radio.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        val isNightMode = ActivityUtils.isNightMode(requireActivity())
        val window = requireActivity().window
        // The same inverted night flag goes to both parameters, giving light-style bars in day
        // mode and dark-style bars in night mode; it is reapplied on every resume.
        WindowUtils.setLightSystemBars(window, !isNightMode, !isNightMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These are click listeners rather than checked-change listeners, so checking a radio from
        // the flow below does not call setThemeMode again.
        binding.backButton.setOnClickListener(this)

        binding.lightRadio.setOnClickListener(this)
        binding.darkRadio.setOnClickListener(this)
        binding.systemRadio.setOnClickListener(this)

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view lifecycle is at least STARTED and
            // restarts collection when it gets back there; collectLatest cancels handling of a
            // value once a newer one arrives.
            viewModel.themeMode.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest {
                when (it) {
                    AppCompatDelegate.MODE_NIGHT_NO -> binding.lightRadio.isChecked = true
                    AppCompatDelegate.MODE_NIGHT_YES -> binding.darkRadio.isChecked = true
                    // A mode of 0 also checks the system radio, because onClick stores 0 for that
                    // radio on API 31 and up; checking one radio in the group unchecks the others.
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, 0 -> binding.systemRadio.isChecked =
                        true
                    else -> {
                        // Any mode not matched above, such as MODE_NIGHT_AUTO_BATTERY, shows as
                        // the light radio.
                        binding.lightRadio.isChecked = true
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Back pops this screen off the navigation stack.
            R.id.back_button -> findNavController().navigateUp()

            R.id.light_radio -> viewModel.setThemeMode(AppCompatDelegate.MODE_NIGHT_NO)

            R.id.dark_radio -> viewModel.setThemeMode(AppCompatDelegate.MODE_NIGHT_YES)

            R.id.system_radio ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    viewModel.setThemeMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                } else {
                    viewModel.setThemeMode(0)
                }
        }
    }
}
