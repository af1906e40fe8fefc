/*
 * Builds the app-update dialog in Jetpack Compose and loads the version data behind it.
 * updateDialogContent draws an icon, a title, a scrollable changelog and one or two buttons.
 * UpdateDialogContent wires those buttons to dismissing the DialogFragment and opening the
 * download URL. loadActionCards fetches the version response through requestCheckVersion, and
 * showFragment adds a dialog fragment without a back-stack entry.
 */
@file:JvmName("UpdateDialogKt")

package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import android.content.Intent
import android.net.Uri
import com.lorleto.prirelia.R

/**
 * Draws the label as a clickable rounded box. The default colors are the secondary button colors
 * from resources, so callers pass their own colors for any other look.
 */
@Composable
fun actionButton(
    modifier: Modifier,
    text: String,
    contentColor: Color = colorResource(R.color.button_secondary_text),
    containerColor: Color = colorResource(R.color.button_secondary_background),
    onClick: Function0<Unit>
) {
    // Modifier order matters here. Clipping before background and clickable keeps both the fill
    // and the ripple inside the rounded corners. Padding comes after clickable, so the padded area
    // is still part of the touch target.
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(containerColor)
            .clickable { onClick() }
            .padding(vertical = 11.dp),
        color = contentColor,
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}

@Composable
fun updateDialogContent(
    version: AppVersion,
    force: Boolean,
    onLater: Function0<Unit>,
    onUpdate: Function0<Unit>
) {
    val context = LocalContext.current

    // The changelog may grow up to 70% of the screen height minus 196dp, never below zero
    val maxChangelogHeight =
        (LocalConfiguration.current.screenHeightDp * 0.7f - 196f).dp.coerceAtLeast(0.dp)

    // The column takes 88% of the full width, and the Box centers it, leaving 6% on each side.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(0.88f)
                .clip(AppTheme.shapes.dialog)
                .background(colorResource(R.color.dialog_background))
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is decorative, so it has no content description.
            Image(
                painter = painterResource(R.drawable.ic_update),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )
            Spacer(modifier = Modifier.height(20.dp))

            // title
            Text(
                text = version.title ?: "",
                color = colorResource(R.color.text_primary),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium
            )
            // Example of the changelog cap below: an 800dp-tall screen gives 800 × 0.7 − 196 =
            // 364dp. Any screen of 280dp or less gives 0dp, since 280 × 0.7 is exactly 196.
            Spacer(modifier = Modifier.height(24.dp))

            // body — changelog text with scroll
            Text(
                text = version.changelog ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = maxChangelogHeight)
                    .verticalScroll(rememberScrollState()),
                color = colorResource(R.color.text_secondary),
                fontSize = 15.sp,
                lineHeight = 20.sp
            )
            Spacer(modifier = Modifier.height(20.dp))

            // buttons
            Row {
                // Both buttons share one shape so their corners match.
                val shape = RoundedCornerShape(10.dp)
                // The secondary button is only offered when the update is not forced
                if (!force) {
                    // With weight(1f) on both buttons, they split the row equally around the 16dp
                    // spacer. A forced update shows only the update button, which then fills the
                    // row.
                    Text(
                        text = stringResource(R.string.update_later),
                        modifier = Modifier
                            .weight(1f)
                            .clip(shape)
                            .background(colorResource(R.color.button_secondary_background))
                            .clickable { onLater() }
                            .padding(vertical = 12.dp),
                        color = colorResource(R.color.button_secondary_text),
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
                // The primary button inverts the text colors: it uses text_primary as its fill and
                // text_on_primary for its label.
                Text(
                    text = stringResource(R.string.update_now),
                    modifier = Modifier
                        .weight(1f)
                        .clip(shape)
                        .background(colorResource(R.color.text_primary))
                        .clickable { onUpdate() }
                        .padding(vertical = 12.dp),
                    color = colorResource(R.color.text_on_primary),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * The update dialog's content: a forced update offers only the update button. Updating opens the
 * version's download page.
 */
@Composable
fun UpdateDialogContent(
    version: AppVersion,
    force: Boolean,
    dialog: DialogFragment,
    context: Context,
    fragmentManager: FragmentManager,
) {
    // For a forced update, tapping update leaves the dialog open, so it cannot be closed from
    // here. A missing downloadUrl just skips the launch.
    updateDialogContent(
        version,
        force,
        onLater = { dialog.dismiss() },
        onUpdate = {
            version.downloadUrl?.let {
                // FLAG_ACTIVITY_NEW_TASK lets the view intent start from a context that is not an
                // Activity, which Android otherwise rejects.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            if (!force) dialog.dismiss()
        },
    )
}

/**
 * Failures are already logged inside requestCheckVersion. Only the response half of resultToPair's
 * output is returned to the caller.
 */
suspend fun loadActionCards(context: Context): AppVersionResponse? {

    val holder = ApiClientHolder2.getInstance(context)
    val request = ApiClientHolder(holder.getUpdatedClientInfo())
    val result = requestCheckVersion(context, holder.configApi, request)
    val (response, error) = resultToPair(result)
    return response
}

/**
 * commitAllowingStateLoss avoids the exception a plain commit throws after the host has saved its
 * state. The cost is that the added fragment can be lost if that state is later restored.
 */
fun showFragment(fragment: DialogFragment, fm: FragmentManager, tag: String) {
    val transaction = fm.beginTransaction()
    transaction.add(fragment, tag)
    transaction.commitAllowingStateLoss()
}
