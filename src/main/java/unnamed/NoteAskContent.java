/*
 * Draws a header inside a column scope: a title text followed by a row of icon buttons. The title
 * comes from the first non-null source among the note, the view model's chat item store and the
 * session, and falls back to a string resource when it is empty. Three buttons are conditional:
 * the attachment button needs a non-empty attachments list, the outline button needs more than
 * three non-overview entries, and the link button needs a non-empty links list. Each click handler
 * is cached in the composer's remember slots and rebuilt only when an input it is compared on
 * changes.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.text.StringsKt;

public final class NoteAskContent implements Function3 {

    public final NoteRecord note;
    public final AskViewModel2 askViewModel;
    public final AgentSessionDetail session;
    public final List attachments;
    public final Context context;
    public final List outlineEntries;
    public final BillingItemLoader billingLoader;
    public final ArrayList links;
    public final MutableState outlineState;
    public final CoroutineScope scope;
    public final String chatId;
    public final AnimatableState animState;
    public final Function1 onSelect;
    public final Function0 onTitleClick;
    public final Function0 onBack;
    /**
     * Passed to all seven click actions built in invoke, so every button's handler works on this
     * same state.
     */
    public final MutableState pendingState;
    public final MutableState sheetState;
    public final MutableState selectionState;

    public NoteAskContent(
        NoteRecord note,
        AskViewModel2 askViewModel,
        AgentSessionDetail session,
        IntList attachments,
        Context context,
        IntList outlineEntries,
        BillingItemLoader billingLoader,
        ArrayList links,
        MutableState outlineState,
        CoroutineScope scope,
        String chatId,
        AnimatableState animState,
        Function1 onSelect,
        Function0 onTitleClick,
        Function0 onBack,
        MutableState pendingState,
        MutableState sheetState,
        MutableState selectionState
    ) {
        this.note = note;
        this.askViewModel = askViewModel;
        this.session = session;
        this.attachments = attachments;
        this.context = context;
        this.outlineEntries = outlineEntries;
        this.billingLoader = billingLoader;
        this.links = links;
        this.outlineState = outlineState;
        this.scope = scope;
        this.chatId = chatId;
        this.animState = animState;
        this.onSelect = onSelect;
        this.onTitleClick = onTitleClick;
        this.onBack = onBack;
        this.pendingState = pendingState;
        this.sheetState = sheetState;
        this.selectionState = selectionState;
    }

    /**
     * Function3 delivers the ColumnScope receiver, the Composer and the packed change flags, each
     * boxed as Object.
     */
    @Override
    public final Object invoke(Object thiz, Object m, Object modifier) {
        ColumnScope columnScope = (ColumnScope) thiz;
        Composer composer = (Composer) m;
        int i = (Integer) modifier;

        // getClass() throws NullPointerException for a null scope before anything is drawn.
        columnScope.getClass();

        // The first argument is false only when bits 0 and 4 read exactly 16. For example, i = 16
        // gives false, while i = 0 or i = 17 gives true. Bit 0 is also passed on its own.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {

            // Counts non-overview outline entries. It is read only after the loop below, to decide
            // whether the outline button appears.
            int count = 0;

            AskViewModel2 askViewModel = this.askViewModel;

            String title;
            // Precedence is: note title, then the chatItemStore value, then the agent session
            // title, then the empty string. A non-null note with a null title counts as missing.
            // For example, no note, a null store value and a session titled "Plan" give "Plan".
            if (note == null || (title = note.getTitle()) == null) {
                title = (String) askViewModel.chatItemStore.getValue();
                if (title == null) {
                    AgentSession agentSession;
                    if (session != null && (agentSession = session.getSession()) != null) {
                        title = agentSession.getTitle();
                    } else {
                        title = null;
                    }
                    if (title == null) {
                        title = "";
                    }
                }
            }

            Modifier baseModifier = Modifier.Companion;

            Modifier paddedModifier = ComposeUnits.sizeIn(baseModifier, 0f, 0f, 200f, 0f, 11);

            AlignmentValue alignment = Alignments.DEFAULT;

            // Builds on the size-limited modifier, so the title keeps that constraint and adds
            // padding on top.
            Modifier modifierTitle = ComposeUnits.padding(
                paddedModifier,
                16f,
                8f,
                0f,
                8f,
                4
            );

            // The replace group wraps the conditional stringResource call, so the composer's slot
            // layout lines up whether or not the resource is read.
            composer.startReplaceGroup(813837844);
            String displayTitle;
            // Only an exactly empty title uses the resource fallback. A blank title such as " " is
            // shown as is.
            if(title.length() == 0) {
                displayTitle = Field25519.stringResource(2132020456, composer);

            }else {
                displayTitle = title;
            }
            composer.endReplaceGroup();

            // Holds a TextUnit of 17 sp packed into a long, not a color.
            long textColor = TextUnitKt.getSp(17);

            FontWeights titleStyle = FontWeights.TITLE;

            int x = 2131099923;

            long color = ColorResources_androidKt.colorResource(x, composer, 0);

            ComposeUnits.text(
                displayTitle,
                modifierTitle,
                color,
                textColor,
                null,
                titleStyle,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                null,
                composer,
                199680,
                3120,
                120784
            );

            // A color resource at 80% alpha. It is passed to every icon below except the final
            // sheet button, which uses a shared singleton icon.
            long iconTint = CalendarColor.withAlpha(
                ColorResources_androidKt.colorResource(2131100893, composer, 0),
                0.8f
            );

            MutableState pendingState = this.pendingState;

            // Value rememberedValue returns for a slot that was never filled. Each cached handler
            // below is created when it sees this value.
            Object empty = Composer.Companion.getEmpty();

            // The empty branch starts a group under another key, so the endReplaceGroup after the
            // if always closes the group that was opened.
            if (!((Collection) attachments).isEmpty()) {

                composer.startReplaceGroup(-540001453);

                // Only context is compared. pendingState and sheetState are captured when the
                // handler is built and kept until context changes.
                boolean changed =
                    composer.changedInstance(context);

                Object attachmentClick = composer.rememberedValue();

                if (changed || attachmentClick == empty) {

                    attachmentClick = new AttachmentClickAction(
                        pendingState,
                        sheetState,
                        context
                    );

                    composer.updateRememberedValue(attachmentClick);
                }

                SurfaceHelper.iconButton(
                    (Function0) attachmentClick,
                    null,
                    false,
                    null,
                    RememberUtilsKt.rememberRestartable(
                        -612609313,
                        true,
                        new AttachmentIcon(iconTint),
                        composer
                    ),
                    composer,
                    196608,
                    30
                );

            } else {

                // Every empty branch in this method uses this same key -590632389.
                composer.startReplaceGroup(-590632389);
            }

            composer.endReplaceGroup();

            List entries = this.outlineEntries;

            Iterable iterable = (Iterable) entries;

            // counts the entries that are not the overview
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                // ++count < 0 is true only when the int counter wraps past Integer.MAX_VALUE. In
                // that case an overflow error is raised instead of returning a negative count.
                for (AskConversationOutlineEntry askConversationOutlineEntry : (Iterable<AskConversationOutlineEntry>) iterable) {
                    if (!askConversationOutlineEntry.isOverview && ++count < 0) {
                        CollectionUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }

            ArrayList links = this.links;

            // The outline button needs at least four non-overview entries. For example, three
            // regular entries plus one overview give count 3 and no button.
            if (count > 3) {

                composer.startReplaceGroup(-539352034);

                // The handler is rebuilt when context, billingLoader, links, outlineState or
                // entries change. pendingState and selectionState keep the values seen at the last
                // build.
                boolean c =
                    composer.changedInstance(context);

                BillingItemLoader billingLoader = this.billingLoader;

                // The non-short-circuit | makes every changed call run and record its slot, which
                // keeps the composer's slot positions the same on every pass.
                boolean c2 =
                    c | composer.changed(billingLoader)
                        | composer.changedInstance(links);

                MutableState outlineState = this.outlineState;

                boolean c3 =
                    c2 | composer.changed(outlineState)
                        | composer.changedInstance(entries);

                Object outlineClick = composer.rememberedValue();

                if (c3 || outlineClick == empty) {

                    outlineClick = new OutlineClickAction(
                        pendingState,
                        context,
                        billingLoader,
                        outlineState,
                        selectionState,
                        links,
                        entries
                    );

                    composer.updateRememberedValue(outlineClick);
                }

                SurfaceHelper.iconButton(
                    (Function0) outlineClick,
                    null,
                    false,
                    null,
                    RememberUtilsKt.rememberRestartable(
                        -268166506,
                        true,
                        new OutlineIcon(iconTint),
                        composer
                    ),
                    composer,
                    196608,
                    30
                );

            } else {

                composer.startReplaceGroup(-590632389);
            }

            composer.endReplaceGroup();

            // This button is always shown. Its handler captures the resolved title, so a different
            // title rebuilds it, as do changes to context, scope or the view model.
            boolean pdfChanged =
                composer.changedInstance(context) | composer.changed(title);

            CoroutineScope coroutineScope3 = this.scope;

            boolean c4 =
                pdfChanged | composer.changedInstance(coroutineScope3) |
                    composer.changedInstance(askViewModel);

            Object pdfClick = composer.rememberedValue();

            if (c4 || pdfClick == empty) {

                pdfClick = new PdfClickAction(
                    pendingState,
                    context,
                    title,
                    coroutineScope3,
                    askViewModel
                );

                composer.updateRememberedValue(pdfClick);
            }

            SurfaceHelper.iconButton(
                (Function0) pdfClick,
                null,
                false,
                null,
                RememberUtilsKt.rememberRestartable(
                    2069330756,
                    true,
                    new PdfIcon(iconTint),
                    composer
                ),
                composer,
                196608,
                30
            );

            String currentChatId = this.chatId;

            DeviceInfo chatInfo = null;

            // A null or blank chatId leaves chatInfo null; otherwise chatInfo is a CHAT entry with
            // that id. For example, " " gives null and "c1" gives a CHAT entry for "c1".
            if (currentChatId != null) {

                if (StringsKt.isBlank(currentChatId))
                    currentChatId = null;

                if (currentChatId != null) {

                    chatInfo = new DeviceInfo(
                        InfoType.CHAT,
                        currentChatId
                    );
                }
            }

            Object chatOpenClick =
                composer.rememberedValue();

            // Created once with no change check, so it keeps the pendingState seen on first
            // composition.
            if (chatOpenClick == empty) {

                chatOpenClick = new ChatOpenAction(pendingState);

                composer.updateRememberedValue(chatOpenClick);
            }

            // Always rendered. It receives null chatInfo when no usable chat id exists.
            ChatLinkButton.render(
                chatInfo,
                iconTint,
                (Function0) chatOpenClick,
                null,
                composer,
                384,
                8
            );

            // The link button is drawn only for a non-empty links list. Its handler is rebuilt
            // when context, animState or onSelect changes.
            if (!links.isEmpty()) {

                composer.startReplaceGroup(-537336104);

                boolean linkChanged =
                    composer.changedInstance(context);

                AnimatableState animValue = this.animState;

                boolean c5 =
                    linkChanged | composer.changed(animValue);

                Function1 onSelectValue = this.onSelect;

                boolean c6 =
                    c5 | composer.changed(onSelectValue);

                Object linkClick = composer.rememberedValue();

                if (c6 || linkClick == empty) {

                    linkClick = new LinkClickAction(
                        pendingState,
                        animValue,
                        onSelectValue,
                        context
                    );

                    composer.updateRememberedValue(linkClick);
                }

                SurfaceHelper.iconButton(
                    (Function0) linkClick,
                    null,
                    false,
                    null,
                    RememberUtilsKt.rememberRestartable(
                        1649208919,
                        true,
                        new LinkIcon(iconTint),
                        composer
                    ),
                    composer,
                    196608,
                    30
                );

            } else {

                composer.startReplaceGroup(-590632389);
            }

            composer.endReplaceGroup();

            Function0 titleClickValue = this.onTitleClick;

            // The handler is compared on onTitleClick alone.
            boolean titleClickChanged =
                composer.changed(titleClickValue);

            Object titleClick = composer.rememberedValue();

            if (titleClickChanged || titleClick == empty) {

                titleClick = new TitleClickAction(
                    titleClickValue,
                    pendingState
                );

                composer.updateRememberedValue(titleClick);
            }

            SurfaceHelper.iconButton(
                (Function0) titleClick,
                null,
                false,
                null,
                RememberUtilsKt.rememberRestartable(
                    95862203,
                    true,
                    new TitleIcon(iconTint),
                    composer
                ),
                composer,
                196608,
                30
            );

            // The final button uses the singleton SHEET_ICON instead of iconTint. Its handler is
            // rebuilt when context or onBack changes.
            boolean sheetChanged =
                composer.changedInstance(context);

            Function0 onBack = this.onBack;

            boolean c7 =
                sheetChanged | composer.changed(onBack);

            Object sheetClick = composer.rememberedValue();

            if (c7 || sheetClick == empty) {

                sheetClick = new SheetClickAction(onBack, pendingState, context);

                composer.updateRememberedValue(sheetClick);
            }

            SurfaceHelper.iconButton((Function0) sheetClick, null, false, null, AskComposableSingletons.SHEET_ICON, composer, 196608, 30);
        } else {
            // Skips the whole group and leaves the previously composed header in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
