package base;

import java.util.Date;

/**
 * <B>ANbase</B> holds small helpers shared by all packages.
 */
public class ANbase
{
  public static boolean odd(int n) {
      return n % 2 != 0;
  }

/**
 * Returns the current date and time
 */
  public static Date rightNow() {
      return new Date();
  }
}
