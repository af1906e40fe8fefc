package cn.lorleto.prirelia.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import cn.lorleto.prirelia.R

import login.BaseIntroduceFragment

import util.UrlOpener

/**
 * Supplies the screen's targets: navigation to login, and the Android terms and privacy pages.
 */
class IntroduceFragment : BaseIntroduceFragment() {
    override fun navigateToLogin() {
        findNavController().navigate(ActionOnlyNavDirections(R.id.login))
    }

    override fun openTerms() {
        UrlOpener.open(requireContext(), "https://www.app.example/android-terms")
    }

    override fun openPrivacyPolicy() {
        UrlOpener.open(requireContext(), "https://www.app.example/android-privacy")
    }
}
