package unnamed;

import android.view.SubMenu;

/**
 * Public interface to the submenu embedded in a menu item.
 */
public interface SubMenuItem extends CompatMenu, SubMenu {}
