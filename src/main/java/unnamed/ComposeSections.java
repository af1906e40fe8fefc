package unnamed;

import java.util.ArrayList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSections {

    public static final void ItemsSection(Modifier2 modifier, Function1 content, Composer parent, int changed) {
        int dirty;

        Composer composer = parent.startRestartGroup(1060451148);
        // Bits 1 to 3 hold the modifier slot. When the caller gave no information, the value is
        // compared with the stored one: 4 means changed, 2 means the same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The second slot is marked as the same (16) without any comparison.
        if ((changed & 0x30) == 0) {
            dirty |= 16;
        }
        if ((changed & 384) == 0) {
            // The content slot uses bits 7 to 9: 256 means changed, 128 means the same.
            dirty |= composer.changed(content) ? 256 : 128;
        }
        // Mask 147 picks bit 0 and the "same" bits 2, 16 and 128. A result of 146 means all three
        // slots are unchanged and bit 0 is clear, so the body is skipped while the composer is
        // skipping.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // When bit 0 is set and the defaults are still valid, the defaults section is skipped.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            QifConstructorRef factory = QifConstructorRef.instance;
            ChipShape shape = new ChipShape(0, 1);
            // The items are collected eagerly on every run of the body, by letting content add to
            // this list.
            ArrayList items = new ArrayList<>();
            content.invoke(new ListCollector(items));
            ItemListLambda list = new ItemListLambda(items, shape);
            ComposableLambdaImpl restart = new ComposableLambdaImpl(1748368075, true, list);
            composer.startReplaceableGroup(578571862);
            composer.startReplaceableGroup(-548224868);
            // The node needs an Applier-typed applier. Otherwise failInvalidApplier is called, and
            // throw null ensures control never falls through.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startNode();
            // The factory builds the node only on first insertion. Later recompositions reuse the
            // existing node.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NoteFieldSetter.INSTANCE, modifier);
            ChipShape.Spec spec = new ChipShape.Spec(0);
            NodeUpdater.set(composer, ValueSetterLambda.instance, spec);
            // The children are emitted between startNode and endNode, so they attach to this node.
            restart.invoke(composer, Integer.valueOf(0));
            composer.endNode();
            composer.endReplaceGroup();
            composer.endReplaceGroup();
        }
        // A non-null scope means the function can be restarted. It gets a lambda that captures the
        // same modifier, content and flags.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ItemsSectionLambda(modifier, content, changed));
        }
    }

    public static final void TintedBox(long color, ChipShape shape, Function2 content, Composer parent, int changed) {
        int dirty;
        Composer composer = parent.startRestartGroup(-2015416678);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            int unusedFlag = changed & 0x40;
            // The shape slot uses bits 4 to 6: 32 means changed, 16 means the same.
            dirty |= composer.changed(shape) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(content) ? 256 : 128;
        }

        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Keying the movable group on color lets Compose keep a node matched to its color when
            // siblings are reordered.
            composer.startMovableGroup(1110757559, color);
            TifConstructorRef factory = TifConstructorRef.factory;
            composer.startReplaceableGroup(578571862);
            int contentChanged = dirty & 0x380;
            composer.startReplaceableGroup(-548224868);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(composer, TifLongSetter.instance, Long.valueOf(color));
            NodeUpdater.set(composer, TifConfigSetter.INSTANCE, shape);
            // Shifting moves the content slot's bits down into the first slot. For example, 256 >>
            // 6 & 14 is 4 (changed) and 128 >> 6 & 14 is 2 (same).
            content.invoke(composer, contentChanged >> 6 & 14);
            composer.endNode();
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            // These three end calls close the two replaceable groups and then the movable group
            // opened above.
            composer.endReplaceGroup();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableContentLambda(color, shape, content, changed));
        }
    }
}
