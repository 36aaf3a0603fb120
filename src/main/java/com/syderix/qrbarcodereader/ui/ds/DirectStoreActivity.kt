package com.syderix.qrbarcodereader.ui.ds

import app.ads.AdManager
import android.content.Intent
import androidx.activity.addCallback
import androidx.lifecycle.distinctUntilChanged
import com.syderix.qrbarcodereader.ui.tabs.MainActivity
import common.ErrorLogger
import app.binding.ImageListBinding
import app.ui.directstore.DirectStoreAdapter
import directstore.DirectStoreBaseActivity
import app.billing.BillingManager
import utils.bindClick
import javax.inject.Inject

class DirectStoreActivity : DirectStoreBaseActivity() {

    @Inject
    lateinit var billing: BillingManager

    @Inject
    lateinit var adManager: AdManager

    private var type: String? = null

    override fun getLayoutResId() = 2131558439

    override fun setUpViews() {

        // The store type comes from the launching intent; MainActivity sends "AT_LAUNCH", and
        // "ON_BOARDING" changes how the screen closes.
        type = intent.getStringExtra("ARG_DS_TYPE")

        (binding!! as ImageListBinding).let {

            bindClick({ onBackPressed() }, it.back)

            billingManager = billing
            // A missing type is passed on as an empty string, because the base class takes a
            // non-null name.
            typeName = type ?: ""
            appPackageName = packageName

            recyclerView = it.rcvPrice

            adapter = DirectStoreAdapter().apply { items = emptyList() }

            storeViewModel.purchasedLiveData
                .distinctUntilChanged()
                .observe(this) {
                    // distinctUntilChanged keeps the adapter from re-binding when the same
                    // owned-product set is emitted again.
                    adapter?.setOwnedProductIds(it)
                }

            storeViewModel.productDetailsLiveData
                .distinctUntilChanged()
                .observe(this) {
                    adapter?.setProductDetails(it)
                }

            // The purchase flow starts from the bottom image, and the billing manager it uses is
            // the one set just above.
            it.bottomImageView.setOnClickListener { billingManager.launchPurchaseFlow(this) }

            it.imageView.setOnClickListener { onBackPressed() }
        }

        // This callback is added last, so it handles back presses before earlier ones, and the
        // back buttons end up here as well.
        onBackPressedDispatcher.addCallback {
            finishOrReturnToMain()
        }
    }

    fun finishOrReturnToMain() {
        // Coming from onboarding, the main screen is opened in place of this one, because nothing
        // lies beneath it to return to.
        if (type == "ON_BOARDING") {
            try {
                val intent = Intent(this, MainActivity::class.java)
                // finish() is called before startActivity; the new activity still starts, since
                // the intent is sent after finish is requested.
                finish()
                startActivity(intent)
            } catch (e: Exception) {
                // A failed launch is only logged, and the user stays on this screen.
                ErrorLogger.log(e)
            }
        } else {
            finish()
        }
    }
}
