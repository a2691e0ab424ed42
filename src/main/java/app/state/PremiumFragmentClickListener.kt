/*
 * Any index other than 0 buys the weekly plan, so the screen has exactly two active actions.
 */
package app.state

import android.view.View
import com.cytadex.videodownloader.fragmentUi.premium.PremiumFragment

/** Clicks on the older premium screen: 0 closes it like back, 1 starts the weekly subscription. */
class PremiumFragmentClickListener(val fragment: PremiumFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (index == 0) {
            fragment.logEvent("close_premium")
            fragment.onBackPressedCallback.handleBack()
        } else {
            fragment.logEvent("subscribe_weekly")
            // Uses the same singleton as the newer screens, so a failure reaches whichever screen
            // is set as subscriptionCallback at that moment.
            SubscriptionManager.getInstance(fragment.requireActivity().application)
                .subscribe(fragment.requireActivity(), SubscriptionManager.WEEKLY)
        }
    }
}
