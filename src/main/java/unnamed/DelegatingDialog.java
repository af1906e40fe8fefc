/*
 * Dialog that routes its content, title, menu and lifecycle calls to an ActionModeHelper created
 * on first use by getDelegate. The constructor picks the theme (the given id, or the one resolved
 * from the context when the id is 0), gives it to both the superclass and the delegate, then
 * signals creation. onCreate brackets the superclass call with prepareCreate and onCreated, and
 * key events go through selfRef back to the superclass dispatch.
 */
package unnamed;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;

public class DelegatingDialog extends BaseDialog implements DialogCallbacks {
    public final DialogHolder selfRef = new DialogHolder((AlertDialog) this);
    public ActionModeHelper delegate;

    public DelegatingDialog(ContextThemeWrapper context, int themeId) {
        // A themeId of 0 means the theme comes from the context's attribute; any other value is
        // used as given.
        super(context, themeId == 0 ? resolveDialogTheme(context) : themeId);
        LocaleHolder localeHolder = getDelegate();

        // The theme is worked out again because the parameter still holds the caller's value, and
        // the delegate must get the same id as the superclass.
        themeId = themeId == 0 ? resolveDialogTheme(context) : themeId;
        ((ActionModeHelper) localeHolder).themeResId = themeId;
        localeHolder.onCreated();
    }

    private static int resolveDialogTheme(ContextThemeWrapper context) {
        TypedValue value = new TypedValue();
        // Passing true follows attribute references, so resourceId is the final resource; it is 0
        // when the attribute is not set.
        context.getTheme().resolveAttribute(2130969057, value, true);
        return value.resourceId;
    }

    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams params) {
        // Every content-setting path calls prepareContentView first and then lets the delegate
        // install the view.
        prepareContentView();
        getDelegate().addContentView(view, params);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        getDelegate().onDismiss();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Fetching the decor view makes the window create it before the event is dispatched.
        getWindow().getDecorView();
        DialogHolder holder = this.selfRef;
        if (holder == null) {
            return false;
        }
        return ((DelegatingDialog) holder.dialog).superDispatchKeyEvent(event);
    }

    @Override
    public final <T extends View> T findViewById(int id) {
        return getDelegate().findViewById(id);
    }

    @Override
    public final void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // prepareCreate must run before the superclass onCreate, and onCreated after it.
        getDelegate().prepareCreate();
        super.onCreate(bundle);
        getDelegate().onCreated();
    }

    @Override
    public final void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public final void setContentView(int layoutResId) {
        prepareContentView();
        getDelegate().setContentView(layoutResId);
    }

    @Override
    public final void setContentView(View view) {
        prepareContentView();
        getDelegate().setContentView(view);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        prepareContentView();
        getDelegate().setContentView(view, params);
    }

    @Override
    public final void setTitle(int titleId) {
        super.setTitle(titleId);
        // The delegate takes text, so the resource id is turned into a string first.
        getDelegate().setTitle(getContext().getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        getDelegate().setTitle(title);
    }

    /**
     * Created on first use, so a call made during construction still finds a delegate; this dialog
     * is passed as both callback arguments.
     */
    public final LocaleHolder getDelegate() {
        if (this.delegate == null) {
            LocaleHolder.Api33Impl sharedImpl = LocaleHolder.sharedImpl;
            this.delegate = new ActionModeHelper(getContext(), getWindow(), this, this);
        }
        return this.delegate;
    }

    private boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}
