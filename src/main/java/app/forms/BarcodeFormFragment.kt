package app.forms

import app.callbacks2.ProviderLambda
import create.BaseCreateFragment

/** Base of the create forms: the create screen that hosts the form and the form of its schema. */
abstract class BarcodeFormFragment : BaseCreateFragment() {
    /**
     * Built on first use and then kept for the fragment's lifetime.
     */
    val helper by lazy { ProviderLambda(this, 8)() as CreateActivityHelper }

    fun parentActivity() = barcodeActivity
}
