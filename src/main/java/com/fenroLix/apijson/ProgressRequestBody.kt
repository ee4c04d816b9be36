/*
 * Streams a file as an OkHttp request body and reports upload progress to a listener on the main
 * thread. writeTo copies the file to the sink in 2048-byte chunks. After each chunk it posts a
 * ProgressUpdater carrying the bytes sent so far and the file length. The runnable turns these
 * into a percentage tagged with fileIndex, so one listener can follow several files.
 */
package com.fenroLix.apijson

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody(private val fileIndex:Int,private val mediaType: MediaType?,private val file: File,private val listener: UploadCallBacks): RequestBody() {

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }

    interface UploadCallBacks {
        fun onProgressUploadFile(fileIndex:Int,percentage: Int)
    }

    private var numWriteToCalls = 0

    override fun contentType(): MediaType? {
        return mediaType
    }

    override fun contentLength(): Long {
        return file.length()
    }

    override fun writeTo(sink: BufferedSink) {
        numWriteToCalls++
        val fileLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)

        FileInputStream(file).use {inputStream ->
            var uploaded: Long = 0
            val handler = Handler(Looper.getMainLooper())
            do {
                val read = inputStream.read(buffer)
                // For an empty file, the first read returns -1, so nothing is posted and
                // ProgressUpdater never divides by a zero length.
                if (read == -1) break
                uploaded += read

                sink.write(buffer, 0, read)
                if (numWriteToCalls > 0) {
                    handler.post(ProgressUpdater(uploaded, fileLength))
                }
            } while (true)
        }
    }

    private inner class ProgressUpdater(private val mUploaded: Long, private val mTotal: Long): Runnable {
        override fun run() {
            // Multiplying before dividing keeps integer precision. For example, 4096 of 10000
            // bytes gives 409600 / 10000 = 40.
            listener.onProgressUploadFile(fileIndex, (100 * mUploaded/ mTotal).toInt())
        }
    }
}
