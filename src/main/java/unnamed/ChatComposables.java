/*
 * Builds two pieces of a message input screen: a rounded, clickable pill with an optional icon and
 * a text label, and an input bar that uses that pill. renderInputBar lays out a column holding a
 * row of actions (a voice icon, an optional SMS pill and a send pill), then a tip caption, a
 * footnote and a multi-line text field. The typed text lives in one remembered MutableState. The
 * send pill's enabled flag and its click action read it, and the text field shows it and reports
 * edits to it. Each function registers a restart lambda so the runtime can call it again with the
 * same arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.RowKt;
import com.lorleto.prirelia.R;

public final class ChatComposables {
    /**
     * Draws a rounded row with an 18-unit icon, an 8-unit gap and 15 sp text. verticalPadding is
     * used as the bit set of per-parameter change states. Bit 0 forces execution, and each
     * parameter has a 3-bit slot starting at bit 1: enabled uses bits 1–3, iconRenderer 4–6, text
     * 7–9, contentColor 10–12, accentColor 13–15 and onAddClick 16–18.
     */
    public static final void renderAudioItem(boolean enabled, Object iconRenderer, String text, long contentColor, long accentColor, Function0<Unit> onAddClick, Composer composer, int verticalPadding) {
        String text2 = text;
        Composer startRestartGroup = composer.startReplaceGroup(400705541);

        int i = verticalPadding;
        // The enabled check runs only when the caller left its slot empty. renderInputBar's SMS
        // pill passes 3142, and 3142 & 6 = 6, so the check is skipped there; the send pill passes
        // 0 and gets it.
        if ((verticalPadding & 6) == 0) {
            i |= startRestartGroup.changed(enabled) ? 4 : 2;
        }
        int forwardI = i;
        if (startRestartGroup.changedInstance(iconRenderer)) {
            forwardI |= 32;
        } else {
            forwardI |= 16;
        }
        if (startRestartGroup.changed(text2)) {
            forwardI |= 256;
        } else {
            forwardI |= 128;
        }
        // Same rule for contentColor: 3142 & 3072 = 3072, so the SMS pill skips this check. The
        // remaining parameters are checked on every call.
        if ((verticalPadding & 3072) == 0) {
            forwardI |= startRestartGroup.changed(contentColor) ? 2048 : 1024;
        }
        forwardI |= startRestartGroup.changed(accentColor) ? 16384 : 8192;
        forwardI |= startRestartGroup.changedInstance(onAddClick) ? 131072 : 65536;

        // 0x12493 selects bit 0 plus the low state bit of each slot, and 74898 is that mask
        // without bit 0, which is the pattern when every parameter reported unchanged. The body is
        // skipped only in that case, and only when bit 0 does not force it.
        if (startRestartGroup.shouldExecute((forwardI & 0x12493) != 74898, forwardI & 1)) {
            RoundedCornerShape icon = RoundedShape.instance;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Clipping comes before the background, so the accent fill follows the rounded shape.
            // A disabled pill keeps its layout and fades to 0.3 alpha.
            Modifier painter = BackgroundModifier.background(ClipKt.clip(modifierCompanion, icon),
                    CalendarColor.withAlpha(accentColor, enabled ? 1.0f : 0.3f), PlainShape.instance);

            // Bits 16–18 equal 131072 only when onAddClick reported a change. The remembered click
            // action is therefore rebuilt for a new callback or on first composition, and reused
            // otherwise.
            boolean isClickable = (forwardI & 458752) == 131072;
            Object obj2 = startRestartGroup.rememberedValue();
            if (isClickable || obj2 == Composer.Companion.getEmpty()) {
                obj2 = new AudioNoteAction(onAddClick, 1);
                startRestartGroup.updateRememberedValue(obj2);
            }
            // clickable
            Modifier clickable = ComposeUnits.clickable(painter, enabled, null, null, (Function0) obj2, 14);

            DurationSettings dimRes = ColorPalette.instance;
            // The padding is added after clickable, so the padded area is part of the tap target.
            Modifier padding2 = PaddingKt.paddingSymmetric(clickable, 12.0f, 6.0f);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), startRestartGroup, 0);
            int g = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap remembered = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, padding2);

            ComposeUiNode.Companion.getClass();
            Function0 LayoutNode = ComposeUiNode.Companion.getConstructor();
            // A node can only be emitted when the composer has an applier; otherwise
            // failInvalidApplier is called and the throw ends the method.
            if (startRestartGroup.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            // On first composition a new layout node is created, and on recomposition the existing
            // one is reused. The setters that follow then push the measure policy, composition
            // locals, key hash and modifier onto the node.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(LayoutNode);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy);
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), remembered);
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetCompositeKeyHash(), g);
            NodeUpdater.reconcile(startRestartGroup, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(startRestartGroup, ComposeUiNode.Companion.getSetModifier(), materialized);

            // for BasePainter
            if (iconRenderer instanceof BasePainter) {
                // Each icon kind uses its own group key, and any other iconRenderer opens an empty
                // group. Switching the icon type therefore replaces the group instead of reusing
                // slots from another branch.
                startRestartGroup.startReplaceableGroup(1424784276);
                Modifier size = ComposeUnits.size(modifierCompanion, 18.0f);
                // The flags move iconRenderer's slot (bits 4–6) down to the first slot and keep
                // contentColor's bits 10–12 in place. 432 marks the second and third arguments as
                // static.
                IconComposables.painterIcon((BasePainter) iconRenderer, null, size, contentColor, startRestartGroup, (forwardI >> 3) & 14 | 432 | (forwardI & 7168), 0);
                startRestartGroup.endReplaceGroup();
            } else {
                if (iconRenderer instanceof Session) {
                    startRestartGroup.startReplaceableGroup(1425010576);
                    Modifier size2 = ComposeUnits.size(modifierCompanion, 18.0f);
                    IconComposables.vectorIcon((Session) iconRenderer, null, size2, contentColor, startRestartGroup, (forwardI >> 3) & 14 | 432 | (forwardI & 7168), 0);
                } else {
                    startRestartGroup.startReplaceableGroup(1415843969);
                }
                startRestartGroup.endReplaceGroup();
            }

            // spacer
            FieldMath.emitLayoutNode(startRestartGroup, ComposeUnits.width(modifierCompanion, 8.0f));

            // The flags move text's slot (bits 7–9) to the first slot and contentColor's slot
            // (bits 10–12) to the third. 0x30c00 marks the fourth argument (the font size) and the
            // sixth (the decoration) as static.
            ComposeUnits.text(text2, null, contentColor, TextUnitKt.getSp(15), null, TextDecorationSpan.NONE, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, ((forwardI >> 6) & 14) | 0x30c00 | ((forwardI >> 3) & 0x380), 0, 131026);

            // Closes the row node opened above, so the icon, spacer and text are its children.
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // endRestartGroup gives null when nothing in this scope can trigger recomposition.
        // Otherwise the lambda lets the runtime rerun the method with the same arguments and the
        // original flag bits.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RenderAudioItemLambda(enabled, iconRenderer, text2, contentColor, accentColor, onAddClick, verticalPadding));
        }
    }

    /**
     * Lays out the input area. firstColor carries the caller's change-state bits: bit 0 forces
     * execution, listener uses bits 1–3, onSendRequested 4–6 and valueHolder 7–9. A non-empty
     * listener selects a different footnote and is passed into the text field's inner content.
     */
    public static final void renderInputBar(int firstColor, Composer composer, Function0 onSendRequested, Function1 valueHolder, String listener) {
        Composer startRestartGroup = composer.startReplaceGroup(1029811178);
        // The applier is read once here and checked before each of the two nodes below is emitted.
        androidx.compose.runtime.Applier applier = startRestartGroup.getApplier();
        int forwardI = firstColor;
        if (startRestartGroup.changed(listener)) {
            forwardI |= 4;
        } else {
            forwardI |= 2;
        }
        if (startRestartGroup.changedInstance(onSendRequested)) {
            forwardI |= 32;
        } else {
            forwardI |= 16;
        }
        if (startRestartGroup.changedInstance(valueHolder)) {
            forwardI |= 256;
        } else {
            forwardI |= 128;
        }

        // 0x93 covers bit 0 and the low state bit of the three slots. 146 means all three reported
        // unchanged, which is the only case where the body is skipped without a forced run.
        if (startRestartGroup.shouldExecute((forwardI & 0x93) != 146, forwardI & 1)) {
            // The context comes from the composition, so the SMS check and its click action use
            // the hosting context.
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object obj2 = startRestartGroup.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            // The text state is created once with an empty string and has no key, so it keeps the
            // typed text across recompositions even when the parameters change.
            if (obj2 == emptySlot) {
                obj2 = MutableState.mutableStateOf("");
                startRestartGroup.updateRememberedValue(obj2);
            }
            // value holder
            MutableState mutableState = (MutableState) obj2;

            // for column
            Modifier.Companion companion = Modifier.Companion;
            Modifier weight = SizeKt.fillMaxSize(companion, 1.0f);
            Modifier padding = PaddingKt.paddingSymmetricDefault(weight, 20.0f, 0.0f, 2);

            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), startRestartGroup, 0);
            int hash = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap context2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifiedPadding = ComposedModifierKt.materializeModifier(startRestartGroup, padding);

            ComposeUiNode.Companion.getClass();
            Function0 LayoutNode = ComposeUiNode.Companion.getConstructor();
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(LayoutNode);
            } else {
                startRestartGroup.useNode();
            }
            Function2 setDensity = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(startRestartGroup, setDensity, columnPolicy);
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(startRestartGroup, setMeasurePolicy, context2);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(startRestartGroup, setCompositeKeyHash, hash);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(startRestartGroup, applyCheck);
            Function2 setLayout = ComposeUiNode.Companion.getSetModifier();
            UpdateHelper.applyModifier(startRestartGroup, modifiedPadding, setLayout, companion, startRestartGroup);

            DurationSettings dimRes = ColorPalette.instance;
            // Emitted as an empty layout node, this modifier adds 12 units of space above the
            // action row.
            Modifier topPadding = PaddingKt.paddingEachDefault(companion, 0.0f, 12.0f, 0.0f, 0.0f, 13);

            // spacer
            FieldMath.emitLayoutNode(startRestartGroup, topPadding);

            Modifier weight3 = SizeKt.fillMaxWidth(companion, 1.0f);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), startRestartGroup, 0);
            int g = Long.hashCode(startRestartGroup.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap remembered2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(startRestartGroup, weight3);
            if (applier == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(LayoutNode);
            } else {
                startRestartGroup.useNode();
            }
            NodeUpdater.set(startRestartGroup, setDensity, rowMeasurePolicy);
            NodeUpdater.set(startRestartGroup, setMeasurePolicy, remembered2);
            NodeUpdater.setKeyHash(g, startRestartGroup, setCompositeKeyHash, startRestartGroup, applyCheck);
            NodeUpdater.set(startRestartGroup, setLayout, rowModifier);

            Modifier offset = HexUtils2.withOffsetOrDefault(companion, -8.0f, 0.0f, 2);
            Modifier clip = ClipKt.clip(offset, RoundedShape.instance);
            // Bits 4–6 equal 32 only when onSendRequested changed, so the voice icon's click
            // action is rebuilt then or on first composition.
            int tmp6 = forwardI & 112;
            boolean isEqual6 = tmp6 == 32;
            Object tmp7 = startRestartGroup.rememberedValue();
            if (isEqual6 || tmp7 == emptySlot) {
                tmp7 = new ClickHandlerAction(onSendRequested, 1);
                startRestartGroup.updateRememberedValue(tmp7);
            }
            Modifier clickable = ComposeUnits.clickable(clip, false, null, null, (Function0) tmp7, 15);

            Modifier padding7 = PaddingKt.paddingAll(clickable, 8.0f);
            BasePainter p = PainterResources_androidKt.painterResource(R.drawable.ic_outline_keyboard_voice, startRestartGroup, 0);
            long accent = ColorResources_androidKt.colorResource(R.color.button_icon, startRestartGroup, 0);
            IconComposables.painterIcon(p, null, padding7, accent, startRestartGroup, 56, 0);

            // weight layout
            float weight4 = 1.0f;
            boolean fill4 = true;
            // A weight of 1 with fill takes all free width in the row. This pushes the pills that
            // follow to the row's end edge.
            LayoutWeightElement weightModifier = new LayoutWeightElement(weight4, fill4);
            FieldMath.emitLayoutNode(startRestartGroup, weightModifier);

            // The SMS pill appears only when isAppPackage reports false for this context. Its
            // click action is remembered per context instance, and a 12-unit spacer follows it.
            if (!BuildUtilsKt.isAppPackage(context)) {
                startRestartGroup.startReplaceableGroup(-1860962567);
                p = PainterResources_androidKt.painterResource(2131231359, startRestartGroup, 0);
                String str = Field25519.stringResource(R.string.btn_send_sms, startRestartGroup);
                long colorRes2 = CalendarColor.DEFAULT;
                long colorRes = ColorResources_androidKt.colorResource(R.color.accent_blue, startRestartGroup, 0);

                boolean contextChanged = startRestartGroup.changedInstance(context);
                Object tmp9 = startRestartGroup.rememberedValue();
                if (contextChanged || tmp9 == emptySlot) {
                    tmp9 = new SwitchingAction(context, 2);
                    startRestartGroup.updateRememberedValue(tmp9);
                }
                // Flags 3142 set bits 1–2 and 10–11, so renderAudioItem treats enabled and
                // CalendarColor.DEFAULT as static and does not check them.
                ChatComposables.renderAudioItem(true, p, str, colorRes2, colorRes, (Function0) tmp9, startRestartGroup, 3142);

                SpacerGroups.heightSpacer(companion, 12.0f, startRestartGroup, false);
            } else {
                // The empty group keeps the slot layout in step when the SMS branch is absent.
                startRestartGroup.startReplaceableGroup(-1866116782);
                startRestartGroup.endReplaceGroup();
            }

            // The send pill is enabled for any non-empty text, including text made only of spaces.
            boolean isNotBlank = ((CharSequence) mutableState.getValue()).length() > 0;
            Session icon = IconCache.sendIcon;
            // The send icon is built on first use and kept in IconCache.sendIcon, so later
            // compositions reuse that instance.
            if (icon == null) {
                Session.ImageVectorBuilder builder = new Session.ImageVectorBuilder("Filled.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int viewDefault = ViewDefaults.fillType;
                ColorValue color = new ColorValue(CalendarColor.BLACK);

                ArrayList path = new ArrayList(32);

                path.add(new PathNode.MoveTo(2.01f, 21.0f));
                path.add(new PathNode.LineTo(23.0f, 12.0f));
                path.add(new PathNode.LineTo(2.01f, 3.0f));
                path.add(new PathNode.LineTo(2.0f, 10.0f));
                path.add(new PathNode.RelativeLineTo(15.0f, 2.0f));
                path.add(new PathNode.RelativeLineTo(-15.0f, 2.0f));
                path.add(((PathNode.ArcTo) null).target);

                ((Session.ImageVectorBuilder) null).addPath(builder, path, color);
                icon = builder.build();
                IconCache.sendIcon = icon;
            }

            String str = Field25519.stringResource(R.string.action_send, startRestartGroup);
            long colorRes3 = ColorResources_androidKt.colorResource(R.color.icon_background_purple, startRestartGroup, 0);
            long colorRes2 = ColorResources_androidKt.colorResource(R.color.white, startRestartGroup, 0);

            int tmp10 = forwardI & 896;
            // Bits 7–9 equal 256 only when valueHolder changed. The send action, bound to
            // valueHolder and the text state, is rebuilt then or on first composition.
            boolean isEqual10 = tmp10 == 256;

            Object obj4 = startRestartGroup.rememberedValue();
            if (isEqual10 || obj4 == emptySlot) {
                obj4 = new SendClickLambda(valueHolder, mutableState);
                startRestartGroup.updateRememberedValue(obj4);
            }
            // Flags 0 leave every slot empty, so all parameters of the send pill, including
            // isNotBlank, are checked for change.
            ChatComposables.renderAudioItem(isNotBlank, icon, str, colorRes3, colorRes2, (Function0) obj4, startRestartGroup, 0);

            // Closes the row, so the caption, footnote and text field below become children of the
            // column.
            startRestartGroup.endNode();

            str = Field25519.stringResource(R.string.chat_tip, startRestartGroup);
            SettingsCaption.caption(str, startRestartGroup, 0);

            // A null or empty listener selects the second string, and any non-empty one selects
            // the first.
            if (listener != null && listener.length() != 0) {
                str = StringResolver.resolveString(startRestartGroup, 633071139, 2132019883, startRestartGroup, false);
            } else {
                str = StringResolver.resolveString(startRestartGroup, 632994631, 2132018722, startRestartGroup, false);
            }
            SettingsCaption.footnote(str, startRestartGroup, 0);

            long colorRes = ColorResources_androidKt.colorResource(R.color.accent_text, startRestartGroup, 0);
            // The field spans the full width and is at least 240 units tall.
            Modifier fieldModifier = ComposeUnits.defaultMinSize(SizeKt.fillMaxWidth(companion, 1.0f), 0.0f, 240.0f, 1);
            TextStyle3 style = TextStyle3.copy(TextStyle3.DEFAULT, colorRes, 0L, null, null, 0L, DialogStyles.fontFamily, null, null, 16646142);
            ColorValue tint = new ColorValue(colorRes);
            String value = (String) mutableState.getValue();
            Object obj6 = startRestartGroup.rememberedValue();
            // The edit callback is remembered once without keys. It stays valid because it is
            // bound to the same remembered state object for the life of this call site.
            if (obj6 == emptySlot) {
                obj6 = new ValueSetter(0, mutableState);
                startRestartGroup.updateRememberedValue(obj6);
            }
            Object obj8 = obj6;
            // The field shows the current value of mutableState and reports edits to the
            // ValueSetter bound to that same state.
            DialogHost.TextField(value, (Function1) obj8, fieldModifier, false, false, style, null, null, false, 20, 0, null, null, null, tint,
                    Function.rememberRestartable(1374479831, true, new InputContentLambda(mutableState, listener, colorRes), startRestartGroup),
                    startRestartGroup, 805306800, 196608, 15832);

            // Closes the column node opened at the top of the body.
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RenderInputBarLambda(firstColor, onSendRequested, valueHolder, listener));
        }
    }
}
