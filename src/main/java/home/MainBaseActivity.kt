package home

import base.BaseActivity

/** Base of the main screen: BaseActivity fills its @Inject fields from the application before setUpViews. */
abstract class MainBaseActivity : BaseActivity()
