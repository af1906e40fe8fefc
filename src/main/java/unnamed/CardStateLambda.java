/*
 * Renders one of two Compose screens chosen by kind, from five captured objects whose types depend
 * on that kind. Kind 0 builds up to three remembered click actions and hands them to
 * ImageActionBar. Every other kind builds remembered save, close and share actions and hands them,
 * with title and subtitle text, to HtmlCardPage. Both cases skip when the changed flags allow it.
 * Each remembered lambda is rebuilt only when one of its captured inputs has changed or its slot
 * is still empty.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;
import com.lorleto.prirelia.common.ui.note.detail.HtmlCardActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * first to fifth hold differently typed values for each kind, so callers must pass them in the
 * order the matching case casts them, or invoke throws ClassCastException.
 */
public final class CardStateLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public CardStateLambda(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        boolean z = false;
        Object emptySlot = Composer.Companion.getEmpty();
        String fallback = null;
        Function0 action = null;
        Object obj4 = this.fifth;
        Object obj5 = this.fourth;
        Object obj6 = this.third;
        Object obj7 = this.second;
        Object obj8 = this.first;
        switch (i) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) obj8;
                PositionSourceState positionState = (PositionSourceState) obj7;
                Function1 primaryCallback = (Function1) obj6;
                Function1 secondaryCallback = (Function1) obj5;
                Function1 launchCallback = (Function1) obj4;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // (changed & 3) != 2 forces execution unless the caller reports unchanged
                // parameters; otherwise the group is skipped in the else branch.
                if (composer.shouldExecute((changed & 3) != 2 ? true : z, changed & 1)) {
                    boolean zQ = composer.changedInstance(scope) | composer.changedInstance(positionState) | composer.changedInstance(primaryCallback);
                    // rememberedValue reads slots in call order, so the sequence of remember
                    // blocks in each case must stay the same across recompositions.
                    Object objP = composer.rememberedValue();
                    if (zQ || objP == emptySlot) {
                        objP = new PrimaryAskLambda(scope, positionState, primaryCallback);
                        composer.updateRememberedValue(objP);
                    }
                    Function0 primaryAction = (Function0) objP;
                    if (secondaryCallback == null) {
                        composer.startReplaceGroup(1082338427);
                    } else {
                        // The two distinct group keys keep the slot used by the secondary action
                        // apart from the branch that has none, so switching secondaryCallback
                        // between null and non-null does not read a stale remembered value.
                        composer.startReplaceGroup(1082338428);
                        boolean zQ2 = composer.changedInstance(scope) | composer.changedInstance(positionState) | composer.changedInstance(secondaryCallback);
                        Object objP2 = composer.rememberedValue();
                        if (zQ2 || objP2 == emptySlot) {
                            objP2 = new SecondaryAskLambda(scope, positionState, secondaryCallback);
                            composer.updateRememberedValue(objP2);
                        }
                        action = (Function0) objP2;
                    }
                    composer.endReplaceGroup();
                    boolean zQ3 = composer.changedInstance(scope) | composer.changedInstance(positionState) | composer.changedInstance(launchCallback);
                    Object objP3 = composer.rememberedValue();
                    if (zQ3 || objP3 == emptySlot) {
                        objP3 = new AskLauncher2(scope, positionState, launchCallback);
                        composer.updateRememberedValue(objP3);
                    }
                    // When secondaryCallback is null, action stays null and ImageActionBar
                    // receives no second action.
                    AskComposablesKt.ImageActionBar(primaryAction, action, (Function0) objP3, 0, composer, 0, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                String html = (String) obj8;
                ChatMessage chatMessage = (ChatMessage) obj7;
                String text = (String) obj6;
                String name = (String) obj5;
                HtmlCardActivity activity = (HtmlCardActivity) obj4;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                int i2 = HtmlCardActivity.defaultIndex;
                if (composer.shouldExecute((changed & 3) != 2 ? true : z, changed & 1)) {
                    // A null chatMessage gives a null title and a null subtitle; fallback is never
                    // assigned, so the subtitle has no other default.
                    String strTitle = chatMessage != null ? chatMessage.getTitle() : null;
                    String strSubtitle = chatMessage != null ? chatMessage.getSubtitle() : fallback;
                    // The save handler is rebuilt when name, text or the activity instance
                    // changes, while the close and share actions below depend only on the
                    // activity.
                    boolean zY = composer.changed(name) | composer.changed(text) | composer.changedInstance(activity);
                    Object objP4 = composer.rememberedValue();
                    if (zY || objP4 == emptySlot) {
                        objP4 = new HtmlCardSaveHandler(name, text, activity);
                        composer.updateRememberedValue(objP4);
                    }
                    Function1 saveCallback = (Function1) objP4;
                    boolean zQ4 = composer.changedInstance(activity);
                    Object objP5 = composer.rememberedValue();
                    if (zQ4 || objP5 == emptySlot) {
                        objP5 = new ActivityCloseLambda(activity);
                        composer.updateRememberedValue(objP5);
                    }
                    Function0 closeAction = (Function0) objP5;
                    boolean zQ5 = composer.changedInstance(activity);
                    Object objP6 = composer.rememberedValue();
                    if (zQ5 || objP6 == emptySlot) {
                        objP6 = new ActivityShareLambda(activity);
                        composer.updateRememberedValue(objP6);
                    }
                    // html and text go through unchanged, together with the remembered save, close
                    // and share actions.
                    HtmlCardKt.HtmlCardPage(html, strTitle, text, strSubtitle, saveCallback, closeAction, (Function0) objP6, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
