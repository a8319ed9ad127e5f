package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores timestamps in the application's default SharedPreferences.
 */
public final class PrefsStore
{

  private SharedPreferences prefs;

  private SharedPreferences.Editor editor;

  private boolean batchMode = false;

  // Singleton instance
  private static PrefsStore instance = null;

  /**
   * Private constructor
   *
   * @param context Context
   */
  private PrefsStore(Context context)
  {
    prefs = context.getSharedPreferences("default_settings", Context.MODE_PRIVATE);
  }

  /**
   * Get or create singleton instance of the class
   *
   * @return singleton instance.
   */
  public static PrefsStore getInstance()
  {
    if (instance != null)
    {
      return instance;
    }
    // Requires AppUtils.onCreate to have run, since the context comes from AppUtils.getContext().
    final Context ctx = AppUtils.getContext().getApplicationContext();
    if (instance == null)
    {
      instance = new PrefsStore(ctx.getApplicationContext());
    }
    return instance;
  }

  /**
   * Get timestamp saved as long against a timestamp key
   *
   * @param key
   * @return the saved timestamp, or 0 if none is saved
   */
  public final long getTimestamp(TimestampKey key)
  {
    // A missing key gives 0, which isCacheExpired treats as expired.
    return prefs.getLong(key.name(), 0);
  }

  /**
   * Save timestamp against a timestamp key
   *
   * @param key
   * @param timestamp
   */
  public final void setTimestamp(TimestampKey key, long timestamp)
  {
    // Outside batch mode each call opens an editor, writes one key and commits synchronously
    // before returning.
    if (!batchMode && editor == null)
    {
      editor = prefs.edit();
    }
    editor.putLong(key.name(), timestamp);
    if (!batchMode && editor != null)
    {
      editor.commit();
      editor = null;
    }
  }
}
