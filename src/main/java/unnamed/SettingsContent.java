/*
 * Composable body of a settings list of AboutItem rows: it emits a Column node by hand and fills
 * it with an update row, two context actions and, when isGooglePlatform() is false, a fourth row.
 * Two remembered states hold a boolean and an update value. The update row's colour and title
 * follow isUpdateAvailable on that state, and its click handler receives both states together with
 * the captured scope and context.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;


public final class SettingsContent implements Function2 {
    public final Context context;
    public final CoroutineScope scope;

    public SettingsContent(CoroutineScope scope, Context context) {
        this.context = context;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;

        // The first argument is true unless the low two bits of changed equal 2; when
        // shouldExecute says no, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.DEFAULT_VERTICAL, Alignment.Companion.horizontalDefault, composer, 0);
            Integer compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A composer without an applier cannot build UI nodes, so this fails before any node
            // is started.
            if (composer.getApplier() == null) {
                ApplierErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is constructed only while fresh content is being inserted; on
            // recomposition the existing node is reused and only its properties are set below.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKeyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
            // Remembered slots are read in a fixed order on every pass, so the boolean state, the
            // update state and the three or four click handlers must keep this call order, or they
            // would pick up each other's stored values.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                // Created once with false and structural equality, then kept across
                // recompositions.
                remembered = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }

            MutableState booleanState = (MutableState) remembered;
            Object rememberedUpdate = composer.rememberedValue();
            if (rememberedUpdate == empty) {
                rememberedUpdate = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedUpdate);
            }

            MutableState updateState = (MutableState) rememberedUpdate;
            BasePainter painter = PainterResources_androidKt.painterResource(2131231125, composer, 0);

            int resId;

            int groupKey;
            long color;
            // The check runs twice, once for the colour and once for the title, and each result
            // picks a group key and resource id pair; both calls read the same state.
            if (AboutComposeKt.isUpdateAvailable(updateState, this.context)) {
                groupKey = 294846389;
                resId = 2131099962;
            } else {
                groupKey = 294947511;
                resId = 2131099920;
            }

            color = DefaultPluginProvider.timedMeasure(composer, groupKey, resId, composer);
            if (AboutComposeKt.isUpdateAvailable(updateState, this.context)) {
                groupKey = 295099690;
                resId = 2132019489;
            } else {
                groupKey = 295211724;
                resId = 2132018320;
            }

            String updateTitle = ResourceLookup.lookup(composer, groupKey, resId, composer);
            boolean contextChanged = composer.changed(this.context);
            boolean scopeChanged = composer.changed(this.scope);
            Object onClick = composer.rememberedValue();
            // The handler is rebuilt when the context or scope differs from the last pass, or on
            // first composition, so it never captures a stale scope or context.
            if (contextChanged | scopeChanged || onClick == empty) {
                onClick = new LaunchBlock(this.scope, booleanState, updateState, this.context);
                composer.updateRememberedValue(onClick);
            }

            // Only this row passes the computed colour; the other rows pass 0L.
            AboutComposeKt.AboutItem(painter, 0.0F, 0.0F, updateTitle, null, false, null, color, (Function0) onClick, composer, 8, 0, 502);
            painter = PainterResources_androidKt.painterResource(2131231442, composer, 0);
            String secondTitle = Field25519.stringResource(2132019833, composer);
            contextChanged = composer.changed(this.context);
            onClick = composer.rememberedValue();
            if (contextChanged || onClick == empty) {
                onClick = new ContextClickAction1(this.context);
                composer.updateRememberedValue(onClick);
            }

            AboutComposeKt.AboutItem(painter, 0.0F, 0.0F, secondTitle, null, false, null, 0L, (Function0) onClick, composer, 8, 0, 1014);
            painter = PainterResources_androidKt.painterResource(2131231560, composer, 0);
            String thirdTitle = Field25519.stringResource(2132020489, composer);
            contextChanged = composer.changed(this.context);
            onClick = composer.rememberedValue();
            if (contextChanged || onClick == empty) {
                onClick = new ContextClickAction2(this.context);
                composer.updateRememberedValue(onClick);
            }

            AboutComposeKt.AboutItem(painter, 0.0F, 0.0F, thirdTitle, null, false, null, 0L, (Function0) onClick, composer, 8, 0, 1014);
            // Each branch opens a group with its own key, so switching between them replaces the
            // extra row instead of matching it against the empty branch; the shared
            // endReplaceableGroup closes whichever group was opened.
            if (!BuildUtilsKt.isGooglePlatform()) {
                composer.startReplaceableGroup(298248329);
                BasePainter extraPainter = PainterResources_androidKt.painterResource(2131231122, composer, 0);
                String extraTitle = Field25519.stringResource(2132018975, composer);
                contextChanged = composer.changed(this.context);
                onClick = composer.rememberedValue();
                if (contextChanged || onClick == empty) {
                    onClick = new ContextClickAction3(this.context);
                    composer.updateRememberedValue(onClick);
                }

                AboutComposeKt.AboutItem(extraPainter, 0.0F, 0.0F, extraTitle, null, false, null, 0L, (Function0) onClick, composer, 8, 0, 1014);
            } else {
                composer.startReplaceableGroup(284835125);
            }

            composer.endReplaceableGroup();
            // Closes the Column node opened by startReusableNode, after all of its rows have been
            // emitted.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
