/*
 * Abstract modifier node whose four overrides ignore their node argument and return the
 * IndexMapper's result for the given int: j uses mapRow, l uses mapAnchor, o uses mapIndex and q
 * uses mapLength.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class IntrinsicSizeModifierNode extends Modifier.ModifierNodeImpl implements fzj
{
    @Override
    public final int j(final androidx.compose.ui.node.f f, final IndexMapper indexMapper, final int n) {
        return indexMapper.mapRow(n);
    }
    
    @Override
    public final int l(final androidx.compose.ui.node.f f, final IndexMapper indexMapper, final int n) {
        return indexMapper.mapAnchor(n);
    }
    
    @Override
    public final int o(final androidx.compose.ui.node.f f, final IndexMapper indexMapper, final int n) {
        return indexMapper.mapIndex(n);
    }
    
    @Override
    public final int q(final androidx.compose.ui.node.f f, final IndexMapper indexMapper, final int n) {
        return indexMapper.mapLength(n);
    }
}
