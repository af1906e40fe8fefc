/*
 * Four-argument CombineTransform that lays out a lazy list filling its container. It casts the
 * second and fourth arguments to Integer, which throws ClassCastException for other types, and
 * uses the third as the Composer. It builds the outer padding, the content padding and 16-unit
 * item spacing, then passes a remembered SectionItems to LazyLists.list as the list content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;

public final class SpacedContentSection implements CombineTransform {
    @Override
    public final Object invoke(Object requestContext, Object transform, Object p2, Object state2) {
        ((Integer) transform).intValue();
        Composer composer = (Composer) p2;
        ((Integer) state2).intValue();
        Modifier e = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
        AppDimens value$iv = AppDimensHolder.dimens;
        Modifier modifierVar = ComposeUnits.padding(e, 16.0f, 0.0f, 2);
        PaddingValues paddingVals = PaddingModifiers.paddingValuesDefault(0.0f, 16.0f, 0.0f, 0.0f, 13);
        Arrangement.HorizontalOrVertical arrangementVar = ComposeUnits.spacedBy(16.0f);
        Object rememberedValue$iv$iv = composer.rememberedValue();

        // SectionItems is created only on the first composition and stored in the slot, so every
        // recomposition hands the same content function to the list.
        if (rememberedValue$iv$iv == Composer.Companion.getEmpty()) {
            rememberedValue$iv$iv = new SectionItems();
            composer.updateRememberedValue(rememberedValue$iv$iv);
        }
        Function1 function1Var = (Function1) rememberedValue$iv$iv;
        LazyLists.list(modifierVar, null, paddingVals, arrangementVar, null, null, false, null, function1Var, composer, 805330944, 490);
        return Unit.INSTANCE;
    }
}
