/*
 * Completes a report's TaskCompletionSource once the transport reports how scheduling went: an
 * exception fails the task, otherwise the task succeeds with the report itself. When shouldWait is
 * set, completion is held back while this thread waits, for at most two seconds, on a latch handed
 * to a new LatchedTask thread.
 */
package app.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

import crashlytics.ReportWithSessionId;
import crashlytics.Utils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import transport.ScheduleCallback;

public final class ReportSendCallback implements ScheduleCallback {
    public final ReportWithSessionId report;
    /**
     * Set by ReportSender.sendReport, and true only when the report is sent within 2000 ms of the
     * sender being created.
     */
    public final boolean shouldWait;
    public final ReportSender sender;
    public final TaskCompletionSource taskSource;

    public ReportSendCallback(ReportSender reportSender, TaskCompletionSource taskCompletionSource, boolean isBlockingWait, ReportWithSessionId crashlyticsReportWithSessionId) {
        this.sender = reportSender;
        this.taskSource = taskCompletionSource;
        this.shouldWait = isBlockingWait;
        this.report = crashlyticsReportWithSessionId;
    }

    @Override
    public final void onSchedule(Exception exc) {
        if (exc != null) {
            // trySetException does not throw if the task was already completed; it just leaves the
            // earlier outcome in place.
            this.taskSource.trySetException(exc);
            return;
        }
        if (this.shouldWait) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new LatchedTask(0, this.sender, countDownLatch)).start();
            ExecutorService executor = Utils.executor;
            // Waits up to two seconds for the latch, even when interrupted, and restores the interrupt flag afterwards.
            boolean interrupted = false;
            try {
                long remainingNanos = TimeUnit.SECONDS.toNanos(2L);
                long deadline = System.nanoTime() + remainingNanos;
                while (true) {
                    try {
                        // The boolean returned by await is ignored, so the loop ends the same way
                        // whether the latch was released or the time ran out.
                        countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException ignored) {
                        interrupted = true;
                        // Only the time left before the fixed deadline is waited again, so
                        // repeated interrupts cannot stretch the total wait past two seconds. A
                        // negative remainder makes await return at once.
                        remainingNanos = deadline - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Reached both after the wait and when no wait was needed. The task succeeds even if the
        // latch was never released.
        this.taskSource.trySetResult(this.report);
    }
}
