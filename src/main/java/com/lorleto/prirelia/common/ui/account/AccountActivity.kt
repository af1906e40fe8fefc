/*
 * Shows the signed-in user's account screen: name, registration date, monthly token usage, avatar,
 * membership details and invite reward, read from the app session. onCreate builds the view
 * binding by looking up each required child view and fails with the missing view's resource name
 * if one is absent. It then renders the screen through refreshUI, and refreshUI runs again each
 * time the view model's user flow emits. Every click goes to onClick, which hands the view to
 * GeneralUtils.fastEvent. On every resume, the membership data is refreshed on the IO dispatcher.
 */
package com.lorleto.prirelia.common.ui.account

import helper.GeneralUtils

import ui.AccountViewModel
import ui.AppBaseActivity
import ui.ClickAction
import ui.InviteClickListener
import ui.StringUtils

import text.TextFormatter
import text.TextJoiner

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.c2_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.lorleto.prirelia.R

import util.DateFormatProvider
import util.FeatureFlags
import util.LocaleHelper

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import time.TimeUtils

import session.AppSession
import session.AppSessionHolder

import model.ConfigKey
import model.InviteReward
import model.MembershipRecord
import model.MembershipType

import databinding.ActivityAccountBinding

import kotlin.coroutines.EmptyCoroutineContext

/**
 * Registers itself as the click listener for every button wired in refreshUI, so a single onClick
 * handles all of them.
 */
class AccountActivity : AppBaseActivity(), View.OnClickListener {
    private val viewModel: AccountViewModel by viewModels()

    /**
     * Uses the default locale, so the thousands separator in the "K" figures follows the device
     * locale. The invite text builds its own US-locale formatter instead.
     */
    private val numberFormat: NumberFormat = NumberFormat.getInstance()

    private lateinit var binding: ActivityAccountBinding

    /**
     * Simplified and traditional Chinese show tens of thousands with one decimal place, for
     * example 1,234,567 becomes 123.5万 or 123.5萬. Other locales show whole thousands by integer
     * division, so 1,234,567 becomes 1234 and is passed with "K" to TextFormatter.concat, which
     * gives "1,234K" in an English locale.
     */
    private fun formatTokenCount(context: Context, count: Long): String {
        val str: String = if (LocaleHelper.isChineseSimplified(context)) {
            String.format("%.1f", count.toFloat() / 10_000) + "万"
        } else if (LocaleHelper.isChineseTraditional(context)) {
            String.format("%.1f", count.toFloat() / 10_000) + "萬"
        } else {
            val kToken = count / 1000
            TextFormatter.concat(numberFormat.format(kToken), "K")
        }
        return str
    }

    @SuppressLint("DefaultLocale")
    fun refreshUI() {
        val sess = AppSession.instance(this)
        val userInfo = sess.userInfo()
        val subscribeButton: MaterialButton = binding.subscribeButton

        if (userInfo != null) {
            //常规
            binding.nameText.setText(userInfo.name ?: "")
            val showInfo: String? = if (!TextUtils.isEmpty(userInfo.email)) {
                userInfo.email
            } else if (!TextUtils.isEmpty(userInfo.phone)) {
                // Masks digits four to seven of a phone number, for example 13812345678 becomes
                // 138****5678. A number that does not start with at least eight digits is left
                // unchanged.
                userInfo.phone.orEmpty().replace("^(\\d{3})\\d{4}(\\d+)".toRegex(), "$1****$2")
            } else {
                null
            }

            val calendarTime = userInfo.createTime?.toLong()
            if (calendarTime != null) {
                // Blocks the calling thread until DateFormatProvider returns the formatter for the
                // registration date.
                val dateFormat = runBlocking(EmptyCoroutineContext) {
                    DateFormatProvider.format(this@AccountActivity, "yyyyMMMdd")
                }
                val formattedDate = dateFormat.format(calendarTime)
                val text = TextFormatter.concat(getString(R.string.account_registration_date), formattedDate)
                binding.createTimeText.setText(text)
            }

            //额度
            binding.usageLabel.let {
                it.text = it.context.getString(R.string.label_token_usage) +
                        "/" + it.context.getString(R.string.token_usage_current_month)
            }

            // A missing usage or remaining count is treated as 0. The full quota is what has been
            // used plus what is left, for example 300,000 used and 700,000 left gives 1,000,000.
            val monthTotoalUsage: Long = userInfo.monthUsage ?: 0L

            val userRemainTotalUsage = userInfo.leftToken ?: 0L
            val fullQuata: Long = monthTotoalUsage + userRemainTotalUsage

            binding.monthUsageText.text = formatTokenCount(this, monthTotoalUsage)
            binding.totalUsageText.text = StringUtils.join(
                "/",
                formatTokenCount(this, fullQuata),
            )

            binding.percentText.text = StringBuilder()
                .append(getString(R.string.token_usage_percent))
                .append(" ")
                .append(
                    Math.max((Math.max(0.01f, monthTotoalUsage.toFloat() / fullQuata) * 100).toInt(), 1),
                )
                .append("%")
                .toString()

            // The large maximum lets the bar show the ratio finely; 25% used sets progress to
            // about a quarter of Int.MAX_VALUE. The zero-quota branch avoids dividing by zero. The
            // bar is then disabled so it only displays the value and cannot be dragged.
            binding.usageSeekBar.max = Int.MAX_VALUE
            if (fullQuata == 0L) {
                binding.usageSeekBar.progress = 0
            } else {
                binding.usageSeekBar.progress =
                    (monthTotoalUsage.toFloat() / fullQuata * binding.usageSeekBar.max).toInt()
            }
            binding.usageSeekBar.isEnabled = false

            //头像
            val avatarUrl: String? = userInfo.avatar
            val imageView = binding.avatarImage
            // A null avatar URL uses the bundled default image. Any exception thrown while
            // starting the Glide load is printed and the image view is left as it was.
            if (avatarUrl == null) {
                imageView.setImageResource(R.drawable.user_avatar)
            } else {
                try {
                    Glide.with(this).asDrawable().load(userInfo.avatar).k().e().into(imageView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            //====== 已订阅/未订阅
            val subscribed = userInfo.isSubscribed
            val freeGroup = binding.freeGroup
            val subscribedGroup = binding.subscribedGroup
            val inviteView = binding.inviteView


            // Subscribed and free users see different groups, and the subscribe button changes its
            // label and icon to match. The invite card is shown only to subscribers.
            if (subscribed) {
                subscribedGroup.visibility = View.VISIBLE
                freeGroup.visibility = View.GONE

                subscribeButton.setText(R.string.account_manage_subscription)
                subscribeButton.setIcon(null)

                //会员
                val membership = userInfo.membership
                val value = (MembershipType.LIFETIME.value)
                val membershipText: TextView = binding.membershipText
                // Any membership value other than lifetime is labelled as annual.
                if (membership == value) {
                    membershipText.setText(getString(R.string.membership_type_lifetime))
                } else {
                    membershipText.setText(getString(R.string.membership_type_annual))
                }

                //到期
                val memberEndTime = userInfo.memberEndTime
                if (memberEndTime != null) {
                    // The end time is converted through TimeUtils and always printed in a fixed
                    // US-locale year/month/day hour:minute pattern, regardless of the device
                    // locale.
                    val endMills = TimeUtils.toMillis(TimeUtils.fromTimestamp(memberEndTime.toLong()))
                    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US)
                    val date = Date(endMills)
                    val format = dateFormat.format(date)

                    val text = TextJoiner.join(getString(R.string.membership_until), ": ", format)
                    binding.expireText.setText(text)

                    //会员Token
                    val myMembership: Int? =
                        AppSessionHolder.get(this).userInfo()?.membership

                    // Picks the first membership record whose subUnit value matches the user's
                    // membership. If the user has no membership value, nothing matches and the
                    // per-month line is hidden.
                    val membershipRecord: MembershipRecord? =
                        AppSessionHolder.get(this).memberships()?.firstOrNull { membership ->
                            val memberSubType = membership.subUnit
                            val value = memberSubType.value
                            myMembership != null && value == myMembership
                        }
                    val memberTokenText = binding.memberTokenText
                    if (membershipRecord != null) {
                        // Lifetime and yearly records spread their total tokens over 12 months,
                        // and other units use 1. For example, a yearly total of 1,200,000 shows
                        // 100,000 per month, which is "100K" in English. This line is only updated
                        // when an end time exists.
                        val months =
                            if (membershipRecord.subUnit == MembershipType.LIFETIME ||
                                membershipRecord.subUnit == MembershipType.YEAR
                            ) 12
                            else 1
                        val perMonth = membershipRecord.totalToken / months
                        val text = formatTokenCount(this, perMonth)
                        memberTokenText.visibility = View.VISIBLE
                        memberTokenText.text = getString(R.string.permonth_quota) + ": " + text
                    } else {
                        memberTokenText.visibility = View.GONE
                    }
                }

                //邀请奖励
                inviteView.visibility = View.VISIBLE
                inviteView.setOnClickListener(InviteClickListener(this))

                // Defaults to 10 invites and 100,000 tokens each when config or reward data is
                // absent, giving a hint figure of 1,000,000, printed with US grouping.
                val maxInvitedNum = AppSessionHolder.get(this).getInt(ConfigKey.INVITE_MAX_NUM, 10)
                val reward: InviteReward? = AppSessionHolder.get(this).inviteReward.value()
                val numberFormat = NumberFormat.getNumberInstance(Locale.US)
                val text =
                    binding.root.context.getString(
                        R.string.label_invite_reward_hint,
                        numberFormat.format(maxInvitedNum * (reward?.rewardTokens ?: 100_000)),
                    )
                binding.inviteRewardText.text = text
            } else {
                inviteView.visibility = View.GONE
                subscribedGroup.visibility = View.GONE
                freeGroup.visibility = View.VISIBLE

                subscribeButton.setText(R.string.button_upgrade)
                subscribeButton.setIconResource(R.drawable.icon_upgrade)
            }
        }

        // Listeners are set on every call, even when there is no user. Setting the same listener
        // again just replaces the previous one.
        binding.upgradeLayout.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.logoutButton.setOnClickListener(this)
        binding.copyButton.setOnClickListener(this)
        binding.helpButton.setOnClickListener(this)
        subscribeButton.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
    }


    /**
     * Wraps the clicked view in a ClickAction together with 0 and this activity, so one handler
     * serves every wired button.
     */
    override fun onClick(v: View) {
        GeneralUtils.fastEvent(ClickAction(v, 0, this))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        run {
            // Reading viewModel here makes the lazy viewModels() delegate create it now, before
            // the collector below uses it.
            print(viewModel.hashCode())
        }

        launch {
            // Re-renders on every emission; the emitted value itself is ignored because refreshUI
            // reads from the session.
            viewModel.userFlow.collectLatest {
                refreshUI()
            }
        }

        // Inflated with no parent, so the layout becomes the activity's root once it is passed to
        // setContentView.
        val view = layoutInflater.inflate(2131558762, null, false)
        // Every required child view is looked up in turn; missingId keeps the ID of the current lookup
        // so that a missing view can be reported by name.
        var missingId = 0
        // Some lookups discard their result but still return null when their view is missing, so
        // those views are required too. The root is cast to ConstraintLayout, which the binding
        // expects.
        val inflated: ActivityAccountBinding? = run {
            missingId = 2131361845
            val avatarImage = c2_2.a<ShapeableImageView>(view, missingId) ?: return@run null
            missingId = 2131361846
            val backButton = c2_2.a<AppCompatImageView>(view, missingId) ?: return@run null
            missingId = 2131361847
            c2_2.a<CardView>(view, missingId) ?: return@run null
            missingId = 2131361848
            val logoutButton = c2_2.a<CardView>(view, missingId) ?: return@run null
            missingId = 2131361849
            val helpButton = c2_2.a<View>(view, missingId) ?: return@run null
            missingId = 2131361850
            val deleteButton = c2_2.a<AppCompatTextView>(view, missingId) ?: return@run null
            missingId = 2131361851
            val freeGroup = c2_2.a<Group>(view, missingId) ?: return@run null
            missingId = 2131361852
            c2_2.a<AppCompatImageView>(view, missingId) ?: return@run null
            missingId = 2131361853
            val copyButton = c2_2.a<AppCompatImageView>(view, missingId) ?: return@run null
            missingId = 2131361854
            val usageLabel = c2_2.a<AppCompatTextView>(view, missingId) ?: return@run null
            missingId = 2131361855
            val usageSeekBar = c2_2.a<AppCompatSeekBar>(view, missingId) ?: return@run null
            missingId = 2131361856
            c2_2.a<AppCompatImageView>(view, missingId) ?: return@run null
            missingId = 2131361857
            val membershipText = c2_2.a<AppCompatTextView>(view, missingId) ?: return@run null
            missingId = 2131361858
            val upgradeLayout = c2_2.a<LinearLayout>(view, missingId) ?: return@run null
            missingId = 2131361860
            c2_2.a<AppCompatTextView>(view, missingId) ?: return@run null
            missingId = 2131361861
            c2_2.a<AppCompatImageView>(view, missingId) ?: return@run null
            missingId = 2131361862
            val nameText = c2_2.a<AppCompatTextView>(view, missingId) ?: return@run null
            missingId = 2131361863
            c2_2.a<AppCompatImageView>(view, missingId) ?: return@run null
            missingId = 2131361864
            val monthUsageText = c2_2.a<AppCompatTextView>(view, missingId) ?: return@run null
            missingId = 2131361865
            val usageDivider = c2_2.a<View>(view, missingId) ?: return@run null
            missingId = 2131361866
            val totalUsageText = c2_2.a<AppCompatTextView>(view, missingId) ?: return@run null
            missingId = 2131361867
            c2_2.a<AppCompatTextView>(view, missingId) ?: return@run null
            missingId = 2131361953
            val promoView = c2_2.a<View>(view, missingId) ?: return@run null
            missingId = 2131362355
            val inviteView = c2_2.a<CardView>(view, missingId) ?: return@run null
            missingId = 2131362506
            val expireText = c2_2.a<AppCompatTextView>(view, missingId) ?: return@run null
            missingId = 2131362507
            val memberTokenText = c2_2.a<AppCompatTextView>(view, missingId) ?: return@run null
            missingId = 2131362584
            val percentText = c2_2.a<AppCompatTextView>(view, missingId) ?: return@run null
            missingId = 2131362611
            val subscribedGroup = c2_2.a<Group>(view, missingId) ?: return@run null
            missingId = 2131362712
            val inviteRewardText = c2_2.a<AppCompatTextView>(view, missingId) ?: return@run null
            missingId = 2131362713
            c2_2.a<AppCompatImageView>(view, missingId) ?: return@run null
            missingId = 2131362726
            val createTimeText = c2_2.a<AppCompatTextView>(view, missingId) ?: return@run null
            missingId = 2131362727
            c2_2.a<AppCompatTextView>(view, missingId) ?: return@run null
            missingId = 2131362733
            c2_2.a<AppCompatImageView>(view, missingId) ?: return@run null
            missingId = 2131362906
            val subscribeButton = c2_2.a<MaterialButton>(view, missingId) ?: return@run null
            ActivityAccountBinding(
                view as ConstraintLayout, avatarImage, backButton,
                logoutButton, helpButton, deleteButton, freeGroup, copyButton,
                usageLabel, usageSeekBar, membershipText, upgradeLayout, nameText,
                monthUsageText, usageDivider, totalUsageText, promoView, inviteView,
                expireText, memberTokenText, percentText, subscribedGroup, inviteRewardText,
                createTimeText, subscribeButton,
            )
        }
        // missingId still holds the ID of the failed lookup, so the message names the exact view.
        if (inflated == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(missingId)),
            )
        }
        binding = inflated

        setContentView(
            binding.getRoot(),
        )

        // Must come after binding is assigned, because refreshUI reads binding throughout.
        refreshUI()


        // Hiding happens after the first refreshUI. refreshUI never changes the visibility of
        // these two views, so later refreshes do not show them again.
        val shouldShowPromo = FeatureFlags.isPromoEnabled(this)
        if (!shouldShowPromo) {
            binding.upgradeLayout.visibility = View.GONE
            binding.promoView.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, off the main thread, so membership data is fetched
        // again each time the activity becomes visible.
        launch(Dispatchers.IO) {
            viewModel.repository.refreshMembership()
        }
    }

    /**
     * Suspending, so it must be called from a coroutine. It only asks the repository to reload the
     * user information.
     */
    suspend fun refreshOnClick() {
        viewModel.repository.refreshUserInfo()
    }

    companion object {
        const val STATE_NORMAL: Int = 0
    }
}
