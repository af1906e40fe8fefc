/*
 * Composable content for one chat-session row: a full-width clickable column holding a session
 * menu, a relative date caption, a title row with an optional pin icon and status indicator, and
 * an optional one-line subtitle. A remembered boolean state is shared by the show and dismiss
 * actions and read to decide whether the menu is shown. Title and subtitle are derived from the
 * item's title, prompt name, last assistant reply and id. The status comes from the sessionStates
 * map before the item's own fields. Node setters are fetched once and reused for the two nested
 * rows.
 */
package unnamed;

import android.content.Context;


import java.util.Date;
import java.util.Map;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.text.StringsKt;

public final class SessionRowContent implements Function2 {
    public final ChatHistoryState session;
    public final Function1 onSelect;
    public final AgentSessionItemResponse item;
    public final CoroutineScope palette;
    public final Context sharedContext;
    public final Map sessionStates;

    public SessionRowContent(ChatHistoryState session, Function1 onSelect, AgentSessionItemResponse item, CoroutineScope palette, Context sharedContext, Map sessionStates) {
        this.session = session;
        this.onSelect = onSelect;
        this.item = item;
        this.palette = palette;
        this.sharedContext = sharedContext;
        this.sessionStates = sessionStates;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        // Skip check from the changed flags: with i = 2, (2 & 3) equals 2 and the first argument
        // is false, while any other low bits run the body. A skipped pass keeps the previous row
        // via skipToGroupEnd.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // rememberedValue returns the Empty sentinel only on first composition. The
            // menu-visibility state, starting false, is therefore created once and survives
            // recomposition.
            if (objRememberedValue == empty) {
                objRememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objRememberedValue);
            }
            MutableState mutableState = (MutableState) objRememberedValue;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifier4G = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            Object objRememberedValue2 = composer.rememberedValue();
            // ShowMenuAction depends only on the remembered state, so it is created once and never
            // refreshed.
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new ShowMenuAction(mutableState);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function0 showMenu = (Function0) objRememberedValue2;
            ChatHistoryState chatHistoryState = this.session;
            boolean zChanged = composer.changed(chatHistoryState);
            Function1 singleParamCallback = this.onSelect;
            // The bitwise | makes every changed call run on each pass, so the composer records the
            // current session, callback and item even when an earlier one already changed.
            boolean zChanged2 = zChanged | composer.changedInstance(singleParamCallback);
            AgentSessionItemResponse item = this.item;
            boolean zChanged3 = zChanged2 | composer.changed(item);
            Object objRememberedValue3 = composer.rememberedValue();
            // The select action is rebuilt whenever any of the three inputs changed, so it always
            // holds the current session, callback and item.
            if (zChanged3 || objRememberedValue3 == empty) {
                objRememberedValue3 = new SelectSessionAction(chatHistoryState, singleParamCallback, item);
                composer.updateRememberedValue(objRememberedValue3);
            }
            // Both remembered actions are handed to ComposeUnits.combinedClickable on the
            // full-width modifier before padding with 20 is applied.
            Modifier modifier4Q = ComposeUnits.padding(ComposeUnits.combinedClickable(modifier4G, false, showMenu, (Function0) objRememberedValue3, 239), 20.0F, 0.0F, 2);
            // Column measure policy stacking children top to bottom at the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.AlignmentDefaults.START, composer, 0);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap localValueMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composer, modifier4Q);
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // The applier must be present before any node is emitted; otherwise invalidApplier is
            // called.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // A new node is created on first composition and reused otherwise.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            // The setters are kept in locals because the title row and pin row apply the same ones
            // to their own nodes below.
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, measurePolicySetter, columnPolicy);
            Function2 compositionLocalsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, compositionLocalsSetter, localValueMap);
            Integer keyHash = hashCode;
            Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, compositeKeyHashSetter, keyHash);
            Function1 deactivationAssertion = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.init(composer, deactivationAssertion);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, modifierSetter, materialized);
            // Reading the state here ties this composition to it, so toggling it through the
            // actions recomposes with the menu shown or hidden.
            boolean zBooleanValue = (Boolean) mutableState.getValue();
            Object objRememberedValue4 = composer.rememberedValue();
            // DismissMenuAction is remembered once, like ShowMenuAction, and shares the same
            // state.
            if (objRememberedValue4 == empty) {
                objRememberedValue4 = new DismissMenuAction(mutableState);
                composer.updateRememberedValue(objRememberedValue4);
            }
            Function0 dismissMenu = (Function0) objRememberedValue4;
            // The menu composable gets the current visibility, the item, the session, the
            // coroutine scope and the remembered dismiss action.
            ChatHistorySheetKt2.sessionMenu(zBooleanValue, item, chatHistoryState, this.palette, dismissMenu, composer, 24576);
            AppTextSizes textSizes = AppDimensHolder.sizes;
            DurationSettings.spacer(composer, ComposeUnits.height(modifierCompanion, 16.0F));
            // Date fallback: lastActiveTime, else createTime, else the current time. An item with
            // neither date shows a date formatted for now.
            Date date = item.getLastActiveTime();
            if (date == null) {
                date = item.getCreateTime();
                if (date == null) {
                    date = new Date();
                }
            }
            Context context = this.sharedContext;
            String dateText = DateFormats.formatRelative(context, date, 0L, 12);
            long colorValue = ColorResources_androidKt.colorResource(2131099922, composer, 0);
            AppTextSizes sizes = AppDimensHolder.sizes;
            long captionSize = sizes.captionSize;
            TextDecorationSpan textDecorationSpan = TextDecorationSpan.EMPHASIS;
            ComposeUnits.text(dateText, null, colorValue, captionSize, null, textDecorationSpan, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
            DurationSettings.spacer(composer, ComposeUnits.height(modifierCompanion, 4.0F));
            // The prompt name comes from a non-blank promptId looked up through
            // UserSessionManager. A missing action, a blank id or a blank displayName each leave
            // it null.
            String promptTitle = item.getPromptId();
            if (promptTitle != null) {
                if (StringsKt.isBlank(promptTitle)) {
                    promptTitle = null;
                }
                if (promptTitle != null) {
                    ActionRecord actionRecord = UserSessionManager.Companion.getInstance(context).findAction(promptTitle);
                    promptTitle = actionRecord != null ? actionRecord.displayName() : null;
                    if (promptTitle != null) {
                        if (StringsKt.isBlank(promptTitle)) {
                            promptTitle = null;
                        }
                    }
                }
            } else {
                promptTitle = null;
            }
            String str = item.getLastAssistantReply();
            // Without a usable prompt name the last assistant reply serves as the subtitle
            if (promptTitle != null) {
                if (StringsKt.isBlank(promptTitle)) {
                    promptTitle = null;
                }
                if (promptTitle == null && str != null) {
                    if (StringsKt.isBlank(str)) {
                        str = null;
                    }
                    promptTitle = str != null ? DefaultValues.toPlainText(str) : null;
                }
            } else if (str != null) {
                if (StringsKt.isBlank(str)) {
                    str = null;
                }
                promptTitle = str != null ? DefaultValues.toPlainText(str) : null;
            }
            String subtitle;
            // Line breaks are removed so the subtitle stays on one line; a CR LF between a and b
            // yields ab.
            if (promptTitle != null) {
                subtitle = StringReplacing.replace(StringReplacing.replace(promptTitle, "\r", "", false), "\n", "", false);
            } else {
                subtitle = null;
            }
            // Title choice: a non-blank title with line breaks removed, else the subtitle, else
            // the item id. An item with a blank title and no prompt name or reply shows its id.
            String str2 = item.getTitle();
            String str3;
            if (str2 != null) {
                if (StringsKt.isBlank(str2)) {
                    str2 = null;
                }
                if (str2 != null) {
                    str3 = StringReplacing.replace(StringReplacing.replace(str2, "\r", "", false), "\n", "", false);
                } else {
                    str3 = subtitle == null ? item.getId() : subtitle;
                }
            } else {
                str3 = subtitle == null ? item.getId() : subtitle;
            }
            Modifier modifier4G3 = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            Arrangement.StartArrangement start = Arrangement.INSTANCE.getStart();
            // Outer row for the title line, laying out children from the start edge and centring
            // them vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, Alignment.AlignmentDefaults.CENTER_VERTICALLY, composer, 48);
            int hashCode2 = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap localValueMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifiers.materialize(composer, modifier4G3);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicySetter, rowPolicy);
            NodeUpdater.set(composer, compositionLocalsSetter, localValueMap2);
            // setKeyHash is handed the key hash, the key-hash setter and the deactivation
            // assertion together, where the column used separate set and init calls.
            NodeUpdater.setKeyHash(hashCode2, composer, compositeKeyHashSetter, composer, deactivationAssertion);
            NodeUpdater.set(composer, modifierSetter, materialized2);
            boolean zIsPinned = item.isPinned();
            // Inner row holding only the pin icon, with its size given by BoxLayout.animatedSize.
            Modifier modifier4S = BoxLayout.animatedSize(modifierCompanion, null, 3);
            MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(start, Alignment.AlignmentDefaults.TOP, composer, 0);
            int hashCode3 = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap localValueMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifiers.materialize(composer, modifier4S);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicySetter, rowPolicy2);
            NodeUpdater.set(composer, compositionLocalsSetter, localValueMap3);
            NodeUpdater.setKeyHash(hashCode3, composer, compositeKeyHashSetter, composer, deactivationAssertion);
            NodeUpdater.set(composer, modifierSetter, materialized3);
            // Each branch opens a replaceable group with its own key, so the composer keeps pinned
            // and unpinned content apart. The shared endReplaceableGroup closes whichever one was
            // opened.
            if (zIsPinned) {
                composer.startReplaceableGroup(-172587074);
                Modifier modifier4M = ComposeUnits.size(modifierCompanion, 16.0F);
                long colorValue3 = ColorResources_androidKt.colorResource(2131099922, composer, 0);
                IconViews.icon(PainterResources_androidKt.painterResource(2131231439, composer, 0), null, modifier4M, colorValue3, composer, 440, 0);
                DurationSettings.spacer(composer, ComposeUnits.width(modifierCompanion, 6.0F));
            } else {
                composer.startReplaceableGroup(-206229979);
            }
            composer.endReplaceableGroup();
            // Closes the pin row; the title text that follows is the next child of the outer row.
            composer.endNode();
            ComposeUnits.text(str3, new RowPlacement(1.0F, true), ColorResources_androidKt.colorResource(2131099921, composer, 0), sizes.bodySize, null, textDecorationSpan, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 196608, 3120, 120784);
            String str4 = item.getId();
            Map map = this.sessionStates;
            // Status source order: a live AgentSessionRecord in sessionStates keyed by item id,
            // then the item's sessionState, then its plain state.
            AgentSessionRecord status = (AgentSessionRecord) map.get(str4);
            int sessionState;
            if (status != null) {
                sessionState = status.state;
            } else {
                Integer itemSessionState = item.getSessionState();
                sessionState = itemSessionState != null ? itemSessionState.intValue() : item.getState();
            }
            AgentSessionRecord status2 = (AgentSessionRecord) map.get(item.getId());
            // The active flag also comes from the map and is false when no record exists.
            SidebarStatus sidebarStatus = SidebarCandidateMapper.statusOf(sessionState, null, status2 != null ? status2.active : false);
            // The indicator and its 8 spacer appear only when the mapped status is not NONE.
            if (sidebarStatus != SidebarStatus.NONE) {
                composer.startReplaceableGroup(2140481302);
                DurationSettings.spacer(composer, ComposeUnits.width(modifierCompanion, 8.0F));
                StatusIndicators.indicator(sidebarStatus, 14.0F, composer, 48, 0);
            } else {
                composer.startReplaceableGroup(2105075241);
            }
            composer.endReplaceableGroup();
            // Closes the title row.
            composer.endNode();
            // An absent or empty subtitle gets an empty group, so both branches still pair with
            // the endReplaceableGroup below.
            if (subtitle != null && subtitle.length() != 0) {
                SpacerGroups.startGroupWithHeightSpacer(2.0F, -35698147, composer, composer, modifierCompanion);
                ComposeUnits.text(subtitle, null, ColorResources_androidKt.colorResource(2131099923, composer, 0), sizes.captionSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120818);
            } else {
                composer.startReplaceableGroup(-71479091);
            }
            composer.endReplaceableGroup();
            DurationSettings.spacer(composer, ComposeUnits.height(modifierCompanion, 16.0F));
            // Closes the outer column.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
