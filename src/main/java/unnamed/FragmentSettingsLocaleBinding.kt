/*
 * Holds the language screen's views and builds them from the layout: inflate creates the view
 * tree, attaches it to the parent on request, then finds each view by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.lorleto.prirelia.R

/** The language screen's views (layout fragment_settings_locale). */
class FragmentSettingsLocaleBinding(
    val root: View,
    val backIcon: ImageView,
    val pageName: TextView,
    val radioEnglish: RadioButton,
    val radioZh: RadioButton,
    val radioFollowSystem: RadioButton,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSettingsLocaleBinding {
            // Inflated without attaching so the returned view is the layout's own root, not the
            // parent; attaching is done on the next line.
            val root = inflater.inflate(R.layout.fragment_settings_locale, parent, false)
            // With a null parent nothing is attached, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            // requireViewById throws when an id is absent from the layout, so a missing view fails
            // here.
            return FragmentSettingsLocaleBinding(
                root,
                root.requireViewById(R.id.backIcon),
                root.requireViewById(R.id.pageName),
                root.requireViewById(R.id.radioEnglish),
                root.requireViewById(R.id.radioZh),
                root.requireViewById(R.id.radioFollowSystem),
            )
        }
    }
}
