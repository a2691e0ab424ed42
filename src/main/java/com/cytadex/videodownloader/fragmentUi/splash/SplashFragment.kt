/*
 * Runs the launch screen: it marks the splash as showing in AppUtils, stores a WorkManager in
 * DownloadConfig, then either runs the consent check (online and not pro) or starts the launch
 * work and progress bar at once. The progress bar is driven by a ProgressRunnable posted on a
 * main-looper Handler; onPause saves the bar's value and stops the posts, and onResume restores
 * the value and posts again. nextStep picks the next screen from saved preferences and AppUtils
 * flags, and proceed navigates there with the splash removed from the back stack. onDestroyView
 * puts the system bars back to their normal look.
 */
package com.cytadex.videodownloader.fragmentUi.splash

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.UserMessagingPlatform
import com.cytadex.videodownloader.R
import com.cytadex.videodownloader.activity.MainActivity
import app.activity.handlers.ReviewConsentAdListener
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import binding.SplashBinding
import dialogs.ConsentDialog
import com.google.android.ump.ConsentRequestParameters
import app.core.AppUtils
import app.download.DownloadConfig
import androidx.work.WorkManager
import runnables.ProgressRunnable
import app.splash.ads.InjectableFragment
import app.splash.ads.SplashConsentListener
import app.state.SubscriptionManager
import app.trending.BackPressAction
import app.trending.FragmentCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.core.content.res.ResourcesCompat
import app.splash.SplashData
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions

class SplashFragment : InjectableFragment() {
    lateinit var binding: SplashBinding
    /**
     * The progress bar's value, saved by onPause so onResume can put it back.
     */
    var progress = 0
    /**
     * Set by onPause; onResume acts only once it is true, so the first resume after creation
     * leaves starting the loop to setupProgressBar.
     */
    var paused = false
    @JvmField
    var handler: Handler? = null
    lateinit var runnable: ProgressRunnable
@JvmField
var interstitialAd: InterstitialAd? = null
    @JvmField
    var isAdLoadRequested = false
    // The wait dialog of the consent check, closed when the check is over
    var consentDialog: ConsentDialog? = null

    var isAdDismissed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here, so every method that reads it must run after onCreateView.
        return SplashBinding.inflate(layoutInflater)
            .also { binding = it }.root
    }

    @SuppressLint("ResourceType", "SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks the splash as active in shared app state before any view exists; onDestroyView
        // clears isSplashShowing again.
        AppUtils.isSplashShowing = true
        AppUtils.splashCompleted = false

        activity?.let {
            // Uses the application context, so the shared DownloadConfig field does not hold this
            // activity.
            DownloadConfig.workManager =
                WorkManager.getInstance(it.applicationContext)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.isSplashShowing = false
        activity?.let {
            // Undoes the splash's bar styling: bars are drawn normally, dark icons on API 26+
            // (LIGHT_NAVIGATION_BAR needs O), and the status bar takes the default background
            // color.
            it.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            } else {
                it.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
            it.window.statusBarColor = (ResourcesCompat.getColor(
                it.resources,
                R.color.default_background_color,
                null
            ))
        }
    }

    override fun onPause() {
        super.onPause()
      paused = true
        // The value is read before the posts are removed, so resume continues from where the bar
        // stopped.
        progress = binding.progressBar.progress
        if (handler != null) {
            handler!!.removeCallbacks(runnable)
        }
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            binding.progressBar.progress = progress
            if (handler != null) {
                // Restarts the loop 1 ms later from the restored value.
                handler!!.postDelayed(runnable, 1L)
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // A transparent status bar together with LAYOUT_FULLSCREEN lets the splash draw behind
            // it.
            statusBarColor = Color.TRANSPARENT

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            } else {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }

        activity?.also { ac ->

            val cm = ac.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: Network? = cm.activeNetwork
            val capabilities = activeNetwork?.let { cm.getNetworkCapabilities(it) }
            // Online only when an active network has Wi-Fi, cellular or Ethernet transport; with
            // no active network this is false and the splash skips consent and starts the progress
            // at once.
            val isConnected =
                activeNetwork != null && capabilities != null && (capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                )
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                ))


            // The progress bar is not started on this path; proceedToIntro starts it, and
            // onConsentUpdateFailed calls that.
            if (isConnected && !SubscriptionManager.isPro) {
                activity?.let { ac ->
                    val consentDialog = ConsentDialog(ac)
                    consentDialog.style = 1
                    consentDialog.show()
                    // Kept so onConsentUpdateFailed can dismiss it.
                    this.consentDialog = consentDialog

                    val consentInformation = UserMessagingPlatform.getConsentInformation(ac)
                    // The UMP call takes the activity, the request parameters, a listener for a
                    // finished update and one for a failed update, in that order.
                    consentInformation.requestConsentInfoUpdate(
                        ac,
                        ConsentRequestParameters.Builder().build(),
                        ReviewConsentAdListener(21, ac, this),
                        SplashConsentListener(this)


                    )
                }
            } else {
                // Pro or offline: no consent check, the launch work and the progress begin right
                // away.
                lifecycleScope.launch(Dispatchers.IO) {
                    FragmentCoroutine(this@SplashFragment, null, 4).invoke()
                }
                setupProgressBar()

            }
        }
        if (SubscriptionManager.isPro) {
            // INVISIBLE keeps the text's space; setupProgressBar later sets it to GONE for pro
            // users.
            binding.infoText.visibility = View.INVISIBLE
        }
        // Back does nothing while the splash is shown (the callback goes with its view).
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressAction({ _: BackPressAction -> }, 9))

    }

    @SuppressLint("SetTextI18n")
    fun proceedToIntro() {

        // Same start as the offline branch of onViewCreated, reached after the consent step.
        lifecycleScope.launch(Dispatchers.IO) {
            FragmentCoroutine(this@SplashFragment, null, 4).invoke()
        }
        setupProgressBar()
        activity?.let {
            (it as MainActivity).loadNativeAd("intro")
            Log.i("dfslkfjdlsfdsf", "splash showIntroFullNativeAD: ${AppUtils.showIntroFullNativeAd}")
            Log.i("dfslkfjdlsfdsf", "splash isRemoteConfigUpdated: ${AppUtils.isRemoteConfigUpdated}")
        }
    }


    @SuppressLint("SetTextI18n")
    fun setupProgressBar() {
              activity?.let { ac ->

            if (SubscriptionManager.isPro) {
                binding.infoText.visibility = View.GONE
            } else {
                binding.infoText.visibility = View.VISIBLE
            }

            // Each call restarts the bar from 0.
            binding.progressBar.progress = 0

            val connectivityManager = ac.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager

            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities = activeNetwork?.let {
                connectivityManager.getNetworkCapabilities(it)
            }

            val isNetworkAvailable = networkCapabilities?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false

            // The progress runs longer when online for non-pro users
            if (isNetworkAvailable && !SubscriptionManager.isPro) {
                // The same runnable has to fill a max of 800 instead of 100.
                binding.progressBar.max = 800
            } else {
                binding.progressBar.max = 100
            }

            // A main-looper handler, so the runnable updates the views on the UI thread.
            handler = Handler(Looper.getMainLooper())

            runnable = ProgressRunnable(10, this, ac)

            handler!!.postDelayed(runnable, 1L)
        }
    }

    // The consent check failed: the splash goes on as after a finished check.
    fun onConsentUpdateFailed() {
        // The dialog is null if the check never began; the safe call makes that a no-op.
        consentDialog?.dismiss()
        proceedToIntro()
    }

    /**
     * The screen after the splash. On the first run (neither a language nor the categories saved
     * yet) it is the route the premium screen's back from the splash takes: the language screen
     * when it or its ad is on, else the onboarding when showIntroFullNativeAd is on; later runs go
     * home.
     */
    fun nextStep(): SplashData {
        val prefs = requireContext().getSharedPreferences("all_video_downloader_preference", Context.MODE_PRIVATE)
        // First run only when no appLanguage key exists and isSelectCategory is false or missing;
        // e.g. a saved language with no categories is not a first run and goes home.
        val firstRun = !prefs.contains("appLanguage") && !prefs.getBoolean("isSelectCategory", false)
        // Example: first run, languageScreenEnabled false, languageAdEnabled true gives the
        // language screen.
        return if (firstRun && (AppUtils.languageScreenEnabled || AppUtils.languageAdEnabled)) {
            SplashData(R.id.nav_language, bundleOf("isFromSplashOrCategory" to true, "fromSplash" to true))
        } else if (firstRun && AppUtils.showIntroFullNativeAd) {
            SplashData(R.id.nav_on_boarding, bundleOf("fromSplash" to true))
        } else {
            // the splash's own arguments go on (the done notification asks the host for its Downloads tab)
            SplashData(R.id.nav_home, arguments)
        }
    }

    // Leaves the splash for data's screen; the splash is taken off the back stack.
    fun proceed(activity: FragmentActivity, data: SplashData) {
        // Does nothing once the fragment is detached or the activity is closing.
        if (!isAdded || activity.isFinishing) {
            return
        }
        val navController = NavHostFragment.findNavController(this)
        // Only navigates while the splash is still the current destination, so a second call after
        // leaving is ignored.
        if (navController.currentDestination?.id == R.id.splashFragment) {
            navController.navigate(data.destination, data.arguments,
                NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build())
        }
    }
}
