package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import coil3.compose.AsyncImagePainter;

import com.lorleto.prirelia.common.ui.todo.CalendarSearchActivity;
import com.lorleto.prirelia.common.ui.todo.CalendarSearchActivity.CompleteTodo;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.graphics.painter.Painter;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class AvatarComposable implements Function2 {
    public final Object target;
    public final int kind;
    public final Object scope;

    public AvatarComposable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.scope = obj;
        this.target = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.target;
        Object obj4 = this.scope;
        switch (i) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj4;
                CalendarSearchActivity calendarSearchActivity = (CalendarSearchActivity) obj3;
                TodoItem2 todoItem2 = (TodoItem2) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                int i2 = CalendarSearchActivity.DEFAULT_VALUE;
                // getClass acts as a null check here: a null item throws NullPointerException
                // before any coroutine is started.
                todoItem2.getClass();
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompleteTodo(calendarSearchActivity, todoItem2, booleanValue, null));
                return Unit.INSTANCE;
            default:
                Function0 onClick = (Function0) obj4;
                BooleanState booleanState = (BooleanState) obj3;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // In this branch obj2 carries Compose's changed bits. The body runs unless the low
                // two bits equal 2; otherwise the group is skipped and the earlier output is kept.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier clickableModifier = ComposeUnits.clickable(ComposeUnits.size(Modifier.Companion, 48.0f), false, null, null, onClick, 15);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
                    Modifier composed = ComposedKt.materialize(composer, clickableModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
                    // A node can only be emitted while an applier is present. Without one the
                    // composer reports the failure and the method throws.
                    if (composer.getApplier() == null) {
                        ComposerUtils.failInvalidApplier();
                        throw null;
                    }
                    // On first composition (inserting) a new layout node is created from the
                    // constructor; on recomposition the existing node is reused. In both cases the
                    // setters below update that node.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(layoutNodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, composition locals and composite key hash are written
                    // first. The deactivated-node reconcile step runs next, and the modifier is
                    // set last.
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
                    Integer keyHash = hashCode;
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
                    NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), composed);
                    Modifier avatarSize = ComposeUnits.size(Modifier.Companion, 36.0f);
                    Shape shape = RoundedShape.CIRCLE;
                    Modifier avatarModifier = ClipKt.clip(avatarSize, shape);
                    // A null profile gives a null avatar model, and the image request is still
                    // built with it.
                    UserProfile profile = (UserProfile) booleanState.getValue();
                    String avatar = profile != null ? profile.getAvatar() : null;
                    // The same drawable resource is loaded twice, once as the placeholder painter
                    // and once as the fallback painter.
                    Painter placeholder = PainterResources_androidKt.painterResource(2131231221, composer, 0);
                    Painter fallback = PainterResources_androidKt.painterResource(2131231221, composer, 0);
                    // The image loader is obtained from the Context read from LocalContext. The
                    // request also carries the model-equality value read from its composition
                    // local.
                    ImageLoaderRef imageLoader = ImageLoaders.get((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                    AsyncImageRequestState requestState = new AsyncImageRequestState(avatar, (AsyncImageModelEquality) composer.consume(ModelEqualityLocals.LOCAL), imageLoader);
                    int i4 = ImagePainterDefaults.STABLE;
                    // The async painter is created with the FIT preset. It is then drawn with the
                    // CROP preset into the circular 36-unit avatar modifier.
                    ImageComposables.image(coil3.compose.b.a(requestState, (placeholder == null && fallback == null && fallback == null) ? AsyncImagePainter.w : new PlaceholderPainters(placeholder, fallback, fallback), null, ContentPadding.Presets.FIT, composer), null, avatarModifier, null, ContentPadding.Presets.CROP, 0.0f, null, composer, 24624, 104);
                    composer.endNode();
                } else {
                    // Skipping leaves the previously emitted box and image in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
