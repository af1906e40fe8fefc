/*
 * SubMenu built on MenuBase from a context and a menu descriptor, overriding the header, icon,
 * clearHeader and getItem methods of Android's SubMenu interface.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class SubMenuImpl extends MenuBase implements SubMenu {
    /**
     * Both arguments go straight to the MenuBase constructor.
     */
    public SubMenuImpl(Context context, MenuDescriptor menuDescriptor) {
        super(context, menuDescriptor);
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderTitle(int i) {
        throw null;
    }

    @Override // android.view.SubMenu
    public final MenuItem getItem() {
        throw null;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderIcon(Drawable drawable) {
        throw null;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderTitle(CharSequence charSequence) {
        throw null;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderView(View view) {
        throw null;
    }

    @Override // android.view.SubMenu
    public final SubMenu setIcon(Drawable drawable) {
        throw null;
    }

    @Override // android.view.SubMenu
    public final void clearHeader() {
        throw null;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderIcon(int i) {
        throw null;
    }

    @Override // android.view.SubMenu
    public final SubMenu setIcon(int i) {
        throw null;
    }
}
