/*
 * Fills in the introduction screen's three actions: going on to the login destination and opening
 * the terms or privacy pages by URL through ActivityUtils.
 */
package cn.lorleto.prirelia.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.lorleto.prirelia.R

import login.BaseIntroduceFragment

import helper.ActivityUtils

class IntroduceFragment : BaseIntroduceFragment() {
    override fun navigateToLogin() {
        // Uses an action-only direction, so the login destination gets no arguments.
        findNavController().navigate(ActionOnlyNavDirections(R.id.login))
    }

    override fun openTerms() {
        ActivityUtils.openUrl(requireContext(), "https://www.app.example/android-terms")
    }

    override fun openPrivacyPolicy() {
        ActivityUtils.openUrl(requireContext(), "https://www.app.example/android-privacy")
    }
}
