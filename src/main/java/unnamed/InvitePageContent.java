/*
 * Composes one card of a transcript page inside a lazy list item. The card holds a header with
 * translate, context and launch actions, a divider, an info row with date, audio duration and
 * transcript character count, an optional source label row, and a flow of speaker content.
 * Everything the card needs is captured in the constructor, and invoke emits the nested layout
 * nodes by hand through the Composer. Callbacks are remembered and rebuilt only when their
 * captured inputs change, and the speaker flow is handed to SpeakerRowContent with the same
 * controller, scope and state holders.
 */
package unnamed;

import android.content.Context;
import android.icu.text.DateFormat;


import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.collections.SetsKt;

public final class InvitePageContent implements Function3 {
   public final AudioSectionController controller;
   public final NoteRecord note;
   /**
    * Replaces the note's own source only when it is desktop or browser; see the source label step
    * in invoke.
    */
   public final String fallbackSource;
   public final String noteId;
   public final CoroutineScope scope;
   public final TranslationRequestState translationState;
   public final Context context;
   /**
    * Supplies the optional date and audio duration shown in the info row.
    */
   public final TranscriptListItem.Header header;
   /**
    * Elements are cast to TranscriptListItem.Segment when counting characters, so any other
    * element type fails with ClassCastException at that cast.
    */
   public final ArrayList segments;
   /**
    * Passed through to SpeakerRowContent together with speakerMap, position, the completion
    * callback, the contact editor state and the three MutableState holders.
    */
   public final ArrayList speakers;
   public final Map speakerMap;
   public final int position;
   public final TaskCompletionCallback completionCallback;
   public final AudioContactEditorState contactEditorState;
   public final MutableState dialogState;
   public final MutableState editState;
   public final MutableState menuState;

   public InvitePageContent(AudioSectionController controller, NoteRecord note, String fallbackSource, String noteId,
         CoroutineScope scope, TranslationRequestState translationState, Context context, TranscriptListItem.Header header,
         ArrayList segments, ArrayList speakers, Map speakerMap, int position,
         TaskCompletionCallback completionCallback, AudioContactEditorState contactEditorState, MutableState dialogState,
         MutableState editState, MutableState menuState) {
      this.controller = controller;
      this.note = note;
      this.fallbackSource = fallbackSource;
      this.noteId = noteId;
      this.scope = scope;
      this.translationState = translationState;
      this.context = context;
      this.header = header;
      this.segments = segments;
      this.speakers = speakers;
      this.speakerMap = speakerMap;
      this.position = position;
      this.completionCallback = completionCallback;
      this.contactEditorState = contactEditorState;
      this.dialogState = dialogState;
      this.editState = editState;
      this.menuState = menuState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      try {
         LazyItemScope columnScope = (LazyItemScope) scopeArg;
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         // Calling getClass on a null scope throws NullPointerException before any composition
         // work starts.
         columnScope.getClass();
         // Runs the body when the masked change bits differ from 16 or bit 0 forces it; otherwise
         // the composer may skip and keep the previous output.
         if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            float cardPadding = AppDimensHolder.spacing.cardPadding;
            // Full-width card, clipped to a shape built from cardPadding, then filled with a
            // colour resource over a rectangle shape.
            Modifier cardModifier = ComposeUnits.background(ClipKt.clip(fillWidth, itr.d(cardPadding, cardPadding, 0.0F, 0.0F, 12)),
                  ColorResources_androidKt.colorResource(2131099795, composer, 0), RectangleShapeKt.getRectangleShape());
            // Card column
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // Each node here follows the same sequence: read key hash, locals and modifier, start
            // a reusable node, create it on insertion or reuse it otherwise, apply the updates,
            // emit children, then endNode. Keeping every start paired with its end keeps the slot
            // table consistent.
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, cardModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Emitting a node needs an applier; without one, invalidApplier aborts composition.
            if (composer.getApplier() == null) {
               ComposablesKt.invalidApplier();
               throw null;
            }
            composer.startReusableNode();
            // createNode runs only while this part of the tree is being inserted; on recomposition
            // useNode reuses the existing node.
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            // The setter functions are fetched once here and reused for the header, divider and
            // info nodes below.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, columnLocals);
            Integer columnHash = columnKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setKeyHash, columnHash);
            Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, columnModifier);
            TextDimens textDimens = AppDimensHolder.text;
            // Header box
            Modifier headerPadding = ComposeUnits.padding(companion, 20.0F);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy headerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, headerPadding);
            if (composer.getApplier() == null) {
               ComposablesKt.invalidApplier();
               throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, headerPolicy);
            NodeUpdater.set(composer, setLocals, headerLocals);
            NodeUpdater.setKeyHash(headerKeyHash, composer, setKeyHash, composer, applyKeyHash);
            NodeUpdater.set(composer, setModifier, headerModifier);
            String title = StringResources_androidKt.stringResource(2132019195, composer, 0);
            String id = noteId;
            // Each changed or changedInstance call compares its argument with the value in its
            // slot and stores the new one. They are joined with | rather than || so every call
            // runs on every pass and slot positions stay aligned.
            boolean idChanged = composer.changed(id);
            CoroutineScope coroutineScope = scope;
            boolean scopeChanged = idChanged | composer.changedInstance(coroutineScope);
            TranslationRequestState translation = translationState;
            boolean translationChanged = scopeChanged | composer.changedInstance(translation);
            Context pageContext = this.context;
            boolean contextChanged = translationChanged | composer.changedInstance(pageContext);
            AudioSectionController sectionController = this.controller;
            boolean translateChanged = contextChanged | composer.changedInstance(sectionController);
            // rememberedValue returns the next remembered slot in call order, so the three
            // remember steps here must keep their order; Composer.Empty means nothing has been
            // stored yet, as on first composition.
            Object translateAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // TranslateNoteAction is rebuilt when the note id, scope, translation state, context
            // or controller changed; otherwise the stored instance is reused, so the header keeps
            // a stable callback.
            if (translateChanged || translateAction == empty) {
               CoroutineScope scopeCopy;
               Context contextCopy;
               translateAction = new TranslateNoteAction(id, scopeCopy = coroutineScope, translation,
                     contextCopy = pageContext, sectionController);
               coroutineScope = scopeCopy;
               pageContext = contextCopy;
               composer.updateRememberedValue(translateAction);
            }
            Function0 translateCallback = (Function0) translateAction;
            // The context action depends only on controller and context, so a new scope or note id
            // leaves it as is.
            boolean sectionContextChanged = composer.changedInstance(pageContext) | composer.changedInstance(sectionController);
            Object contextAction = composer.rememberedValue();
            if (sectionContextChanged || contextAction == empty) {
               contextAction = new AudioSectionContextAction(sectionController, pageContext);
               composer.updateRememberedValue(contextAction);
            }
            Function0 contextCallback = (Function0) contextAction;
            // The launch action captures scope, controller and context. Example: a new scope
            // instance rebuilds this action and the translate action, but not the context action.
            boolean launchChanged = composer.changedInstance(sectionController) | composer.changedInstance(pageContext)
                  | composer.changedInstance(coroutineScope);
            Object launchAction = composer.rememberedValue();
            if (launchChanged || launchAction == empty) {
               launchAction = new AudioSectionLaunchAction(coroutineScope, sectionController, pageContext);
               composer.updateRememberedValue(launchAction);
            }
            // The header gets the three remembered callbacks in the order translate, context,
            // launch, after the title and icon resource.
            LongAudioComposeKt.SceneCardHeader(title, null, 2131231400, 23.959845F, null, null, translateCallback,
                  contextCallback, (Function0) launchAction, composer, 0, 50);
            // Closes the header box.
            composer.endNode();
            // Divider box
            Modifier dividerPadding = ComposeUnits.padding(companion, 20.0F, 0.0F, 2);
            MeasurePolicy dividerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int dividerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap dividerLocals = composer.getCurrentCompositionLocalMap();
            Modifier dividerModifier = ComposedModifierKt.materializeModifier(composer, dividerPadding);
            if (composer.getApplier() == null) {
               ComposablesKt.invalidApplier();
               throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, dividerPolicy);
            NodeUpdater.set(composer, setLocals, dividerLocals);
            NodeUpdater.setKeyHash(dividerKeyHash, composer, setKeyHash, composer, applyKeyHash);
            NodeUpdater.set(composer, setModifier, dividerModifier);
            LongAudioComposeKt.sectionDivider(0, composer);
            composer.endNode();
            // Info row: date, duration and character count
            Modifier infoPadding = ComposeUnits.padding(ComposeUnits.padding(companion, 20.0F, 0.0F, 2), 0.0F, 20.0F, 0.0F, 0.0F, 13);
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy infoPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
            int infoKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap infoLocals = composer.getCurrentCompositionLocalMap();
            Modifier infoModifier = ComposedModifierKt.materializeModifier(composer, infoPadding);
            if (composer.getApplier() == null) {
               ComposablesKt.invalidApplier();
               throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, infoPolicy);
            NodeUpdater.set(composer, setLocals, infoLocals);
            NodeUpdater.setKeyHash(infoKeyHash, composer, setKeyHash, composer, applyKeyHash);
            NodeUpdater.set(composer, setModifier, infoModifier);
            TranscriptListItem.Header noteHeader = header;
            Date date = noteHeader.getDate();
            Context contentContext;
            // Each branch opens its own replace group with a distinct key, and the shared
            // endReplaceGroup below closes either one, so dated and undated content are kept as
            // different groups.
            if (date != null) {
               composer.startReplaceGroup(276950430);
               Object rememberedFormat = composer.rememberedValue();
               // The format is built once and remembered without a key on the context, so a later
               // context change keeps the first format. runBlocking holds the composing thread
               // while DateFormatContinuation runs, only on that first pass. If the date becomes
               // null, the group and its stored format are dropped and rebuilt when a date
               // returns.
               if (rememberedFormat == empty) {
                  // contentContext is assigned on every path and always equals pageContext; it is
                  // the context handed to the speaker flow.
                  DateFormatContinuation formatBlock = new DateFormatContinuation(contentContext = pageContext, null);
                  rememberedFormat = (DateFormat) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, formatBlock);
                  composer.updateRememberedValue(rememberedFormat);
               } else {
                  contentContext = pageContext;
               }
               String formattedDate = ((DateFormat) rememberedFormat).format(date);
               ImageVector calendarIcon = InviteActivityKt.getCalendarMonthIcon();
               formattedDate.getClass();
               NoteAudioTranscriptionPageKt.TitleBar(calendarIcon, formattedDate, composer);
            } else {
               contentContext = pageContext;
               composer.startReplaceGroup(248722760);
            }
            composer.endReplaceGroup();
            // These 12-wide spacers are emitted even when the date or duration before them is
            // absent.
            SpacerKt.Spacer(ComposeUnits.width(companion, 12.0F), composer, 0);
            Long audioDuration = noteHeader.getAudioDuration();
            // Duration follows the same group pattern as the date, with its own key for the
            // present case.
            if (audioDuration != null) {
               composer.startReplaceGroup(277939206);
               jrq durationDefaults = TextUtils3.defaults;
               String durationText = TextUtils3.formatDuration(audioDuration);
               ImageVector speedIcon = c8v.a;
               // Builds and caches the Outlined.Speed icon on first use
               if (speedIcon == null) {
                  // The icon is cached in a static field, so the vector is built once per process
                  // and then shared by every card; it has a 24 by 24 viewport and two filled
                  // paths.
                  ImageVector.a speedBuilder = new ImageVector.a("Outlined.Speed", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int defaultFillType = u5y.a;
                  long black;
                  j5v dialFill = new j5v(black = Color.b);
                  ArrayList dialNodes = new ArrayList<>(32);
                  dialNodes.add(new PathNode.f(20.38F, 8.57F));
                  dialNodes.add(new PathNode.m(-1.23F, 1.85F));
                  dialNodes.add(new PathNode.j(8.0F, 8.0F, 0.0F, false, true, -0.22F, 7.58F));
                  dialNodes.add(new PathNode.d(5.07F));
                  dialNodes.add(new PathNode.a(8.0F, 8.0F, 0.0F, false, true, 15.58F, 6.85F));
                  dialNodes.add(new PathNode.m(1.85F, -1.23F));
                  dialNodes.add(new PathNode.a(10.0F, 10.0F, 0.0F, false, false, 3.35F, 19.0F));
                  dialNodes.add(new PathNode.j(2.0F, 2.0F, 0.0F, false, false, 1.72F, 1.0F));
                  dialNodes.add(new PathNode.l(13.85F));
                  dialNodes.add(new PathNode.j(2.0F, 2.0F, 0.0F, false, false, 1.74F, -1.0F));
                  dialNodes.add(new PathNode.j(10.0F, 10.0F, 0.0F, false, false, -0.27F, -10.44F));
                  dialNodes.add(((PathNode.b) null).c);
                  ((ImageVector.a) null).a(speedBuilder, dialNodes, dialFill);
                  j5v needleFill = new j5v(black);
                  ArrayList needleNodes = new ArrayList<>(32);
                  needleNodes.add(new PathNode.f(10.59F, 15.41F));
                  needleNodes.add(new PathNode.j(2.0F, 2.0F, 0.0F, false, false, 2.83F, 0.0F));
                  needleNodes.add(new PathNode.m(5.66F, -8.49F));
                  needleNodes.add(new PathNode.m(-8.49F, 5.66F));
                  needleNodes.add(new PathNode.j(2.0F, 2.0F, 0.0F, false, false, 0.0F, 2.83F));
                  needleNodes.add(((PathNode.b) null).c);
                  ((ImageVector.a) null).a(speedBuilder, needleNodes, needleFill);
                  speedIcon = speedBuilder.b();
                  c8v.a = speedIcon;
               }
               NoteAudioTranscriptionPageKt.TitleBar(speedIcon, durationText, composer);
            } else {
               composer.startReplaceGroup(248722760);
            }
            composer.endReplaceGroup();
            SpacerKt.Spacer(ComposeUnits.width(companion, 12.0F), composer, 0);
            // Counts characters, preferring edited segment texts
            Iterator iterator = segments.iterator();
            int charCount = 0;
            while (iterator.hasNext()) {
               TranscriptListItem.Segment segment = (TranscriptListItem.Segment) iterator.next();
               // editedTexts is keyed by the segment's start, and an entry there replaces the
               // original text. Example: texts hello and world, with an edit hi under the second
               // segment's start, give 5 + 2 = 7.
               String segmentText = sectionController.editedTexts.get(segment.getItem().getStart());
               if (segmentText == null) {
                  segmentText = segment.getItem().getText();
               }
               // length counts UTF-16 code units, so a character outside the basic plane adds two.
               charCount += segmentText.length();
            }
            ImageVector fontIcon = x2h.a;
            // Builds and caches the Outlined.FontDownload icon on first use
            if (fontIcon == null) {
               // Same static caching as the speed icon, here in x2h.a, with one filled path.
               ImageVector.a fontBuilder = new ImageVector.a("Outlined.FontDownload", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
               int defaultFillType = u5y.a;
               j5v fontFill = new j5v(Color.b);
               xap path = new xap();
               path.h(9.17F, 15.5F);
               path.e(5.64F);
               path.g(1.14F, 3.0F);
               path.e(2.09F);
               path.g(-5.11F, -13.0F);
               path.e(-1.86F);
               path.g(-5.11F, 13.0F);
               path.e(2.09F);
               path.g(1.12F, -3.0F);
               path.a();
               path.h(12.0F, 7.98F);
               path.g(2.07F, 5.52F);
               path.f(9.93F, 13.5F);
               path.f(12.0F, 7.98F);
               path.a();
               path.h(20.0F, 2.0F);
               path.f(4.0F, 2.0F);
               path.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
               path.m(16.0F);
               path.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
               path.e(16.0F);
               path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
               path.f(22.0F, 4.0F);
               path.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
               path.a();
               path.h(20.0F, 20.0F);
               path.f(4.0F, 20.0F);
               path.f(4.0F, 4.0F);
               path.e(16.0F);
               path.m(16.0F);
               path.a();
               ((ImageVector.a) null).a(fontBuilder, path.a, fontFill);
               fontIcon = fontBuilder.b();
               x2h.a = fontIcon;
            }
            // The total is shown as a plain decimal string.
            NoteAudioTranscriptionPageKt.TitleBar(fontIcon, String.valueOf(charCount), composer);
            // Closes the info row.
            composer.endNode();
            // Resolves the display label for the note's source
            String sourceLabel;
            // Only SidebarNavigator and ScheduledTaskDetailViewModel controllers can show a source
            // label; for any other controller an empty group is recorded and sourceLabel stays
            // null.
            if (!(sectionController instanceof SidebarNavigator)
                  && !(sectionController instanceof ScheduledTaskDetailViewModel)) {
               composer.startReplaceGroup(441607640);
               composer.endReplaceGroup();
               sourceLabel = null;
            } else {
               composer.startReplaceGroup(441462870);
               NoteRecord noteRecord = this.note;
               String source;
               if (noteRecord != null) {
                  source = noteRecord.getSource();
               } else {
                  source = null;
               }
               // The note's source gives way to fallbackSource only when the fallback is desktop
               // or browser and the note's source is null, empty, desktop or browser. Example:
               // fallback browser with note source desktop gives browser and the label Web;
               // fallback desktop with note source import keeps import.
               Iterable desktopSources = (Iterable) SetsKt.setOf(new String[]{"desktop", "browser"});
               String fallback = fallbackSource;
               if (CollectionsKt.contains(desktopSources, fallback) && (source == null || source.length() == 0
                     || SetsKt.setOf(new String[]{"desktop", "browser"}).contains(source))) {
                  source = fallback;
               }
               // Null is handled before the switch because switching on a null String throws
               // NullPointerException.
               if (source != null) {
                  int groupKey;
                  int stringRes;
                  // Device sources map to fixed labels; import, replay and share read string
                  // resources through w9q.b, with import and share using the same key and
                  // resource. Any other value gives no label. Each case opens its own group, so a
                  // change of source replaces the group's content.
                  switch (source) {
                     case "apple_watch":
                        composer.startReplaceGroup(1017788706);
                        composer.endReplaceGroup();
                        sourceLabel = "Apple Watch";
                        break;
                     case "aipassport":
                        composer.startReplaceGroup(253112163);
                        composer.endReplaceGroup();
                        sourceLabel = "AI Passport";
                        break;
                     case "import":
                        groupKey = -1834056597;
                        stringRes = 2132019555;
                        sourceLabel = w9q.b(composer, groupKey, stringRes, composer);
                        break;
                     case "replay":
                        groupKey = -1834054355;
                        stringRes = 2132019556;
                        sourceLabel = w9q.b(composer, groupKey, stringRes, composer);
                        break;
                     case "oppo_watch":
                        composer.startReplaceGroup(-2144693495);
                        composer.endReplaceGroup();
                        sourceLabel = "OPPO Watch";
                        break;
                     case "idearing":
                        composer.startReplaceGroup(-1169818621);
                        composer.endReplaceGroup();
                        sourceLabel = "ideaRing";
                        break;
                     case "huawei_watch":
                        composer.startReplaceGroup(1595392334);
                        composer.endReplaceGroup();
                        sourceLabel = "Huawei Watch";
                        break;
                     case "share":
                        groupKey = -1834056597;
                        stringRes = 2132019555;
                        sourceLabel = w9q.b(composer, groupKey, stringRes, composer);
                        break;
                     case "watch":
                        composer.startReplaceGroup(-938023698);
                        composer.endReplaceGroup();
                        sourceLabel = "Watch";
                        break;
                     case "browser":
                        composer.startReplaceGroup(-1021339211);
                        composer.endReplaceGroup();
                        sourceLabel = "Web";
                        break;
                     case "xiaomi_watch":
                        composer.startReplaceGroup(2086720354);
                        composer.endReplaceGroup();
                        sourceLabel = "Xiaomi Watch";
                        break;
                     case "desktop":
                        composer.startReplaceGroup(-1021322160);
                        composer.endReplaceGroup();
                        sourceLabel = "Mac";
                        break;
                     default:
                        composer.startReplaceGroup(-1020973725);
                        composer.endReplaceGroup();
                        sourceLabel = null;
                        break;
                  }
               } else {
                  composer.startReplaceGroup(-1020973725);
                  composer.endReplaceGroup();
                  sourceLabel = null;
               }
               // Closes the group opened for the labelled controller types.
               composer.endReplaceGroup();
            }
            // The label row is emitted only for a known source; with no label, a placeholder
            // replace group is opened, and the shared endReplaceGroup below closes it.
            if (sourceLabel != null) {
               r9.c(4.0F, 441780775, composer, composer, companion);
               TextDimens labelDimens = AppDimensHolder.text;
               // Source row: padding of 20, a 24-sized icon, a 4-wide spacer, then the label at
               // medium weight and bodySize, with icon and text sharing one colour resource.
               Modifier sourcePadding = ComposeUnits.padding(companion, 20.0F, 0.0F, 0.0F, 0.0F, 14);
               MeasurePolicy sourcePolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
               int sourceKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap sourceLocals = composer.getCurrentCompositionLocalMap();
               Modifier sourceModifier = ComposedModifierKt.materializeModifier(composer, sourcePadding);
               ComposeUiNode.Companion.getClass();
               Function0 sourceNodeFactory = ComposeUiNode.Companion.getConstructor();
               if (composer.getApplier() == null) {
                  ComposablesKt.invalidApplier();
                  throw null;
               }
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(sourceNodeFactory);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), sourcePolicy);
               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), sourceLocals);
               Integer sourceHash = sourceKeyHash;
               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), sourceHash);
               NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), sourceModifier);
               long labelColor = ColorResources_androidKt.colorResource(2131099923, composer, 0);
               Modifier iconSize = ComposeUnits.size(companion, 24.0F);
               ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231371, composer, 0), null, iconSize, ColorResources_androidKt.colorResource(2131099923, composer, 0), composer, 440, 0);
               SpacerKt.Spacer(ComposeUnits.width(companion, 4.0F), composer, 0);
               FontWeight fontWeight = FontWeight.Companion.getMedium();
               ComposeUnits.text(sourceLabel, null, labelColor, AppDimensHolder.text.bodySize, null, fontWeight, null, 0L, null,
                     null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
               // Closes the source row.
               composer.endNode();
            } else {
               composer.startReplaceGroup(411007044);
            }
            composer.endReplaceGroup();
            // A 24-high spacer separates the info rows from the speaker flow, which spans the full
            // width with padding of 16 and 8 spacing between items in both directions.
            SpacerKt.Spacer(ComposeUnits.height(companion, 24.0F), composer, 0);
            TextDimens rowDimens = AppDimensHolder.text;
            Modifier flowModifier = SizeKt.fillMaxWidth(ComposeUnits.padding(companion, 16.0F, 0.0F, 2), 1.0F);
            Arrangement.HorizontalOrVertical verticalSpacing = ComposeUnits.spacedBy(8.0F);
            // rememberComposableLambda keeps one lambda under a fixed key and swaps in the
            // SpeakerRowContent built on each pass, so the flow sees a stable lambda while still
            // getting the current speakers, controller, context, scope and state holders.
            vyg.a(flowModifier, ComposeUnits.spacedBy(8.0F), verticalSpacing, null, 0, 0,
                  ComposableLambdaKt.rememberComposableLambda(-1458245255, true, new SpeakerRowContent(speakers, sectionController, contentContext,
                        speakerMap, position, coroutineScope, completionCallback, contactEditorState, dialogState,
                        editState, menuState), composer, 0),
                  composer, 1573296, 56);
            // An 8-high spacer at the bottom, before the card column closes.
            SpacerKt.Spacer(ComposeUnits.height(companion, 8.0F), composer, 0);
            // Closes the card column started before the header; every node opened since then has
            // already been closed in order.
            composer.endNode();
         } else {
            // Skipping leaves the previously composed card in place.
            composer.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   /**
    * Erasure makes the cast to T unchecked, so a checked throwable escapes without a throws
    * clause. The method never returns; its RuntimeException return type only lets callers write
    * throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
