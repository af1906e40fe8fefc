/*
 * Shows a screen for entering a username, built from the activity_username layout with each child
 * view looked up and checked by hand. onCreate binds the views, installs an insets listener on the
 * root, focuses the text field and registers the activity as both text watcher and click listener.
 * Typing enables the submit button only for lengths 1 to 32. Clicks go through ClickDebouncer, and
 * the public viewModel is what the submit step reads to save the name.
 */
package com.lorleto.prirelia.common.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lorleto.prirelia.R
import unnamed.ActivityUsernameBinding
import unnamed.BaseActivity
import unnamed.EdgeToEdgeInsetsListener
import unnamed.ErrorReporter2
import unnamed.FocusHelper
import unnamed.InitialMargin
import unnamed.InitialPadding
import unnamed.InsetsConfig
import unnamed.LoginViewModel
import unnamed.RequestInsetsOnAttachListener
import unnamed.ClickDebouncer
import unnamed.UsernameSubmitClick

class UsernameActivity : BaseActivity(), View.OnClickListener, TextWatcher {

    /**
     * Public so that UsernameSubmitCoroutine can reach its accountRepository; it is scoped to this
     * activity's viewModelStore.
     */
    val viewModel: LoginViewModel by ViewModelLazy(
        LoginViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * Assigned only on the success path of onCreate, before the text and click listeners that read
     * it are registered.
     */
    lateinit var binding: ActivityUsernameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_username, null, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.iv_username_progress
        // Each lookup runs only if the previous view was found, and missingId is advanced just
        // before each one, so the final exception names the first absent view: if et_username is
        // missing, missingId is still R.id.et_username.
        val progressBar = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_username_progress)
        if (progressBar != null) {
            missingId = R.id.et_username
            val editText = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_username)
            if (editText != null) {
                missingId = R.id.til_username
                // The TextInputLayout is only checked for presence and is not kept in the binding.
                if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_username) != null) {
                    missingId = R.id.iv_commiter
                    val submitBtn = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.iv_commiter)
                    if (submitBtn != null) {
                        // A root that is not a ConstraintLayout throws ClassCastException here
                        // rather than the missing-view exception.
                        val layout = view as ConstraintLayout
                        binding = ActivityUsernameBinding(layout, progressBar, editText, submitBtn)
                        setContentView(layout)

                        val root: View = binding.root
                        val insetsConfig = InsetsConfig()
                        // Padding is read from the root before the insets listener is set on it.
                        val initialPadding = InitialPadding(
                            root.paddingLeft,
                            root.paddingTop,
                            root.paddingRight,
                            root.paddingBottom
                        )
                        val layoutParams = root.layoutParams
                        // Without MarginLayoutParams, onCreate reports the failure and returns
                        // early, so focus, listeners and progress visibility are never set.
                        if ((layoutParams as? ViewGroup.MarginLayoutParams) == null) {
                            ErrorReporter2.fail("Invalid view layout params")
                            return
                        }
                        val initialMargin = InitialMargin()
                        val height = root.layoutParams.height
                        root.setOnApplyWindowInsetsListener(
                            EdgeToEdgeInsetsListener(insetsConfig, initialPadding, initialMargin, height)
                        )
                        // An already attached root gets its insets requested at once; otherwise a
                        // listener is added for when it attaches.
                        if (root.isAttachedToWindow) {
                            root.requestApplyInsets()
                        } else {
                            root.addOnAttachStateChangeListener(RequestInsetsOnAttachListener())
                        }
                        FocusHelper.focusView(window, binding.editText)

                        binding.editText.addTextChangedListener(this)
                        binding.submitBtn.setOnClickListener(this)

                        // INVISIBLE keeps the progress image's space in the layout, unlike GONE.
                        binding.progressBar.visibility = View.INVISIBLE
                        return
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onClick(v: View) {
       // Each click is wrapped with the view and this activity in a UsernameSubmitClick and handed
       // to ClickDebouncer.debounce.
       ClickDebouncer.debounce(UsernameSubmitClick(v, this))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val length = s.length
        // Counts UTF-16 chars: empty text gives 0 and disables the button, 33 chars also disables
        // it, and 1 through 32 enable it.
        binding.submitBtn.isEnabled = length in 1..32
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
