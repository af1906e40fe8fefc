/*
 * Builds the sidebar promotion banners and a desktop guide dialog with Jetpack Compose.
 * rememberSidebarPlacementAd collects ads from placementAdsFlow for the signed-in user and the
 * current language. It filters them by time window, by per-ad "dismissed:" flags kept in a private
 * SharedPreferences file, and by a guide-dismissed flag, and returns a callback that writes a new
 * dismissal. DismissibleSidebarPlacementBanner wraps AdBannerCard in an exit animation and fires
 * onImpression at most once after the banner has hidden. DesktopGuideDialog draws nothing itself:
 * it stores a DesktopGuideContent lambda in a holder's listener map and removes it again on
 * dispose.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import coil3.compose.AsyncImage
import kotlinx.coroutines.delay
import androidx.compose.ui.text.font.FontWeight
import com.lorleto.prirelia.R

/**
 * Read when rememberSidebarPlacementAd starts and re-read by its change listener, so a write to
 * this key from anywhere hides desktop guide ads on screen.
 */
private const val DESKTOP_GUIDE_DISMISSED_KEY = "desktop_guide_dismissed"

/**
 * Used only when the region is Mainland and the locale language is "zh"; every other case gets
 * GUIDE_IMG_EN.
 */
private const val GUIDE_IMG_ZH = 2131230999

private const val GUIDE_IMG_EN = 2131230998

/**
 * Colour resource used for titles, for non-link tag text, and as the tint under the tag and card
 * backgrounds.
 */
private const val PRIMARY_COLOR = 2131099920

private val GUIDE_TAG_COLOR = 2131099768

/**
 * Holds the same resource id as PRIMARY_COLOR, so a link tag's background resolves to the colour a
 * non-link tag uses for its text.
 */
private val GUIDE_TAG_BG_COLOR = 2131099920

/**
 * AdBannerCard uses this as the subtitle text colour.
 */
private val GUIDE_BTN_BG_COLOR = 2131099947

/**
 * Full-width, 48 dp high pill with one line of centred text. isLink only switches colours: a link
 * tag gets an opaque tag background, and any other tag gets primary-coloured text on primary at 6%
 * alpha.
 */
@Composable
fun CoroutineErrors(text: String, isLink: Boolean, onClick: () -> Unit) {
    val tagColor = colorResource(if (isLink) GUIDE_TAG_COLOR else PRIMARY_COLOR)
    val bgColor = if (isLink) colorResource(GUIDE_TAG_BG_COLOR) else colorResource(PRIMARY_COLOR).copy(alpha = 0.06f)
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(48.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(bgColor)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // With maxLines = 1 and the default overflow, long text is clipped rather than ellipsized.
        Text(text = text, color = tagColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
    }
}

fun logGuideClick(context: Context, location: String) {
    Analytics3.logEvent("click_location", location, AnalyticsTarget.Default, context, "desktop_guide_click")
}

/**
 * 侧边栏广告位：返回当前可展示的广告列表及关闭某条广告的回调
 */
@Composable
fun rememberSidebarPlacementAd(
    isPro: Boolean,
): Pair<List<SidebarAd>, (String) -> Unit> {
    // The list stays empty until the account flow emits a user with a uid, because userInfo starts
    // as null.
    val context = LocalContext.current
    val userInfo by AccountProvider.get(context).userInfo.collectAsState(initial = null)
    val userId = userInfo?.uid
    // Tag of the first configured locale. It is part of the keys of both the ads state and the
    // collecting effect.
    val language = context.resources.configuration.locales.get(0).toLanguageTag()
    val shortEdge = context.resources.configuration.smallestScreenWidthDp
    // Remembered per context, so the listener, the initial reads and dismissAd all use the same
    // preferences file.
    val prefs = remember(context) { context.getSharedPreferences("sidebar_placement_ads", Context.MODE_PRIVATE) }
    // Keyed on user and language, so a switch resets the list to empty before the new flow emits,
    // and the previous user's ads are not shown meanwhile.
    var ads by remember(userId, language) { mutableStateOf(emptyList<SidebarAd>()) }
    var dismissedIds by remember(prefs) { mutableStateOf(getDismissedAdIds(prefs)) }
    var guideDismissed by remember(prefs) {
        mutableStateOf(prefs.getBoolean(DESKTOP_GUIDE_DISMISSED_KEY, false))
    }

    // Keeps both flags in step with the file, whoever writes it. The onDispose lambda captures the
    // listener, so it stays reachable until it is unregistered.
    DisposableEffect(prefs) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { sp, key ->
            when {
                key == DESKTOP_GUIDE_DISMISSED_KEY ->
                    guideDismissed = sp.getBoolean(DESKTOP_GUIDE_DISMISSED_KEY, false)
                // Android reports a null key after clear() on newer versions. That case, like any
                // "dismissed:" key, triggers a full rescan rather than an incremental update.
                key == null || key.startsWith("dismissed:") -> dismissedIds = getDismissedAdIds(sp)
            }
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        onDispose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    LaunchedEffect(isPro, userId, language) {
        // A non-pro or signed-out state collects nothing and leaves ads unchanged. The filter
        // below then yields an empty list anyway.
        if (!isPro || userId == null) return@LaunchedEffect
        // Collection runs until a key changes or the composable leaves. Each emission replaces the
        // whole list.
        placementAdsFlow(context, language, AdPlacementId.SIDEBAR).collect { ads = it }
    }

    // Time is read only during composition, so an ad whose window closes stays listed until
    // something recomposes.
    val currentMs = System.currentTimeMillis()
    // 平板上不显示侧边栏广告
    val isLargeScreen = shortEdge >= 600
    // Tablet check uses smallestScreenWidthDp: 411 shows ads, and 600 or more hides them. The null
    // branch becomes an empty list in the return.
    val moonChirpAds = if (isPro && userId != null && !isLargeScreen) {
        // Both window ends are inclusive. With startTime 1000 and endTime 2000, an ad passes at
        // 1000 and at 2000 and drops at 2001. distinctBy then keeps the first ad of each repeated
        // adId.
        ads.filter { ad ->
            !ad.adId.isBlank() &&
                currentMs <= ad.endTime &&
                ad.startTime <= currentMs &&
                ad.adId !in dismissedIds &&
                !(guideDismissed && isDesktopGuideUrl(ad.targetUrl))
        }.distinctBy(SidebarAd::adId)
    } else {
        null
    }

    // State is updated at once so the banner disappears without waiting for the asynchronous
    // apply(). The listener later recomputes the same set, and adding an id already present
    // changes nothing.
    val dismissAd: (String) -> Unit = { adId ->
        prefs.edit().putBoolean("dismissed:$adId", true).apply()
        dismissedIds = dismissedIds + adId
    }
    return Pair(moonChirpAds ?: emptyList<SidebarAd>(), dismissAd)
}

/**
 * Only entries whose key starts with "dismissed:" and whose value is the Boolean true count.
 * "dismissed:a1"=true yields "a1", while "dismissed:b2"=false or the string "true" is skipped.
 */
fun getDismissedAdIds(prefs: SharedPreferences): Set<String> {
    return prefs.all.entries.mapNotNull { (key, value) ->
        if (key.startsWith("dismissed:") && value == true) key.removePrefix("dismissed:") else null
    }.toSet()
}

fun isDesktopGuideUrl(targetUrl: String): Boolean {
    val url = targetUrl.toUri()
    val scheme = url.scheme?.lowercase()
    return scheme in listOf("prirelia", "ideashellcn") &&
        url.host.equals("desktop", ignoreCase = true) &&
        url.path == "/guide"
}

/**
 * hasReported is a plain array rather than Compose state, so setting it causes no recomposition.
 * Like the transition state, it resets when adId changes.
 */
@Composable
fun DismissibleSidebarPlacementBanner(
    ad: SidebarAd,
    onDismiss: () -> Unit,
    onClick: () -> Unit,
    onImpression: () -> Unit,
) {
    val isVisible = remember(ad.adId) { MutableTransitionState(true) }
    // The effects below call the latest onImpression without restarting when the caller passes a
    // new lambda.
    val servedCallback by rememberUpdatedState(onImpression)
    // 只回调一次
    val hasReported = remember(ad.adId) { booleanArrayOf(false) }

    // Runs once the exit animation has settled on hidden. The callback therefore fires after the
    // banner is dismissed, not when it first appears.
    LaunchedEffect(isVisible.isIdle, isVisible.targetState) {
        if (isVisible.isIdle && !isVisible.targetState) {
            if (!hasReported[0]) {
                hasReported[0] = true
                servedCallback()
            }
        }
    }
    // Covers leaving composition before the effect above could run. It reports only if the banner
    // is already hidden at that moment, so a banner that is still visible reports nothing.
    DisposableEffect(isVisible) {
        onDispose {
            if (!isVisible.currentState) {
                if (!hasReported[0]) {
                    hasReported[0] = true
                    servedCallback()
                }
            }
        }
    }

    // Appears without animation. The exit fades and shrinks in parallel over 250 ms.
    AnimatedVisibility(
        visibleState = isVisible,
        enter = EnterTransition.None,
        exit = fadeOut(tween(250)) + shrinkVertically(tween(250)),
    ) {
        // The target is set to false before onDismiss runs, so the exit animation has started
        // before the caller updates its list.
        AdBannerCard(
            ad = ad,
            onClick = onClick,
            onDismiss = {
                isVisible.targetState = false
                onDismiss()
            },
        )
    }
}

@Composable
fun AdBannerCard(
    ad: SidebarAd,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Primary at 5% alpha composited over another colour gives an opaque background.
    val backgroundColor = colorResource(PRIMARY_COLOR).copy(alpha = 0.05f).compositeOver(colorResource(2131099688))
    val titleColor = colorResource(PRIMARY_COLOR)
    val subtitleColor = colorResource(GUIDE_BTN_BG_COLOR)
    val closeLabel = stringResource(2132018337)
    val viewConfiguration = LocalViewConfiguration.current
    // 去掉最小触摸目标尺寸
    val noMinTouchTarget = remember(viewConfiguration) {
        // Delegates every other ViewConfiguration value and only zeroes the minimum touch target,
        // so IconButton is not padded out to its default size.
        object : ViewConfiguration by viewConfiguration {
            override val minimumTouchTargetSize: DpSize = DpSize(0.dp, 0.dp)
        }
    }
    // Switches the layout. A guide card shows a leading, fitted image, drops the bottom padding
    // and reserves 24 dp beside the title for the close button. Any other card shows a trailing,
    // cropped, rounded image aligned to the bottom.
    val showGuideImage = isDesktopGuideUrl(ad.targetUrl)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(100.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
            .clickable(onClick = onClick),
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 12.dp, bottom = if (showGuideImage) 0.dp else 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both image branches need a non-blank URL. Without one, neither the image nor its
            // spacer is drawn.
            if (showGuideImage && !ad.bgImageUrl.isNullOrBlank()) {
                AsyncImage(
                    model = ad.bgImageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(84.dp, 52.dp),
                    contentScale = ContentScale.Fit,
                )
                Spacer(Modifier.width(12.dp))
            }
            // weight(1f) gives the text column whatever width the image and spacers leave.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = ad.title,
                    modifier = Modifier.padding(end = if (showGuideImage) 24.dp else 0.dp),
                    color = titleColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(Modifier.height(4.dp))
                // Turns literal backslash-n sequences from the server into real line breaks. The
                // two-line limit still applies afterwards.
                Text(
                    text = ad.subtitle.replace("\\n", "\n"),
                    color = subtitleColor,
                    fontSize = 13.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = if (showGuideImage) {
                        // Borrows the balanced strategy that LineBreak.Heading uses, so the two
                        // guide lines come out at similar lengths.
                        TextStyle(lineBreak = LineBreak.Simple.copy(strategy = LineBreak.Heading.strategy))
                    } else {
                        TextStyle.Default
                    },
                )
            }
            if (!showGuideImage && !ad.bgImageUrl.isNullOrBlank()) {
                Spacer(Modifier.width(12.dp))
                AsyncImage(
                    model = ad.bgImageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .size(84.dp, 52.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // The zero touch target applies only inside this provider, so the card's own clickable
        // keeps normal sizing.
        CompositionLocalProvider(LocalViewConfiguration provides noMinTouchTarget) {
            // Box stacks the button over the Row at the top end. Its click goes to onDismiss, not
            // to the card's onClick.
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = closeLabel)
            }
        }
    }
}

@Composable
fun DesktopGuideDialog(onDismiss: () -> Unit) {
    val prefsHolder = LocalSharedPrefsHolder.current
    val currentOnDismiss by rememberUpdatedState(onDismiss)
    // Not keyed, so it starts true only once for each time this composable enters composition.
    val isShown = remember { mutableStateOf(true) }

    // Once hidden, the caller's onDismiss runs after 350 ms. DesktopGuideContent has already
    // received visible = false by then.
    LaunchedEffect(isShown.value) {
        if (!isShown.value) {
            delay(350L)
            currentOnDismiss()
        }
    }

    // Remembered once, so onDispose can compare against the very instance it stored. The lambda
    // reads isShown.value when the host invokes it, so it always shows the current flag.
    val dialogContent = remember<@Composable () -> Unit> {
        {
            DesktopGuideContent(
                visible = isShown.value,
                onDismiss = { isShown.value = false },
            )
        }
    }
    // 注册到宿主, 离开组合时移除
    DisposableEffect(prefsHolder) {
        // Overwrites any entry already stored under "desktop_guide".
        prefsHolder.listeners["desktop_guide"] = dialogContent
        onDispose {
            // Lambdas compare by reference, so only this instance is removed. An entry that
            // replaced it stays registered.
            if (prefsHolder.listeners["desktop_guide"] == dialogContent) {
                prefsHolder.listeners.remove("desktop_guide")
            }
        }
    }
}

@Composable
fun DesktopGuideContent(
    visible: Boolean,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val region = currentServerRegion()
    // The region alone chooses the host that the hint text shows and that the link opens.
    val baseUrl = if (region == ServerRegion.Mainland) {
        "https://mainland.example"
    } else {
        "https://global.example"
    }
    val locale = context.resources.configuration.locales.get(0)
    val isChinese = locale.language == "zh"
    // A zh-TW locale outside Mainland gets the EN image, as does an English locale in Mainland.
    val imageRes = if (region == ServerRegion.Mainland && isChinese) GUIDE_IMG_ZH else GUIDE_IMG_EN
    val title = stringResource(R.string.guide_case_title)
    // The result callback is empty, so whatever the launched activity returns is ignored.
    val launcher = rememberLauncherForActivityResult(ti()) { }
    val buttonLabelColor = colorResource(2131099930)
    val hintText = stringResource(R.string.guide_case_look)
    val annotated = buildAnnotatedString {
        append(hintText)
        append(" ")
        withStyle(SpanStyle(color = colorResource(PRIMARY_COLOR), fontWeight = FontWeight.SemiBold)) {
            append(baseUrl.removePrefix("https://"))
        }
    }
    // Both the outside dismiss request and the button call the same onDismiss, which
    // DesktopGuideDialog turns into isShown = false.
    dialog(
        visible = visible,
        usePlatformDefaultWith = true,
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Full width at a fixed 4:3 ratio, with Fit scaling so the whole image stays visible
            // inside that box.
            Image(
                painter = painterResource(imageRes),
                contentDescription = title,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(4f / 3f),
            )
            // The whole annotated line is clickable, not just the host span. It opens baseUrl with
            // ACTION_VIEW through the launcher.
            Text(
                text = annotated,
                modifier = Modifier.clickable {
                    launcher.launch(Intent(Intent.ACTION_VIEW, baseUrl.toUri()))
                },
            )
            TextButton(onClick = onDismiss) {
                Text(text = title, color = buttonLabelColor)
            }
        }
    }
}
