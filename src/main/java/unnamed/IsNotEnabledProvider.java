/*
 * Supplier that returns the negation of the selection controller's selectionEnabled state value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IsNotEnabledProvider
implements Function0 {
    public final SelectionController viewModel;

    public IsNotEnabledProvider(SelectionController selectionController) {
        this.viewModel = selectionController;
    }

    @Override
    public final Object invoke() {
        // XOR with true inverts the flag, so enabled yields false and disabled yields true.
        return ((Boolean)this.viewModel.selectionEnabled.getValue() ^ true);
    }
}
