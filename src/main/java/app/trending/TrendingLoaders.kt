/*
 * Runs the network side of the trending screen inside a caller's coroutine. Each loader fetches
 * through RetrofitClient, then switches to the main dispatcher and runs one of the screen's update
 * blocks, or its failure block when the fetch or the update throws. FragmentCoroutine fetches the
 * categories and VideoLoadCoroutine the videos of one category or of all. asBlock lets both pass
 * the Java update objects to withContext.
 */
package app.trending

import android.util.Log
import androidx.fragment.app.Fragment
import com.cytadex.videodownloader.fragmentUi.trending.TrendingFragment
import com.cytadex.videodownloader.retrofit.RetrofitClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads for a fragment, chosen by index: 0 loads the trending categories into the chips. The
 * completion argument is unused; the body runs in the caller's coroutine.
 */
class FragmentCoroutine(val fragment: Fragment, completion: Continuation<*>?, val index: Int) {

    suspend operator fun invoke() {
        when (index) {
            // The cast throws ClassCastException for any fragment but TrendingFragment.
            0 -> loadCategories(fragment as TrendingFragment)
            else -> Log.i("FragmentCoroutine", "no load for index $index")
        }
    }

    private suspend fun loadCategories(fragment: TrendingFragment) {
        try {
            val model = RetrofitClient.provideService().getVideosCategory(RetrofitClient.AUTHORIZATION, 1)
            // The results are copied into a new ArrayList before the hand-off. Because the
            // main-thread update sits inside the try, an exception thrown there also ends in the
            // failure block.
            withContext(Dispatchers.Main, asBlock(TrendingUpdateCoroutine(fragment, ArrayList(model.results), null, 0)))
        } catch (e: Exception) {
            Log.i("FragmentCoroutine", "categories failed: ${e.message}")
            withContext(Dispatchers.Main, asBlock(TrendingApiFailureCoroutine(0, fragment, null)))
        }
    }
}

/**
 * Loads the trending videos of a category into the list (categoryId 0: all videos). The completion
 * argument is unused; the body runs in the caller's coroutine.
 */
class VideoLoadCoroutine(val categoryId: Int, val fragment: TrendingFragment, completion: Continuation<*>?) {

    suspend operator fun invoke() {
        try {
            val service = RetrofitClient.provideService()
            // Here 0 is not a category id: it selects page 1 of the unfiltered list of all videos.
            val model = if (categoryId == 0) service.getAllVideosData(RetrofitClient.AUTHORIZATION, 1)
            else service.getVideosByCategory(RetrofitClient.AUTHORIZATION, 1, categoryId)
            withContext(Dispatchers.Main, asBlock(TrendingUpdateCoroutine(fragment, model, null, 1)))
        } catch (e: Exception) {
            Log.i("VideoLoadCoroutine", "videos failed: ${e.message}")
            withContext(Dispatchers.Main, asBlock(TrendingApiFailureCoroutine(1, fragment, null)))
        }
    }
}

// The Java suspend lambdas (TrendingUpdateCoroutine, TrendingApiFailureCoroutine) as a block.
@Suppress("UNCHECKED_CAST")
private fun asBlock(lambda: Any): suspend CoroutineScope.() -> Any? = lambda as suspend CoroutineScope.() -> Any?
