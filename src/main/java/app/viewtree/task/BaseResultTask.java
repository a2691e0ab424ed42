/*
 * Runs background work whose completion, on the main thread, detaches the task from its owning
 * binding and asks the binding to run its next queued task.
 */
package app.viewtree.task;

import premium.PremiumBinding;

import android.os.AsyncTask;

import common.ValueSlot;

public abstract class BaseResultTask extends AsyncTask {
    public PremiumBinding owner;
    public final ValueSlot request;

    public BaseResultTask(ValueSlot request) {
        this.request = request;
    }

    public void deliverResult(String result) {
        PremiumBinding owner = this.owner;
        // With no owner the result is dropped and no next task starts.
        if (owner != null) {
            owner.currentTask = null;
            owner.runNext();
        }
    }

    @Override
    public void onPostExecute(Object result) {
        deliverResult(((String) result));
    }
}
