/*
 * Sends crash reports through a ReportTransport at highest priority and keeps a backoff level that
 * rises while its work queue stays full and falls otherwise. The constructor takes the rate,
 * backoff base and step length from QueueSettings. It builds a one-thread executor on a bounded
 * queue whose capacity is the rate truncated to int. CrashlyticsWorker's kind-0 branch calls
 * sendReport, resets stateStore's counter and then turns computeDelayLevel's result into a sleep.
 */
package app.tasks;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import crashlytics.ReportWithSessionId;

import delivery.ReportTransport;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import settings.QueueSettings;

import store.StateHolder;

import transport.TransportEvent;
import transport.TransportPriority;

public final class ReportSender {
    public final StateHolder stateStore;
    public final ReportTransport transport;

    public final long startTime;

    /**
     * Shared with the executor, so its size reflects the work still waiting. A full queue is what
     * makes the level rise.
     */
    public final ArrayBlockingQueue queue;

    public final ThreadPoolExecutor executor;

    public final int queueCapacity;

    /**
     * Holds the configured rate. Truncated, it becomes the queue capacity, and CrashlyticsWorker
     * divides 60000 ms by it to get the time per report.
     */
    public final double maxQueueSize;

    public final double backoffBase;

    public final long stepMillis;

    /**
     * Backoff level, kept between 0 and 100 by computeDelayLevel. It is used as the exponent of
     * backoffBase.
     */
    public int level;

    /**
     * Wall-clock time of the last level change; 0 means no level has been computed yet.
     */
    public long levelChangedAt;

    public ReportSender(ReportTransport reportTransport, QueueSettings crashlyticsRemoteConfig, StateHolder stateHolder) {
        double rate = crashlyticsRemoteConfig.rate;
        double base = crashlyticsRemoteConfig.backoffBase;
        // Converts the configured step from seconds to milliseconds for comparison with
        // currentTimeMillis differences.
        long step = crashlyticsRemoteConfig.stepSeconds * 1000L;
        this.maxQueueSize = rate;
        this.backoffBase = base;
        this.stepMillis = step;
        this.transport = reportTransport;
        this.stateStore = stateHolder;
        this.startTime = SystemClock.elapsedRealtime();
        this.queueCapacity = (int) this.maxQueueSize;
        ArrayBlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(this.queueCapacity);
        this.queue = arrayBlockingQueue;
        // A single core and maximum thread means queued tasks run one at a time. Once the bounded
        // queue is full, the default AbortPolicy rejects further execute calls with
        // RejectedExecutionException.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, arrayBlockingQueue);
        this.level = 0;
        this.levelChangedAt = 0L;
    }

    // Raises the level while the queue is full and lowers it otherwise, one step per elapsed interval.
    public final int computeDelayLevel() {
        // The first call starts the clock, so it always sees zero elapsed steps and returns the
        // initial level.
        if (this.levelChangedAt == 0L) {
            this.levelChangedAt = System.currentTimeMillis();
        }
        // Whole steps only. With stepMillis 60000 and 150000 ms since the last change,
        // elapsedSteps is 2, and the extra 30000 ms is not counted yet.
        int elapsedSteps = (int) ((System.currentTimeMillis() - this.levelChangedAt) / this.stepMillis);
        int newLevel;
        // Example: at level 3 with 2 elapsed steps, a full queue gives min(100, 5) = 5, while a
        // queue with room gives max(0, 1) = 1.
        if (this.queue.size() == this.queueCapacity) {
            newLevel = Math.min(100, this.level + elapsedSteps);
        } else {
            newLevel = Math.max(0, this.level - elapsedSteps);
        }
        // Only a change of level resets the timestamp. Time spent at an unchanged level, such as 0
        // with a non-full queue, keeps adding up toward the next call.
        if (this.level != newLevel) {
            this.level = newLevel;
            this.levelChangedAt = System.currentTimeMillis();
        }
        return newLevel;
    }

    public final void sendReport(ReportWithSessionId crashlyticsReportWithSessionId, TaskCompletionSource taskCompletionSource) {
        String message = "Sending report through Google DataTransport: " + crashlyticsReportWithSessionId.reportId;
        boolean loggable = Log.isLoggable("FirebaseCrashlytics", 3);
        if (loggable) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // Reports sent within two seconds of construction make ReportSendCallback wait briefly
        // before completing the task.
        boolean recentlyStarted = SystemClock.elapsedRealtime() - this.startTime < 2000L;
        ReportTransport reportTransport = this.transport;
        // The transport gets the report payload at HIGHEST priority. The callback settles
        // taskCompletionSource once scheduling finishes.
        reportTransport.schedule(new TransportEvent(crashlyticsReportWithSessionId.report, TransportPriority.HIGHEST, null), new ReportSendCallback(this, taskCompletionSource, recentlyStarted, crashlyticsReportWithSessionId));
    }
}
