/*
 * Compose content lambda that draws up to three icon buttons. A route button appears only when
 * there is no state holder and a route is given. Two more buttons follow, whose click actions are
 * built from the top-bar or bottom-bar callback together with the navigator state. Each click
 * action is kept in the composer's remembered slots and rebuilt only when its inputs change.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.IconButtonKt;

public final class ScaffoldContent implements Function3 {
    public final Function0 $bottomBarContent;
    public final ContactEditorHolder $stateHolder;
    public final Function0 $topBarContent;
    public final Context context;
    public final int index;
    public final MutableState navigator;
    public final String route;

    public ScaffoldContent(ContactEditorHolder contactEditorHolder, String str, MutableState navigator, Function0 function0, Function0 function02, Context context, int i) {
        this.$stateHolder = contactEditorHolder;
        this.route = str;
        this.navigator = navigator;
        this.$topBarContent = function0;
        this.$bottomBarContent = function02;
        this.context = context;
        this.index = i;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When this check fails, the body is skipped and skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            ContactEditorHolder stateHolder = this.$stateHolder;
            Object empty = Composer.Companion.getEmpty();
            String str;
            // The route button is shown only without a state holder and with a route
            if (stateHolder == null && (str = this.route) != null) {
                // Both branches open a replace group, so the single endReplaceGroup below closes
                // whichever one was opened.
                composer.startReplaceGroup(-1773883794);
                Object objP = composer.rememberedValue();
                // The first composition creates the EmptyClickAction, and later ones reuse the
                // remembered instance.
                if (objP == empty) {
                    objP = new EmptyClickAction();
                    composer.updateRememberedValue(objP);
                }
                IconButtonKt.IconButton((Function0) objP, null, false, null, null, ComposableLambdaFactory.rememberRestartable(1873319327, true, new RouteButtonContent(this.context, str, this.index), composer), composer, 196998, 26);
            } else {
                composer.startReplaceGroup(-1824108165);
            }
            composer.endReplaceGroup();
            MutableState navigator = this.navigator;
            boolean navigatorChanged = composer.changed(navigator);
            Function0 topBarContent = this.$topBarContent;
            // The non-short-circuit | makes both changed calls run on every pass, so each keeps
            // its own remembered slot in step.
            boolean topChanged = navigatorChanged | composer.changed(topBarContent);
            Object objP2 = composer.rememberedValue();
            // A new TopBarClickAction is built when navigator or the callback changed, or when no
            // value is stored yet.
            if (topChanged || objP2 == empty) {
                objP2 = new TopBarClickAction(topBarContent, navigator);
                composer.updateRememberedValue(objP2);
            }
            IconButtonKt.IconButton((Function0) objP2, null, false, null, null, ScaffoldButtonIcons.topBarIcon, composer, 196608, 30);
            boolean navigatorChanged2 = composer.changed(navigator);
            Function0 bottomBarContent = this.$bottomBarContent;
            boolean bottomChanged = navigatorChanged2 | composer.changed(bottomBarContent);
            Object objP3 = composer.rememberedValue();
            if (bottomChanged || objP3 == empty) {
                objP3 = new BottomBarClickAction(bottomBarContent, navigator);
                composer.updateRememberedValue(objP3);
            }
            IconButtonKt.IconButton((Function0) objP3, null, false, null, null, ScaffoldButtonIcons.bottomBarIcon, composer, 196608, 30);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
