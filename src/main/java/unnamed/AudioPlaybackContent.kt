/*
 * Builds the audio-to-text screen as one full-size column: a top bar, then a padded, centred body
 * with a title, a duration line, a VerifyCodeView, an optional speed-menu caption and the caller's
 * controls. Input typed into the VerifyCodeView goes to a SpeedInputHandler built from
 * onSpeedChange and onResume. A SpeedInputFilter built from showVoiceSpeedMenu shapes that input.
 * Only showVoiceSpeedMenu decides whether the caption is drawn.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R

@Composable
fun AudioPlaybackContent(
    audioDuration: String,
    showVoiceSpeedMenu: Boolean,
    onShowVoiceSpeedMenuChange: () -> Unit,
    onSpeedChange: (String) -> Unit,
    onResume: (String) -> Unit,
    controls: @Composable () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The top bar always gets an empty title, and its action is wired to
        // onShowVoiceSpeedMenuChange.
        TopBar("", onShowVoiceSpeedMenuChange)
        // weight(1f) gives this body column all the height left under the top bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(id = R.string.audio_to_text),
                color = colorResource(id = R.color.black_ff),
                fontSize = 28.sp,
                fontWeight = FontWeight.W500
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The video_duration resource is used as a format string whose placeholder is filled
            // with audioDuration exactly as passed in.
            Text(
                text = String.format(stringResource(R.string.video_duration), audioDuration),
                color = colorResource(id = R.color.gray_66),
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(40.dp))
            // The handler is rebuilt whenever onSpeedChange or onResume changes, so it always
            // holds the current callbacks.
            val onInput = remember(onSpeedChange, onResume) { SpeedInputHandler(onSpeedChange, onResume) }
            // Keyed on showVoiceSpeedMenu, so a new filter instance reaches VerifyCodeView each
            // time the menu flag flips.
            val inputFilter = remember(showVoiceSpeedMenu) { SpeedInputFilter(showVoiceSpeedMenu) }
            VerifyCodeView(onInput, Modifier.fillMaxWidth(), inputFilter)
            Spacer(modifier = Modifier.height(24.dp))
            // The fixed spacers stay either way, so the controls below move down only by the
            // caption's height when it shows.
            if (showVoiceSpeedMenu) {
                Text(
                    text = stringResource(id = R.string.voice_speed_menu),
                    color = colorResource(id = R.color.gray_a6),
                    fontSize = appTextSizes.caption
                )
            }
            Spacer(modifier = Modifier.height(58.dp))
            controls()
        }
    }
}
