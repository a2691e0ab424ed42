/*
 * Packs several unrelated deferred actions into one Runnable: the kind field picks the branch that
 * run executes, and owner, firstArg and secondArg hold that branch's arguments. Kind 0 hands a
 * crash report to ReportSender and resets the sender's shared AtomicInteger. It then sleeps for a
 * backoff delay built from the sender's rate, base and current level. Kind 1 runs a ResultCallable
 * and posts its result to a Handler, kind 2 prepares a view and starts an animator, and kinds 3
 * and 4 forward values to a ClientBridge. Any other kind switches the four constraint-proxy
 * receivers on or off from an Intent and then finishes a broadcast's PendingResult.
 */
package app.tasks;

import scopes.ScopeResult;

import viewanim.AnimationSpec;
import viewanim.ViewAnimations;

import client.ClientBridge;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import app.state.PurchaseResultHandler;

import callbacks.ResultCallable;
import callbacks.ResultConsumer;

import com.google.android.gms.tasks.TaskCompletionSource;

import components.ComponentToggler;

import crashlytics.ReportWithSessionId;

import dispatch.ForwardingTask;

import logging.WorkLogger;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import state.StateValue;

import prefs.PreferenceStore;

public final class CrashlyticsWorker implements Runnable {
    /**
     * Selects the branch in run, and with it the type each of owner, firstArg and secondArg must
     * have, because run casts them without checking.
     */
    public final int kind;
    public Object owner;
    public Object firstArg;
    public Object secondArg;

    /**
     * Sets kind 1 and leaves all three payload fields null. That branch calls post on owner, so a
     * Handler, a ResultCallable and a ResultConsumer have to be stored in the public fields before
     * run is called.
     */
    public CrashlyticsWorker() {
        this.kind = 1;
    }

    /**
     * Generic form for a caller-chosen kind. The argument types must match what run casts to for
     * that kind, otherwise run throws ClassCastException.
     */
    public CrashlyticsWorker(Object firstArg, Object secondArg, Object owner, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.owner = owner;
    }

    /**
     * Kind 0: the sender goes in owner, the report in firstArg and the completion source in
     * secondArg.
     */
    public CrashlyticsWorker(ReportSender reportSender, ReportWithSessionId crashlyticsReportWithSessionId, TaskCompletionSource taskCompletionSource) {
        this.kind = 0;
        this.owner = reportSender;
        this.firstArg = crashlyticsReportWithSessionId;
        this.secondArg = taskCompletionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReportSender reportSender;
        Object result;
        switch (this.kind) {
            case 0:
                reportSender = (ReportSender) this.owner;
                ReportWithSessionId crashlyticsReportWithSessionId = (ReportWithSessionId) this.firstArg;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.secondArg;
                // The report is scheduled first, and its task is completed later by
                // ReportSendCallback. The delay computed below happens only after the schedule
                // call returns.
                reportSender.sendReport(crashlyticsReportWithSessionId, taskCompletionSource);
                ((AtomicInteger) reportSender.stateStore.value).set(0);
                // One minute is split by the configured rate. For example, a rate of 10 gives 6000
                // ms per report. With base 2 and level 3 the delay is 2^3 * 6000 = 48000 ms, which
                // is logged as "48.00 s".
                double millisPerReport = 60000.0d / reportSender.maxQueueSize;
                double base = reportSender.backoffBase;
                double delayLevel = reportSender.computeDelayLevel();
                // Math.min caps the delay at 3600000 ms, one hour, however high the level grows
                // (computeDelayLevel stops at 100).
                final double delayMillis = Math.min(3600000.0d, Math.pow(base, delayLevel) * millisPerReport);
                final String message = "Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(delayMillis / 1000.0d)) + " s for report: " + crashlyticsReportWithSessionId.reportId;
                // Level 3 is Log.DEBUG, so the message is written only when debug logging is
                // enabled for this tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // Blocks the thread running this task for the whole delay. If the thread is
                    // interrupted, run returns at once instead of finishing the sleep.
                    Thread.sleep((long) delayMillis);
                    break;
                } catch (InterruptedException ignored) {
                    return;
                }
            case 1:
                Handler handler = (Handler) this.owner;
                try {
                    // Any exception from the callable becomes a null result, so the consumer is
                    // still invoked, just with null.
                    result = ((ResultCallable) this.firstArg).call();
                } catch (Exception ignored) {
                    result = null;
                }
                // The consumer runs on the Handler's thread rather than on the thread that
                // computed the result.
                handler.post(new ForwardingTask(13, (ResultConsumer) this.secondArg, result));
                break;
            case 2:
                // The view is prepared with the preference store before the animator starts, so
                // the first animation frame sees the prepared state.
                ViewAnimations.prepare((View) this.firstArg, (PreferenceStore) this.secondArg);
                ((ValueAnimator) this.owner).start();
                return;
            case 3:
                ((ClientBridge) this.firstArg).onChange((StateValue) this.secondArg, (StateValue) this.owner);
                break;
            case 4:
                ((ClientBridge) this.firstArg).onResult((ScopeResult) this.secondArg, (PurchaseResultHandler) this.owner);
                break;
            default:
                // Fallback for every kind other than 0 to 4. The broadcast's PendingResult is in
                // owner, the Context in secondArg and the Intent in firstArg.
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.owner;
                Context context = (Context) this.secondArg;
                Intent intent = (Intent) this.firstArg;
                try {
                    // Each missing extra reads as false, so an Intent without these keys disables
                    // all four proxy components.
                    boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    WorkLogger.get().debug(ConstraintProxyUpdateReceiver.a, "Updating proxies: (BatteryNotLowProxy (" + batteryNotLow + "), BatteryChargingProxy (" + batteryCharging + "), StorageNotLowProxy (" + storageNotLow + "), NetworkStateProxy (" + networkState + "), ");
                    ComponentToggler.setEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, batteryNotLow);
                    ComponentToggler.setEnabled(context, ConstraintProxy$BatteryChargingProxy.class, batteryCharging);
                    ComponentToggler.setEnabled(context, ConstraintProxy$StorageNotLowProxy.class, storageNotLow);
                    ComponentToggler.setEnabled(context, ConstraintProxy$NetworkStateProxy.class, networkState);
                } finally {
                    // Runs even if logging or a component toggle throws, so the pending broadcast
                    // is always finished and the system is released from waiting on it.
                    pendingResult.finish();
                }
        }
    }

    /**
     * Kind 2: the view goes in firstArg, the preference store in secondArg and the animator in
     * owner, matching the casts in run.
     */
    public CrashlyticsWorker(View view, AnimationSpec animationSpec, PreferenceStore preferenceStore, ValueAnimator animator) {
        this.kind = 2;
        this.firstArg = view;
        this.secondArg = preferenceStore;
        this.owner = animator;
    }
}
