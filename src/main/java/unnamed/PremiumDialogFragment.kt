package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import com.lorleto.prirelia.R

class PremiumDialogFragment : DialogFragment(), View.OnClickListener {

	// One value buffered: the dismissal that emits it also removes this fragment, which ends its
	// lifecycleScope before show()'s waiting collector runs.
	val timestampFlow = MutableSharedFlow<Long>(extraBufferCapacity = 1)
//w	lateinit var presenter: ShareImageSheetState
	lateinit var binding: PremiumDialogBinding
	/**
	 * This is read on every access, so Compose sees the current presenter.render value. It throws
	 * if presenter is not yet set.
	 */
//w	private val modifier get() = presenter.render.getValue()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val style = STYLE_NORMAL
		val theme = R.style.DialogTheme_Side
		setStyle(style, theme)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.premium_dialog, container, false)
		// 依序查找必要的子視圖，缺少時回報其資源名稱
		var id = R.id.description
		// description is only checked for existence; the binding does not keep it.
		if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
			id = R.id.confirm_button
			val confirmButton = ViewBindings.findChildViewById<TextView>(view, id)
			if (confirmButton != null) {
				id = R.id.cancel_button
				val cancelButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
				if (cancelButton != null) {
					id = R.id.title
					val title = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
					if (title != null) {
						val root = view as FrameLayout
						binding = PremiumDialogBinding(root, confirmButton, cancelButton, title)
						return root
					}
				}
			}
		}
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
	}

	override fun onStart() {
		super.onStart()

		val dialog = dialog ?: return
		val window: Window = dialog.window ?: return

		if (Build.VERSION.SDK_INT >= 30) {
			WindowCompat.setDecorFitsSystemWindows(window, false)
			window.statusBarColor = Color.TRANSPARENT
			window.navigationBarColor = Color.TRANSPARENT

			// The bar colors are already set, so a missing insetsController only skips clearing
			// the light bar appearance.
			val controller = window.insetsController ?: return
			WindowInsetsUtils.clearLightSystemBars(controller)
		} else {
			// Before API 30, these flags let content lay out behind the status and navigation
			// bars.
			val flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
			window.decorView.systemUiVisibility = flags
			window.statusBarColor = Color.TRANSPARENT
			window.navigationBarColor = Color.TRANSPARENT
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		val profile = ConfigManager.get(requireContext()).profile()
		if (profile != null) {
			binding.title.text = getString(R.string.premium_dialog_title, profile.name)
		}

		binding.confirmButton.setOnClickListener(this@PremiumDialogFragment)
		binding.cancelButton.setOnClickListener(this@PremiumDialogFragment)

		// presenter must be set before the Compose content first reads modifier.
//w		presenter = ShareImageSheetState(context = requireContext())
//w
//w		val composeView = ComposeView(requireContext())
//w		// Disposes the composition when the view tree's lifecycle is destroyed, not when the view
//w		// is detached.
//w		composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
//w		composeView.setContent {
//w			PremiumDialogModifier(
//w				modifier = modifier,
//w				dispatch = { ShareSheetDispatcher.dispatch(it) }
//w			)
//w		}
//w
//w		// Added last to a FrameLayout, the ComposeView fills it and draws above the inflated
//w		// views.
//w		binding.root.addView(
//w			composeView,
//w			ViewGroup.LayoutParams(
//w				/* width  = */ ViewGroup.LayoutParams.MATCH_PARENT,
//w				/* height = */ ViewGroup.LayoutParams.MATCH_PARENT
//w			)
//w		)
	}

	override fun onClick(view: View) {
		// Both buttons share this handler; the click carries the view to tell them apart.
//w		ShareSheetDispatcher.dispatch(ShareSheetClick(view, this))
	}

	override fun onDismiss(di: DialogInterface) {
		super.onDismiss(di)

		val scope = lifecycleScope
		// Emitted in a coroutine so onDismiss never waits on the channel. This emission is what
		// lets show() return.
		scope.launch { timestampFlow.emit(System.currentTimeMillis()) }
	}

	companion object {

		suspend fun show(fragmentManager: FragmentManager) {
			// Showing after state is saved is avoided. In that case the function returns at once
			// instead of waiting for a dismissal.
			if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return

			val dialog = PremiumDialogFragment()
			dialog.show(fragmentManager, "PremiumDialogFragment")

			// 等待對話框關閉時發出的時間戳
			dialog.timestampFlow.first()
		}
	}
}
