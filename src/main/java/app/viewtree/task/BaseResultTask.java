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

    /**
     * With an owner set, its current task is cleared before runNext is called, whatever the result
     * string is. With no owner, the result is dropped.
     */
    public void deliverResult(String str) {
        PremiumBinding premiumBinding = this.owner;
        if (premiumBinding != null) {
            premiumBinding.currentTask = null;
            premiumBinding.runNext();
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        deliverResult(((String) obj));
    }
}
