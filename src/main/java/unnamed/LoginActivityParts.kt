package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Application
import android.content.Context
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.core.view.WindowInsetsCompat
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.AndroidViewModel
import com.google.android.material.textfield.TextInputEditText
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.login.IntroduceActivity
import com.lorleto.prirelia.common.ui.login.LoginClickTracker
import com.lorleto.prirelia.common.ui.login.LoginMethodHandler
import com.lorleto.prirelia.common.ui.login.ShowSplash
import com.lorleto.prirelia.common.ui.login.VerificationCodeActivity
import com.lorleto.prirelia.util.WxUtils
import helper.ActivityUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.random.Random

// The sign-in's activity forms (common/ui/login: LoginActivity, VerificationCodeActivity,
// UsernameActivity) and the introduction (IntroduceActivity): the classes they call that stand
// nowhere, written from their calls.

/** The sign-in screens' model: the account store that sends codes and names a new account. */
class LoginViewModel(application: Application) : AndroidViewModel(application) {
    val accountRepository = LoginManager(application)
}

/** The code screen's model: checks a code with the server (each outcome on [verifyResult]) and asks for a new one. */
class VerificationCodeViewModel(application: Application) : AndroidViewModel(application) {
    val repository = LoginManager(application)

    /** true a new account, false a known one, null a wrong code or a failure. */
    val verifyResult = MutableSharedFlow<Boolean?>(extraBufferCapacity = 1)

    suspend fun verifyCode(context: Context, account: String, code: String) {
        verifyResult.emit(repository.login(code, account))
    }
}

/** The ways to sign in; [id] is what the last sign-in's record keeps. */
enum class LoginMethod(val id: Int) {
    EmailOrPhone(1), Google(2), Wechat(3), Apple(4), Microsoft(5);

    companion object {
        /** The code screen's name for the phone or e-mail sign-in. */
        val Email = EmailOrPhone
    }
}

/** The introduction's splash: whether its content shows yet, and whether the splash may be skipped. */
data class SplashState(val showContent: Boolean, val canSkipSplash: Boolean)

/** What a WeChat sign-in asks for (nothing beyond the sign-in itself). */
class WechatLoginOptions

/** Starts WeChat's sign-in (the WeChat SDK, through WxUtils) and hands its answer to the callback. */
class LoginResultLauncher {
    suspend fun launch(options: WechatLoginOptions, callback: WechatLoginCallback) {
        WxUtils.requestWxLogin(callback.activity) { payload -> callback.onResult(payload) }
    }
}

/** Signs the account in with WeChat's answer; a known or new account then opens the main screen. */
class WechatLoginCallback(val activity: IntroduceActivity) {
    suspend fun onResult(payload: ResultPayload) {
        val loadingDialog = DialogUtils.showLoadingDialog(activity, "")
        val isNewUser = try {
            activity.viewModel.accountRepository.login(wechat = payload)
        } finally {
            loadingDialog?.dismiss()
        }
        if (isNewUser != null) {
            AuthLoginUtils.updateLoginState(activity, LoginMethod.Wechat)
            openMainActivity(activity, isNewUser)
        }
    }
}

/** Ends the splash once its exit animation ran: the introduction's content shows. */
class IntroEndListener(private val activity: IntroduceActivity, private val provider: SplashScreenViewProvider) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        provider.remove()
        activity.splashScreenExited = true
        activity.updateSplashState()
    }
}

/**
 * The introduction: the app's name, "Log in" (which offers the ways to sign in: WeChat on the
 * mainland edition, Google elsewhere, and a phone or e-mail code; the last one used marked), the
 * terms of use and the privacy policy.
 */
@Composable
fun IntroduceContent(activity: IntroduceActivity) {
    if (!activity.splashState.value.showContent) return
    // The star animation behind the text: stars fall onto the catcher, which a drag moves; a caught
    // star flashes. What its callbacks did in the fuller content (ThemedDialogContent, out) stands
    // in no form here.
    Box(Modifier.fillMaxSize().background(Color.White)) {
        ShowSplash(true, true, {}, {}, {}, Modifier.fillMaxSize(), true)
    }
    Column(
        Modifier.fillMaxSize().systemBarsPadding().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(stringResource(R.string.app_name), fontSize = 32.sp, fontWeight = FontWeight.Bold, color = Color.Black)
        Spacer(Modifier.height(48.dp))
        Button(onClick = {
            activity.launch { LoginClickTracker.track(activity) }
            activity.loginInProgress.value = true
        }) { Text(stringResource(R.string.introduce_login)) }
        TextButton(onClick = { ActivityUtils.openUrl(activity, "https://www.app.example/android-terms") }) {
            Text(stringResource(R.string.introduce_terms))
        }
        TextButton(onClick = { ActivityUtils.openUrl(activity, "https://www.app.example/android-privacy") }) {
            Text(stringResource(R.string.introduce_privacy))
        }
    }
    if (activity.loginInProgress.value) {
        val methods = listOf(if (AppEdition.market == Market.Mainland) LoginMethod.Wechat else LoginMethod.Google, LoginMethod.EmailOrPhone)
        Dialog(onDismissRequest = { activity.loginInProgress.value = false }) {
            Column(Modifier.background(Color.White).padding(16.dp)) {
                methods.forEach { method ->
                    TextButton(onClick = {
                        activity.loginInProgress.value = false
                        activity.launch { LoginMethodHandler.handle(method, activity) }
                    }) {
                        val label = stringResource(
                            when (method) {
                                LoginMethod.Wechat -> R.string.login_method_wechat
                                LoginMethod.Google -> R.string.login_method_google
                                else -> if (isGooglePlatform()) R.string.login_email_hint else R.string.login_phone_hint
                            }
                        )
                        val lastUsed = if (method == activity.selectedLoginMethod.value) " · " + stringResource(R.string.login_method_last_used) else ""
                        Text(label + lastUsed)
                    }
                }
            }
        }
    }
}

/**
 * The introduction's star animation state, which ShowSplash names IntroduceAnimationCoroutine: the
 * box's measured size, the catcher's place ([offset], the animation body's [offsetA]), the lid's
 * lift over it ([dropOffsetY], the body's [offsetY]), whether the catcher and the stars show
 * ([isStarDown], the body's [visible]) and the body's opening sweep ([progress]).
 */
class IntroduceState {
    var size by mutableStateOf(IntSize.Zero)
    val offsetA = mutableStateOf(Offset.Zero)
    var offset by offsetA
    val offsetY = mutableStateOf(0F)
    val dropOffsetY get() = offsetY
    val visible = mutableStateOf(false)
    val isStarDown get() = visible
    val progress = mutableStateOf(0F)
    val padding = Offset.Zero
    val offsetB = mutableStateOf(padding)
    val random = Random.Default
}

object AuthLoginUtils {
    /** Records the way the account signed in, as the last sign-in's (lastLoginTypeKey in the app's preferences). */
    suspend fun updateLoginState(context: Context, method: LoginMethod) {
        MediaFiles.getDataStore2(context).edit { it[intPreferencesKey("lastLoginTypeKey")] = method.id }
    }
}

/** Whether the account that just signed in is new, as the main screen is opened for it. */
object LoginFlags {
    @JvmField
    var isChecked = false
}

/** The username screen's views (layout activity_username). */
class ActivityUsernameBinding(
    val root: ConstraintLayout,
    val progressBar: AppCompatImageView,
    val editText: TextInputEditText,
    val submitBtn: AppCompatButton,
)

/** The code screen's content: the account's code boxes, checked as the fourth digit is typed; resend after the wait. */
@Composable
fun VerificationCodeContent(account: String?, nextTime: Long, activity: VerificationCodeActivity) {
    val scope = rememberCoroutineScope()
    showVerificationScreen(
        name = account,
        nextTime = nextTime,
        viewModel = activity.viewModel,
        onClose = { activity.finish() },
        onCodeChanged = { code ->
            VerificationCodeActivity.NextClickTracker(activity).track()
            scope.launch { VerificationCodeActivity.VerifyCodeCoroutine(activity, account.orEmpty(), code).run() }
        },
        onSendClicked = { VerificationCodeActivity.RequestCodeCoroutine(account, activity).run() },
        onResendFailed = { ToastUtils.showToastResource(activity, R.string.login_send_code_failed) },
        onVerifyResult = { isNew -> VerificationCodeActivity.EmailToggleCoroutine(activity).run(isNew) },
    )
}

/** Which window insets a view keeps clear of: the system bars and the keyboard. */
class InsetsConfig(val typeMask: Int = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())

/** A view's own padding, before any insets. */
class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/** A view's own margins, before any insets (none are added to them). */
class InitialMargin

/** Pads a view by the window's insets of [config] beyond its own padding. */
class EdgeToEdgeInsetsListener(
    private val config: InsetsConfig,
    private val padding: InitialPadding,
    private val margin: InitialMargin,
    private val height: Int,
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, view).getInsets(config.typeMask)
        view.setPadding(padding.left + bars.left, padding.top + bars.top, padding.right + bars.right, padding.bottom + bars.bottom)
        return insets
    }
}

/** Asks for the window's insets once the view is attached (a detached view gets none). */
class RequestInsetsOnAttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        view.removeOnAttachStateChangeListener(this)
        view.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
