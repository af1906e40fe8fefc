// Stands in for SocialView's SocialEditText (com.hendraanggrian.appcompat:socialview, not served):
// an EditText that finds the hashtags in its text. Only the members the app calls.
package com.hendraanggrian.appcompat.socialview.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.util.regex.Pattern

open class SocialEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {
    /** A '#' and the word characters after it. */
    val hashtagPattern: Pattern = Pattern.compile("#(\\w+)")

    /** The hashtags of the text, without their '#', in order. */
    val hashtags: List<String>
        get() {
            val matcher = hashtagPattern.matcher(text ?: "")
            val tags = ArrayList<String>()
            while (matcher.find()) tags.add(matcher.group(1)!!)
            return tags
        }
}
