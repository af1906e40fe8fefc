/*
 * Draws a 24-unit circular clickable box holding an icon whose tint depends on whether an avatar
 * source is present. invoke either skips or builds one Box layout node by hand, attaching a
 * measure policy, composition locals, key hash and modifier, then emits the icon inside it. The
 * click handler is a LaunchAskCoroutine2 built from the coroutine scope and the
 * PositionSourceState and kept in a remembered slot across recompositions.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;


public final class AvatarBadgeContent implements Function2 {
    public final CoroutineScope scope;
    public final PositionSourceState uiState;
    public final AvatarSource avatarUrl;

    public AvatarBadgeContent(CoroutineScope coroutineScope, PositionSourceState positionSourceState, AvatarSource avatarSource) {
        this.scope = coroutineScope;
        this.uiState = positionSourceState;
        this.avatarUrl = avatarSource;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the low two bits of changed equal 2, the caller reports no changed parameters, so
        // the runtime may skip the body and jump to the group end instead.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier sizedModifier = ComposeUnits.size(ClipKt.clip(modifier, circle), 24.0F);
            CoroutineScope scope = this.scope;
            boolean scopeChanged = composer.changedInstance(scope);
            PositionSourceState uiState = this.uiState;
            // The non-short-circuit | makes both changedInstance calls run on every pass, so the
            // composer reads the same slots each time; the handler is rebuilt only when either
            // captured instance changes.
            boolean invalid = scopeChanged | composer.changedInstance(uiState);
            Object onClick = composer.rememberedValue();
            // On first composition the remembered slot holds the Empty marker, so a handler is
            // created then as well.
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = new LaunchAskCoroutine2(scope, uiState);
                composer.updateRememberedValue(onClick);
            }
            Modifier clickableModifier = ComposeUnits.clickable(sizedModifier, false, null, null, (Function0) onClick, 15);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // The node can only be emitted under a UI applier; otherwise invalidApplier is called
            // and throw null ends the body.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // Inserting means this is the first composition at this position, so a new node is
            // created; on recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), boxModifier);
            Modifier iconModifier = SizeKt.fillMaxSize(modifier, 1.0F);
            // The tint switches between two color resources: one when avatarUrl is non-null, the
            // other when it is null.
            ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231373, composer, 0), null, iconModifier, ColorResources_androidKt.colorResource(this.avatarUrl != null ? 2131099755 : 2131099922, composer, 0), composer, 440, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
