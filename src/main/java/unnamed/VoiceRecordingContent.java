package unnamed;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import com.lorleto.prirelia.common.ui.main.HomeScreenComposables;
import com.lorleto.prirelia.common.ui.voice.VoiceSessionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composable content lambda that lays out a banner section above a bottom bar. It first lets the
 * Composer skip the whole body when the flags allow it. Otherwise it remembers two callbacks, each
 * keyed on viewModel and navigator. One is a BannerLayoutCallback for the banner's modifier and
 * the other a FloatStateSetter for the bar. The bar also receives a banner-visibility flag, a
 * recording flag and a three-stop gradient. Each section gets its content as a restartable lambda
 * built from a subset of the fields.
 */
public final class VoiceRecordingContent implements Function3 {
    public final MutableState alpha;
    public final ScreenColors colors;
    public final Context context;
    public final Function2 content;
    public final MutableState enabled;
    public final MutableState expanded;
    public final boolean isCompact;
    public final boolean isLoading;
    public final MutableState isRecording;
    public final Density navigator;
    public final MutableState progress;
    public final CoroutineScope router;
    public final View rootView;
    public final boolean showOverlay;
    public final ValueHolder7 showHint;
    public final Function1 onSelect;
    public final Function1 onConfirm;
    public final Function1 onChange;
    public final Function0 onClose;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function0 onCancel;
    public final DragHolder viewModel;
    public final Vibrator vibrator;
    public final SearchQueryState theme;
    public final VoiceSessionState voiceState;
    public final NoteViewModel2 settings;

    /**
     * The fields are split between the two nested lambdas. SubscriptionScreenContent gets
     * settings, context, onStart, onStop, showHint, onSelect, router, theme and colors.
     * HoldToTalkContent gets the recording-related fields, plus context, router and settings as
     * well. viewModel and navigator only key the remembered callbacks and feed the banner check.
     */
    public VoiceRecordingContent(DragHolder dragHolder, Density density, NoteViewModel2 noteViewModel, MutableState isRecording, VoiceSessionState voiceSessionState, Context context, Function0 onStart, Function0 onStop, ValueHolder7 showHint, Function1 onSelect, CoroutineScope router, SearchQueryState theme, ScreenColors colors, MutableState enabled, Function0 onDismiss, MutableState expanded, Function0 onRetry, Function0 onCancel, boolean isCompact, boolean isLoading, View rootView, Function1 onConfirm, Function1 onChange, Function0 onClose, MutableState progress, boolean showOverlay, MutableState alpha, Vibrator vibrator, Function2 content) {
        this.viewModel = dragHolder;
        this.navigator = density;
        this.settings = noteViewModel;
        this.isRecording = isRecording;
        this.voiceState = voiceSessionState;
        this.context = context;
        this.onStart = onStart;
        this.onStop = onStop;
        this.showHint = showHint;
        this.onSelect = onSelect;
        this.router = router;
        this.theme = theme;
        this.colors = colors;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.expanded = expanded;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.isCompact = isCompact;
        this.isLoading = isLoading;
        this.rootView = rootView;
        this.onConfirm = onConfirm;
        this.onChange = onChange;
        this.onClose = onClose;
        this.progress = progress;
        this.showOverlay = showOverlay;
        this.alpha = alpha;
        this.vibrator = vibrator;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Example: flags 16 give 16&17 = 16 and bit 0 = 0, so the first argument is false and the
        // Composer may skip the body. Flags of 17 or 0 make the first argument true.
        if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            // Leaves this group's earlier output as it is instead of running the body again.
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        DragHolder viewModel = this.viewModel;
        boolean viewModelChanged = composer.changed(viewModel);
        Density navigator = this.navigator;
        // The non-short-circuit | makes composer.changed run for both keys on every pass. Each
        // call reads and updates its own slot, so skipping one would misalign the slots that
        // follow.
        boolean anyChanged = viewModelChanged | composer.changed(navigator);
        Object object = composer.rememberedValue();
        Object emptyMarker = Composer.Companion.getEmpty();
        // The callback is rebuilt only when a key changed or nothing is stored yet (the Empty
        // marker). Otherwise BannerSection keeps getting the same instance. The rememberedValue
        // reads must happen in the same order on every composition.
        if (anyChanged || object == emptyMarker) {
            object = new BannerLayoutCallback(navigator, viewModel);
            composer.updateRememberedValue(object);
        }
        Function1 layoutCallback = (Function1) object;
        HomeScreenComposables.BannerSection(npo.a(Modifier.Companion, layoutCallback), RememberUtilsKt.rememberRestartable(898824553, true, new SubscriptionScreenContent(this.settings, this.context, this.onStart, this.onStop, this.showHint, this.onSelect, this.router, this.theme, this.colors), composer), composer, 48);
        boolean bannerVisible = false;
        // Both branches open and close a replace group, each with its own key, so the slot layout
        // stays consistent for each branch. For example, with the flag on and a ListItem.Hidden
        // value, the result is false. With the flag off, the result is false and listSource is not
        // read at all.
        if (((Boolean) viewModel.showSubscriptionBanner.getValue()).booleanValue()) {
            composer.startReplaceGroup(-448442002);
            NoteViewModel2 noteViewModel = this.settings;
            if (!(SnapshotStateKt.c(noteViewModel.listSource, composer).getValue() instanceof ListItem.Hidden)) {
                bannerVisible = true;
            }
            boolean visible = bannerVisible;
            composer.endReplaceGroup();
            bannerVisible = visible;
        } else {
            composer.startReplaceGroup(-1016798937);
            composer.endReplaceGroup();
        }
        boolean booleanValue = ((Boolean) this.isRecording.getValue()).booleanValue();
        VoiceSessionState voiceSessionState = this.voiceState;
        // Example: the isRecording state holding false together with a VoiceSessionState.Recording
        // session still gives true.
        boolean recordingActive = booleanValue || (voiceSessionState instanceof VoiceSessionState.Recording);
        // Stops sit at 0, 0.37 and 1. The first uses CalendarColor.g, and the other two use
        // identical arguments, so the gradient is flat from 0.37 to 1.
        LinearGradientShaderBrush gradient = yu3.a.b(new Pair[]{new Pair(Float.valueOf(0.0f), new CalendarColor(CalendarColor.g)), new Pair(Float.valueOf(0.37f), new CalendarColor(CalendarColor.c(ColorResources.a(2131099795, composer), 0.8f))), new Pair(Float.valueOf(1.0f), new CalendarColor(CalendarColor.c(ColorResources.a(2131099795, composer), 0.8f)))}, 0.0f, 14);
        // Same remember pattern and key set as the banner callback, with both changed calls always
        // evaluated, read from the next slot.
        boolean stateChanged = composer.changed(navigator) | composer.changed(viewModel);
        Object object2 = composer.rememberedValue();
        if (stateChanged || object2 == emptyMarker) {
            object2 = new FloatStateSetter(navigator, viewModel);
            composer.updateRememberedValue(object2);
        }
        // HoldToTalkContent receives the MutableState holders themselves, not their current
        // values. The banner flag and recording flag computed above go first and sixth in the
        // argument list.
        HomeScreenComposables.BottomBar(bannerVisible, (Function1) object2, 0.0f, 0.0f, 0.0f, recordingActive, null, true, true, false, gradient, RememberUtilsKt.rememberRestartable(-1580534715, true, new HoldToTalkContent(this.isRecording, voiceSessionState, this.enabled, this.onDismiss, this.expanded, this.onRetry, this.onCancel, this.isCompact, this.isLoading, this.rootView, this.router, this.context, this.onConfirm, this.onChange, this.onClose, this.progress, this.settings, this.showOverlay, this.alpha, this.vibrator, this.content), composer), composer, 113246208, 604);
        return Unit.INSTANCE;
    }
}
