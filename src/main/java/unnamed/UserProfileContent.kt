/*
 * Draws a user's profile header: a circular avatar, the name, and a tappable short account ID that
 * copies itself to the clipboard. Below it come a search row and one subscription section, chosen
 * by whether the user is subscribed and, if so, by which store handled the payment. All content
 * sits in one full-width column with 16dp side padding.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.rememberAsyncImagePainter
import com.lorleto.prirelia.R

// ============ Profile ============

@Composable
internal fun UserProfileContent(
    context: Context,
    user: UserInfo,
) {
    // Top-start column; the spacers below set the fixed vertical gaps between header, search row
    // and subscription section.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(26.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val avatarUrl = user.avatar
            // A non-empty avatar URL is loaded asynchronously through Coil; a null or empty one
            // falls back to the bundled default head drawable.
            val avatarPainter =
                if (!avatarUrl.isNullOrEmpty()) {
                    rememberAsyncImagePainter(user.avatar)
                } else {
                    painterResource(id = R.drawable.ic_head_default)
                }
            // Avatar is 66dp and clipped to a circle; it has no content description.
            Image(
                painter = avatarPainter,
                contentDescription = null,
                modifier =
                    Modifier
                        .size(66.dp)
                        .clip(CircleShape),
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null name renders as an empty string rather than hiding the text.
                Text(
                    text = user.name.orEmpty(),
                    color = colorResource(id = 2131099920),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(modifier = Modifier.height(8.dp))
                val uid = user.uid
                // Shows only the last 12 characters of uid, e.g. a 20-character uid yields
                // characters 8 through 19; uid needs at least 12 characters or substring throws.
                val accountId = uid.substring(uid.length - 12, uid.length)
                // Remembered per context and accountId, so the click lambda is rebuilt only when
                // either changes; on click it copies the short ID under the label
                // "account_id:<id>" and shows a short toast.
                val onCopyAccountId =
                    remember(context, accountId) {
                        {
                            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText("account_id:$accountId", accountId)
                            clipboardManager.setPrimaryClip(clip)
                            Toast
                                .makeText(
                                    context,
                                    context.getString(R.string.toast_id_copy_done),
                                    Toast.LENGTH_SHORT,
                                ).show()
                        }
                    }
                // Clip comes before clickable so the ripple follows the idLabel shape, and padding
                // comes after so the 2dp inset is part of the tap area.
                Row(
                    modifier =
                        Modifier
                            .clip(AppTheme.shapes.idLabel)
                            .clickable(onClick = onCopyAccountId)
                            .padding(2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Displays the same short ID that the click copies, with an "ID:" prefix.
                    Text(
                        text = "ID:$accountId",
                        fontSize = 16.sp,
                        color = colorResource(id = 2131099922),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Icon(
                        painter = painterResource(id = 2131231216),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = colorResource(id = 2131099923),
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // The search row appears for every user, subscribed or not.
        SearchItemRow()
        // Users without a subscription get the upsell section instead of any store-specific
        // section.
        if (!user.isSubscribed()) {
            noSubscriptionSection()
        } else {
            val subType =
                user
                    .resolvedSubscriptionPayType()
            // The pay type is compared against each AppStore value; any value matching none of
            // WECHAT, GOOGLE_PLAY or APPLE falls to altPlatformProSection.
            when (subType) {
                AppStore.WECHAT.value -> {
                    wechatProSection(user = user)
                }

                AppStore.GOOGLE_PLAY.value -> {
                    googlePlayProSection(user = user)
                }

                AppStore.APPLE.value -> {
                    appleProSection(user = user)
                }

                else -> {
                    altPlatformProSection(user = user)
                }
            }
        }
    }
}
