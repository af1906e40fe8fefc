/*
 * A BaseException subclass whose only job is to pass its message to the parent constructor.
 */
package unnamed;

public final class MessageException2 extends BaseException
{

  public MessageException2(String message)
  {
    super(message);
  }
}
