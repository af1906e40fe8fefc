package unnamed;

public final class ComposableContentWrapper4 implements rbh {
   public final zah content;

   public ComposableContentWrapper4(zah content) {
      this.content = content;
   }

   @Override
   public final Object invoke(Object $this$Button, Object o1, Object o2) {
      pzc $composer = (pzc) o1;
      htr shape = itr.b(100.0F);
      zxl.a modifier = zxl.a.a;
      hrv.a(androidx.compose.foundation.b.b(zcm.c(modifier, shape), false, null, null, this.content, 15), itr.b(100.0F), ((gdc) $composer.x(idc.a)).g(), 0L, 0.0F, ButtonSurfaceSingletons.surfaceContent, $composer, 1572864, 56);
      return jvx.a;
   }
}
