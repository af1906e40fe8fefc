/*
 * Builds and shows the app's dialogs and popups: a spinning-logo loading dialog, a
 * title-and-message tip popup, two text-entry dialogs that pass their text to a callback, and
 * confirm dialogs driven by callbacks, a flag mask or a suspended Boolean. createLoadingDialog is
 * the shared builder behind showLoadingDialog and withLoading. Its show and dismiss listeners tie
 * the logo animation to the dialog's lifetime. withLoading shows that dialog on the main thread,
 * runs a suspend block, then dismisses the dialog on the main thread whether the block succeeds,
 * fails or is cancelled. loadingPopup is the only shared state.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.lorleto.prirelia.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object DialogUtils {

    /**
     * Holds the tip popup that showTwoLineTip opened. That method dismisses whatever is stored
     * here before storing its new popup, so it leaves at most one of its tips open.
     */
    var loadingPopup: PopupWindow? = null


    /**
     * 显示加载对话框
     * @param message 加载提示信息
     */
    fun showLoadingDialog(context: Context, message: String): AlertDialog? {
        // Walks each ContextWrapper's baseContext to find the Activity behind it. The walk stops
        // at an Activity, at a context that is not a wrapper, or at a wrapper whose base is
        // itself, which would otherwise loop forever. For example, a ContextThemeWrapper around an
        // Activity ends on that Activity after one step.
        var curContext: Context = context
        while (curContext is ContextWrapper) {
            if (curContext is Activity) break
            val baseContext = curContext.baseContext
            if (baseContext === curContext) break
            curContext = baseContext
        }
        // A finishing or destroyed Activity can no longer host a window, so nothing is shown and
        // null tells the caller that no dialog exists. A context that is not an Activity skips
        // this check.
        if (curContext is Activity && (curContext.isFinishing || curContext.isDestroyed)) {
            return null
        }
        
        try {
            // The original context, not the unwrapped one, is passed on, so a theme carried by a
            // wrapper still applies when the view is inflated.
            val loadingDialog = createLoadingDialog(context, message)
            loadingDialog.show()
            return loadingDialog
        } catch (e: WindowManager.BadTokenException) {
            Logger.log("DialogUtils showLoadingDialog ignored invalid window token: ", e.message, "OnPrireLia")
            return null
        }
    }

    /**
     * 创建加载对话框
     * @param message 加载提示信息
     * @return 加载对话框实例
     */
    fun createLoadingDialog(context: Context, message: String): AlertDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_lottie_loading, null)
        // A required view that is missing fails at once with its resource name. Every required
        // view in this file uses this same lookup-or-throw pattern.
        val ivLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.loading_logo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loading_logo))
        val tvMessage = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.loading_message)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loading_message))
        val root = view as RelativeLayout
        tvMessage.text = message
        // An empty message hides the text, so only the spinning logo is shown.
        tvMessage.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE

        val dialog = AlertDialog.Builder(context, R.style.LoadingDialogStyle)
            .setView(root)
            .create()

        // 创建动画
        val animator = ObjectAnimator.ofFloat(ivLogo, View.ROTATION, 360f).apply {
            // With only an end value given, each cycle rotates from the view's rotation at start
            // (0 on a fresh view) to 360 degrees. That is one full turn per 2000 ms, or 180
            // degrees per second at constant speed, restarting forever.
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = 2000L
            interpolator = LinearInterpolator()
        }
        // The animator starts when the dialog is shown. Only the dismiss listener below stops
        // it.
        dialog.setOnShowListener { animator.start() }

        // Back presses and outside taps cannot close the loading dialog, so it stays up until code
        // such as withLoading calls dismiss().
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDismissListener {
            animator.cancel()
        }
        return dialog
    }


    fun showTwoLineTip(context: Context, anchorView: View, title: Int, message: Int) {
        // Closes any tip still showing, so a new call replaces it instead of stacking a second
        // popup.
        loadingPopup?.dismiss()
        loadingPopup = null
        val view = LayoutInflater.from(context).inflate(R.layout.popup_two_line_tip, null)
        val tvMessage = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tip_message)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tip_message))
        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tip_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tip_title))
        val root = view as LinearLayout
        tvTitle.text = context.getString(title)
        tvMessage.text = context.getString(message)
        // Full width and content height. The last argument makes the popup focusable, so it takes
        // key input while shown.
        loadingPopup = PopupWindow(
            root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // Placed at the top of the window that anchorView belongs to, with no offset. anchorView
        // supplies that window, not the position.
        loadingPopup!!.showAtLocation(anchorView, Gravity.TOP, 0, 0)
    }






    /**
     * 显示带内编辑框的对话框
     * @param title 对话框标题
     * @param hint 输入框提示文本
     * @param defaultText 默认文本
     * @param onConfirm 确认回调，参数为输入的文本内容
     */
    fun showInputDialog(
        context: Context,
        title: String,
        hint: String,
        defaultText: String,
        onConfirm: (String) -> Unit
    ) {
        // 创建布局视图
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null)
        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(dialogView, R.id.input_title)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.input_title))
        val etInput = ViewBindings.findChildViewById<AppCompatEditText>(dialogView, R.id.input_value)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.input_value))
        val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(dialogView, R.id.iv_close)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.iv_close))
        val btnConfirm = ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.mb_confirm)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.mb_confirm))
        // The root must be a ConstraintLayout. The title, editText, btnCancel and btnConfirm used
        // below all come from this binding.
        val binding = DialogInputBinding(dialogView as ConstraintLayout, tvTitle, etInput, ivClose, btnConfirm)

        // 设置标题
        binding.title.text = title

        // 设置输入框hint和默认文本
        binding.editText.apply {
            this.hint = hint
            setText(defaultText)
            setSelection(defaultText.length) // 光标移到末尾
        }

        // Applies the same rule the watcher below keeps, so an empty defaultText starts with
        // confirm disabled before any typing.
        binding.btnConfirm.isEnabled = !TextUtils.isEmpty(defaultText)

        // Handles and cursor take the accent colour. When the cursor drawable is null, only the
        // handles are tinted.
        val color = context.getColor(R.color.ai_accent)
        EditTextTint.tintHandles(binding.editText, color)
        binding.editText.textCursorDrawable?.setTint(color)

        // 监听输入变化，控制确认按钮状态
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text enables the button, including spaces only: "  " enables it,
                // while deleting every character disables it.
                binding.btnConfirm.isEnabled = !TextUtils.isEmpty(s)
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // 创建对话框
        val dialog = MaterialAlertDialogBuilder(context, R.style.DialogStyle)
            .setView(binding.root)
            .create()

        // 取消按钮点击事件
        binding.btnCancel.setOnClickListener { dialog.dismiss() }

        // 确认按钮点击事件
        binding.btnConfirm.setOnClickListener {
            // The text is passed untrimmed. onConfirm runs before dismiss, so the dialog is still
            // showing during the callback.
            val inputText = binding.editText.text.toString()
            onConfirm(inputText)
            dialog.dismiss()
        }

        // 限制输入框最大高度（不超过屏幕一半）
        dialog.setOnShowListener {
            // Half the screen height in pixels, e.g. 1200 on a 2400-pixel-tall display. It is
            // recomputed each time the dialog is shown.
            val maxInputHeight = context.resources.displayMetrics.heightPixels / 2
            binding.editText.apply {
                minHeight = context.dpToPx(8)
                maxHeight = maxInputHeight
            }
        }

        dialog.show()
    }

    /**
     * 显示编辑框对话框（顶部标题 + 输入框 + 底部确认/取消按钮）
     * @param title 对话框标题
     * @param initValue 初始文本
     * @param hint 输入框提示文本
     * @param onConfirm 确认回调，参数为用户输入的文本内容
     */
    fun showEditDialog(
        context: Context,
        title: String,
        initValue: String,
        hint: String,
        onConfirm: (String) -> Unit
    ) {
        val binding = DialogEditItemBinding.inflate(LayoutInflater.from(context))
        // Uses the field's own highlight colour, unlike showInputDialog, which uses the accent
        // colour.
        EditTextTint.tintHandles(binding.value, binding.value.highlightColor)
        binding.value.textCursorDrawable?.setTint(binding.value.highlightColor)
        // An empty initValue leaves the field empty so the hint shows. Otherwise the cursor goes
        // after the last character.
        if (initValue.isNotEmpty()) {
            binding.value.setText(initValue)
            binding.value.setSelection(initValue.length)
        }
        binding.value.hint = hint

        // 创建对话框
        val dialog = MaterialAlertDialogBuilder(context, R.style.DialogStyle)
            .setTitle(title)
            .setView(binding.root)
            .setPositiveButton(R.string.done) { dialog, _ ->
                val inputText = binding.value.text.toString()
                // The positive button is never disabled here, so an empty string can reach
                // onConfirm. The dialog then closes through the usual AlertDialog button
                // behaviour.
                onConfirm(inputText)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .create()

        dialog.setOnShowListener {
            // Once the dialog is shown, the field grows from 80 dp to 320 dp, then scrolls with a
            // 6 dp scrollbar.
            binding.value.minHeight = context.dpToPx(80)
            binding.value.maxHeight = context.dpToPx(320)
            binding.value.isVerticalScrollBarEnabled = true
            binding.value.scrollBarSize = context.dpToPx(6)
        }

        // 显示对话框
        dialog.show()
    }

    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        cancelable: Boolean = true,
        cancelableOnTouchOutside: Boolean = true,
        onPositiveClick: () -> Unit,
        onNegativeClick: () -> Unit = {},
        button: Boolean = true
    ): AlertDialog {
        val builder = MaterialAlertDialogBuilder(context, R.style.DialogStyle)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> onPositiveClick() }
        // With an empty negativeText, no negative button is added.
        if (negativeText.isNotEmpty()) {
            builder.setNegativeButton(negativeText) { _, _ -> onNegativeClick() }
        }

        // show() runs before the dialog is returned, so getButton below finds buttons that already
        // exist.
        val dialog = builder.create().apply {
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelableOnTouchOutside)
            show()
        }

        // With button=false, the builder's click handling is replaced after show. Clicks still run
        // the callbacks but no longer dismiss the dialog, which leaves closing it to the holder of
        // the returned AlertDialog.
        if (!button) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onPositiveClick() }
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener { onNegativeClick() }
        }

        return dialog
    }

    /**
     * 显示确认对话框（带默认参数）
     *
     * @param context 上下文
     * @param title 标题
     * @param message 消息内容
     * @param positiveText 正向按钮文本
     * @param negativeText 反向按钮文本
     * @param onPositiveClick 正向按钮点击回调
     * @param onNegativeClick 反向按钮点击回调
     * @param button 默认参数标志位：0x20 可取消，0x40 点击外部可取消，0x100 使用空的反向按钮回调
     */
    fun showConfirmDialogWithDefaults(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onPositiveClick: () -> Unit,
        onNegativeClick: (() -> Unit)?,
        button: Int
    ): AlertDialog {
        // Decodes the mask. 0x20 makes the dialog cancelable, 0x40 lets an outside tap cancel it,
        // and 0x100 swaps in a no-op negative callback. For example, 0x120 gives cancelable true
        // and outside tap false, and ignores onNegativeClick. Without 0x100, onNegativeClick must
        // be non-null, or the !! below throws. The trailing true keeps the builder's own button
        // listeners.
        return showConfirmDialog(
            context = context,
            title = title,
            message = message,
            positiveText = positiveText,
            negativeText = negativeText,
            cancelable = (button and 0x20) != 0,
            cancelableOnTouchOutside = (button and 0x40) != 0,
            onPositiveClick = onPositiveClick,
            onNegativeClick = if ((button and 0x100) != 0) {
                { /* 空实现 */ }
            } else {
                onNegativeClick!!
            },
            true
        )
    }

    /**
     * 显示确认对话框并挂起，直到用户做出选择
     *
     * @param context 上下文
     * @param title 标题
     * @param message 消息内容
     * @param positiveText 正向按钮文本
     * @param negativeText 反向按钮文本
     * @return 点击正向按钮返回 true，否则返回 false
     */
    suspend fun showSuspendConfirmDialog(
        context: Context,
        title: String = context.getString(R.string.confirm_delete_title),
        message: String,
        positiveText: String = context.getString(R.string.confirm),
        negativeText: String = context.getString(R.string.cancel)
    ): Boolean = suspendCoroutine { continuation ->

        var isResumed = false

        // isResumed lets only the first of the three listeners resume the continuation, because a
        // second resume would throw IllegalStateException. The positive button yields true; the
        // negative button and cancel yield false.
        val builder = MaterialAlertDialogBuilder(context, R.style.DialogStyle)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ ->
                if (!isResumed) {
                    isResumed = true
                    continuation.resume(true)
                }
            }

        builder.setNegativeButton(negativeText) { _, _ ->
            if (!isResumed) {
                isResumed = true
                continuation.resume(false)
            }
        }

        // A back press or outside tap cancels the dialog and resumes with false, the same result
        // as the negative button.
        builder.setOnCancelListener {
            if (!isResumed) {
                isResumed = true
                continuation.resume(false)
            }
        }

        // suspendCoroutine cannot be cancelled, so the caller stays suspended until a listener
        // fires, even if its job is cancelled meanwhile.
        builder.show()

    }

    /**
     * 显示加载对话框并执行 [block]，执行结束后关闭加载对话框
     *
     * @param context 上下文
     * @param message 加载提示信息
     * @param block 需要执行的挂起操作
     * @return [block] 的结果，出现异常时返回 null
     */
    suspend fun <T> withLoading(context: Context, message: String, block: suspend () -> T): T? {
        // The dialog is created and shown on the main thread in a new scope and awaited, so the
        // caller may be on any dispatcher. block then runs in the caller's own context.
        val dialog = CoroutineScope(Dispatchers.Main).async {
            createLoadingDialog(context, message).apply { show() }
        }.await()
        // Cancellation closes the dialog and is rethrown. Any other Exception from block is printed
        // and becomes null, so null also means failure.
        val result = try {
            block()
        } catch (e: CancellationException) {
            // The caller is being cancelled, so the dismiss is launched in a separate main-thread
            // scope that the cancellation does not reach. IllegalArgumentException is caught
            // because the dialog's window may already be detached.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    dialog.dismiss()
                } catch (ex: IllegalArgumentException) {
                    ex.printStackTrace()
                }
            }
            // Rethrowing keeps cancellation propagating instead of turning it into a null result.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Runs after both successful and failed blocks. The launch is not awaited, so the result
        // can return before the dialog closes.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Looks through only one wrapper layer, unlike the loop in showLoadingDialog. An
                // Activity two wrappers deep yields null, and dismiss is then attempted anyway.
                val activity = context as? Activity ?: (context as? ContextWrapper)?.baseContext as? Activity
                if (activity == null || (!activity.isFinishing && !activity.isDestroyed)) {
                    dialog.dismiss()
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        return result
    }
}
