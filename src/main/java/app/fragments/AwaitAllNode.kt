/*
 * Starts the job at index and counts down a shared AtomicInteger whatever happens. The counter
 * must start at the number of jobs that share it.
 */
package app.fragments

import M8.e_2
import N8.h_2
import O8.f_2
import java.util.concurrent.atomic.AtomicInteger

// A kotlinx.coroutines awaitAll step that stood in ListItemsCollector; nothing calls it.
class AwaitAllNode {

    suspend fun awaitAll(
        jobs: Array<h_2>,
        index: Int,
        remaining: AtomicInteger,
        completion: e_2
    ) {
        // The finally block counts this job down even if it throws, so only the last one completes
        // with null.
        try {
            jobs[index].b(f_2(completion, index))
        } finally {
            if (remaining.decrementAndGet() == 0) completion.j(null)
        }
    }
}
