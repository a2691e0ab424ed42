/*
 * Shows the premium purchase screen and ties it to the shared SubscriptionManager. onViewCreated
 * makes this fragment the manager's subscriptionCallback and gives each button a
 * PremiumClickListener with its own index. Price labels are filled only when the manager's
 * productsListener fires. If the manager already holds purchases, the newest purchase time plus
 * three days is shown as the trial end. onDestroyView clears the callback, and showErrorToast is
 * the failure hook the manager can call.
 */
package com.cytadex.videodownloader.fragmentUi.premium

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import app.state.PremiumClickListener
import app.state.SubscriptionListener
import app.state.SubscriptionManager
import base.BaseFragment
import com.cytadex.videodownloader.MyApplication
import com.cytadex.videodownloader.R
import com.vungle.ads.internal.util.ThreadUtil
import databinding.PremiumBinding
import com.android.billingclient.api.ProductDetails
import java.text.SimpleDateFormat
import java.util.Date

class NewPremiumFragment : BaseFragment(), SubscriptionListener {

    private lateinit var subscription: SubscriptionManager
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * Lazy, so a single inflation serves the fragment instance, and onCreateView returns that same
     * root each time the view is recreated.
     */
    val binding: PremiumBinding by lazy { PremiumBinding.inflate(layoutInflater) }
    @JvmField
    var loader: ProductDetails? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application = requireActivity().application as MyApplication
        // getInstance hands back one manager shared through the application, so setting the
        // callback here replaces any listener assigned before.
        subscription = SubscriptionManager.getInstance(application).apply {
            subscriptionCallback = this@NewPremiumFragment
        }


        binding.loadNow.setOnClickListener(PremiumClickListener(this, 0))
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
                // The callback stays enabled after the pop, so later back presses are still
                // handled here rather than by the activity.
                onBackPressedCallback.isEnabled = true
            }
        }

        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, onBackPressedCallback
        )
        binding.tryNow.setOnClickListener(PremiumClickListener(this, 1))

        // Runs only when purchases already exist at view creation; purchases that arrive later do
        // not update priceTxt from here.
        if (subscription.purchases.isNotEmpty()) {
            val purches = subscription.purchases
            ThreadUtil.runOnUiThread {
                // The sortedBy key is the same for every item, so the order is unchanged and the
                // match is the first purchase whose createdAtMillis equals the largest one, that
                // is, the latest purchase.
                var pruch = purches.find {
                    it.createdAtMillis == purches.sortedBy { purches.maxOfOrNull { it.createdAtMillis } }
                        .maxOfOrNull { it.createdAtMillis }
                }
                if (pruch != null) {
                    // Three days is 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, added to the
                    // purchase time and formatted as yyyy-MM-dd in the device's default time zone.
                    binding.priceTxt.text =
                        "Trial expires on " + SimpleDateFormat("yyyy-MM-dd").format(
                            Date(
                                pruch.createdAtMillis +
                                        3 * 24 * 60 * 60 * 1000
                            )
                        )
                }
            }
        }


        // Products are picked by productType "week" and "year". If one is absent, find returns
        // null and its label is set to null text.
        subscription.productsListener = {

            val weekPrice = it.find { type -> type.productType == "week" }
            val yearPrice = it.find { type -> type.productType == "year" }

            binding.year.text = yearPrice?.price
            binding.week.text = weekPrice?.price
            binding.price.text = getString(
                R.string.then_price,
                yearPrice?.price,
                yearPrice?.productType
            )

        }

        val htmlText = getString(R.string.html_text)
        // On API 24 and above HtmlCompat parses in legacy mode; older devices use the
        // single-argument Html.fromHtml.
        val spannedText: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlText)
        }

        binding.text.text = spannedText

        binding.text.setOnClickListener(PremiumClickListener(this, 2))

    }

    override fun showErrorToast() {
        Toast.makeText(requireActivity(), getString(R.string.error_failed), Toast.LENGTH_SHORT)
            .show()
    }


    override fun onDestroyView() {
        subscription.subscriptionCallback = null
        super.onDestroyView()
    }
}
