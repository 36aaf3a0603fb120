package onboarding

import base.BaseActivity

/** Base of the onboarding screen: BaseActivity fills its @Inject fields from the application before setUpViews. */
abstract class OnboardingBaseActivity : BaseActivity()
