/*
 * Composable body, taking a modifier, for one entry of a chat list. Inside a column it renders the
 * message either as a card backed by a remembered ChatCardState or as plain text. Below that comes
 * a header box with the message id, title and action callbacks, and a centered icon for every
 * entry except the last. Action objects live in the composer's remembered slots and are rebuilt
 * only when the values they capture change. Fields are fixed at construction and read on every
 * call.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;


public final class AssistantPanelContent implements Function3 {
    public final AskChatViewModel navigation;
    public final Context context;
    public final ChatMessage item;
    public final CoroutineScope scope;
    /**
     * Its last index decides whether the trailing icon is drawn. It is also handed to the header
     * list action.
     */
    public final SnapshotStateList state;
    /**
     * Passed into the card and header actions that receive it.
     */
    public final MutableState promptState;
    public final TokenStore contentStyle;
    /**
     * Compared with the last index of state to detect the final entry.
     */
    public final int initialCount;

    public AssistantPanelContent(ChatMessage chatMessage, Context context, CoroutineScope coroutineScope, AskChatViewModel askChatViewModel, int i, SnapshotStateList snapshotStateList, MutableState mutableState, TokenStore tokenStore) {
        this.item = chatMessage;
        this.context = context;
        this.scope = coroutineScope;
        this.navigation = askChatViewModel;
        this.initialCount = i;
        this.state = snapshotStateList;
        this.promptState = mutableState;
        this.contentStyle = tokenStore;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object i) {
        Modifier modifier2 = (Modifier) modifier;
        Composer composer2 = (Composer) composer;
        int changed = (Integer) i;
        // When the caller left the modifier's bits unset, the composer is asked whether the
        // modifier instance changed, and 4 (changed) or 2 (unchanged) is recorded.
        if ((changed & 6) == 0) {
            changed |= composer2.changedInstance(modifier2) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal 18 and the composer permits
        // skipping. Otherwise it runs in full.
        if (composer2.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            Modifier.Companion modifier3 = Modifier.Companion;
            Modifier modifier4 = Modifier.itemModifier(modifier2, modifier3, null, 7);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
            int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer2, modifier4);
            // One node constructor serves the column and both boxes below.
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (composer2.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer2, densitySetter, columnMeasurePolicy);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer2, modifierSetter, localMap);
            Integer keyHashValue = keyHash;
            Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer2, compositeKeyHashSetter, keyHashValue);
            Function1 reusedNodeHandler = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer2, reusedNodeHandler);
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer2, measurePolicySetter, materialized);
            // isCard is read once and drives both the content branch and the header's
            // custom-process choice, so the two stay consistent within a pass.
            boolean isCard = this.item.isCard();
            // Each remembered slot is compared by identity with this marker to tell a first
            // composition from a reuse.
            Object empty = Composer.Companion.getEmpty();
            if (isCard) {
                // Card and text branches use distinct replace-group keys, so their remembered
                // slots never mix when isCard changes between recompositions.
                composer2.startReplaceGroup(1652731761);
                AppearanceConfigs configs = AppearanceConfigs.Companion.getInstance(this.context);
                String u = this.item.getTemplateKey();
                // A null template key is resolved as an empty string.
                String t = configs.resolveTemplate(u == null ? "" : u);
                boolean changedItem = composer2.changedInstance(this.item);
                Object p = composer2.rememberedValue();
                // The card state is rebuilt only when the item instance changes. Otherwise the
                // same ChatCardState is reused, with whatever generating, content and prompt
                // values it has taken on since.
                if (changedItem || p == empty) {
                    // A null id becomes an empty string, the same rule the header applies below.
                    String D = this.item.getId();
                    ChatCardState cardState = new ChatCardState(D == null ? "" : D, this.item.getTitle(), this.item.getSubtitle(), t, this.item.getKeypointTitles(), this.item.getCardStyle(), this.item.getLanguage(), this.item.getFormatPrompt());
                    p = cardState;
                    // A fresh state starts not generating, with the item's text as content and its
                    // prompt (or an empty string) as prompt.
                    cardState.getGenerating().setValue(Boolean.FALSE);
                    cardState.getContent().setValue(this.item.getText());
                    MutableState<String> prompt = cardState.getPrompt();
                    String E = this.item.getPrompt();
                    prompt.setValue(E == null ? "" : E);
                    composer2.updateRememberedValue(p);
                }
                ChatCardState cardState2 = (ChatCardState) p;
                // Remembered slots are read in call order within this group. Adding, removing or
                // reordering a remember step shifts every later slot.
                Object p2 = composer2.rememberedValue();
                if (p2 == empty) {
                    // The header slot is created once and captures nothing from this entry.
                    p2 = new CardHeaderSlot();
                    composer2.updateRememberedValue(p2);
                }
                Function2 header = (Function2) p2;
                // The non-short-circuit | makes every changed call run each time, and each call
                // consumes its own slot. The action is rebuilt when scope, navigation, context or
                // item changes.
                boolean q = composer2.changed(this.scope) | composer2.changed(this.navigation) | composer2.changed(this.context) | composer2.changed(this.item);
                Object p3 = composer2.rememberedValue();
                if (q || p3 == empty) {
                    p3 = new CardPrimaryAction(this.scope, this.promptState, this.navigation, this.context, this.item);
                    composer2.updateRememberedValue(p3);
                }
                Function0 primaryAction = (Function0) p3;
                boolean q2 = composer2.changed(this.context) | composer2.changed(this.item);
                Object p4 = composer2.rememberedValue();
                if (q2 || p4 == empty) {
                    p4 = new CardSecondaryAction(this.context, this.item);
                    composer2.updateRememberedValue(p4);
                }
                Function0 secondaryAction = (Function0) p4;
                Object p5 = composer2.rememberedValue();
                // Callbacks that capture nothing are created once and kept for the life of the
                // group.
                if (p5 == empty) {
                    p5 = new CardValueCallback();
                    composer2.updateRememberedValue(p5);
                }
                ChatCards.render(cardState2, null, header, primaryAction, secondaryAction, (Function1) p5, 0.0f, composer2, 197040, 64);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(1655148149);
                String x2 = this.item.getText();
                Object p6 = composer2.rememberedValue();
                if (p6 == empty) {
                    p6 = new TextPrimaryAction();
                    composer2.updateRememberedValue(p6);
                }
                Function0 textAction = (Function0) p6;
                Object p7 = composer2.rememberedValue();
                if (p7 == empty) {
                    p7 = new TextValueCallback();
                    composer2.updateRememberedValue(p7);
                }
                MessageText.render(3504, composer2, textAction, (Function1) p7, x2);
                composer2.endReplaceGroup();
            }
            SpaceTokens spaceTokens = Spacing.tokens;
            // The header sits in its own top-start box. That box and the card or text above it are
            // siblings in the column.
            Modifier modifier5 = PaddingKt.paddingEdges(modifier3, 20.0F, 12.0F, 0.0F, 0.0F, 12);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash2 = Long.hashCode(composer2.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer2, modifier5);
            if (composer2.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, densitySetter, boxMeasurePolicy);
            NodeUpdater.set(composer2, modifierSetter, localMap2);
            NodeUpdater.setKeyHash(keyHash2, composer2, compositeKeyHashSetter, composer2, reusedNodeHandler);
            NodeUpdater.set(composer2, measurePolicySetter, materialized2);
            String D2 = this.item.getId();
            String str2 = D2 == null ? "" : D2;
            String e2 = this.item.getTitle();
            Function0 contentPanelCustomProcess;
            // The card branch still opens and closes a group, so the group structure stays
            // parallel, and it passes no custom-process action.
            if (isCard) {
                composer2.startReplaceGroup(2041412875);
                composer2.endReplaceGroup();
                contentPanelCustomProcess = null;
            } else {
                composer2.startReplaceGroup(2041444434);
                boolean q3 = composer2.changed(this.scope) | composer2.changed(this.navigation) | composer2.changed(this.context) | composer2.changed(this.item);
                Object p8 = composer2.rememberedValue();
                if (q3 || p8 == empty) {
                    p8 = new HeaderPrimaryAction(this.scope, this.promptState, this.navigation, this.context, this.item);
                    composer2.updateRememberedValue(p8);
                }
                contentPanelCustomProcess = (Function0) p8;
                composer2.endReplaceGroup();
            }
            // ItemAction depends only on the item, the prompt action only on context, and the list
            // action on context, scope, navigation and item. Each is rebuilt only when its own
            // inputs change.
            boolean q4 = composer2.changed(this.item);
            Object p9 = composer2.rememberedValue();
            if (q4 || p9 == empty) {
                p9 = new ItemAction(this.item, 1);
                composer2.updateRememberedValue(p9);
            }
            Function0 itemAction = (Function0) p9;
            boolean q5 = composer2.changed(this.context);
            Object p10 = composer2.rememberedValue();
            if (q5 || p10 == empty) {
                p10 = new HeaderPromptAction(this.promptState, this.context);
                composer2.updateRememberedValue(p10);
            }
            Function0 promptAction = (Function0) p10;
            boolean q6 = composer2.changed(this.context) | composer2.changed(this.scope) | composer2.changed(this.navigation) | composer2.changed(this.item);
            Object p11 = composer2.rememberedValue();
            if (q6 || p11 == empty) {
                p11 = new HeaderListAction(this.context, this.scope, this.navigation, this.item, this.promptState, this.state);
                composer2.updateRememberedValue(p11);
            }
            Function0 listAction = (Function0) p11;
            MessageHeader.render(str2, e2, this.contentStyle, itemAction, promptAction, contentPanelCustomProcess, listAction, null, 0.0f, composer2, 512, 1824);
            // Closes the header box.
            composer2.endNode();
            // The icon is drawn for every entry except the last. With three entries in state,
            // lastIndex is 2, so the icon appears for any initialCount other than 2. An empty list
            // gives lastIndex -1.
            if (this.initialCount != CollectionsKt.lastIndex(this.state)) {
                composer2.startReplaceGroup(1658829244);
                // Full-width padded box centering a 24-sized icon.
                Modifier modifier6 = PaddingKt.paddingAxes(SizeKt.fillMaxWidth(modifier3, 1.0F), 0.0F, 24.0F, 1);
                MeasurePolicy boxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int keyHash3 = Long.hashCode(composer2.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap localMap3 = composer2.getCurrentCompositionLocalMap();
                Modifier materialized3 = ComposedModifierKt.materializeModifier(composer2, modifier6);
                if (composer2.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                NodeUpdater.set(composer2, densitySetter, boxMeasurePolicy2);
                NodeUpdater.set(composer2, modifierSetter, localMap3);
                NodeUpdater.setKeyHash(keyHash3, composer2, compositeKeyHashSetter, composer2, reusedNodeHandler);
                NodeUpdater.set(composer2, measurePolicySetter, materialized3);
                Modifier modifier7 = ComposeUnits.size(modifier3, 24.0F);
                IconView.render(PainterResources_androidKt.painterResource(2131231373, composer2, 0), null, modifier7, ColorResources_androidKt.colorResource(2131099922, composer2, 0), composer2, 440, 0);
                composer2.endNode();
            } else {
                // This branch opens an empty group so that the endReplaceGroup below, shared by
                // both branches, always has a group to close.
                composer2.startReplaceGroup(1647287510);
            }
            composer2.endReplaceGroup();
            // Closes the outer column built on the passed modifier.
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
