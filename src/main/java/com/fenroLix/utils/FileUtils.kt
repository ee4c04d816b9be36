package com.fenroLix.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import java.io.File

object FileUtils {

    /** Lets the gallery see a file written to shared storage. */
    fun refreshGallery(context: Context, file: File) {
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
    }

    /** A photo of the folder id: <external files>/Pictures/<id>/<name>.jpg. */
    fun getFilePhoto(context: Context, id: String, name: String): File = File(folder(context, id), "$name.jpg")

    /** The folder's photos, by name. */
    fun getFilesPhoto(context: Context, id: String): List<File> = folder(context, id).listFiles()?.sortedBy { it.name } ?: emptyList()

    fun isFileExists(context: Context, id: String, name: String): Boolean = getFilePhoto(context, id, name).exists()

    fun isFileExistsInList(files: List<File>, name: String): File? = files.firstOrNull { it.nameWithoutExtension == name }

    fun deleteFile(context: Context, file: File) {
        file.delete()
    }

    fun deleteAllFiles(context: Context, files: List<File>) = files.forEach { deleteFile(context, it) }

    /** Copies the picked picture into the folder's photo name off the main thread, then calls done on it. */
    fun copyFilePhoto(context: Context, uri: Uri, id: String, name: String, done: () -> Unit) {
        val file = getFilePhoto(context, id, name)
        Thread {
            runCatching { context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } }
            UtilsFunction.runOnUiThread { done() }
        }.start()
    }

    private fun folder(context: Context, id: String): File =
        File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), id).apply { mkdirs() }
}
