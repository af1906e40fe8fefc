/*
 * Click handler for the chat voice-input button. It first logs a chat_voice_input_click event. The
 * event's entry_point is the view model's source type, and its click_location reads after_keyboard
 * or before_keyboard according to afterKeyboard. It then launches BeginVoiceInput in the captured
 * coroutine scope. That coroutine receives the context, view, network-state holder, start and end
 * recording callbacks, view model and session id. invoke returns as soon as the coroutine is
 * scheduled.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;

public final class VoiceInputClickAction implements Function0 {
    public final AskViewModel2 $askViewModel;
    public final boolean $afterKeyboard;
    public final Context $context;
    public final ValueHolder $isNetworkConnected;
    public final Function1 $onEndRecording;
    public final Function1 $onStartRecording;
    public final String $sessionId;
    public final CoroutineScope $scope;
    public final View $view;

    public VoiceInputClickAction(Context context, AskViewModel2 askViewModel2, boolean afterKeyboard, CoroutineScope coroutineScope3, View view, ValueHolder isNetworkConnected, Function1 onStartRecording, Function1 onEndRecording, String sessionId) {
        this.$context = context;
        this.$askViewModel = askViewModel2;
        this.$afterKeyboard = afterKeyboard;
        this.$scope = coroutineScope3;
        this.$view = view;
        this.$isNetworkConnected = isNetworkConnected;
        this.$onStartRecording = onStartRecording;
        this.$onEndRecording = onEndRecording;
        this.$sessionId = sessionId;
    }

    @Override
    public final Object invoke() {
        EventUtils.instance.logEvent(this.$context, "chat_voice_input_click", MapBuilders.mapOf(new ValuePair<>("entry_point", this.$askViewModel.getSourceType()), new ValuePair<>("click_location", this.$afterKeyboard ? "after_keyboard" : "before_keyboard")));
        // EmptyCoroutineContext adds nothing, so the coroutine runs in the scope's own context.
        // The false argument is always passed as a fixed flag.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BeginVoiceInput(this.$context, this.$view, false, this.$isNetworkConnected, this.$onStartRecording, this.$onEndRecording, this.$askViewModel, this.$sessionId, null));
        return Unit.INSTANCE;
    }
}
