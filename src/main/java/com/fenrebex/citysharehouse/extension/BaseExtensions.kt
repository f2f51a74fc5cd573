/*
 * Shared extension helpers with no state of their own. They cover null-tolerant reads of views and
 * numbers, one-call SharedPreferences writes, an RxJava thread switch, and toast helpers that find
 * a context from a Context, Activity or Fragment. They also cover fastjson accessors for response
 * fields and request-envelope keys, and lookups of resource ids by name. The toast overloads
 * chain, so a fragment call ends up on its activity.
 */
package com.fenrebex.citysharehouse.extension

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.support.v4.app.Fragment
import android.view.View
import android.widget.Toast
import com.alibaba.fastjson.JSONObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A view with no tag gives an empty string, so callers never see null.
 */
val View.tagString : String
    get() {
        return this.tag?.let {
            it.toString()
        }?:""
    }

/**
 * Null counts as false, so only an explicit true gives true.
 */
val Boolean?.isTrue : Boolean
    get() = this == true

/**
 * A null receiver gives 0 instead of throwing; otherwise integer division truncates, e.g.
 * 7.division(2) is 3.
 */
fun Int?.division(i: Int) : Int {
    return if(this == null) 0 else this / i
}

/**
 * apply() updates the in-memory preferences at once and writes to disk in the background.
 */
fun SharedPreferences.putString(key: String, value: String) {
    edit().putString(key, value).apply()
}

fun SharedPreferences.remove(key: String?) {
    // A null key returns before any editor is opened.
    key?: return
    edit().remove(key).apply()
}

fun SharedPreferences.putBoolean(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}

/**
 * Subscription work runs on the IO pool and emissions arrive on the Android main thread, so
 * observers may update views.
 */
fun <T> Observable<T>.io2main() : Observable <T> {
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun Context.showToast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Activity.showToast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * A null context shows nothing.
 */
@JvmName("showToastIn")
fun showToast(context: Context?, message: String?) {
    context?.showToast(message)
}

@JvmName("showToastIn")
fun showToast(fragment: Fragment, message: String?) = fragment.showToast(message)

fun Fragment.showToast(message: String?) {
    // activity is null while the fragment is detached, and then no toast is shown; inside apply
    // the call resolves to Activity.showToast.
    activity?.apply {
        showToast(message)
    }
}

//------------------------------------------------------//

val JSONObject.isServiceTrue:Boolean
    get() {
        val key = "serviceFlag"
        // Lower-casing makes the check case-insensitive, so "TRUE" also passes; a missing key
        // gives null and therefore false.
        val flag: String? = getString(key)?.let {
            it.toLowerCase()
        }
        return flag == "true"
    }

val JSONObject.errorMessage:String
    get() {
        val key = "errMessage"
        // A missing or null message becomes an empty string.
        return getString(key)?: ""
    }

val JSONObject.serviceMessage:String
    get() {
        val key = "serviceMessage"
        return getString(key)?: ""
    }

/**
 * The putters below write fixed envelope keys; calling one again replaces the earlier value.
 */
fun JSONObject.putBaseParamsMap(baseParamsMap: JSONObject) {
    val key = "baseParamsMap"
    this[key] = baseParamsMap
}

fun JSONObject.putActionUrl(key:String) {
    this["actionUrl"] = key
}

fun JSONObject.putUserId(userId:String) {
    val key = "opUserId"
    this[key] = userId
}

fun JSONObject.putPassWord(key:String) {
    this["callerPwd"] = key
}
//------------------------------------------------------//

fun dp2px(context: Context?, value: Int) : Float {
    // Multiplies dp by the screen density without rounding, e.g. 16 dp at density 2.0 gives 32.0
    // px; a null context gives 0.
    return context?.resources?.displayMetrics?.density?.times(value) ?: 0F
}

/**
 * The JVM name keeps this nullable-receiver form from clashing with the two-argument dp2px, which
 * has the same JVM signature.
 */
@JvmName("dp2pxOf")
fun Context?.dp2px(value: Int) : Float = dp2px(this, value)

/**
 * True only on the thread that owns the main looper.
 */
fun isOnMainUi() = Looper.getMainLooper() == Looper.myLooper()

/**
 * getIdentifier returns 0 when the app package has no resource of that name and type; the same
 * holds for the three lookups below.
 */
fun getLayoutResId(resname: String, context: Context) : Int {
    return context.resources.getIdentifier(resname, "layout", context.packageName)
}

fun getIdResId(resname: String, context: Context) : Int {
    return context.resources.getIdentifier(resname, "id", context.packageName)
}

fun getStringResId(resname: String, context: Context) : Int {
    return context.resources.getIdentifier(resname, "string", context.packageName)
}

fun getDrawableResId(resname: String, context: Context) : Int {
    return context.resources.getIdentifier(resname, "drawable", context.packageName)
}
