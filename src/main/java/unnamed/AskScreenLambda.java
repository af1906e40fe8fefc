/*
 * Captures the complete set of inputs for one Compose screen so they can be replayed into
 * AskUiKt.AskContent later. These inputs are state holders, text, item lists, callbacks, slot
 * composables and booleans. The constructor only stores each argument in a matching final field.
 * invoke takes the Composer from its first argument and builds a change mask from a fixed value.
 * It then forwards every stored field in constructor order, followed by the composer and that
 * mask, so each call passes the same references.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskUiKt;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class AskScreenLambda implements TwoArgFunction {
    /**
     * The public final fields mirror the constructor parameters one for one, and their order
     * matches the argument order of AskContent; keep the three lists aligned when adding or
     * removing an input.
     */
    public final Modifier modifier;
    public final AskState askState;
    public final String sessionId;
    public final String query;
    public final AskTextState textState;
    public final ResultState resultState;
    public final boolean enabled;
    public final OneArgFunction onTextChange;
    public final SuggestionItem suggestion;
    public final List items;
    public final List entries;
    public final OneArgFunction onItemClick;
    public final NoArgFunction onDismiss;
    public final OneArgFunction onSelect;
    public final OneArgFunction onResult;
    public final NoArgFunction onRetry;
    public final boolean loading;
    public final boolean expanded;
    public final NoArgFunction onDelete;
    public final NoArgFunction onEdit;
    public final NoArgFunction onRefresh;
    public final OneArgFunction onAction;
    public final ComposableFunction header;
    public final ComposableFunction footer;
    public final ComposableFunction leading;
    public final ComposableFunction trailing;
    public final boolean visible;
    public final NoArgFunction onClose;

    public AskScreenLambda(Modifier modifier, AskState askState, String sessionId, String query, AskTextState textState, ResultState resultState, boolean enabled, OneArgFunction onTextChange, SuggestionItem suggestion, List items, List entries, OneArgFunction onItemClick, NoArgFunction onDismiss, OneArgFunction onSelect, OneArgFunction onResult, NoArgFunction onRetry, boolean loading, boolean expanded, NoArgFunction onDelete, NoArgFunction onEdit, NoArgFunction onRefresh, OneArgFunction onAction, ComposableFunction header, ComposableFunction footer, ComposableFunction leading, ComposableFunction trailing, boolean visible, NoArgFunction onClose, int flags) {
        this.modifier = modifier;
        this.askState = askState;
        this.sessionId = sessionId;
        this.query = query;
        this.textState = textState;
        this.resultState = resultState;
        this.enabled = enabled;
        this.onTextChange = onTextChange;
        this.suggestion = suggestion;
        this.items = items;
        this.entries = entries;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onResult = onResult;
        this.onRetry = onRetry;
        this.loading = loading;
        this.expanded = expanded;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onRefresh = onRefresh;
        this.onAction = onAction;
        this.header = header;
        this.footer = footer;
        this.leading = leading;
        this.trailing = trailing;
        this.visible = visible;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The mask is computed from the constant 65, so every call hands AskContent the same value
        // whatever the arguments.
        int changed = ChangedFlags.flagsFor(65);
        // Many neighbouring arguments share a type, such as several NoArgFunction and
        // OneArgFunction callbacks, four ComposableFunction slots and four booleans, so swapping
        // two of them would still compile but wire up the wrong callback or flag.
        AskUiKt.AskContent(this.modifier, this.askState, this.sessionId, this.query, this.textState, this.resultState, this.enabled, this.onTextChange, this.suggestion, this.items, this.entries, this.onItemClick, this.onDismiss, this.onSelect, this.onResult, this.onRetry, this.loading, this.expanded, this.onDelete, this.onEdit, this.onRefresh, this.onAction, this.header, this.footer, this.leading, this.trailing, this.visible, this.onClose, composer, changed);
        return Unit.INSTANCE;
    }
}
