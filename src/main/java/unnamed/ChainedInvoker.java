/*
 * Runs the owner's operations against the database it is given, using the DocumentItem captured at
 * construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ChainedInvoker implements Function1 {
    public final DocumentRepository owner;
    public final DocumentItem mapping;

    @Override
    public final Object invoke(Object object) {
        SupportDatabase supportDatabase = (SupportDatabase) object;
        // getClass() throws NullPointerException for a null database before execute is reached.
        supportDatabase.getClass();
        return this.owner.operations.execute(supportDatabase, this.mapping);
    }

    public ChainedInvoker(DocumentRepository owner, DocumentItem mapping) {
        this.owner = owner;
        this.mapping = mapping;
    }
}
