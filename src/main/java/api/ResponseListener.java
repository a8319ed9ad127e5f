/*
 * Implemented by AppState, by BaseActivity and by the lambdas passed to AppState.request.
 */
package api;

/**
 * Receives the body of a successful API call, by the action that asked for it
 */
public interface ResponseListener {
    void onResult(int action, String result);
}
