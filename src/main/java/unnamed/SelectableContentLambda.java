package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode$a;

public final class SelectableContentLambda implements rbh {
   public final zah onClick;
   public final boolean showBorder;
   public final boolean hasPointerInput;
   public final rbh content;
   public final pbh defaultContent;

   public SelectableContentLambda(zah onClick, boolean showBorder, boolean hasPointerInput, rbh content, pbh defaultContent) {
      this.onClick = onClick;
      this.showBorder = showBorder;
      this.hasPointerInput = hasPointerInput;
      this.content = content;
      this.defaultContent = defaultContent;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2) {
      zs0 boxScope = (zs0) o;
      pzc composer = (pzc) o1;
      ((Integer) o2).getClass();
      Integer changed = 0;
      boxScope.getClass();
      Object offsetValue = composer.p();
      pzc$a$a empty = pzc.a.a;
      if (offsetValue == empty) {
         offsetValue = new j8p(0.0F);
         composer.G(offsetValue);
      }

      c3m offset = (c3m) offsetValue;
      Object scopeValue = composer.p();
      if (scopeValue == empty) {
         cxe emptyContext = ygf.a_4;
         scopeValue = kmx.a(composer.F(), composer);
      }

      pgd scope = (pgd) scopeValue;
      f4m onClickState = uru.m(this.onClick, composer);
      boolean showBorder = this.showBorder;
      boolean borderChanged = composer.i(showBorder);
      Object borderValue = composer.p();
      if (borderChanged || borderValue == empty) {
         if (showBorder) {
            borderValue = new viu(offset, new BorderDrawer(scope, offset, onClickState));
         } else {
            borderValue = null;
         }

         composer.G(borderValue);
      }

      viu border = (viu) borderValue;
      zxl modifier = zxl.a.a;
      zxl pointerModifier;
      if (this.hasPointerInput) {
         composer.z(-1484041456);
         jvx key = jvx.a;
         boolean invalid = composer.y(onClickState) | composer.q(scope);
         Object handler = composer.p();
         if (invalid || handler == empty) {
            handler = new DragHandler(scope, offset, onClickState);
            composer.G(handler);
         }

         pointerModifier = osv.a(modifier, key, (PointerInputEventHandler) handler);
         composer.g();
      } else {
         composer.z(-1017667625);
         composer.g();
         pointerModifier = modifier;
      }

      Object sizeCallback = composer.p();
      if (sizeCallback == empty) {
         sizeCallback = new SingleParamCallbackHolder(offset, 0);
         composer.G(sizeCallback);
      }

      zxl filled = androidx.compose.foundation.layout.b.g(dqh.a(modifier, (bbh) sizeCallback), 1.0F);
      zxl bordered = border != null ? y7m.a(filled, border, null) : filled;
      rbh content = this.content;
      // Custom content receives the pointer modifier itself, so it is only applied to the box otherwise.
      zxl combined = bordered.a0(content == null ? pointerModifier : modifier);
      whl measurePolicy = ws3.d(mc0.a.a, false);
      int hashCode = Long.hashCode(composer.s());
      pep localMap = composer.t();
      zxl materialized = ozc.c(composer, combined);
      hzc.g0.getClass();
      LayoutNode$a factory = hzc.a.b_3;
      if (composer.C() == null) {
         ayc.b();
         throw null;
      }

      composer.v();
      if (composer.A()) {
         composer.I(factory);
      } else {
         composer.c();
      }

      ixx.b(composer, hzc.a.f_3, measurePolicy);
      ixx.b(composer, hzc.a.e_3, localMap);
      Integer compositeKeyHash = hashCode;
      ixx.b(composer, hzc.a.g, compositeKeyHash);
      ixx.a(composer, hzc.a.h);
      ixx.b(composer, hzc.a.d_3, materialized);
      if (content != null) {
         composer.z(-1500532884);
         content.invoke(pointerModifier, composer, changed);
      } else {
         composer.z(-1500531598);
         this.defaultContent.invoke(composer, changed);
      }

      composer.g();
      composer.u();
      return jvx.a;
   }
}
