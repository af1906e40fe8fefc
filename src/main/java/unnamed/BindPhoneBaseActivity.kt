package unnamed

/** The phone bind pages' bases (their Hilt bases stand nowhere; nothing is injected into them). */
abstract class BindPhoneBaseActivity : BaseActivity()

abstract class BindPhoneVerifyBaseActivity : BaseActivity()
