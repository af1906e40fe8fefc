package unnamed;

public final class ErrorDialogContent implements pbh {

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      pzc composer = (pzc) composerArg;
      int flags = (Integer) flagsArg;
      // When composer.m returns false, only composer.f() runs and no text is emitted.
      if (composer.m(flags & 1, (flags & 3) != 2)) {
         olw.b(aiv.g(2132020239, composer), null, hcc.a(2131099920, composer), vow.d(16), null, null, null, 0L, null, null,
               0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
      } else {
         composer.f();
      }
      return jvx.a;
   }
}
