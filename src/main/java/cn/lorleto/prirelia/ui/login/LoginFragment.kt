/*
 * Adds this app's actions to the shared login screen. The screen can check the typed account as an
 * email or mainland phone number, pass it on to verification, or start WeChat sign-in through an
 * API handle made when the view is created. It also opens the register and password-login screens,
 * sets up the back icon, and starts the initial check in the view's coroutine scope.
 */
package cn.lorleto.prirelia.ui.login

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import auth.BaseLoginFragment

import com.lorleto.prirelia.R

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.regex.Pattern

import kotlinx.coroutines.launch

import helper.ActivityUtils

import java.util.UUID

class LoginFragment : BaseLoginFragment() {

    val emailPattern =
        Pattern.compile("^[A-Za-z0-9._%+-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}$")
    /**
     * Allows an optional +86 or 86, then a 13 to 19 prefix and nine more digits. For example,
     * "+8613812345678" matches.
     */
    val phonePattern = Pattern.compile("^((\\+86)|(86))?(13|14|15|16|17|18|19)[0-9]{9}$")

    /**
     * Set only in onViewCreated, so sendWechatAuth must not run before the view exists or the
     * lateinit access throws.
     */
    lateinit var wechatApi: IWXAPI

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wechatApi = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WECHAT_APP_ID", true)
        wechatApi.registerApp("YOUR_WECHAT_APP_ID")
    }

    override fun openTerms() {
        ActivityUtils.openUrl(requireContext(), "https://www.app.example/android-terms")
    }

    override fun openPrivacyPolicy() {
        ActivityUtils.openUrl(requireContext(), "https://www.app.example/android-privacy")
    }

    override fun sendWechatAuth() {
        // Without the app installed, a short toast is shown and no request is sent.
        if (!wechatApi.isWXAppInstalled) {
            Toast.makeText(
                requireContext(),
                R.string.wechat_not_installed,
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // Each request gets a fresh random state string.
        req.state = UUID.randomUUID().toString()

        wechatApi.sendReq(req)
    }

    override fun navigateToVerification(nextInterval: Long) {
        val navController = findNavController()
        // Takes the account from the current text field, not from any earlier validated copy.
        val account = requireBinding().etAccount.editableText.toString()
        val bundle = Bundle()
        bundle.putString("account", account)
        bundle.putLong("next_interval", nextInterval)
        navController.navigate(R.id.fragment_password, bundle, null)
    }

    override fun launchInitialCheck() {
        super.launchInitialCheck()

        // Tied to the view lifecycle, so the check is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            initialCheck()
        }
    }

    override fun navigateToRegister() {
        // The graph is set first: setting it resets the back stack, which would drop the register
        // screen if it were opened before.
        val navController = findNavController()
        navController.setGraph(
            navController.navInflater.inflate(2131689475), null
        )
        navController
            .navigate(R.id.register, bundleOf("arg_request_data" to true), null)
    }

    override fun navigateToPasswordLogin() {
        findNavController().navigate(ActionOnlyNavDirections(R.id.fragment_password_login))
    }

    override fun isValidAccount(input: CharSequence): Boolean {
        // An input passes if either pattern matches all of it.
        return emailPattern.matcher(input).matches() || phonePattern.matcher(input).matches()
    }

    override fun setupBackIcon() {
        // Turns the logo view into a white back arrow on a gradient, with equal padding on every
        // side.
        requireBinding().logoView.apply {
            setImageResource(R.drawable.ic_arrow_back)
            imageTintList = ColorStateList.valueOf(Color.WHITE)
            setBackgroundResource(R.drawable.common_icon_gradient)
            with(resources) {
                val padding = getDimensionPixelOffset(R.dimen.spacing_normal)
                setPadding(padding, padding, padding, padding)
            }
        }
    }
}
