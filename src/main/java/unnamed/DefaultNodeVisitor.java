/*
 * Default block behavior whose answers depend on the runtime type of the subclass. isTextBlock is
 * true for TextBlock subclasses, and isContainer and canContain are true for BlockContainer
 * subclasses. The line, close and finalize hooks do nothing.
 */
package unnamed;

public abstract class DefaultNodeVisitor implements BlockBase {
   @Override
   public boolean isTextBlock() {
      return this instanceof TextBlock;
   }

   @Override
   public void addLine(CharSequence line) {
   }

   @Override
   public boolean canContain(Block block) {
      // The block argument is ignored, so a container accepts any child.
      boolean result;
      if(this instanceof BlockContainer) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public void closeBlock() {
   }

   @Override
   public void finalizeBlock(ParserState parserState) {
   }

   @Override
   public boolean isContainer() {
      boolean result;
      if(this instanceof BlockContainer) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
