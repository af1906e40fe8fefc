/*
 * Checks whether the item with the given index lies within the bounds from the model's j() state.
 * If it does not, it launches an ItemUpdateCoroutine for that index in the given scope. Nothing
 * happens when no item in j().f() has that index.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ValidateItemRange implements Function0 {
    public final BillingItemLoader model;
    public final CoroutineScope scope;
    public final int index;

    public ValidateItemRange(int index, CoroutineScope scope, BillingItemLoader ownedProductsViewModel) {
        this.model = ownedProductsViewModel;
        this.scope = scope;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        LayoutItem layoutItem;
        BillingItemLoader ownedProductsViewModel = this.model;
        Iterator it = ((Iterable) ownedProductsViewModel.j().f()).iterator();
        while (true) {
            if (!it.hasNext()) {
                layoutItem = null;
                break;
            }
            Object next = it.next();
            if (((LayoutItem) next).getIndex() == this.index) {
                layoutItem = (LayoutItem) next;
                break;
            }
        }
        LayoutItem layoutItem2 = layoutItem;
        if (layoutItem2 != null) {
            // Out of range means starting before g() or ending after h(). For example, with g=0
            // and h=1000, an offset of 950 and a size of 100 end at 1050, so the coroutine starts.
            if (layoutItem2.getOffset() < ownedProductsViewModel.j().g() || layoutItem2.getSize() + layoutItem2.getOffset() > ownedProductsViewModel.j().h()) {
                CoroutineLauncher4.c(this.scope, null, null, new ItemUpdateCoroutine(ownedProductsViewModel, this.index, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
