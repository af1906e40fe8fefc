/*
 * Inflates its layout into itself, pads its bottom by the system-bar inset, and shows today's date
 * as an abbreviated month and day in the default locale. It also serves as a coroutine scope
 * backed by a main-thread scope, which is cancelled when the view leaves the window, so coroutines
 * launched on it stop with the view.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

import android.content.Context
import android.icu.text.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import databinding.AddAudioOriginalBinding
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import util.VibratorCompat

class AddAudioOriginalView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0), CoroutineScope {

    private val scope = MainScope()

    private val vibrator = VibratorCompat.get()

    /**
     * Passing true attaches the inflated layout directly as children of this ConstraintLayout.
     */
    private val binding = AddAudioOriginalBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // The date is read once, at construction, and is never refreshed.
        binding.dateText.text = DateFormat
            .getInstanceForSkeleton("MMMdd", Locale.getDefault())
            .format(Date(System.currentTimeMillis()))
    }

    companion object {
        const val DEFAULT = 0

    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancel()
    }
}
