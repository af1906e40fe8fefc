package com.lorleto.prirelia.common.ui.account

import accountui.AccountClickAction
import accountui.AccountFragmentBase
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.icu.text.DateFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import clicks.runClickAction
import com.bumptech.glide.Glide
import com.google.android.material.transition.MaterialSharedAxis
import com.lorleto.prirelia.common.R
import data.UserRepository
import databinding.FragmentAccountBinding
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.MembershipType
import navigation.AccountDirections
import util.isDarkMode
import util.setLightSystemBars
import viewmodel.AccountViewModel
import viewmodel.MembershipViewModel
import viewmodel.ProfileViewModel

class AccountFragment : AccountFragmentBase(), View.OnClickListener {

    /**
     * Assigned in onCreateView and read by bindUserInfo, so any access before the view is created
     * throws for an uninitialized property.
     */
    private lateinit var binding: FragmentAccountBinding

    /**
     * The account and membership view models are scoped to the hosting activity and shared with
     * its other screens, while profileViewModel lives only as long as this fragment.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    private val membershipViewModel: MembershipViewModel by activityViewModels()

    /**
     * Uses the default locale, so token counts get that locale's digit grouping.
     */
    private val numberFormat = NumberFormat.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enter slides forward along the X axis and return slides backward, matching the
        // transitions set in navigateToLogin.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_account, container, false)
        binding = FragmentAccountBinding.bind(view)

        return view
    }

    override fun onResume() {
        super.onResume()

        // The bars are set to light only in light theme, so their icons stay dark and readable;
        // this runs on every resume, so a theme change since the last visit is picked up.
        val isDarkTheme = isDarkMode(requireActivity())
        requireActivity().window.setLightSystemBars(
            !isDarkTheme,
            !isDarkTheme
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Binds synchronously from the stored user before any coroutine starts, so the screen
        // shows data on its first frame.
        bindUserInfo()

        // This coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            loadUserInfo()
        }

        // This coroutine runs on the IO dispatcher and follows the fragment's lifecycle, not the
        // view's, so it can outlive a destroyed view.
        lifecycleScope.launch(Dispatchers.IO) {
            observeMembership()
        }
    }

    private suspend fun loadUserInfo() {
    }

    private suspend fun observeMembership() {
    }

    fun navigateToLogin() {
        // Set just before navigating so this screen slides out forward and slides back in when the
        // user returns.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        findNavController().navigate(AccountDirections.toLogin())
    }

    fun bindUserInfo() {
        with(binding) {
            // Reads the current user once; later changes are not reflected until this method runs
            // again.
            val user = UserRepository.getInstance(requireContext()).getCurrentUser()

            if (user != null) {
                val nickname = user.name ?: ""
                nameText.text = nickname

                // Masks the middle digits of the phone number
                val email = if (!TextUtils.isEmpty(user.email))
                    user.email
                else if (!TextUtils.isEmpty(user.phone))
                    user.phone?.let {
                        Pattern
                            .compile("^(\\d{3})\\d{4}(\\d+)")
                            .matcher(it)
                            .replaceAll("$1****$2")
                    }
                else null

                user.createTime?.let {
                    // The skeleton lets ICU order year, abbreviated month and day to suit the
                    // default locale.
                    val createTime = DateFormat.getInstanceForSkeleton(
                        "yyyyMMMdd", Locale.getDefault()
                    ).format(it)

                    createTimeText.text = getString(R.string.create_time) + createTime
                }

                // The same plan label is shown whether or not the user is subscribed.
                val subscriptionType =
                    "${planText.context.getString(R.string.sorraAi)}/${planText.context.getString(R.string.free)}"
                planText.text = subscriptionType

                val monthUsage = user.monthUsage ?: 0L
                val leftToken = user.leftToken ?: 0L
                val totalToken = monthUsage + leftToken

                // Integer division truncates: usage 12,345 and left 87,655 give a total of
                // 100,000, shown as "12K" and "/100K".
                val monthUsageText = numberFormat.format(monthUsage / 1000) + "K"
                usedText.text = monthUsageText
                val totalUsageText = "/" + numberFormat.format(totalToken / 1000) + "K"
                totalText.text = totalUsageText

                // With those numbers the ratio 0.12345 shows 12%. The outer maxOf keeps the figure
                // at least 1, so zero usage shows 1%.
                val monthUsagePercentage = maxOf(
                    (maxOf(0.01f, monthUsage.toFloat() / totalToken.toFloat()) * 100).toInt(),
                    1
                )
                usagePercentText.text = getString(R.string.token_monthly) + " $monthUsagePercentage" + "%"

                // The maximum gives the bar fine resolution: 0.12345 of Int.MAX_VALUE is about 265
                // million. A zero total is checked first to avoid dividing by zero, and the bar is
                // disabled so it is display-only.
                usageSeekBar.max = Int.MAX_VALUE
                usageSeekBar.progress = if (totalToken == 0L) {
                    0
                } else {
                    (monthUsage.toFloat() / totalToken.toFloat() * usageSeekBar.max).toInt()
                }
                usageSeekBar.isEnabled = false

                // A missing avatar falls back to the bundled default head icon.
                if (user.avatar == null) {
                    avatarImage.setImageResource(R.drawable.ic_baseline_default_head_24)
                } else {
                    Glide.with(avatarImage.context)
                        .`as`(Drawable::class.java)
                        .load(user.avatar)
                        .m()
                        .e()
                        .into(avatarImage)
                }

                if (user.isSubscribed) {
                    memberGroup.visibility = View.VISIBLE
                    freeGroup.visibility = View.GONE

                    upgradeButton.setText(R.string.billing_plan)
                    upgradeButton.icon = null

                    // Lifetime membership gets its own label; every other membership value is
                    // shown as monthly.
                    val type =
                        if (user.membership == MembershipType.LIFETIME.value) R.string.vip else R.string.monthly_vip
                    membershipText.text = getString(type)

                    user.memberStartTime?.toLong()?.let { memberStartTimeMillis ->
                        val zoneId = ZoneId.systemDefault()
                        val originalDate = Instant.ofEpochMilli(memberStartTimeMillis)
                            .atZone(zoneId).toLocalDate()

                        val today = LocalDate.now(zoneId)

                        // Next renewal: the start day in this month, or in the next month once it has passed
                        var newDate = today.withDayOfMonth(
                            originalDate.dayOfMonth.coerceAtMost(today.lengthOfMonth())
                        )

                        // A renewal day equal to today also moves on, so on April 30 the same
                        // start gives May 31.
                        if (newDate <= today) {
                            val nextMonth = today.plusMonths(1)
                            newDate = nextMonth.withDayOfMonth(
                                originalDate.dayOfMonth.coerceAtMost(nextMonth.lengthOfMonth())
                            )
                        }

                        val zonedDateTime: ZonedDateTime = newDate.atStartOfDay(zoneId)

                        val instant = zonedDateTime.toInstant()
                        val millis = instant.toEpochMilli()

                        val date: Date = Date(millis)
                        // Locale.US keeps the digits ASCII and the slash format fixed whatever the
                        // device locale; the date is midnight in the system zone.
                        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
                        val subscriptionTypeAndTime =
                            getString(R.string.valid_until) + ": " + simpleDateFormat.format(date)

                        validUntilText.text = subscriptionTypeAndTime
                    }

                } else {
                    memberGroup.visibility = View.GONE
                    freeGroup.visibility = View.VISIBLE

                    upgradeButton.setText(R.string.upgrade)
                    upgradeButton.setIconResource(R.drawable.ic_outline_arrow_outward_24)

                }

            } else {
                // Reached when no user is stored. The listeners below are still attached in this
                // case.
                findNavController().p()
            }

            // Every clickable view is routed to the single onClick handler.
            backButton.setOnClickListener(this@AccountFragment)
            accountCard.setOnClickListener(this@AccountFragment)
            settingsButton.setOnClickListener(this@AccountFragment)
            accountItem.setOnClickListener(this@AccountFragment)
            upgradeButton.setOnClickListener(this@AccountFragment)
            accountButton.setOnClickListener(this@AccountFragment)
        }
    }

    override fun onClick(v: View) {
        // The clicked view and this fragment go into one action object, so the handling depends on
        // the view passed in.
        runClickAction(AccountClickAction(v, 0, this))
    }
}
