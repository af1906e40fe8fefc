/*
 * Drives a recording's level meter and timer while the recorder status is STARTED. About every 80
 * ms it prepends a level to levelBars and refreshes elapsedMillis from the stored start time. Near
 * the configured maximum sentence length it calls startTranscription and returns. If the status is
 * not STARTED, it only clears the bars and zeroes the timer.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

class TemplateRecordingLevelJob(private val recordingState:State<RecorderStatus>,private val startTimeMillis:MutableState<Long>,private val levelBars:SnapshotStateList<Float>,private val elapsedMillis:MutableState<Long>,private val levelSource:State<Int>,private val context:Context,private val recorder:VoiceRecordingSession2,private val timerState:MutableState<Job?>,private val scope:CoroutineScope,private val voiceInputManager:VoiceInputManager,private val recordingFlag:MutableState<Boolean>,private val onFinished:(TextFieldValue?) -> Unit){
    suspend fun run():Unit {
        if (recordingState.value != RecorderStatus.STARTED) {
            levelBars.clear()
            elapsedMillis.value = 0L
            return
        }
        startTimeMillis.value = System.currentTimeMillis()
        levelBars.clear()
        elapsedMillis.value = System.currentTimeMillis() - startTimeMillis.value
        delay(80)
        while (true) {
            // Taking the square root of the level over Short.MAX_VALUE lifts quiet input. For
            // example, 8192 is about 0.25, which becomes 0.5.
            val normalized =
                (levelSource.value / Short.MAX_VALUE.toFloat()).toDouble()
                    .pow(0.5).toFloat()
            levelBars.add(0, normalized)

            val maxDurationSeconds =
                getPreferences(context).getIntLimit(
                    RemoteConfigKey.SENTENCE_MAX_DURATION,
                    180
                )
            // The limit defaults to 180 s, and the job hands off one second early, past 179,000
            // ms. The limit is read again on each tick, and elapsedMillis is checked before it is
            // refreshed.
            if (elapsedMillis.value > maxDurationSeconds * 1000L - 1_000L) {
                startTranscription(
                    scope,
                    onFinished,
                    timerState,
                    recordingFlag,
                    recorder,
                    voiceInputManager,
                    context
                )
                return
            }

            elapsedMillis.value = System.currentTimeMillis() - startTimeMillis.value
            delay(80)
        }
    }
}
