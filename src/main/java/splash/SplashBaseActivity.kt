package splash

import base.BaseActivity

/** Base of the splash screen: BaseActivity fills its @Inject fields from the application before setUpViews. */
abstract class SplashBaseActivity : BaseActivity()
