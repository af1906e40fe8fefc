/*
 * Class initialization builds three shared values once: a v940 from the kd20 and at10 classes plus
 * a vd20, a ne20, and a y140 for the ChaCha20Poly1305 key type URL with at10 and 2.
 */
package unnamed;

public final class ChaCha20Poly1305Config {
  public static final v940 keyManager;
  public static final ne20 keyFactory;
  public static final y140 keyTemplate;


  static {
    Class<kd20> keyClass = kd20.class;
    Class<at10> primitiveClass = at10.class;
    vd20 vd2 = new vd20();
    keyManager = new v940(keyClass, primitiveClass, vd2);

    keyFactory = new ne20();

    // mt40.B() runs before the template is created.
    mt40.B();
    keyTemplate = new y140<>("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", at10.class, 2);
  }
}
