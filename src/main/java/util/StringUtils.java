package util;

/**
 * Holds general String utility methods.
 */
public class StringUtils
{
  private static final String TAG = AppLog.tagFor(StringUtils.class);

  /**
   * Hide the StringUtils class constructor.
   */
  private StringUtils()
  {
  }

  /**
   * Returns true if the provided string is null, empty or only whitespace, else returns false
   *
   * @param param
   * @return true/false
   */
  public static boolean isBlank(String param)
  {
    boolean isStringBlank = false;
    // trim() strips only characters up to U+0020, so other Unicode spaces count as non-blank.
    if (param == null || param.trim().equals(""))
    {
      isStringBlank = true;
    }
    return isStringBlank;
  }
}
