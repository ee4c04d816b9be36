package com.fenroLix.utils

import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.R
import com.fenroLix.utils.UtilsFunction.Companion.executeAsyncTask
import java.io.File
import java.io.FileOutputStream

/**
 * Copies a content Uri into a file off the main thread while showing a progress dialog, then calls
 * success if the copy worked.
 */
class AsyncTaskCopyFile(
    val context: AppCompatActivity,
    private val sourceFile: Uri,
    private val destineFile: File,
    private val success: () -> Unit
) {

    private var progress: MaterialDialog? = null

    fun execute() {
        context.lifecycleScope.executeAsyncTask(onPreExecute = {
            progress = UtilsFunction.showProgressDialog(
                context,
                context.getString(R.string.loading_file)
            )
        }, doInBackground = {
            try {
                // If openInputStream returns null, the destination file is still created or
                // truncated, and nothing is copied.
                context.contentResolver.openInputStream(sourceFile).use { input ->
                    FileOutputStream(destineFile).use { output ->
                        input?.copyTo(output)
                    }
                }
                FileUtils.refreshGallery(context.applicationContext, destineFile )
                true
            } catch (ex: Throwable) {
                // Errors are logged. postExecute still dismisses the dialog but does not call
                // success when the copy failed.
                Log.e("CopyFile", ex.message.toString())
                false
            }
        }, onPostExecute = {
            progress?.dismiss()

            if (it) success()
        })
    }
}
