/*
 * Shows an about screen: the installed app's version name and long version code in a text view,
 * buttons that open web pages, a back button and a long-press handler on the logo. onCreateView
 * checks the layout and builds the binding. onViewCreated then fills the version text and makes
 * the fragment the click listener for six buttons, which onClick tells apart by view id. It also
 * observes app state from a fragment-scoped view model while the view is at least started, and
 * once isUnlocked is true it disables the website button and changes its label.
 */
package com.lorleto.prirelia.content.ui.settings

import about.BaseFragment
import about.VersionLongClickListener
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialSharedAxis
import com.lorleto.prirelia.R
import common.StatusBarHelper
import common.ViewBinder
import databinding.FragmentAboutBinding
import kotlinx.coroutines.launch
import utils.isDarkTheme
import utils.openCustomTab
import utils.openLink
import viewmodel.AppViewModel

class AboutFragment :
    BaseFragment(),
    View.OnClickListener {

    /**
     * Scoped to this fragment through viewModels, so it lives only as long as this fragment and is
     * not shared with other screens.
     */
    val viewModel: AppViewModel by viewModels()

    lateinit var binding: FragmentAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shared-axis transitions along X with default duration: forward when another screen opens
        // over this one, backward on return.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)

        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131427387, container, false)
        // Id of the first required child view that is missing
        var missingId = 2131230793
        // missingId is set before each check, so the throw below names the first missing view;
        // four of the twelve lookups only check presence, and those views are not passed to the
        // binding.
        val actionButton = ViewBinder.findChildViewById(view, 2131230793) as MaterialButton?
        if (actionButton != null) {
            missingId = 2131230857
            if ((ViewBinder.findChildViewById(view, 2131230857) as AppCompatTextView?) != null) {
                missingId = 2131230925
                val backButton = ViewBinder.findChildViewById(view, 2131230925) as AppCompatImageView?
                if (backButton != null) {
                    missingId = 2131231116
                    if ((ViewBinder.findChildViewById(view, 2131231116) as AppCompatTextView?) != null) {
                        missingId = 2131231170
                        val logoImage = ViewBinder.findChildViewById(view, 2131231170) as AppCompatImageView?
                        if (logoImage != null) {
                            missingId = 2131231238
                            if ((ViewBinder.findChildViewById(view, 2131231238) as AppCompatTextView?) != null) {
                                missingId = 2131231376
                                val privacyButton = ViewBinder.findChildViewById(view, 2131231376) as MaterialButton?
                                if (privacyButton != null) {
                                    missingId = 2131231387
                                    val extraButton = ViewBinder.findChildViewById(view, 2131231387) as MaterialButton?
                                    if (extraButton != null) {
                                        missingId = 2131231548
                                        if ((ViewBinder.findChildViewById(view, 2131231548) as AppCompatTextView?) != null) {
                                            missingId = 2131231580
                                            val termsButton = ViewBinder.findChildViewById(view, 2131231580) as MaterialButton?
                                            if (termsButton != null) {
                                                missingId = 2131231643
                                                val versionText = ViewBinder.findChildViewById(view, 2131231643) as AppCompatTextView?
                                                if (versionText != null) {
                                                    missingId = 2131231656
                                                    val websiteButton = ViewBinder.findChildViewById(view, 2131231656) as MaterialButton?
                                                    if (websiteButton != null) {
                                                        // Reached only when all twelve lookups succeed; the
                                                        // unchecked cast needs a LinearLayout root.
                                                        binding = FragmentAboutBinding(
                                                            view as LinearLayout,
                                                            actionButton,
                                                            backButton,
                                                            logoImage,
                                                            privacyButton,
                                                            extraButton,
                                                            termsButton,
                                                            versionText,
                                                            websiteButton,
                                                        )

                                                        return binding.root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()

        val darkTheme = isDarkTheme(requireActivity())

        StatusBarHelper.setLightStatusBars(
            requireActivity().window,
            !darkTheme,
            !darkTheme,
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The text reads "Version ", then the version name, the long version code in parentheses,
        // a line break and a string resource; if both package lookups fail it begins "Version
        // Unknown(-1)".
        val builder = SpannableStringBuilder("Version ")
        val context = requireContext()
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "Unknown"
        }
        builder.append(versionName).append("(")
        val versionContext = requireContext()
        val longVersionCode = try {
            // The long version code on PackageInfo is available from API level 28, and its
            // fallback is the Long -1L.
            versionContext.packageManager.getPackageInfo(versionContext.packageName, 0).longVersionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            -1L
        }
        // append returns the same builder, so spannableBuilder and builder are one object;
        // appending getText keeps any styling spans the string resource carries, which a plain
        // String would drop.
        val spannableBuilder = builder.append(longVersionCode.toString())
            .append(")\n")
            .append(resources.getText(2131886198))

        binding.versionText.text = spannableBuilder

        // The six buttons share onClick, which matches their ids against the ones looked up in
        // onCreateView, so a changed layout id must change in both places.
        binding.backButton.setOnClickListener(this)
        binding.extraButton.setOnClickListener(this)
        binding.websiteButton.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        binding.termsButton.setOnClickListener(this)
        binding.privacyButton.setOnClickListener(this)

        binding.logoImage.setOnLongClickListener(VersionLongClickListener(this))

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED and starts again
            // on each return, so the state is read again when the screen comes back. Nothing here
            // enables the website button again, so once the state shows unlocked it stays disabled
            // for this view.
            viewModel.collectAppState().flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED,
            ).collect { uiState ->
                if (uiState.isUnlocked) {
                    binding.websiteButton.isEnabled = false
                    binding.websiteButton.setText(R.string.log_entered)
                }
            }
        }
    }

    override fun onClick(view: View) {
        // Any view id not listed falls through with no effect.
        when (view.id) {
            // Back button
            2131230925 -> {
                findNavController().navigateUp()
            }

            // No action
            2131231387 -> {
            }

            // Website link
            2131231656 -> {
                openLink(requireContext(), "https://product.example")
            }

            // No action
            2131230793 -> {
            }

            // Terms of service link
            2131231580 -> {
                openCustomTab(
                    requireContext(), "https://www.company.example/terms"
                )
            }

            // Privacy policy link
            2131231376 -> {
                openCustomTab(
                    requireContext(), "https://www.company.example/privacy"
                )
            }
        }
    }
}
