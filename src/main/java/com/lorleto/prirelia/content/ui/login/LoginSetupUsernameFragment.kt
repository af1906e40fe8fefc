package com.lorleto.prirelia.content.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lorleto.prirelia.R
import common.WindowHelper
import databinding.FragmentLoginSetupUsernameBinding
import kotlinx.coroutines.launch
import login.BaseFragment
import transition.ExitTransition
import transition.SlideTransition
import ui.ThemeUtils
import ui.ViewUtils
import util.ClickDebouncer
import util.StatusBarHelper
import util.ViewBinder
import viewmodel.LoginSetupUsernameViewModel

/**
 * Screen for choosing a username. Confirm is enabled only while the text is 1 to 32 characters
 * long, and system back goes through goBack so the window helper is detached first.
 */
class LoginSetupUsernameFragment : BaseFragment(), View.OnClickListener, TextWatcher {

    val viewModel by viewModels<LoginSetupUsernameViewModel>()
    lateinit var binding: FragmentLoginSetupUsernameBinding

    /**
     * Enabled from the start, so system back runs goBack instead of the default pop.
     */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            goBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = SlideTransition(0, true)
        returnTransition = SlideTransition(0, false)
        exitTransition = ExitTransition().apply { duration = 300L }

        // Registered with this fragment as owner, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131427399, parent, false)
        // Bind the views by hand; the id of the first missing view is reported.
        var missingId = R.id.back
        val back = ViewBinder.findChildViewById<AppCompatImageView>(view, R.id.back)
        if (back != null) {
            missingId = 2131231264
            val usernameEdit = ViewBinder.findChildViewById<TextInputEditText>(view, 2131231264)
            if (usernameEdit != null) {
                missingId = 2131231265
                // Only the presence of the input layout is checked; it is not kept in the binding.
                if (ViewBinder.findChildViewById<TextInputLayout>(view, 2131231265) != null) {
                    missingId = 2131231531
                    val confirm = ViewBinder.findChildViewById<AppCompatButton>(view, 2131231531)
                    if (confirm != null) {
                        val root = view as ConstraintLayout
                        binding = FragmentLoginSetupUsernameBinding(root, back, usernameEdit, confirm)
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment itself is the watcher, so removing it stops onTextChanged from reaching a
        // binding whose view is gone.
        binding.usernameEdit.removeTextChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        val lightBars = !ThemeUtils.isDarkTheme(requireActivity())
        StatusBarHelper.setLightStatusBars(requireActivity().window, lightBars, lightBars)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.setSystemBarsInsets(95, binding.root, true)

        WindowHelper.attachWindowHelper(requireActivity().window, binding.usernameEdit)

        binding.usernameEdit.addTextChangedListener(this)
        binding.confirm.setOnClickListener(this)
        binding.back.setOnClickListener(this)

        // Tied to the view lifecycle, so observation stops with the view rather than with the
        // fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeSetupUsername(this@LoginSetupUsernameFragment)
        }
    }

    override fun onClick(view: View) {
        ClickDebouncer.debounce {
            when (view.id) {
                // Any other clicked view is the confirm button, the only other view given this
                // listener.
                R.id.back -> goBack()
                else -> viewModel.setupUsername(binding.usernameEdit.text.toString())
            }
        }
    }

    fun goBack() {
        activity?.let { WindowHelper.detachWindowHelper(it.window, binding.usernameEdit) }
        findNavController().navigateUp()
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing.
    }

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        // A username must be 1 to 32 characters long.
        val nameLength = sequence.length
        // Length counts UTF-16 units. A name of 16 emoji from outside the basic plane has length
        // 32 and is accepted, but 17 such emoji give 34 and are not.
        binding.confirm.isEnabled = 1 <= nameLength && nameLength < 33
    }

    override fun afterTextChanged(editable: Editable?) {
        // Do nothing.
    }
}
