/*
 * Fills a vertical pager with the tab's videos and keeps one list of them for the whole process in
 * the companion object. onViewCreated attaches a fresh VideoAdapter and starts loadVideos only
 * while that list is empty. onTabOpened tries again later, for example after a failed request, and
 * the loading flag keeps two requests from overlapping. loadVideos fetches on the IO dispatcher,
 * then returns to the main thread to store the list, refresh the adapter and hide the spinner.
 */
package app.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.download.click.VideoAdapter
import app.viewbinding.FragmentLoadingBinding
import com.cytadex.videodownloader.retrofit.RetrofitClient
import com.cytadex.videodownloader.retrofit.videosModel.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Video tab of the home screen: the API's videos one per page in a vertical pager, each
 * playing as it comes on screen, with a native ad row between them. BaseLoadingFragment sets
 * binding in onAttach.
 */
class VideoFragment : BaseLoadingFragment() {
    lateinit var binding: FragmentLoadingBinding
    var adapter: VideoAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again for every new view, while videos outlives the view, so a returning view skips
        // the request when the list is already there.
        adapter = VideoAdapter(this)
        binding.viewPagerIntro.adapter = adapter
        if (videos.isEmpty()) {
            loadVideos()
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    // HostFragment calls this each time the tab is picked.
    fun onTabOpened() {
        logEvent("video_tab_opened")
        // All three must hold: nothing loaded yet, a view to draw into and no request running. A
        // failed request leaves videos empty, so the next tab visit tries again.
        if (videos.isEmpty() && view != null && !loading) {
            loadVideos()
        }
    }

    // Shown (and online) or hidden: the playing row's player follows.
    fun updateVisibility(visible: Boolean) {
        // Does nothing while no adapter exists yet.
        adapter?.player?.playWhenReady = visible
    }

    private var loading = false

    private fun loadVideos() {
        loading = true
        binding.progressBar.visibility = View.VISIBLE
        // Tied to the view's lifecycle, so destroying the view cancels the request.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val model = RetrofitClient.provideService().getAllVideosData(RetrofitClient.AUTHORIZATION, 1)
                withContext(Dispatchers.Main) {
                    videos = model.results
                    adapter?.notifyDataSetChanged()
                    binding.progressBar.visibility = View.GONE
                    loading = false
                }
            } catch (e: Exception) {
                Log.i("VideoFragment", "videos failed: ${e.message}")
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    loading = false
                }
            }
        }
    }

    companion object {
        /** The videos of the tab, also read by HostFragment's exit sheet. */
        var videos: List<Result> = emptyList()
    }
}
