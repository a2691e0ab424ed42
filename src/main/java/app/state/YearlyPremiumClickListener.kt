package app.state

import android.view.View
import androidx.navigation.fragment.findNavController
import com.cytadex.videodownloader.fragmentUi.premium.YearlyPremiumFragment

/**
 * Clicks on the yearly premium screen: 0 closes it, 1 starts the yearly subscription, 2 (the terms
 * text) opens the subscriptions page of the Play Store.
 */
class YearlyPremiumClickListener(val fragment: YearlyPremiumFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.logEvent("close_premium")
                fragment.findNavController().popBackStack()
            }
            1 -> {
                fragment.logEvent("subscribe_yearly")
                SubscriptionManager.getInstance(fragment.requireActivity().application)
                    .subscribe(fragment.requireActivity(), SubscriptionManager.YEARLY)
            }
            else -> openSubscriptions(fragment.requireContext())
        }
    }
}
