/*
 * Base activity that sets up each screen in onCreate. It forces light night mode, stores the
 * normalized language tag and sets transparent edge-to-edge bars. It starts two collectors: app
 * events, which may open the update dialog, and no-network events, which show a toast while the
 * screen is resumed. It also rescales the activity's display metrics to a fixed design width.
 * Coroutines run in the MainScope delegate, which onDestroy cancels. Touch dispatch and state
 * saving are wrapped in diagnostic operations that record failures and rethrow them.
 */
package unnamed

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import com.google.gson.Gson
import com.lorleto.prirelia.R
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Activity 基类: 处理升级弹窗、界面缩放与操作追踪
 */
open class BaseActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    /**
     * Last dialog shown by showUpdateDialog; checkUpgradeDialog reads its visibility so a second
     * dialog is not shown while one is visible.
     */
    var upgradeDialog : UpdateDialogFragment? = null

    /**
     * 检查不通过时结束当前 Activity, 返回是否已结束
     */
    fun finishIfDisabled(): Boolean {
        // True means the activity is already finishing, so callers should stop their setup.
        return if (HardwareEntryAccess.computeEnabled(this)) false else { finish(); true }
    }

    /**
     * 设置为界面内容
     */
    fun setContentWrapper(
        content: @Composable () -> Unit
    ) {
        setContent(content = content)
    }

    fun showUpdateDialog(fragmentManager: FragmentManager, version: AppVersion) {
        val dialog = UpdateDialogFragment().apply {
            // The version is passed as JSON under "app_version", so the dialog must read the same
            // key and format (plain Gson until the network client's ApiRequests.gson is built).
            val appVersion = Gson().toJson(version)
            arguments = Bundle().apply {
                putString("app_version", appVersion)
            }
        }
        // Stored before showing so a later checkUpgradeDialog sees this dialog.
        upgradeDialog = dialog
        showFragment(dialog, fragmentManager, "upgrade_dialog")
    }

    suspend fun checkUpgradeDialog() {
        DebugLog.logMessage("upgradeDialog?.isVisible == true ${upgradeDialog?.isVisible == true}", "OnPrireLia")
        if (upgradeDialog?.isVisible != true) {
            // Nothing is shown when loadActionCards gives null or the response has no version.
            val appVersionResponse = loadActionCards(this) ?: return
            val version = appVersionResponse.version ?: return
            val fragmentManager = supportFragmentManager
            showUpdateDialog(fragmentManager, version)
        }
    }

    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN and ACTION_UP are traced; for moves and other actions the operation is
        // null, so the finish call is skipped.
        val operation = if (ev.actionMasked == MotionEvent.ACTION_DOWN || ev.actionMasked == MotionEvent.ACTION_UP)
            IncidentDiagnostics.startOperation("ui", "input_dispatch", mapOf("screen_type" to javaClass.simpleName))
        else null
        try {
            val handled = super.dispatchTouchEvent(ev)
            operation?.finish("returned", mapOf("handled" to handled))
            return handled
        } catch (error: Exception) {
            val screenType = javaClass.simpleName
            // Cancellations are rethrown without being recorded.
            if (error !is CancellationException) {
                // 上报失败时仍抛出原异常
                try {
                    IncidentDiagnostics.recordThrowable(error, "ui", "input_dispatch", mapOf("screen_type" to screenType))
                } catch (ignored: Exception) {
                }
            }
            throw error
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the delegate creates the activity in light mode.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        super.onCreate(savedInstanceState)
        val languageTag = getCurrentLanguageTag()
        PreferenceHolder.languageTag.value = normalizeLanguageTag(languageTag)
        // Dark transparent bars only when the configuration reports night mode YES; otherwise
        // light bars with transparent scrims.
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val condition = when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES -> SystemBarStyle.dark(Color.TRANSPARENT)
            else -> SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        }
        enableEdgeToEdge(condition, condition)
        launch {
            // collectLatest cancels an unfinished checkUpgradeDialog when a newer event arrives;
            // LogoutEvent is ignored here.
            AuthEventBus.events.collectLatest { event ->
                when (event) {
                    is AppEvent.LogoutEvent -> {
                    }
                    is AppEvent.AppVersionEvent -> {
                        DebugLog.logMessage("httpEventFlow.collectLatest -> Event.AppVersionEvent", "OnPrireLia")
                        checkUpgradeDialog()
                    }
                }
            }
        }
        launch {
            // Collection stops when the screen leaves RESUMED and restarts on the next resume; the
            // consumed flag stops an event seen again after a restart from showing its toast
            // twice.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                FlowHolder2.stateFlow.collect { event ->
                    // 每个事件只提示一次
                    if (event.consumed.compareAndSet(false, true)) {
                        showToastOrDefault(getString(R.string.hint_no_network_and_wifi))
                    }
                }
            }
        }
        // 超大屏或最小宽度不小于 600dp 视为平板, 结果缓存
        val res = resources
        var isTablet = false
        if (res != null) {
            // Computed once and cached in TabletDetector, so later activities reuse it. XLARGE
            // screens are tablets without a width check. LARGE or smaller screens count only if
            // smallestScreenWidthDp is at least 600; for example, NORMAL with 411 is a phone.
            if (TabletDetector.isTablet == null) {
                var tablet = true
                if ((res.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) <= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    if (TabletDetector.isWideScreen == null) {
                        val configuration = res.configuration
                        TabletDetector.isWideScreen =
                            (configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) <= Configuration.SCREENLAYOUT_SIZE_LARGE &&
                                configuration.smallestScreenWidthDp >= 600
                    }
                    if (TabletDetector.isWideScreen != true) {
                        tablet = false
                    }
                }
                TabletDetector.isTablet = tablet
            }
            isTablet = TabletDetector.isTablet == true
        }
        // 按设计宽度缩放 density: 平板 804, 手机 402
        val baseMetrics = applicationContext.resources.displayMetrics
        val layoutScale: Float
        if (isTablet) {
            // Example: a 1080 px wide phone gives density 1080/402 ≈ 2.687, so 402 dp always spans
            // the full width.
            layoutScale = baseMetrics.widthPixels / 804f
        } else {
            layoutScale = baseMetrics.widthPixels / 402f
        }
        // Keeps the user's font scale: scaledDensity/density is that scale, so 1.15 gives 1.15 ×
        // 2.687 ≈ 3.09.
        val scaledDensityScale = baseMetrics.scaledDensity / baseMetrics.density * layoutScale
        resources.displayMetrics.apply {
            density = layoutScale
            scaledDensity = scaledDensityScale
            // 160 dpi per density unit, truncated: 2.687 × 160 = 429.9 gives 429.
            densityDpi = (160f * layoutScale).toInt()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy; this stops both collectors started in onCreate and any
        // pending onResume work.
        cancel()
    }

    override fun onResume() {
        super.onResume()
        // Both jobs are launched on every resume and run concurrently, with no ordering between
        // them.
        launch {
            syncLocaleWithPreferences()
        }
        launch {
            TodoReminderScheduler.setRequestResult(this@BaseActivity)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val operation = IncidentDiagnostics.startOperation("ui", "save_state", mapOf("screen_type" to javaClass.simpleName))
        try {
            super.onSaveInstanceState(outState)
            // The operation is finished only on success; on failure only the throwable is
            // recorded.
            operation?.finish("returned", emptyMap())
        } catch (error: Exception) {
            val screenType = javaClass.simpleName
            if (error !is CancellationException) {
                // 上报失败时仍抛出原异常
                try {
                    IncidentDiagnostics.recordThrowable(error, "ui", "save_state", mapOf("screen_type" to screenType))
                } catch (ignored: Exception) {
                }
            }
            throw error
        }
    }

}
