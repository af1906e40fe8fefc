/*
 * Emits a layout node for Compose. It first computes change flags for the modifier and the two int
 * arguments. If nothing has changed and the composer allows skipping, the body is skipped.
 * Otherwise it applies defaults for omitted arguments, creates or reuses the node, sets the
 * modifier and the two wrapped ints on it, and runs content as its children. On exit it registers
 * a ContentLayoutUpdate, so recomposition can call this again with the same arguments and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ContentLayoutComposable {
    public static final void ContentLayout(Modifier2 modifier2, int i, int i2, ContentLambda content, Composer composer, int i3, int i4) {
        androidx.compose.runtime.Composer startRestartGroup = composer.startRestartGroup(-1883910253);
        // Bit 1 of i4 marks modifier2 as omitted and then sets 6 in its slot. Otherwise the slot
        // gets 4 when modifier2 changed and 2 when it did not. The two ints follow the same
        // pattern with 48, 32, 16 and 384, 256, 128.
        int i10 = i4 & 1;
        int i5;
        if (i10 != 0) {
            i5 = i3 | 6;
        } else {
            i5 = (startRestartGroup.changed(modifier2) ? 4 : 2) | i3;
        }
        int i11 = i4 & 2;
        if (i11 != 0) {
            i5 |= 48;
        } else {
            i5 |= startRestartGroup.changed(i) ? 32 : 16;
        }
        int i12 = i4 & 4;
        if (i12 != 0) {
            i5 |= 384;
        } else {
            i5 |= startRestartGroup.changed(i2) ? 256 : 128;
        }
        // Example: i3 = 1024 with all three arguments unchanged gives 1024|2|16|128 = 1170, so the
        // body can be skipped. A changed modifier contributes 4 instead of 2, giving 1168, and the
        // body runs.
        if ((i5 & 1171) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Omitted arguments fall back to Modifier2.Companion.EMPTY and 0. The update lambda
            // below captures these defaulted values.
            if (i10 != 0) {
                modifier2 = Modifier2.Companion.EMPTY;
            }
            if (i11 != 0) {
                i = 0;
            }
            if (i12 != 0) {
                i2 = 0;
            }
            ContentLayoutNodeFactory nodeFactory = ContentLayoutNodeFactory.INSTANCE;
            startRestartGroup.startReplaceableGroup(578571862);
            startRestartGroup.startReplaceableGroup(-548224868);
            // The node can only be built through a NodeApplier; any other applier goes to
            // invalidApplier before anything is emitted.
            if (!(startRestartGroup.getApplier() instanceof NodeApplier)) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            // While inserting, a new node comes from the factory. On recomposition the existing
            // node is reused and only updated by the setters below.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, SetModifierParam.INSTANCE, modifier2);
            ContentLayoutParam.Second second = new ContentLayoutParam.Second(i2);
            NodeUpdater.set(startRestartGroup, SetSecondParam.INSTANCE, second);
            ContentLayoutParam.First first = new ContentLayoutParam.First(i);
            NodeUpdater.set(startRestartGroup, SetFirstParam.INSTANCE, first);
            // Content runs between startReusableNode and endNode, so whatever it emits becomes a
            // child of this node.
            content.invoke(ContentSlot.INSTANCE, startRestartGroup, 54);
            startRestartGroup.endNode();
            // These two calls close the two replaceable groups opened above, and the opens and
            // closes must stay balanced.
            startRestartGroup.endReplaceGroup();
            startRestartGroup.endReplaceGroup();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentLayoutUpdate(modifier2, i, i2, content, i3, i4));
        }
    }
}
