package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity
import com.lorleto.prirelia.common.ui.push.PushMessageDetailActivity

/*
 * The push message's detail page (PushMessageDetailActivity) joined to the page the first commit
 * draws it with, ArticleUiKt.articleScreen: the names the activity calls in another form, and what
 * stood nowhere, written from their calls.
 */

/** The page's state is BooleanStates: trueState the skeleton (shown at first), falseState the load error, nullState the message. */
typealias PushMessageDetailUiState = BooleanStates

@Suppress("UNCHECKED_CAST")
val BooleanStates.isSkeletonVisible: MutableState<Boolean> get() = trueState as MutableState<Boolean>

@Suppress("UNCHECKED_CAST")
val BooleanStates.isLoadErrorVisible: MutableState<Boolean> get() = falseState as MutableState<Boolean>

@Suppress("UNCHECKED_CAST")
val BooleanStates.detail: MutableState<Any?> get() = nullState as MutableState<Any?>

fun ApiClientHolder2.getApiService(): PrireLiaService = configApi

/** The payload key the answers' data is encrypted with. */
val ApiClientHolder2.responseKey: String get() = cachedId

/**
 * The page's content (ComposableLambdaImpl's block): articleScreen on the activity's state; the
 * message's button opens its link through the launcher (the app's door for links, as a tapped push
 * does), the error text loads again, back closes the page.
 */
class PushMessageDetailContent(val activity: PushMessageDetailActivity, val messageId: String) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ArticleUiKt.articleScreen(
            activity.uiState,
            { link: String ->
                activity.startActivity(Intent(activity, LauncherActivity::class.java).setData(Uri.parse(link)))
            },
            { activity.loadDetail(messageId) },
            { activity.finish() },
            composer,
            0,
        )
    }
}

/** The theme values the push message page reads: its text sizes and shapes. */
object ColorPalette {
    @JvmField val durations = DurationSettings()
    @JvmField val shapes = ThemeShapes()
}

class ThemeShapes {
    @JvmField val small = RoundedCornerShape(8.dp)
    @JvmField val medium = RoundedCornerShape(12.dp)
}

/** The page's loading bar (LinearProgress.linearProgress in ArticleUiKt): an indeterminate LinearProgressIndicator, its colour as Java holds it. */
@Composable
fun pushDetailProgress(modifier: Modifier, color: Long) = LinearProgressIndicator(modifier, Color(color.toULong()))
