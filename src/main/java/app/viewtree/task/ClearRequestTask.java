/*
 * Empties the shared request slot off the main thread and yields null, after which the owner runs
 * its next task.
 */
package app.viewtree.task;

import common.ValueSlot;

public final class ClearRequestTask extends BaseResultTask {
    @Override
    public final Object doInBackground(Object[] params) {
        this.request.value = null;
        return null;
    }

    public ClearRequestTask(ValueSlot request) {
        super(request);
    }
}
