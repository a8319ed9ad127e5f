/*
 * Immutable holder of the URL an action loads; ImageLoader reads it on the fetch thread.
 */
package com.lantemex;

/**
 * What is to be loaded
 */
final class LoadRequest {
    final String url;

    LoadRequest(String url) {
        this.url = url;
    }
}
