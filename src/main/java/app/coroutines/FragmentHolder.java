/*
 * Interface for a callback that exposes the context it runs in and receives its outcome through
 * resumeWith.
 */
package app.coroutines;

public interface FragmentHolder<T> {
    CallContext getContext();
    void resumeWith(Object result);
}
