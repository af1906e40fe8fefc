package auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lorleto.prirelia.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.LoginManager

/**
 * The sign-in screen: an account (a phone number or an e-mail address) gets a code sent to it,
 * and the code screen follows; WeChat, the terms and the privacy policy are a tap away. The app's
 * own subclass says what counts as an account and where each leads.
 */
abstract class BaseLoginFragment : Fragment() {
    /** The login screen's views. */
    class Binding(
        val root: View,
        val logoView: ImageView,
        val etAccount: EditText,
        val btnSendCode: Button,
        val btnWechat: Button,
        val btnTerms: Button,
        val btnPrivacy: Button,
    )

    private var binding: Binding? = null

    /** The answers to the code requests: the time until the next code, or null when none was sent. */
    private val codeRequests = MutableSharedFlow<Long?>(extraBufferCapacity = 1)

    abstract fun openTerms()

    abstract fun openPrivacyPolicy()

    abstract fun sendWechatAuth()

    abstract fun navigateToVerification(nextInterval: Long)

    abstract fun navigateToRegister()

    abstract fun navigateToPasswordLogin()

    abstract fun isValidAccount(input: CharSequence): Boolean

    abstract fun setupBackIcon()

    fun requireBinding(): Binding = checkNotNull(binding) { "the login view is not created" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        binding = Binding(
            view,
            view.requireViewById(R.id.logo_view),
            view.requireViewById(R.id.et_account),
            view.requireViewById(R.id.btn_send_code),
            view.requireViewById(R.id.btn_wechat),
            view.requireViewById(R.id.btn_terms),
            view.requireViewById(R.id.btn_privacy),
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding()
        setupBackIcon()
        binding.logoView.setOnClickListener { findNavController().navigateUp() }
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                binding.btnSendCode.isEnabled = isValidAccount(s)
            }
        })
        binding.btnSendCode.setOnClickListener { requestCode(binding.etAccount.text.toString()) }
        binding.btnWechat.setOnClickListener { sendWechatAuth() }
        binding.btnTerms.setOnClickListener { openTerms() }
        binding.btnPrivacy.setOnClickListener { openPrivacyPolicy() }
        launchInitialCheck()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The send button follows the account as the view comes up (a restored field keeps its text). */
    open fun launchInitialCheck() {
        val binding = requireBinding()
        binding.btnSendCode.isEnabled = isValidAccount(binding.etAccount.text)
    }

    /**
     * Follows the code requests while the view lives: a sent code leads to the code screen, a
     * refused one leaves the user here with a message.
     */
    suspend fun initialCheck() {
        codeRequests.collect { nextInterval ->
            if (nextInterval != null) {
                navigateToVerification(nextInterval)
            } else {
                Toast.makeText(requireContext(), R.string.login_code_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun requestCode(account: String) {
        val loginManager = LoginManager(requireActivity().application)
        requireBinding().btnSendCode.isEnabled = false
        lifecycleScope.launch {
            codeRequests.emit(loginManager.requestLoginCode(account))
            binding?.let { it.btnSendCode.isEnabled = isValidAccount(it.etAccount.text) }
        }
    }
}
