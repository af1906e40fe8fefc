/*
 * Forwards every click on the view it is attached to to the owning ViewHolder's handleClick.
 */
package unnamed;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final ViewHolder owner;

    public ClickHandler(ViewHolder viewHolder) {
        this.owner = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.owner.handleClick();
    }
}
