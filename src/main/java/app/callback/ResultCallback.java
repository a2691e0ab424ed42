/*
 * Declares one callback, deliver, which receives a single Result.
 */
package app.callback;

public interface ResultCallback {

    void deliver(Result result);
}
