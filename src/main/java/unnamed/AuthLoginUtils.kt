/*
 * Persists and reads the chosen LoginMethod in DataStore, provides the Compose pieces for the
 * login sheet, its option buttons and the privacy dialog, and runs Apple and Microsoft sign-in
 * through Firebase's browser-based OAuth flow. Each provider flow follows the same order: resolve
 * a FirebaseAuth, resume any pending auth result, otherwise confirm through isWebAuthAvailable
 * that a browser can open the auth handler, and then start the web sign-in. Caught failures go
 * only to DebugLog, tagged with a stage name and the browser package that would handle the
 * provider's host. On Apple success, the id token is decoded and an AppleAuthorization is handed
 * to the caller. requestReadyFirebaseAuth fetches FirebaseAuth asynchronously and uses an
 * activity-scoped ViewModel to drop duplicate requests for the same stage.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.OAuthCredential
import com.google.firebase.auth.OAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Stores the enum constant's name under LoginStateKey and overwrites any earlier value;
 * getUserPreferences reads the same key back as a String.
 */
suspend fun updateLoginState(context: Context, type: LoginMethod) {
    context.dataStore.edit { prefs ->
        prefs[LoginStateKey] = type.name
    }
}

/**
 * Returns whether a browser can open this project's Firebase auth handler. Missing configuration
 * or a failing query yields true, so sign-in still proceeds; only an intent that no activity
 * resolves yields false together with a toast.
 */
fun isWebAuthAvailable(
    activity: Activity,
    auth: FirebaseAuth,
    provider: String
): Boolean {
    // With deferred Firebase init, the check runs only for an activity that is a LifecycleOwner
    // and at least STARTED; otherwise it returns false without recording an event or showing a
    // toast.
    if (FirebaseInit.state.deferred) {
        val stateSource = activity as? LifecycleOwner ?: return false
        if (!stateSource.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return false
        }
    }

    val operation = Analytics.startOperation(
        "auth",
        "web_browser_check",
        mapOf("provider" to provider)
    )
    // Builds the default auth domain from the project id, e.g. projectId "demo" gives
    // "demo.firebaseapp.com"; a null project id leaves this null.
    val authDomain = auth.app.options.projectId?.plus(".firebaseapp.com")
    // Without a domain the handler URL cannot be built, so the check is skipped and the result
    // counts as available.
    if (authDomain.isNullOrBlank()) {
        operation.recordEvent("configuration_unavailable", emptyMap())
        return true
    }

    val available = try {
        val authUri = Uri.Builder()
            .scheme("https")
            .authority(authDomain)
            .path("/__/auth/handler")
            .build()
        // Available means that some installed activity resolves an ACTION_VIEW intent for that
        // URL.
        Intent(Intent.ACTION_VIEW, authUri)
            .resolveActivity(activity.packageManager) != null
    } catch (error: Exception) {
        operation.recordEvent(
            "query_failed",
            mapOf("error_type" to error.javaClass.simpleName)
        )
        // A failing package query is treated as available, and the outcome event below is not
        // recorded for it.
        return true
    }

    operation.recordEvent(
        if (available) "available" else "unavailable",
        emptyMap()
    )
    // Only an unresolved intent shows the toast asking the user to install or enable a browser.
    if (!available) {
        ToastHelper.showToast(activity, "无法打开登录页面，请安装或启用浏览器后重试")
    }
    return available
}

/**
 * Wraps LoginSheetContent in a dismissible FlatActionSheet. Dismissing the sheet calls onCancel;
 * onDismiss is not used by the sheet itself and is only passed to the content, along with the
 * remembered scope and the current context.
 */
@Composable
fun LoginSheet(
    visible: Boolean,
    state: LoginMethod?,
    onAction: () -> Unit,
    onSelect: () -> Unit,
    onDismiss: (AppleAuthorization) -> Unit,
    onCancel: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    FlatActionSheet(
        visible = visible,
        dismissible = true,
        onDismiss = onCancel,
        bottomContent = {
            LoginSheetContent(state, onDismiss, context, scope, onAction, onSelect)
        }
    )
}

/**
 * Draws one full-width, 48dp-high login option. A click goes through handleLoginOption with the
 * given scope, option and context instead of calling onClick directly.
 */
@Composable
fun LoginOptionButton(
    context: Context,
    scope: CoroutineScope,
    option: LoginOption,
    trailing: (@Composable () -> Unit)? = null,
    textColor: Color,
    backgroundColor: Color,
    icon: Int?,
    textRes: Int,
    highlighted: Boolean,
    onClick: () -> Unit
) {
    // Remembered so the click lambda keeps its identity across recompositions; it is rebuilt only
    // when onClick, context or scope changes.
    val handleClick = remember(onClick, context, scope) {
        { handleLoginOption(scope, onClick, option, context) }
    }
    // Modifier order matters: clip comes before background so the fill takes the button shape, and
    // clickable comes before padding so the whole 48dp area, padding included, reacts to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(AppTheme.shapes.button)
            .background(backgroundColor)
            .clickable(onClick = handleClick)
            .padding(horizontal = 16.dp)
    ) {
        // The highlighted variant lays out icon, label and badge in a row; the other variant
        // centers the label across the full width.
        if (highlighted) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                OptionalIconAndContent(icon, trailing)
                Spacer(Modifier.width(12.dp))
                Text(
                    text = stringResource(textRes),
                    color = textColor,
                    fontSize = AppTheme.dimens.bodyTextSize,
                    fontWeight = FontWeight.Medium
                )
                // The weighted spacer takes all remaining width and pushes the badge to the end
                // edge.
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(2132019127),
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(colorResource(2131099779))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = colorResource(2131100965),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        } else {
            // The icon sits at the start edge in an overlapping box, so the label stays centered
            // on the button whether or not an icon is present.
            Box(modifier = Modifier.align(Alignment.CenterStart)) {
                OptionalIconAndContent(icon, trailing)
            }
            Text(
                text = stringResource(textRes),
                modifier = Modifier.align(Alignment.Center),
                color = textColor,
                fontSize = AppTheme.dimens.bodyTextSize,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Draws the optional 24dp icon and then the optional composable content; either may be null, and
 * with both null nothing is emitted.
 */
@Composable
fun OptionalIconAndContent(
    icon: Int?,
    content: (@Composable () -> Unit)?
) {
    if (icon != null) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
    content?.invoke()
}

/**
 * Draws a 36 by 5dp pill. Padding is applied before the size, so the total height is 5dp plus
 * twice verticalPadding, e.g. 29dp with the default 12dp.
 */
@Composable
fun Divider16dp(verticalPadding: Dp = 12.dp) {
    Box(
        modifier = Modifier
            .padding(vertical = verticalPadding)
            .width(36.dp)
            .height(5.dp)
            .clip(CircleShape)
            .background(colorResource(2131100837))
    )
}

/**
 * Emits the stored login method name each time the DataStore data emits, or null while nothing has
 * been saved under LoginStateKey.
 */
fun getUserPreferences(context: Context): Flow<String?> {
    return context.dataStore.data.map { prefs -> prefs[LoginStateKey] }
}

/**
 * Visibility comes from state.isVisible, and dismiss requests run an empty lambda, so the dialog
 * stays until that state changes.
 */
@Composable
fun IntroducePrivacyDialog(
    onAgree: () -> Unit,
    onDisagree: () -> Unit,
    state: PrivacyDialogState
) {
    val scope = rememberCoroutineScope()
    val visible = state.isVisible.value
    // Remembered once, so the same empty lambda is passed on every recomposition.
    val onDismiss = remember { {} }
    // Agree emits false and disagree emits true into state.resultFlow. Each emission is launched
    // in the composition scope, so onAgree and onDisagree run without waiting for it.
    FlatDialog(
        visible = visible,
        onDismiss = onDismiss,
        content = {
            PrivacyDialogContent(
                onAgree = {
                    scope.launch { PrivacyFlagFalseContinuation(state.resultFlow).run() }
                    onAgree()
                },
                onDisagree = {
                    scope.launch { PrivacyFlagTrueContinuation(state.resultFlow).run() }
                    onDisagree()
                }
            )
        }
    )
}

/**
 * Starts Firebase's browser-based Apple sign-in. On success handleAppleAuthResult builds an
 * AppleAuthorization for onResult; on failure onResult is not called, and the error only reaches
 * DebugLog through logAppleLoginFailure.
 */
fun startAppleLogin(
    activity: Activity,
    onResult: (AppleAuthorization) -> Unit,
    auth: FirebaseAuth?
) {
    val attemptId = activity.javaClass.simpleName
    // This flag is only logged. With deferred init it reflects whether the caller supplied an auth
    // instance; otherwise it reflects whether any FirebaseApp exists.
    val firebaseReady = if (FirebaseInit.state.deferred) {
        auth != null
    } else {
        FirebaseApp.getApps(activity).isNotEmpty()
    }
    val browser = resolveAppleBrowserPackage(activity)

    DebugLog.d(
        "Apple login requested: activity=$attemptId, firebaseInitialized=$firebaseReady, " +
                "sdk=${Build.VERSION.SDK_INT}, device=${Build.MANUFACTURER}/${Build.MODEL}, " +
                "browser=$browser",
        "OnPrireLia"
    )

    // Falls back to the default FirebaseAuth; if that call throws, the attempt ends after logging
    // stage get_firebase_auth.
    val authInstance = auth ?: try {
        FirebaseAuth.getInstance()
    } catch (error: Exception) {
        logAppleLoginFailure(activity, "get_firebase_auth", error)
        return
    }

    val providerBuilder = OAuthProvider.newBuilder("apple.com")
    // Asks Apple for the user's email and name.
    providerBuilder.setScopes(listOf("email", "name"))

    // A non-null pending result means an earlier web sign-in is still completing, for example
    // after the activity was recreated while the browser was open. That result is resumed instead
    // of starting a second flow.
    val pendingResult = authInstance.pendingAuthResult
    DebugLog.d(
        "Apple login auth flow prepared: hasPendingResult=${pendingResult != null}",
        "OnPrireLia"
    )
    if (pendingResult != null) {
        DebugLog.d("Apple login resuming pending auth result", "OnPrireLia")
        pendingResult
            .addOnSuccessListener { result ->
                handleAppleAuthResult(onResult, result)
            }
            .addOnFailureListener { error ->
                logAppleLoginFailure(activity, "pending_result", error)
            }
        return
    }

    // Reached only for a fresh flow; when no browser can open the handler, isWebAuthAvailable has
    // already reported it and nothing more happens.
    if (!isWebAuthAvailable(activity, authInstance, "apple")) return

    DebugLog.d("Apple login starting Firebase web auth flow", "OnPrireLia")
    // Exceptions thrown while starting the flow are logged as start_web_auth, and failures of the
    // returned task as web_auth.
    try {
        authInstance
            .startActivityForSignInWithProvider(
                activity,
                providerBuilder.build()
            )
            .addOnSuccessListener { result ->
                handleAppleAuthResult(onResult, result)
            }
            .addOnFailureListener { error ->
                logAppleLoginFailure(activity, "web_auth", error)
            }
    } catch (error: Exception) {
        logAppleLoginFailure(activity, "start_web_auth", error)
    }
}

/**
 * Turns a Firebase Apple sign-in result into an AppleAuthorization and calls onResult even when
 * the id token or its subject is missing.
 */
fun handleAppleAuthResult(
    onResult: (AppleAuthorization) -> Unit,
    result: AuthResult
) {
    val user = result.user
    val credential = result.credential
    // Both tokens are null when the credential is missing or is not an OAuthCredential.
    val idToken = (credential as? OAuthCredential)?.idToken
    val accessToken = (credential as? OAuthCredential)?.accessToken

    DebugLog.d(
        "Apple login auth result received: hasUser=${user != null}, " +
                "provider=${credential?.provider}, signInMethod=${credential?.signInMethod}, " +
                "hasIdToken=${!idToken.isNullOrEmpty()}, hasAccessToken=${!accessToken.isNullOrEmpty()}",
        "OnPrireLia"
    )
    // The id token is a JWT; its second segment holds the payload.
    val payload = try {
        // A null id token becomes "" and splits into one part, so the payload stays null; a token
        // "a.b.c" gives three parts, and "b" is decoded.
        val parts = idToken.orEmpty().split(".")

        if (parts.size >= 2) {
            // JWT segments use unpadded URL-safe Base64, hence these flags.
            val decoded = Base64.decode(
                parts[1],
                Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
            )
            JsonHelper.instance.fromJson(
                AppleAuthResponse::class.java,
                String(decoded, Charsets.UTF_8)
            )
        } else {
            null
        }
    } catch (e: Exception) {
        // A decode or parse failure is logged and leaves payload null instead of stopping the
        // hand-off.
        e.printStackTrace()
        DebugLog.d(
            "Apple login idToken decode failed: ${e.javaClass.simpleName}, ${e.message}",
            "OnPrireLia"
        )
        null
    }

    val subject = payload?.sub
    DebugLog.d(
        "Apple login idToken decoded: hasPayload=${payload != null}, hasSubject=${!subject.isNullOrEmpty()}",
        "OnPrireLia"
    )

    // Only the identity token and the subject are filled in: authorizationCode is empty, and
    // fullName and email are null.
    val authorization = AppleAuthorization(
        identityToken = idToken.orEmpty(),
        authorizationCode = "",
        userIdentifier = payload?.sub.orEmpty(),
        fullName = null,
        email = null
    )
    DebugLog.d("Apple login credential is ready; handing off to backend login", "OnPrireLia")
    onResult(authorization)
}

/**
 * Writes one diagnostic line per failure. The error code is "n/a" unless the error is a
 * FirebaseAuthException, and the browser package is looked up again at logging time.
 */
fun logAppleLoginFailure(
    activity: Activity,
    stage: String,
    error: Exception
) {
    val firebaseCode = (error as? FirebaseAuthException)?.errorCode ?: "n/a"
    val cause = error.cause
    val browser = resolveAppleBrowserPackage(activity)
    DebugLog.d(
        "Apple login failed: stage=$stage, type=${error.javaClass.simpleName}, " +
                "firebaseErrorCode=$firebaseCode, message=${error.message}, " +
                "cause=${cause?.javaClass?.simpleName}, causeMessage=${cause?.message}, " +
                "sdk=${Build.VERSION.SDK_INT}, device=${Build.MANUFACTURER}/${Build.MODEL}, " +
                "browser=$browser",
        "OnPrireLia"
    )
}

/**
 * Names the package that would open an appleid.apple.com URL, for logging only: "none" when
 * nothing resolves and "unavailable" when the query throws.
 */
fun resolveAppleBrowserPackage(
    activity: Activity
): String {
    return runCatching {
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://appleid.apple.com")
        ).resolveActivity(activity.packageManager)?.packageName ?: "none"
    }.getOrElse { error ->
        DebugLog.d(
            "Apple login browser resolution failed: ${error.javaClass.simpleName}, ${error.message}",
            "OnPrireLia"
        )
        "unavailable"
    }
}

/**
 * Microsoft counterpart of startAppleLogin, in the same order: resolve auth, resume any pending
 * result, check the browser, then start the web flow.
 */
fun startMicrosoftLogin(
    activity: Activity,
    onResult: (AppleAuthorization) -> Unit,
    auth: FirebaseAuth?
) {
    val firebaseReady = if (FirebaseInit.state.deferred) {
        auth != null
    } else {
        FirebaseApp.getApps(activity).isNotEmpty()
    }
    val browser = resolveMicrosoftBrowserPackage(activity)
    DebugLog.d(
        "Microsoft login requested: activity=${activity.javaClass.simpleName}, " +
                "firebaseInitialized=$firebaseReady, sdk=${Build.VERSION.SDK_INT}, " +
                "device=${Build.MANUFACTURER}/${Build.MODEL}, " +
                "browser=$browser",
        "OnPrireLia"
    )

    val authInstance = auth ?: try {
        FirebaseAuth.getInstance()
    } catch (error: Exception) {
        logMicrosoftLoginFailure(activity, "get_firebase_auth", error)
        return
    }

    val provider = OAuthProvider.newBuilder("microsoft.com")
    // prompt=consent asks the provider to show its consent screen, and the scopes request read
    // access to mail and calendars.
    provider.addCustomParameter("prompt", "consent")
    provider.setScopes(listOf("mail.read", "calendars.read"))

    val pendingResult = authInstance.pendingAuthResult
    DebugLog.d(
        "Microsoft login auth flow prepared: hasPendingResult=${pendingResult != null}",
        "OnPrireLia"
    )
    // As in the Apple flow, a pending result is resumed instead of starting a new flow.
    if (pendingResult != null) {
        DebugLog.d("Microsoft login resuming pending auth result", "OnPrireLia")
        pendingResult
            .addOnSuccessListener { }
            .addOnFailureListener { error ->
                logMicrosoftLoginFailure(activity, "pending_result", error)
            }
        return
    }

    if (!isWebAuthAvailable(activity, authInstance, "microsoft")) return

    DebugLog.d("Microsoft login starting Firebase web auth flow", "OnPrireLia")
    // Synchronous throws are logged as start_web_auth; task failures are logged as web_auth.
    try {
        authInstance.startActivityForSignInWithProvider(activity, provider.build())
            .addOnSuccessListener { result ->
                handleMicrosoftAuthResult(onResult, result)
            }
            .addOnFailureListener { error ->
                logMicrosoftLoginFailure(activity, "web_auth", error)
            }
    } catch (error: Exception) {
        logMicrosoftLoginFailure(activity, "start_web_auth", error)
    }
}

/**
 * Uses the same diagnostic format as logAppleLoginFailure, with a Microsoft prefix and the
 * Microsoft browser lookup.
 */
fun logMicrosoftLoginFailure(
    activity: Activity,
    stage: String,
    error: Exception
) {
    val firebaseCode = (error as? FirebaseAuthException)?.errorCode ?: "n/a"
    val cause = error.cause
    val browser = resolveMicrosoftBrowserPackage(activity)
    DebugLog.d(
        "Microsoft login failed: stage=$stage, type=${error.javaClass.simpleName}, " +
                "firebaseErrorCode=$firebaseCode, message=${error.message}, " +
                "cause=${cause?.javaClass?.simpleName}, causeMessage=${cause?.message}, " +
                "sdk=${Build.VERSION.SDK_INT}, device=${Build.MANUFACTURER}/${Build.MODEL}, " +
                "browser=$browser",
        "OnPrireLia"
    )
}

/**
 * Works like resolveAppleBrowserPackage, but against the Microsoft login host.
 */
fun resolveMicrosoftBrowserPackage(
    activity: Activity
): String {
    return runCatching {
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://login.microsoftonline.com")
        ).resolveActivity(activity.packageManager)?.packageName ?: "none"
    }.getOrElse { error ->
        DebugLog.d(
            "Microsoft login browser resolution failed: ${error.javaClass.simpleName}, ${error.message}",
            "OnPrireLia"
        )
        "unavailable"
    }
}

/**
 * Delivers a ready FirebaseAuth to onReady asynchronously, with at most one request in flight per
 * stage per activity. Does nothing unless the activity is both a LifecycleOwner and a
 * ViewModelStoreOwner.
 */
fun requestReadyFirebaseAuth(
    activity: Activity,
    stage: String,
    onReady: (FirebaseAuth) -> Unit
) {
    if (activity !is LifecycleOwner) return
    if (activity !is ViewModelStoreOwner) return

    // The ViewModel lives in the activity's ViewModelStore, so its pending set survives
    // configuration changes and is shared by every call made for this activity.
    val requester = ViewModelProvider(
        activity.viewModelStore,
        object : ViewModelProvider.Factory {
            // The cast is unchecked because the factory is only asked for
            // FirebaseAuthRequesterViewModel, the key used below.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return FirebaseAuthRequesterViewModel() as T
            }
        },
        if (activity is HasDefaultViewModelProviderFactory) {
            activity.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )[FirebaseAuthRequesterViewModel::class]

    val pendingStages = requester.pendingStages
    // add returns false for a stage that is already pending, so repeated calls are ignored while a
    // request runs; FirebaseAuthRequester removes the stage when it finishes.
    if (!pendingStages.add(stage)) return

    val sessionManager = UserSessionManager.getInstance(activity)
    // The session sequence is captured now, so the requester can drop the result if the session
    // changes while it waits.
    val sessionSequence = sessionManager.authSequence.value

    // Runs in the activity's lifecycle scope, so destroying the activity cancels the wait.
    activity.lifecycleScope.launch {
        FirebaseAuthRequester(
            activity,
            sessionManager,
            sessionSequence,
            onReady,
            pendingStages,
            stage
        ).run()
    }
}
