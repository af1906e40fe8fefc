/*
 * Item content called with a scope, an item index, the composer and flags; it shows the intro item
 * at that index as a horizontally centered column. The column node is built by hand through the
 * composer: start the node, create or reuse it, set its measure policy, locals, key hash and
 * modifier, emit the image, title and body, then end the node. For two text resources the server
 * host inside the body becomes an underlined link; all other texts are shown plain.
 */
package unnamed;

import android.content.Context;


import java.util.ArrayList;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.jvm.functions.Function4;

public final class ListItemContent implements Function4 {
    public final List<IntroItem> $items;
    public final Context $context;

    public ListItemContent(Context context, List<IntroItem> list) {
        this.$items = list;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        RequestContext requestContext = (RequestContext) object;
        int count = (Integer) object2;
        Composer composer3 = (Composer) object3;
        ((Integer) object4).getClass();
        requestContext.getClass();
        // The index must be inside items, or get throws IndexOutOfBoundsException.
        IntroItem introItem = (IntroItem) this.$items.get(count);
        Modifier.Companion StempeiaInstant = Modifier.Companion;
        Modifier fillWidth = SizeKt.fillMaxWidth(StempeiaInstant, 1.0F);
        DurationSettings dimensions = ColorPalette.settings;
        Modifier paddingHorizontalVertical = PaddingKt.paddingHorizontalVertical(fillWidth, 20.0F, 0.0F, 2);
        MeasurePolicy cachedAlignment = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getCenterHorizontally(), composer3, 48);
        // The composite key hash is folded to an int with Long.hashCode before being stored on the
        // node.
        int compoundKeyHash = Long.hashCode(composer3.getCompoundKeyHash());
        androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composer3.getCurrentCompositionLocalMap();
        Modifier composedThen = ComposedKt.materializeModifier(composer3, paddingHorizontalVertical);
        ComposeUiNode.Companion.getClass();
        Function0 layoutNode$a = ComposeUiNode.ComposeUiNodeCompanion.constructor;
        // Without an applier the node cannot be attached; invalidApplier throws, so the following
        // throw is not reached.
        if (composer3.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        // The node is created with the layout-node constructor while inserting, and the existing
        // node is reused on recomposition.
        composer3.startReusableNode();
        if (composer3.getInserting()) {
            composer3.createNode(layoutNode$a);
        } else {
            composer3.useNode();
        }
        // Measure policy, composition locals, key hash and modifier are set before any child is
        // emitted; everything emitted until endNode becomes content of this column.
        NodeUpdater.set(composer3, ComposeUiNode.Companion.getSetMeasurePolicy(), cachedAlignment);
        NodeUpdater.set(composer3, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap);
        Integer valueOf = compoundKeyHash;
        NodeUpdater.set(composer3, ComposeUiNode.Companion.getSetCompositeKeyHash(), valueOf);
        NodeUpdater.reconcile(composer3, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        NodeUpdater.set(composer3, ComposeUiNode.Companion.getSetModifier(), composedThen);
        // aspectRatio keeps width to height at 1.685, so a 337-unit-wide image is 200 tall; the
        // image is then clipped to the card shape.
        Modifier imageModifier = ClipKt.clip(AspectRatioKt.aspectRatio(
                SpacerHelper.spacedFullWidth(StempeiaInstant, 12.0F, composer3, StempeiaInstant, 1.0F), 1.685F),
                ColorPalette.shapes.card);
        int imageRes = introItem.imageRes;
        int textRes = introItem.textRes;
        ImageKt.image(PainterResources_androidKt.painterResource(imageRes, composer3, 0), null, imageModifier, null,
                ContentScale.Defaults.fit, 0.0F, null, composer3, 24632, 104);
        // A 36-unit spacer separates the image from the title.
        SpacerKt.Spacer(ComposeUnits.height(StempeiaInstant, 36.0F), composer3, 0);
        String string2 = Field25519.stringResource(introItem.titleRes, composer3);
        TextDecorationSpan0 fontWeight = TextDecorationSpan0.semiBold;
        long fontSize = TextUnitKt.getSp(18);
        // The title is semi-bold at 18 sp in a resource color.
        TextKt.text(string2, null, ColorResources_androidKt.colorResource(2131099920, composer3, 0), fontSize, null, fontWeight,
                null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, null,
                composer3, 199680, 0, 130514);
        String str5 = LabelFormatter.spacedString(20.0F, textRes, composer3, composer3, StempeiaInstant);
        long i2 = ColorResources_androidKt.colorResource(2131099923, composer3, 0);
        AnnotatedString annotatedString;
        // Any text resource other than these two takes the plain branch.
        if (textRes != 2132019467 && textRes != 2132019468) {
            // The empty replace group keeps the composer's group structure matched to the other
            // branch.
            composer3.startReplaceGroup(-1274357493);
            composer3.endReplaceGroup();
            // The plain branch wraps the body text in an AnnotatedString with no styled ranges.
            StringBuilder annotatedString$Builder = new StringBuilder(16);
            new ArrayList<>();
            ArrayList nls = new ArrayList<>();
            new ArrayList<>();
            annotatedString$Builder.append(str5);
            String outString = annotatedString$Builder.toString();

            ArrayList stack = new ArrayList<>(nls.size());
            int size = nls.size();
            for (int index = 0; index < size; index++) {
                stack.add(((AnnotatedString.Builder.MutableRange) nls.get(index)).toRange(annotatedString$Builder.length()));
            }

            annotatedString = new AnnotatedString(outString, (List) stack);
        } else {
            // The server host inside the text becomes an underlined link.
            composer3.startReplaceGroup(-1275918219);
            String springHost = ServerConfig.current().host;
            String str2 = StringUtils2.removePrefix("http://", StringUtils2.removePrefix("https://", springHost));

            AnnotatedString.Builder annotatedString$Builder2 = new AnnotatedString.Builder();
            // This finds the first case-sensitive occurrence of the bare host from index 0, and
            // gives -1 when it is absent.
            int i = StringUtils2.indexOf(str5, str2, 0, false, 6);
            // If the host is missing from the text, the whole body is appended unstyled and no
            // link is made.
            if (i < 0) {
                composer3.startReplaceGroup(-298450138);
                composer3.endReplaceGroup();
                annotatedString$Builder2.append(str5);
            } else {
                composer3.startReplaceGroup(-298333516);
                // Text before the host is appended unchanged.
                annotatedString$Builder2.append(str5.substring(0, i));

                Context context = this.$context;
                // The link handler is rebuilt when the context instance or the full host string
                // changes, and is reused otherwise.
                boolean changed2 = composer3.changedInstance(context) | composer3.changed(springHost);

                Object remembered = composer3.rememberedValue();

                if (changed2 || remembered == Composer.Companion.getEmpty()) {
                    remembered = new HostLinkHandler(context, springHost);
                    composer3.updateRememberedValue(remembered);
                }
                LinkListener linkListener = (LinkListener) remembered;
                // The link target is the full host string with its scheme, while the visible text
                // is the stripped host.
                int pushStringAnnotation2 = annotatedString$Builder2.pushLink(
                        new LinkAnnotation.UrlLink(springHost, null, linkListener));
                // The nested try/finally pops the style and then the link even if appending
                // throws, so the builder's push stack stays balanced.
                try {
                    TextDecorationFlags underline = TextDecorationFlags.underline;
                    // The span uses the body color i2 with an underline, so the link differs from
                    // the surrounding text only by the underline.
                    int pushStyle = annotatedString$Builder2.pushStyle(new SpanStyle(i2, 0L, null, null, null, null,
                            null, 0L, null, null, null, 0L, underline, null, 61438));
                    try {
                        annotatedString$Builder2.append(str2);
                        Unit lambda1 = Unit.INSTANCE;
                    } finally {
                        annotatedString$Builder2.pop(pushStyle);
                    }
                } finally {
                    annotatedString$Builder2.pop(pushStringAnnotation2);
                }
                // The rest of the body resumes right after the host; for example, a host found at
                // index 10 with 12 characters makes the tail start at 22.
                annotatedString$Builder2.append(str5.substring(str2.length() + i));
                composer3.endReplaceGroup();
            }
            annotatedString = annotatedString$Builder2.toAnnotatedString();
            // This closes the replace group opened for the link branch.
            composer3.endReplaceGroup();
        }

        // The body is drawn full width at 15 sp in color i2, with heightIn given 68.
        TextKt.annotatedText(annotatedString,
                SizeKt.fillMaxWidth(
                        ComposeUnits.heightIn(StempeiaInstant, 68.0F, 0.0F, 2), 1.0F),
                i2, TextUnitKt.getSp(15), null, null, 0L, new TextAlignment(5), 0L, 0, false, 0, 0, null, null, null,
                composer3, 3120, 0, 261616);
        // endNode closes the column opened by startReusableNode.
        composer3.endNode();

        return Unit.INSTANCE;
    }
}
