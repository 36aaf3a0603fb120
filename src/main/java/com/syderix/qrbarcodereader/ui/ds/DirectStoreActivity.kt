/*
 * A store screen that reads its launch type from the ARG_DS_TYPE extra during setUpViews. It hands
 * the billing manager, that type, the package name, the list and an empty adapter to its base
 * class. Purchase and product updates arrive through LiveData observers, and back presses go
 * through finishOrReturnToMain.
 */
package com.syderix.qrbarcodereader.ui.ds

import app.ads.AdManager
import android.content.Intent
import androidx.activity.addCallback
import com.syderix.qrbarcodereader.ui.tabs.MainActivity
import common.ErrorLogger
import app.binding.ImageListBinding
import app.ui.directstore.DirectStoreAdapter
import app.ui.directstore.DirectStoreClickListener
import base.DirectStoreBaseActivity
import base.DirectStoreObserver
import base.FunctionObserver
import app.billing.BillingManager
import javax.inject.Inject

class DirectStoreActivity : DirectStoreBaseActivity() {

    @Inject
    lateinit var billing: BillingManager

    @Inject
    lateinit var adManager: AdManager

    /**
     * Null when the extra is absent; only ON_BOARDING changes what closing the screen does.
     */
    var type: String? = null

    override fun getLayoutResId() = 2131558439

    override fun setUpViews() {

        type = intent.getStringExtra("ARG_DS_TYPE")

        (binding as ImageListBinding).let {

            it.iconView.setOnClickListener(DirectStoreClickListener(this, 0))

            billingManager = billing
            typeName = type ?: ""
            appPackageName = packageName

            rvDirectStore = it.recyclerView

            directStoreAdapter = DirectStoreAdapter().apply { items = emptyList() }

            // A completed purchase leaves the store; the products fill the list, whose item
            // click starts the purchase of that plan with the billing manager set just above.
            billingManager.purchasedLiveData.observe(this, FunctionObserver(DirectStoreObserver(this, 0), 0))
            billingManager.productDetailsLiveData.observe(this, FunctionObserver(DirectStoreObserver(this, 1), 1))

            it.bottomImageView.setOnClickListener(DirectStoreClickListener(this, 1))

            it.imageView.setOnClickListener(DirectStoreClickListener(this, 2))
        }

        // This callback is added last, so it handles back presses before earlier ones.
        onBackPressedDispatcher.addCallback {
            finishOrReturnToMain()
        }
    }

    /**
     * With ON_BOARDING, finishing also starts MainActivity, so the user lands on the tabs. Any
     * other type, such as MainActivity's AT_LAUNCH, only finishes and returns to the caller. A
     * failed start is logged, and the screen has already been told to finish.
     */
    fun finishOrReturnToMain() {
        if (type == "ON_BOARDING") {
            try {
                val intent = Intent(this, MainActivity::class.java)
                finish()
                startActivity(intent)
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        } else {
            finish()
        }
    }
}
