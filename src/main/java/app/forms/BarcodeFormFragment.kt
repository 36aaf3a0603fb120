package app.forms

import create.BaseCreateFragment

/** Base of the create forms: the create screen that hosts the form and the form of its schema. */
abstract class BarcodeFormFragment : BaseCreateFragment() {
    val helper by lazy { CreateActivityHelper(parentActivity()) }

    fun parentActivity() = barcodeActivity
}
