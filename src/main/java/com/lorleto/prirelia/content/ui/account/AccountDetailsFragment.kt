/*
 * Shows the signed-in user's account screen, building its view binding by hand and filling the
 * name field, contact line and avatar from stored user info, or leaving the screen when none is
 * stored. After the view exists, onViewCreated registers the image picker launcher and the click
 * and editor listeners. It also collects the activity-shared user flow so a newer avatar replaces
 * the shown one. The binding must be set by onCreateView before any other method reads it, and
 * onClick reads imagePickerLauncher, which is assigned only in onViewCreated's branch that also
 * sets the click listeners.
 */
package com.lorleto.prirelia.content.ui.account

import A3.f0_2
import E.a_2
import accountdetails.BaseFragment
import accountdetails.ImeActionListener
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.lorleto.prirelia.R
import common.StatusBarHelper
import common.debounce
import contract.ImagePickContract
import databinding.AccountDetailsBinding
import extensions.applyTint
import extensions.isNightMode
import kotlinx.coroutines.launch
import model.LoginType
import picker.ImagePickCallback
import preferences.AppPreferences
import viewmodel.AppViewModel
import viewmodel.UserViewModel
import java.util.regex.Pattern
import com.google.android.material.transition.MaterialSharedAxis

class AccountDetailsFragment : BaseFragment(), View.OnClickListener {
    val accountViewModel: AppViewModel by viewModels()
    /**
     * Shared with the host activity, so avatar updates made elsewhere in that activity reach this
     * screen; accountViewModel above is scoped to this fragment alone.
     */
    val userViewModel: UserViewModel by activityViewModels()

    /**
     * Assigned only in onCreateView once every required child is found; reading it earlier throws.
     */
    lateinit var binding: AccountDetailsBinding

    /**
     * Stays unassigned when onViewCreated navigates up for lack of user info.
     */
    lateinit var imagePickerLauncher: ActivityResultLauncher<Void?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Axis 0 is the horizontal axis; entering moves forward and exiting moves backward.
        enterTransition = MaterialSharedAxis(0, true)
        exitTransition = MaterialSharedAxis(0, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131427389, container, false)
        // Each required child is looked up in turn; the first missing one is reported by id.
        var missingId = 2131230771
        val avatar = f0_2.j(view, 2131230771) as ShapeableImageView?
        if (avatar != null) {
            missingId = 2131230772
            val arrow = f0_2.j(view, 2131230772) as AppCompatImageView?
            if (arrow != null) {
                missingId = 2131230783
                val emailText = f0_2.j(view, 2131230783) as AppCompatTextView?
                if (emailText != null) {
                    missingId = 2131230876
                    val linearLayout = f0_2.j(view, 2131230876) as LinearLayout?
                    if (linearLayout != null) {
                        missingId = 2131230971
                        val button = f0_2.j(view, 2131230971) as MaterialButton?
                        if (button != null) {
                            missingId = 2131230972
                            // This child is only checked for presence and is not kept in the
                            // binding.
                            if ((f0_2.j(view, 2131230972) as AppCompatTextView?) != null) {
                                missingId = 2131231641
                                val nameInput = f0_2.j(view, 2131231641) as AppCompatEditText?
                                if (nameInput != null) {
                                    // The root is cast to ConstraintLayout; any other root type
                                    // throws ClassCastException here.
                                    binding = AccountDetailsBinding(
                                        view as ConstraintLayout,
                                        avatar,
                                        arrow,
                                        emailText,
                                        linearLayout,
                                        button,
                                        nameInput
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first lookup that returned null, e.g. with the avatar
        // found but the arrow absent, the arrow's resource name is reported.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()

        val window = requireActivity().window
        val darkMode = requireActivity().isNightMode()
        // Reapplied on every resume so the bars follow the current night-mode state; both flags
        // are true only outside night mode.
        StatusBarHelper.setLightBars(window, !darkMode, !darkMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ctx = requireContext().applicationContext
        val prefs = AppPreferences.getInstance(ctx)

        val userInfo = prefs.getUserInfo()
        if (userInfo == null) {
            // With no stored user info, all setup below is skipped, including listener and
            // launcher registration.
            findNavController().navigateUp()
        } else {
            // isEmpty treats null as empty, so the !! below cannot throw; an empty name leaves the
            // field's text as it is.
            if (!TextUtils.isEmpty(userInfo.name)) {
                binding.nameInput.setText(userInfo.name!!)
            }

            // One accent colour tints both the field and its text cursor, when a cursor drawable
            // is set.
            val colorAccent = a_2.b_2.a(requireContext(), 2131034376)
            applyTint(binding.nameInput, colorAccent)
            binding.nameInput.textCursorDrawable?.setTint(colorAccent)

            // Priority is email, then masked phone, then the login provider's name; if none
            // applies the result is null and the text view keeps its current text.
            val inputText = when {
                !TextUtils.isEmpty(userInfo.email) -> {
                    userInfo.email
                }

                !TextUtils.isEmpty(userInfo.phone) -> {
                    userInfo.phone?.let {
                        // Keeps the first three digits and all digits after the next four, e.g.
                        // 13812345678 becomes 138****5678; input without at least eight leading
                        // digits doesn't match and is shown unchanged.
                        val pattern = Pattern.compile("^(\\d{3})\\d{4}(\\d+)")
                        pattern.matcher(it).replaceAll("$1****$2")
                    }
                }

                else -> {
                    when (AppPreferences.getInstance(requireContext().applicationContext).loginType) {
                        LoginType.WECHAT.value -> getString(R.string.login_wechat)
                        LoginType.APPLE.value -> getString(R.string.login_apple)
                        LoginType.GOOGLE.value -> getString(R.string.login_google)
                        else -> null
                    }
                }
            }

            inputText?.let { binding.emailText.text = it }

            val url = userInfo.avatar
            // Only a null URL falls back to the bundled default image; an empty string still goes
            // to Glide.
            if (url == null) {
                binding.avatar.setImageResource(R.drawable.default_avatar)
            } else {
                Glide.with(binding.avatar.context).load(userInfo.avatar).k().f().into(binding.avatar)
            }

            imagePickerLauncher = registerForActivityResult(
                ImagePickContract(),
                ImagePickCallback(this)
            )

            binding.arrow.setOnClickListener(this)
            binding.linearLayout.setOnClickListener(this)
            binding.button.setOnClickListener(this)

            // The listener receives the binding, this fragment and the user info loaded above.
            binding.nameInput.setOnEditorActionListener(
                ImeActionListener(binding, this, userInfo)
            )
        }

        // Collection pauses below STARTED and ends when the view is destroyed, as it uses the
        // view's lifecycle; it runs even when the screen is navigating up. Null info or a null
        // avatar leaves the current image untouched.
        viewLifecycleOwner.lifecycleScope.launch {
            userViewModel.userInfo
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { info ->
                    info?.avatar?.let {
                        Glide.with(binding.avatar.context).load(it).k().f().into(binding.avatar)
                    }
                }
        }
    }

    override fun onClick(v: View) {
        // Of the views given this listener, only the arrow id has a branch; it launches the picker
        // with no input.
        debounce {
            when (v.id) {
                R.id.arrow -> imagePickerLauncher.launch(null)
            }
        }
    }
}
