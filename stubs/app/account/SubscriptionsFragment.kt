// Stand-in for the maker's library subscriptions screen, whose button opens the store's subscription
// page (ProviderLambda case 10): a plain fragment.
package app.account

import androidx.fragment.app.Fragment

class SubscriptionsFragment : Fragment()
