/*
 * Application entry class whose behaviour all comes from BaseApplication.
 */
package cn.lorleto.prirelia

import app.BaseApplication

class MainApplication : BaseApplication()
