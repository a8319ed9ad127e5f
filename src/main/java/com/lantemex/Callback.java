/*
 * ImageLoader.load takes one per load; the tests pass a lambda that counts failures, or null.
 */
package com.lantemex;

/**
 * Hears that a load into a view failed
 */
public interface Callback {
    void error();
}
