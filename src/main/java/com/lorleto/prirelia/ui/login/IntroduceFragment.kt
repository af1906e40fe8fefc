/*
 * Supplies the introduction screen's app-specific actions: moving on to the login screen through
 * the navigation graph, and opening the privacy policy or terms of service URL through
 * ActivityUtils.openUrl with the fragment's context.
 */
package com.lorleto.prirelia.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.lorleto.prirelia.R
import intro.BaseIntroduceFragment
import utils.ActivityUtils

class IntroduceFragment : BaseIntroduceFragment() {

    override fun navigateNext() {
        findNavController()
            .navigate(ActionOnlyNavDirections(R.id.action_IntroduceFragment_to_LoginFragment))
    }

    override fun openPrivacyPolicy() {
        ActivityUtils.openUrl(requireContext(), "https://www.company.example/android-privacy")
    }

    override fun openTermsOfService() {
        ActivityUtils.openUrl(requireContext(), "https://www.company.example/android-terms")
    }
}
