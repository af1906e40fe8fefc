package unnamed;

public final class CodecConstants2 {
   public static final jic firstCodec;
   public static final jic secondCodec;

   static {
      FirstCodecBlock firstBlock = new FirstCodecBlock();
      firstCodec = new jic(1012263566, firstBlock, false);
      PaddedNumberLabel secondBlock = new PaddedNumberLabel();
      secondCodec = new jic(1341128514, secondBlock, false);
   }
}
