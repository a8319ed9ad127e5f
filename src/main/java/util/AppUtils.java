package util;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.paperdb.Paper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import api.AppState;

/**
 * AppUtils represents a utility object used to provide any form of utility across the application
 */
public class AppUtils extends Application {

    private static Application app = null;
    private static AppUtils instance = null;

  /**
   * Get the Context Object
   *
   * @return Context Object of the Application
   */
  public static Context getContext() {
    // Throws NullPointerException if called before onCreate has set app.
    return app.getApplicationContext();
  }

  /**
   * The method returns true if the network is connected and the cache data is more than 1 day old.
   *
   * @param cacheType 1 for the listing cache, 2 for the network info cache
   */
  public static boolean isCacheExpired(int cacheType) {
    boolean cacheStatusFlag = false;
    boolean isNetworkConnected = isNetworkConnected();
    if(isNetworkConnected) {
      // An unknown cacheType, or a timestamp never saved, leaves lastTime at 0, so the result is
      // true whenever the network is up.
      long lastTime = 0L;
      long currentTime = new Date().getTime();

      double timeDiff;
      if (cacheType == 1) {
        lastTime = PrefsStore.getInstance().getTimestamp(TimestampKey.LAST_LISTING_API_SUCCESS_TIMESTAMP);
      } else if (cacheType == 2) {
        lastTime = PrefsStore.getInstance()
            .getTimestamp(TimestampKey.LAST_NETWORK_INFO_API_SUCCESS_TIMESTAMP);
      }
      timeDiff = currentTime - lastTime;
      double turnOnFactor = -1d;
      // A timestamp in the future is measured by its distance, so clock changes either way still
      // count.
      if (timeDiff < 0d) {
        timeDiff = timeDiff * turnOnFactor;
      }
      // Adding 0.5 before truncating rounds to the nearest day, and the test is > 1, so expiry
      // starts at 1.5 days: 36 hours gives 2.0, expired; 35 hours gives about 1.96, truncated to
      // 1, not expired.
      double noOfDays = (timeDiff / (1000 /*ms*/ * 3600 /*s*/ * 24 /*hrs*/ * 1/*days*/)) + 0.5;
      int lastCacheSartedDay = (int) (noOfDays);
      if (lastCacheSartedDay > 1) {//cached data has become more than 1 day old
        cacheStatusFlag = true;
      }
    }
    return cacheStatusFlag;
  }

  /**
   * Returns the instance of this class as this class is implemented as a singleton class
   */
  public static synchronized AppUtils getInstance() {
    if (instance == null) instance = new AppUtils();
    return instance;
  }

  /**
   * Read the json from the asset path and return the read string value
   *
   * @return the file content, or null if it could not be read
   */
  public static String readBookJson() {
    String json = null;
    try {
      Context context = app.getApplicationContext();
      InputStream is = context.getAssets().open("book-data.json");
      int size = is.available();
      byte[] buffer = new byte[size];
      is.read(buffer);
      is.close();
      json = new String(buffer, "UTF-8");
    } catch (IOException ex) {
      ex.printStackTrace();
    }
    return json;
  }

  /**
   * Returns true if a network connection is available, else false.
   */
  public static boolean isNetworkConnected() {
    ConnectivityManager con_man = (ConnectivityManager)
        app.getApplicationContext()
            .getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetInfo = con_man.getActiveNetworkInfo();
    return activeNetInfo != null && activeNetInfo.isConnected();
  }

  @Override public void onCreate() {
    super.onCreate();
    // app must be set first; getContext, PrefsStore and isCacheExpired all depend on it.
    app = this;
    AppState appState = AppState.getInstance();
    Paper.init(app.getApplicationContext());
    appState.networkInfoData = Paper.book().read("network-info-data", null);
    if (appState.networkInfoData == null) {
      // 2 is the network info cache and API
      if (AppUtils.isCacheExpired(2)) {
        appState.callApi(2, appState, appState.requestParams);
      }
    }
  }
}
