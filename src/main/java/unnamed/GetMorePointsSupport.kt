package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.lorleto.prirelia.common.ui.billing.GetMorePointsActivity
import helper.ActivityUtils

// What the points screen (GetMorePointsActivity, ProductAdapter) calls that stands nowhere in the
// first commit, written from those calls.

/** The points screen's views (layout `activity_get_more_points`), as its inflateBinding finds them. */
class GetMorePointsBinding(
    val root: FrameLayout,
    val composeView: ComposeView,
    val termsText: AppCompatTextView,
    val googleSection: AppCompatTextView,
    val privacyText: AppCompatTextView,
    val productList: RecyclerView,
    val pointsText: AppCompatTextView,
    val toolbar: MaterialToolbar,
    val purchaseButton: MaterialButton,
)

/** A points product's row (layout `item_points_product`). */
class ProductItemBinding(
    val root: RelativeLayout,
    val button: MaterialButton,
    val desc: AppCompatTextView,
    val emoji: AppCompatTextView,
    val name: AppCompatTextView,
)

/** The points screen's purchase button, shown to a user without a membership: the subscription screen. */
class GetMorePointsClickListener(private val activity: GetMorePointsActivity) : View.OnClickListener {
    override fun onClick(view: View) = activity.startBillingActivity(activity.getEntryPoint(), activity.fromNoteDetail)
}

/** The points screen's terms link: the edition's terms of use. */
class OpenUrlAction(private val activity: GetMorePointsActivity, private val kind: Int) : () -> Unit {
    override fun invoke() = ActivityUtils.openUrl(activity, ServerRegionProvider.current().termsUrl)
}

/** The points screen's privacy link: the edition's privacy policy. */
class PrivacyClickAction(private val activity: GetMorePointsActivity, private val kind: Int) : () -> Unit {
    override fun invoke() = ActivityUtils.openUrl(activity, ServerRegionProvider.current().privacyUrl)
}

/** A layout without a view that its binding requires: reported in the log (the screen then stops). */
object ErrorReporter2 {
    fun fail(message: String) {
        android.util.Log.e("OnPrireLia", message)
    }
}
