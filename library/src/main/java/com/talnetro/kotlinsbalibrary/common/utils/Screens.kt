package com.talnetro.kotlinsbalibrary.common.utils

import android.app.*
import android.annotation.SuppressLint
import android.content.Context
import android.location.*
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.*
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.*
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.location.GisLocationService
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.*

/** The device's last known GPS location; null without a fix or the permission. */
@SuppressLint("MissingPermission")
fun Context.lastLocation(): Location? = runCatching {
    getSystemService(LocationManager::class.java).getLastKnownLocation(LocationManager.GPS_PROVIDER)
}.getOrNull()

/** [time] as the server's date and time, yyyy-MM-dd HH:mm:ss. */
fun formatDatetime(time: Date = Date()): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time)

/** Shows a string resource id or a server's message. */
fun Context.toast(message: Any) =
    Toast.makeText(this, if (message is Int) getString(message) else message.toString(), Toast.LENGTH_SHORT).show()

/** Handles each of [event]'s values once: a recreated screen doesn't handle it again. */
fun <T> FragmentActivity.observeOnce(event: MutableLiveData<T?>, handle: (T) -> Unit) = event.observe(this) {
    it ?: return@observe
    event.value = null
    handle(it)
}

fun Activity.open(screen: Class<*>) = startActivity(Intent(this, screen))

fun Activity.confirm(title: Int, message: Int, ok: Int = android.R.string.yes, cancel: Int = android.R.string.no, action: () -> Unit) {
    AlertDialog.Builder(this).setTitle(title).setMessage(message)
        .setPositiveButton(ok) { _, _ -> action() }.setNegativeButton(cancel, null).show()
}

/** Asks for English, Hindi or Marathi and hands its code to [choose]. */
fun Activity.chooseLanguage(choose: (String) -> Unit) {
    AlertDialog.Builder(this).setTitle(R.string.change_language)
        .setItems(arrayOf("English", "हिंदी", "मराठी")) { _, i -> choose(listOf("en", "hi", "mr")[i]) }.show()
}

/** Shows duty [on] in [toggle]; the location service runs while on duty. */
fun Activity.showDuty(toggle: Switch, on: Boolean) {
    toggle.isChecked = on
    toggle.setText(if (on) R.string.status_on_duty else R.string.status_off_duty)
    val service = Intent(this, GisLocationService::class.java)
    if (on) startForegroundService(service) else stopService(service)
}

/** After logout: stops the location service and opens login as a new task. */
fun Activity.openLogin() {
    stopService(Intent(this, GisLocationService::class.java))
    startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    finish()
}

fun ListView.menu(vararg items: Pair<Int, () -> Unit>) {
    adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items.map { context.getString(it.first) })
    setOnItemClickListener { _, _, i, _ -> items[i].second() }
}

/** The layout's scanner view, running while the screen is resumed. */
fun FragmentActivity.scannerView(): DecoratedBarcodeView = findViewById<DecoratedBarcodeView>(R.id.scanner_view).also {
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) it.resume() else if (event == Lifecycle.Event.ON_PAUSE) it.pause()
    })
}

/** Scans on, handing [scanned] each code unlike the one before. */
fun FragmentActivity.scanCodes(scanned: (String) -> Unit) {
    var last: String? = null
    scannerView().decodeContinuous {
        if (it.text != last) scanned(it.text)
        last = it.text
    }
}

/** Each of [buttons] asks the camera app for a photo, answered to onActivityResult with the button's index. */
@Suppress("DEPRECATION")
fun Activity.photoButtons(vararg buttons: Int) = buttons.forEachIndexed { i, id ->
    findViewById<View>(id).setOnClickListener { startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), i) }
}

/** Shows the camera app's photo in [data], returned as base64 JPEG; null without one. */
@Suppress("DEPRECATION")
fun ImageView.showPhoto(data: Intent?): String? {
    val photo = data?.extras?.get("data") as? Bitmap ?: return null
    setImageBitmap(photo)
    val jpeg = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 80, it) }
    return Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP)
}
