/*
 * Connects to an FTP server and performs uploads, deletes, renames and modification-time lookups,
 * delivering each outcome through listener callbacks. The single FTPClient held by the object is
 * shared state: ftpConnect replaces it, and every private helper acts on whatever client is
 * current. Public entry points start AsyncTasks on the thread pool, so network work runs in
 * doInBackground and success or error callbacks arrive in onPostExecute. Uploads and deletes first
 * run a connect task and start their work task only when it succeeds, while rename and
 * modification-time requests use the client left by an earlier connect.
 */
package com.veltatia.checkoutex.app.utils

import android.os.AsyncTask
import android.util.Log
import com.veltatia.checkoutex.app.extensions.getTAG
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import org.apache.commons.net.ftp.FTPReply
import org.apache.commons.net.io.CopyStreamAdapter

object FTPUtils {

    /**
     * Replaced on every connect. Each helper dereferences it with !!, so calling one before any
     * connect raises an exception that its catch turns into false or null.
     */
    var mFTPClient: FTPClient? = null

    /**
     * The host comes from a system property, falling back to an embedded Base64 value; username
     * and password are decoded from embedded Base64; the port defaults to 21 unless the system
     * property is set.
     */
    fun ftpConnect(): Boolean {
        return ftpConnectWithCredentials(
                System.getProperty("checkoutex.ftp.host") ?: TextUtils.decodeStringBase64("NDYuMjQuMTEuMjY="),
                TextUtils.decodeStringBase64("QXBwQ2hlY2tPVVQ="),
                TextUtils.decodeStringBase64("NHBwY2gzY2swNXQ="),
                Integer.getInteger("checkoutex.ftp.port", 21)
        )
    }

    private fun ftpConnectWithCredentials(
        host: String,
        username: String,
        password: String,
        port: Int
    ): Boolean {
        try {
            // A fresh client is built on every attempt; the previous instance is overwritten
            // without being disconnected here.
            mFTPClient = FTPClient()
            // connecting to the host
            // set timeout of the client
            mFTPClient!!.connectTimeout = 5000

            // The 5000 ms connectTimeout set above applies to this socket connect; a timeout or
            // refusal throws and is logged by the catch below.
            mFTPClient!!.connect(host, port)

            // now check the reply code, if positive mean connection success
            if (FTPReply.isPositiveCompletion(mFTPClient!!.replyCode)) {

                // login using username & password
                val status = mFTPClient!!.login(username, password)

                // Binary mode keeps transferred bytes unaltered, and passive mode makes the client
                // open the data connections. Both are set before the login result is checked, so a
                // failed login still runs these calls before the disconnect below.
                mFTPClient!!.setFileType(FTP.BINARY_FILE_TYPE)
                mFTPClient!!.enterLocalPassiveMode()

                if (!status) mFTPClient!!.disconnect()
                return status
            }
            // A non-positive greeting reply closes the socket and falls through to return false,
            // as does any exception.
            mFTPClient!!.disconnect()

        } catch (e: Exception) {
            Log.e(getTAG(), "Error: could not connect to host $host")
        }

        return false
    }

    /**
     * Any exception, including a null client when no connect has happened yet, is logged and
     * reported as false.
     */
    fun ftpDisconnect(): Boolean {

        try {
            mFTPClient!!.logout()
            mFTPClient!!.disconnect()
            return true
        } catch (e: Exception) {
            Log.e(getTAG(), "Error occurred while disconnecting from ftp server.")
        }

        return false
    }

    private fun ftpGetCurrentWorkingDirectory(): String? {

        try {
            return mFTPClient!!.printWorkingDirectory()
        } catch (e: Exception) {
            Log.e(getTAG(), "Error: could not get current working directory.")
        }

        return null
    }

    private fun ftpChangeDirectory(directoryPath: String): Boolean {

        try {
            return mFTPClient!!.changeWorkingDirectory(directoryPath)
        } catch (e: Exception) {
            Log.e(getTAG(), "Error: could not change directory to $directoryPath")
        }

        return false
    }

    private fun ftpRemoveFile(filePath: String): Boolean{
        return try {
            mFTPClient!!.deleteFile(filePath)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun getModificationTime(filePath: String): String? {
        return try {
            mFTPClient!!.getModificationTime(filePath)
        } catch (e: Exception) {
            Log.e(getTAG(), "Could not get modification time")
            null
        }
    }

    private fun ftpRenameFile(from: String, to: String): Boolean{
        return try {
            mFTPClient!!.rename(from, to)
        } catch (e: Exception) {
            Log.e(getTAG(), "Could not rename file: $from to: $to")
            false
        }
    }

    private fun ftpDownload(srcFilePath: String, desFilePath: String): Boolean{
        var status = false
        try {
            val desFileStream = FileOutputStream(desFilePath)
            // use closes the local file even when retrieveFile throws, and status then stays
            // false.
            status = desFileStream.use { mFTPClient!!.retrieveFile(srcFilePath, it) }

        } catch (e: Exception) {
            Log.e(getTAG(), "download failed")
        }

        return status
    }

    private fun ftpUpload(srcFilePath: String, desFileName: String, listener: OnUploadImageProgressListener?): Boolean{
        var status = false
        try {
            val srcFileStream = FileInputStream(srcFilePath)

            val file = File(srcFilePath)
            val progressListener = object : CopyStreamAdapter() {
                override fun bytesTransferred(
                    totalBytesTransferred: Long,
                    bytesTransferred: Int,
                    streamSize: Long,
                ) {
                    // The percentage uses the local file's length rather than streamSize: 250 of
                    // 1000 bytes gives 25.
                    val percent = (totalBytesTransferred * 100 / file.length()).toInt()

                    if (listener != null){
                        listener.onProgressChanged(percent)
                    }
                }
            }


            // The listener stays registered on the shared client until a later upload replaces it.
            mFTPClient!!.setCopyStreamListener(progressListener)

            // The remote name is resolved against the server's current working directory;
            // storeFile returns false on a negative reply, and use closes the input stream in
            // every case.
            status = srcFileStream.use { mFTPClient!!.storeFile(desFileName, it) }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(getTAG(), "upload failed: $e")
        }

        return status
    }

    interface OnUploadImageProgressListener {
        fun onProgressChanged(progress: Int)
    }

    fun connectFTP(listener: onConnectFTPListener) {
        // The connect runs on the thread pool, and onPostExecute reports the result on the main
        // thread.
        OnConnectFtp(listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    interface onConnectFTPListener{
        fun onConnectFTPSuccess()
        fun onConnectFTPError()
    }

    private class OnConnectFtp(var listener: onConnectFTPListener?) : AsyncTask<Void, Void, Boolean>() {
        override fun doInBackground(vararg voids: Void?): Boolean {
            return ftpConnect()
        }

        override fun onPostExecute(result: Boolean) {
            super.onPostExecute(result)
            if (result){
                listener?.onConnectFTPSuccess()
            } else {
                listener?.onConnectFTPError()
            }
        }
    }



    /**
     * Each upload opens a new connection first, and the upload task starts only from the connect
     * success callback, so it always uses that fresh client.
     */
    fun uploadFile(pathPhotoTaked: String, listener: onUploadFileListener?) {
        connectFTP(object : onConnectFTPListener{
            override fun onConnectFTPSuccess() {
                UploadImageTask(listener, pathPhotoTaked).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }

            override fun onConnectFTPError() {
                listener?.onUploadFileError()
            }
        })
    }

    interface onUploadFileListener{
        fun onUploadFileSuccess()
        fun onUploadFileError()
        fun onProgressChanged(progress: Int)
    }

    class UploadImageTask(var listener: onUploadFileListener?, var pathPhotoTaked: String) : AsyncTask<Void, Void, Boolean>() {


        override fun doInBackground(vararg voids: Void?): Boolean {

            // Only the last path segment becomes the remote name: "/dir/img.jpg" is stored as
            // "img.jpg".
            val originalFile = File(pathPhotoTaked)

            val nameFile = originalFile.name

            return ftpUpload(
                pathPhotoTaked,
                nameFile, object : OnUploadImageProgressListener{
                    override fun onProgressChanged(progress: Int) {
                        // Progress is forwarded from inside storeFile, so this callback runs on
                        // the worker thread rather than the main thread.
                        listener?.onProgressChanged(progress)
                    }
                }
            )
        }

        override fun onPostExecute(result: Boolean) {

            super.onPostExecute(result)
            if (result) {
                listener?.onUploadFileSuccess()
            } else {
                listener?.onUploadFileError()
            }
        }
    }

    /**
     * No connect step runs here; the lookup uses the client from the most recent connect, and it
     * fails when there is none.
     */
    fun getLastModificationDate(file: String, listener: onGetLastModificationDateListener?) {
        GetModificationTimeTask(file, listener)
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    interface onGetLastModificationDateListener{
        fun onGetLastModificationDateError()
        fun onGetLastModificationDateSuccess(date: String?)

    }

    private class GetModificationTimeTask(
        private val fileName: String,
        private val listener: onGetLastModificationDateListener?,
    ) : AsyncTask<Void, Void, String>() {
        override fun doInBackground(vararg voids: Void?): String? {
            return getModificationTime(fileName)
        }

        override fun onPostExecute(date: String?) {
            super.onPostExecute(date)

            // A null from a caught exception and an empty string are both reported as errors.
            if (date != null && date.isNotEmpty()){
                listener?.onGetLastModificationDateSuccess(date)
            } else {
                listener?.onGetLastModificationDateError()
            }
        }
    }

    fun renameFile(
        nameFile: String,
        newName: String,
        listener: onRenameFileListener?,
    ) {
        // Like the modification-time lookup, this runs on the current shared client without
        // connecting first.
        RenameImageTask(nameFile, newName, listener)
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }
    //Rename file/////////////////////////////////////////////////////////////////////////

    interface onRenameFileListener{
        fun onRenameFileSuccess(nameFile: String?)
        fun onRenameFileError()
    }

    private class RenameImageTask(private val nameFile: String, private val newNameFile: String,
                                  private val listener: onRenameFileListener?
    ) : AsyncTask<Void, Void, Boolean>() {
        override fun doInBackground(vararg voids: Void?): Boolean {
            return ftpRenameFile(nameFile, newNameFile)
        }

        override fun onPostExecute(result: Boolean){

            super.onPostExecute(result)

            if (result) {
                // The success callback receives the new name, not the old one.
                listener?.onRenameFileSuccess(newNameFile)
            }else{

                listener?.onRenameFileError()
            }
        }
    }

    /**
     * Deleting follows the same two-stage flow as uploading: connect first, then start the task
     * only on success.
     */
    fun deleteFile(nameFile: String, listener: onDeleteFileListener?) {
        connectFTP(object : onConnectFTPListener{
            override fun onConnectFTPSuccess() {
                DeleteFileTask(nameFile, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }

            override fun onConnectFTPError() {
                listener?.onDeleteFileError()
            }
        })
    }

    interface onDeleteFileListener{
        fun onDeleteFileSuccess()
        fun onDeleteFileError()
    }

    //Delete file
    class DeleteFileTask(private val nameFile: String, private val listener: onDeleteFileListener?) : AsyncTask<Void, Void, Boolean>() {
        override fun doInBackground(vararg voids: Void?): Boolean {
            // The remote path is relative to the working directory, and an exception here is
            // printed and reported as false.
            return ftpRemoveFile(nameFile)

        }

        override fun onPostExecute(result: Boolean){
            super.onPostExecute(result)

            if (result){

                listener?.onDeleteFileSuccess()
            }else{

                listener?.onDeleteFileError()
            }
        }

    }

}
