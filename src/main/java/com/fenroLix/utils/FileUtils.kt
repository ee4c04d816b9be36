package com.fenroLix.utils

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

object FileUtils {

    /** Lets the gallery see a file written to shared storage. */
    fun refreshGallery(context: Context, file: File) {
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
    }
}
