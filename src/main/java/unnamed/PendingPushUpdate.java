package unnamed;

public final class PendingPushUpdate implements bbh {
  public final boolean pendingPush;

  public final String noteId;

  public PendingPushUpdate(boolean flag, String s) {
    pendingPush = flag;
    noteId = s;
  }

  @Override
  public final Object invoke(Object obj) {
    try {
      boolean flag = pendingPush;
      String s = noteId;
      yxr connection = (yxr) obj;
      connection.getClass();
      lyr statement = connection.k0("UPDATE note_sync SET pending_push = ? WHERE note_id = ?");
      long l1 = ((long) (flag ? 1 : 0));
      try {
        statement.bindLong(1, l1);
        statement.x1(2, s);
        statement.i0();
      } finally {
        statement.close();
      }
      return jvx.a;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
