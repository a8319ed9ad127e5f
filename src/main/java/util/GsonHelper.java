package util;

import com.google.gson.DefaultDateTypeAdapter;
import com.google.gson.TreeTypeAdapter;
import com.google.gson.ad;
import com.google.gson.ai;
import com.google.gson.internal.ae;
import com.google.gson.j;
import com.google.gson.q;
import com.google.gson.w;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * GsonHelper is utility class to provide the GSON instance that are useful to convert from Json object to Java object
 */

public class GsonHelper
{
  private static final String TAG = GsonHelper.class.getSimpleName();

  private static GsonHelper instance = null;

  private j gson;

  public static synchronized GsonHelper getInstance()
  {
    if (instance == null)
    {
      instance = new GsonHelper(); //This helps to create the Gson instance only once
    }
    return instance;
  }

  /**
   * Private Constructor so that the class is only instantiated through getInstance()
   */
  private GsonHelper()
  {
    //Builds the Gson instance from a default builder configuration
    q builder = new q();
    List<ai> factories = new ArrayList<>();
    factories.addAll(builder.e);
    // Only e is reversed; its last entry now comes first, and f follows in its own order.
    Collections.reverse(factories);
    factories.addAll(builder.f);
    String datePattern = builder.h;
    int dateStyle = builder.i;
    int timeStyle = builder.j;
    DefaultDateTypeAdapter dateTypeAdapter;
    // A non-blank pattern wins over the styles; with a blank pattern and either style at 2, no
    // date adapter is added.
    if (datePattern != null && !"".equals(datePattern.trim()))
    {
      dateTypeAdapter = new DefaultDateTypeAdapter(datePattern);
      // One adapter instance serves all three date types.
      factories.add(TreeTypeAdapter.a(com.google.gson.b.a_2.a(Date.class), dateTypeAdapter));
      factories.add(TreeTypeAdapter.a(com.google.gson.b.a_2.a(Timestamp.class), dateTypeAdapter));
      factories.add(TreeTypeAdapter.a(com.google.gson.b.a_2.a(java.sql.Date.class), dateTypeAdapter));
    }
    else if (dateStyle != 2 && timeStyle != 2) //2 is java.text.DateFormat.DEFAULT
    {
      dateTypeAdapter = new DefaultDateTypeAdapter(dateStyle, timeStyle);
      factories.add(TreeTypeAdapter.a(com.google.gson.b.a_2.a(Date.class), dateTypeAdapter));
      factories.add(TreeTypeAdapter.a(com.google.gson.b.a_2.a(Timestamp.class), dateTypeAdapter));
      factories.add(TreeTypeAdapter.a(com.google.gson.b.a_2.a(java.sql.Date.class), dateTypeAdapter));
    }
    gson = new j(builder.a, builder.c, builder.d, builder.g, builder.k, builder.o, builder.m, builder.n, builder.l, builder.b,
        factories);
  }

  /**
   * Returns null for null input and on any failure; failures are only logged, never thrown to the
   * caller.
   */
  public final <T> T fromJson(String json, Class classOfT)
  {
    T obj = null;//this is the default value that will be returned
    try
    {
      if (json != null)
      {
        StringReader reader = new StringReader(json);
        com.google.gson.c.a_2 jsonReader = new com.google.gson.c.a_2(reader);
        Object result = gson.a(jsonReader, classOfT);
        if (result != null)
        {
          //the whole document must have been consumed
          try
          {
            // Any token left after the value, such as a second object, makes the whole call return
            // null.
            if (jsonReader.f() != com.google.gson.c.c_2.END_DOCUMENT)
            {
              throw new w("JSON document was not fully consumed.");
            }
          }
          catch (com.google.gson.c.e_2 malformed)
          {
            // Both rethrows here are caught by the outer handlers below, so they only choose the
            // log message.
            throw new ad(malformed);
          }
          catch (IOException ioError)
          {
            throw new w(ioError);
          }
        }
        // A result of the wrong type throws ClassCastException here, which the generic catch logs
        // before null is returned.
        obj = (T) ae.a(classOfT).cast(result);
      }
    }
    catch (ad syntaxError)
    {
      AppLog.error(TAG, "JsonSyntaxException: " + syntaxError.toString(), syntaxError);
    }
    catch (w io)
    {
      AppLog.error(TAG, "JsonIOException " + io.toString(), io);
    }
    catch (Exception e)
    {
      AppLog.error(TAG, e.toString(), e);
    }
    return obj;
  }
}
