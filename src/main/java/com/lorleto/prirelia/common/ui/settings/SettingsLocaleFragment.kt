/*
 * Lets the user choose the app language as English, Chinese or the system default, shown as three
 * radio buttons under a back icon. When the view is created, the first value of the view model's
 * stored locale tag decides which radio button is checked. Each click launches a coroutine on the
 * fragment's lifecycle scope that calls applyLocale. applyLocale saves the tag, changes the
 * resource configuration and then reloads the page's strings in place.
 */
package com.lorleto.prirelia.common.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialSharedAxis
import com.lorleto.prirelia.R
import helper.ActivityUtils
import unnamed.BaseFragment
import unnamed.FragmentSettingsLocaleBinding
import unnamed.WindowUtils
import viewmodel.AboutViewModel
import viewmodel.locale
import viewmodel.saveLocale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale

class SettingsLocaleFragment : BaseFragment(), View.OnClickListener {
    private val viewModel: AboutViewModel by viewModels()
    /**
     * Assigned in onCreateView; onViewCreated and applyLocale read it afterwards, and reading it
     * earlier throws.
     */
    lateinit var binding: FragmentSettingsLocaleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slides along the X axis: forward when the page is entered, backward when it is returned
        // from.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsLocaleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the system bars use light styling whenever the activity is not
        // in night mode.
        val isDarkMode = ActivityUtils.isNightMode(requireActivity())
        WindowUtils.setLightSystemBars(
            requireActivity().window,
            !isDarkMode,
            !isDarkMode
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // All four views share this fragment as their listener, and onClick tells them apart
            // by view id.
            backIcon.setOnClickListener(this@SettingsLocaleFragment)
            radioZh.setOnClickListener(this@SettingsLocaleFragment)
            radioEnglish.setOnClickListener(this@SettingsLocaleFragment)
            radioFollowSystem.setOnClickListener(this@SettingsLocaleFragment)

            // Check radio button
            lifecycleScope.launch {
                // first() reads the saved tag a single time, so later changes to the flow do not
                // re-check the buttons.
                val localeTag = viewModel.locale.first()
                if (localeTag == "en") {
                    radioEnglish.isChecked = true
                } else if (localeTag == "zh") {
                    radioZh.isChecked = true
                } else {
                    radioFollowSystem.isChecked = true
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.backIcon -> {
                findNavController().navigateUp()
            }

            R.id.radioEnglish -> {
                lifecycleScope.launch {
                    applyLocale("en")
                }
            }

            R.id.radioZh -> {
                lifecycleScope.launch {
                    applyLocale("zh")
                }
            }

            R.id.radioFollowSystem -> {
                lifecycleScope.launch {
                    applyLocale("")
                }
            }
        }
    }

    /**
     * Suppresses the warning for the deprecated updateConfiguration call below.
     */
    @Suppress("DEPRECATION")
    private suspend fun applyLocale(languageTag: String?) {
        // Persists the chosen language; an empty tag means following the system
        viewModel.saveLocale(languageTag)

        val context = requireContext()

        val locale = Locale.getDefault()

        // A null or empty tag falls back to Locale.getDefault().
        val newLocale = if (languageTag.isNullOrEmpty()) {
            locale
        } else {
            // Builds a language-only locale; "zh" gives a locale with no country or region set.
            Locale(languageTag)
        }

        val displayMetrics = context.resources.displayMetrics
        val configuration = context.resources.configuration
        configuration.setLocale(newLocale)
        context.resources.updateConfiguration(configuration, displayMetrics)
        // Re-reads the strings after the configuration change so the labels switch language
        // without recreating the fragment.
        binding.pageName.text = resources.getString(R.string.settings_language)
        binding.radioEnglish.text = resources.getString(R.string.locale_english)
        binding.radioZh.text = resources.getString(R.string.locale_zh)
        binding.radioFollowSystem.text = resources.getString(R.string.locale_follow_system)
    }
}
