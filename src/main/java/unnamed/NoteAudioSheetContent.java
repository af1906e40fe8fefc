/*
 * Composable body, invoked with a Composer and change flags, that emits one padded row. The row
 * holds a primary action item and, when showSecondaryAction is set, a spacer and a second item
 * with a delete icon. The held scope, callbacks, states and context are captured into click
 * lambdas. Those lambdas are remembered in the composition and rebuilt only when a captured
 * instance changes. Both items are drawn by SpeakerSettingsKt.addSpeakerItems from an icon, a
 * resource colour and the remembered lambda.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.graphics.vector.ImageVector;


public final class NoteAudioSheetContent implements Function2 {

    public final CoroutineScope scope;

    public final NoteAudioCallbacks callbacks;

    public final AudioContactEditorState audioContactEditorState;

    public final SpeakerPageState speakerPageState;

    public final ContactEditorHolder contactEditorHolder;

    public final Context context;

    /**
     * Fixed at construction; it selects which of two replace groups is opened after the primary
     * item.
     */
    public final boolean showSecondaryAction;

    public NoteAudioSheetContent(CoroutineScope coroutineScope2, NoteAudioCallbacks noteAudioCallbacks, AudioContactEditorState audioContactEditorState, SpeakerPageState speakerPageState, ContactEditorHolder contactEditorHolder, Context context, boolean z) {
        this.scope = coroutineScope2;
        this.callbacks = noteAudioCallbacks;
        this.audioContactEditorState = audioContactEditorState;
        this.speakerPageState = speakerPageState;
        this.contactEditorHolder = contactEditorHolder;
        this.context = context;
        this.showSecondaryAction = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The first argument is false only when the two low bits equal 2. For example, changed = 2
        // gives 2 & 3 = 2, which lets the composer take the skip path. Bit 0 is passed as the
        // second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier padding = ComposeUnits.padding(companion, 10.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap t = composer.getCurrentCompositionLocalMap();
            Modifier c2 = ComposedKt.materializeModifier(composer, padding);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // A node can only be emitted into a composer that has an applier; without one the call
            // fails before startReusableNode.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            // On first insertion a new layout node is built from the ComposeUiNode constructor. On
            // recomposition the node already in this slot is reused. The endNode at the bottom
            // closes whichever was used.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            // The node receives its row measure policy, composition locals, compound key hash and
            // modifier in this order. The deactivated-node assertion is reconciled just before the
            // modifier is set.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), t);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), c2);
            ImageVector imageVectorA = PrimaryActionIcon.getIcon();
            long colorResource_androidKt = ColorResources_androidKt.colorResource(2131099779, composer, 0);
            CoroutineScope state = this.scope;
            // The non-short-circuit | makes every changedInstance call run. Each captured instance
            // is therefore compared and recorded even after an earlier one already reported a
            // change.
            boolean changedScope = composer.changedInstance(state);
            NoteAudioCallbacks callbacks = this.callbacks;
            boolean obj_changed = changedScope | composer.changedInstance(callbacks);
            AudioContactEditorState audioRepository = this.audioContactEditorState;
            boolean obj_changed1 = obj_changed | composer.changedInstance(audioRepository);
            SpeakerPageState transcriptionStore = this.speakerPageState;
            boolean obj_changed2 = obj_changed1 | composer.changedInstance(transcriptionStore);
            ContactEditorHolder speakerStore = this.contactEditorHolder;
            boolean obj_changed4 = obj_changed2 | composer.changedInstance(speakerStore);
            Context context = this.context;
            boolean anyChanged = obj_changed4 | composer.changedInstance(context);
            Object obj_composerImplWithKey1 = composer.rememberedValue();
            Object obj_object = Composer.Companion.getEmpty();
            if (anyChanged || obj_composerImplWithKey1 == obj_object) {
                TodoItemsFunction function = new TodoItemsFunction(state, callbacks, audioRepository, transcriptionStore, speakerStore, context);
                composer.updateRememberedValue(function);
                obj_composerImplWithKey1 = function;
            }

            SpeakerSettingsKt.addSpeakerItems(imageVectorA, colorResource_androidKt, (Function0) obj_composerImplWithKey1, composer);

            // Each branch opens a replace group with its own key, and the single endReplaceGroup
            // after the branches closes either one. Flipping the flag therefore replaces the
            // secondary content as a unit.
            if (this.showSecondaryAction) {
                composer.startReplaceGroup(2146470439);
                ComposeScreens.spacer(composer, ComposeUnits.width(companion, 10.0F));
                ImageVector imageVectorA2 = DeleteIcons.getIcon();
                long colorResource_androidKt2 = ColorResources_androidKt.colorResource(2131099816, composer, 0);
                // The delete-icon lambda captures only the scope and two of the held objects, so
                // only those three instances invalidate it.
                boolean composerImplWithKey1 = composer.changedInstance(state) | composer.changedInstance(transcriptionStore) | composer.changedInstance(speakerStore);
                Object obj_composerImplWithKey3 = composer.rememberedValue();
                if (composerImplWithKey1 || obj_composerImplWithKey3 == obj_object) {
                    obj_composerImplWithKey3 = new SpeakerSectionFunction(state, transcriptionStore, speakerStore);
                    composer.updateRememberedValue(obj_composerImplWithKey3);
                }
                SpeakerSettingsKt.addSpeakerItems(imageVectorA2, colorResource_androidKt2, (Function0) obj_composerImplWithKey3, composer);

            } else {
                composer.startReplaceGroup(2115747114);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            // Skip path: nothing is emitted, and the composer moves past the row recorded last
            // time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
