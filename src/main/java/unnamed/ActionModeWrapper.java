/*
 * Backs a contextual action mode with an ActionBarContextView. Title, subtitle, custom view and
 * the title-optional flag are forwarded to that view, while menu events and finishing go to the
 * stored callback. The custom view is held only through a weak reference. A finished flag keeps
 * the finish path from reaching the callback twice.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionModeBase implements androidx.appcompat.view.menu.f.a {
    public Context context;
    public ActionModeHelper.c callback;
    public androidx.appcompat.view.menu.f menu;
    public ActionBarContextView contextView;
    public boolean finished;
    public WeakReference<View> customViewRef;

    /**
     * First runs i(), which hands this and the stored menu to the callback. It then calls l() on
     * the context view's d field, but only when that field is non-null.
     */
    public final void a(androidx.appcompat.view.menu.f builder) {
        i();
        androidx.appcompat.widget.a menuPresenter = this.contextView.d;
        if (menuPresenter != null) {
            menuPresenter.l();
        }
    }

    public final boolean b(androidx.appcompat.view.menu.f builder, MenuItem menuItem) {
        return this.callback.a.b(this, menuItem);
    }

    /**
     * The first call sets finished and notifies the callback through a(this); every later call
     * does nothing.
     */
    public final void c() {
        if (!this.finished) {
            this.finished = true;
            this.callback.a(this);
        }
    }

    /**
     * Returns null both when no custom view was set and when the weakly held view has already been
     * collected.
     */
    public final View d() {
        WeakReference<View> weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    public final androidx.appcompat.view.menu.f e() {
        return this.menu;
    }

    public final MenuInflater f() {
        return new MenuInflaterImpl(this.contextView.getContext());
    }

    public final CharSequence g() {
        return this.contextView.getSubtitle();
    }

    public final CharSequence h() {
        return this.contextView.getTitle();
    }

    public final void i() {
        this.callback.b(this, this.menu);
    }

    public final boolean j() {
        return this.contextView.s;
    }

    /**
     * Passing null clears the weak reference as well, so d() then returns null.
     */
    public final void k(View view) {
        this.contextView.setCustomView(view);
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    /**
     * Resource-id overload: resolves the string through context and delegates to m(); n() does the
     * same for the title through o().
     */
    public final void l(int i) {
        m(this.context.getString(i));
    }

    public final void m(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    public final void n(int i) {
        o(this.context.getString(i));
    }

    public final void o(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    /**
     * Keeps the inherited field b and the view's title-optional flag set to the same value.
     */
    public final void p(boolean z) {
        this.b = z;
        this.contextView.setTitleOptional(z);
    }
}
