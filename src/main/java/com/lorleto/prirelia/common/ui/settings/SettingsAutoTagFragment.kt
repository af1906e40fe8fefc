/*
 * Lets the user toggle automatic tagging and its priority-only variant, storing both as booleans
 * in the app's shared preferences. onCreateView builds the binding by hand, and onViewCreated
 * loads the stored values into the switches before registering the fragment as their listener.
 * onCheckedChanged writes each change back. The priority switch can only be changed while
 * auto-tagging is on, and the back image pops the navigation stack.
 */
package com.lorleto.prirelia.common.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.transition.MaterialSharedAxis
import com.lorleto.prirelia.R
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.fragment.findNavController
import datastore.AppDataStore
import helper.ActivityUtils
import unnamed.FragmentSettingsAutotagBinding
import unnamed.PreferenceKey
import unnamed.WindowUtils
import viewmodel.AboutViewModel

@AndroidEntryPoint
class SettingsAutoTagFragment : Fragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    lateinit var binding: FragmentSettingsAutotagBinding
    private val viewModel by viewModels<AboutViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(0, true)
        exitTransition = MaterialSharedAxis(0, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_settings_autotag, container, false)
        // Look up every required child; report the first one that is missing
        var missingId = R.id.switch_autotag
        val switchAutotag = ViewBindings.findChildViewById<MaterialSwitch>(view, missingId)
        if (switchAutotag != null) {
            // The back image and the list by name: their numbers (0x7f0800b0, 0x7f0802d2) are
            // drawables in this app's resource table.
            missingId = R.id.back_image
            val backImage = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
            if (backImage != null) {
                missingId = R.id.tag_list
                if (ViewBindings.findChildViewById<RecyclerView>(view, missingId) != null) {
                    missingId = R.id.switch_priority_only
                    val switchPriorityOnly = ViewBindings.findChildViewById<MaterialSwitch>(view, missingId)
                    if (switchPriorityOnly != null) {
                        // The cast requires the inflated root to be a ConstraintLayout and throws
                        // ClassCastException otherwise.
                        val layout = view as ConstraintLayout
                        binding = FragmentSettingsAutotagBinding(layout, switchAutotag, backImage, switchPriorityOnly)
                        return layout
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. For example, if tag_list is absent,
        // missingId is R.id.tag_list and the message carries its resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Light system bar icons only outside night mode
        val nightMode = ActivityUtils.isNightMode(requireActivity())
        WindowUtils.setLightSystemBars(requireActivity().window, !nightMode, !nightMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Auto-tagging defaults to on when no value is stored, while the priority-only flag below
        // defaults to off.
        val autoTagEnabled = AppDataStore.prefs(requireContext()).sharedPreferences
            .getBoolean(PreferenceKey.AUTO_TAG.name, true)

        binding.switchAutotag.isChecked = autoTagEnabled
        // The priority switch's checked state is loaded only while auto-tagging is on. Otherwise
        // it keeps its layout default and is just disabled.
        if (binding.switchAutotag.isChecked) {
            binding.switchPriorityOnly.isEnabled = true
            val priorityTagOnly = AppDataStore.prefs(requireContext()).sharedPreferences
                .getBoolean(PreferenceKey.ONLY_PRIORITY_TAG.name, false)
            binding.switchPriorityOnly.isChecked = priorityTagOnly
        } else {
            binding.switchPriorityOnly.isEnabled = false
        }

        // Listeners are attached after the initial values are set, so setting isChecked above does
        // not write back to preferences.
        binding.backImage.setOnClickListener(this)
        binding.switchAutotag.setOnCheckedChangeListener(this)
        binding.switchPriorityOnly.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // One listener serves both switches, so dispatch is by view ID. apply() writes
        // asynchronously, so the UI does not wait on disk.
        when (buttonView.id) {
            R.id.switch_autotag -> {
                AppDataStore.prefs(requireContext()).sharedPreferences.edit()
                    .putBoolean(PreferenceKey.AUTO_TAG.name, isChecked).apply()
                // Turning auto-tagging off disables the priority switch but leaves its stored
                // value untouched.
                binding.switchPriorityOnly.isEnabled = isChecked
            }

            R.id.switch_priority_only -> {
                AppDataStore.prefs(requireContext()).sharedPreferences.edit()
                    .putBoolean(PreferenceKey.ONLY_PRIORITY_TAG.name, isChecked).apply()
            }
        }
    }

    /**
     * Only backImage is registered with this listener, so any click means going back one
     * destination.
     */
    override fun onClick(v: View) {
        findNavController().navigateUp()
    }
}
