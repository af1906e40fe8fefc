/*
 * Emits a full-size clickable Compose box with a centered share icon. The click is enabled only
 * while shareUrlState holds a non-null String. The click action is a DeviceHistoryLauncher built
 * from the state, the activity and the device kind; it is remembered and rebuilt only when one of
 * those changes. The box node is opened with startNode, given its measure policy, locals, key hash
 * and modifier, filled with the icon, then closed with endNode.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.LayoutNode;

import com.lorleto.prirelia.common.ui.settings.devices.DeviceConnectionHistoryActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;

public final class ShareButtonContent implements Function2 {
    public final MutableState shareUrlState;
    public final DeviceConnectionHistoryActivity activity;
    public final DeviceType kind;

    public ShareButtonContent(MutableState sharePreviewState, DeviceConnectionHistoryActivity activity, DeviceType kind) {
        this.shareUrlState = sharePreviewState;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int n2 = (Integer) obj2;
        // Low two bits of n2 equal to 2 let the composer skip; the remembered action and node stay
        // as they were.
        if (!composer.shouldExecute((n2 & 3) != 2, n2 & 1)) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MutableState shareUrlState = this.shareUrlState;
            // Any non-null value enables the click, including an empty string; null disables it
            // but the icon is still drawn.
            boolean enabled = (String) shareUrlState.getValue() != null;
            // The state is compared by instance, so a new MutableState object rebuilds the action,
            // while a new value inside the same state does not.
            boolean changed = composer.changedInstance(shareUrlState);
            DeviceConnectionHistoryActivity activity = this.activity;
            boolean changed1 = changed | composer.changed(activity);
            DeviceType kind = this.kind;
            // The enum is compared by its ordinal, so switching kind to another constant rebuilds
            // the action.
            boolean changed2 = changed1 | composer.changed(kind.ordinal());
            Object onClick = composer.rememberedValue();
            // The action is created on the first pass, when the slot is empty, and after any key
            // change; otherwise the stored launcher is reused.
            if (changed2 || onClick == Composer.Companion.getEmpty()) {
                onClick = new DeviceHistoryLauncher(shareUrlState, activity, kind);
                composer.updateRememberedValue(onClick);
            }
            Modifier clickableModifier = ClickableKt.clickable(fillModifier, enabled, null, null, (Function0) onClick, 14);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            ComposeUiNode.Companion.getClass();
            Function0 applierConstructor = ComposeUiNode.Companion.getConstructor();
            // A missing applier is reported by failInvalidApplier, and the throw ends the method
            // before any node is opened.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startNode();
            // A node is created on the first composition and reused on later passes.
            if (composer.getInserting()) {
                composer.createNode(applierConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxMeasurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            // The icon is the box's only child and is centered by the box's measure policy; Share
            // is its content description.
            IconComposables.Icon(PainterResources_androidKt.painterResource(2131231400, composer, 0), "Share", null, ColorResources_androidKt.colorResource(2131099920, composer, 0), composer, 8, 4);
            // Closes the box opened above; each startNode needs this matching endNode.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
