/*
 * Maps a premium screen's buttons, by the index passed in, to closing the screen, buying a
 * subscription or managing subscriptions. The plan defaults to the weekly product, and the yearly
 * screen's subclass passes the yearly one.
 */
package app.state

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseFragment

/**
 * Clicks on the weekly premium screen (and, with the yearly plan, the yearly one): 0 closes it,
 * 1 starts the screen's subscription, 2 (the terms text) opens the subscriptions page of the Play
 * Store.
 */
open class PremiumClickListener(
    val fragment: BaseFragment,
    val index: Int,
    private val plan: String = SubscriptionManager.WEEKLY
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.logEvent("close_premium")
                // Leaves by popping the back stack, so the screen below comes back.
                fragment.findNavController().popBackStack()
            }
            1 -> {
                fragment.logEvent("subscribe_$plan")
                // The manager is a process-wide singleton built from the application; the activity
                // is only needed to show Play's purchase flow.
                SubscriptionManager.getInstance(fragment.requireActivity().application)
                    .subscribe(fragment.requireActivity(), plan)
            }
            else -> openSubscriptions(fragment.requireContext())
        }
    }
}

/** The Play Store's page where the user manages or cancels subscriptions. */
internal fun openSubscriptions(context: android.content.Context) {
    // On a device with no app for the link this throws, and the tap then only prints the stack
    // trace.
    try {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
