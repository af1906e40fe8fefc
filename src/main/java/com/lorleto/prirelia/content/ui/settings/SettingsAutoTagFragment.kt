/*
 * Shows the auto-tag settings by inflating the layout and binding it by hand. It reads two
 * booleans from the app preferences into two switches and writes each switch change straight back.
 * The priority-only switch is enabled only while auto tagging is on. The back button is the only
 * view that uses the click listener, and it navigates up.
 */
package com.lorleto.prirelia.content.ui.settings

import A3.StatusBarHelper
import A3.ViewBinder
import P5.BaseSettingsFragment
import R5.AppPreferences
import S5.AppViewModel
import X5.ThemeUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.transition.MaterialSharedAxis
import com.lorleto.prirelia.R
import i6.PreferenceKey
import v5.AutoTagBinding

class SettingsAutoTagFragment : BaseSettingsFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

  private lateinit var binding: AutoTagBinding

  private val viewModel: AppViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_settings_auto_tag, container, false)
    // Each required child is looked up in turn; the first missing one is reported by its resource name
    var id = R.id.auto_tag_switch
    val autoTagSwitch = ViewBinder.findChildViewById(view, id) as MaterialSwitch?
    if (autoTagSwitch != null) {
      id = R.id.back_button
      val backButton = ViewBinder.findChildViewById(view, id) as AppCompatImageView?
      if (backButton != null) {
        id = R.id.only_priority_list
        // The list must exist for the binding to be built, even though it is not passed to
        // AutoTagBinding.
        if ((ViewBinder.findChildViewById(view, id) as RecyclerView?) != null) {
          id = R.id.only_priority_switch
          val onlyPrioritySwitch = ViewBinder.findChildViewById(view, id) as MaterialSwitch?
          if (onlyPrioritySwitch != null) {
            // The binding keeps the root, both switches and the back button. The root cast fails
            // with ClassCastException if the layout root is not a ConstraintLayout.
            binding = AutoTagBinding(view as ConstraintLayout, autoTagSwitch, backButton, onlyPrioritySwitch)
            return binding.root
          }
        }
      }
    }
    // id is the first lookup that returned null; for example, it is back_button if the switch was
    // found but the back button was not.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onResume() {
    super.onResume()
    val isNightMode = ThemeUtils.isNightMode(requireActivity())
    val window = requireActivity().window
    // Bars are light-style outside night mode and dark-style in it, and are set again on every
    // resume.
    StatusBarHelper.setLightSystemBars(window, !isNightMode, !isNightMode)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Auto tagging defaults to on when the key has never been written.
    val autoTagEnable = AppPreferences.getInstance(requireContext()).getBoolean(PreferenceKey.AUTO_TAG, true)
    binding.autoTagSwitch.isChecked = autoTagEnable
    if (binding.autoTagSwitch.isChecked) {
      binding.onlyPrioritySwitch.isEnabled = true

      // Priority-only defaults to off. When auto tagging is off, this value is not loaded, and the
      // switch keeps its layout state while disabled.
      val onlyTagPriorityEnable = AppPreferences.getInstance(requireContext()).getBoolean(PreferenceKey.ONLY_PRIORITY_TAG, false)
      binding.onlyPrioritySwitch.isChecked = onlyTagPriorityEnable
    } else {
      binding.onlyPrioritySwitch.isEnabled = false
    }

    // Listeners are attached after the initial isChecked assignments, so loading the stored values
    // does not trigger onCheckedChanged and write them back.
    binding.backButton.setOnClickListener(this)

    binding.autoTagSwitch.setOnCheckedChangeListener(this)
    binding.onlyPrioritySwitch.setOnCheckedChangeListener(this)
  }

  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    when (buttonView.id) {
      R.id.auto_tag_switch -> {
        AppPreferences.getInstance(requireContext()).putBoolean(PreferenceKey.AUTO_TAG, isChecked)
        // Turning auto tagging off disables the priority switch but leaves its checked state and
        // stored value alone, so it comes back unchanged when re-enabled.
        binding.onlyPrioritySwitch.isEnabled = isChecked
      }

      R.id.only_priority_switch -> {
        AppPreferences.getInstance(requireContext()).putBoolean(PreferenceKey.ONLY_PRIORITY_TAG, isChecked)
      }
    }
  }

  override fun onClick(v: View) {
    // Only the back button registers this listener, so every click here navigates up.
    findNavController().navigateUp()
  }
}
