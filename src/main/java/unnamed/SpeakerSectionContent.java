/*
 * Composable lambda body that draws one chip for each distinct speaker found in a list of chat
 * sections. It collects speaker ids, drops duplicates while keeping first-seen order, and puts
 * speakers whose lookup yields a contact before the rest. For each speaker, inside a movable group
 * keyed by the id, it remembers a character count, that count as a percentage of maxLength, a menu
 * flag and three action lambdas. It then emits a box that holds a clickable row (avatar and name)
 * and a menu driven by that flag. Remembered slots are read in a fixed order, so each conditional
 * branch sits in its own replace group.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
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
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.AspectRatioKt;

public final class SpeakerSectionContent implements Function3 {
    /**
     * Each element is cast to ChatListItem.Section wherever it is read.
     */
    public final ArrayList sections;
    public final AudioSectionController speakerLookup;
    public final Context context;
    /**
     * Replacement texts keyed by a sentence's start value. When an entry exists, it stands in for
     * that sentence's text when characters are counted.
     */
    public final Map replacements;
    /**
     * Denominator for each speaker's percentage; zero or a negative value gives no share text
     * (null).
     */
    public final int maxLength;
    /**
     * Used only as the CoroutineScope passed to SpeakerTaskAction and SpeakerContactAction.
     */
    public final CoroutineScope scrollState;
    public final TaskCompletionCallback listener;
    public final ContactEditorState onClick;
    /**
     * This state and the two below are only passed on to each SpeakerSectionsAction and are never
     * read here.
     */
    public final MutableState selectedState;
    public final MutableState expandedState;
    public final MutableState visibleState;

    public SpeakerSectionContent(ArrayList sections, AudioSectionController speakerLookup, Context context, Map replacements, int maxLength, CoroutineScope scrollState, TaskCompletionCallback listener, ContactEditorState onClick, MutableState selectedState, MutableState expandedState, MutableState visibleState) {
        this.sections = sections;
        this.speakerLookup = speakerLookup;
        this.context = context;
        this.replacements = replacements;
        this.maxLength = maxLength;
        this.scrollState = scrollState;
        this.listener = listener;
        this.onClick = onClick;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
        this.visibleState = visibleState;
    }

    /**
     * The arguments are a receiver (unused), the Composer and the changed-flags int.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // The body runs unless bit 4 is set and force bit 0 is clear; in that case the whole group
        // is skipped.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            // Gathers every non-null speaker id from every section, in order and with duplicates
            // kept; sections with no speaker play no part in grouping or counting.
            ArrayList speakers = new ArrayList<>();
            ArrayList sections = this.sections;
            Iterator iterator = sections.iterator();
            while (iterator.hasNext()) {
                Integer speaker = ((ChatListItem.Section) iterator.next()).getSection().getSpeaker();
                if (speaker != null) {
                    speakers.add(speaker);
                }
            }
            // toMutableSet returns a LinkedHashSet, so first-seen order survives: [3, 1, 3, 2]
            // becomes [3, 1, 2].
            Iterable distinctSpeakers = (Iterable) CollectionsKt.toList(CollectionsKt.toMutableSet(speakers));
            ArrayList withContact = new ArrayList<>();
            ArrayList withoutContact = new ArrayList<>();
            AudioSectionController speakerLookup = this.speakerLookup;
            Context context = this.context;
            // Splits the ids into those whose resolved pair has a non-null a and the rest, keeping
            // order inside each group. resolveSpeaker runs here and again for each speaker below.
            for (Object speaker : distinctSpeakers) {
                if (speakerLookup.resolveSpeaker(context, ((Number) speaker).intValue()).a != null) {
                    withContact.add(speaker);
                } else {
                    withoutContact.add(speaker);
                }
            }
            // Speakers with a contact come first: with [3, 1, 2] and only 1 matched, the loop
            // visits 1, 3, 2.
            for (Number number : (ArrayList<Number>) CollectionsKt.plus(withContact, withoutContact)) {
                int speakerId = number.intValue();
                // A movable group keyed by speakerId lets all the slots below follow their speaker
                // when the order changes, instead of being reused by whoever lands in the same
                // position. It is closed at the end of the loop body.
                composer.startMovableGroup(-1577450904, speakerId);
                Pair resolved = speakerLookup.resolveSpeaker(context, speakerId);
                ContactRecord contactRecord = (ContactRecord) resolved.getFirst();
                String speakerName = (String) resolved.getSecond();
                Map replacements = this.replacements;
                // The character count is recomputed only on first composition or when sections,
                // replacements (compared by equality) or the id change.
                boolean lengthChanged = composer.changed(sections) | composer.changed(replacements) | composer.changed(speakerId);
                Object length = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (lengthChanged || length == empty) {
                    ArrayList speakerSections = new ArrayList<>();
                    // Picks this speaker's sections, then passes their sentence lists through
                    // fbc.r into one list.
                    for (Object section : sections) {
                        Integer speaker = ((ChatListItem.Section) section).getSection().getSpeaker();
                        if (speaker != null && speaker.intValue() == speakerId) {
                            speakerSections.add(section);
                        }
                    }
                    ArrayList sentences = new ArrayList<>();
                    for (ChatListItem.Section section : (ArrayList<ChatListItem.Section>) speakerSections) {
                        fbc.r(sentences, (Iterable) section.getSection().getSentences());
                    }
                    // Only sentences with a non-null source count toward the total.
                    ArrayList sourcedSentences = new ArrayList<>();
                    for (Object sentence : sentences) {
                        if (((Sentence) sentence).getSource() != null) {
                            sourcedSentences.add(sentence);
                        }
                    }
                    int totalLength = 0;
                    // Map.get returns null both for a missing key and for a null entry, and either
                    // case falls back to the sentence text. Example: sourced sentences "Hi" and
                    // "there", with the second one's start mapped to "you", give 2 + 3 = 5.
                    for (Sentence sentence : (ArrayList<Sentence>) sourcedSentences) {
                        String text = (String) replacements.get(sentence.getStart());
                        if (text == null) {
                            text = sentence.getText();
                        }
                        totalLength += text.length();
                    }
                    length = totalLength;
                    composer.updateRememberedValue(length);
                }
                int speakerLength = ((Number) length).intValue();
                Locale locale = Locale.getDefault();
                // The share text depends on the count, maxLength and the default locale. The
                // locale matters because NumberFormat.getPercentInstance formats for the current
                // locale, so changing it reformats the text.
                boolean shareChanged = composer.changed(speakerLength);
                int maxLength = this.maxLength;
                shareChanged = shareChanged | composer.changed(maxLength);
                shareChanged = composer.changed(locale) | shareChanged;
                Object share = composer.rememberedValue();
                if (shareChanged || share == empty) {
                    // Without a positive denominator there is no share text, and shareText is null
                    // from here on.
                    if (maxLength <= 0) {
                        share = null;
                    } else {
                        // Example: 250 of 1000 gives 0.25, shown as 25% in an English locale. 1 of
                        // 1000 gives 0.001, which is not below the threshold and shows as 0.1%.
                        double ratio = (double) speakerLength / maxLength;
                        NumberFormat percentInstance = NumberFormat.getPercentInstance();
                        percentInstance.setMaximumFractionDigits(1);
                        String formatted = percentInstance.format(ratio);
                        // A nonzero count that would round toward zero is shown as "<" joined by
                        // xva.a with the formatted 0.001. For example, 3 of 4000 gives 0.00075. A
                        // count of 0 still shows the plain formatted 0%.
                        if (speakerLength > 0 && ratio < 0.001) {
                            share = xva.a("<", percentInstance.format(0.001));
                        } else {
                            share = formatted;
                        }
                    }
                    composer.updateRememberedValue(share);
                }
                String shareText = (String) share;
                boolean idChanged = composer.changed(speakerId);
                Object menu = composer.rememberedValue();
                // Per-speaker menu flag that starts false and is replaced by a fresh false state
                // whenever this group's speakerId changes.
                if (idChanged || menu == empty) {
                    menu = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(menu);
                }
                MutableState menuState = (MutableState) menu;
                CoroutineScope scope = this.scrollState;
                TaskCompletionCallback listener = this.listener;
                // Each action lambda is rebuilt only when a captured value changes;
                // changedInstance compares by identity and changed by equality. Keeping them
                // stable also keeps stable the later remembers keyed on onTask and onContact.
                boolean taskChanged = composer.changedInstance(scope) | composer.changedInstance(listener) | composer.changedInstance(contactRecord) | composer.changedInstance(speakerLookup) | composer.changed(speakerId);
                Object taskAction = composer.rememberedValue();
                if (taskChanged || taskAction == empty) {
                    taskAction = new SpeakerTaskAction(scope, listener, contactRecord, speakerLookup, speakerId);
                    composer.updateRememberedValue(taskAction);
                }
                Function0 onTask = (Function0) taskAction;
                ContactEditorState contactEditorState = this.onClick;
                boolean contactChanged = composer.changedInstance(contactRecord) | composer.changedInstance(scope) | composer.changedInstance(contactEditorState) | composer.changedInstance(context) | composer.changedInstance(speakerLookup) | composer.changed(speakerId);
                Object contactAction = composer.rememberedValue();
                if (contactChanged || contactAction == empty) {
                    contactAction = new SpeakerContactAction(contactRecord, scope, contactEditorState, speakerLookup, speakerId, context);
                    composer.updateRememberedValue(contactAction);
                }
                Function0 onContact = (Function0) contactAction;
                // Rebuilt when sections, the lookup, the context or the id change. The three
                // MutableStates are not keys, so the captured ones stay until another key changes.
                boolean sectionsChanged = composer.changedInstance(sections) | composer.changedInstance(speakerLookup) | composer.changedInstance(context) | composer.changed(speakerId);
                Object sectionsAction = composer.rememberedValue();
                if (sectionsChanged || sectionsAction == empty) {
                    SpeakerSectionsAction action = new SpeakerSectionsAction(sections, speakerId, this.selectedState, this.expandedState, this.visibleState, speakerLookup, context);
                    composer.updateRememberedValue(action);
                    sectionsAction = action;
                }
                Function0 onSections = (Function0) sectionsAction;
                // Inline Box: the outer node uses a top-start box policy and a plain modifier, and
                // it holds the chip row and then the menu.
                Alignment topStart = Alignment.Companion.getTopStart();
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier modifier = Modifier.Companion;
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                ComposeUiNode.Companion.getClass();
                Function0 layoutNode$a = ComposeUiNode.Companion.getConstructor();
                // Emitting nodes needs an applier, and ComposablesKt.invalidApplier throws when
                // there is none.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // On first composition a new layout node is created. On recomposition the existing
                // node is reused and only its properties are updated.
                if (composer.getInserting()) {
                    composer.createNode(layoutNode$a);
                } else {
                    composer.useNode();
                }
                Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                // The node receives its measure policy, its composition locals and its composite
                // key hash, then keyApplier through reconcile, then the materialized modifier. The
                // row and avatar nodes repeat these steps, with setKeyHash covering the key and
                // reconcile steps.
                NodeUpdater.set(composer, measurePolicySetter, boxPolicy);
                Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composer, localsSetter, locals);
                Integer compositeKey = hashCode;
                Function2 keySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                NodeUpdater.set(composer, keySetter, compositeKey);
                Function1 keyApplier = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                NodeUpdater.reconcile(composer, keyApplier);
                Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composer, modifierSetter, materialized);
                // Chip: 36 high, clipped to a circle, filled with a color resource and made
                // clickable. The same circle shape later clips the avatar.
                Modifier chipSize = ComposeUnits.height(modifier, 36.0F);
                RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
                Modifier chipClip = ClipKt.clip(chipSize, shape);
                long chipColor = ColorResources_androidKt.colorResource(2131099768, composer, 0);
                lqq$a rectangle = RectangleShapeKt.getRectangleShape();
                Modifier chipBackground = ComposeUnits.background(chipClip, chipColor, rectangle);
                // Both chip gesture lambdas capture only menuState, so they change only when that
                // state object does.
                boolean primaryChanged = composer.changed(menuState);
                Object primaryAction = composer.rememberedValue();
                if (primaryChanged || primaryAction == empty) {
                    primaryAction = new ChipPrimaryAction(menuState);
                    composer.updateRememberedValue(primaryAction);
                }
                Function0 onChipPrimary = (Function0) primaryAction;
                boolean secondaryChanged = composer.changed(menuState);
                Object secondaryAction = composer.rememberedValue();
                if (secondaryChanged || secondaryAction == empty) {
                    secondaryAction = new ChipSecondaryAction(menuState);
                    composer.updateRememberedValue(secondaryAction);
                }
                Modifier chipClickable = ComposeUnits.combinedClickable(chipBackground, false, onChipPrimary, (Function0) secondaryAction, 239);
                e4h textStyles = byj.a;
                Modifier chipPadding = ComposeUnits.padding(chipClickable, 4.0F, 4.0F, 12.0F, 4.0F);
                // Inline Row, laid out from the start with its children centered vertically,
                // emitted as a child node of the box inside the padded chip.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
                int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, chipPadding);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layoutNode$a);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, measurePolicySetter, rowPolicy);
                NodeUpdater.set(composer, localsSetter, rowLocals);
                NodeUpdater.setKeyHash(rowHash, composer, keySetter, composer, keyApplier);
                NodeUpdater.set(composer, modifierSetter, rowModifier);
                String photoUri;
                // photoUri is null when there is no contact; below, it chooses between the image
                // and the placeholder icon.
                if (contactRecord != null) {
                    photoUri = contactRecord.getPhotoUri();
                } else {
                    photoUri = null;
                }
                // Replace groups with distinct keys around each conditional branch keep the slots
                // of the contact and no-contact cases apart. When the branch switches, the old
                // branch's slots are discarded instead of being misread.
                composer.startReplaceGroup(1687495275);
                // Avatar: full row height, square, clipped to a circle and drawn on its own
                // background color.
                Modifier avatarModifier = ComposeUnits.background(ClipKt.clip(AspectRatioKt.aspectRatio(SizeKt.fillMaxHeight(modifier, 1.0F), 1.0F, false), shape),
                        ColorResources_androidKt.colorResource(2131100965, composer, 0), rectangle);
                // Only a speaker with a contact gets a clickable avatar: one gesture goes to
                // ClickAction over menuState, the other to a ForwardingAction that wraps
                // onContact.
                if (contactRecord != null) {
                    composer.startReplaceGroup(2023073271);
                    boolean menuChanged = composer.changed(menuState);
                    Object menuAction = composer.rememberedValue();
                    if (menuChanged || menuAction == empty) {
                        menuAction = new ClickAction(menuState, 1);
                        composer.updateRememberedValue(menuAction);
                    }
                    Function0 onAvatarMenu = (Function0) menuAction;
                    boolean contactActionChanged = composer.changed(onContact);
                    Object forwardAction = composer.rememberedValue();
                    if (contactActionChanged || forwardAction == empty) {
                        forwardAction = new ForwardingAction(onContact, 1);
                        composer.updateRememberedValue(forwardAction);
                    }
                    avatarModifier = ComposeUnits.combinedClickable(avatarModifier, false, onAvatarMenu, (Function0) forwardAction, 239);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2023794641);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                // Avatar box, a child of the row, closed by the endNode after the image or icon.
                MeasurePolicy avatarPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int avatarHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap avatarLocals = composer.getCurrentCompositionLocalMap();
                Modifier avatarMaterialized = ComposedModifierKt.materializeModifier(composer, avatarModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layoutNode$a);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, measurePolicySetter, avatarPolicy);
                NodeUpdater.set(composer, localsSetter, avatarLocals);
                NodeUpdater.setKeyHash(avatarHash, composer, keySetter, composer, keyApplier);
                NodeUpdater.set(composer, modifierSetter, avatarMaterialized);
                Alignment center = Alignment.Companion.getCenter();
                // A non-empty photoUri loads through rememberAsyncImagePainter at avatar size. A
                // null or empty one falls back to a 14-size tinted drawable centered in the box.
                if (photoUri != null && photoUri.length() != 0) {
                    composer.startReplaceGroup(-199057453);
                    Modifier imageModifier = AspectRatioKt.aspectRatio(SizeKt.fillMaxHeight(modifier, 1.0F), 1.0F, false);
                    ImageKt.Image(ComposeUnits.rememberAsyncImagePainter(photoUri, composer, 0), null, imageModifier, center, abd.a.a, 0.0F, null, composer, 28080, 96);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-199829570);
                    Modifier iconSize = ComposeUnits.size(modifier, 14.0F);
                    Modifier iconModifier = BoxScopeInstance.INSTANCE.b(iconSize, center);
                    long iconTint = ColorResources_androidKt.colorResource(2131099922, composer, 0);
                    ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231214, composer, 0), null, iconModifier, iconTint, composer, 56, 0);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                // Gap of 8 between the avatar and the name.
                SpacerKt.Spacer(ComposeUnits.width(modifier, 8.0F), composer, 0);
                List<Color> markerColors = HotWordsSheets.markerColors;
                // The name color cycles through markerColors by id: with 5 colors, speaker 7 uses
                // index 7 % 5 = 2.
                long nameColor = markerColors.get(speakerId % markerColors.size()).a;
                composer.startReplaceGroup(1687604023);
                Modifier nameModifier = modifier;
                // With a contact, the name gets a pointer-input handler that holds onTask and
                // menuState. It is keyed by the contact's lookupKey, so the handler restarts when
                // that key changes.
                if (contactRecord != null) {
                    composer.startReplaceGroup(-1744851914);
                    String lookupKey = contactRecord.getLookupKey();
                    boolean pressChanged = composer.changed(menuState) | composer.changed(onTask);
                    Object pressHandler = composer.rememberedValue();
                    if (pressChanged || pressHandler == empty) {
                        pressHandler = new LongPressPointerHandler(onTask, menuState);
                        composer.updateRememberedValue(pressHandler);
                    }
                    nameModifier = SuspendingPointerInputFilterKt.pointerInput(nameModifier, lookupKey, (PointerInputEventHandler) pressHandler);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1743980876);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                ComposeUnits.text(speakerName, nameModifier, nameColor, byj.a.c, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        196608, 0, 131024);
                // Closes the row, so the menu below becomes the outer box's second child, after
                // the chip.
                composer.endNode();
                // Reading menuState here subscribes this scope to the flag, so toggling the flag
                // recomposes it. FlagSetter(menuState, 0) serves as the menu's dismiss callback.
                boolean menuExpanded = (Boolean) menuState.getValue();
                boolean dismissChanged = composer.changed(menuState);
                Object dismissAction = composer.rememberedValue();
                if (dismissChanged || dismissAction == empty) {
                    dismissAction = new FlagSetter(menuState, 0);
                    composer.updateRememberedValue(dismissAction);
                }
                il0.a(menuExpanded, (Function0) dismissAction, null, 0L, null, null,
                        ComposableLambdaKt.rememberComposableLambda(1691486599, true, new ScaffoldContent(contactRecord, shareText, menuState, onTask, onSections, context, speakerLength), composer, 0), composer,
                        1572864, 60);
                // Closes the outer box; the speaker's movable group ends right after.
                composer.endNode();
                composer.endMovableGroup();
            }
        } else {
            // Nothing relevant changed, so the existing slots are kept as they are.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
