/*
 * Gathers the app's shared helpers into the companion object of UtilsFunction, so callers use them
 * without an instance or import them as extensions. The helpers check SDK levels, convert dates
 * between server ISO strings, dd/MM/yyyy text and epoch millis, format fares and currencies, build
 * MaterialDialog alerts, animate view heights, launch dialer, browser, maps and share intents, and
 * load images through Glide and Picasso. Fare text is built in layers: getCurrencyFormat makes the
 * formatter, isCurrencySymbolBegining decides which end of a range gets the symbol, and
 * getFareString or getStringFare assemble the result. State is read from prefs and
 * FenrolixApplication; the only state held here is avatarTarget.
 */
package com.fenroLix.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.telephony.TelephonyManager
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.ConfigurationCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.apijson.repository.UserRepository
import com.fenroLix.datamodel.Client
import com.fenroLix.datamodel.Fare
import com.fenroLix.datamodel.SelectImageItem
import com.fenroLix.prefs
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.toptoche.searchablespinnerlibrary.SearchableListDialog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

/**
 * Has no instance members; everything useful lives in the companion, so the class itself is never
 * needed at runtime.
 */
class UtilsFunction {
    companion object {

        /**
         * These flags read Build.VERSION.SDK_INT on every access; it cannot change while the
         * process runs, so the result is constant in practice.
         */
        val isAndroidQ: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        val isAndroidS: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

        val isAndroidT: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        val isAndroidO: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        /**
         * Both getters reread prefs on every access, so a value saved later is picked up at once;
         * the built-in literal is used only while the stored pref is an empty string.
         */
        val permalink: String get() = prefs.agrupationPermalink.ifEmpty { "7218f7a1" }
        val agrupationID: String get() = prefs.agrupationId.ifEmpty { "448" }

        fun isEmailValid(email: CharSequence): Boolean {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        /**
         * Like isEmailValid this matches the entire input against the platform's loose phone
         * pattern, so it accepts digits with separators but rejects surrounding text.
         */
        fun isPhoneValid(phone: CharSequence): Boolean {
            return Patterns.PHONE.matcher(phone).matches()
        }

        /**
         * Offset in milliseconds for the current instant, daylight saving included; a zone at
         * UTC+1 during its summer period yields 7200000.
         */
        val timeZone: Int get() = TimeZone.getDefault().getOffset(Calendar.getInstance().time.time)

        val isSummerTime: Boolean
            get() = TimeZone.getDefault().inDaylightTime(Calendar.getInstance().time)

        /**
         * Legacy mode is used so block elements are separated the same way on every SDK level this
         * method runs on.
         */
        fun fromHtml(source: String): Spanned {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        }

        /**
         * Precondition: clickablePart must occur in the receiver, and only its first occurrence
         * gets the span. The receiver itself is returned so the call can be chained; a TextView
         * still needs a movement method before the span reacts to taps.
         */
        fun SpannableString.withClickableSpan(clickablePart: String, onClickListener: () -> Unit): SpannableString {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClickListener()
                }
            }
            setSpan(clickableSpan,
                indexOf(clickablePart),
                indexOf(clickablePart) + clickablePart.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        /**
         * These URLs are read from the loaded configuration on every access and are empty until it
         * exists; openBrowser rejects an empty string as invalid and shows the invalid_url toast.
         */
        val conditionsTermsURL get() = FenrolixApplication.configurationApp?.urlTermsConditions ?: ""
        val privacyURL get() = FenrolixApplication.configurationApp?.urlPrivacy ?: ""
        val helpURL get() = FenrolixApplication.configurationApp?.urlHelpSignup ?: ""
        val helpLoginURL get() = FenrolixApplication.configurationApp?.urlHelpLogin ?: ""
        val incentivatorHelpURL get() = FenrolixApplication.configurationApp?.tipIncentiveHelpLink ?: ""
        val helpMenuURL get() = FenrolixApplication.configurationApp?.urlHelpMenu ?: ""

        /**
         * Parses with parserFormat and re-prints with format, both in the default locale and zone.
         * Only ParseException is caught: text that does not fit parserFormat comes back unchanged,
         * so callers can show raw input rather than fail.
         */
        fun String.convertDate(format: String = "MM/dd/yyyy HH:mm", parserFormat: String = "yyyy-MM-dd'T'HH:mm:ssZ"): String {
            return try {
                val inputFormat = SimpleDateFormat(parserFormat, Locale.getDefault())
                val outputFormat = SimpleDateFormat(format, Locale.getDefault())
                val startDate = inputFormat.parse(this)
                outputFormat.format(startDate!!)
            } catch (e: ParseException) {
                this
            }
        }

        /**
         * Any failure, including a malformed pattern, yields 0L, so a result of 0 cannot tell the
         * epoch apart from text that could not be parsed.
         */
        fun String.convertDateToMilli(parserFormat: String = "yyyy-MM-dd'T'HH:mm:ssZ"): Long {
          return try {
                val inputFormat = SimpleDateFormat(parserFormat, Locale.getDefault())
                inputFormat.parse(this)?.time ?: 0L
            } catch (e: Throwable) {
                0L
            }
        }

        /**
         * Prints the instant in the device's default zone; the default pattern gives a 24-hour
         * clock time such as "07:45".
         */
        fun Long.convertMilliToDate(format: String = "HH:mm"): String {
            val outputFormat = SimpleDateFormat(format, Locale.getDefault())
            val cal: Calendar = Calendar.getInstance()
            cal.timeInMillis = this
            return outputFormat.format(cal.time)
        }

        /**
         * dateFormat is a DateFormat style constant such as SHORT or LONG. Any Throwable,
         * including a null locale hitting the !!, returns the input text unchanged.
         */
        fun formatDate(date: String, dateFormat: Int): String {
            return try {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", FenrolixApplication.locale)
                val serverDate: Date? = sdf.parse(date)
                val cal = Calendar.getInstance()
                cal.time = serverDate
                DateFormat.getDateInstance(dateFormat, FenrolixApplication.locale!!).format(cal.time)
            } catch (e: Throwable) {
                date
            }
        }

        /**
         * Expects date as dd/MM/yyyy and time as HH:mm; the two are joined with a space and parsed
         * in the app locale. A string that does not match throws ParseException to the caller.
         */
        fun getDate(date: String, time: String): Long {
            val newTime = if (time.length > 5) time.substring(0, time.length) else time
            val dateTimeString = "$date $newTime"
            val format = SimpleDateFormat("dd/MM/yyyy HH:mm", FenrolixApplication.locale)
            val serverDate = format.parse(dateTimeString)
            return serverDate.time
        }

        /**
         * Converts a 24-hour "HH:mm" string into the locale's short time style, so "14:30" becomes
         * "2:30 PM" in US English. Unparseable input throws ParseException.
         */
        fun getTimeFormat(time: String): String {
            val newTime = if (time.length > 5) time.substring(0, time.length) else time
            val format = SimpleDateFormat("HH:mm", FenrolixApplication.locale)
            val serverDate = format.parse(newTime)
            val cal = Calendar.getInstance()
            cal.time = serverDate
            return DateFormat.getTimeInstance(DateFormat.SHORT, FenrolixApplication.locale!!).format(cal.time)
        }

        /**
         * Takes dd/MM/yyyy text and re-renders it in the requested DateFormat style for the app
         * locale; the time of day is midnight and never shown.
         */
        fun getDateFormat(time: String, dateFormat: Int = DateFormat.SHORT): String {
            val format = SimpleDateFormat("dd/MM/yyyy", FenrolixApplication.locale)
            val serverDate = format.parse(time)
            val cal = Calendar.getInstance()
            cal.time = serverDate
            return DateFormat.getDateInstance(dateFormat, FenrolixApplication.locale!!).format(cal.time)
        }

        /**
         * Joda's ISO parser accepts timestamps with or without an offset and throws
         * IllegalArgumentException on malformed text. The instant is then shown as a short-style
         * time in the device's default zone.
         */
        fun getTimeStamChat(time: String): String {
            val serverDate: Date = ISODateTimeFormat.dateTimeParser().parseDateTime(time).toDate()
            val now = Calendar.getInstance()
            now.time = serverDate
            return DateFormat.getTimeInstance(DateFormat.SHORT, FenrolixApplication.locale!!).format(now.time)
        }

        /**
         * Same parsing as getTimeStamChat, but printed with a fixed 12-hour pattern in the default
         * locale, so the AM/PM marker follows the device language.
         */
        fun getTimeDataStam(time: String): String {
            val serverDate: Date = ISODateTimeFormat.dateTimeParser().parseDateTime(time).toDate()
            val now = Calendar.getInstance()
            now.time = serverDate
            val format = SimpleDateFormat("dd/MM/yyyy hh:mm a")
            return format.format(now.time)
        }

        /**
         * Current instant in UTC rendered by Joda's default ISO printer, with millisecond
         * precision and a Z offset; each read produces a new value.
         */
        val SystemDate: String
            get() {
                val isoDate = DateTime(DateTimeZone.UTC)
                return isoDate.toString()
            }

        /**
         * Returns the pattern string behind the user's short date setting, for callers that need
         * the pattern rather than a formatted date.
         */
        fun getSystemDateFormat(context: Context): String {
            val myDateFormat = android.text.format.DateFormat.getDateFormat(context) as SimpleDateFormat
            return myDateFormat.toPattern()
        }

        /**
         * The instant is printed in the formatter's default zone, not the Calendar's own zone;
         * addSeconds relies on this method for its output.
         */
        fun parseDateToString(calendar: Calendar): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", FenrolixApplication.locale)
            return sdf.format(calendar.time)
        }

        private fun md5Hash(md5: String): String {
            val digest = try {
                MessageDigest.getInstance("MD5")
            } catch (e: NoSuchAlgorithmException) {
                println("Exception while encrypting to md5")
                e.printStackTrace()
                null
            }!!
            digest.update(md5.toByteArray(), 0, md5.length)
            var hash = BigInteger(1, digest.digest()).toString(16)
            while (hash.length < 32)
                hash = "0$hash"
            return hash
        }

        /**
         * Returns null without showing anything when either argument is null; otherwise the dialog
         * is already showing on return. Touches outside never close it; isCancellable controls
         * only the back key.
         */
        fun showDialogAlert(context: Context?, view: View?, isCancellable: Boolean = true): MaterialDialog? {
            return if (context == null || view == null)
                null
            else {
                MaterialDialog.Builder(context).apply {
                    canceledOnTouchOutside(false)
                    customView(view, false)
                    cancelable(isCancellable)
                }.build().apply { show() }
            }
        }

        /**
         * The layout is inflated before the dialog is built, so its views can be filled after
         * show(). The title row collapses when title is empty, and the cancel button is hidden so
         * only accept remains, which just dismisses.
         */
        fun showDialogAlert(context: Context?, title: String, message: String) {
            if (context != null) {
                val builder = MaterialDialog.Builder(context).apply { canceledOnTouchOutside(false) }
                val view = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null, false)
                builder.customView(view, false)
                val dialog = builder.build()
                dialog.show()
                view.findViewById<TextView>(R.id.text_title).apply {
                    setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    if (title.isNotEmpty()) {
                        text = title
                        show()
                    } else
                        hide()
                }
                view.findViewById<TextView>(R.id.text_message).text = message
                view.findViewById<Button>(R.id.btn_accept).apply {
                    setOnClickListener { dialog.dismiss() }
                }
                view.findViewById<View>(R.id.btn_cancel).apply { hide() }
            }
        }

        /**
         * Indeterminate spinner that is already shown; the caller owns the returned dialog and
         * must dismiss it. A null context throws at the !!.
         */
        fun showProgressDialog(context: Context?, text: String): MaterialDialog {
            return MaterialDialog.Builder(context!!)
                .content(text)
                .progress(true, 0)
                .show()
        }

        /**
         * Both button labels default to strings resolved from context at call time. Each button
         * dismisses first and then runs its listener, so a listener that opens another dialog does
         * not stack on this one. With isCancellelable false the cancel button is hidden, and
         * listenerCancel can no longer be reached through it.
         */
        fun showDialogAlert(context: Context?, title: String = "", message: String, isCancellelable: Boolean, textCancel: String? = context?.getString(R.string.dialog_button_cancel), textAccept: String? = context?.getString(R.string.dialog_button_acept), listenerCancel: (() -> Unit)? = null, listener: () -> Unit) {
            if (context != null) {
                val builder = MaterialDialog.Builder(context).apply { canceledOnTouchOutside(false) }
                val view = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null, false)
                builder.customView(view, false)
                val dialog = builder.build()
                dialog.show()
                view.findViewById<TextView>(R.id.text_title).apply {
                    setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    if (title.isNotEmpty()) {
                        text = title
                        show()
                    } else
                        hide()
                }
                view.findViewById<TextView>(R.id.text_message).text = message
                view.findViewById<Button>(R.id.btn_accept).apply {
                    text = textAccept
                    setOnClickListener {
                        dialog.dismiss()
                        listener.invoke()
                    }
                }
                view.findViewById<Button>(R.id.btn_cancel).apply {
                    text = textCancel
                    setOnClickListener {
                        dialog.dismiss()
                        listenerCancel?.invoke()
                    }
                    if (!isCancellelable) hide()
                }
            }
        }

        /**
         * Same layout as the overload above, but the button labels come from the layout and the
         * cancel button only dismisses, with no callback.
         */
        fun showDialogAlert(context: Context?, title: String = "", message: String, isCancellelable: Boolean, listener: () -> Unit) {
            if (context != null) {
                val builder = MaterialDialog.Builder(context).apply { canceledOnTouchOutside(false) }
                val view = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null, false)
                builder.customView(view, false)
                val dialog = builder.build()
                dialog.show()
                view.findViewById<TextView>(R.id.text_title).apply {
                    setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    if (title.isNotEmpty()) {
                        text = title
                        show()
                    } else
                        hide()
                }
                view.findViewById<TextView>(R.id.text_message).text = message
                view.findViewById<Button>(R.id.btn_accept).apply {
                    setOnClickListener {
                        dialog.dismiss()
                        listener.invoke()
                    }
                }
                view.findViewById<Button>(R.id.btn_cancel).apply {
                    setOnClickListener { dialog.dismiss() }
                    if (!isCancellelable) hide()
                }
            }
        }

        /**
         * status is used directly as an array index, so it must fall within the status_service
         * array; a value outside it throws ArrayIndexOutOfBoundsException. A null context yields
         * "".
         */
        fun getTitleStatusService(status: Int, context: Context?): String {
            val statuses = context?.resources?.getStringArray(R.array.status_service)
            return statuses?.get(status) ?: ""
        }

        /**
         * Empty text counts as supported; any other text must parse as a Float or
         * NumberFormatException is thrown. "78.5" gives true and "80" gives false.
         */
        fun checkIsSupportedVersion(version: String): Boolean {
            return (TextUtils.isEmpty(version) || 79 >= version.toFloat())
        }

        /**
         * Starts from the device locale's currency formatter and swaps in only the symbol, so
         * grouping, decimal separator, fraction digits and symbol position still follow the device
         * locale. An unknown non-null ISO code throws IllegalArgumentException, since only the
         * default-locale branch catches it.
         */
        fun getCurrencyFormat(isoCurrencyCode: String?, isSymbolVisible: Boolean): NumberFormat {
            val nf = NumberFormat.getCurrencyInstance()
            var currency: Currency? = null
            if (isoCurrencyCode != null)
                currency = Currency.getInstance(isoCurrencyCode)
            else
                try {
                    currency = Currency.getInstance(Locale.getDefault())
                } catch (e: NullPointerException) {
                } catch (e: IllegalArgumentException) {
                    // country code not supported
                }

            // Symbols are copied, changed, and assigned back because DecimalFormat returns a copy
            // of its symbols, so editing that copy alone would not affect formatting.
            val decimalFormat = nf as DecimalFormat
            val symbols = decimalFormat.decimalFormatSymbols
            if (isSymbolVisible) {
                symbols.currencySymbol = currency?.symbol
                decimalFormat.decimalFormatSymbols = symbols
            } else {
                symbols.currencySymbol = ""
                decimalFormat.decimalFormatSymbols = symbols
            }
            return nf
        }

        /**
         * A non-empty positive prefix means the symbol is printed before the number, as in
         * "$5.00"; locales that print "5,00 €" have an empty prefix and yield false. The answer
         * depends on the device locale more than on the code passed in.
         */
        fun isCurrencySymbolBegining(isoCurrencyCode: String?): Boolean {
            val decimalFormat = getCurrencyFormat(isoCurrencyCode, true) as DecimalFormat
            val format = decimalFormat.positivePrefix

            return if (format.isNotEmpty()) {
                true
            } else {
                false
            }
        }

        /**
         * Symbol shown, at the position the device locale chooses.
         */
        fun getStringFormattedCurrency(isoCurrencyCode: String?, fare: Float?): String {
            return getCurrencyFormat(isoCurrencyCode, true).format(fare)
        }

        /**
         * Same formatter with an empty symbol, used for the end of a range that must not repeat
         * the currency.
         */
        fun getStringFormattedNoCurrencySmbol(isoCurrencyCode: String?, fare: Float?): String {
            return getCurrencyFormat(isoCurrencyCode, false).format(fare)
        }

        /**
         * Cases are tried in order: a scheduled price when asked for, then a calculated range,
         * then a single estimate, then the "not available" text. Scheduled prices get no symbol at
         * all. For a range, the symbol goes on only one end: with low 10, high 15, tip 2 and a
         * prefix locale the text is "$12.00 - 17.00", while a suffix locale gives "12,00 - 17,00
         * €". Non-positive estimates fall through.
         */
        fun getFareString(fare: Fare, tip: Float, context: Context?, isScheduled: Boolean): String {
            return when {
                isScheduled && fare.scheduled != null -> getStringFormattedNoCurrencySmbol(fare.currency, fare.scheduled!!.toFloat() + tip)
                fare.type == "calculated" && fare.lowEstimate != null && fare.lowEstimate!! > 0.0f && fare.highEstimate != null && fare.highEstimate!! > 0.0f -> if (isCurrencySymbolBegining(fare.currency)) getStringFormattedCurrency(fare.currency, fare.lowEstimate!! + tip) + " - " + getStringFormattedNoCurrencySmbol(fare.currency, fare.highEstimate!! + tip) else getStringFormattedNoCurrencySmbol(fare.currency, fare.lowEstimate!! + tip) + " - " + getStringFormattedCurrency(fare.currency, fare.highEstimate!! + tip)
                fare.estimate != null && fare.estimate!! > 0.0f -> getStringFormattedCurrency(fare.currency, fare.estimate!! + tip)
                else -> context?.getString(R.string.not_abailable_info) ?: ""
            }
        }

        /**
         * The name is JPEG_ plus a yyyyMMdd_HHmmss stamp, and createTempFile appends a unique
         * suffix, so two calls in the same second still get distinct files. A null context gives a
         * null directory, which sends the file to the JVM temp directory.
         */
        @Throws(IOException::class)
        fun createImageFile(context: Context?): File {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_${timeStamp}_"
            val storageDir =
                context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            return File.createTempFile(imageFileName, ".jpg", storageDir)
        }

        /**
         * Library is always at position 0 and camera at 1; the delete entry is appended at
         * position 2 only when isDelete is true.
         */
        fun getPictureOptions(context: Context, isDelete: Boolean = false): ArrayList<SelectImageItem> {
            val options = ArrayList<SelectImageItem>()
            options.add(
                SelectImageItem(R.drawable.ic_photo_library_white_24dp, (context.getString(R.string.select_picture_library)))
            )
            options.add(
                SelectImageItem(R.drawable.ic_photo_camera_white_24dp, (context.getString(R.string.select_picture_camera)))
            )
            if (isDelete)
                options.add(
                    SelectImageItem(R.drawable.ic_delete_white_24dp, (context.getString(R.string.select_picture_delete)))
                )
            return options
        }

        /**
         * Uses the system display density rather than an app context, so on a density-2.0 screen
         * 16 dp gives 32f px.
         */
        fun dpToPx(dp: Int): Float {
            return dp * Resources.getSystem().displayMetrics.density
        }

        /**
         * The no-stars title is the fallback for 0 or any value outside 1..5, and only that
         * fallback has a detail-view variant; ratings 1 to 5 use the same text in both views.
         */
        fun getRateTitle(context: Context?, integerRate: Int, isDetailView: Boolean): CharSequence {
            return if (context == null)
                ""
            else {
                var titleText =
                    if (isDetailView)
                        context.getString(R.string.rate_title_no_stars_detail)
                    else
                        context.getString(R.string.rate_title_no_stars)
                when (integerRate) {
                    1 -> {
                        titleText =
                            context.getString(R.string.rate_title_1stars)
                    }
                    2 -> {
                        titleText =
                            context.getString(R.string.rate_title_2stars)
                    }
                    3 -> {
                        titleText =
                            context.getString(R.string.rate_title_3stars)
                    }
                    4 -> {
                        titleText =
                            context.getString(R.string.rate_title_4star)
                    }
                    5 -> {
                        titleText =
                            context.getString(R.string.rate_title_5stars)
                    }
                }
                titleText
            }
        }

        /**
         * Keeps the symbol only when the device locale puts it in front of the number; otherwise
         * the amount is printed bare.
         */
        fun getStringFare(currency: String?, fare: Float?): String {
            return if (isCurrencySymbolBegining(currency))
                getStringFormattedCurrency(currency, fare)
            else
                getStringFormattedNoCurrencySmbol(currency, fare)
        }

        /**
         * Handles three fare shapes: a calculated range, a calculated single estimate, and a fixed
         * amount. In each shape a positive amountWithoutDiscount marks the fare available even
         * when the discounted values are zero, so low 0, high 0 and amountWithoutDiscount 8 with
         * tip 0 prints a zero range and reports true. The available callback runs synchronously
         * before the method returns.
         */
        fun getStringFare(context: Context?, fare: Fare, tip: Float, available: ((Boolean) -> Unit)? = null): String {
            var isAvailable = false
            val fareString = if (fare.type == "calculated" && fare.lowEstimate != null && fare.highEstimate != null) {
                when {
                    fare.amountWithoutDiscount != null && fare.amountWithoutDiscount!! > 0.0f -> {
                        isAvailable = true
                        if (isCurrencySymbolBegining(fare.currency)) getStringFormattedCurrency(fare.currency, fare.lowEstimate!! + tip) + " - " + getStringFormattedNoCurrencySmbol(
                            fare.currency, fare.highEstimate!! + tip) else getStringFormattedNoCurrencySmbol(fare.currency, fare.lowEstimate!! + tip) + " - " + getStringFormattedCurrency(
                            fare.currency, fare.highEstimate!! + tip)
                    }
                    fare.lowEstimate!! > 0.0f && fare.highEstimate!! > 0.0f -> {
                        isAvailable = true
                        if (isCurrencySymbolBegining(fare.currency)) getStringFormattedCurrency(fare.currency, fare.lowEstimate!! + tip) + " - " + getStringFormattedNoCurrencySmbol(
                            fare.currency, fare.highEstimate!! + tip) else getStringFormattedNoCurrencySmbol(fare.currency, fare.lowEstimate!! + tip) + " - " + getStringFormattedCurrency(
                            fare.currency, fare.highEstimate!! + tip)
                    }
                    else -> context?.getString(R.string.not_abailable_info) ?: ""
                }
            } else if (fare.type == "calculated" && fare.estimate != null) {
                when {
                    fare.amountWithoutDiscount != null && fare.amountWithoutDiscount!! > 0.0f -> {
                        isAvailable = true
                        getStringFormattedCurrency(fare.currency, fare.estimate!! + tip)
                    }
                    fare.estimate!! > 0.0f -> {
                        isAvailable = true
                        getStringFormattedCurrency(fare.currency, fare.estimate!! + tip)
                    }
                    else -> context?.getString(R.string.not_abailable_info) ?: ""
                }
            } else if (fare.type == "fixed" && fare.amount != null) {
                when {
                    fare.amountWithoutDiscount != null && fare.amountWithoutDiscount!! > 0.0f -> {
                        isAvailable = true
                        getStringFormattedCurrency(fare.currency, fare.amount!! + tip)
                    }
                    fare.amount!! > 0.0f -> {
                        isAvailable = true
                        getStringFormattedCurrency(fare.currency, fare.amount!! + tip)
                    }
                    else -> context?.getString(R.string.not_abailable_info) ?: ""
                }
            } else {
                context?.getString(R.string.not_abailable_info) ?: ""
            }
            // Reports whether an amount string was produced, as opposed to the "not available"
            // text.
            available?.invoke(isAvailable)
            return fareString
        }

        /**
         * Only these five named entities are handled; numeric references such as &#39; pass
         * through unchanged.
         */
        fun convertSpecialCharacters(str: String): String {
            var res = str
            // Entities are replaced one after another, so "&lt;b&gt;" becomes "<b>".
            res = Regex("&amp;").replace(res, "&")
            res = Regex("&lt;").replace(res, "<")
            res = Regex("&gt;").replace(res, ">")
            res = Regex("&quot;").replace(res, "\"")
            res = Regex("&apos;").replace(res, "'")
            return res
        }

        /**
         * getApplicationInfo throws NameNotFoundException when the package is absent, and that
         * exception is the not-installed signal.
         */
        fun isWazeInstalled(context: Context?): Boolean {
            if (context != null) {
                try {
                    val pm: PackageManager = context.packageManager
                    pm.getApplicationInfo("com.waze", 0)
                    return true
                } catch (e: PackageManager.NameNotFoundException) {
                    return false
                }
            }
            return true
        }

        /**
         * Adds a signed number of seconds, so 90 moves the time forward by one minute thirty and
         * rolls larger fields as needed. The output always uses parseDateToString's pattern and
         * the device zone, whatever format the input had.
         */
        fun String.addSeconds(seconds: Int): String {
            val serverDate = Calendar.getInstance()
            serverDate.time = ISODateTimeFormat.dateTimeParser().parseDateTime(this).toDate()
            serverDate.add(Calendar.SECOND, seconds)
            return parseDateToString(serverDate)
        }

        /**
         * Builds the dialog without showing it; the caller must call show() on the result.
         */
        fun Context.showAlertDialog(view: View, title: String): AlertDialog {
            return with(AlertDialog.Builder(this)) {
                setTitle(title)
                    .setView(view)
                    .setCancelable(true)
                    .create()
            }
        }

        /**
         * The library's position argument is ignored; the index is looked up in the full values
         * list, so with duplicate strings it is the first match's index. The button labelled
         * cancel is wired as the positive button and calls onButtonPositive before dismissing.
         */
        fun Activity.showSearchableDialog(values: List<String>, title: Int, listener: OnItemClickSearchable): SearchableListDialog {
            val searchableListDialog = SearchableListDialog.newInstance(values)
            searchableListDialog.setTitle(getString(title))
            searchableListDialog.setOnSearchableItemClickListener { item, position ->
                listener.onItemClicked(item.toString(), values.indexOf(item.toString()))
            }
            searchableListDialog.setPositiveButton(getString(android.R.string.cancel)) { dialog, which ->
                listener.onButtonPositive()
                dialog.dismiss()
            }
            searchableListDialog.show(fragmentManager, "TAG")
            return searchableListDialog
        }

        /**
         * On the main thread the runnable runs before this method returns; from any other thread
         * it is posted and runs later, so callers must not assume it has finished.
         */
        fun runOnUiThread(runnable: Runnable) {
            if (isMainLooperAlive()) {
                runnable.run()
            } else {
                android.os.Handler(Looper.getMainLooper()).post(runnable)
            }
        }

        /**
         * True only when the calling thread is the main thread.
         */
        private fun isMainLooperAlive(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }

        /**
         * Resolves the string resource and passes it to the String overload.
         */
        fun Context.longToast(message: Int) {
            val string = getString(message)
            longToast(string)
        }

        fun Context.longToast(message: String) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }

        fun View.show() {
            visibility = View.VISIBLE
        }

        /**
         * GONE also releases the view's layout space, unlike INVISIBLE.
         */
        fun View.hide() {
            visibility = View.GONE
        }

        /**
         * Upserts data into the stored client list: an entry with the same id is replaced,
         * otherwise data is appended. Afterwards only entries with data's id are marked selected,
         * and the list is written back. With stored ids [1, 2] and data id 3, the result is [1, 2,
         * 3] with only 3 selected.
         */
        fun validateClients(data: Client) {
            val listClient = prefs.clients

            var find: Boolean = false
            var index: Int = 0
            // return@forEachIndexed only skips to the next element; the !find guard is what keeps
            // the first matching index.
            listClient.forEachIndexed { i, client ->
                if (!find && data.id == client.id) {
                    index = i
                    find = true
                    return@forEachIndexed
                }
            }
            if (find) {
                listClient[index] = data
            } else listClient.add(data)


            listClient.forEach { client ->
                client.selected = data.id == client.id
            }


            prefs.clients = listClient
        }

        /**
         * Copies the profile fields of data onto the stored entry with the same id, keeping that
         * entry's selection flag. When no entry matches, nothing is added, but the list is still
         * written back.
         */
        fun updateListClients(data: Client) {
            val listClient = prefs.clients

            var index: Int = 0
            val find = listClient.any {
                val contains = data.id == it.id
                if (contains)
                    index = listClient.indexOf(it)
                contains
            }
            if (find) {
                listClient[index].name = data.name
                listClient[index].phone = data.phone
                listClient[index].email = data.email
                listClient[index].isCompany = data.isCompany
                listClient[index].logo = data.logo
                listClient[index].avatar = data.avatar
                listClient[index].invoice = data.invoice
                listClient[index].invoiceAddress = data.invoiceAddress
                listClient[index].address = data.address
                listClient[index].cifnif = data.cifnif
                listClient[index].employee = data.employee

            }

            prefs.clients = listClient
        }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
         * needed. NEW_TASK lets non-activity contexts start it.
         */
        fun Context.callNumber(tel: String) {
            val callIntent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$tel")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            startActivity(callIntent)
        }

        /**
         * Animates from the given height up to the measured full height in 200 ms. On the final
         * frame the height becomes WRAP_CONTENT instead of a fixed pixel value, so later content
         * changes can still resize the view.
         */
        fun expandedAnimationViewHeight(v: View, height: Int) {
            val matchParentMeasureSpec = ViewGroup.LayoutParams.MATCH_PARENT
            val wrapContentMeasureSpec = ViewGroup.LayoutParams.WRAP_CONTENT
            v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
            val targetHeight: Int = v.measuredHeight

            val a = ValueAnimator.ofInt(height, targetHeight)
            a.addUpdateListener { animation ->
                v.layoutParams.height =
                    if (animation.animatedValue as Int == targetHeight) ViewGroup.LayoutParams.WRAP_CONTENT else animation.animatedValue as Int
                v.requestLayout()
            }
            a.interpolator = DecelerateInterpolator()
            a.duration = 200L
            a.start()
        }

        /**
         * Shrinks from the current laid-out height to a fixed pixel height that stays after the
         * animation. endReduce runs from onAnimationEnd, which also fires after a cancel.
         */
        fun reduceAnimationViewHeight(v: View, height: Int, endReduce: () -> Unit) {
            val a = ValueAnimator.ofInt(v.height, height)
            a.interpolator = DecelerateInterpolator()
            a.duration = 200L
            a.addUpdateListener { animation ->
                v.layoutParams.height = animation.animatedValue as Int
                v.requestLayout()
            }
            a.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    endReduce()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            a.start()
        }

        /**
         * The collapsed size is the header's measured height plus 25 px (pixels, not dp), and the
         * animation grows from there to the view's full wrap-content height.
         */
        fun expandedAnimationViewHeight(v: View, header: View) {
            header.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val height = header.measuredHeight + 25

            val matchParentMeasureSpec = ViewGroup.LayoutParams.MATCH_PARENT
            val wrapContentMeasureSpec = ViewGroup.LayoutParams.WRAP_CONTENT
            v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
            val targetHeight: Int = v.measuredHeight

            val a = ValueAnimator.ofInt(height, targetHeight)
            a.addUpdateListener { animation ->
                v.layoutParams.height =
                    if (animation.animatedValue as Int == targetHeight) ViewGroup.LayoutParams.WRAP_CONTENT else animation.animatedValue as Int
                v.requestLayout()
            }
            a.interpolator = DecelerateInterpolator()
            a.duration = 200L
            a.start()
        }

        /**
         * Snaps the view to the collapsed size with no animation, using the same header height
         * plus 25 px rule.
         */
        fun reduceViewHeight(view: View, header: View) {
            header.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val headerHeight = header.measuredHeight + 25
            view.layoutParams.height = headerHeight
            view.requestLayout()
        }

        /**
         * Animated version of reduceViewHeight; unlike the other reduce overload, it gives no
         * callback when it finishes.
         */
        fun reduceAnimationViewHeight(v: View, header: View) {
            header.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val height = header.measuredHeight + 25
            val a = ValueAnimator.ofInt(v.height, height)
            a.interpolator = DecelerateInterpolator()
            a.duration = 200L
            a.addUpdateListener { animation ->
                v.layoutParams.height = animation.animatedValue as Int
                v.requestLayout()
            }
            a.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            a.start()
        }

        /**
         * Finds the map's my-location button by its tag and works on its parent container. The
         * change is posted so that child and app bar heights are already laid out. The child at
         * index 4 gets a square size equal to its own height, 20 dp side margins, and a top margin
         * equal to the app bar height plus 50 px.
         */
        fun setPaddingCompass(map: View?,linear:AppBarLayout) {
            if (map != null) {
                try {
                    val locationButton: View? = map.findViewWithTag("GoogleMapMyLocationButton")
                    (locationButton!!.parent as ViewGroup).apply {
                        post {
                            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, map.resources.displayMetrics).toInt()
                            val compass = getChildAt(4)
                            val rlp = RelativeLayout.LayoutParams(compass.height, compass.height).apply {
                                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                this.setMargins(margin,linear.height+50,margin,margin)
                            }
                            compass.layoutParams = rlp
                        }
                    }
                } catch (e: Throwable) {
                    Log.e("PADDINGCOMPASS", e.message.toString())
                }
            }
        }

        /**
         * Shows a titled custom tab with the primary-color toolbar. Invalid text, including the
         * empty strings returned by the URL getters, gives the invalid_url toast instead.
         */
        fun Context.openBrowser(url: String) {
            if (URLUtil.isValidUrl(url)) {
                try {
                    val colorSchemeParams = CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(this,R.color.colorPrimary)).build()
                    val customTabsIntent: CustomTabsIntent =
                        CustomTabsIntent.Builder()
                            .setShowTitle(true)
                            .setDefaultColorSchemeParams(colorSchemeParams)
                            .build()
                    // The intent is pinned to one browser package, so when that package is absent
                    // the launch throws and the catch shows the no_intalled_browser toast.
                    customTabsIntent.intent.setPackage("com.android.chrome")
                    customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Launched with the application context, which is why NEW_TASK is added above.
                    customTabsIntent.launchUrl(applicationContext, Uri.parse(url))
                } catch (t: Throwable) {
                        UtilsFunction.runOnUiThread { longToast(resources.getString(R.string.no_intalled_browser)) }
                }

            } else
                    UtilsFunction.runOnUiThread { longToast(resources.getString(R.string.invalid_url)) }
        }

        /**
         * A non-null size goes to the float textSize setter, which interprets the value in sp.
         */
        fun TextView.fontAlsaRegular(size: Float? = null) {
            val context: Context = this.context
            apply {
                typeface = ResourcesCompat.getFont(context, R.font.alsa_regular)
                size?.let { textSize = it }
            }
        }

        fun TextInputLayout.fontAlsaRegular() {
            val context: Context = this.context

            apply {
                typeface = ResourcesCompat.getFont(context, R.font.alsa_regular)
            }
        }

        fun TextView.fontAlsaBold(size: Float? = null) {
            val context: Context = this.context
            apply {
                typeface = ResourcesCompat.getFont(context, R.font.alsa_regular)
                size?.let { textSize = it }
            }
        }

        /**
         * Relative luminance below 0.5 counts as dark: black (0.0) is dark and white (1.0) is not.
         * Callers can use this to choose light or dark text over a color.
         */
        fun Int.isDark(): Boolean {
            return ColorUtils.calculateLuminance(this) < 0.5
        }

        /**
         * Returns postDelayed's result, which is false when the main looper is exiting and the
         * action will never run.
         */
        fun runDelayedOnUiThread(delayTimeMillis: Long, action: () -> Unit): Boolean {
            return Handler(Looper.getMainLooper()).postDelayed({ action() }, delayTimeMillis)
        }

        /**
         * Returns an unstarted thread: the caller must call start() and stops it by interrupting
         * it. Each loop sleeps first, so the first action runs after one full interval, and every
         * action is posted to the main thread.
         */
        fun runThread(sleep: Long, action: () -> Unit): Thread {

            val thread = Thread(Runnable {
                try {
                    while (true) {
                        Thread.sleep(sleep)
                        runOnUiThread {
                            action()
                        }
                    }
                } catch (e: InterruptedException) {

                }
            })

            return thread
        }

        /**
         * Splits milliseconds into minutes and zero-padded seconds, so 65000 gives "1:05". Minutes
         * are not capped, so 3600000 gives "60:00".
         */
        fun convertCurrentDuration(currentDuration: Long): String {
            val minute: String = (currentDuration / (1000 * 60)).toString()
            val second: String = ((currentDuration % (1000 * 60)) / 1000).toString()
            return if (second.length == 1) "$minute:0$second" else "$minute:$second"
        }

        /**
         * timer is in seconds and is converted to milliseconds. Ticks are ignored and only
         * onFinish matters; the timer is not started here, so the caller must call start().
         */
        fun getCountDownTimer(timer: Long, finish: () -> Unit): CountDownTimer {
            return object : CountDownTimer(timer * 1000, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    finish()
                }
            }
        }

        /**
         * A null receiver yields 1f when steep is true and 0f otherwise; non-null values go
         * through a string round trip and come back as a Float.
         */
        fun Float?.checkDecimals(steep: Boolean = true): Float {
            if (this == null)
                return if (steep) 1f else 0f
            val fare: List<String> = this.toString().split(".")
            val decimal = fare[0]
            var entire = fare[1]
            if (entire.length == 1)
                entire = "${entire}0"
            return "$decimal.$entire".toFloat()
        }

        /**
         * Converts an amount to hundredths with rounding; 0.125f becomes 12.5 and rounds to 13,
         * because ties round upward. NaN throws IllegalArgumentException.
         */
        fun Float.hundredToInt(): Int {
            return (this * 100).roundToInt()
        }

        /**
         * Starts the launcher activity in a fresh task, then ends the process at once, so nothing
         * after exit(0) runs.
         */
        fun Context.restartApp() {
            val pm: PackageManager = packageManager
            val mStartActivity = pm.getLaunchIntentForPackage(packageName)
            startActivity(Intent.makeRestartActivityTask(mStartActivity?.component))
            Runtime.getRuntime().exit(0)
        }

        /** Picasso holds a target weakly, so the pending avatar upload's target is kept here. */
        private var avatarTarget: Target? = null

        /**
         * Downloads the client's avatar at 100×100 px, writes it to a JPEG file, and uploads it. A
         * failed load is ignored. Each call replaces avatarTarget, so only the most recent load is
         * kept alive.
         */
        fun Context.uploadPhoto(data: Client?) {
            data?.let { client ->
                Picasso.get().load(client.avatar).resize(100, 100).into(object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        bitmap?.let { bitmapToFile(it)?.let { file -> sendFile(file) } }
                    }

                    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    }
                }.also { avatarTarget = it })
            }
        }

        /**
         * Writes the bitmap as a JPEG at quality 100 into a new file from createImageFile. A
         * failure while writing returns null, and uploadPhoto then skips the upload.
         */
        internal fun Context.bitmapToFile(bitmap: Bitmap): File? {
            val file = createImageFile(this)
            return try {
                FileOutputStream(file).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    outputStream.flush()
                    outputStream.close()
                }
                file
            } catch (ex: Throwable) {
                null
            }
        }

        /**
         * A new repository is created for each upload; the multipart part comes from avatarPart.
         */
        internal fun sendFile(file: File) {
            UserRepository().updateAvatar(avatarPart(file))
        }

        /**
         * The form field is "logo" when the current client is a company and "avatar" otherwise,
         * including when no client is set. The file's own name becomes the upload file name.
         */
        fun avatarPart(file: File): MultipartBody.Part {
            val keyFile = if (FenrolixApplication.client?.isCompany == true) "logo" else "avatar"

            val requestFile: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
            return MultipartBody.Part.createFormData(keyFile, file.name, requestFile)
        }

        /**
         * With skipCache, both disk and memory caching are off for this load, so a changed image
         * at the same URL is fetched again. Both listener methods return false, so Glide still
         * sets the drawable or the error state itself. success runs when the image is ready,
         * including from cache.
         */
        fun ImageView.setImageUrl(url: String, skipCache: Boolean = false, placeholder: Int = R.drawable.ic_placeholder, success: (() -> Unit)? = null) {
            Glide.with(this)
                .load(url)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .placeholder(placeholder)
                .apply {
                    if (skipCache)
                        diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                }
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        success?.invoke()
                        return false
                    }
                })
                .into(this)
        }

        /**
         * Caching is off because a local file can be rewritten in place, and a cached copy would
         * show the old content.
         */
        fun ImageView.setImageFile(file: File) {
            Glide.with(this)
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .placeholder(R.drawable.ic_placeholder)
                .into(this)
        }

        /**
         * The geo:0,0?q= form asks a maps app to drop a pin at the given coordinates rather than
         * center on 0,0. No resolve check is made, so without a maps handler startActivity throws
         * ActivityNotFoundException.
         */
        fun Context.openLocationExternal(
            latitude: String,
            longitude: String
        ) {
            val uri: Uri = Uri.parse("geo:0,0?q=$latitude,$longitude")
            if (uri != null) {
                val mapIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(mapIntent)
            }
        }

        /**
         * The chooser is titled with the subject and carries NEW_TASK, so it can be started from a
         * non-activity context.
         */
        fun Context.shareIntent(subject: String, body: String) {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
            }
            val shareIntent = Intent.createChooser(sendIntent,subject).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(shareIntent)
        }

        /**
         * Sets the hour and minute of two calendars for today, keeping the current seconds, and
         * checks that now falls strictly between them. The window does not wrap past midnight, so
         * 22:00–02:00 yields false at any hour. Non-numeric parts, including an empty string,
         * throw NumberFormatException.
         */
        fun checkCurrentTime(timeStart: String, timeEnd: String): Boolean {
            val start = timeStart.split(":")
            val end = timeEnd.split(":")

            val calStart = Calendar.getInstance()
            val calEnd = Calendar.getInstance()

            if (start.isNotEmpty())
                calStart[Calendar.HOUR_OF_DAY] = start[0].toInt()

            if (start.size > 1)
                calStart[Calendar.MINUTE] = start[1].toInt()

            if (end.isNotEmpty())
                calEnd[Calendar.HOUR_OF_DAY] = end[0].toInt()

            if (end.size > 1)
                calEnd[Calendar.MINUTE] = end[1].toInt()

            val currentTime = System.currentTimeMillis()

            return currentTime > calStart.timeInMillis && currentTime < calEnd.timeInMillis
        }

        /**
         * Returns discount percent of amount, or the full amount when that share is zero. "50"
         * with 10 gives "5.00", "50" with 0 gives "50.00", and "" gives "0.00". DecimalFormat
         * follows the default locale, so comma locales print "5,00".
         */
        fun calculateDiscount(amount: String, discount: Int): String {
            val discountDec = if (amount == ""){ discount * 0f} else ((amount.toFloat() / 100f) * discount)
            val fare = if (discountDec == 0f) if (amount == "") 0f else amount.toFloat() else discountDec
            val formatter = DecimalFormat("0.00")
            return formatter.format(fare)
        }

        /**
         * Returns a new Calendar on each call, so each read in showDatePicker comes from a
         * separate instance.
         */
        fun calendar(): Calendar {
            return Calendar.getInstance()
        }

        /**
         * month passed to the date callback is zero-based, following Calendar. minDate is set ten
         * seconds in the past so today stays selectable.
         */
        fun Context.showDatePicker(
            minDate: Boolean = true,
            date: (year: Int, month: Int, dayOfMonth: Int) -> Unit
        ) {
            val m = calendar().get(Calendar.MONTH)
            val d = calendar().get(Calendar.DAY_OF_MONTH)
            val y = calendar().get(Calendar.YEAR)
            var year: Int? = null
            var month: Int? = null
            var day: Int? = null
            val datePicker = DatePickerDialog.OnDateSetListener { _, myear, mmonth, dayOfMonth ->
                year = myear
                month = mmonth
                day = dayOfMonth
            }
            val datePickerDialog = DatePickerDialog(this, datePicker, y, m, d)
            if (minDate) datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 10_000
            // This button replaces the dialog's own positive handler, so the OnDateSetListener is
            // reached only through the explicit onDateSet call below; the !! values are set before
            // date runs.
            datePickerDialog.apply { setButton(DialogInterface.BUTTON_POSITIVE, "ok") { dialog, which ->
                // nothing picked yet: take the values currently shown by the picker
                if (year == null && month == null && day == null) {
                    val mDate = this.datePicker
                    datePicker.onDateSet(this.datePicker, mDate.year, mDate.month, mDate.dayOfMonth)
                }
                dialog.dismiss()
                date(year!!,month!!,day!!)
            }
            }.show()
        }

        /**
         * The time is returned as zero-padded 24-hour "HH:mm", so 9:05 becomes "09:05". Closing
         * the dialog any other way than the OK button never calls time.
         */
        fun Context.showTimePicker(time: (String) -> Unit) {
            val currentHour = calendar().get(Calendar.HOUR_OF_DAY)
            val currentMinute = calendar().get(Calendar.MINUTE)
            val timePicker = TimePicker(this)
            timePicker.setIs24HourView(true)
            timePicker.hour = currentHour
            timePicker.minute = currentMinute
            AlertDialog.Builder(this).apply {
                setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    val hour = timePicker.hour
                    val minute = timePicker.minute
                    val hourString = if (hour < 10) "0$hour" else hour.toString()
                    val minuteString = if(minute < 10) "0$minute" else minute.toString()
                    val str = "$hourString:$minuteString"
                    time(str)
                }
                setView(timePicker)
            }.show()
        }

        /**
         * Sunday is the else branch, so any day value not listed above also maps to Sunday.
         */
        fun Context.getCurrentDayOfWeekString(): String {
            return when(calendar().get(Calendar.DAY_OF_WEEK)){
                Calendar.MONDAY -> { getString(R.string.monday) }
                Calendar.TUESDAY -> { getString(R.string.tuesday) }
                Calendar.WEDNESDAY -> { getString(R.string.wednesday) }
                Calendar.THURSDAY -> { getString(R.string.thursday) }
                Calendar.FRIDAY -> { getString(R.string.friday) }
                Calendar.SATURDAY -> { getString(R.string.saturday) }
                else -> { getString(R.string.sunday) }
            }
        }

        /**
         * Turns dd/MM/yyyy text into midnight of that day, printed with the device zone offset in
         * the server pattern. Text that does not parse comes back unchanged.
         */
        fun String.convertDateTime(): String {
            return try {
                val inputFormat =
                    SimpleDateFormat("dd/MM/yyyy", FenrolixApplication.locale)
                val outputFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", FenrolixApplication.locale)
                val startDate = inputFormat.parse(this)
                outputFormat.format(startDate!!)
            } catch (e: ParseException) {
                this
            }
        }

        /**
         * vibrate is the duration in milliseconds. S+ gets the default vibrator from
         * VibratorManager, and O+ plays a one-shot at default amplitude.
         */
        fun Context.vibrate(vibrate: Long) {
            val vibrator: Vibrator = if (isAndroidS) {
                val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            if(isAndroidO) {
                vibrator.vibrate(VibrationEffect.createOneShot(vibrate, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(vibrate)
            }
        }

        /**
         * On T+ the typed lookup is used; earlier levels use the untyped call with a safe cast, so
         * an extra of another type yields null rather than throwing.
         */
        inline fun <reified T: Parcelable> Intent.parcelable(key: String): T? = when {
            isAndroidT -> getParcelableExtra(key, T::class.java)
            else -> @Suppress("Deprecation") getParcelableExtra(key) as? T
        }

        /**
         * Tries the SIM country first, then the locale for CDMA phones or the network country for
         * others, then the locale. Only SIM and network values are lowercased ("ES" becomes "es");
         * locale countries are returned as the locale reports them. Any exception yields "".
         */
        fun Context.getCountry(): String {
            try {
                val tm: TelephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // check tm.getSimCountryIso()
                var country: String? = tm.getSimCountryIso()
                if (country != null && country.length == 2) return country.lowercase(Locale.getDefault())
                if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                    country = ConfigurationCompat.getLocales(resources.configuration)[0]!!.country
                } else {
                    country = tm.getNetworkCountryIso()
                    if (country != null && country.length == 2) return country.lowercase(Locale.getDefault())
                    // fall back to the country of the configured locale
                    country = ConfigurationCompat.getLocales(resources.configuration)[0]!!.country
                }
                return country ?: ""
            } catch (ex: Exception) {
                return ""
            }
        }

        /**
         * onPreExecute and onPostExecute run on the scope's own dispatcher, and only
         * doInBackground moves to IO. Cancelling the returned Job while the background work runs
         * skips onPostExecute, and exceptions propagate to the scope.
         */
        inline fun <R> CoroutineScope.executeAsyncTask(
            crossinline onPreExecute: () -> Unit,
            crossinline doInBackground: () -> R,
            crossinline onPostExecute: (R) -> Unit,
        ): Job {
            return launch {
                onPreExecute()
                val result = withContext(Dispatchers.IO) { doInBackground() }
                onPostExecute(result)
            }
        }

        /**
         * mode follows the navigation URI's letter codes listed inline. The intent is pinned to
         * one maps package and started only when it resolves, so without that app the call does
         * nothing.
         */
        fun Context.openIntentNavigation(latitude: String, longitude: String, mode: String="d"/*d,l,w,b*/) {
            val uri =  Uri.parse("google.navigation:q=$latitude,$longitude&mode=$mode")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setPackage("com.google.android.apps.maps")
            if (intent.resolveActivity(packageManager) != null)
                startActivity(intent)
        }

        /**
         * An endpoint entry matches when its path equals endpoint and its verb text, split on "|",
         * contains the name of any given method; "GET|POST" matches a method named POST. The first
         * match's allowed flag decides. No match, or a null verb, yields false.
         */
        fun isAvailableEndpoint(endpoint: String, vararg listMethod: Method): Boolean {

            val listAvaliable = prefs.client.endpoints.filter { e ->
                val list = e.verb?.split("|")
                if (e.path == endpoint && listMethod.any { m -> list?.contains(m.name) == true }) {
                    true
                } else false
            }
            return listAvaliable.firstOrNull()?.allowed ?: false
        }

        /**
         * Plays the default notification sound once; the Ringtone is not kept, so it cannot be
         * stopped from here, and any failure is only printed.
         */
        fun Context.startSoundAlert() {
            try {
                val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val r = RingtoneManager.getRingtone(this, notification)
                r.play()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Fades between full and 20% opacity every second, back and forth, until clearAnimation()
         * is called on the view.
         */
        fun View.startAlphaAnimation() {
            val anim: Animation = AlphaAnimation(1.0f, 0.2f)
            anim.duration = 1_000
            anim.interpolator = LinearInterpolator()
            anim.repeatCount = Animation.INFINITE
            anim.repeatMode = Animation.REVERSE
            startAnimation(anim)
        }

        /**
         * Callbacks for showSearchableDialog: onItemClicked gets the chosen text and its index in
         * the original values list, and onButtonPositive fires from the button labelled cancel.
         */
        interface OnItemClickSearchable {
            fun onItemClicked(item: String, position: Int)
            fun onButtonPositive()
        }
    }
}
