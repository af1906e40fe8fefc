/*
 * Composable content for a support card: a clipped, padded column with an icon, a title, a
 * sentence with two tappable links, and a row of two equally weighted buttons. Compose calls
 * invoke with a composer and changed flags. It either skips, or emits the column node, its
 * children and a nested row node in a fixed slot order. Link listeners and button actions are kept
 * in remembered slots and rebuilt only when their inputs change, and both buttons share the scope
 * and busy flag.
 */
package unnamed;


import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import kotlinx.coroutines.CoroutineScope;

public final class SupportCardContent implements Function2 {
    public final Function0 onFirstLinkClick;
    public final Function0 onSecondLinkClick;
    /**
     * Both button actions are built from the scope and busy flag. Each is tracked with changed(),
     * so the actions are rebuilt when either one differs.
     */
    public final CoroutineScope scope;
    public final BusyFlagHolder busyFlag;

    public SupportCardContent(Function0 onFirstLinkClick, Function0 onSecondLinkClick, CoroutineScope scope, BusyFlagHolder busyFlag) {
        this.onFirstLinkClick = onFirstLinkClick;
        this.onSecondLinkClick = onSecondLinkClick;
        this.scope = scope;
        this.busyFlag = busyFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The body runs unless the low two bits of changed equal 2, the pattern passed to
        // shouldExecute as nothing changed; bit 0 is passed too.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion modifier = Modifier.Companion;
            // The card spans 88 percent of the available width and is clipped to the card shape
            // before the background, so the color follows the shape's corners.
            Modifier clipped = ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 0.88F), ShapeTokens.shapes.cardShape);
            long cardBackground = ColorResources.color(2131099795, composer);
            ShapeDefaults.Rectangle rectangle = ShapeDefaults.RECTANGLE;
            // Padding of 24 comes after the background, so it insets the content within the
            // colored area.
            Modifier cardModifier = Paddings.padding(BackgroundModifiers.background(clipped, cardBackground, rectangle), 24.0F);
            // Children stack from the top, aligned to the start. The key hash and locals are
            // captured now to be written into the node.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 48);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, cardModifier);
            UiNodeFactory.COMPANION.getClass();
            Function0 layoutNodeConstructor = UiNodeFactory.Companion.constructor;
            // A node can only be emitted when the composer has an applier.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidComposer();
                throw null;
            }
            composer.startReusableNode();
            // When inserting, a new layout node is created; on recomposition the existing node is
            // reused and only updated by the setters below.
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            // The setter functions are kept in locals so the row node below reuses them.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, locals);
            Integer num = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setKeyHash, num);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materialized);
            // Children follow in slot order: an 8 spacer, a 48-square icon with no content
            // description, then the title.
            Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(modifier, 8.0F));
            Modifier sized = androidx.compose.foundation.layout.SizeKt.size(modifier, 48.0F);
            IconComposable.render(IconResources.painter(2131231700, composer, 0), null, sized, null, null, 0.0F, null, composer, 440, 120);
            String title = SpacedText.spacerThenString(18.0F, 2132018919, composer, composer, modifier);
            // The title is 20sp, emphasized and in color resource 2131099920, the same color used
            // for the link spans and the primary button background.
            long titleSize = TextUnitKt.getSp(20);
            TextWeight fontWeight = TextWeight.EMPHASIZED;
            long titleColor = ColorResources.color(2131099920, composer);
            // Each link label is used twice: as a format argument placed into the sentence and as
            // a delimiter the sentence is split on.
            String[] delimiters = new String[2];
            Object[] formatArgs = new Object[2];
            ComposeUnits.text(title, null, titleColor, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0,
                    131026);
            String firstLink = StringResources_androidKt.stringResource(2132020190, composer, 0);
            formatArgs[0] = firstLink;
            String secondLink = StringResources_androidKt.stringResource(2132019628, composer, 0);
            formatArgs[1] = secondLink;
            delimiters[0] = firstLink;
            delimiters[1] = secondLink;
            // The formatted sentence is cut around the two link labels.
            List list = TextSplitter.split(StringResources.format(2132019173, formatArgs, composer), delimiters, 6);
            // At least three pieces are needed: the text before the first label, between the
            // labels, and after the second. For example, "Visit A or B" with labels A and B yields
            // "Visit ", " or " and an empty tail.
            String str = (String) list.get(0);
            String str2 = (String) list.get(1);
            String str3 = (String) list.get(2);
            // This group wraps the whole rich-text build, and each link gets its own inner group,
            // so each remembered listener keeps a stable slot.
            composer.startReplaceGroup(14162062);
            RichText.Builder builder = new RichText.Builder();
            builder.append(str);
            composer.startReplaceGroup(14163604);
            Function0 onFirst = this.onFirstLinkClick;
            // The adapter is rebuilt only when a different callback instance arrives or nothing
            // has been remembered yet; otherwise the cached one is reused.
            boolean firstChanged = composer.changedInstance(onFirst);
            Object firstListener = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (firstChanged || firstListener == empty) {
                firstListener = new FirstActionAdapter(onFirst);
                composer.updateRememberedValue(firstListener);
            }
            ClickHandler clickHandler = (ClickHandler) firstListener;
            // The link mark is pushed before its style and the finally blocks pop them in reverse,
            // so the builder's stack stays balanced even if appending throws.
            int firstLinkIndex = builder.pushLink(new LinkMark.Link(firstLink, null, clickHandler));
            TextDecorationFlags decoration;
            try {
                // This value is also reused for the second link's style.
                decoration = TextDecorationFlags.linkDecoration;
                long color = ColorResources.color(2131099920, composer);
                // The link text takes the title color, the emphasized weight and the link
                // decoration.
                int styleIndex = builder.pushStyle(new SpanStyleSpec(color, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61434));
                try {
                    builder.append(firstLink);
                    Unit unitValue = Unit.INSTANCE;
                } finally {
                    builder.pop(styleIndex);
                }
            } finally {
                builder.pop(firstLinkIndex);
            }
            composer.endReplaceGroup();
            builder.append(str2);
            composer.startReplaceGroup(14188794);
            // The second link follows the same remember pattern in its own group and slot.
            Function0 onSecond = this.onSecondLinkClick;
            boolean secondChanged = composer.changedInstance(onSecond);
            Object secondListener = composer.rememberedValue();
            if (secondChanged || secondListener == empty) {
                secondListener = new SecondActionAdapter(onSecond);
                composer.updateRememberedValue(secondListener);
            }
            ClickHandler clickHandler2 = (ClickHandler) secondListener;
            int secondLinkIndex = builder.pushLink(new LinkMark.Link(secondLink, null, clickHandler2));
            try {
                long color = ColorResources.color(2131099920, composer);
                int styleIndex = builder.pushStyle(new SpanStyleSpec(color, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61434));
                try {
                    builder.append(secondLink);
                } finally {
                    builder.pop(styleIndex);
                }
            } finally {
                builder.pop(secondLinkIndex);
            }
            composer.endReplaceGroup();
            builder.append(str3);
            // The outer group closes only after the text is frozen, so every remembered slot above
            // stays inside it.
            RichText richText = builder.toRichText();
            composer.endReplaceGroup();
            Modifier bodyModifier = SpacerHelpers.spacerThenSized(modifier, 24.0F, composer, modifier, 1.0F);
            long bodySize = TextUnitKt.getSp(15);
            long lineHeight = TextUnitKt.getSp(23);
            // The body is drawn at 15sp with a 23sp line height in color resource 2131099922.
            TextHelper.annotatedText(richText, bodyModifier, ColorResources.color(2131099922, composer), bodySize, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, null, null,
                    composer, 3120, 6, 261104);
            Modifier rowModifier = SpacerHelpers.spacerThenSized(modifier, 24.0F, composer, modifier, 1.0F);
            // The row lays children from the start, aligned to the top. It repeats the column's
            // emission steps with its own policy, locals, key hash and modifier.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int hashCode2 = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidComposer();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, setLocals, rowLocals);
            // This sets the row's key hash and runs the deactivated-node check in one call, where
            // the column used two.
            NodeUpdater.setKeyHash(hashCode2, composer, setKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, setModifier, rowMaterialized);
            CornerShape buttonShape = ComposeUnits.roundedCornerShape(10.0F);
            // A weight of 1.0 passes the positivity check and is unchanged by the clamp to
            // Float.MAX_VALUE. With fill true, the two buttons split the space left by the 16
            // spacer equally.
            if (!(1.0F > 0.0)) {
                ArgumentChecks.fail("invalid weight; must be greater than zero");
            }
            float secondaryWeight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
            Modifier secondaryBackground = BackgroundModifiers.background(ClipKt.clip(new LayoutWeightElement(secondaryWeight, true), buttonShape), ColorResources.color(2131099925, composer), rectangle);
            CoroutineScope coroutineScope = this.scope;
            boolean scopeChanged = composer.changed(coroutineScope);
            BusyFlagHolder busyFlagHolder = this.busyFlag;
            // The non-short-circuit | makes both changed() calls run every time, keeping the
            // composer's slot reads in order, which || would break whenever the scope changed.
            boolean secondaryChanged = scopeChanged | composer.changed(busyFlagHolder);
            Object secondaryClick = composer.rememberedValue();
            if (secondaryChanged || secondaryClick == empty) {
                // The secondary button's click is a ScopedLaunchTask over the scope and busy flag,
                // remembered until either one changes.
                secondaryClick = new ScopedLaunchTask(coroutineScope, busyFlagHolder);
                composer.updateRememberedValue(secondaryClick);
            }
            Modifier clickable = androidx.compose.foundation.ClickableKt.clickable(secondaryBackground, false, null, null, (Function0) secondaryClick, 15);
            ThemeValues themeValues = ShapeTokens.values;
            // The vertical padding of 12 sits inside the clickable area, so taps on the padding
            // also trigger the click.
            Modifier padding2 = Paddings.paddingSymmetric(clickable, 0.0F, 12.0F, 1);
            ComposeUnits.text(StringResources_androidKt.stringResource(2132018920, composer, 0), padding2, ColorResources.color(2131099921, composer), 0L, null, null, null, 0L, null, new TextAlignValue(3),
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 130552);
            Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.width(modifier, 16.0F));
            if (!(1.0F > 0.0)) {
                ArgumentChecks.fail("invalid weight; must be greater than zero");
            }
            float primaryWeight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
            // The primary button uses the title color as its background and launches a
            // ScopedLaunchAction built with 1, the scope and the busy flag.
            Modifier primaryBackground = BackgroundModifiers.background(ClipKt.clip(new LayoutWeightElement(primaryWeight, true), buttonShape), ColorResources.color(2131099920, composer), rectangle);
            // As with the secondary button, both changed() calls run before rememberedValue reads
            // the slot.
            boolean primaryChanged = composer.changed(coroutineScope) | composer.changed(busyFlagHolder);
            Object primaryClick = composer.rememberedValue();
            if (primaryChanged || primaryClick == empty) {
                primaryClick = new ScopedLaunchAction(1, coroutineScope, busyFlagHolder);
                composer.updateRememberedValue(primaryClick);
            }
            Modifier padding3 = Paddings.paddingSymmetric(androidx.compose.foundation.ClickableKt.clickable(primaryBackground, false, null, null, (Function0) primaryClick, 15), 0.0F, 12.0F, 1);
            // The primary label is emphasized and colored with resource 2131100965, while the
            // secondary label keeps the default weight.
            ComposeUnits.text(StringResources_androidKt.stringResource(2132018918, composer, 0), padding3, ColorResources.color(2131100965, composer), 0L, null, fontWeight, null, 0L, null, new TextAlignValue(3), 0L,
                    0, false, 0, 0, null, null, composer, 196608, 0, 130520);
            // The first endNode closes the row and the second closes the column, matching the two
            // startReusableNode calls in reverse.
            composer.endNode();
            composer.endNode();
        } else {
            // When nothing changed, the group's previous output is kept as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
