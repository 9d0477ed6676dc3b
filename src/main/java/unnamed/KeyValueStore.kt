package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.garrilix.common.app.JlApp

/**
 * The app's key-value store, kept in SharedPreferences. instance, store and defaultStore are this
 * same object under the names its callers use.
 */
object KeyValueStore {
    @JvmField val instance: KeyValueStore = this
    @JvmField val store: KeyValueStore = this
    @JvmField val defaultStore: KeyValueStore = this

    private val prefs: SharedPreferences
        get() = JlApp.appContext.getSharedPreferences("key_value_store", Context.MODE_PRIVATE)

    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)

    fun getString(key: String, def: String?): String? = prefs.getString(key, def)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /** Stores a Boolean, Int or String under its own type; anything else as its text. */
    fun put(key: String, value: Any?) {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            else -> putString(key, value?.toString())
        }
    }
}
