package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.materialswitch.MaterialSwitch

/** The auto-tag settings screen's views (layout fragment_settings_autotag). */
class FragmentSettingsAutotagBinding(
    val root: ConstraintLayout,
    val switchAutotag: MaterialSwitch,
    val backImage: AppCompatImageView,
    val switchPriorityOnly: MaterialSwitch,
)
