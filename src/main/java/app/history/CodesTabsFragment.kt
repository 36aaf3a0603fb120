/*
 * Hosts the history screen: a tab pager of the all-codes and favourites lists, plus either an ad
 * banner with a purchase button or nothing, depending on purchase state. onViewReady first wires
 * the pager and the purchase observer, then subscribes to the DAO's history stream. That
 * subscription is held in compositeDisposable and cleared when the view is destroyed.
 */
package app.history

import android.view.View
import base.BaseFragment
import app.ads.AdManager
import app.billing.BillingManager
import app.binding.TabPagerBinding
import app.extensions.codesDao
import app.extensions.purchase
import app.purchases.PurchaseType
import app.screens.ScreenLayout
import app.extensions.showError
import utils.bindClick
import com.syderix.qrbarcodereader.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

internal class CodesTabsFragment :
        BaseFragment<TabPagerBinding>(),
        ScreenLayout {

    val compositeDisposable =
            CompositeDisposable()


    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var adManager: AdManager

    override fun setupViewPager() {
        (binding as TabPagerBinding).run {
            val adapter = CodesPagerAdapter(requireContext(), childFragmentManager)
            viewPager.adapter = adapter
            // Tab titles come from the adapter's getPageTitle()
            tabLayout.setupWithViewPager(viewPager)

            // Observed with the fragment, not its view, as lifecycle owner. A null value counts as
            // not purchased, so the banner shows until true arrives.
            billingManager.purchasedLiveData.observe(this@CodesTabsFragment) { purchased ->
                imageView.visibility = if (purchased == true) View.INVISIBLE else View.VISIBLE
                if (purchased != true) {
                    val packageName = requireActivity().packageName
                    adManager.showBanner(packageName, linearLayout)
                } else {
                    // Once purchased, the banner views are removed and the container is hidden, so
                    // no ad space remains.
                    linearLayout.removeAllViews()
                    linearLayout.visibility = View.GONE
                }
            }

            // Tapping the image starts the GOLD purchase flow.
            bindClick({
                requireActivity().purchase(PurchaseType.GOLD)
            }, imageView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }

    override fun subscribe() {
        // Emitted values are ignored and only errors are shown. The query runs on the io scheduler
        // and is observed on the main thread.
        codesDao.history()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, this::showError)
                .addTo(compositeDisposable)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_barcode_history
    }

    override fun onViewReady() { setupViewPager(); subscribe() }
}
