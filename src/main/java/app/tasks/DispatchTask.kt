/*
 * Runs one of three UI actions on the main thread, chosen by an integer kind, with the receiver
 * and the payload passed in as untyped values and cast inside each branch. Kind 2 inflates and
 * fills a bottom sheet for one video, with an optional native ad, a quality list, storage usage
 * and three buttons whose listeners get the dialog and video. Kind 3 reads the clipboard and hands
 * a link, or an empty string, to a callback. Kind 6 evaluates a script in a web view.
 */
package app.tasks

import kotlin.jvm.internal.Intrinsics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import app.ads.NativeAdSection
import app.core.AppUtils
import app.download.DownloadConfig
import app.videolist.MenuClickListener
import app.trending2.ItemClickListener
import app.activity.handlers.DialogClickListener
import app.download.click.QualityListAdapter
import android.app.job.JobParameters
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import com.app.adprogressbarlib.AdCircleProgress
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.cytadex.videodownloader.activity.MainActivity
import com.cytadex.videodownloader.model.downloads.DownloadDataModel
import java.util.Arrays
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CountDownLatch

/**
 * The types of target and argument must match what the branch for kind expects, or the cast throws
 * ClassCastException.
 */
class DispatchTask(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    override fun run() {
        // Any kind other than 2, 3 or 6 runs no code.
        when (kind) {
            2 -> {
                // show the download bottom sheet for the given video
                val mainActivity = target as MainActivity
                val videoEntity = argument as DownloadDataModel
                mainActivity.logEvent("download_dialog_open")
                // Inflated with no parent, so the root is attached only later through
                // setContentView.
                val root = mainActivity.layoutInflater.inflate(2131558431, null, false)
                // id of the view being looked up, reported if it is missing
                var missingId = 2131361996
                // Each lookup first stores its id in missingId, so a null result leaves the
                // labelled block with the id of the missing view for the exception below.
                run bind@{
                    val adContainer = ViewBindings.findChildViewById(root, 2131361996) as ConstraintLayout? ?: return@bind
                    missingId = 2131362152
                    val adFrame = ViewBindings.findChildViewById(root, 2131362152) as FrameLayout? ?: return@bind
                    missingId = 2131362194
                    // The result is not kept, but the view must still exist or binding stops here.
                    ViewBindings.findChildViewById(root, 2131362194) as ImageView? ?: return@bind
                    missingId = 2131362260
                    val thumbnailView = ViewBindings.findChildViewById(root, 2131362260) as ImageView? ?: return@bind
                    missingId = 2131362622
                    val storageProgress = ViewBindings.findChildViewById(root, 2131362622) as AdCircleProgress? ?: return@bind
                    missingId = 2131362646
                    val qualityList = ViewBindings.findChildViewById(root, 2131362646) as RecyclerView? ?: return@bind
                    missingId = 2131362822
                    val copyLinkButton = ViewBindings.findChildViewById(root, 2131362822) as TextView? ?: return@bind
                    missingId = 2131362831
                    val downloadButton = ViewBindings.findChildViewById(root, 2131362831) as TextView? ?: return@bind
                    missingId = 2131362852
                    val adLabelView = ViewBindings.findChildViewById(root, 2131362852) as TextView? ?: return@bind
                    missingId = 2131362869
                    val pathView = ViewBindings.findChildViewById(root, 2131362869) as TextView? ?: return@bind
                    missingId = 2131362888
                    val shareButton = ViewBindings.findChildViewById(root, 2131362888) as TextView? ?: return@bind
                    missingId = 2131362903
                    val titleView = ViewBindings.findChildViewById(root, 2131362903) as TextView? ?: return@bind
                    val linearLayout = root as LinearLayout
                    val dialog = BottomSheetDialog(mainActivity)
                    dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    // The peek height is set to the main layout's current height, so it is zero if
                    // that layout has not been measured yet.
                    dialog.behavior.setPeekHeight((mainActivity.binding.root as LinearLayout).height)
                    dialog.setContentView(linearLayout)
                    dialog.show()
                    // A cached native ad is shown directly; without one, a new ad is loaded into
                    // the same frame and label views.
                    if (AppUtils.adEnabledB) {
                        val ad = MainActivity.nativeAdDownload
                        if (ad != null) {
                            NativeAdSection(mainActivity).addAdView(
                                ad, adLabelView, AppUtils.sectionIdO, AppUtils.accentColorO, AppUtils.backgroundColorB, adFrame, adContainer)
                        } else {
                            NativeAdSection(mainActivity).loadAd(
                                AppUtils.adUnitIdLowerV, adLabelView, AppUtils.sectionIdO, AppUtils.accentColorO, AppUtils.backgroundColorB, adFrame, adContainer, "download_dia")
                        }
                    } else {
                        adContainer.visibility = View.GONE
                    }
                    val qualityAdapter = QualityListAdapter()
                    qualityList.adapter = qualityAdapter
                    // The list is handed to the differ, which compares it with the previous list
                    // before updating rows.
                    qualityAdapter.differ.submitList(videoEntity.urlList)
                    val requests = Glide.with(thumbnailView)
                    val thumbnail = videoEntity.thumbnail
                    requests.load(thumbnail).into(thumbnailView)
                    titleView.text = videoEntity.title
                    pathView.text = "Path:" + DownloadConfig.downloadDirectory
                    pathView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    // share of external storage already in use
                    val stat = StatFs(Environment.getExternalStorageDirectory().path)
                    val blockSize = stat.blockSizeLong
                    val blockCount = stat.blockCountLong
                    storageProgress.setAdProgress(
                        (((blockCount - stat.availableBlocksLong) * blockSize).toFloat() / (blockSize * blockCount) * 100).toInt())
                    copyLinkButton.setOnClickListener(MenuClickListener(3, mainActivity, videoEntity))
                    shareButton.setOnClickListener(ItemClickListener(mainActivity, dialog, videoEntity, 2))
                    // The download listener gets the adapter so it can read the chosen quality
                    // when clicked.
                    downloadButton.setOnClickListener(DialogClickListener(mainActivity, dialog, qualityAdapter, videoEntity, 0))
                    // This return leaves run() entirely, so the exception below is thrown only if
                    // the block stopped at a missing view.
                    return
                }
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            3 -> {
                // hand the copied link to the callback, or an empty string if there is none
                val activity = target as MainActivity
                val callback = argument as (String) -> Unit
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData? = clipboard.primaryClip
                var clipText = clip?.getItemAt(0)?.text.toString()
                // The label match is case-sensitive because ignoreCase is false, and either
                // condition sends an empty string.
                if (clipboard.primaryClipDescription?.label.toString().contains("copy url", false) || clipText.isEmpty()) {
                    callback.invoke("")
                } else if (URLUtil.isValidUrl(
                        if (clipText.contains("tiktok", false)) "https://" + clipText.substringAfter("https://") else clipText)) {
                    if (clipText.contains("tiktok", false)) {
                        clipText = "https://" + clipText.substringAfter("https://")
                    }
                    callback.invoke(clipText)
                    // The clipboard is replaced with empty text, so the next run with this kind
                    // finds no text and passes an empty string.
                    clipboard.setPrimaryClip(ClipData.newPlainText("new url", ""))
                } else {
                    callback.invoke("")
                }
            }
            // A null web view is skipped, and the script's result is not read because no callback
            // is given.
            6 -> {
                (target as WebView?)?.evaluateJavascript(argument as String, null)
            }
        }
    }
}
