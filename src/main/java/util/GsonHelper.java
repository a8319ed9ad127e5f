package util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;

/**
 * GsonHelper is utility class to provide the GSON instance that are useful to convert from Json object to Java object
 */

public class GsonHelper
{
  private static final String TAG = GsonHelper.class.getSimpleName();

  private static GsonHelper instance = null;

  private Gson gson;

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
    gson = new GsonBuilder().create();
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
        JsonReader jsonReader = new JsonReader(reader);
        Object result = gson.fromJson(jsonReader, classOfT);
        if (result != null)
        {
          //the whole document must have been consumed
          try
          {
            // Any token left after the value, such as a second object, makes the whole call return
            // null.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT)
            {
              throw new JsonIOException("JSON document was not fully consumed.");
            }
          }
          catch (MalformedJsonException malformed)
          {
            // Both rethrows here are caught by the outer handlers below, so they only choose the
            // log message.
            throw new JsonSyntaxException(malformed);
          }
          catch (IOException ioError)
          {
            throw new JsonIOException(ioError);
          }
        }
        // A result of the wrong type throws ClassCastException here, which the generic catch logs
        // before null is returned.
        obj = (T) Primitives.wrap(classOfT).cast(result);
      }
    }
    catch (JsonSyntaxException syntaxError)
    {
      AppLog.error(TAG, "JsonSyntaxException: " + syntaxError.toString(), syntaxError);
    }
    catch (JsonIOException io)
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
