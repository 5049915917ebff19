package base;

/**
 * <B>ANlogger</B> writes the debug log to standard error, one line a message.
 */
public class ANlogger
{
  public static void debug(String msg) {
      System.err.println(msg);
  }
}
