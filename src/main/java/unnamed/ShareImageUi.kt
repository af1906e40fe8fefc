/*
 * Builds the Compose UI that turns a piece of content into a shareable image: a popup holding the
 * sheet content, a second popup for settings, and a framed preview whose header, avatar, footer
 * and colors follow per-user preferences. Those preferences are keyed by the stored user name and
 * observed as flows, so the preview recomposes whenever a toggle or the layout type changes. A
 * ShareImageSheetState ties the parts together: its visibility flags open the popups, its colors,
 * padding and content lambda feed the preview, and its page-break maps feed splitIntoPages. The
 * pages that splitIntoPages computes from a laid-out view are then passed to captureBitmap, one
 * index per page.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.WindowInsetsController
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.crossfade

object ShareImageUi {
    var activity: ShareImageCallback? = null

    /**
     * Each toggle is observed per user name; drawSharePreview treats a null value for branding and
     * name as shown.
     */
    val SHOW_BRANDING_KEY = Draw("SHARE_IMAGE_SHOW_BRANDING")
    val SHOW_TITLE_KEY    = Draw("SHARE_IMAGE_SHOW_TITLE")
    val SHOW_TAG_KEY      = Draw("SHARE_IMAGE_SHOW_TAG")
    val SHOW_NAME_KEY      = Draw("SHARE_IMAGE_SHOW_NAME")
    val SHOW_IMAGE_KEY     = Draw("SHARE_IMAGE_SHOW_IMAGE")

    /**
     * Layout type is compared against "Default", "AvatarLight" and "AvatarDark"; the preview turns
     * null into "Default", and backgroundColor and textColor send null and any other value to
     * their else branch.
     */
    val LAYOUT_TYPE_KEY = StringPreference("SHARE_IMAGE_LAYOUT_TYPE")

    // Tallest slice a shared image may have before it is split into pages
    private const val MAX_PAGE_HEIGHT = 16000

/////////////////////////////////////////////////////////////////////////////
/////////////////////////////  Share options   ///////////////////////////////
/////////////////////////////////////////////////////////////////////////////

    @Composable
    fun showShareOptions(state: ShareImageSheetState, showTime: Boolean = false) {
        // The sheet's visibility is a mutable state shared with the popup; dismissing writes false
        // back, so the popup closes on the next recomposition.
        val current = state.sheetVisible

        PopupText(
            current.value,
            false,
            onDismiss = { current.value = false },
        ) {
            ShareImageSheetContent(showTime, state)
        }

        // The settings popup is composed beside the sheet popup rather than inside it, so each one
        // opens from its own flag in the state.
        showShareSheet(state)
    }

    @Composable
    fun drawAvatar(
        darkBackground: Boolean,
        layoutType: String,
        userIcon: Painter,
        firstLetter: String,
        iconSize: Dp,
        iconHeight: Dp = 19.dp,
        gateColor: Boolean,
        toggleEnabled: () -> Unit,
    ) {
        // gateColor both dims the tile to 30% alpha and disables the click, so a gated option
        // stays visible but does nothing when tapped.
        Column(
            Modifier
                .size(80.dp, 80.dp)
                .alpha(if (gateColor) 1f else 0.3f)
                .clip(RoundedCornerShape(10.dp))
                .clickable(gateColor, onClick = { toggleEnabled() })
                .padding(top = 6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The first resource is used only when the background is not dark and the layout is
            // not AvatarDark; for example darkBackground=false with AvatarLight picks it, while
            // AvatarDark always picks the second even on a light background.
            val labelColor = if (!darkBackground && layoutType != "AvatarDark") colorResource(2131099753)
            else colorResource(2131099759)

            // The icon tint ignores darkBackground and layoutType, unlike the label below.
            val tint = colorResource(2131099753)
            Box(
                Modifier
                    .size(50.dp)
                    .border(1.dp, colorResource(2131099757), CircleShape)
                    .background(colorResource(2131099759), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = userIcon,
                    contentDescription = "",
                    modifier = Modifier.size(iconSize, iconHeight),
                    tint = tint
                )
            }

            Spacer(Modifier.height(4.dp))

            Text(firstLetter, color = labelColor, fontSize = 10.sp, fontWeight = FontWeight.Bold)
        }
    }

    @Composable
    fun drawSharePreview(
        state: ShareImageSheetState,
        horizontalPadding: Dp,
        contentOnly: Boolean
    ) {
        // items holds two colors: the first is the Default-layout background (via backgroundColor)
        // and the second tints the logo, handle and branding in the Default layout.
        val items = state.colors

        val current = LocalContext.current
        // An empty user name is used when none is stored, so the preference lookups still get a
        // key.
        val userName = current.getPreferences().getUserName() ?: ""
        // The current user is read synchronously as the initial value, so the first frame already
        // has the name and avatar before the flow emits.
        val userInfo = UserRepository.getInstance(current).userFlow
            .collectAsState(UserRepository.getInstance(current).currentUser()).value
        val displayName = userInfo?.name ?: ""

        // Each collectAsState starts at null until its flow emits; branding and name then count as
        // shown and the layout as "Default", while the other toggles stay nullable.
        val showBranding = SHOW_BRANDING_KEY.observe(current, userName).collectAsState(null).value ?: true
        val showTitle = SHOW_TITLE_KEY.observe(current, userName).collectAsState(null).value
        val showTag = SHOW_TAG_KEY.observe(current, userName).collectAsState(null).value
        val showName = SHOW_NAME_KEY.observe(current, userName).collectAsState(null).value ?: true
        val showImage = SHOW_IMAGE_KEY.observe(current, userName).collectAsState(null).value

        val layoutType = LAYOUT_TYPE_KEY.observe(current, userName).collectAsState(null).value ?: "Default"

        val (_, avatarMainColor) = items.value

        // AvatarLight and the fallback branch pick the same resource, and only AvatarDark differs;
        // it is a var because transparency or contentOnly can override it further down.
        var frameColor = if (layoutType == "AvatarLight") {
            colorResource(2131099759)
        } else if (layoutType == "AvatarDark") {
            colorResource(2131099753)
        } else {
            colorResource(2131099759)
        }

        // In contentOnly mode the background is a fixed resource instead of a color derived from
        // the layout and state colors.
        val headerColor = if (contentOnly) colorResource(2131099751) else backgroundColor(items.value)
        val titleColor = textColor()

        val contentPadding = state.contentPadding.value
        val clipContent = state.clipContent.value
        // The frame is transparent for AvatarLight always, for AvatarDark only when the state flag
        // is set, and never for Default.
        val transparentFrame = layoutType == "AvatarLight" ||
            (state.transparentDarkFrame.value && layoutType == "AvatarDark")

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(headerColor, RectangleShape)
                .padding(horizontal = horizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top spacer and logo appear only in the full preview, and the logo only in the
            // Default layout.
            if (!contentOnly) {
                Spacer(Modifier.height(23.dp))
                if (layoutType == "Default") {
                    Icon(
                        painter = painterResource(2131231501),
                        contentDescription = null,
                        modifier = Modifier.size(44.dp, 20.dp),
                        tint = avatarMainColor
                    )
                }
            }

            // Non-default layouts replace the centered logo with a left-aligned header holding the
            // branding text and the avatar with handle.
            if (!contentOnly && layoutType != "Default") {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // animateContentSize on each inner column makes turning branding or name on
                    // and off animate the height instead of jumping.
                    Column(
                        Modifier.animateContentSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        if (showBranding) {
                            Text("Never", color = titleColor, fontSize = 16.sp, fontWeight = FontWeight.Black)
                            Spacer(Modifier.height(2.dp))
                            Text("miss an idea", color = titleColor, fontSize = 16.sp)
                        }
                    }
                    Column(
                        Modifier.animateContentSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        if (showName) {
                            Spacer(Modifier.height(20.dp))
                            val avatar = userInfo?.avatar
                            // allowHardware(false) keeps the decoded avatar as a software bitmap,
                            // since hardware bitmaps cannot be drawn into a software Canvas such
                            // as the one captureBitmap renders into.
                            if (avatar != null) {
                                val request = ImageRequest.Builder(LocalContext.current)
                                    .data(avatar)
                                    .allowHardware(false)
                                    .crossfade(200)
                                    .build()
                                Image(
                                    painter = rememberAsyncImagePainter(request),
                                    contentDescription = null,
                                    modifier = Modifier.size(44.dp).clip(CircleShape)
                                )
                            } else {
                                // Without an avatar URL a bundled image is shown at the same size
                                // and clip, so the layout does not shift.
                                Image(
                                    painter = painterResource(2131231221),
                                    contentDescription = null,
                                    modifier = Modifier.size(44.dp).clip(CircleShape)
                                )
                            }
                            Spacer(Modifier.height(20.dp))
                            // The handle gets a fixed color in AvatarDark, otherwise the title
                            // color at 40% alpha.
                            Text(
                                "@" + displayName,
                                color = if (layoutType == "AvatarDark") Color(4290295992L)
                                else titleColor.copy(alpha = 0.4f)
                            )
                        }
                    }
                }
            }

            if (!contentOnly) {
                Spacer(Modifier.height(4.dp))
            }

            // The clip is applied before the background, so with clipContent on the frame fill is
            // cut to the card's rounded shape.
            val frameModifier = Modifier
                .fillMaxWidth()
                .then(if (clipContent) Modifier.clip(AppTheme.shapes.card) else Modifier)

            // Transparency wins over contentOnly: AvatarLight with contentOnly stays transparent,
            // while Default with contentOnly gets the fixed resource.
            if (transparentFrame) {
                frameColor = Color.Transparent
            } else if (contentOnly) {
                frameColor = colorResource(2131099751)
            }

            Box(
                frameModifier
                    .background(frameColor, RectangleShape)
                    .padding(contentPadding)
                    .animateContentSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The content lambda is told whether the layout is AvatarDark, so it can choose
                // its own colors.
                state.content.value(layoutType == "AvatarDark")
            }

            if (!contentOnly) {
                Spacer(Modifier.height(24.dp))
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 6.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // In the Default layout the footer puts the handle on the left and branding on
                    // the right; other layouts show only branding here because their handle sits
                    // in the header.
                    val isDefault = layoutType == "Default"
                    if (isDefault && showName) {
                        Text(
                            "@" + displayName,
                            color = avatarMainColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The weighted spacer pushes branding to the far end; without the name,
                        // SpaceBetween with a single child leaves branding at the start.
                        Spacer(Modifier.weight(1f))
                    }
                    if (showBranding) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Branding matches the state's second color in Default, otherwise the
                            // faded title color used for the header handle.
                            val brandingColor = if (isDefault) avatarMainColor else titleColor.copy(alpha = 0.4f)
                            Icon(
                                painter = painterResource(2131231360),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = brandingColor
                            )
                            Spacer(Modifier.width(6.dp))
                            Text(
                                stringResource(2132017669),
                                color = brandingColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Black
                            )
                        }
                    }
                }
                Spacer(Modifier.height(24.dp))
            }
        }
    }

    @Composable
    fun showShareSheet(state: ShareImageSheetState) {
        // The scope is tied to this composition and handed to the settings content, so work
        // launched there is cancelled when the sheet leaves composition.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val userName = context.getPreferences().getUserName() ?: ""
        val userInfo = UserRepository.getInstance(context).userFlow
            .collectAsState(UserRepository.getInstance(context).currentUser()).value
        // With no loaded user the settings treat the viewer as not subscribed.
        val isSubscribed = userInfo != null && userInfo.isSubscribed

        val settingsVisible = state.settingsVisible
        PopupText(
            settingsVisible.value,
            true,
            onDismiss = { settingsVisible.value = false },
        ) {
            ShareSettingsContent(context, userName, scope, isSubscribed, state)
        }
    }

    @Composable
    fun drawColorOption(
        shape: Shape,
        innerShape: Shape,
        iconTint: Color,
        background: Color,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        // The border animates between the selection color and transparent instead of switching at
        // once.
        val borderColor = if (selected) colorResource(2131099962) else Color.Transparent
        val animatedBorder = animateColorAsState(borderColor)

        // The outer shape carries the 3dp border, then 2dp of padding and a second clip inset the
        // fill into innerShape; clickable comes after both clips, so the touch ripple follows the
        // inner shape.
        Box(
            Modifier
                .size(76.dp)
                .clip(shape)
                .border(3.dp, animatedBorder.value, shape)
                .padding(2.dp)
                .clip(innerShape)
                .background(background, RectangleShape)
                .clickable(onClick = { onClick() })
        ) {
            Icon(
                painter = painterResource(2131231477),
                contentDescription = null,
                modifier = Modifier
                    .size(57.6.dp)
                    .align(Alignment.Center),
                tint = iconTint
            )
        }
    }

    @Composable
    fun drawSettingRow(
        isSubscribed: Boolean,
        context: Context,
        title: String,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        showLockIcon: Boolean = false
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(60.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(2131099795), RectangleShape)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                title,
                color = colorResource(2131099920),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.weight(1f))
            // A locked row shows one icon for subscribers and another for others; only
            // non-subscribers can tap it, which opens the premium screen.
            if (showLockIcon) {
                val icon = if (isSubscribed) painterResource(2131231152) else painterResource(2131231151)
                Box(
                    Modifier
                        .size(44.dp)
                        .clickable(!isSubscribed, onClick = { openPremiumScreen(context) }),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = colorResource(2131099923)
                    )
                }
                Spacer(Modifier.width(12.dp))
            }
            // On a locked row the switch is enabled only for subscribers; rows without the lock
            // are always enabled.
            SettingSwitch(if (showLockIcon) isSubscribed else true, checked, onCheckedChange)
        }
    }

    /**
     * Cuts the view height into ranges of at most MAX_PAGE_HEIGHT, ending each one at the last
     * text break in its window and falling back to an image break only when the window holds no
     * text break. Example with height 40000, text breaks 9000, 15500, 30000 and image break 15900:
     * the first window (0,16000] splits at 15500, the next (15500,31500] at 30000, and the
     * remainder 10000 fits, giving 0..15499, 15500..29999, 30000..39999.
     */
    fun splitIntoPages(state: ShareImageSheetState, view: ComposeView): List<IntRange> {
        // Without splitting, one range covers the whole height, and the height check below is not
        // reached.
        if (!state.splitPages)
            return listOf(0 until view.height)

        val items = state.pageBreaks
        var start = 0

        val height = view.height
        // Only the map values matter; sorting lets lastOrNull pick the largest break inside the
        // window.
        val safeTextBreaks = items.textBreaks.values.sorted()
        val safeImageBreaks = items.imageBreaks.values.sorted()

        // A zero height, as on a view not yet laid out, throws IllegalArgumentException here.
        require(height > 0)

        if (height <= MAX_PAGE_HEIGHT) return listOf(0 until height)

        val result = ArrayList<IntRange>()
        while (height - start > MAX_PAGE_HEIGHT) {
            val end = start + MAX_PAGE_HEIGHT
            val safeTextBreak = safeTextBreaks.filter { it > start && it <= end }.lastOrNull()
            val safeImageBreak = safeImageBreaks.filter { it > start && it <= end }.lastOrNull()
            // A window with no break of either kind throws IllegalStateException; because breaks
            // must be strictly greater than start, each loop moves start forward and the loop
            // ends.
            val splitAt = safeTextBreak ?: safeImageBreak ?: error("No safe image page boundary")
            result.add(start until splitAt)
            start = splitAt
        }
        // After the loop the remainder is at most MAX_PAGE_HEIGHT, so the last page never needs
        // another split.
        result.add(start until height)
        return result
    }

    @Composable
    fun backgroundColor(colors: Pair<Color, Color>): Color {
        val context = LocalContext.current
        val userName = context.getPreferences().getUserName() ?: ""
        val layoutType = LAYOUT_TYPE_KEY.observe(context, userName).collectAsState(null)
        val (first, _) = colors
        return when (layoutType.value) {
            "AvatarLight" -> colorResource(2131099660)
            "AvatarDark" -> colorResource(2131099753)
            else -> first
        }
    }

    /**
     * Renders one page of the view into a new ARGB_8888 bitmap; pages and index are expected to
     * come from splitIntoPages on the same laid-out view.
     */
    fun captureBitmap(view: ComposeView, pages: List<IntRange>, index: Int): Bitmap {
        // With a single page the index is ignored and the whole view is drawn, shifted by its
        // scroll offset so the visible area lands at the origin.
        if (pages.size == 1) {
            check(view.isLaidOut) { "View needs to be laid out before calling drawToBitmap()" }
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
            view.draw(canvas)
            return bitmap
        }
        val page = pages[index]
        // An until-range's size is last - first + 1; for page 15500 until 30000 the bitmap is
        // 14500 px tall, and translating by -15500 moves that slice to the top of the canvas.
        val bitmap = Bitmap.createBitmap(view.width, page.last - page.first + 1, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(0f, -page.first.toFloat())
        view.draw(canvas)
        return bitmap
    }

    /**
     * Sets or clears the light-status-bar appearance; on API 30+ the mask restricts the change to
     * that one flag, and nothing happens if insetsController is null.
     */
    fun setLightStatusBarIcons(activity: Activity, lightIcons: Boolean) {
        val window = activity.window
        if (Build.VERSION.SDK_INT >= 30) {
            // Android 11+ (API 30+)
            window.insetsController?.apply {
                if (lightIcons) {
                    setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                } else {
                    setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                }
            }
        } else {
            // Old method (pre-30 Android)
            if (lightIcons) {
                // Older releases OR the 0x2000 bit into systemUiVisibility and the else branch
                // clears only that bit, so other visibility flags are kept.
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or 0x2000
            } else {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and 0x2000.inv()
            }
        }
    }

    @Composable
    fun textColor(): Color {
        val context = LocalContext.current
        val userName = context.getPreferences().getUserName() ?: ""
        val layoutType = LAYOUT_TYPE_KEY.observe(context, userName).collectAsState(null)
        if (layoutType.value == "AvatarLight") {
            return colorResource(2131099752)
        }
        if (layoutType.value == "AvatarDark") {
            return colorResource(2131099759)
        }
        return colorResource(2131099752)
    }

    /**
     * A null hex falls back to a fixed default; the two strings from resolveColorPair go through
     * parseColor, which throws IllegalArgumentException for any string it cannot parse.
     */
    fun colorsForHex(context: Context, hex: String?): Pair<Color, Color> {
        val pair = resolveColorPair(context, hex ?: "#F4E9B1", false)
        val first = android.graphics.Color.parseColor(pair.first)
        val second = android.graphics.Color.parseColor(pair.second)
        return Pair(Color(first), Color(second))
    }
}
