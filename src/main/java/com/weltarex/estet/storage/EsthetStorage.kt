/*
 * A process-wide singleton that keeps the signed-in user's profile, request header values, saved
 * login credentials and a push player id in three private SharedPreferences files. init must run
 * before any other member, because every accessor dereferences the preference fields with !! and
 * throws NullPointerException while they are null. The userInfo property rebuilds an EsthetUser
 * from the main file on every read and writes all fields back on assignment, which also sets the
 * registration flag that isAuthorized checks. The user profile and the request header share one
 * token key in the main file, so a write through either one replaces the token seen by both.
 */
package com.weltarex.estet.storage

import android.content.Context
import android.content.SharedPreferences

import com.weltarex.estet.EstetApp
import com.weltarex.estet.api.model.RequestHeader
import com.weltarex.estet.api.model.login.EsthetUser
import com.weltarex.estet.api.model.login.LoginRequest

object EsthetStorage {
    private var preferences: SharedPreferences? = null
    private var loginPreferences: SharedPreferences? = null
    private var pushTokenPreferences: SharedPreferences? = null

    private const val PREFS_MAIN_NAME = "EstheteStorageMainKey"
    private const val PREFS_LOGIN_NAME = "EstheteStorageLoginKey"
    private const val PREFS_PUSH_TOKEN_NAME = "EstheteStoragePushTokenKey"

    private const val KEY_REGISTER = "isReg"
    private const val KEY_USER_ID = "id"
    private const val KEY_USER_REMOTE_ID = "remote_id"
    private const val KEY_USER_FIRST_NAME = "first_name"
    private const val KEY_USER_LAST_NAME = "last_name"
    private const val KEY_USER_MIDDLE_NAME = "middle_name"
    private const val KEY_USER_EMAIL = "email"
    private const val KEY_USER_PHONE = "phone"
    private const val KEY_USER_CARD_NUMBER = "card_number"
    private const val KEY_USER_BIRTHDAY = "birthday"
    private const val KEY_USER_TOKEN = "token"
    private const val KEY_USER_CREATED_AT = "created_at"
    private const val KEY_USER_UPDATED_AT = "updated_at"

    private const val KEY_REQUESTED_WITH = "requested"
    private const val KEY_CONTENT_TYPE = "content"

    private const val KEY_LOGIN = "login"
    private const val KEY_PASSWORD = "password"

    private const val KEY_PUSH_PLAYER_ID = "push_player_id"

    /**
     * Must be called with a Context before any other member. Calling it again swaps in fresh
     * handles to the same three named files, so stored data survives.
     */
    fun init(context: Context) {
        preferences = null
        loginPreferences = null
        pushTokenPreferences = null
        System.gc()
        preferences = context.getSharedPreferences(
            PREFS_MAIN_NAME,
            Context.MODE_PRIVATE
        )
        loginPreferences = context.getSharedPreferences(
            PREFS_LOGIN_NAME,
            Context.MODE_PRIVATE
        )
        pushTokenPreferences = context.getSharedPreferences(
            PREFS_PUSH_TOKEN_NAME,
            Context.MODE_PRIVATE
        )
    }

    /**
     * True only when the register flag is set and the stored remote id is non-empty. Because the
     * getter defaults the remote id to an empty string, a user that was never saved reads as
     * unauthorized.
     */
    fun isAuthorized(): Boolean {
        val remoteId = userInfo.remoteId
        return preferences!!.getBoolean(KEY_REGISTER, false) && remoteId != null && remoteId.length > 0
    }

    /**
     * The property's default JVM getter would be isAuthorized(), which clashes with the function
     * above, so it is renamed for Java callers.
     */
    @get:JvmName("isAuthorizedNow")
    val isAuthorized: Boolean get() = isAuthorized()

    @JvmStatic
    fun logout() {
        // Clears only the register flag; the profile, token, credentials and push id stay on disk.
        val editor = preferences!!.edit()
        editor.putBoolean(KEY_REGISTER, false)
        editor.apply()
    }

    fun getUserInfo() = userInfo

    fun setUserInfo(user: EsthetUser) { userInfo = user }

    /**
     * Renamed JVM accessors avoid clashing with the explicit getUserInfo and setUserInfo functions
     * above.
     */
    @JvmStatic @get:JvmName("userInfoNow") @set:JvmName("userInfoSet")
    var userInfo: EsthetUser
        get() {
            // Missing string keys read back as empty strings and a missing id as 0, so a fresh
            // install yields a blank user, never null.
            val user = EsthetUser()
            user.id = preferences!!.getInt(KEY_USER_ID, 0)
            user.remoteId = preferences!!.getString(KEY_USER_REMOTE_ID, "")
            user.firstName = preferences!!.getString(KEY_USER_FIRST_NAME, "")
            user.middleName = preferences!!.getString(KEY_USER_MIDDLE_NAME, "")
            user.lastName = preferences!!.getString(KEY_USER_LAST_NAME, "")
            user.email = preferences!!.getString(KEY_USER_EMAIL, "")
            user.cardNumber = preferences!!.getString(KEY_USER_CARD_NUMBER, "")
            user.birthday = preferences!!.getString(KEY_USER_BIRTHDAY, "")
            user.phone = preferences!!.getString(KEY_USER_PHONE, "")
            user.token = preferences!!.getString(KEY_USER_TOKEN, "")
            user.createdAt = preferences!!.getString(KEY_USER_CREATED_AT, "")
            user.updatedAt = preferences!!.getString(KEY_USER_UPDATED_AT, "")
            return user
        }
        set(user) {
            val editor = preferences!!.edit()
            // Saving any user marks the session registered, which is half of what isAuthorized
            // requires.
            editor.putBoolean(KEY_REGISTER, true)
            val id = user.id
            // A null id leaves any previously stored id unchanged. A null string field passed to
            // putString removes that key, so it later reads back as an empty string.
            if (id != null) editor.putInt(KEY_USER_ID, id)
            editor.putString(KEY_USER_REMOTE_ID, user.remoteId)
            editor.putString(KEY_USER_FIRST_NAME, user.firstName)
            editor.putString(KEY_USER_LAST_NAME, user.lastName)
            editor.putString(KEY_USER_EMAIL, user.email)
            editor.putString(KEY_USER_MIDDLE_NAME, user.middleName)
            editor.putString(KEY_USER_CARD_NUMBER, user.cardNumber)
            editor.putString(KEY_USER_BIRTHDAY, user.birthday)
            editor.putString(KEY_USER_PHONE, user.phone)
            editor.putString(KEY_USER_TOKEN, user.token)
            editor.putString(KEY_USER_CREATED_AT, user.createdAt)
            editor.putString(KEY_USER_UPDATED_AT, user.updatedAt)
            // apply updates the in-memory values at once and writes the file in the background.
            editor.apply()
        }

    fun getHeaderInfo(): RequestHeader? {
        val header = RequestHeader()
        // Defaults are used until setHeaderInfo stores explicit values.
        header.contentType = preferences!!.getString(KEY_CONTENT_TYPE, "application/json")
        header.requestedWith = preferences!!.getString(KEY_REQUESTED_WITH, "XMLHttpRequest")
        header.token = preferences!!.getString(KEY_USER_TOKEN, "")
        return header
    }

    fun setHeaderInfo(requestHeader: RequestHeader) {
        val editor = preferences!!.edit()
        // Same key as the user token, so this also changes userInfo.token.
        editor.putString(KEY_USER_TOKEN, requestHeader.token)
        editor.putString(KEY_REQUESTED_WITH, requestHeader.requestedWith)
        editor.putString(KEY_CONTENT_TYPE, requestHeader.contentType)
        editor.apply()
    }

    /**
     * Empties only the main file; credentials and the push id live in other files and remain. It
     * also drops the cached EstetApp.requestHeader.
     */
    fun removePreference() {
        val preferencesEditor = preferences!!.edit()
        preferencesEditor.clear()
        EstetApp.requestHeader = null
        preferencesEditor.apply()
    }

    fun getPushUserPlayerId(): String? {
        return pushTokenPreferences!!.getString(KEY_PUSH_PLAYER_ID, "")
    }

    fun setPushUserPlayerId(pushPlayerId: String?) {
        val editor = pushTokenPreferences!!.edit()
        editor.putString(KEY_PUSH_PLAYER_ID, pushPlayerId)
        editor.apply()
    }

    fun removePushUserPlayerId() {
        val editor = pushTokenPreferences!!.edit()
        // Stores an empty string rather than removing the key, which reads back the same as an
        // absent value.
        editor.putString(KEY_PUSH_PLAYER_ID, "")
        editor.apply()
    }

    /**
     * Kept in their own file, so removePreference does not erase them.
     */
    fun setUserCredentials(login: String?, password: String?) {
        val preferencesEditor = loginPreferences!!.edit()
        preferencesEditor.putString(KEY_LOGIN, login)
        preferencesEditor.putString(KEY_PASSWORD, password)
        preferencesEditor.apply()
    }

    fun getUserCredentials(): LoginRequest? {
        val credentials = LoginRequest()
        // The login stored here is returned in the email field of the request.
        credentials.email = loginPreferences!!.getString(KEY_LOGIN, "")
        credentials.password = loginPreferences!!.getString(KEY_PASSWORD, "")
        return credentials
    }

    /**
     * Overwrites only the phone, leaving the rest of the profile and the register flag as they
     * are.
     */
    fun setUserPhone(phone: String?) {
        val editor = preferences!!.edit()
        editor.putString(KEY_USER_PHONE, phone)
        editor.apply()
    }
}
