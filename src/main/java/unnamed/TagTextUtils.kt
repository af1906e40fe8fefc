package unnamed

import android.widget.EditText
import java.util.regex.Pattern

/** Tag editing in a note's text (the first commit lacks it; written from its caller). */
object TagTextUtils {
    /**
     * Puts "#tag " in place of the hashtag being typed before the cursor (or of a bare '#'), or at
     * the cursor when none is being typed.
     */
    fun insertTag(tag: String, editText: EditText, pattern: Pattern) {
        val text = editText.text ?: return
        val cursor = editText.selectionStart.coerceAtLeast(0)
        val hashStart = text.lastIndexOf('#', (cursor - 1).coerceAtLeast(0)).takeIf { it >= 0 && cursor > 0 }
        val typed = hashStart?.let { text.subSequence(it, cursor) }
        val start = if (hashStart != null && typed != null && (typed == "#" || pattern.matcher(typed).matches())) hashStart else cursor
        text.replace(start, cursor, "#$tag ")
        editText.setSelection(start + tag.length + 2)
    }
}
