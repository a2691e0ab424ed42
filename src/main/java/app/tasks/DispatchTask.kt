package app.tasks

import kotlin.jvm.internal.Intrinsics
import B5.e_2
import D3.D_2
import Q3.S_2
import R6.n_2
import U5.q_2
import X3.B_2
import X3.E_2
import X3.o_2
import X3.y_2
import X3.z_2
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
import androidx.room.K_2
import androidx.room.Q
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import c5.h_2
import com.app.adprogressbarlib.AdCircleProgress
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.cytadex.videodownloader.activity.MainActivity
import com.cytadex.videodownloader.model.downloads.DownloadDataModel
import d3.r_2
import d5.G_2
import d5.V_2
import d5.a0_2
import java.util.Arrays
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CountDownLatch
import l1.f_2
import n1.j
import n1.s_2
import o3.B0_2
import o3.C_2
import o3.F_2
import o3.g0
import o3.r0_2
import o4.x_2
import app.home.i_2
import t3.m_2
import app.ads.callbacks.p_2

/**
 * One Runnable whose kind picks the branch. Each branch casts target and argument to its own
 * types, so a mismatch throws ClassCastException.
 */
class DispatchTask(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // send pending events at the highest priority, then release the waiting thread
                val init = target as e_2
                val latch = argument as CountDownLatch
                try {
                    val holder = init.h
                    val request = (holder.c as d3.j).b(a3.d_2.HIGHEST)
                    r_2.a().d.c(request, 1)
                } catch (_: Exception) {
                }
                // Counted down outside the try, so the waiting thread is released even when
                // sending fails.
                latch.countDown()
            }
            1 -> {
                (target as M.b_2).i(argument as Typeface)
            }
            2 -> {
                // show the download bottom sheet for the given video
                val mainActivity = target as MainActivity
                val videoEntity = argument as DownloadDataModel
                mainActivity.logEvent("download_dialog_open")
                val inflate = mainActivity.layoutInflater.inflate(2131558431, null, false)
                // id of the view being looked up, reported if it is missing
                var missingId = 2131361996
                run bind@{
                    val adContainer = com.bumptech.glide.c_2.r(2131361996, inflate) as ConstraintLayout? ?: return@bind
                    missingId = 2131362152
                    val adFrame = com.bumptech.glide.c_2.r(2131362152, inflate) as FrameLayout? ?: return@bind
                    missingId = 2131362194
                    com.bumptech.glide.c_2.r(2131362194, inflate) as ImageView? ?: return@bind
                    missingId = 2131362260
                    val thumbnailView = com.bumptech.glide.c_2.r(2131362260, inflate) as ImageView? ?: return@bind
                    missingId = 2131362622
                    val storageProgress = com.bumptech.glide.c_2.r(2131362622, inflate) as AdCircleProgress? ?: return@bind
                    missingId = 2131362646
                    val qualityList = com.bumptech.glide.c_2.r(2131362646, inflate) as RecyclerView? ?: return@bind
                    missingId = 2131362822
                    val activityActionButton = com.bumptech.glide.c_2.r(2131362822, inflate) as TextView? ?: return@bind
                    missingId = 2131362831
                    val downloadButton = com.bumptech.glide.c_2.r(2131362831, inflate) as TextView? ?: return@bind
                    missingId = 2131362852
                    val adLabelView = com.bumptech.glide.c_2.r(2131362852, inflate) as TextView? ?: return@bind
                    missingId = 2131362869
                    val pathView = com.bumptech.glide.c_2.r(2131362869, inflate) as TextView? ?: return@bind
                    missingId = 2131362888
                    val dialogActionButton = com.bumptech.glide.c_2.r(2131362888, inflate) as TextView? ?: return@bind
                    missingId = 2131362903
                    val titleView = com.bumptech.glide.c_2.r(2131362903, inflate) as TextView? ?: return@bind
                    val linearLayout = inflate as LinearLayout
                    val dialog = y4.e_2(mainActivity)
                    // Each access to f is preceded by the same null check and f() call.
                    if (dialog.f == null) {
                        dialog.f()
                    }
                    dialog.f.H(3)
                    if (dialog.f == null) {
                        dialog.f()
                    }
                    val behavior = dialog.f
                    behavior.G((mainActivity.binding.a as LinearLayout).height)
                    dialog.setContentView(linearLayout)
                    dialog.show()
                    if (h5.b_2.B0) {
                        val ad = MainActivity.nativeAd
                        if (ad != null) {
                            n_2(mainActivity).b(
                                ad, adLabelView, h5.b_2.O, h5.b_2.o0, h5.b_2.b0, adFrame, adContainer)
                        } else {
                            n_2(mainActivity).c(
                                h5.b_2.v, adLabelView, h5.b_2.O, h5.b_2.o0, h5.b_2.b0, adFrame, adContainer, "download_dia")
                        }
                    } else {
                        adContainer.visibility = View.GONE
                    }
                    val qualityAdapter = Q6.b_2()
                    qualityList.adapter = qualityAdapter
                    qualityAdapter.b.b(videoEntity.urlList)
                    val requests = com.bumptech.glide.b_2.d(thumbnailView)
                    val thumbnail = videoEntity.thumbnail
                    ((com.bumptech.glide.j(requests.a, requests, Drawable::class.java, requests.b)
                        .C(thumbnail).E().e() as com.bumptech.glide.j<*>).j() as com.bumptech.glide.j<*>).A(thumbnailView)
                    titleView.text = videoEntity.title
                    pathView.text = "Path:" + S6.a_2.b
                    pathView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    // share of external storage already in use
                    val stat = StatFs(Environment.getExternalStorageDirectory().path)
                    val blockSize = stat.blockSizeLong
                    val blockCount = stat.blockCountLong
                    storageProgress.setAdProgress(
                        (((blockCount - stat.availableBlocksLong) * blockSize).toFloat() / (blockSize * blockCount) * 100).toInt())
                    activityActionButton.setOnClickListener(F7.a_2(3, mainActivity, videoEntity))
                    dialogActionButton.setOnClickListener(B7.a_2(mainActivity, dialog, videoEntity, 2))
                    downloadButton.setOnClickListener(P6.c_2(mainActivity, dialog, qualityAdapter, videoEntity, 0))
                    // This is reached only when every lookup succeeded. Any absent view breaks out
                    // of the block and lands on the throw.
                    return
                }
                throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
            }
            3 -> {
                // hand the copied link to the callback, or an empty string if there is none
                val activity = target as MainActivity
                val callback = argument as z8.l_2
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val data: ClipData? = clipboard.primaryClip
                // With no clip, the null text becomes the string "null". That is not empty, fails
                // the URL check, and also yields "".
                var item = data?.getItemAt(0)?.text.toString()
                if (H8.l_2.W(clipboard.primaryClipDescription?.label.toString(), "copy url", false) || item.isEmpty()) {
                    callback.invoke("")
                } else if (URLUtil.isValidUrl(
                        if (H8.l_2.W(item, "tiktok", false)) "https://" + H8.l_2.r0(item, "https://") else item)) {
                    if (H8.l_2.W(item, "tiktok", false)) {
                        item = "https://" + H8.l_2.r0(item, "https://")
                    }
                    callback.invoke(item)
                    // After a successful hand-off the clip is replaced with empty text, so the
                    // next read takes the isEmpty branch and returns "".
                    clipboard.setPrimaryClip(ClipData.newPlainText("new url", ""))
                } else {
                    callback.invoke("")
                }
            }
            4 -> {
                val exo = target as S_2
                val seekMap = argument as t3.r_2
                exo.x = if (exo.q == null) seekMap else m_2(-9223372036854775807L)
                exo.y = seekMap.durationUs
                // z is true only when E is false and the duration equals -9223372036854775807L. A
                // becomes 7 in that case and 1 otherwise.
                exo.z = !exo.E && seekMap.durationUs == -9223372036854775807L
                exo.A = if (exo.z) 7 else 1
                // y and z are assigned before this call because it receives both.
                exo.g.u(exo.y, seekMap.isSeekable, exo.z)
                if (!exo.u) exo.j()
            }
            5 -> {
                val listener = target as F7.c_2
                val videoEntity = argument as W6.a_2
                val destination = a.a_2.m(listener.b as i_2).b.f()
                // Navigation happens only while the current destination has this id.
                if (destination != null && destination.b.b == 2131362181) {
                    a.a_2.m(listener.b as i_2).a(
                        2131361869, W1.a_2.I(l8.i_2("fileTitle", videoEntity.d)), null)
                }
            }
            6 -> {
                (target as WebView?)?.evaluateJavascript(argument as String, null)
            }
            7 -> {
                (target as U5.j).a(argument as Intent)
            }
            8 -> {
                val task = target as q_2
                val source = argument as TaskCompletionSource<Any?>
                try {
                    source.setResult(task.k())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            9 -> {
                V7.a_2.a(target as V7.a_2, argument as HashMap<*, *>)
            }
            10 -> {
                val helper = target as W3.c_2
                val url = argument as Uri
                helper.i = false
                helper.b(url)
            }
            11 -> {
                // handle an RTSP message: responses are matched to a pending request by CSeq,
                // requests from the server are answered with 405
                val listener = target as s_2
                val messageLines = argument as G_2
                val extraHeaders = a0_2.g
                val rtspClient = listener.b as X3.n_2
                val eventHandler = rtspClient.g
                val pendingRequests = rtspClient.f
                // A line matching the status pattern is a reply to our request. Anything else is a
                // request from the server.
                if (y_2.b.matcher(messageLines[0] as CharSequence).matches()) {
                    val statusLineParts = y_2.b.matcher(messageLines[0] as CharSequence)
                    o4.a_2.h(statusLineParts.matches())
                    val statusCode = Integer.parseInt(statusLineParts.group(1)!!)
                    // The blank line separates headers from body. It must come after the first
                    // line; the headers are the lines in between and the body is everything after
                    // it.
                    val emptyLineIndex = messageLines.indexOf("")
                    o4.a_2.h(emptyLineIndex > 0)
                    val rawHeaders = messageLines.subList(1, emptyLineIndex)
                    val headerListBuilder = Q1.c_2(18)
                    headerListBuilder.D(rawHeaders)
                    val responseHeaders = o_2(headerListBuilder)
                    val sdpText = h_2(y_2.h, 0).a(
                        messageLines.subList(emptyLineIndex + 1, messageLines.size)
                    )
                    // CSeq is mandatory. An absent header fails the !! check and a non-numeric one
                    // fails parseInt.
                    val cseq = Integer.parseInt(responseHeaders.b("CSeq")!!)
                    val sessionListener = rtspClient.a
                    val pendingRequest = pendingRequests.get(cseq) as z_2?
                    if (pendingRequest != null) {
                        // The request is removed before it is handled, so a second reply with the
                        // same CSeq finds nothing pending and is ignored.
                        pendingRequests.remove(cseq)
                        val requestMethod = pendingRequest.b
                        try {
                            if (statusCode != 200) {
                                if (statusCode != 401) {
                                    // On a redirect, n is reset to 0 unless it is -1. The new
                                    // request (method 2) is then sent against the new address.
                                    if (statusCode == 301 || statusCode == 302) {
                                        if (rtspClient.n != -1) {
                                            rtspClient.n = 0
                                        }
                                        val location = responseHeaders.b("Location")
                                        // A redirect without Location ends the session with an
                                        // error instead of being retried.
                                        if (location == null) {
                                            sessionListener.t("Redirection without new location.", null)
                                            return
                                        }
                                        val redirectUri = Uri.parse(location)
                                        rtspClient.h = y_2.e(redirectUri)
                                        rtspClient.j_3 = y_2.c(redirectUri)
                                        eventHandler.t(eventHandler.n(2, rtspClient.k, extraHeaders,
                                            rtspClient.h))
                                        return
                                    }
                                } else if (rtspClient.j_3 != null && !rtspClient.p) {
                                    val rawAuthHeaders = responseHeaders.a.c(o_2.a("WWW-Authenticate"))
                                    if (rawAuthHeaders.isEmpty()) {
                                        throw g0.b("Missing WWW-Authenticate header in a 401 response.", null)
                                    }
                                    var index = 0
                                    // This keeps the first parsed header whose a_5 is 2. If none
                                    // matches, m holds the header parsed last.
                                    while (index < rawAuthHeaders.size) {
                                        rtspClient.m = y_2.d(rawAuthHeaders[index] as String)
                                        if (rtspClient.m.a_5 == 2) {
                                            break
                                        }
                                        index++
                                    }
                                    eventHandler.s()
                                    rtspClient.p = true
                                    return
                                }
                                // Every other non-200 status is reported with the request's method
                                // name and the code.
                                X3.n_2.b(rtspClient, H6.d_2(y_2.g(requestMethod) + " " + statusCode))
                            } else {
                                when (requestMethod) {
                                    // Success replies to these methods need no further handling.
                                    1, 3, 7, 8, 9, 11, 12 -> {}
                                    2 -> {
                                        val sessionDescription = E_2.a(sdpText)
                                        var timing = X3.A_2.c
                                        val rangeHeader = sessionDescription.a.get("range") as String?
                                        if (rangeHeader != null) {
                                            try {
                                                timing = X3.A_2.a(rangeHeader)
                                            } catch (e: g0) {
                                                sessionListener.t("SDP format error.", e)
                                                return
                                            }
                                        }
                                        val tracks = X3.n_2.a(sessionDescription, rtspClient.h)
                                        // A description with no usable track is reported as an
                                        // error rather than started.
                                        if (tracks.isEmpty()) {
                                            sessionListener.t("No playable track.", null)
                                            return
                                        }
                                        sessionListener.u(timing, tracks)
                                        rtspClient.o = true
                                    }
                                    4 -> {
                                        val supportedMethods = G_2.i(y_2.b(responseHeaders.b("Public")))
                                        // Once l is set, a reply to method 4 is ignored.
                                        if (rtspClient.l != null) return
                                        // An absent or empty Public header is treated as allowing
                                        // everything, so the request goes ahead with method 2.
                                        if (supportedMethods.isEmpty() || supportedMethods.contains(2)) {
                                            eventHandler.t(eventHandler.n(2, rtspClient.k, extraHeaders,
                                                rtspClient.h))
                                        } else {
                                            sessionListener.t("DESCRIBE not supported.", null)
                                        }
                                    }
                                    5 -> {
                                        // Method 5 requires n == 2 and moves it to 1; method 6
                                        // requires n == 1 and moves it to 2; method 10 moves any n
                                        // other than -1 to 1.
                                        o4.a_2.k(rtspClient.n == 2)
                                        rtspClient.n = 1
                                        rtspClient.q = false
                                        val pendingSeekUs = rtspClient.r
                                        // A seek stored in r is replayed once the method 5 reply
                                        // arrives. The method 6 reply clears r again.
                                        if (pendingSeekUs != -9223372036854775807L) {
                                            rtspClient.p(x_2.Q(pendingSeekUs))
                                        }
                                    }
                                    6 -> {
                                        val rangeHeader = responseHeaders.b("Range")
                                        val timing = if (rangeHeader == null) X3.A_2.c else X3.A_2.a(rangeHeader)
                                        // A malformed RTP-Info header is tolerated, and the empty
                                        // list is used instead.
                                        val rtpInfos: V_2 = try {
                                            val rtpInfoHeader = responseHeaders.b("RTP-Info")
                                            if (rtpInfoHeader == null) V_2.e else B_2.a(rtpInfoHeader, rtspClient.h)
                                        } catch (e: g0) {
                                            V_2.e
                                        }
                                        val trackTimings = G_2.i(rtpInfos)
                                        o4.a_2.k(rtspClient.n == 1)
                                        rtspClient.n = 2
                                        // The keep-alive is created only once. The b flag keeps it
                                        // from being posted twice; its first run is 30000 ms
                                        // later.
                                        if (rtspClient.l == null) {
                                            val keepAlive = X3.m_2(rtspClient)
                                            rtspClient.l = keepAlive
                                            if (!keepAlive.b) {
                                                keepAlive.b = true
                                                keepAlive.a.postDelayed(keepAlive, 30000L)
                                            }
                                        }
                                        rtspClient.r = -9223372036854775807L
                                        rtspClient.b.s(x_2.G(timing.a), trackTimings)
                                    }
                                    10 -> {
                                        val sessionHeader = responseHeaders.b("Session")
                                        val transportHeader = responseHeaders.b("Transport")
                                        if (sessionHeader == null || transportHeader == null) {
                                            throw g0.b("Missing mandatory session or transport header", null)
                                        }
                                        val sessionHeaderMatcher = y_2.d.matcher(sessionHeader)
                                        if (sessionHeaderMatcher.matches()) {
                                            val sessionId = sessionHeaderMatcher.group(1)!!
                                            val timeout = sessionHeaderMatcher.group(2)
                                            // The timeout is parsed only to reject a malformed
                                            // header; its value is not kept.
                                            if (timeout != null) {
                                                try {
                                                    Integer.parseInt(timeout)
                                                } catch (e: NumberFormatException) {
                                                    throw g0.b(sessionHeader, e)
                                                }
                                            }
                                            o4.a_2.k(rtspClient.n != -1)
                                            rtspClient.n = 1
                                            rtspClient.k = sessionId
                                            rtspClient.k()
                                        } else {
                                            throw g0.b(sessionHeader, null)
                                        }
                                    }
                                    else -> throw IllegalStateException()
                                }
                            }
                        } catch (e: g0) {
                            X3.n_2.b(rtspClient, H6.d_2(e))
                        }
                    }
                } else {
                    // A request from the server is parsed only to check its form. It is always
                    // answered with 405.
                    val matcher = y_2.a.matcher(messageLines[0] as CharSequence)
                    o4.a_2.h(matcher.matches())
                    y_2.a(matcher.group(1)!!)
                    Uri.parse(matcher.group(2)!!)
                    val emptyLineIndex = messageLines.indexOf("")
                    o4.a_2.h(emptyLineIndex > 0)
                    val rawHeaders = messageLines.subList(1, emptyLineIndex)
                    val headerListBuilder = Q1.c_2(18)
                    headerListBuilder.D(rawHeaders)
                    val requestHeaders = o_2(headerListBuilder)
                    h_2(y_2.h, 0).a(
                        messageLines.subList(emptyLineIndex + 1, messageLines.size)
                    )
                    val cseq = Integer.parseInt(requestHeaders.b("CSeq")!!)
                    val client = eventHandler.d as X3.n_2
                    val userAgent = client.c
                    val session = client.k
                    val responseHeaderBuilder = Q1.c_2(userAgent, session, cseq)
                    val response = D_2(405, o_2(responseHeaderBuilder), "")
                    val message = response.c as o_2
                    val statusCode = response.b
                    // A reply without CSeq fails this check before anything is written.
                    o4.a_2.h(message.b("CSeq") != null)
                    val builder = d5.D_2()
                    val statusMessage: String
                    // Codes not listed here throw.
                    when (statusCode) {
                        200 -> statusMessage = "OK"
                        461 -> statusMessage = "Unsupported Transport"
                        500 -> statusMessage = "Internal Server Error"
                        505 -> statusMessage = "RTSP Version Not Supported"
                        301 -> statusMessage = "Move Permanently"
                        302 -> statusMessage = "Move Temporarily"
                        400 -> statusMessage = "Bad Request"
                        401 -> statusMessage = "Unauthorized"
                        404 -> statusMessage = "Not Found"
                        405 -> statusMessage = "Method Not Allowed"
                        454 -> statusMessage = "Session Not Found"
                        455 -> statusMessage = "Method Not Valid In This State"
                        456 -> statusMessage = "Header Field Not Valid"
                        457 -> statusMessage = "Invalid Range"
                        else -> throw IllegalArgumentException()
                    }
                    builder.a("RTSP/1.0 $statusCode $statusMessage")
                    val headers = message.a
                    // Every value of a header is written as its own "name: value" line. Locale.US
                    // keeps the formatting independent of the device locale.
                    val names = headers.d.keySet().g_4()
                    while (names.hasNext()) {
                        val name = names.next() as String
                        val values = headers.c(name)
                        for (index in 0 until values.size) {
                            builder.a(String.format(Locale.US, "%s: %s", name, values[index]))
                        }
                    }
                    // The blank line ends the header block before the body is appended.
                    builder.a("")
                    builder.a(response.d as String)
                    val msg = builder.d()
                    client.i.b(msg)
                    // b is only ever raised, to at least cseq + 1. If b is 5 and the server sends
                    // CSeq 7, b becomes 8; a CSeq of 3 leaves it at 5.
                    eventHandler.b = maxOf(eventHandler.b, cseq + 1)
                }
            }
            12 -> {
                X7.a_2.a(target as X7.a_2, argument as String)
            }
            13 -> {
                val executor = target as androidx.lifecycle.i_2
                val command = argument as Runnable
                // offer() returns false when the queue refuses the command. That case throws, so
                // a() runs only after a successful enqueue.
                if (!executor.d.offer(command)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                executor.a()
            }
            14 -> {
                val command = target as Runnable
                val executor = argument as Q
                try {
                    command.run()
                } finally {
                    executor.d()
                }
            }
            15 -> {
                com.vungle.ads.internal.load.d_2.a.a(target as com.vungle.ads.internal.load.d_2, argument as Throwable)
            }
            16 -> {
                com.vungle.ads.internal.platform.a_2.b(target as com.vungle.ads.internal.platform.a_2, argument as U.a_2)
            }
            17 -> {
                com.vungle.ads.internal.ui.d_2.a(target as com.vungle.ads.internal.ui.d_2, argument as WebView)
            }
            18 -> {
                com.vungle.ads.internal.util.h_2.b(target as String, argument as p_2)
            }
            19 -> {
                com.vungle.ads.internal.util.h_2.a(target as String, argument as z8.l_2)
            }
            20 -> {
                notifyListeners()
            }
            21 -> {
                val host = target as e2.d_2
                val request = argument as f1.i_2
                (host.c as n1.l_2).E(request, 3)
            }
            22 -> {
                val executor = target as Q
                val command = argument as Runnable
                try {
                    command.run()
                } finally {
                    // d() runs even when the command throws.
                    executor.d()
                }
            }
            23 -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
            24 -> {
                val listeners = target as List<*>
                val tracker = argument as f_2
                for (listener in listeners) {
                    (listener as k1.a_2).a(tracker.e)
                }
            }
            25 -> {
                val manager = target as f1.q_2
                val id = (argument as UUID).toString()
                o1.f_2.a(manager, id)
            }
            26 -> {
                // handle every unfinished work item tagged offline_ping_sender_work
                val database = target as WorkDatabase
                val manager = argument as f1.q_2
                val workSpecDao = database.j()
                // The query has one bind argument, the tag, which is bound below.
                val query = K_2.a(1,
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)")
                query.o(1, "offline_ping_sender_work")
                val roomDatabase = workSpecDao.a as WorkDatabase_Impl
                roomDatabase.assertNotSuspendingTransaction()
                val cursor = roomDatabase.query(query, null)
                // All ids are read, and the cursor and query are released in finally, before any
                // id is handled. The cursor is therefore never open while o1.f_2.a runs.
                val ids = try {
                    val list = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0))
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
                for (id in ids) {
                    o1.f_2.a(manager, id)
                }
            }
            27 -> {
                val player = target as C_2
                val update = argument as F_2
                val pendingOperationAcks = player.I - update.c
                player.I = pendingOperationAcks
                if (update.d) {
                    player.J = update.e
                    player.K = true
                }
                if (update.f) {
                    player.L = update.g
                }
                if (pendingOperationAcks == 0) {
                    val timeline = update.b.a
                    // When a non-empty timeline becomes empty, l0 is reset to -1 and m0 to 0.
                    if (!player.k0.a.p() && timeline.p()) {
                        player.l0 = -1
                        player.m0 = 0L
                    }
                    if (!timeline.p()) {
                        val timelines = Arrays.asList(*(timeline as r0_2).h)
                        // There must be exactly one entry of p for each entry of the timeline.
                        o4.a_2.k(timelines.size == player.p.size)
                        for (i in 0 until timelines.size) {
                            (player.p[i] as o3.B_2).b = timelines[i] as B0_2
                        }
                    }
                    var newPositionMs = -9223372036854775807L
                    var notifyPositionDiscontinuity = false
                    if (player.K) {
                        // A discontinuity is reported only when the period id or the position
                        // changed.
                        notifyPositionDiscontinuity = update.b.b != player.k0.b || update.b.d != player.k0.r
                        if (notifyPositionDiscontinuity) {
                            if (timeline.p() || update.b.b.a()) {
                                newPositionMs = update.b.d
                            } else {
                                val playbackInfo = update.b
                                val mediaPeriodPositionUs = playbackInfo.d
                                val periodId = playbackInfo.b
                                val periodUid = periodId.a
                                val period = player.o
                                timeline.g(periodUid, period)
                                // The period's e value is added to the reported position.
                                newPositionMs = mediaPeriodPositionUs + period.e
                            }
                        }
                    }
                    // K is cleared whether or not a discontinuity was reported.
                    player.K = false
                    player.a0(
                        update.b,
                        1,
                        player.L,
                        false,
                        notifyPositionDiscontinuity,
                        player.J,
                        newPositionMs,
                        -1,
                    )
                }
            }
            28 -> {
                val owner = target as o4.q_2
                (argument as n4.r_2).a(owner.f())
            }
            else -> {
                val provider = target as o5.p_2
                val value = argument as O5.b_2
                // provide() is accepted only while b still holds the p_2.d marker.
                if (provider.b !== o5.p_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is swapped out and the value stored under the lock. The
                // handler is called after the lock is released.
                val handler = synchronized(provider) {
                    val pending = provider.a
                    provider.a = null
                    provider.b = value
                    pending
                }
                handler.c(value)
            }
        }
    }

    private fun notifyListeners() {
        val owner = target as f1.d_2
        val key = argument as j
        // Listeners are notified while holding owner.k. The size is read once, before the loop.
        synchronized(owner.k) {
            val listeners = owner.j
            val size = listeners.size
            var i = 0
            while (i < size) {
                val listener = listeners[i]
                i++
                (listener as f1.a_2).a(key, false)
            }
        }
    }
}
