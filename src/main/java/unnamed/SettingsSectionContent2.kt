/*
 * Emits the rows of a settings sheet according to mediaType and hasMediaContent, ending with an
 * IconButton. Each row's click is a ResetFlagAction object that receives the row's callback
 * together with showSettingsSheet. Every wrapper is remembered and keyed only on its callback,
 * plus context where one is passed. A new showSettingsSheet instance is therefore not picked up
 * until one of those keys changes.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.R
import androidx.compose.material3.IconButton

@Composable
fun SettingsSectionContent(
    mediaType: String,
    hasMediaContent: Boolean,
    onShareAudioClick: () -> Unit,
    onDownloadAudioClick: () -> Unit,
    onCopyContentClick: () -> Unit,
    onOpenInBrowserClick: () -> Unit,
    context: Context,
    onMarkAsReadClick: () -> Unit,
    onShareClick: () -> Unit,
    onQuitMirrorClick: () -> Unit,
    showSettingsSheet: MutableState<Boolean>
) {
    // Rows by type. Audio with content gets share audio, download, copy, mark read and share.
    // Video with content gets share audio, copy and mark read. Audio without content gets copy and
    // share. Article gets copy and open in browser. Any other type gets copy only.
    val isAudio = mediaType == "audio"
    val isVideo = mediaType == "video"
    if ((isAudio || isVideo) && hasMediaContent) {
        EnterpriseSettingsSheetPresent(
            title = stringResource(R.string.action_share_audio),
            onClick = remember(onShareAudioClick) {
                ResetFlagAction13(onShareAudioClick, showSettingsSheet)
            }
        )
        // Inside this branch, !isVideo means audio, so download appears only for audio that has
        // content.
        if (!isVideo) {
            EnterpriseSettingsSheetPresent(
                title = stringResource(R.string.action_download_audio),
                onClick = remember(onDownloadAudioClick) {
                    ResetFlagAction2(onDownloadAudioClick, showSettingsSheet)
                }
            )
        }
    }
    EnterpriseSettingsSheetPresent(
        title = stringResource(R.string.action_copy_content),
        onClick = remember(onCopyContentClick) {
            ResetFlagAction3(0, onCopyContentClick, showSettingsSheet)
        }
    )
    if (mediaType == "article") {
        EnterpriseSettingsSheetPresent(
            title = stringResource(R.string.action_open_in_browser),
            onClick = remember(onOpenInBrowserClick) {
                ResetFlagAction4(1, onOpenInBrowserClick, showSettingsSheet)
            }
        )
    }
    if ((isAudio || isVideo) && hasMediaContent) {
        EnterpriseSettingsSheetPresent(
            title = stringResource(R.string.action_mark_read),
            onClick = remember(context, onMarkAsReadClick) {
                ResetFlagAction5(0, context, onMarkAsReadClick, showSettingsSheet)
            }
        )
    }
    // Share is gated on audio alone and does not depend on hasMediaContent.
    if (isAudio) {
        EnterpriseSettingsSheetPresent(
            title = stringResource(R.string.action_share),
            onClick = remember(context, onShareClick) {
                ResetFlagAction6(onShareClick, showSettingsSheet, context)
            }
        )
    }
    // The quit button is added for every media type, and its content comes from
    // SettingsSheetComposables.
    IconButton(
        remember(onQuitMirrorClick) {
            ResetFlagAction7(0, onQuitMirrorClick, showSettingsSheet)
        },
        content = SettingsSheetComposables.iconButtonContent
    )
}
