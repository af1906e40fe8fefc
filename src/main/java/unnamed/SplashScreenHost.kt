/*
 * Picks a splash helper by SDK level that exposes an icon view and a container and can remove that
 * container. Below API 31 the container is a lazily built FrameLayout with a centered icon view;
 * from API 31 it is the platform SplashScreenView assigned to platformView.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.window.SplashScreenView
import com.lorleto.prirelia.R

@SuppressLint("ViewConstructor")
class SplashScreenHost(activity: BaseActivity) {
    /**
     * attachToContent runs once during construction; the Android 12 override attaches nothing.
     */
    val helper: LegacySplashHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        Android12SplashHelper(activity)
    } else {
        LegacySplashHelper(activity)
    }.apply {
        attachToContent()
    }

    open class LegacySplashHelper(val activity: BaseActivity) {
        // Container holding the icon view, created on first use
        val splashContainer = LazyValue3 {
            FrameLayout(activity).apply {
                addView(
                    View(activity).apply { id = R.id.splash_screen_view },
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    )
                )
            }
        }

        open fun attachToContent() {
            // Adds the container to the content view's root view; nothing is added if that root is
            // not a ViewGroup.
            activity.findViewById<ViewGroup>(android.R.id.content)
                .rootView?.let { it as? ViewGroup }
                ?.addView(splashContainer.value)
        }
        open val iconView: View
            get() = container.findViewById(R.id.splash_screen_view)
        open val container: ViewGroup
            get() = splashContainer.value
        open fun removeContainer() {
            // Detaches only when a ViewGroup parent exists, so repeated calls do nothing.
            container.parent?.let { it as? ViewGroup }?.removeView(container)
        }
    }

    class Android12SplashHelper(activity: BaseActivity) : LegacySplashHelper(activity) {
        /**
         * Must be assigned before iconView, container or removeContainer is used, or lateinit
         * access throws.
         */
        lateinit var platformView: SplashScreenView
        override fun attachToContent() {}
        override val iconView: View
            get() = platformView.iconView ?: View(activity)
        override val container: ViewGroup
            get() = platformView
        override fun removeContainer() {
            platformView.remove()
            // From API 33 the bar appearance is left alone; on 31 and 32 it is reapplied from the
            // activity theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return
            SystemBarAppearance.applyFromTheme(activity.theme, activity.window.decorView, TypedValue())
        }
    }
}
