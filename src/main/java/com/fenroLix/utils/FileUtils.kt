package com.fenroLix.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import com.fenroLix.apijson.ErrorUtils
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Photos live in <external files>/Pictures/<id>/, audio in <external files>/Music/<id>/, downloads in
 * <external files>/Download/: all under the FileProvider's "pictures"-style paths of file_paths.xml.
 */
object FileUtils {
    private const val MAX_SIDE = 1280

    /** Lets the gallery see a file written to shared storage. */
    fun refreshGallery(context: Context, file: File) {
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
    }

    fun getRandomNum(): String = (100000..999999).random().toString()

    fun getFilePhoto(context: Context, id: String, name: String = "IMG_${System.currentTimeMillis()}"): File =
        File(folder(context, Environment.DIRECTORY_PICTURES, id), "$name.jpg")

    /** The id's photos, oldest first. */
    fun getFilesPhoto(context: Context, id: String): List<File> =
        folder(context, Environment.DIRECTORY_PICTURES, id).listFiles()?.sortedBy { it.name } ?: emptyList()

    fun isFileExists(context: Context, id: String, name: String): Boolean = getFilePhoto(context, id, name).exists()

    fun isFileExistsInList(files: List<File>, name: String): File? = files.firstOrNull { it.nameWithoutExtension == name }

    fun getFileAudio(context: Context, serviceId: String, name: String): File =
        File(folder(context, Environment.DIRECTORY_MUSIC, serviceId), "$name.m4a")

    fun getFileDownload(context: Context, name: String): File = File(folder(context, Environment.DIRECTORY_DOWNLOADS, ""), name)

    fun deleteFile(context: Context, file: File) {
        file.delete()
    }

    fun deleteAllFiles(context: Context, files: List<File>) = files.forEach { deleteFile(context, it) }

    /** Scales the photo down to MAX_SIDE pixels at most and rewrites it as JPEG, off the main thread. */
    fun compressImage(file: File, done: () -> Unit) = inBackground(done) { compress(file) }

    fun copyFilePhoto(context: Context, uri: Uri, id: String, name: String = "IMG_${System.currentTimeMillis()}", done: () -> Unit) =
        copyAndReplacePhoto(context, uri, getFilePhoto(context, id, name), done)

    /** Copies the picked picture over file and compresses it, off the main thread. */
    fun copyAndReplacePhoto(context: Context, uri: Uri, file: File, done: () -> Unit) = inBackground(done) {
        context.contentResolver.openInputStream(uri)?.let { copyStream(it, file) }
        compress(file)
    }

    /** Saves the body of a download into file; the error text, or null on success. */
    suspend fun download(file: File, request: suspend () -> Response<ResponseBody>): String? = try {
        val response = request()
        if (response.isSuccessful && response.body() != null) {
            withContext(Dispatchers.IO) { copyStream(response.body()!!.byteStream(), file) }
            null
        } else ErrorUtils.validateError(response, "Error")
    } catch (e: Exception) {
        e.message ?: "Error"
    }

    private fun copyStream(input: InputStream, file: File) = input.use { i -> file.outputStream().use { i.copyTo(it) } }

    private fun compress(file: File) {
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return
        val scale = MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
        val scaled = if (scale < 1) Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true) else bitmap
        file.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, 80, it) }
    }

    private fun inBackground(done: () -> Unit, work: () -> Unit) {
        Thread {
            runCatching(work)
            UtilsFunction.runOnUiThread { done() }
        }.start()
    }

    private fun folder(context: Context, type: String, id: String): File =
        File(context.getExternalFilesDir(type), id).apply { mkdirs() }

    /** A file URI's own path; other content is copied into a new picture file of the app. */
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        val file = UtilsFunction.createImageFile(context)
        context.contentResolver.openInputStream(uri)?.let { copyStream(it, file) } ?: return null
        return file.absolutePath
    }
}
