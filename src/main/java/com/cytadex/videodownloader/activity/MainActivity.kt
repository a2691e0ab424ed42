/*
 * Hosts the app's main screen. onCreate records the purchase state, shows the bound layout, starts
 * a background dispatch, offers an immediate Play update and handles any text shared in the
 * launching intent. Shared text goes through handleIntentData into DownloadConfig, and only a new
 * valid URL reaches sharedLinkReceiver. Downloads are built from a Result in downloadVideo and
 * posted to the root view, while confirmAndDownload runs a DownloadTaskAction directly or behind
 * an interstitial. The companion holds static state shared by every instance: loaded native ads,
 * indices and cached lists.
 */
package com.cytadex.videodownloader.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.cytadex.videodownloader.MyApplication
import com.cytadex.videodownloader.R
import com.cytadex.videodownloader.model.downloads.DownloadDataModel
import com.cytadex.videodownloader.model.downloads.DownloadDataUrlsModel
import com.cytadex.videodownloader.retrofit.videosModel.Result
import java.io.File
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.activity.handlers.AdFailureLogger
import app.activity.handlers.AdListenerAdapter
import app.activity.handlers.BaseInjectActivity
import app.activity.handlers.DownloadTaskAction
import app.activity.handlers.ReviewConsentAdListener
import app.actions.ProviderFactory
import app.ads.InterstitialAdHelper
import app.core.AppUtils
import app.databinding.ActivityMainBinding
import app.download.AppContextWrapper
import app.download.DownloadConfig
import app.permissions.PermissionUtils
import app.state.SubscriptionManager
import app.tasks.DispatchTask
import app.ui.dispatch.BranchedAction
import app.ui.dispatch.DispatchingSuspendLambda
import app.videolist.MenuClickListener
import prefs.PreferenceStore
import app.viewmodel.SharedViewModel

class MainActivity : BaseInjectActivity() {
    lateinit var binding: ActivityMainBinding
    /**
     * Holds the Lazy delegate, not the view model itself, so callers read viewModel.value; the
     * SharedViewModel is created on first access and scoped to this activity.
     */
    @JvmField val viewModel: Lazy<SharedViewModel> = viewModels()
    /**
     * Must be assigned before requestInAppReview runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharePref: PreferenceStore

    /**
     * Created on the first logEvent call, so no analytics instance exists until an event is
     * logged.
     */
    private val analytics by lazy { FirebaseAnalytics.getInstance(this) }

    /**
     * Registered during construction, because launchers must be registered before the activity
     * starts; the empty callback discards every result.
     */
    val activityLauncher =
        registerForActivityResult(StartIntentSenderForResult()) {
        }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1212 is the request code passed to startUpdateFlowForResult in onCreate. A declined or
        // failed immediate update closes this activity and those below it in the task, so the app
        // cannot be used without updating.
        if (requestCode == 1212) {
            if (resultCode != RESULT_OK) {
                finishAffinity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before any loadNativeAd call can read it, since that method skips ads when isPro is
        // true.
        SubscriptionManager.isPro =
            SubscriptionManager.purchaseHelper.getInstance(application as MyApplication).checkPurchase()
        Log.i("purchase_check", "onCreate: ${SubscriptionManager.isPro}")
        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // GlobalScope is not tied to this activity's lifecycle, so the coroutine keeps running
        // after the activity is destroyed.
        GlobalScope.launch {
            // FileDownloader gets the application context and its service (site 6)
            DispatchingSuspendLambda(6, this@MainActivity).invoke(this)
        }

        val appUpdateManager = AppUpdateManagerFactory.create(this)
        // appUpdateInfo is an asynchronous Task, so the listener runs after onCreate has returned;
        // no failure listener is attached, so a failed check does nothing.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                // Starts an immediate update when one is available
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, AppUpdateType.IMMEDIATE, this@MainActivity, 1212)
                }
            }

        // onCreate handles the launching intent, and onNewIntent handles intents delivered while
        // the activity already exists.
        handleIntentData(intent)


    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentData(intent)
    }

    fun addDownloadToList(downloadDataModel: DownloadDataModel) {

        // View.post queues the task on the main thread, so this method can be called from a
        // background thread such as a download-parsing task.
        this.binding.root.post(DispatchTask(2, this@MainActivity, downloadDataModel))
    }

    // The tikwm answer gave no download (TiktokDownloadTask)
    fun onTiktokDataFailed() {
        Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
    }

    /**
     * Picks the collection by exact, case-sensitive extension. For example, "clip.mp4" searches
     * videos and "photo.jpeg" searches images, while "clip.MP4" or "song.mp3" returns null at
     * once. The row whose DATA column equals the file path supplies the id appended to the
     * collection URI.
     */
    fun getMediaUri(file: File): Uri? {
        val projection = arrayOf(MediaStore.MediaColumns._ID)
        val selection = "${MediaStore.MediaColumns.DATA} = ?"
        val whereClauseArg = arrayOf(file.path)
        val uri: Uri = if (file.extension == "3gp" || file.extension == "mp4") {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else if (file.extension == "jpg" || file.extension == "png" || file.extension == "jpeg") {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else return null

        contentResolver?.query(uri, projection, selection, whereClauseArg, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            val idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val id = cursor.getLong(idColumnIndex)
            return Uri.withAppendedPath(uri, id.toString())
        }

        // Reached when the query itself returns null.
        return null
    }

    fun downloadVideo(result: Result) {
        // The millisecond suffix makes repeated downloads of one title distinct, e.g. "Clip_"
        // followed by the current time in milliseconds.
        val title = result.title + "_" + System.currentTimeMillis()
        val description = result.description
        val thumbURL = result.video_data.thumbnail.url
        val duration = result.video_data.video_data.duration.toLong()
        val videoURL = result.base_url
        // Width 640 and height 360 give "640x360".
        val resolution =
            "${result.video_data.video_data.video_width}x${result.video_data.video_data.video_height}"
        // A single URL entry with the fixed quality label "360", whatever the real resolution.
        val list = arrayListOf(DownloadDataUrlsModel(
            videoURL, "360", resolution, "mp4", ""))


        // base_url is passed twice: once inside the URL entry and once as the model's last
        // argument.
        addDownloadToList(DownloadDataModel(
            "app", title, description, thumbURL, duration, "", list, result.base_url))
    }


    fun logEvent(eventName: String) {
        try {
            // Empty names are skipped, and any exception from analytics is swallowed so logging
            // never reaches the caller.
            if(eventName.isEmpty()){
                return;
            }

            // The bundle carries one parameter whose key and value are both the event name.
            val bundle = bundleOf(Pair(eventName, eventName))
            analytics.logEvent(eventName, bundle)
        } catch (_: Exception
        ) {

        }
    }


    fun loadNativeAd(type: String) {
        // Check network connectivity
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Without an active network nothing is loaded.
        val network = connectivityManager.activeNetwork ?: return
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // A network reporting none of Wi-Fi, cellular or Ethernet, for example only a Bluetooth
        // transport, counts as offline.
        if (capabilities == null || (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                    !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                    !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
            return
        }

        // Ads load only for users without the purchase (pro users see no ads)
        if (SubscriptionManager.isPro) {
            return
        }

        // Actual ad loading logic
        when {
             // Both flags must be true; either one false skips this branch.
             type.contains("intro") && AppUtils.flagJ && AppUtils.adEnabledL -> {
                AdLoader.Builder(this, AppUtils.adUnitIdE)
                    .forNativeAd { nativeAd -> nativeAdIntro = nativeAd }
                    .withAdListener(AdFailureLogger(0))
                    .build()
                    .loadAd(AdRequest.Builder().build())
            }

            type.contains("exit") && AppUtils.flagK && AppUtils.adEnabledD -> {
                AdLoader.Builder(this, AppUtils.adUnitIdLowerX)
                    .forNativeAd { nativeAd -> nativeAdExit = nativeAd }
                    .withAdListener(AdFailureLogger(1))
                    .build()
                    .loadAd(AdRequest.Builder().build())
            }

            // Unlike the intro and exit branches, this listener also receives the activity.
            type.contains("download") && AppUtils.flagL && AppUtils.adEnabledB -> {
                AdLoader.Builder(this, AppUtils.adUnitIdLowerV)
                    .forNativeAd { nativeAd -> nativeAdDownload = nativeAd }
                    .withAdListener(AdListenerAdapter(this, 0))
                    .build()
                    .loadAd(AdRequest.Builder().build())
            }
        }
    }


    fun readClipboardLink(onLink: (String) -> Unit) {
        // The handler is bound to the main looper, so the task and onLink run on the main thread
        // at least 50 ms after this call.
        val mainHandler = android.os.Handler(mainLooper)
        mainHandler.postDelayed(DispatchTask(3, this@MainActivity, onLink), 50)

    }


    /**
     * On API 26 and above this sets dark status and navigation bar icons. Assigning
     * systemUiVisibility replaces any flags set earlier. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
     * set before statusBarColor takes effect.
     */
    fun applyStatusBarColor(color: Int) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
        window.statusBarColor = color
    }

    /**
     * Performs the same steps as applyStatusBarColor, so the result depends only on the color
     * passed.
     */
    fun applyTransparentStatusBar(color: Int) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
        window.statusBarColor = color
    }


    fun requestInAppReview() {
        // When "inAppRating" is true, no review flow is requested at all.
        val isGiven = sharePref.preferences.getBoolean("inAppRating", false)
        if (!isGiven) {

            // Prefers the application context and falls back to this activity if it is null.
            val defaultContext = applicationContext ?: this
            val reviewManager = ReviewManagerFactory.create(defaultContext)
            // Success and failure both reach ReviewConsentAdListener with the manager and this
            // activity.
            reviewManager.requestReviewFlow()
                .addOnCompleteListener(ReviewConsentAdListener(action = 0, rating = reviewManager, ad = this))
        }
    }

    fun showConfirmDialog() {
        // Inflated with a null parent, so the root's layout params are not applied; the root must
        // be a CardView, or the cast below throws ClassCastException.
        val inflatedView =
            layoutInflater.inflate(R.layout.download_confirm_dialog, null as ViewGroup?, false)
        // Fails with the missing view's resource name rather than a bare null error.
        val confirmTextView: TextView = inflatedView.findViewById<TextView>(R.id.tvConfirm)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        inflatedView.resources.getResourceName(R.id.tvConfirm)
                    }")
        val confirmCardView = inflatedView as CardView
        val alertDialog: AlertDialog =
            AlertDialog.Builder(this, R.style.CustomAlertDialog).setView(confirmCardView).create()
        // Not cancelable, so back presses and outside taps leave it open; the tvConfirm listener
        // receives the dialog.
        alertDialog.setCancelable(false)
        alertDialog.show()
        confirmTextView.setOnClickListener(MenuClickListener(2,
            this@MainActivity,
            alertDialog))
    }

    /**
     * Runs before onCreate, so the saved "appLanguage" (device language by default) is applied
     * before any resources are read.
     */
    override fun attachBaseContext(base: Context) {
        val prefs =
            base.getSharedPreferences("all_video_downloader_preference", Context.MODE_PRIVATE)
        val language =
            prefs.getString("appLanguage", Locale.getDefault().language).toString()

        val config = base.resources.configuration

        // Get locale based on the API level
        val locale: Locale = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            config.locales.get(0)
        } else {
            config.locale
        }

        // Set the locale if it's different from the saved language
        if (language != "" && locale.language != language) {
            Locale.setDefault(Locale(language))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(Locale(language))
            } else {
                config.locale = Locale(language)
            }
        }

        // Apply the updated configuration
        val context = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            base.createConfigurationContext(config)
        } else {
            base.resources.updateConfiguration(config, base.resources.displayMetrics)
            base
        }

        // The wrapper is attached before baseContext can be read in the next step.
        super.attachBaseContext(AppContextWrapper(context))

        // Apply the saved language to the base context's resources
        baseContext.apply {
            val updatedLocale = Locale(language)
            val updatedConfig = resources.configuration
            updatedConfig.setLocale(updatedLocale)
            resources.updateConfiguration(updatedConfig, resources.displayMetrics)
        }
    }


    /**
     * Companion fields are static, so they outlive any single MainActivity instance and are shared
     * between instances.
     */
    companion object {
        @JvmField
        var playlistIndex = -1
        @JvmField
        var nativeAdIntro: NativeAd? = null
        @JvmField
        var nativeAdExit: NativeAd? = null
        @JvmField
        var nativeAdDownload: NativeAd? = null
        @JvmStatic
        fun MainActivity.requestNotificationPermission(callback: (Boolean) -> Unit) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionUtils.requestPermission(
                        this, Manifest.permission.POST_NOTIFICATIONS
                    ) { granted ->
                        callback.invoke(granted)
                    }
                }
            } else {
                callback.invoke(true)
            }
        }
        @JvmField
        val cachedItems = ArrayList<Any>()
        @JvmField
        val cachedUrls = ArrayList<Any>()
        @JvmField
        var videoIndex = -1
        /**
         * lastSharedText keeps the last text handled, so sharing the same text twice in a row is
         * ignored. Text containing the listed hosts stays in sharedText and is not forwarded. The
         * callback fires only for valid URLs.
         */
        fun handleIntentData(intent: Intent?,) {
            // Declared without a receiver, so it works without an activity instance. Any exception
            // while reading the extra is swallowed.
            Log.i("weroioiqexcm", "checkIntentData: $intent")
            if (intent != null) {
                try {
                    val text = intent.getStringExtra(Intent.EXTRA_TEXT)
                    if (text != null) {
                        Log.i("weroioiqexcm", "getStringExtra: $text")
                        DownloadConfig.sharedText = text
                        // Removing the extra stops the same Intent from being handled again if it
                        // is delivered a second time.
                        intent.removeExtra(Intent.EXTRA_TEXT)
                        // Example: sharing a URL once forwards it and clears sharedText. Sharing
                        // the identical text next leaves it in sharedText, and nothing fires.
                        if (DownloadConfig.lastSharedText != DownloadConfig.sharedText &&
                            !DownloadConfig.sharedText.contains("youtube", true) &&
                            !DownloadConfig.sharedText.contains("youtu.be", true) &&
                            !DownloadConfig.sharedText.contains("youtu.be", true) &&
                            !DownloadConfig.sharedText.contains("youtube", true) &&
                            !DownloadConfig.sharedText.contains("encrypted-vtbn0.gstatic", true)
                        ) {
                            Log.i("weroioiqexcm", "return: ")
                            DownloadConfig.lastSharedText = DownloadConfig.sharedText
                            DownloadConfig.sharedText = ""
                            // text equals lastSharedText here, so both checks test the same
                            // string.
                            if (text.isNotEmpty() && URLUtil.isValidUrl(DownloadConfig.lastSharedText)) {
                                Log.i("weroioiqexcm", "isNotEmpty: ")
                                DownloadConfig.sharedLinkReceiver.invoke(DownloadConfig.lastSharedText)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }

        @JvmStatic
        fun MainActivity.confirmAndDownload(
            index: Int, downloadDataModel: DownloadDataModel,
            showInterstitial: Boolean,
        ) {


            if (index == -1) {
                return
            }
            val downloadAction = DownloadTaskAction(this,
                downloadDataModel,
                index)

            // The interstitial path is taken only when both the section flag and showInterstitial are
            // true; otherwise the download runs immediately.
            if (AppUtils.sectionEnabledU && showInterstitial) {
                val interstitialAdHelper = InterstitialAdHelper(this)

                // The download runs through BranchedAction as one of the helper's callbacks rather
                // than directly; the casts to () -> Unit are unchecked.
                interstitialAdHelper.showAd(getString(R.string.inter_download_confirm),
                    "download_dialog",
                    ProviderFactory(10) as () -> Unit, BranchedAction(1, downloadAction, this) as () -> Unit)

            } else {
                downloadAction.invoke()
            }

        }

    }

}
