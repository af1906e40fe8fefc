/*
 * Column content that draws three clickable surfaces, plus a fourth when extraContent is non-null.
 * Each surface pairs a click action with a title composable built from seedColor. Every action is
 * remembered in the composer's slots and is rebuilt only when the label, the context or that
 * section's callback changes, and all actions share stateHolder. When the flags show nothing new,
 * the composer may skip the whole body.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SectionedContentRenderer implements Function3 {
    public final Context context;
    public final Function0 extraContent;
    public final Function0 bottomContent;
    public final String label;
    public final Function0 middleContent;
    public final MutableState stateHolder;
    public final long seedColor;
    public final Function0 topContent;

    public SectionedContentRenderer(String str, Context context, Function0 thunkCallback, Function0 thunkCallback2, Function0 thunkCallback3, Function0 thunkCallback4, MutableState mutableState, long j) {
        this.label = str;
        this.context = context;
        this.topContent = thunkCallback;
        this.middleContent = thunkCallback2;
        this.bottomContent = thunkCallback3;
        this.extraContent = thunkCallback4;
        this.stateHolder = mutableState;
        this.seedColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        ColumnScope columnScope = (ColumnScope) obj;
        // This is only a null check on the column scope; placement comes from the enclosing
        // column.
        columnScope.getClass();
        // Bits 0 and 4 decide skipping: e.g. flags of 16 pass false, so the composer may jump to
        // the group end, while any other pattern, such as 17, passes true.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            String label = this.label;
            boolean y = composer.changed(label);
            Context context = this.context;
            boolean q = y | composer.changedInstance(context);
            Function0 topContent = this.topContent;
            boolean topChanged = q | composer.changed(topContent);
            // rememberedValue reads slots in call order, so the remember blocks must keep this
            // order or each section would pick up another section's action.
            Object topAction = composer.rememberedValue();
            MutableState stateHolder = this.stateHolder;
            Object empty = Composer.Companion.getEmpty();
            // The empty sentinel marks the first composition at this position, when nothing has
            // been stored yet.
            if (topChanged || topAction == empty) {
                topAction = new TopSectionContent(topContent, stateHolder, context, label);
                composer.updateRememberedValue(topAction);
            }
            long seedColor = this.seedColor;
            // The title is wrapped as a restartable lambda so it can recompose on its own; the
            // middle and bottom sections repeat the same wiring.
            SurfaceHelper.clickableSurface((Function0) topAction, null, false, null, RememberUtilsKt.rememberRestartable(-33069719, true, new TopSectionTitle(seedColor), composer), composer, 196608, 30);
            boolean q2 = composer.changed(label) | composer.changedInstance(context);
            Function0 middleContent = this.middleContent;
            boolean middleChanged = q2 | composer.changed(middleContent);
            Object middleAction = composer.rememberedValue();
            if (middleChanged || middleAction == empty) {
                middleAction = new ImageSelectClickAction(middleContent, stateHolder, context, label);
                composer.updateRememberedValue(middleAction);
            }
            SurfaceHelper.clickableSurface((Function0) middleAction, null, false, null, RememberUtilsKt.rememberRestartable(2079046240, true, new TimedComposable(seedColor), composer), composer, 196608, 30);
            boolean q3 = composer.changed(label) | composer.changedInstance(context);
            Function0 bottomContent = this.bottomContent;
            boolean bottomChanged = q3 | composer.changed(bottomContent);
            Object bottomAction = composer.rememberedValue();
            if (bottomChanged || bottomAction == empty) {
                bottomAction = new BottomSectionContent(bottomContent, stateHolder, context, label);
                composer.updateRememberedValue(bottomAction);
            }
            SurfaceHelper.clickableSurface((Function0) bottomAction, null, false, null, RememberUtilsKt.rememberRestartable(-806629471, true, new BottomSectionTitle(seedColor), composer), composer, 196608, 30);
            Function0 thunkCallback = this.extraContent;
            if (thunkCallback != null) {
                // Distinct group keys for the two branches keep slot positions consistent when
                // extraContent switches between null and non-null; both branches close with the
                // endReplaceGroup below.
                composer.startReplaceGroup(-773665304);
                boolean q4 = composer.changed(label) | composer.changedInstance(context) | composer.changed(thunkCallback);
                Object extraAction = composer.rememberedValue();
                if (q4 || extraAction == empty) {
                    extraAction = new ExtraSectionContent(thunkCallback, stateHolder, context, label);
                    composer.updateRememberedValue(extraAction);
                }
                SurfaceHelper.clickableSurface((Function0) extraAction, null, false, null, RememberUtilsKt.rememberRestartable(1240171908, true, new ExtraSectionTitle(seedColor), composer), composer, 196608, 30);
            } else {
                composer.startReplaceGroup(-801986346);
            }
            composer.endReplaceGroup();
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
