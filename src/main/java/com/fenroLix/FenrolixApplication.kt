/*
 * Sets up process-wide singletons at app launch and keeps them in companion fields, which
 * top-level properties unwrap for the rest of the code. onCreate starts Crashlytics first, then
 * the preferences, locale, saved client and local database, and assigns the shared context last,
 * after super.onCreate.
 */
package com.fenroLix

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.fenroLix.daodatabase.FenrolixLocalDB
import com.fenroLix.datamodel.Client
import com.fenroLix.datamodel.ConfigurationApp
import com.fenroLix.datamodel.NotificationFirebase
import com.fenroLix.managers.PreferencesManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale

/**
 * These getters throw a NullPointerException if read before onCreate has assigned the matching
 * field.
 */
val prefs: PreferencesManager get() = FenrolixApplication.prefs!!
val context: Context get() = FenrolixApplication.context!!
val firebaseCrashlytics: FirebaseCrashlytics get() = FenrolixApplication.firebaseCrashlytics!!
fun getDataBase(): FenrolixLocalDB = FenrolixApplication.DB!!

class FenrolixApplication : Application() {

    companion object {
        var prefs: PreferencesManager? = null
        var locale: Locale? = null
        var client: Client? = null
            set(value) {
                field = value
                firebaseCrashlytics?.setUserId(value?.phone ?: "")
            }
        var notification: NotificationFirebase? = null
        var DB: FenrolixLocalDB? = null
        var configurationApp: ConfigurationApp? = null
        var firebaseCrashlytics: FirebaseCrashlytics? = null
        var context: Context? = null
    }

    override fun onCreate() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Runs before client is assigned so that the client setter finds a Crashlytics instance;
        // otherwise its safe call would skip setUserId.
        setCustomCrash()
        prefs = PreferencesManager(applicationContext)
        locale = applicationContext.resources.configuration.locales[0]
        client = prefs!!.client
        DB = FenrolixLocalDB.getInstance(this)
        super.onCreate()
        context = applicationContext
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs right after the base context is attached, which is before onCreate.
        MultiDex.install(this)
    }

    private fun setCustomCrash() {
        firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics?.setCrashlyticsCollectionEnabled(true)
        firebaseCrashlytics?.setCustomKey("VERSION", 79)
    }


}
