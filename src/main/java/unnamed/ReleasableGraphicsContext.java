/*
 * Wraps another GraphicsContext and forwards shadow-factory and layer creation to it. It records
 * every layer it creates so that releaseAll can hand them back to the delegate in creation order.
 * delegate must be set before creating layers or asking for the shadow factory, or those calls
 * reach throwIllegalState.
 */
package unnamed;

public final class ReleasableGraphicsContext implements GraphicsContext {
   public ObjectVector<GraphicsLayer> releasables;
   public GraphicsContext delegate;

   @Override
   public final DropShadowFactory getShadowFactory() {
      GraphicsContext context = this.delegate;
      if (context == null) {
         PreconditionsKt.throwIllegalState("GraphicsContext not provided");
      }

      return context.getShadowFactory();
   }

   @Override
   public final GraphicsLayer createGraphicsLayer() {
      GraphicsContext context = this.delegate;
      if (context == null) {
         PreconditionsKt.throwIllegalState("GraphicsContext not provided");
      }

      GraphicsLayer layer = context.createGraphicsLayer();
      ObjectVector<GraphicsLayer> tracked = this.releasables;
      if (tracked == null) {
         Object[] emptyArray = ArrayConstants.EMPTY;
         // The list is created lazily with capacity one on the first layer, so a context that
         // never creates layers allocates no list.
         ObjectVector<GraphicsLayer> created = new ObjectVector<>(1);
         created.add(layer);
         this.releasables = created;
         return layer;
      } else {
         tracked.add(layer);
         return layer;
      }
   }

   @Override
   public final void release(GraphicsLayer layer) {
      GraphicsContext context = this.delegate;
      // With no delegate, release does nothing, and releaseAll still clears its record.
      if (context != null) {
         context.release(layer);
      }

   }

   // Releases every layer created through this context.
   public final void releaseAll() {
      ObjectVector<GraphicsLayer> tracked = this.releasables;
      if (tracked != null) {
         Object[] content = tracked.content;
         int size = tracked.size;

         for(int i = 0; i < size; ++i) {
            this.release((GraphicsLayer)content[i]);
         }

         // Clearing after the loop means a second releaseAll does not release the same layers
         // again.
         tracked.clear();
      }

   }
}
