package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

/** Fetches topics from the platform [TopicsManager] and maps them to a [TopicsResult]. */
abstract class TopicsClient(val manager: TopicsManager) {
    /**
     * The coroutine stays suspended until cont is resumed, and cancelling it cancels the wait.
     */
    open suspend fun getTopics(request: TopicsQuery): TopicsResult =
        request
            .let(::buildRequest)
            .let { built -> suspendCancellableCoroutine<GetTopicsResponse> { cont ->
                manager.getTopics(built, F0.TopicsExecutor(0), R.ContinuationReceiver(cont))
            } }
            .let(::toTopics)

    /**
     * The query argument is never read, so every call builds an identically configured request.
     */
    open fun buildRequest(request: TopicsQuery): GetTopicsRequest =
        F0.TopicsApiCalls.configureRequest(F0.TopicsApiCalls.newRequestBuilder()).build()

    /**
     * Each platform topic keeps its taxonomy version, model version and id; an empty response
     * gives an empty list.
     */
    open fun toTopics(response: GetTopicsResponse): TopicsResult =
        TopicsResult(response.topics.map {
            TopicItem(it.taxonomyVersion, it.modelVersion, it.topicId)
        })
}
