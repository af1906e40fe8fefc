package unnamed

import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout

/** The appearance settings screen's views (layout fragment_settings_appearance). */
class AppearanceBinding(
    val root: ConstraintLayout,
    val backButton: AppCompatImageView,
    val darkRadio: AppCompatRadioButton,
    val lightRadio: AppCompatRadioButton,
    val systemRadio: AppCompatRadioButton,
    val themeRadioGroup: RadioGroup,
)
