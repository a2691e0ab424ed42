/*
 * Shows the yearly variant of the premium screen against the shared SubscriptionManager, and
 * routes its three clickable views to YearlyPremiumClickListener with indices 0, 1 and 2.
 * onViewCreated registers this fragment as the manager's subscriptionCallback and installs a
 * productsListener that fills the week and year prices. If purchases already exist, the latest
 * one's time plus three days is shown as the trial end date. onDestroyView unregisters the
 * callback, and showErrorToast is the failure hook the manager can call.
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
import app.state.SubscriptionListener
import app.state.SubscriptionManager
import app.state.YearlyPremiumClickListener
import base.BaseFragment
import com.cytadex.videodownloader.MyApplication
import com.cytadex.videodownloader.R
import com.vungle.ads.internal.util.ThreadUtil
import databinding.PremiumBinding
import com.android.billingclient.api.ProductDetails
import java.text.SimpleDateFormat
import java.util.Date

class YearlyPremiumFragment : BaseFragment(), SubscriptionListener {

    private lateinit var subscription: SubscriptionManager
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * One lazy inflation per fragment instance, so a recreated view gets the same root and views
     * back.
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
        // The manager comes from the application-wide getInstance, so this assignment replaces
        // whichever callback was set before.
        subscription = SubscriptionManager.getInstance(application).apply {
            subscriptionCallback = this@YearlyPremiumFragment
        }


        binding.loadNow.setOnClickListener(YearlyPremiumClickListener(this, 0))
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
                // Keeps the callback enabled after popping, so further back presses on this screen
                // still go through here.
                onBackPressedCallback.isEnabled = true
            }
        }

        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, onBackPressedCallback
        )
        binding.tryNow.setOnClickListener(YearlyPremiumClickListener(this, 1))

        // Checked once at view creation; purchases that arrive later are not reflected in
        // priceTxt.
        if (subscription.purchases.isNotEmpty()) {
            val purches = subscription.purchases
            ThreadUtil.runOnUiThread {
                // The sortedBy key is constant, so the order stays as it was. find returns the
                // first purchase whose createdAtMillis equals the maximum, which is the most
                // recent one.
                var pruch = purches.find {
                    it.createdAtMillis == purches.sortedBy { purches.maxOfOrNull { it.createdAtMillis } }
                        .maxOfOrNull { it.createdAtMillis }
                }
                if (pruch != null) {
                    // Adds 259,200,000 ms (3 × 24 × 60 × 60 × 1000, three days) to the purchase
                    // time, then formats the result as yyyy-MM-dd in the default time zone.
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


        // Unlike the other premium screen, the period in the then_price string is the literal
        // "year", not the product's productType. A missing week or year product leaves its label
        // with null text.
        subscription.productsListener = {

            val weekPrice = it.find { type -> type.productType == "week" }
            val yearPrice = it.find { type -> type.productType == "year" }

            binding.year.text = yearPrice?.price
            binding.week.text = weekPrice?.price
            binding.price.text = getString(
                R.string.then_price,
                yearPrice?.price,
                "year"
            )

        }

        val htmlText = getString(R.string.html_text)
        // On API 24 and above HtmlCompat parses in legacy mode; older devices use the one-argument
        // Html.fromHtml.
        val spannedText: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlText)
        }

        binding.text.text = spannedText

        binding.text.setOnClickListener(YearlyPremiumClickListener(this, 2))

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
