/*
 * Composable that builds a full-size paged speaker view. It remembers a composition coroutine
 * scope, a list state from k9k.a keyed by isLight, and a State that uru.e builds from a
 * PagerValueReader over that list state. A PageChangeEffect holding onSpeakerSelected and that
 * State is launched again each time the State's integer value changes. The page content lambda
 * captures the list state, statusBarColor, the scope, suggestionContent, the State and the content
 * lambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;

public final class SpeakerPickerKt {
    public static final void speakerPicker(int statusBarColor, int navigationBarColor, int isLight, Function1 onSpeakerSelected, Function2 content, ComposableLambdaImpl suggestionContent, Composer composer, int i, int i2) {
        Composer restartGroup = composer.startRestartGroup(-401003360);
        // Each parameter has a 3-bit changed slot above force bit 0: statusBarColor uses bits 1-3,
        // navigationBarColor bits 4-6, and so on. A slot the caller left at 0 becomes 4 if the
        // value changed and 2 if not. The slot for navigationBarColor is always 3 (static), so
        // that value is never compared.
        int dirty = ((i & 6) == 0 ? (restartGroup.changed(statusBarColor) ? 4 : 2) | i : i) | 0x30;
        if ((i & 0x180) == 0) {
            dirty |= restartGroup.changed(isLight) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= restartGroup.changedInstance(onSpeakerSelected) ? 2048 : 1024;
        }
        // Bit 0x10 of i2 marks content as defaulted. Its slot is then static, and
        // SpeakerPickerDefaults.content replaces it only when the body runs.
        int contentDefault = i2 & 0x10;
        Function2 contentLambda;
        if (contentDefault != 0) {
            dirty |= 0x6000;
            contentLambda = content;
        } else if ((i & 0x6000) == 0) {
            contentLambda = content;
            dirty |= restartGroup.changedInstance(content) ? 16384 : 8192;
        } else {
            contentLambda = content;
        }
        if ((0x30000 & i) == 0) {
            dirty |= restartGroup.changedInstance(suggestionContent) ? 131072 : 65536;
        }
        // The body is skipped only when every slot's low bit is set (same or static) and force bit
        // 0 is clear; 0x12492 is exactly that pattern.
        if (restartGroup.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            if (contentDefault != 0) {
                contentLambda = SpeakerPickerDefaults.content;
            }
            Object p = restartGroup.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            if (p == emptySlot) {
                cxe emptyContext = ygf.a_4;
                p = EffectsKt.createCompositionCoroutineScope(restartGroup.getApplyCoroutineContext(), restartGroup);
                restartGroup.updateRememberedValue(p);
            }
            CoroutineScope coroutineScope = (CoroutineScope) p;
            // Moves isLight's slot down to bits 1-3 for k9k.a.
            LazyListState itemController = k9k.a(isLight, restartGroup, dirty >> 6 & 0xe, 2);
            Object p2 = restartGroup.rememberedValue();
            if (p2 == emptySlot) {
                p2 = uru.e(new PagerValueReader(itemController, 2));
                restartGroup.updateRememberedValue(p2);
            }
            State animatedValue = (State) p2;
            Integer currentValue = ((Number) animatedValue.getValue()).intValue();
            // This is true only when the slot for onSpeakerSelected reads changed (4 << 9 = 2048);
            // the effect block is then rebuilt around the new callback.
            boolean callbackChanged = (dirty & 0x1c00) == 2048;
            Object p3 = restartGroup.rememberedValue();
            if (callbackChanged || p3 == emptySlot) {
                p3 = new PageChangeEffect(onSpeakerSelected, animatedValue, null);
                restartGroup.updateRememberedValue(p3);
            }
            EffectsKt.LaunchedEffect(currentValue, (Function2) p3, restartGroup, 0);
            ht3.a(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null,
                    ComposableLambdaKt.rememberComposableLambda(1989599094, true, new SpeakerPickerPagerContent(itemController, 2, statusBarColor, coroutineScope, suggestionContent, animatedValue, contentLambda), restartGroup, 0), restartGroup, 3078, 6);
            navigationBarColor = 5;
        } else {
            restartGroup.skipToGroupEnd();
        }
        // endRestartGroup gives a scope when this call read state. The lambda registered on it
        // calls the function again with the same arguments on recomposition.
        ScopeUpdateScope scopeUpdate = restartGroup.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new SpeakerPickerRestart(statusBarColor, navigationBarColor, isLight, onSpeakerSelected, contentLambda, suggestionContent, i, i2));
        }
    }
}
