/*
 * Sends a serialized view-hierarchy payload to every registered node whose id is in targetIds,
 * then lets the owning binding start its next task. In mode 0 the payload is always serialized,
 * and each matching bridge is marked state 3 and sent the payload once. In any other mode the
 * payload is compared with the last one stored in the shared request slot, only a changed payload
 * is sent, and bridges are marked state 2. Serialization runs in doInBackground and dispatch in
 * deliverResult on the main thread.
 */
package app.viewtree.task;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;

import common.ValueSlot;

import org.json.JSONObject;

import nodes.ViewNode;

import registry.EventDispatcher;

import registry.NodeRegistry;

import bridge.BridgeBase;

import json.JsonComparator;

public final class NativeHierarchyTask extends BaseResultTask {
    public final int mode;
    public final HashSet targetIds;
    public final JSONObject payload;
    public final long timestamp;

    public NativeHierarchyTask(ValueSlot request, HashSet targetIds, JSONObject payload, long timestamp, int mode) {
        super(request);
        this.mode = mode;
        // Copied, so later changes to the caller's set do not alter which nodes receive this
        // result.
        this.targetIds = new HashSet(targetIds);
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final void deliverResult(String result) {
        int mode = this.mode;
        EventDispatcher eventDispatcher = EventDispatcher.INSTANCE;
        long timestamp = this.timestamp;
        HashSet targetIds = this.targetIds;
        switch (mode) {
            case 0:
                NodeRegistry nodeRegistry = NodeRegistry.instance;
                if (nodeRegistry != null) {
                    for (ViewNode viewNode : Collections.unmodifiableCollection(nodeRegistry.nodes)) {
                        if (targetIds.contains(viewNode.id)) {
                            BridgeBase bridgeBase = viewNode.bridge;
                            // A bridge updated after this task's timestamp gets nothing: with
                            // timestamp 100 and lastUpdateTime 120 the call is skipped, so an
                            // older hierarchy never overwrites a newer one. State 3 also stops a
                            // second send in this mode.
                            if (timestamp >= bridgeBase.lastUpdateTime && bridgeBase.hierarchyState != 3) {
                                bridgeBase.hierarchyState = 3;
                                eventDispatcher.callMethod(bridgeBase.getTarget(), "setNativeViewHierarchy", result, bridgeBase.sessionId);
                            }
                        }
                    }
                }
                // Called whether or not any node matched, so the owner's queue keeps moving.
                super.deliverResult(result);
                return;
            default:
                // an empty result means the payload was unchanged and nothing is sent
                if (!TextUtils.isEmpty(result)) {
                    NodeRegistry nodeRegistry2 = NodeRegistry.instance;
                    if (nodeRegistry2 != null) {
                        for (ViewNode viewNode2 : Collections.unmodifiableCollection(nodeRegistry2.nodes)) {
                            if (targetIds.contains(viewNode2.id)) {
                                BridgeBase bridgeBase2 = viewNode2.bridge;
                                if (timestamp >= bridgeBase2.lastUpdateTime) {
                                    bridgeBase2.hierarchyState = 2;
                                    eventDispatcher.callMethod(bridgeBase2.getTarget(), "setNativeViewHierarchy", result, bridgeBase2.sessionId);
                                }
                            }
                        }
                    }
                }
                super.deliverResult(result);
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0:
                return this.payload.toString();
            default:
                ValueSlot request = this.request;
                JSONObject lastPayload = (JSONObject) request.value;
                JSONObject payload = this.payload;
                // A payload equal to the stored one yields null, which TextUtils.isEmpty treats as
                // empty.
                if (JsonComparator.isEqual(payload, lastPayload)) {
                    return null;
                }
                // Only a changed payload becomes the new baseline for the next comparison.
                request.value = payload;
                return payload.toString();
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0:
                deliverResult(((String) result));
                return;
            default:
                deliverResult(((String) result));
                return;
        }
    }
}
