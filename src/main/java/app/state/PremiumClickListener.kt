package app.state

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import com.cytadex.videodownloader.fragmentUi.premium.NewPremiumFragment

/**
 * Clicks on the weekly premium screen: 0 closes it, 1 starts the weekly subscription, 2 (the terms
 * text) opens the subscriptions page of the Play Store.
 */
class PremiumClickListener(val fragment: NewPremiumFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.logEvent("close_premium")
                fragment.findNavController().popBackStack()
            }
            1 -> {
                fragment.logEvent("subscribe_weekly")
                SubscriptionManager.getInstance(fragment.requireActivity().application)
                    .subscribe(fragment.requireActivity(), SubscriptionManager.WEEKLY)
            }
            else -> openSubscriptions(fragment.requireContext())
        }
    }
}

/** The Play Store's page where the user manages or cancels subscriptions. */
internal fun openSubscriptions(context: android.content.Context) {
    try {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
