/*
 * Builds an invite screen with Compose: a top bar, a web view with a load progress bar, and a
 * bottom sheet that can be dragged down and shows the user's invite code and reward figures.
 * Invite status is read from inviteStatusCache. fetchInviteInfo fills that cache from the network,
 * and refreshInviteTime then stores the current time in inviteCount, which makes InvitePage read
 * the cache again. showFillCodeDialog logs an analytics event and opens an edit dialog whose
 * submit runs InviteFillCodeJob, which itself ends with refreshInviteTime. getInviteUrl builds a
 * share link from a configured base, a locale tag and the cached code.
 */
@file:JvmName("InviteActivityKt")

package unnamed

import android.content.Context
import androidx.compose.animation.core.animate
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.lorleto.prirelia.R

/**
 * Top-level mutable callback that InviteLink calls on tap with the current context and url; the
 * default lambda ignores both, so taps do nothing until other code assigns it.
 */
var contentFactory: (Context, String) -> Unit = { _, _ -> }

/**
 * Tappable card that shows url over a background image. The aspect ratio is width divided by
 * height, so a 300dp-wide card is about 306.8dp tall. pointerInput is keyed on url, so the tap
 * detector restarts when url changes and passes the new value to contentFactory.
 */
@Composable
fun InviteLink(url: String) {
	val context = LocalContext.current
	Box(
		modifier = Modifier
			.aspectRatio(0.9779614f)
			.pointerInput(url) {
				detectTapGestures { contentFactory(context, url) }
			}
	) {
		Image(
			painter = painterResource(2131231702),
			contentDescription = null,
			modifier = Modifier.fillMaxSize()
		)
		// Weights 1 and 1.4 give the text block 1.4/2.4 of the height, about 58%, in the lower
		// part of the card.
		Column(modifier = Modifier.fillMaxSize()) {
			Spacer(Modifier.weight(1f))
			Column(
				modifier = Modifier
					.weight(1.4f)
					.fillMaxWidth(),
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				val textColor = Color(0xFF1E1E1E)
				Text(
					text = stringResource(2132018928),
					color = textColor,
					fontSize = 16.sp
				)
				Spacer(Modifier.height(12.dp))
				Text(
					text = url,
					color = textColor,
					fontSize = 38.sp,
					fontWeight = FontWeight.SemiBold
				)
				// This flexible spacer pushes the hint row down until it sits 40dp above the
				// bottom edge.
				Spacer(Modifier.weight(1f))
				Row(verticalAlignment = Alignment.CenterVertically) {
					val hintColor = Color.Black.copy(alpha = 0.3f)
					Icon(
						painter = painterResource(2131231360),
						contentDescription = null,
						modifier = Modifier.size(24.dp),
						tint = hintColor
					)
					Spacer(Modifier.width(8.dp))
					Text(
						text = stringResource(2132017669),
						color = hintColor,
						fontSize = 16.sp,
						fontWeight = FontWeight.SemiBold
					)
				}
				Spacer(Modifier.height(40.dp))
			}
		}
	}
}


/**
 * Full invite screen. onAction runs from the back button. A non-empty title opens the fill-code
 * dialog on entry with title as its prefilled text, and code is sent as the analytics entry point
 * and passed to shareInvite.
 */
@Composable
fun InvitePage(
	url: String?,
	code: String?,
	title: String?,
	onAction: () -> Unit
) {
	val density = LocalDensity.current
	val scope = rememberCoroutineScope()
	val context = LocalContext.current
	Column(
		modifier = Modifier
			.fillMaxSize()
			.background(colorResource(2131099768), RectangleShape)
			.statusBarsPadding()
	) {
		// Holds a timestamp rather than a count; it starts at 0 and is replaced by
		// refreshInviteTime.
		val inviteCount = remember { mutableStateOf<Long>(0L) }
		// Keyed on inviteCount.value, so the cache is read again only after a refresh writes a new
		// time. The cache itself is not observed, so other changes to it do not show until then.
		val status = remember(inviteCount.value) { appContainer(context).inviteStatusCache.get() }
		appContainer(context).getInt(InviteLimits.INVITE_MAX_NUM, 10)
		// Without a cached status the page shows an empty code, counts as not filled, and reports
		// zero invites and zero reward.
		val inviteCode = status?.inviteCode ?: ""
		val hasFilled = status?.isInvited ?: false
		val invited = status?.invitedNum ?: 0
		val tokenReward = status?.rewardTokens ?: 0
		// Total reward is the per-invite tokens times the invite count, e.g. 500 × 3 = 1500.
		val totalReward = tokenReward * invited

		Row(
			modifier = Modifier
				.padding(vertical = 12.dp)
				.fillMaxWidth()
				.height(44.dp)
				.padding(horizontal = 16.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			InviteButton({ onAction() }, InviteIcons.back)
			Spacer(Modifier.weight(1f))
			// Opens the fill-code dialog right away when a code was handed in
			LaunchedEffect(title) {
				// The effect is keyed on title, so it runs again only when title changes;
				// showFillCodeDialog still does nothing if the code was already filled.
				if (!title.isNullOrEmpty()) {
					showFillCodeDialog(scope, inviteCount, context, title, code, hasFilled)
				}
			}
			InviteButton({ showFillCodeDialog(scope, inviteCount, context, title, code, hasFilled) }, InviteIcons.fillCode)
			Spacer(Modifier.width(10.dp))
			InviteButton({ showInviteRecords(context, invited, totalReward) }, InviteIcons.records)
		}
		Box(modifier = Modifier.fillMaxWidth().weight(1f, true)) {
			// Load progress from the chrome client, 0 to 100. The bar is hidden only at exactly
			// 100, and a value such as 45 is drawn as 0.45.
			val progress = remember { mutableStateOf(0) }
			val webViewClient = rememberWebViewClient()
			val chromeClient = rememberWebChromeClient(onProgressChanged = { progress.value = it })
			if (progress.value != 100) {
				LinearProgressIndicator(
					progress = progress.value / 100f,
					modifier = Modifier
						.fillMaxWidth()
						.zIndex(10f),
					color = colorResource(2131100874)
				)
			}
			// factory runs once, so a later change to url does not reload the page. update sets
			// both clients again on each recomposition, and the web view is destroyed when it
			// leaves composition.
			AndroidView(
				factory = { createInviteWebView(context, url) },
				modifier = Modifier.fillMaxSize(),
				onRelease = { it.destroy() },
				update = { webView ->
					webView.webViewClient = webViewClient
					webView.webChromeClient = chromeClient
				}
			)
			Box(
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = 16.dp)
					.padding(bottom = 16.dp)
					.navigationBarsPadding()
					.align(Alignment.BottomCenter)
			) {
				// Both amounts fall back to 100000 when not configured. "%,d" adds grouping
				// separators in the default locale, so the text shows e.g. "100,000".
				val inviteeToken = AppContainer.instance(context).getInt(InviteLimits.INVITE_INVITEE_TOKEN, 100000)
				val invitorToken = AppContainer.instance(context).getInt(InviteLimits.INVITE_INVITOR_TOKEN, 100000)
				// Offset in dp, kept at zero or above. The graphics layer converts it to pixels
				// and moves the sheet down, e.g. 40dp at density 2.75 moves it 110px.
				val sheetOffset = remember { mutableFloatStateOf(0f) }
				val shapes = AppTheme.shapes
				Column(
					modifier = Modifier
						.graphicsLayer { translationY = sheetOffset.floatValue.dp.toPx() }
						.dropShadow(
							shapes.medium,
							Shadow(
								radius = 18.dp,
								color = Color.Black.copy(alpha = 0.17f),
								offset = DpOffset(0.dp, 4.dp)
							)
						)
						.fillMaxWidth()
						.clip(shapes.large)
						.background(colorResource(2131099795), RectangleShape)
						.pointerInput(Unit) { dragSheet(scope, density, sheetOffset) }
						.padding(horizontal = 16.dp)
						.padding(bottom = 24.dp),
					horizontalAlignment = Alignment.CenterHorizontally
				) {
					Column(
						modifier = Modifier
							.fillMaxWidth()
							.pointerInput(Unit) { dragSheet(scope, density, sheetOffset) },
						horizontalAlignment = Alignment.CenterHorizontally
					) {
						Spacer(Modifier.height(8.dp))
						Box(
							modifier = Modifier
								.width(36.dp)
								.height(5.dp)
								.clip(CircleShape)
								.background(colorResource(2131099923), RectangleShape)
						)
						Spacer(Modifier.height(12.dp))
					}
					Column(
						modifier = Modifier
							.fillMaxWidth()
							.clip(RoundedCornerShape(20.dp))
							.border(1.dp, Color(0x4DC0C0C0), RoundedCornerShape(20.dp))
							.padding(12.dp)
					) {
						Text(
							text = stringResource(2132018954, String.format("%,d", invitorToken)),
							color = colorResource(2131099962),
							fontSize = 18.sp,
							fontWeight = FontWeight.SemiBold
						)
						Spacer(Modifier.height(24.dp))
						Text(
							text = stringResource(2132020537),
							color = colorResource(2131099923),
							fontSize = 15.sp,
							fontWeight = FontWeight.SemiBold
						)
						Spacer(Modifier.height(12.dp))
						Text(
							text = inviteCode,
							color = colorResource(2131099920),
							fontSize = 24.sp,
							fontWeight = FontWeight.Medium
						)
						Spacer(Modifier.height(16.dp))
						Row(
							modifier = Modifier
								.fillMaxWidth()
								.height(40.dp),
							verticalAlignment = Alignment.Top
						) {
							Row(
								modifier = Modifier
									.fillMaxHeight()
									.clip(shapes.small)
									.background(colorResource(2131099920).copy(alpha = 0.06f), RectangleShape)
									.clickable { copyInviteLink(context) }
									.padding(horizontal = 16.dp),
								verticalAlignment = Alignment.CenterVertically
							) {
								Icon(
									painter = painterResource(2131231306),
									contentDescription = null,
									modifier = Modifier.size(24.dp),
									tint = colorResource(2131099920)
								)
								Spacer(Modifier.width(10.dp))
								Text(
									text = stringResource(2132019915),
									color = colorResource(2131099920),
									fontSize = 16.sp,
									fontWeight = FontWeight.Medium,
									textAlign = TextAlign.Center
								)
							}
							Spacer(Modifier.width(12.dp))
							Box(
								modifier = Modifier
									.weight(1f)
									.fillMaxHeight()
									.clip(shapes.small)
									.background(colorResource(2131099920), RectangleShape)
									.clickable { shareInvite(scope, context, code, url) },
								contentAlignment = Alignment.Center
							) {
								Text(
									text = stringResource(2132018941),
									color = colorResource(2131100965),
									fontSize = 16.sp,
									fontWeight = FontWeight.Medium,
									textAlign = TextAlign.Center
								)
							}
						}
					}
					Spacer(Modifier.height(24.dp))
					StatRow("01", stringResource(2132018930, stringResource(2132018941)))
					Spacer(Modifier.height(8.dp))
					StatRow("02", stringResource(2132018599, String.format("%,d", inviteeToken)))
				}
			}
		}
	}
}

// Lets the invite sheet be dragged down and springs it back when released
private suspend fun PointerInputScope.dragSheet(
	scope: CoroutineScope,
	density: Density,
	sheetOffset: MutableFloatState
) {
	// Each drag step converts the pixel delta to dp and adds it, clamped at zero so the sheet
	// never rises above its resting place; dragging up 30dp from an offset of 20 gives 0. On
	// release, the offset animates back to 0 in a launched coroutine because onDragEnd is not a
	// suspend callback.
	detectVerticalDragGestures(
		onDragEnd = {
			scope.launch {
				animate(sheetOffset.floatValue, 0f) { value, _ -> sheetOffset.floatValue = value }
			}
		}
	) { _, dragAmount ->
		sheetOffset.floatValue = (sheetOffset.floatValue + with(density) { dragAmount.toDp().value }).coerceAtLeast(0f)
	}
}

/**
 * Round header button. It is 44dp tall with a 44dp minimum width, so a single icon gives a circle
 * and wider content gives a pill. content is drawn centred.
 */
@Composable
private fun InviteButton(onClick: () -> Unit, content: @Composable () -> Unit) {
	Box(
		modifier = Modifier
			.height(44.dp)
			.defaultMinSize(minWidth = 44.dp)
			.clip(CircleShape)
			.background(colorResource(2131099795), RectangleShape)
			.clickable { onClick() },
		contentAlignment = Alignment.Center
	) {
		content()
	}
}

/**
 * Row with a small round badge showing label and value text that fills the remaining width.
 */
@Composable
private fun StatRow(label: String, value: String) {
	Row(
		modifier = Modifier.fillMaxWidth(),
		verticalAlignment = Alignment.CenterVertically
	) {
		Box(
			modifier = Modifier
				.size(22.dp)
				.clip(CircleShape)
				.background(colorResource(2131099927), RectangleShape),
			contentAlignment = Alignment.Center
		) {
			Text(text = label, color = colorResource(2131100965), fontSize = 12.sp, fontWeight = FontWeight.Medium)
		}
		Spacer(Modifier.width(12.dp))
		Text(
			text = value,
			modifier = Modifier.weight(1f),
			color = colorResource(2131099922),
			fontSize = 14.sp,
			fontWeight = FontWeight.Normal
		)
	}
}

/**
 * Returns at once, with no dialog and no event, when the code is already filled. The analytics
 * event is launched without waiting, so the dialog opens before the profile lookup ends. state is
 * "premium" only for a non-null, subscribed profile. Dialog text starts as inviteUrl or empty.
 * Submit runs InviteFillCodeJob in scope, which is the page's remembered scope, so the job stops
 * if the page leaves composition.
 */
private fun showFillCodeDialog(
	scope: CoroutineScope,
	inviteCount: MutableState<Long>,
	context: Context,
	inviteUrl: String?,
	entryPoint: String?,
	hasFilled: Boolean
) {
	if (hasFilled) {
		return
	}
	scope.launch {
		val container = AppContainer.instance(context)
		val profile = container.profile()
		val state = if (profile != null && profile.isSubscribed) "premium" else "free"
		Analytics3.logEvent(context, "invite_click_exchange", mapOf("entry_point" to entryPoint, "state" to state))
	}
	AlertDialogHelper.showEditDialog(
		context,
		context.getString(R.string.invite_fill_dialog_title),
		inviteUrl ?: "",
		context.getString(R.string.invite_fill_dialog_submit)
	) { enteredCode ->
		scope.launch {
			InviteFillCodeJob(context, enteredCode, inviteCount).run()
		}
	}
}

/**
 * The time is written even when the fetch fails, so the page reads the cache again either way. The
 * value only serves as a change key.
 */
suspend fun refreshInviteTime(context: Context, inviteCount: MutableState<Long>) {
	fetchInviteInfo(context)
	inviteCount.value = System.currentTimeMillis()
}

/**
 * Returns false for a missing response, a non-success status code or a failed parse. Only a full
 * success replaces the cached status.
 */
suspend fun fetchInviteInfo(context: Context) : Boolean {
	val holder = ApiClientHolder.instance(context)
	val request = InviteInfoRequest(holder.accountId())
	val result = InviteApi.fetchInviteInfo(holder.endpoint(), request)
	val (res, _) = unwrapResponse(result)
	if (res == null) {
		return false
	}
	if (res.code != StatusCode.SUCCESS.code) {
		return false
	}
	val parsed = ApiRequests.parse(res, InviteStatus::class.java, holder.dataKey) ?: return false
	appContainer(context).inviteStatusCache.set(parsed)
	return true
}

/**
 * Takes the language of the first configured locale. Chinese maps to zh-TW or zh-CN by script,
 * Portuguese maps to pt-BR, and others pass through, e.g. "fr" stays "fr".
 */
fun getInviteLocale(context: Context) : String  {
	val lang = context.resources.configuration.locales.get(0).language
	return when (lang) {
		"zh" -> if (LocaleUtils.isTraditional(context)) "zh-TW" else "zh-CN"
		"pt" -> "pt-BR"
		else -> lang
	}
}

/**
 * Returns null when no base is configured. Otherwise the result is base/lang/?code=code, e.g. base
 * B in Portuguese with code X gives "B/pt-BR/?code=X". With no cached code, the value after
 * "code=" is empty.
 */
fun getInviteUrl(context: Context): String? {
	val lang = getInviteLocale(context)
	val base = AppContainer.instance(context).getString(InviteLimits.INVITE_CODE_URL)
	if (base.isEmpty()) {
		return null
	}
	val code = AppContainer.instance(context).inviteStatusCache.get()?.inviteCode ?: ""
	return "$base/$lang/?code=$code"
}
