package com.fenroLix.utils

import android.content.ContentResolver
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

object FileUtils {

    /** Lets the gallery see a file written to shared storage. */
    fun refreshGallery(context: Context, file: File) {
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
    }

    /** A file URI's own path; other content is copied into a new picture file of the app. */
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        val file = UtilsFunction.createImageFile(context)
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return null
        return file.absolutePath
    }
}
