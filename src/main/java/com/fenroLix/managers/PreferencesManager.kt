/*
 * Wraps one private SharedPreferences file with typed properties. Each getter reads its key on
 * every access, with a fallback, and each setter writes at once through apply(), so nothing is
 * cached in this object. The client and the lists are stored as Gson JSON and decoded again on
 * each read, so a getter returns a fresh copy that must be assigned back to persist changes. token
 * is built on top of client.
 */
package com.fenroLix.managers

import android.content.Context
import com.fenroLix.datamodel.Client
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's stored settings. Clients are kept as JSON; the session token is the stored client's
 * auth_token, so a saved client is found logged in at the next start.
 */
class PreferencesManager(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * A missing key yields a new default Client, never null, and reading the property twice gives
     * two separate objects.
     */
    var client: Client
        get() = preferences.getString(CLIENT, null)?.let { gson.fromJson(it, Client::class.java) } ?: Client()
        set(value) = preferences.edit().putString(CLIENT, gson.toJson(value)).apply()

    /**
     * The TypeToken keeps the element type, so Gson builds Client objects rather than untyped
     * maps; an absent key gives an empty list.
     */
    var clients: ArrayList<Client>
        get() = preferences.getString(CLIENTS, null)?.let {
            gson.fromJson<ArrayList<Client>>(it, object : TypeToken<ArrayList<Client>>() {}.type)
        } ?: ArrayList()
        set(value) = preferences.edit().putString(CLIENTS, gson.toJson(value)).apply()

    var token: String
        get() = client.auth_token ?: ""
        set(value) {
            // Reads the stored client, sets its auth_token and writes the whole client back;
            // changing the object from the client getter alone would not be saved.
            client = client.also { it.auth_token = value }
        }

    var avatarClient: String
        get() = preferences.getString(AVATAR_CLIENT, "") ?: ""
        set(value) = preferences.edit().putString(AVATAR_CLIENT, value).apply()

    /**
     * Returns -1 until a value has been written.
     */
    var versionhelp: Int
        get() = preferences.getInt(VERSION_HELP, -1)
        set(value) = preferences.edit().putInt(VERSION_HELP, value).apply()

    /**
     * Null until set; DebugActivity saves its chosen server here, and there null selects
     * production.
     */
    var urlBase: String?
        get() = preferences.getString(URL_BASE, null)
        set(value) = preferences.edit().putString(URL_BASE, value).apply()

    /** The Directions-style route host; null means Google's. */
    var urlMaps: String?
        get() = preferences.getString(URL_MAPS, null)
        set(value) = preferences.edit().putString(URL_MAPS, value).apply()

    var redsysWs: String?
        get() = preferences.getString(REDSYS_WS, null)
        set(value) = preferences.edit().putString(REDSYS_WS, value).apply()

    var agrupationPermalink: String
        get() = preferences.getString(AGRUPATION_PERMALINK, "") ?: ""
        set(value) = preferences.edit().putString(AGRUPATION_PERMALINK, value).apply()

    var agrupationId: String
        get() = preferences.getString(AGRUPATION_ID, "") ?: ""
        set(value) = preferences.edit().putString(AGRUPATION_ID, value).apply()

    var isMapSatellite: Boolean
        get() = preferences.getBoolean(MAP_SATELLITE, false)
        set(value) = preferences.edit().putBoolean(MAP_SATELLITE, value).apply()

    /**
     * Only stores a count: a caller increments it by reading, adding one and writing the result
     * back.
     */
    var incrementCountAppReview: Int
        get() = preferences.getInt(COUNT_APP_REVIEW, 0)
        set(value) = preferences.edit().putInt(COUNT_APP_REVIEW, value).apply()

    var notShowAgainAddCreditCard: Boolean
        get() = preferences.getBoolean(NOT_SHOW_ADD_CREDIT_CARD, false)
        set(value) = preferences.edit().putBoolean(NOT_SHOW_ADD_CREDIT_CARD, value).apply()

    /** The chat's quick replies, newest first. */
    var repliesFast: ArrayList<String>
        get() = preferences.getString(REPLIES_FAST, null)?.let {
            gson.fromJson<ArrayList<String>>(it, object : TypeToken<ArrayList<String>>() {}.type)
        } ?: ArrayList()
        set(value) = preferences.edit().putString(REPLIES_FAST, gson.toJson(value)).apply()

    /**
     * With no stored set, the empty default answers false for any id.
     */
    fun getSelectedTag(tagId: String?): Boolean =
        preferences.getStringSet(SELECTED_TAGS, emptySet())!!.contains(tagId)

    fun setSelectedTag(tagId: String?, selected: Boolean) {
        // The set from getStringSet is copied before it is changed, since SharedPreferences does
        // not allow editing the returned instance; removing an absent id leaves the set unchanged.
        val tags = preferences.getStringSet(SELECTED_TAGS, emptySet())!!.toMutableSet()
        if (selected) tags.add(tagId) else tags.remove(tagId)
        preferences.edit().putStringSet(SELECTED_TAGS, tags).apply()
    }

    fun clearSelectedTag() = preferences.edit().remove(SELECTED_TAGS).apply()

    /**
     * Removes every key, including the client and so its token, as well as the server and
     * agrupation choices.
     */
    fun clearPreferences() = preferences.edit().clear().apply()

    companion object {
        private const val PREFERENCES_NAME = "fenrolix_preferences"
        private const val CLIENT = "client"
        private const val CLIENTS = "clients"
        private const val AVATAR_CLIENT = "avatar_client"
        private const val VERSION_HELP = "version_help"
        private const val URL_BASE = "url_base"
        private const val URL_MAPS = "url_maps"
        private const val REDSYS_WS = "redsys_ws"
        private const val AGRUPATION_PERMALINK = "agrupation_permalink"
        private const val AGRUPATION_ID = "agrupation_id"
        private const val MAP_SATELLITE = "map_satellite"
        private const val COUNT_APP_REVIEW = "count_app_review"
        private const val NOT_SHOW_ADD_CREDIT_CARD = "not_show_add_credit_card"
        private const val SELECTED_TAGS = "selected_tags"
        private const val REPLIES_FAST = "replies_fast"
    }
}
