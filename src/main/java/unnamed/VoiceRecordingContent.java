package unnamed;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import com.lorleto.prirelia.common.ui.main.HomeScreenComposables;
import com.lorleto.prirelia.common.ui.voice.VoiceSessionState;

public final class VoiceRecordingContent implements TriFunction {
    public final f4m alpha;
    public final ScreenColors colors;
    public final Context context;
    public final pbh content;
    public final f4m enabled;
    public final f4m expanded;
    public final boolean isCompact;
    public final boolean isLoading;
    public final f4m isRecording;
    public final Density2 navigator;
    public final f4m progress;
    public final CoroutineScope3 router;
    public final View rootView;
    public final boolean showOverlay;
    public final ValueHolder7 showHint;
    public final SingleParamCallback onSelect;
    public final SingleParamCallback onConfirm;
    public final SingleParamCallback onChange;
    public final ThunkCallback onClose;
    public final ThunkCallback onStart;
    public final ThunkCallback onStop;
    public final ThunkCallback onDismiss;
    public final ThunkCallback onRetry;
    public final ThunkCallback onCancel;
    public final DragHolder viewModel;
    public final Vibrator vibrator;
    public final SearchQueryState theme;
    public final VoiceSessionState voiceState;
    public final NoteViewModel2 settings;

    public VoiceRecordingContent(DragHolder dragHolder, Density2 density, NoteViewModel2 noteViewModel, f4m isRecording, VoiceSessionState voiceSessionState, Context context, ThunkCallback onStart, ThunkCallback onStop, ValueHolder7 showHint, SingleParamCallback onSelect, CoroutineScope3 router, SearchQueryState theme, ScreenColors colors, f4m enabled, ThunkCallback onDismiss, f4m expanded, ThunkCallback onRetry, ThunkCallback onCancel, boolean isCompact, boolean isLoading, View rootView, SingleParamCallback onConfirm, SingleParamCallback onChange, ThunkCallback onClose, f4m progress, boolean showOverlay, f4m alpha, Vibrator vibrator, pbh content) {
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
        pzc composer = (pzc) obj2;
        int intValue = ((Number) obj3).intValue();
        if (!composer.m(intValue & 1, (intValue & 17) != 16)) {
            composer.f();
            return UnitValue.UNIT;
        }
        DragHolder viewModel = this.viewModel;
        boolean viewModelChanged = composer.y(viewModel);
        Density2 navigator = this.navigator;
        boolean anyChanged = viewModelChanged | composer.y(navigator);
        Object object = composer.p();
        Object emptyMarker = pzc.a.a;
        if (anyChanged || object == emptyMarker) {
            object = new BannerLayoutCallback(navigator, viewModel);
            composer.G(object);
        }
        SingleParamCallback layoutCallback = (SingleParamCallback) object;
        HomeScreenComposables.BannerSection(npo.a(Modifier4.a.a, layoutCallback), RememberUtilsKt.rememberRestartable(898824553, true, new SubscriptionScreenContent(this.settings, this.context, this.onStart, this.onStop, this.showHint, this.onSelect, this.router, this.theme, this.colors), composer), composer, 48);
        boolean bannerVisible = false;
        if (((Boolean) viewModel.showSubscriptionBanner.getValue()).booleanValue()) {
            composer.z(-448442002);
            NoteViewModel2 noteViewModel = this.settings;
            if (!(StateFactory.c(noteViewModel.listSource, composer).getValue() instanceof ListItem.Hidden)) {
                bannerVisible = true;
            }
            boolean visible = bannerVisible;
            composer.g();
            bannerVisible = visible;
        } else {
            composer.z(-1016798937);
            composer.g();
        }
        boolean booleanValue = ((Boolean) this.isRecording.getValue()).booleanValue();
        VoiceSessionState voiceSessionState = this.voiceState;
        boolean recordingActive = booleanValue || (voiceSessionState instanceof VoiceSessionState.Recording);
        LinearGradientShaderBrush gradient = yu3.a.b(new v6p[]{new v6p(Float.valueOf(0.0f), new CalendarColor(CalendarColor.g)), new v6p(Float.valueOf(0.37f), new CalendarColor(CalendarColor.c(ColorResources.a(2131099795, composer), 0.8f))), new v6p(Float.valueOf(1.0f), new CalendarColor(CalendarColor.c(ColorResources.a(2131099795, composer), 0.8f)))}, 0.0f, 14);
        boolean stateChanged = composer.y(navigator) | composer.y(viewModel);
        Object object2 = composer.p();
        if (stateChanged || object2 == emptyMarker) {
            object2 = new FloatStateSetter(navigator, viewModel);
            composer.G(object2);
        }
        HomeScreenComposables.BottomBar(bannerVisible, (SingleParamCallback) object2, 0.0f, 0.0f, 0.0f, recordingActive, null, true, true, false, gradient, RememberUtilsKt.rememberRestartable(-1580534715, true, new HoldToTalkContent(this.isRecording, voiceSessionState, this.enabled, this.onDismiss, this.expanded, this.onRetry, this.onCancel, this.isCompact, this.isLoading, this.rootView, this.router, this.context, this.onConfirm, this.onChange, this.onClose, this.progress, this.settings, this.showOverlay, this.alpha, this.vibrator, this.content), composer), composer, 113246208, 604);
        return UnitValue.UNIT;
    }
}
