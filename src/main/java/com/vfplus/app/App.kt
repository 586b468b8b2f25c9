package com.vfplus.app

import app.di.HiltApplicationBase

/**
 * The application: HiltApplicationBase builds AppComponent.
 */
class App : HiltApplicationBase()
