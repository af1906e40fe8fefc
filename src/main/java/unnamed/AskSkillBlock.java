/*
 * Supplies the content of one skill-list item as a composable lambda taking the item scope, the
 * composer and a change mask. Unless the composer lets it skip, it emits a box layout node
 * carrying the scope's item modifier and draws a SkillTemplateCard inside it. The card gets two
 * remembered callbacks, one built from editSkill and the item state and one from the library
 * state, index, list and tab, and each is rebuilt only when its own inputs change.
 */
package unnamed;


import com.lorleto.prirelia.common.ui.ask.skill.SkillCardKt;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxKt;

public final class AskSkillBlock implements Function3 {
    public final SkillListItem $skillState;
    public final Function1 $editSkill;
    public final int $skillIndex;
    public final List $skillList;
    public final SkillTab $skillType;
    public final SkillLibraryState $this_AskSkillList;

    public AskSkillBlock(SkillListItem skillListItem, Function1 singleParamCallback, int i, List list, SkillTab skillTab, SkillLibraryState skillLibraryState) {
        this.$skillState = skillListItem;
        this.$editSkill = singleParamCallback;
        this.$skillIndex = i;
        this.$skillList = list;
        this.$skillType = skillTab;
        this.$this_AskSkillList = skillLibraryState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SkillItemScope itemScope = (SkillItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        itemScope.getClass();
        // When the caller leaves the scope bits (mask 6) unset, they are filled in here: 4 if the
        // composer sees the scope as changed, 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(itemScope) ? 4 : 2;
        }
        // The group is skipped, keeping its earlier output, only when composer.shouldExecute
        // rejects it based on whether the masked bits equal 18 and on bit 0; otherwise the body
        // runs.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            Modifier itemModifier = SkillItemScope.itemModifier(itemScope);
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, itemModifier);
            ComposeUiNode.Companion.getClass();
            Function0 layoutNode$a = ComposeUiNode.Companion.getConstructor();
            // A layout node can only be emitted when an applier is present, so this fails before
            // any node is started.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is created; on recomposition the existing node is
            // reused and only the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(layoutNode$a);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Integer compositeKeyHash = Integer.valueOf(iHashCode);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKeyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The non-short-circuit | makes every changed() call run, so each one consumes its
            // slot and the slot table stays in step.
            boolean zY = composer.changed(this.$editSkill) | composer.changed(this.$skillState);
            Object objP = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new EditSkillAction is stored only on first use (empty slot) or when editSkill or
            // the item state changed, so the card otherwise keeps the same callback instance.
            if (zY || objP == empty) {
                objP = new EditSkillAction(this.$editSkill, this.$skillState);
                composer.updateRememberedValue(objP);
            }
            Function0 editCallback = (Function0) objP;
            // The list is compared by instance and the tab by its ordinal.
            boolean zK = composer.changed(this.$skillIndex) | composer.changedInstance(this.$skillList) | composer.changed(this.$skillType.ordinal());
            Object objP2 = composer.rememberedValue();
            if (zK || objP2 == empty) {
                objP2 = new SkillSelectAction(this.$this_AskSkillList, this.$skillIndex, this.$skillList, this.$skillType);
                composer.updateRememberedValue(objP2);
            }
            SkillCardKt.SkillTemplateCard(this.$skillState, editCallback, (Function0) objP2, composer, 0);
            // Closes the node opened by startReusableNode, with the card above as its content.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
