/*
 * Fills a text context menu for the current selection. A Copy item is added when the session
 * reports something copyable, and a Select All item is added unless every selectable that has text
 * is already fully selected. Labels and icons come from the platform's copy and selectAll strings
 * and action-mode drawables. Copy runs CopySelectionAction, and Select All pairs SelectAllAction
 * with AfterSelectAllAction.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionMenuBuilder implements Function1 {
    public final PlayerState session;
    public final Context context;

    public SelectionMenuBuilder(PlayerState session, Context context) {
        this.session = session;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        EventBus eventBus = (EventBus) o;
        // The bus is dispatched before items are added and again after, so both items join the
        // same menu list between the two calls.
        eventBus.dispatchEmpty();
        MenuComponentList<MenuComponent> items = eventBus.events;

        PlayerState session = this.session;
        boolean canCopy = session.h();

        CopySelectionAction copyAction = new CopySelectionAction(session);
        Context context = this.context;
        Resources resources = context.getResources();
        MenuItemClickHandler copyHandler = new MenuItemClickHandler(copyAction, null);

        if (canCopy) {
            String string = resources.getString(android.R.string.copy);
            items.g(new TextContextMenuItem(MenuItemKeys.b, string, android.R.attr.actionModeCopyDrawable, copyHandler));
        }

        SelectableRegistry registry = session.a;
        ArrayList selectables = registry.j(session.j());
        // i stays 0 when a selectable with text is not fully selected
        int i = 0;
        allSelected:
        {
            if (!selectables.isEmpty()) {
                int size = selectables.size();
                for (int i2 = 0; i2 < size; i2++) {
                    SelectableItem selectable = (SelectableItem) selectables.get(i2);
                    AnnotatedText text = selectable.getText();
                    // Selectables with empty text are skipped, so they never keep the menu from
                    // counting as fully selected.
                    if (text.b.length() != 0) {
                        TextSelection selection = (TextSelection) registry.i().b(selectable.g());
                        // Fully selected means the absolute difference of selection.a.b and
                        // selection.b.b equals the text length. For example, 0 and 12 on a
                        // 12-character text passes, while 0 and 11 or a missing selection breaks
                        // out with i still 0.
                        if (selection == null || Math.abs(selection.a.b - selection.b.b) != text.b.length()) {
                            break allSelected;
                        }
                    }
                }
            }
            // Reached only when the loop ends without a break, including when the list is empty,
            // so Select All is then left out.
            i = 1;
        }

        AfterSelectAllAction adapterEvents = new AfterSelectAllAction(session);
        SelectAllAction adapterEvents1 = new SelectAllAction(session);
        Resources resources1 = context.getResources();
        MenuItemClickHandler selectAllHandler = new MenuItemClickHandler(adapterEvents1, adapterEvents);

        if (i == 0) {
            String string2 = resources1.getString(android.R.string.selectAll);
            items.g(new TextContextMenuItem(MenuItemKeys.d, string2, android.R.attr.actionModeSelectAllDrawable, selectAllHandler));
        }

        eventBus.dispatchEmpty();
        return Unit.INSTANCE;
    }
}
