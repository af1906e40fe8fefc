/*
 * Builds the signed-in user's account screen: name, a contact line, token usage, avatar and
 * subscription state, and turns taps on its views into navigation. P inflates the layout, checks
 * each required child by ID and either builds FragmentAccountBinding or throws. Z then fills that
 * binding from the user held in AppPreferences, so binding must be set before Z runs. Usage text,
 * percentage and the seek bar all come from monthUsage and leftToken. Every tap goes through
 * onClick, which debounces it and picks a navigation action by view ID.
 */
package com.lorleto.prirelia.content.ui.account

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.lorleto.prirelia.R
import databinding.FragmentAccountBinding
import kotlinx.coroutines.launch
import navigation.Navigation
import prefs.AppPreferences
import theme.ThemeUtils
import transition.SharedAxisTransition
import util.ClickDebouncer
import util.StatusBarHelper
import util.ViewBinder
import viewmodel.AccountViewModel
import viewmodel.SharedViewModel
import java.text.NumberFormat
import java.util.regex.Pattern
import kotlin.math.max

class AccountFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set only inside P; reading it before P has built it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAccountBinding

    private val viewModel: AccountViewModel by viewModels()

    /**
     * Scoped to the host activity, so every fragment of that activity gets the same instance.
     */
    val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Uses the default locale, so large counts get its grouping separators, for example 1234
     * printed as "1,234" in an English locale.
     */
    private val numberFormat = NumberFormat.getInstance()

    override fun O(savedInstanceState: Bundle?) {
        super.O(savedInstanceState)
        i0(SharedAxisTransition(0, true))
        l0(SharedAxisTransition(0, false))
    }

    override fun P(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false keeps the view detached; container only supplies layout parameters and the
        // fragment system attaches the view later.
        val view = inflater.inflate(2131427388, container, false)
        // Every required child is looked up in turn; the first one missing is reported below.
        var missingId = 2131230771
        // Each return@run leaves only this block and falls through to the throw below, while the
        // return inside the block leaves P with the finished layout.
        run {
            val avatarImage = ViewBinder.findChildViewById(view, missingId) as ShapeableImageView? ?: return@run
            missingId = 2131230772
            val badgeImage = ViewBinder.findChildViewById(view, missingId) as AppCompatImageView? ?: return@run
            missingId = 2131230773
            val usageCard = ViewBinder.findChildViewById(view, missingId) as CardView? ?: return@run
            missingId = 2131230774
            val profileView = ViewBinder.findChildViewById(view, missingId) ?: return@run
            missingId = 2131230775
            val actionButton = ViewBinder.findChildViewById(view, missingId) as MaterialButton? ?: return@run
            missingId = 2131230776
            val freeGroup = ViewBinder.findChildViewById(view, missingId) as Group? ?: return@run
            missingId = 2131230777
            // This child and the other unassigned lookups must exist but are not kept in the
            // binding.
            ViewBinder.findChildViewById(view, missingId) as AppCompatImageView? ?: return@run
            missingId = 2131230778
            val settingsImage = ViewBinder.findChildViewById(view, missingId) as AppCompatImageView? ?: return@run
            missingId = 2131230779
            val quotaLabelText = ViewBinder.findChildViewById(view, missingId) as AppCompatTextView? ?: return@run
            missingId = 2131230780
            val usageSeekBar = ViewBinder.findChildViewById(view, missingId) as AppCompatSeekBar? ?: return@run
            missingId = 2131230781
            ViewBinder.findChildViewById(view, missingId) as AppCompatImageView? ?: return@run
            missingId = 2131230782
            ViewBinder.findChildViewById(view, missingId) as AppCompatTextView? ?: return@run
            missingId = 2131230784
            val contactText = ViewBinder.findChildViewById(view, missingId) as AppCompatTextView? ?: return@run
            missingId = 2131230785
            ViewBinder.findChildViewById(view, missingId) as AppCompatTextView? ?: return@run
            missingId = 2131230786
            ViewBinder.findChildViewById(view, missingId) as AppCompatImageView? ?: return@run
            missingId = 2131230787
            val nameText = ViewBinder.findChildViewById(view, missingId) as AppCompatTextView? ?: return@run
            missingId = 2131230788
            ViewBinder.findChildViewById(view, missingId) as AppCompatImageView? ?: return@run
            missingId = 2131230789
            val usedText = ViewBinder.findChildViewById(view, missingId) as AppCompatTextView? ?: return@run
            missingId = 2131230790
            ViewBinder.findChildViewById(view, missingId) ?: return@run
            missingId = 2131230791
            val totalText = ViewBinder.findChildViewById(view, missingId) as AppCompatTextView? ?: return@run
            missingId = 2131230792
            ViewBinder.findChildViewById(view, missingId) as AppCompatTextView? ?: return@run
            missingId = 2131231361
            val percentText = ViewBinder.findChildViewById(view, missingId) as AppCompatTextView? ?: return@run
            missingId = 2131231370
            val premiumGroup = ViewBinder.findChildViewById(view, missingId) as Group? ?: return@run
            missingId = 2131231636
            val firstLine = ViewBinder.findChildViewById(view, missingId) as MaterialButton? ?: return@run
            val layout = view as ConstraintLayout
            binding = FragmentAccountBinding(
                layout,
                avatarImage, badgeImage, usageCard, profileView, actionButton,
                freeGroup, settingsImage, quotaLabelText, usageSeekBar, contactText, nameText,
                usedText, totalText, percentText, premiumGroup, firstLine
            )
            return layout
        }
        // missingId still holds the ID whose lookup failed, so the message names that exact view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun V() {
        super.V()
        val isDarkTheme = ThemeUtils.isDarkMode(d0())
        // Light system bars are requested only when the theme is not dark, and this is redone each
        // time V runs.
        StatusBarHelper.setLightSystemBars(d0().window, !isDarkTheme, !isDarkTheme)
    }

    @SuppressLint("SetTextI18n")
    override fun Z(view: View, savedInstanceState: Bundle?) {
        val prefs = AppPreferences.getInstance(e0())
        val userInfo = prefs.getCurrentUser()

        if (userInfo == null) {
            // Without a stored user there is nothing to show, so the screen leaves itself; the
            // listener setup and quota request below still run in both branches.
            Navigation.findNavController(this).popBackStack()
        } else {
            val userName = userInfo.name ?: ""
            binding.nameText.setText(userName)

            // Email wins over phone; an email that is null or "" falls through to the phone, and
            // if both are empty the contact line is hidden.
            val userEmailOrPhone = when {
                !TextUtils.isEmpty(userInfo.email) -> userInfo.email
                !TextUtils.isEmpty(userInfo.phone) -> {
                  // Mask the four digits after the first three
                  userInfo.phone?.let {
                    // For "13812345678" the result is "138****5678"; a number with fewer than
                    // eight leading digits does not match and is shown unchanged.
                    Pattern.compile("^(\\d{3})\\d{4}(\\d+)").matcher(it).replaceAll("$1****$2")
                  }
                }
                else -> null
            }
            if (userEmailOrPhone == null) {
                binding.contactText.visibility = View.GONE
            } else {
                binding.contactText.text = userEmailOrPhone
                binding.contactText.visibility = View.VISIBLE
            }

            binding.quotaLabelText.let { v ->
                val quotaLevel = v.context.getString(R.string.label_ratio)
                val free = v.context.getString(R.string.label_free)
                v.text = "$quotaLevel/$free"
            }

            // Missing counts count as zero, and the quota total is derived as used plus remaining
            // rather than read from the user.
            val usedTokens = userInfo.monthUsage ?: 0L
            val remainingTokens = userInfo.leftToken ?: 0L
            val quotaTotalTokens = usedTokens + remainingTokens

            // Integer division truncates, so 1999 tokens show as "1K" and 999 tokens as "0K".
            binding.usedText.text = "${numberFormat.format(usedTokens / 1000)}K"
            binding.totalText.text = "/${numberFormat.format(quotaTotalTokens / 1000)}K"

            // The ratio is floored at MIN_USAGE_PERCENTAGE and the integer percentage at 1. For
            // example, 500 used of 100000 gives 0.005, raised to 0.01, which shows "1%", while
            // 30000 of 100000 shows "30%".
            binding.percentText.text = "${A(R.string.label_used)} ${
                max(
                    (100 * max(
                        MIN_USAGE_PERCENTAGE,
                        usedTokens.toFloat() / quotaTotalTokens.toFloat()
                    )).toInt(),
                    1
                )
            }%"

           // max is set before progress because the seek bar clamps progress to its current max;
           // the large max gives the bar fine resolution.
           binding.usageSeekBar.max = Int.MAX_VALUE
          // A ratio of 0.3 gives about 644 million of Int.MAX_VALUE; a zero total falls back to 0
          // instead of dividing.
          binding.usageSeekBar.progress =
            if (quotaTotalTokens != 0L) {
              ((usedTokens.toFloat() / quotaTotalTokens) * binding.usageSeekBar.max).toInt()
            } else {
              0
            }
            // Disabled so the bar only displays usage and cannot be dragged.
            binding.usageSeekBar.isEnabled = false

            // A null avatar URL shows the bundled default user drawable instead of loading.
            userInfo.avatar?.let {
              Glide.with(binding.avatarImage.context)
                .load(userInfo.avatar)
                .k()
                .f()
                .into(binding.avatarImage)
            } ?: run {
              binding.avatarImage.setImageResource(R.drawable.i_user)
            }

            // Exactly one of the two groups is shown, and firstLine's label and icon follow the
            // same choice; clearing the icon removes any crown set earlier on the same view.
            if (userInfo.isSubscribed) {
                binding.premiumGroup.isVisible = true
                binding.freeGroup.isVisible = false

                binding.firstLine.setText(R.string.label_renew)
                binding.firstLine.icon = null
            } else {
                binding.premiumGroup.isVisible = false
                binding.freeGroup.isVisible = true

                binding.firstLine.setText(R.string.label_upgrade_premium)
                binding.firstLine.setIconResource(R.drawable.i_crown)
            }
        }

        binding.badgeImage.setOnClickListener(this)
        binding.usageCard.setOnClickListener(this)
        binding.settingsImage.setOnClickListener(this)
        binding.profileView.setOnClickListener(this)
        binding.firstLine.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)


        // The request runs in a lifecycle-bound coroutine, so it is cancelled if that lifecycle
        // ends first.
        C().lifecycleScope.launch {
          viewModel.getQuotaTask()
        }
    }

    /**
     * Opens noteDetailFragment with arg_from_note_detail set to false, after setting a
     * SharedAxisTransition pair built with true and false.
     */
    fun navigateToNoteDetail() {
        j0(SharedAxisTransition(0, true))
        k0(SharedAxisTransition(0, false))
        val bundle = Bundle()
        bundle.putBoolean("arg_from_note_detail", false)
        Navigation.findNavController(this)
            .navigate(R.id.noteDetailFragment, bundle, null)
    }

    override fun onClick(v: View) {
        // Debouncing wraps the whole dispatch, so rapid repeat taps do not push the same
        // destination twice.
        ClickDebouncer.debounce {
            when (v.id) {
                // badge_image and first_line open the subscription screen with the same "Free" and
                // "monthly" arguments.
                R.id.badge_image -> Navigation.findNavController(this)
                    .navigate(AccountFragmentDirections.actionAccountToSubscription("Free", "monthly"))

                R.id.usage_card -> Navigation.findNavController(this)
                    .navigate(AccountFragmentDirections.actionAccountToUsage())

                R.id.settings_image -> Navigation.findNavController(this)
                    .navigate(AccountFragmentDirections.actionAccountToSettings())

                R.id.profile_view -> Navigation.findNavController(this)
                    .navigate(AccountFragmentDirections.actionAccountToProfile())

                R.id.action_button -> Navigation.findNavController(this)
                    .navigate(AccountFragmentDirections.actionAccountToDetail())

                R.id.first_line -> Navigation.findNavController(this)
                    .navigate(AccountFragmentDirections.actionAccountToSubscription("Free", "monthly"))

                else -> {}
            }
        }
    }

    companion object {
        /**
         * 0.01 is the fraction that becomes the 1% floor shown in percentText.
         */
        private const val MIN_USAGE_PERCENTAGE = 0.01f
    }

}
