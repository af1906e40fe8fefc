/*
 * Builds the About screen: version text, buttons for legal pages, licenses, an external link and
 * back navigation, plus a redeem-code dialog behind a long press on the icon. onViewCreated routes
 * every button to onClick and merges the subscription flow with the newer-version flow, so the
 * privacy button and the write-code icon are updated together while the fragment is started. A
 * redeem call runs in the view lifecycle scope, reports its result by toast, may open the premium
 * dialog, then refreshes the activity-scoped view model. The companion function reads the latest
 * version code from the stored config items.
 */
package com.lorleto.prirelia.common.ui.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorleto.prirelia.R
import config.AppLinks
import databinding.AboutBinding
import datastore.AppDataStore
import helpers.ColorUtils
import helpers.readVersionCode
import helpers.readVersionName
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import model.ConfigKey
import transition.TransitionConfig
import ui.BaseFragment
import ui.BillingHost
import ui.PremiumDialogFragment
import ui.readLatestVersionList
import utils.ActivityUtils
import utils.setLightStatusBar
import viewmodel.AboutViewModel

class AboutFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: AboutBinding

    /**
     * Scoped to the activity, so the repository and refresh state are shared with other fragments
     * of that activity and outlive this view.
     */
    private val viewModel: AboutViewModel by activityViewModels()

    /**
     * Lazy, so the flow is only built when onViewCreated first reads it; its map step calls
     * requireContext on each emission, so it must be collected only while the fragment is
     * attached.
     */
    private val hasNewVersionFlow by lazy { latestVersionCodeFlow.isNewerThanCurrent() }

    private val subscriptionFlow by lazy { subscriptionStateFlow() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = TransitionConfig(0, true)
        exitTransition = TransitionConfig(0, false)
    }

    /**
     * The binding is stored before the root is returned, because onViewCreated and the redeem flow
     * read it; the view is not attached to the container here, since the fragment manager adds it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = AboutBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the status bar style is reapplied when returning from another
        // screen or after a theme change.
        val darkMode = ActivityUtils.isDarkMode(requireActivity())
        requireActivity().window.setLightStatusBar(!darkMode, !darkMode)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // For example, version name 2.1 and code 57 give "Version 2.1(57)", a line break, then the
        // about_build text.
        val versionText = buildSpannedString {
            append("Version ")
            append(requireContext().readVersionName())
            append("(${requireContext().readVersionCode()})")
            append("\n")
            append(getText(R.string.about_build))
        }
        ColorUtils.getTextColorSecondary(requireContext())
        binding.tvVersion.text = versionText

        binding.btnBack.setOnClickListener(this)
        binding.btnUpdateForNewVersions.setOnClickListener(this)
        binding.btnWriteCode.setOnClickListener(this)
        binding.btnFeedback.setOnClickListener(this)
        binding.btnShowTermsOfService.setOnClickListener(this)
        binding.btnShowPrivacyPolicy.setOnClickListener(this)
        binding.btnShowSourceLicense.setOnClickListener(this)
        // Long-pressing the icon asks for a redeem code.
        binding.ivIcon.setOnLongClickListener {
            val input = EditText(requireContext())
            MaterialAlertDialogBuilder(requireContext())
                .setView(input)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val code = input.text.toString()
                    // The dialog callback cannot suspend, so redeem is launched in the view
                    // lifecycle scope and is cancelled if the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch { redeem(code) }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            // Returning true consumes the long press so no regular click follows it.
            true
        }

        // The versions title and license button are shown or hidden as a pair, depending only on
        // whether the latest version list is empty.
        if (requireContext().readLatestVersionList().isNotEmpty()) {
            binding.tvVersionsTitle.visibility = View.VISIBLE
            binding.btnShowSourceLicense.visibility = View.VISIBLE
        } else {
            binding.tvVersionsTitle.visibility = View.GONE
            binding.btnShowSourceLicense.visibility = View.GONE
        }

        binding.tvSubtitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        binding.tvVersionsTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        binding.tvTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD)

        viewLifecycleOwner.lifecycleScope.launch {
            // combine emits only after both flows have emitted once, then again on each change of
            // either; the UI work happens inside the lambda, which is why collect takes no action.
            combine(subscriptionFlow, hasNewVersionFlow) { subscribed, hasNewVersion ->
                if (!subscribed) {
                    binding.btnShowPrivacyPolicy.visibility = View.VISIBLE
                } else {
                    binding.btnShowPrivacyPolicy.visibility = View.GONE
                }

                if (hasNewVersion) {
                    binding.btnWriteCode.setIconResource(R.drawable.round_new_releases_24)
                } else {
                    binding.btnWriteCode.setIconResource(R.drawable.round_auto_awesome_24)
                }
            }.flowWithLifecycle(lifecycle).collect()
        }
    }

    private suspend fun redeem(code: String) {
        try {
            // A null response skips this block and falls through to the bad-code toast below; only
            // a non-null response with success set counts as redeemed.
            viewModel.repository.redeemCode(code)?.let { response ->
                if (!response.success) {
                    Toast.makeText(
                        requireContext(),
                        R.string.redem_bad_redem_code,
                        Toast.LENGTH_SHORT
                    ).show()
                    // Returning here skips the view model refresh, so a rejected code leaves the
                    // shown state unchanged.
                    return
                }

                Toast.makeText(
                    requireContext(),
                    R.string.redem_success_redem_code,
                    Toast.LENGTH_SHORT
                ).show()

                // The premium dialog is shown only when the server reports a subscription and the
                // stored user exists and is not yet marked subscribed; the refresh runs after it
                // on every successful redeem either way.
                if (response.isSubscribed) {
                    val userPreferences =
                        AppDataStore.get(requireContext()).currentUser()

                    if (userPreferences != null && !userPreferences.isSubscribed) {
                        PremiumDialogFragment().show(childFragmentManager, "PremiumDialogFragment")
                    }
                }

                viewModel.refresh()
                return
            }

            Toast.makeText(
                requireContext(),
                R.string.redem_bad_redem_code,
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            // Cancellation is rethrown so a destroyed view stops the coroutine instead of showing
            // the bad-code toast.
            if (e is CancellationException) throw e
            // Failures are logged, and the user sees the bad-code toast.
            e.printStackTrace()
            Toast.makeText(
                requireContext(),
                R.string.redem_bad_redem_code,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_show_privacy_policy -> {
                // Both legal links open only when the host activity implements BillingHost; in any
                // other activity the tap does nothing.
                if (requireActivity() is BillingHost) {
                    ActivityUtils.openUrl(
                        requireActivity(), "https://www.company.example/android-privacy"
                    )
                }
            }

            R.id.btn_show_terms_of_service -> {
                if (requireActivity() is BillingHost) {
                    ActivityUtils.openUrl(
                        requireActivity(), "https://www.company.example/android-terms"
                    )
                }
            }

            R.id.btn_show_source_license -> {
                findNavController().navigate(
                    R.id.action_fragment_about_to_fragment_about_licenses, bundleOf()
                )
            }

            R.id.btn_write_code -> {
                ActivityUtils.openUrl(
                    requireContext(), AppLinks.getInstance().url
                )
            }

            R.id.btn_back -> findNavController().navigateUp()
        }
    }

    // Emits true when the given version code is higher than the installed one (-1 if unresolved).
    private fun Flow<Long>.isNewerThanCurrent() = map { newerVersionCode ->
        val prevVersionCode = try {
            // longVersionCode is the installed build number; for example, a stored latest code of
            // 42 against an installed 40 emits true, while 40 emits false.
            requireContext().packageManager.getPackageInfo(
                requireContext().packageName, 0
            ).longVersionCode
        } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
            nameNotFoundException.printStackTrace()
            -1L
        }

        newerVersionCode > prevVersionCode
    }

    companion object {
        // Latest version code from the stored config items, or -1 when missing or not a number.
        @JvmStatic
        fun getLatestVersionCode(context: Context): Long {
            val dataStore = AppDataStore.get(context)
            val key = ConfigKey.LATEST_VERSION
            // A null config list returns -1 at once; otherwise an item value of "57" gives 57 and
            // a value of "abc" or a missing item gives -1.
            if (dataStore.configItems() == null) {
                return -1L
            }
            return dataStore.configItems()
                ?.firstOrNull { it.name == key.value }
                ?.value
                ?.toLongOrNull()
                ?: -1L
        }
    }
}
