/*
 * Stand-in for the Paper key-value store (not served here): each value is kept with Java's
 * serialization in a file of its key under the app's files folder.
 */
package io.paperdb;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class Paper {
    private static File dir;

    public static void init(Context context) {
        dir = new File(context.getFilesDir(), "paper");
        dir.mkdirs();
    }

    public static Book book() {
        return new Book();
    }

    public static final class Book {
        public <T> T read(String key) {
            return read(key, null);
        }

        @SuppressWarnings("unchecked")
        public <T> T read(String key, T defaultValue) {
            File file = new File(dir, key);
            if (!file.exists()) return defaultValue;
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (T) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Can't read " + key, e);
            }
        }

        /**
         * Values must implement Serializable here, unlike Paper, which writes any object with
         * Kryo. A null value is also stored here, where Paper refuses it.
         */
        public <T> void write(String key, T value) {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
                out.writeObject(value);
            } catch (IOException e) {
                throw new IllegalStateException("Can't write " + key, e);
            }
        }
    }
}
