/*
 * Composable body that shows a label and, once a start time is known, an estimate of the minutes
 * left, refreshed by a remembered ticker coroutine writing a long state. The tick value keys a
 * movable group, and the start time comes from the view model or, while recording without one, the
 * current clock.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.MutableState;

public final class TimerCountdownComposable implements Function2 {
    public final AudioPlayViewModel viewModel;
    public final MutableState isRecording;
    public final long audioDurationMs;

    public TimerCountdownComposable(AudioPlayViewModel viewModel, MutableState isRecording, long audioDurationMs) {
        this.viewModel = viewModel;
        this.isRecording = isRecording;
        this.audioDurationMs = audioDurationMs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composeContext = (ComposeContext) obj;
        int intValue = (Integer) obj2;
        // Passes whether the low two bits differ from 2, plus the lowest bit, to shouldExecute;
        // when it returns false, skipToGroupEnd keeps the previous output.
        if (composeContext.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Object remembered = composeContext.rememberedValue();
            ComposeContext.Companion.Empty empty = ComposeContext.Companion.EMPTY;
            // First composition stores a long state starting at 0; later compositions get the same
            // object back.
            if (remembered == empty) {
                remembered = SnapshotStates.longState(0L);
                composeContext.updateRememberedValue(remembered);
            }
            MutableState tickState = (MutableState) remembered;
            Unit unitValue = Unit.INSTANCE;
            Object rememberedTicker = composeContext.rememberedValue();
            // The ticker is remembered the same way, so one coroutine instance is kept and bound
            // to the same tickState.
            if (rememberedTicker == empty) {
                rememberedTicker = new AudioPlaybackTickerCoroutine(tickState, null);
                composeContext.updateRememberedValue(rememberedTicker);
            }
            // The effect key is the constant Unit, so it does not change across recompositions.
            PreferenceEffects.launchedEffect(composeContext, (Function2) rememberedTicker, unitValue);
            // Reading the tick here makes this body depend on it, and each new value keys the
            // group differently.
            composeContext.startMovableGroup(1939737780, tickState.getValue());
            String strStringResource = StringResources_androidKt.stringResource(2132020434, composeContext, 0);
            long jD = TextUnitKt.getSp(13);
            ComposeUnits.text(strStringResource, null, ColorResources_androidKt.colorResource(2131099922, composeContext, 0), jD, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composeContext, 3072, 0, 131058);
            Long startTime = (Long) viewModel.startTime.getValue();
            // While recording with no stored start, the current time is used, so the countdown
            // shows the full credit.
            if ((Boolean) isRecording.getValue() && startTime == null) {
                startTime = System.currentTimeMillis();
            }
            if (startTime != null) {
                // The two branches open replace groups with different keys; the single
                // endReplaceGroup after them closes whichever was opened.
                composeContext.startReplaceGroup(2897144);
                DebugLog.logMessage("startTime " + startTime, "OnPrireLia");
                Spacers.spacer(composeContext, ComposeUnits.height(Modifier.Companion, 8.0F));
                // Credit minutes from the audio length, converted to milliseconds: 5 minutes gives
                // 300000.
                long creditMs = TranscribeScreens.estimateCreditMinutes(this.audioDurationMs) * 60000L;
                // Remaining minutes, shown as at least 1
                long remainingMinutes = Rounding.roundToLong((startTime + creditMs - System.currentTimeMillis()) / 60000.0F);
                // Example: startTime + 300000 - now = 204000 gives 3.4, rounded to 3; once past
                // the end the result is 0 or negative and 1 is shown.
                String strFormattedStringResource = StringResources.formattedStringResource(2132020435, new Object[]{remainingMinutes < 1L ? 1L : remainingMinutes}, composeContext);
                long jD2 = TextUnitKt.getSp(13);
                FontWeightSpec fontWeight = FontWeightSpec.ACCENT;
                TextStyle3 style = TextStyle3.copyWith((TextStyle3) composeContext.consume(TextHelper.LOCAL_STYLE), 0L, 0L, null, null, 0L, 0L, null, null, 16777151);
                ComposeUnits.text(strFormattedStringResource, null, ColorResources_androidKt.colorResource(2131099920, composeContext, 0), jD2, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composeContext, 199680, 0, 65490);
            } else {
                composeContext.startReplaceGroup(-32966322);
            }
            composeContext.endReplaceGroup();
            // Closes the movable group opened with the tick key, keeping groups balanced.
            composeContext.endMovableGroup();
        } else {
            composeContext.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
