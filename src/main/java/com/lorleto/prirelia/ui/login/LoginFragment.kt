/*
 * Fills in the login screen's hooks from BaseLoginFragment. It checks the typed account against an
 * email or phone pattern, starts WeChat authorization or shows a hint if WeChat is missing, and
 * moves to the code verification, code login or password login screens. It also styles the clear
 * button. From onCreate it collects the view model's login events and passes each one back to the
 * view model's handleLoginEvent, so event handling needs the fragment to be attached.
 */
package com.lorleto.prirelia.ui.login

import account.BaseLoginFragment
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.lorleto.prirelia.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import fa.b_2
import fa.g_2
import java.util.regex.Pattern
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import message.MessageUtils
import model.LoginEvent
import utils.ActivityUtils

class LoginFragment : BaseLoginFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection runs in the coroutine started here. Collect suspends on each emit, so
        // LoginEvents reach AccountCollector one at a time, in order.
        launch {
            viewModel.loginEvents.collect(AccountCollector(this@LoginFragment))
        }
    }

    override fun openPrivacyPolicy() {
        ActivityUtils.openUrl(requireContext(), "https://www.company.example/android-privacy")
    }

    override fun openTermsOfService() {
        ActivityUtils.openUrl(requireContext(), "https://www.company.example/android-terms")
    }

    override fun loginWithWeChat() {
        val context = requireContext()

        // Check if the device is installed with WeChat

        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)

        // An authorization request is sent only when WeChat is installed. Otherwise the user sees
        // the uninstalled hint through MessageUtils.
        if (api.isWXAppInstalled) {
            val weChatApi = WXAPIFactory.createWXAPI(
                context, "YOUR_WECHAT_APP_ID", true
            )
            weChatApi.registerApp("YOUR_WECHAT_APP_ID")

            // The request carries a scope and a state string, and sendReq hands it over to the
            // WeChat app.
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            val state1 = b_2.a(true, true, null, g_2.b.a.get())
            req.state = state1
            weChatApi.sendReq(req)
        } else {
            val hint = context.getString(R.string.we_chat_uninstalled_hint)
            MessageUtils.show(context, hint)
        }
    }

    /**
     * Passes the typed account text and the given interval to the code verification screen under
     * the argument keys "account" and "next_interval".
     */
    override fun sendVerifyCode(interval: Long) {
        findNavController()
            .navigate(R.id.action_LoginFragment_to_CodeVerificationFragment, Bundle().apply {
                putString("account", requireBinding().accountEditText.editableText.toString())
                putLong("next_interval", interval)
            }, null)
    }

    override fun navigateToCodeLogin() {
        findNavController()
            .navigate(
                R.id.action_LoginFragment_to_RequestCodeFragment,
                Bundle().apply {
                    putBoolean("arg_request_data", true)
                },
                null
            )
        val navController = findNavController()
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.nav_graph),
            null
        )
    }

    override fun navigateToPasswordLogin() {
        findNavController()
            .navigate(ActionOnlyNavDirections(R.id.action_LoginFragment_to_LoginWithPasswordFragment))
    }

    /**
     * Lets the fragment act as a FlowCollector: each LoginEvent is forwarded together with the
     * fragment's context. requireContext throws IllegalStateException if an event arrives while
     * the fragment is detached.
     */
    private class AccountCollector(
        private val fragment: LoginFragment
    ) : FlowCollector<LoginEvent> {

        override suspend fun emit(value: LoginEvent) {
            val vm = fragment.viewModel

            vm.handleLoginEvent(fragment.requireContext(), value)
        }
    }

    override fun isValidAccount(sequence: CharSequence): Boolean {
        return emailPattern.matcher(sequence).matches() ||
                phonePattern.matcher(sequence).matches()
    }

    /**
     * Turns the clear button into a white close icon on a circular background, with equal
     * very-small padding on all four sides.
     */
    override fun styleClearButton() {
        val button = requireBinding().clearButton

        button.setImageResource(R.drawable.ic_close_24)
        button.imageTintList = ColorStateList.valueOf(Color.WHITE)
        button.setBackgroundResource(R.drawable.shape_circle)

        val padding = button.resources.getDimensionPixelOffset(R.dimen.very_small_padding)
        button.setPadding(padding, padding, padding, padding)
    }

    /**
     * Needs a local part of letters, digits or ._%+-, then one or more dot-terminated domain
     * labels, then a final label of at least two letters.
     */
    val emailPattern: Pattern =
        Pattern.compile("^[A-Za-z0-9._%+-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}$")

    /**
     * Allows an optional +86 or 86 prefix, then 13 to 19 and nine more digits, so the number
     * itself is 11 digits. Both "+8613912345678" and "13912345678" match.
     */
    val phonePattern: Pattern =
        Pattern.compile("^((\\+86)|(86))?(13|14|15|16|17|18|19)[0-9]{9}\$")
}
