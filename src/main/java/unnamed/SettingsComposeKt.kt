/*
 * Builds the settings screen in Jetpack Compose: a fixed title bar over a scrolling column that
 * holds the signed-in user's account card, followed by four titled cards of setting rows. The page
 * collects the profile from ConfigManager's profileFlow and passes the current UserProfile down to
 * ProfileHeader and TokenQuota, so the account block recomposes whenever the flow emits. A null
 * profile skips the account block entirely. A user who is not subscribed gets an upgrade banner
 * and an extra upgrade button, and both call startUpgrade. SettingsRow and SectionTitle are the
 * shared building blocks for the rows and headings of the lower cards.
 */
@file:JvmName("SettingsComposeKt")

package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.rememberAsyncImagePainter
import com.lorleto.prirelia.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Root composable of the settings screen. onBack goes only to TitleBar, and every navigation or
 * upgrade action on the page receives the context read here from LocalContext.
 */
@Composable
fun SettingsComposePage(onBack: () -> Unit) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // A device counts as a small screen when its smallest width is under 600dp, as on a phone at
    // 360dp or 411dp, but not at 600dp or more. The flag is only passed on to
    // GeneralSettingsItems.
    val isSmallScreen = LocalConfiguration.current.smallestScreenWidthDp < 600
    // Remembered across recompositions. The MutableState itself, not its current value, is handed
    // to GeneralSettingsItems, so the callee receives a writable handle.
    val showDesktopDialog = remember { mutableStateOf(false) }
//w if (showDesktopDialog.value) {
//w     DesktopGuideDialog(onDismiss = { showDesktopDialog.value = false })
//w }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.page_background))
            .statusBarsPadding()
    ) {
        // TitleBar sits outside the scrolling column, so it stays pinned while the content below
        // it scrolls.
        TitleBar(title = stringResource(R.string.settings_title), onBack = onBack)
        // weight(1f) gives this column all the height left under the title bar. verticalScroll
        // comes before padding, so the 16dp side padding lies inside the scrolled content rather
        // than around the scroll viewport.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            val profileFlow = ConfigManager.getInstance(context).profileFlow
            // The profile flow holds its value, so the first frame already shows the stored profile
            val userProfile by profileFlow.collectAsState()

            // animateContentSize smooths the height jump when the profile first arrives and the
            // block appears. It also smooths the change when the subscription state flips and the
            // upgrade banner appears or disappears.
            Column(modifier = Modifier.animateContentSize()) {
                // With a null profile nothing in this block is drawn, and the General section
                // follows the top spacer directly.
                userProfile?.let { user ->
                    val isSubscribed = user.isSubscribed

                    if (!isSubscribed) {
                        // The Box takes its size from the content column. The background image
                        // uses matchParentSize, so it never enlarges the banner, and
                        // ContentScale.Crop scales it to cover the whole box, cutting off any
                        // overflow.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(AppTheme.shapes.large)
                                .background(colorResource(R.color.dialog_background))
                        ) {
                            val bannerSize = remember { mutableStateOf(IntSize.Zero) }
                            Image(
                                painter = painterResource(R.drawable.bg_settings_upgrade),
                                contentDescription = null,
                                modifier = Modifier.matchParentSize(),
                                contentScale = ContentScale.Crop
                            )
                            Column(
                                modifier = Modifier
                                    .onSizeChanged { bannerSize.value = it }
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                            ) {
                                Spacer(modifier = Modifier.height(16.dp))
                                Row(modifier = Modifier.fillMaxWidth()) {
                                    // The text column has a fixed width of 230dp. The weighted
                                    // spacer after it takes whatever width remains, which pushes
                                    // the 88dp artwork to the right edge.
                                    Column(modifier = Modifier.width(230.dp)) {
                                        Text(
                                            text = stringResource(R.string.settings_upgrade),
                                            color = colorResource(R.color.text_primary),
                                            fontSize = 18.sp,
                                            fontWeight = FontWeight.SemiBold
                                        )
                                        Spacer(modifier = Modifier.height(12.dp))
//w                                     Row {
//w                                         Icon(
//w                                             painter = painterResource(2131231350),
//w                                             contentDescription = null,
//w                                             modifier = Modifier
//w                                                 .padding(top = 2.dp)
//w                                                 .size(12.dp),
//w                                             tint = colorResource(2131099920)
//w                                         )
//w                                         Spacer(modifier = Modifier.width(6.dp))
//w                                         Text(
//w                                             text = stringResource(
//w                                                 2132018749,
//w                                                 planPriceText(context, BillingPeriod.MONTH, MembershipLevel.PLUS.value)
//w                                             ),
//w                                             color = colorResource(2131099921),
//w                                             fontSize = 14.sp
//w                                         )
//w                                     }
                                        Spacer(modifier = Modifier.height(5.dp))
                                        Row {
                                            Icon(
                                                painter = painterResource(R.drawable.ic_settings_check),
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .padding(top = 2.dp)
                                                    .size(12.dp),
                                                tint = colorResource(R.color.text_primary)
                                            )
                                            Spacer(modifier = Modifier.width(6.dp))
                                            Text(
                                                text = stringResource(R.string.settings_upgrade_benefit),
                                                color = colorResource(R.color.button_secondary_text),
                                                fontSize = 14.sp
                                            )
                                        }
                                    }
                                    Spacer(modifier = Modifier.weight(1f))
                                    Image(
                                        painter = painterResource(R.drawable.ic_settings_upgrade_art),
                                        contentDescription = null,
                                        modifier = Modifier.size(88.dp)
                                    )
                                }
                                Spacer(modifier = Modifier.height(24.dp))
                                // Pill-shaped button: CircleShape on a 48dp-high box rounds both
                                // ends fully. clip comes before background and clickable, so both
                                // the fill and the ripple follow the rounded outline.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(48.dp)
                                        .clip(CircleShape)
                                        .background(colorResource(R.color.text_primary))
                                        .clickable {
                                        // This is the same action as the smaller button inside the
                                        // account card, so both upgrade entry points lead to the
                                        // same place.
                                        startUpgrade(context)
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = stringResource(R.string.settings_upgrade),
                                        color = colorResource(R.color.text_on_primary),
                                        fontSize = 17.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                                Spacer(modifier = Modifier.height(16.dp))
                            }
                        }
                        Spacer(modifier = Modifier.height(24.dp))
                    }

                    // The whole account card is one click target that calls openAccountPage.
                    // ProfileHeader adds its own tap handlers on top of it, for the badge area and
                    // the copy icon.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(AppTheme.shapes.large)
                            .background(colorResource(R.color.dialog_background))
                            .clickable {
                        openAccountPage(context)
                        }
                    ) {
                        Spacer(modifier = Modifier.height(16.dp))
                        ProfileHeader(user)
                        Spacer(modifier = Modifier.height(12.dp))
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                        ) {
                            // The divider spans the 16dp-inset column, not the full width of the
                            // card.
                            HorizontalDivider()
                            Spacer(modifier = Modifier.height(24.dp))
                            // Draws the remaining-token line, the progress bar and the next-credit
                            // lines for the same profile.
                            TokenQuota(user)

                            // Add upgrade panel for non-subscribed users
                            if (!isSubscribed) {
                                // Second upgrade entry point for users who are not subscribed. Its
                                // background is the primary text colour at 6% alpha, which gives a
                                // faint tint of that colour on the card.
                                Spacer(modifier = Modifier.height(24.dp))
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(42.dp)
                                        .clip(AppTheme.shapes.large)
                                        .background(colorResource(R.color.text_primary).copy(alpha = 0.06f))
                                        .clickable {
                                        startUpgrade(context)
                                        }
                                ) {
                                    Text(
                                        text = stringResource(R.string.settings_upgrade_more_tokens),
                                        modifier = Modifier.align(Alignment.Center),
                                        color = colorResource(R.color.text_primary),
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }

            // The four sections below render whatever the profile state is. Each SettingsCard
            // wraps the rows that its items composable emits.
            SectionTitle(stringResource(R.string.settings_section_general))
            SettingsCard {
                // Receives the dialog flag state, the context and the small-screen flag, all
                // computed at the top of the page.
                GeneralSettingsItems(showDesktopDialog, context, isSmallScreen)
            }

            Spacer(modifier = Modifier.height(24.dp))
            SectionTitle(stringResource(R.string.settings_section_preference))
            SettingsCard {
                PreferenceSettingsItems(context)
            }

            Spacer(modifier = Modifier.height(24.dp))
            SectionTitle(stringResource(R.string.settings_section_support))
            SettingsCard {
                SupportSettingsItems(context)
            }

            Spacer(modifier = Modifier.height(24.dp))
            SectionTitle(stringResource(R.string.settings_section_about))
            SettingsCard {
                AboutSettingsItems(context)
            }

            // The extra section appears only when its feature toggle is on.
//w         if (FeatureToggles.isExtraSectionEnabled(context)) {
//w             Spacer(modifier = Modifier.height(24.dp))
//w             SectionTitle(stringResource(2132019994))
//w             SettingsCard {
//w                 ExtraSettingsItems(context)
//w             }
//w         }
            // The fixed gap plus the navigation-bar inset keep the last card clear of the system
            // bar.
            Spacer(modifier = Modifier.height(60.dp))
            // navigationBarsPadding on an otherwise empty Spacer gives it a height equal to the
            // bottom navigation-bar inset.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}

/**
 * A generic settings row with an optional icon, a title with an optional subtitle, an optional
 * value text, optional trailing content, an arrow and a divider underneath. A null onClick
 * disables the clickable modifier, so the row shows no ripple and ignores taps. iconTint and
 * titleColor default to the primary text colour, resolved from resources during the caller's
 * composition.
 */
@Composable
fun SettingsRow(
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    iconAlpha: Float = 1f,
    iconBordered: Boolean = false,
    title: String,
    subtitle: String? = null,
    value: String? = null,
    trailing: (@Composable () -> Unit)? = null,
    showArrow: Boolean = true,
    showDivider: Boolean = true,
    iconTint: Color = colorResource(R.color.text_primary),
    titleColor: Color = colorResource(R.color.text_primary),
    expandValue: Boolean = false,
    onClick: (() -> Unit)?
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = onClick != null) { onClick?.invoke() }
    ) {
        // defaultMinSize keeps the row at least 60dp tall. A subtitle or a wrapped value can make
        // it taller.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 60.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon?.let {
                // Order matters here. Padding is applied before size, so the icon slot is 32dp
                // plus 16dp above and below, 64dp in height, while the drawn icon stays 32dp.
                // graphicsLayer applies iconAlpha to everything drawn after it in the chain.
                var iconModifier = Modifier
                    .padding(vertical = 16.dp)
                    .graphicsLayer { alpha = iconAlpha }
                    .size(32.dp)
                // The bordered variant clips and outlines the 32dp icon with the medium theme
                // shape, using black at 6% alpha for a faint edge.
                if (iconBordered) {
                    iconModifier = iconModifier
                        .clip(AppTheme.shapes.medium)
                        .border(1.dp, Color.Black.copy(alpha = 0.06f), AppTheme.shapes.medium)
                }
                Icon(painter = it, contentDescription = null, modifier = iconModifier, tint = iconTint)
                Spacer(modifier = Modifier.width(8.dp))
            }
            Column {
                Text(text = title, color = titleColor, fontSize = 17.sp, fontWeight = FontWeight.Medium)
                if (subtitle != null) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(text = subtitle, color = colorResource(R.color.text_secondary), fontSize = 12.sp)
                }
            }

            // The row has two layouts. With expandValue and a non-null value, only a fixed 8dp gap
            // follows the title, and the value text takes the remaining width, right-aligned, so a
            // long value wraps within that space. Otherwise a weighted spacer pushes the value,
            // the trailing content and the arrow to the end. expandValue with a null value falls
            // back to the second layout.
            if (expandValue && value != null) {
                Spacer(modifier = Modifier.width(8.dp))
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }
            if (value != null) {
                Text(
                    text = value,
                    modifier = if (expandValue) Modifier.weight(1f) else Modifier,
                    color = colorResource(R.color.ring_status_idle),
                    fontSize = 17.sp,
                    textAlign = if (expandValue) TextAlign.End else null
                )
            }
            // Trailing content sits after the value and before the arrow, so a row can show all
            // three.
            trailing?.invoke()
            if (showArrow) {
                Spacer(modifier = Modifier.width(4.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_settings_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(R.color.ring_button_disabled)
                )
            }
        }
        // The divider is drawn below the whole row and spans its full width, without the 16dp
        // inset the content row uses.
        if (showDivider) {
            Box(modifier = Modifier.fillMaxWidth()) {
                HorizontalDivider()
            }
        }
    }
}

/**
 * Section heading placed above each settings card, with 8dp padding on every side.
 */
@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(8.dp),
        color = colorResource(R.color.text_primary),
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Top of the account card. It shows a membership badge and plan label on the left, a reward
 * counter with artwork for subscribers on the right, and below them the avatar, the name and a
 * short user ID with a copy icon. For subscribers the badge artwork depends on the subscription's
 * member level. For free users it depends on LocaleHelper's Chinese-locale checks.
 */
@Composable
fun ProfileHeader(userProfile: UserProfile) {
    Column {
        val context = LocalContext.current
        val isSubscribed = userProfile.isSubscribed
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Column(
                modifier = Modifier.pointerInput(isSubscribed) {
                    detectTapGestures(onTap = {
                        openMembershipPage(context, isSubscribed)
                    })
                }
            ) {
                if (isSubscribed) {
                    val memberLevel = currentSubscriptionPlan(userProfile)?.memberLevel
                    // Only PLUS_LEGACY and MAX have their own badges. Any other level, including a
                    // null plan or a null level, shows the plus badge.
                    val badgeRes = when (memberLevel) {
                        MembershipLevel.PLUS_LEGACY.value -> R.drawable.ic_settings_badge_legacy
                        MembershipLevel.MAX.value -> R.drawable.ic_settings_badge_max
                        else -> R.drawable.ic_settings_badge_plus
                    }
                    Icon(
                        painter = painterResource(badgeRes),
                        contentDescription = null,
                        modifier = Modifier.size(160.dp, 20.dp),
                        tint = colorResource(R.color.text_primary)
                    )
                } else {
                    // Free users see the zh badge variant under simplified or traditional Chinese,
                    // and the other badge under every other locale.
                    val badge = if (!LocaleHelper.isChineseSimplified(context) && !LocaleHelper.isChineseTraditional(context)) {
                        painterResource(R.drawable.ic_settings_free_badge)
                    } else {
                        painterResource(R.drawable.ic_settings_free_badge_zh)
                    }
                    // At a height of 28dp and an aspect ratio of 6, the free badge is drawn 168dp
                    // wide.
                    Image(
                        painter = badge,
                        contentDescription = null,
                        modifier = Modifier
                            .height(28.dp)
                            .aspectRatio(6f)
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                // The plan label and its colour follow the same isSubscribed flag as the badge
                // above.
                Text(
                    text = if (isSubscribed) stringResource(R.string.settings_member_plan) else stringResource(R.string.settings_free_plan),
                    color = if (isSubscribed) colorResource(R.color.ring_battery_warning) else colorResource(R.color.ring_status_idle),
                    fontSize = 13.sp
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            if (isSubscribed) {
                Column(
                    modifier = Modifier.pointerInput(Unit) {
                        detectTapGestures(onTap = {
//w                         openRewardsPage(context)
                        })
                    },
                    horizontalAlignment = Alignment.End
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(R.drawable.ic_settings_reward),
                            contentDescription = null,
                            modifier = Modifier.size(22.dp),
                            tint = colorResource(R.color.text_secondary)
                        )
                        Text(
                            text = " x 1",
                            color = colorResource(R.color.text_secondary),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Image(
                        painter = painterResource(R.drawable.ic_settings_upgrade_art),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                    )
                }
            }
        }
        // Together the two spacers put 40dp between the badge row and the avatar row.
        Spacer(modifier = Modifier.height(16.dp))
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val avatar = userProfile.avatar
            // A non-empty avatar value is loaded through Coil's rememberAsyncImagePainter. A null
            // or empty value falls back to the bundled avatar drawable. Either way the image is
            // clipped to a 48dp circle.
            val avatarPainter = if (!avatar.isNullOrEmpty()) {
                rememberAsyncImagePainter(avatar)
            } else {
                painterResource(R.drawable.ic_settings_avatar)
            }
            Image(
                painter = avatarPainter,
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
            )

            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                // A null name renders as an empty text, so the layout still reserves its line.
                Text(
                    text = userProfile.name ?: "",
                    color = colorResource(R.color.text_primary),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val uid = userProfile.uid
                    // Keeps only the last 12 characters of uid, uppercased. A uid ending in
                    // 9f3a2b7c1d0e is shown as ID:9F3A2B7C1D0E, with only the "ID:" prefix in the
                    // span style.
                    val uid12 = uid.substring(uid.length - 12, uid.length).uppercase()
                    Text(
                        buildAnnotatedString {
                            withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                                append("ID:")
                            }
                            append(uid12)
                        },
                        color = colorResource(R.color.text_secondary),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_settings_copy),
                        contentDescription = null,
                        modifier = Modifier
                            .size(17.dp)
                            .pointerInput(Unit) {
                                // uid12 is passed as both arguments, so the copy icon uses the
                                // shortened, uppercased ID rather than the full uid.
                                detectTapGestures(onTap = { copyToClipboard(context, uid12, uid12) })
                            },
                        tint = colorResource(R.color.ring_status_idle)
                    )
                }
            }
            // The arrow only signals the card-wide click set on the parent column and has no
            // handler of its own.
            Icon(
                painter = painterResource(R.drawable.ic_settings_arrow),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colorResource(R.color.ring_button_disabled)
            )
        }
    }
}

/**
 * Shows the user's remaining tokens with a progress bar against a cap that depends on the plan,
 * then when the next credit arrives and how many tokens it brings. Amounts use a K suffix in most
 * locales. Under the Chinese locales reported by LocaleHelper they use 万/萬, or 亿/億 for large
 * values.
 */
@Composable
fun TokenQuota(userProfile: UserProfile) {
    val context = LocalContext.current
    Column {
        // Remembered, so one default-locale formatter is reused across recompositions. It applies
        // grouping, so 1,500,000 tokens formats as 1,500K in an English locale.
        val numberFormat = remember { NumberFormat.getInstance() }

        val maxToken = if (userProfile.isSubscribed) {
            // The cap is read from ConfigManager under the premium key for subscribers and the
            // free key otherwise, with 1,500,000 or 100,000 passed alongside the key.
            ConfigManager.getInstance(context).getIntLimit(RemoteConfigKey.PREMIUM_USER_MAX_TOKEN, 1500000)
        } else {
            ConfigManager.getInstance(context).getIntLimit(RemoteConfigKey.FREE_USER_MAX_TOKEN, 100000)
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null leftToken counts as zero, so the text shows 0K, 0.0万 or 0.0萬 and the bar is
            // empty.
            val leftToken = userProfile.leftToken ?: 0L
            // This is the fraction of the cap still left. For example, 50,000 of 100,000 gives
            // 0.5, which fills half the bar.
            val progress = leftToken.toFloat() / maxToken
            val simplifiedChinese = LocaleHelper.isChineseSimplified(context)
            val traditionalChinese = LocaleHelper.isChineseTraditional(context)

            // Chinese locales count in units of ten thousand, and of a hundred million for large values
            val format = if (!simplifiedChinese && !traditionalChinese || leftToken < 100_000_000L) {
                // && binds tighter than ||, so this branch covers every non-Chinese locale and
                // Chinese locales under 100,000,000. For example, 123,456 tokens shows as 12.3万 or
                // 12.3萬. Elsewhere it shows as 123K, because dividing by 1,000 on a Long drops the
                // remainder.
                if (simplifiedChinese) {
                    "${String.format("%.1f", leftToken / 10_000f)}万"
                } else if (traditionalChinese) {
                    "${String.format("%.1f", leftToken / 10_000f)}萬"
                } else {
                    "${numberFormat.format(leftToken / 1_000L)}K"
                }
            } else {
                // For a hundred million or more, the value is divided by 100,000,000 and formatted
                // for the configuration's first locale with at most one decimal and no grouping.
                // 250,000,000 becomes 2.5亿 under simplified Chinese and 2.5億 otherwise.
                val formatter = NumberFormat.getNumberInstance(context.resources.configuration.locales[0]).apply {
                    maximumFractionDigits = 1
                    isGroupingUsed = false
                }
                "${formatter.format(leftToken / 100_000_000.0)}${if (simplifiedChinese) "亿" else "億"}"
            }

            Text(
                buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                        // stringResource can be called here because buildAnnotatedString runs its
                        // builder inline during composition.
                        append(stringResource(R.string.settings_tokens_left))
                    }
                    withStyle(SpanStyle(color = colorResource(R.color.text_primary), fontWeight = FontWeight.Bold)) {
                        append(format)
                    }
                },
                color = colorResource(R.color.text_secondary),
                fontSize = 15.sp
            )
            Spacer(modifier = Modifier.weight(1f))
            // An 80 by 12dp grey track. The inner box fills the progress fraction of its width at
            // full height.
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .height(12.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.ring_button_disabled))
            ) {
                // Below 20% remaining, the fill uses status_error, and from 20% up it uses
                // status_connected. For example, 15,000 of 100,000 is 0.15 and takes the error
                // colour.
                val barColor = if (progress < 0.2) colorResource(R.color.status_error) else colorResource(R.color.status_connected)
                Box(
                    modifier = Modifier
                        .fillMaxWidth(progress)
                        .fillMaxHeight()
                        .background(barColor)
                )
            }
        }

        val isSubscribed = userProfile.isSubscribed
        // The current plan is looked up once and feeds both the next credit time and the next
        // credit amount.
        val plan = currentSubscriptionPlan(userProfile)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                    append(stringResource(R.string.settings_next_credit))
                }
                append(": ")
                // Subscribers see the plan's next credit time, and free users see a fixed weekly
                // text.
                if (isSubscribed) {
                    val nextCreditTime = plan?.nextCreditTime
                    // A null or non-positive time shows the none string. Otherwise Date reads the
                    // value as epoch milliseconds, and it is printed as yyyy/MM/dd HH:mm with
                    // Locale.US in the default time zone.
                    if (nextCreditTime != null && nextCreditTime > 0L) {
                        append(SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(Date(nextCreditTime)))
                    } else {
                        append(stringResource(R.string.settings_none))
                    }
                } else {
                    append(stringResource(R.string.settings_next_credit_weekly))
                }
            },
            color = colorResource(R.color.text_secondary),
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(8.dp))

        // For subscribers the amount comes from the plan, and a null plan or amount gives 0. For
        // free users it comes from the FREE_USER_WEEKLY_TOKEN key with 100,000 passed alongside,
        // widened to Long.
        val nextCreditToken: Long = if (userProfile.isSubscribed) {
            plan?.nextCreditToken ?: 0L
        } else {
            ConfigManager.getInstance(context).getIntLimit(RemoteConfigKey.FREE_USER_WEEKLY_TOKEN, 100000).toLong()
        }
        Text(
            buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                    if (userProfile.isSubscribed) {
                        // The label depends on subscription, next credit amount or weekly credit,
                        // and both variants go through formatLabel.
                        append(formatLabel(stringResource(R.string.settings_next_credit_amount)))
                    } else {
                        append(formatLabel(stringResource(R.string.settings_weekly_credit)))
                    }
                }
                // Zero shows the none string. Other values follow the same unit rules as the
                // remaining tokens, but without the hundred-million branch. So 200,000,000 shows
                // as 20000.0万 under simplified Chinese, and 100,000 shows as 100K elsewhere.
                val nextCreditText = if (nextCreditToken == 0L) {
                    stringResource(R.string.settings_none)
                } else if (LocaleHelper.isChineseSimplified(context)) {
                    "${String.format("%.1f", nextCreditToken / 10_000f)}万"
                } else if (LocaleHelper.isChineseTraditional(context)) {
                    "${String.format("%.1f", nextCreditToken / 10_000f)}萬"
                } else {
                    "${numberFormat.format(nextCreditToken / 1_000L)}K"
                }
                append(nextCreditText)
            },
            color = colorResource(R.color.text_secondary),
            fontSize = 14.sp
        )
    }
}
