package util;

import android.util.Log;

/**
 * Writes log messages to LogCat at a given level
 */
public final class AppLog
{

  /**
   * Logs the text at info level
   */
  public final static void debug(String tag, String text)
  {
    try
    {
      println(LogLevel.INFO, tag, text);
    }
    catch (Exception e)
    {
    }
  }


  /**
   * A null cause throws inside the second guarded block and is ignored, so only the message is
   * logged.
   */
  public final static void error(String tag, String text, Throwable cause)
  {
    try
    {
      println(LogLevel.ERROR, tag, text);
    }
    catch (Exception e)
    {
    }
    try
    {
      cause.printStackTrace();
    }
    catch (Exception e)
    {
    }
  }

  // internal
  private static final int tagPrefixLength = 4;

  private static final String startMarker = " <<<<<<<<";

  private static final String endMarker = " >>>>>>>>";

  /**
   * Get a tag for the given class. Always returns a value of at most 23 characters.
   */
  public static String tagFor(final Class clazz)
  {
    final String n = clazz.getSimpleName();
    // Names over 19 characters are cut to 18, giving 22 with the 4-character prefix; a
    // 19-character name stays whole at 23.
    if (n.length() > (23 - tagPrefixLength))
    {
      return "mmt_" + n.substring(0, (23 - tagPrefixLength - 1));
    }
    else
    {
      return "mmt_" + n;
    }
  }

  /**
   * Print to LogCat of matching level, unless both tag and text are blank
   */
  private static void println(LogLevel level, String tag, String text)
  {
    // Every logging path swallows exceptions, so logging can never throw to the caller.
    try
    {
      if (!StringUtils.isBlank(tag) || !StringUtils.isBlank(text))
      {
        switch (level)
        {
          case ERROR:
            Log.e(tag, text);
            break;
          case WARN:
            Log.w(tag, text);
            break;
          case INFO:
            Log.i(tag, text);
            break;
          case DEBUG:
            Log.d(tag, text);
            break;
          case VERBOSE:
            Log.v(tag, text);
            break;
        }
      }
    }
    catch (Exception e)
    {
    }
  }

}
