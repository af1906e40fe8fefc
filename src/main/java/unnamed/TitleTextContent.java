/*
 * Composable title that shows a greeting, optionally with the user's name, choosing among the
 * variants with a fit check against widthPx at the base font size. The choice is remembered and
 * recomputed only when one of its inputs changes. The chosen text is then drawn full-width with a
 * derived style.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class TitleTextContent implements Func3 {
    public final String message;
    public final TextUtils3.GreetingTemplate style;


    public TitleTextContent(TextUtils3.GreetingTemplate compositeGreetingStyle, String str) {
        this.style = compositeGreetingStyle;
        this.message = str;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        DrawerLayoutState drawerLayoutState = (DrawerLayoutState) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) flagsArg;
        drawerLayoutState.getClass();
        // If the caller sent no change info for the scope (bits 2 and 4 clear), the composer is
        // asked, and the result is recorded as 4 for changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(drawerLayoutState) ? 4 : 2;
        }
        int i = intValue;
        // When the bits under mask 0x13 equal 0x12, for example an unchanged scope (2) plus 0x10,
        // the first argument is false and the composer may skip.
        if (composer.shouldExecute((i & 19) != 18, i & 1)) {
            TextUtils3.GreetingTemplate compositeGreetingStyle = this.style;
            String greeting = StringResources_androidKt.stringResource(compositeGreetingStyle.textResId, composer, 0);
            String fallback = StringResources_androidKt.stringResource(2132017197, composer, 0);
            String name = this.message;
            String fitted = null;
            // The name is used only when it is present, showUserName is set and
            // StringUtils2.F(name) is false.
            String suffix = (name != null && compositeGreetingStyle.showUserName && !StringUtils2.F(name)) ? name : null;
            if (suffix == null) {
                // Distinct group keys let the composer tell the two branches apart when the name
                // appears or disappears.
                composer.startReplaceGroup(749470240);
                composer.endReplaceGroup();
                suffix = null;
            } else {
                composer.startReplaceGroup(749470241);
                suffix = StringResources.formattedStringResource(2132018832, new Object[]{suffix}, composer);
                composer.endReplaceGroup();
            }
            long color = ColorResources.a(2131099920, composer);
            TextDecorationSpan decoration = TextDecorationSpan.i;
            long fontSize = TextUnits.d(30);
            TextStyle3 baseStyle = new TextStyle3(color, fontSize, decoration, null, 0L, null, 0, 0, 0L, 0, 16777208);
            TextLayoutFactory layoutFactory = TextLayoutFactories.a(composer);
            LocalKey densityKey = CompositionLocals.h_3;
            int widthPx = ((Density) composer.consume(densityKey)).h0(drawerLayoutState.i());
            float fontScale = ((Density) composer.consume(densityKey)).getFontScale();
            // Every changed call runs on each pass because | does not short-circuit, which keeps
            // the composer's call order stable. Since widthPx and fontScale are among the keys, a
            // change in either forces a fresh choice.
            boolean textChanged = composer.changed(greeting) | composer.changed(suffix) | composer.changed(fallback) | composer.changed(widthPx);
            boolean changed = composer.changed(fontScale) | textChanged | composer.changed(layoutFactory);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // Prefer the greeting with the user's name, then the plain greeting, then the fallback, whichever fits first.
                TextFitsCheck fitsCheck = new TextFitsCheck(baseStyle, widthPx, layoutFactory);
                Float maxFontSize = 30.0F;
                greeting.getClass();
                fallback.getClass();
                String joined;
                if (suffix != null) {
                    joined = greeting.concat(suffix);
                } else {
                    joined = null;
                }
                // If the joined text fails the check, greeting keeps its plain value and is tested
                // next. For example, greeting "Hi" with suffix ", Sam" tries "Hi, Sam" first and
                // drops to "Hi" only if that fails.
                if (joined != null) {
                    if ((Boolean) fitsCheck.invoke(joined, maxFontSize)) {
                        fitted = joined;
                    }
                    if (fitted != null) {
                        greeting = fitted;
                    }
                }
                // The fallback is used as it is, without a fit check of its own.
                remembered = ((Boolean) fitsCheck.invoke(greeting, maxFontSize)).booleanValue() ? new HomeGreetingDisplay(greeting) : new HomeGreetingDisplay(fallback);
                composer.updateRememberedValue(remembered);
            }
            HomeGreetingDisplay homeGreetingDisplay = (HomeGreetingDisplay) remembered;
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            String text = homeGreetingDisplay.text;
            TextStyle3 textStyle = TextStyle3.b(baseStyle, 0L, TextUnits.f(4294967296L, 30.0F), null, null, 0L, 0L, null, null, 16777213);
            ComposeUnits.text(text, fillWidth, 0L, 0L, null, null, null, 0L, null, new TextAlignment(3), 0L, 2, false, 1, 0, null, textStyle, composer, 48, 3120, 54780);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
