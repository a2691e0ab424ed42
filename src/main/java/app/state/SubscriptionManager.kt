/*
 * Keeps one process-wide BillingClient that connects as soon as the manager is built, then asks
 * Play for the user's subscriptions and for the weekly and yearly product details. Answers arrive
 * on billing threads, so every change to purchases, products and productDetails is posted to the
 * main thread. There isPro is worked out again and productsListener is told. subscribe needs the
 * details from that query; until they arrive it reports showErrorToast to the current
 * subscriptionCallback.
 */
package app.state

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * The subscription, over Google Play Billing. isPro is true only while Play reports a purchased
 * "weekly" or "yearly" subscription; with no Play Store (or no purchase) the user is unpaid.
 */
class SubscriptionManager private constructor(app: Application) : PurchasesUpdatedListener {

    /** A product as the premium screens show it: productType "week" or "year", Play's price. */
    data class Product(val productType: String, val price: String?)

    /** A purchased subscription and when it was bought. */
    data class PurchaseInfo(val productId: String?, val createdAtMillis: Long)

    // The premium screen on show; it clears this in onDestroyView.
    var subscriptionCallback: SubscriptionListener? = null

    /**
     * Changed only on the main thread: the query made on connect replaces it, and each new
     * purchase is appended.
     */
    val purchases = ArrayList<PurchaseInfo>()

    // Called on the main thread with the products once Play has sent them.
    var productsListener: ((List<Product>) -> Unit)? = null
        set(value) {
            field = value
            // Replays products that are already loaded, so a screen that sets its listener late
            // still gets prices at once. Before the query answers, the listener waits for the post
            // in queryProducts.
            if (products.isNotEmpty()) value?.invoke(products)
        }

    private var products: List<Product> = emptyList()
    private val productDetails = HashMap<String, ProductDetails>()
    /**
     * Every Play callback moves here before touching the lists above, so they are only changed on
     * one thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val billingClient: BillingClient = BillingClient.newBuilder(app)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        connect()
    }

    /** The verdict from the purchases Play has reported so far. */
    fun checkPurchase(): Boolean = purchases.isNotEmpty()

    /** Starts Play's purchase flow for "weekly" or "yearly", with its trial offer if it has one. */
    fun subscribe(activity: Activity, productId: String) {
        val details = productDetails[productId]
        val offers = details?.subscriptionOfferDetails
        // Prefers the trial offer and falls back to the base plan, which has no offer id. For
        // example, offers [3-days-trial, base] pick the trial, while [base] alone picks the base
        // plan.
        val offer = offers?.find { it.offerId == TRIAL_OFFER } ?: offers?.find { it.offerId == null }
        if (details == null || offer == null) {
            Log.i(TAG, "subscribe: no product $productId")
            subscriptionCallback?.showErrorToast()
            // A disconnect from Play is only logged, so this is the only place that connects again
            // after init. On success the query then fills productDetails for the next try.
            if (!billingClient.isReady) connect()
            return
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(offer.offerToken)
                        .build()
                )
            ).build()
        val result = billingClient.launchBillingFlow(activity, params)
        // Only a flow that could not start is handled here; the outcome of a flow that did start
        // comes to onPurchasesUpdated.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            subscriptionCallback?.showErrorToast()
        }
    }

    /** Play's answer to a purchase flow. */
    override fun onPurchasesUpdated(result: BillingResult, list: MutableList<Purchase>?) {
        Log.i(TAG, "onPurchasesUpdated: ${result.responseCode}")
        when (result.responseCode) {
            // A null list counts as no purchases. These purchases are added to what is already
            // known rather than replacing it.
            BillingClient.BillingResponseCode.OK -> handlePurchases(list.orEmpty(), false)
            BillingClient.BillingResponseCode.USER_CANCELED -> {}
            else -> mainHandler.post { subscriptionCallback?.showErrorToast() }
        }
    }

    private fun connect() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                Log.i(TAG, "onBillingSetupFinished: ${result.responseCode}")
                // Only a successful setup runs the queries; a failed one leaves the lists empty
                // until subscribe connects again.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryPurchases()
                    queryProducts()
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.i(TAG, "onBillingServiceDisconnected")
            }
        })
    }

    private fun queryPurchases() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) handlePurchases(list, true)
        }
    }

    private fun queryProducts() {
        val ids = listOf(WEEKLY, YEARLY).map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        // A failed answer changes nothing, so earlier products and details stay as they were.
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(ids).build()
        ) { result, list ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
            mainHandler.post {
                // Details with the same id replace earlier ones. In the mapping below, any id
                // other than yearly is labelled week, and a product without a base offer or
                // pricing phase gets a null price.
                list.forEach { productDetails[it.productId] = it }
                // The price is the base plan's (the offer without an offer id) first phase.
                products = list.map { details ->
                    Product(
                        if (details.productId == YEARLY) "year" else "week",
                        details.subscriptionOfferDetails?.find { it.offerId == null }
                            ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                    )
                }
                productsListener?.invoke(products)
            }
        }
    }

    // A full query replaces what is known; a new purchase adds to it.
    private fun handlePurchases(list: List<Purchase>, replace: Boolean) {
        // Pending purchases are left out, so they neither count towards isPro nor get
        // acknowledged.
        val bought = list.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        mainHandler.post {
            // replace is true only for the query made on connect. For example, a plan no longer in
            // that answer leaves the list empty and turns isPro false.
            if (replace) purchases.clear()
            purchases.addAll(bought.map { PurchaseInfo(it.products.firstOrNull(), it.purchaseTime) })
            // Worked out again after every update, so it follows whether any bought purchase is
            // known.
            isPro = checkPurchase()
        }
        // Play refunds a purchase that is not acknowledged within three days.
        bought.filter { !it.isAcknowledged }.forEach {
            // Acknowledgement is asynchronous, and its result is only logged.
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
            ) { result -> Log.i(TAG, "acknowledgePurchase: ${result.responseCode}") }
        }
    }

    companion object purchaseHelper {
        private const val TAG = "SubscriptionManager"
        const val WEEKLY = "weekly"
        const val YEARLY = "yearly"
        private const val TRIAL_OFFER = "3-days-trial"

        /** Whether the user pays: no ads anywhere. Taken from checkPurchase() and Play's answers. */
        @JvmField
        var isPro = false

        /**
         * Volatile, so a thread that sees a non-null instance sees it fully built.
         */
        @Volatile
        private var instance: SubscriptionManager? = null

        @JvmStatic
        fun getInstance(app: Application): SubscriptionManager =
            instance ?: synchronized(this) {
                // Checked again inside the lock, so two threads racing on first use still build
                // only one manager and one billing connection.
                instance ?: SubscriptionManager(app).also { instance = it }
            }
    }
}
