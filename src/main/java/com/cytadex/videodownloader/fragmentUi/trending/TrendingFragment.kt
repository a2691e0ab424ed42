/*
 * Shows trending videos in a list filtered by a row of category chips, with a native ad below. The
 * view is inflated once and kept for the fragment's lifetime; isFirstCreate limits adapter setup,
 * the first load of category 0 and the ad load to the first view creation. loadTrending hides the
 * list behind a shimmer, clears items and runs VideoLoadCoroutine on the IO dispatcher. The back
 * callback is registered again for every new view.
 */
package com.cytadex.videodownloader.fragmentUi.trending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import views.TrendingBinding
import app.viewmodel.SharedViewModel
import app.core.AppUtils
import app.ads.NativeAdSection
import app.trending.BackPressAction
import app.trending.ClickActionListener
import app.trending.FragmentCoroutine
import app.trending.HiltFragmentBase
import app.trending.TrendingOwnerProvider
import app.trending.VideoLoadCoroutine
import app.trending2.ChoiceListAdapter
import app.trending2.TrendingAdapter
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class TrendingFragment : HiltFragmentBase() {

    /**
     * True only for the onCreateView call that inflated the layout.
     */
    var isFirstCreate: Boolean = false
    lateinit var binding: TrendingBinding
    lateinit var trendingAdapter: TrendingAdapter
    lateinit var rootLayout: ConstraintLayout
    lateinit var categoryAdapter: ChoiceListAdapter
    lateinit var onBackPressedCallback: BackPressAction

    /**
     * Owner, creation extras and factory each come from TrendingOwnerProvider with selectors 0, 1
     * and 2; the model is created on first access.
     */
    val viewModel: SharedViewModel by createViewModelLazy(
        SharedViewModel::class,
        TrendingOwnerProvider(this, 0) as () -> ViewModelStore,
        TrendingOwnerProvider(this, 1) as () -> CreationExtras,
        TrendingOwnerProvider(this, 2) as () -> ViewModelProvider.Factory
    )

    /**
     * Emptied by loadTrending before each load.
     */
    val items = mutableListOf<Any>()



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated once and reused when the view is recreated
        if (!::rootLayout.isInitialized) {
            // binding and rootLayout are set together, so binding stays valid for every later
            // view.
            rootLayout = TrendingBinding.inflate(layoutInflater)
                .also {
                    binding = it
                }.root
            isFirstCreate = true
        } else {
            isFirstCreate = false
        }

        return rootLayout
    }


    fun loadTrending(categoryId: Int) {


        // The list stays hidden behind the shimmer until new results arrive.
        binding.trendingRecycler.visibility = RecyclerView.GONE
       binding.shimmerLayout.visibility =
            ShimmerFrameLayout.VISIBLE
       binding.shimmerLayout.startShimmer()
        // Cleared before the launch so the previous category's items do not mix with the new ones.
        items.clear()
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs in lifecycleScope, so it is cancelled when the fragment is destroyed.
            VideoLoadCoroutine(categoryId, this@TrendingFragment, null).invoke()
        }
    }

    // A tapped category chip reloads the list with that category's videos.
    fun selectItem(categoryId: Int) {
        loadTrending(categoryId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On a recreated view the adapters are still attached to the same recyclers, so setup is
        // skipped.
        if (isFirstCreate) {
            categoryAdapter = ChoiceListAdapter(this)

             binding.choiceRecycler.adapter = categoryAdapter

            lifecycleScope.launch(Dispatchers.IO) {
                FragmentCoroutine(this@TrendingFragment, null, 0).invoke()
            }

            trendingAdapter = TrendingAdapter(this)

            binding.trendingRecycler.adapter = trendingAdapter

            // The first load uses category 0.
            loadTrending(categoryId = 0)

binding.iconButton.setOnClickListener(ClickActionListener(this, 0))
            if (AppUtils.adEnabled) {
                activity?.let {ac ->
                    NativeAdSection(ac).loadAd(
                        AppUtils.adUnitId,
                        binding.adLabel,
                        AppUtils.sectionId,
                        AppUtils.accentColor,
                        AppUtils.backgroundColor,
                        binding.adFrame,
                        binding.adContainer,
                        "trending"
                    )
                }
            } else {
                binding.adContainer.visibility = View.GONE
            }
        }

        // A new callback tied to viewLifecycleOwner is dropped with each view, so it must be added
        // again every time or back handling is lost.
        onBackPressedCallback = BackPressAction(this, 0)

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }


}
