/*
 * A two-argument Compose content lambda whose branch depends on the constructor used. Built from a
 * Function0, it renders a close button through AskUserInputUi with that callback. Built from a
 * Context, it emits a column layout node and fills it with SettingsRow entries, each with an icon,
 * a string and a click action that captures the context. The node is created or reused between
 * startReusableNode and endNode, and its layout properties are set in a fixed order. Each click
 * action is held in the composer's remembered slots, so it is rebuilt only when the context
 * changes.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.RecomposeScopeImplKt;


public final class ComposeContentLambda7 implements Function2 {
    /**
     * Holds either the Context or the Function0, depending on switchId; invoke casts it back to
     * match.
     */
    public final Object captured;
    public final int switchId;

    public ComposeContentLambda7(Context context) {
        // switchId 1 selects the settings column; any switchId other than 0 reaches that default
        // branch.
        this.switchId = 1;
        this.captured = context;
    }

    public ComposeContentLambda7(int index, Function0 onDismissRequest) {
        // switchId 0 selects the close-button branch; the index argument is not stored.
        this.switchId = 0;
        captured = onDismissRequest;
    }

    @Override
    public Object invoke(Object composer, Object unused) {
        int switchId = this.switchId;
        Object holder = captured;

        switch (switchId) {
            case 0: {
                // The changed flags come from the constant 1, not from the second argument, which
                // this branch ignores.
                AskUserInputUi.renderCloseButton(
                    (Function0) holder,
                    (Composer) composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }

            default: {
                Context context = (Context) holder;
                Composer composer2 = (Composer) composer;

                // The second argument carries changed flags, and a low two-bit value of 2 gives
                // hasChanges false. Example: flags 2 lets shouldExecute allow a skip through
                // skipToGroupEnd; flags 0, 1 or 3 give true and the body runs.
                int flags = (Integer) unused;
                boolean hasChanges = (flags & 3) != 2;

                if (composer2.shouldExecute(hasChanges, flags & 1)) {
                    // With top arrangement and start alignment, children stack from the top, each
                    // aligned to the start edge.
                    MeasurePolicy policy = ColumnKt.columnMeasurePolicy(
                        Arrangement.INSTANCE.getTop(),
                        Alignment.Companion.getStart(),
                        composer2,
                        0
                    );

                    // The node setter takes an int, so the long composite key hash is folded with
                    // Long.hashCode.
                    int compoundCompositeHashKey = Long.hashCode(composer2.getCompositeKeyHashCode());

                    androidx.compose.runtime.CompositionLocalMap compositionLocalMap = composer2.getCurrentCompositionLocalMap();

                    Modifier modifier = ComposedModifierKt.composed(composer2, Modifier.Companion.Empty);

                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();

                    // A layout node can only be emitted while the composer has an applier; without
                    // one this path always ends in a throw.
                    if (composer2.getApplier() == null) {
                        ComposerUtils.failInvalidApplier();
                        throw null;
                    }

                    // Opens the node that endNode closes at the end of this branch. On the first
                    // composition the node is created from the constructor; on later ones the
                    // existing node is reused.
                    composer2.startReusableNode();

                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }

                    // Properties are written in this order: measure policy, composition locals,
                    // key hash, then the modifier after the deactivated-node check.
                    NodeUpdater.set(
                        composer2,
                        ComposeUiNode.Companion.getSetMeasurePolicy(),
                        policy
                    );

                    NodeUpdater.set(
                        composer2,
                        ComposeUiNode.Companion.getSetResolvedCompositionLocals(),
                        compositionLocalMap
                    );

                    NodeUpdater.set(
                        composer2,
                        ComposeUiNode.Companion.getSetCompositeKeyHash(),
                        compoundCompositeHashKey
                    );

                    NodeUpdater.reconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());

                    NodeUpdater.set(
                        composer2,
                        ComposeUiNode.Companion.getSetModifier(),
                        modifier
                    );

                    // The first three rows only appear when isGooglePlatform is false. Each branch
                    // opens a replace group with its own key, and both close through the shared
                    // endReplaceGroup below, so the composer can tell the two layouts apart and
                    // group starts and ends stay paired.
                    boolean googlePlatform = BuildUtilsKt.isGooglePlatform();
                    Object empty = Composer.Companion.getEmpty();

                    if (!googlePlatform) {
                        composer2.startReplaceGroup(-707485462);

                        BasePainter firstPainter = PainterResources_androidKt.painterResource(2131231398, composer2, 0);
                        String firstTitle = Field25519.stringResource(2132019956, composer2);

                        // Every row uses this pattern: the click action is read from the next
                        // remembered slot and rebuilt only when the context changed or the slot
                        // still holds Composer's empty marker. Slots are matched by position, so
                        // adding, removing or reordering rows changes which action each read
                        // returns.
                        boolean firstChanged = composer2.changed(context);
                        Object firstNext = composer2.rememberedValue();

                        if (firstChanged || firstNext == empty) {
                            firstNext = new ThunkFunction0(context, 1);
                            composer2.updateRememberedValue(firstNext);
                        }

                        SettingsComposeKt.SettingsRow(
                            null,
                            firstPainter,
                            0.0f,
                            false,
                            firstTitle,
                            null,
                            null,
                            null,
                            false,
                            false,
                            0L,
                            0L,
                            false,
                            (Function0) firstNext,
                            composer2,
                            64,
                            0,
                            16365
                        );

                        BasePainter painter = PainterResources_androidKt.painterResource(2131231365, composer2, 0);
                        String settingsAllowNotifications = Field25519.stringResource(2132019955, composer2);

                        boolean changed = composer2.changed(context);
                        Object next = composer2.rememberedValue();

                        if (changed || next == empty) {
                            next = new OpenKfpAction(context);
                            composer2.updateRememberedValue(next);
                        }

                        SettingsComposeKt.SettingsRow(
                            null,
                            painter,
                            0.72f,
                            false,
                            settingsAllowNotifications,
                            null,
                            null,
                            null,
                            false,
                            false,
                            0L,
                            0L,
                            false,
                            (Function0) next,
                            composer2,
                            448,
                            0,
                            16361
                        );

                        BasePainter dashPainter = PainterResources_androidKt.painterResource(2131231392, composer2, 0);
                        String settingsShortcuts = Field25519.stringResource(2132020529, composer2);

                        boolean dashChanged = composer2.changed(context);
                        Object dashNext = composer2.rememberedValue();

                        if (dashChanged || dashNext == empty) {
                            dashNext = new ContextAction(context, 1);
                            composer2.updateRememberedValue(dashNext);
                        }

                        SettingsComposeKt.SettingsRow(
                            null,
                            dashPainter,
                            0.0f,
                            false,
                            settingsShortcuts,
                            null,
                            null,
                            null,
                            false,
                            false,
                            0L,
                            0L,
                            false,
                            (Function0) dashNext,
                            composer2,
                            64,
                            0,
                            16365
                        );
                    } else {
                        composer2.startReplaceGroup(-730071876);
                    }

                    composer2.endReplaceGroup();

                    // The rows from here on are emitted on every platform.
                    BasePainter aiPainter = PainterResources_androidKt.painterResource(2131231386, composer2, 0);
                    String settingsRateAi = Field25519.stringResource(2132018718, composer2);

                    boolean aiChanged = composer2.changed(context);
                    Object aiNext = composer2.rememberedValue();

                    if (aiChanged || aiNext == empty) {
                        aiNext = new OpenFeedbackAction(context);
                        composer2.updateRememberedValue(aiNext);
                    }

                    SettingsComposeKt.SettingsRow(
                        null,
                        aiPainter,
                        0.0f,
                        false,
                        settingsRateAi,
                        null,
                        null,
                        null,
                        false,
                        false,
                        0L,
                        0L,
                        false,
                        (Function0) aiNext,
                        composer2,
                        64,
                        0,
                        16365
                    );

                    BasePainter restorePainter = PainterResources_androidKt.painterResource(2131231393, composer2, 0);
                    String settingsRestorePurchase = Field25519.stringResource(2132017435, composer2);

                    // Only this row passes a resource color in place of the 0L the other rows use,
                    // and it also passes a different final integer.
                    long color = ColorResources.color(2131099962, composer2);

                    boolean restoreChanged = composer2.changed(context);
                    Object restoreNext = composer2.rememberedValue();

                    if (restoreChanged || restoreNext == empty) {
                        restoreNext = new OpenRestoreAudioAction(context);
                        composer2.updateRememberedValue(restoreNext);
                    }

                    SettingsComposeKt.SettingsRow(
                        null,
                        restorePainter,
                        0.0f,
                        false,
                        settingsRestorePurchase,
                        null,
                        null,
                        null,
                        false,
                        false,
                        color,
                        0L,
                        false,
                        (Function0) restoreNext,
                        composer2,
                        64,
                        0,
                        14317
                    );

                    BasePainter thankPainter = PainterResources_androidKt.painterResource(2131231384, composer2, 0);
                    String settingsThanks = Field25519.stringResource(2132017432, composer2);

                    boolean thankChanged = composer2.changed(context);
                    Object thankNext = composer2.rememberedValue();

                    if (thankChanged || thankNext == empty) {
                        thankNext = new ActivityDialogAction(context, 2);
                        composer2.updateRememberedValue(thankNext);
                    }

                    SettingsComposeKt.SettingsRow(
                        null,
                        thankPainter,
                        0.0f,
                        false,
                        settingsThanks,
                        null,
                        null,
                        null,
                        false,
                        false,
                        0L,
                        0L,
                        false,
                        (Function0) thankNext,
                        composer2,
                        64,
                        0,
                        16365
                    );

                    // Closes the node opened by startReusableNode; every SettingsRow above is
                    // emitted inside this column node.
                    composer2.endNode();
                } else {
                    // Reached when the flags report no change and the composer allows skipping, so
                    // the earlier content is kept as is.
                    composer2.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
