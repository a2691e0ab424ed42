package app.state

import com.cytadex.videodownloader.fragmentUi.premium.YearlyPremiumFragment

/** Clicks on the yearly premium screen: as on the weekly one, with the yearly subscription. */
class YearlyPremiumClickListener(fragment: YearlyPremiumFragment, index: Int) :
    PremiumClickListener(fragment, index, SubscriptionManager.YEARLY)
