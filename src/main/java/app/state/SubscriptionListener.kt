/*
 * SubscriptionManager holds one implementer at a time, in subscriptionCallback.
 */
package app.state

/** A premium screen that SubscriptionManager tells when a purchase could not be made. */
interface SubscriptionListener {
    fun showErrorToast()
}
