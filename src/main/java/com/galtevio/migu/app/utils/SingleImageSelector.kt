/*
 * Lets an activity get one image from the camera or the gallery, optionally cropped to a square,
 * and hands it to an OnResult callback as a File. Each launch method starts an activity with its
 * own request code. The host activity must forward its onActivityResult here so that the result is
 * routed either to cropping or to delivery. Camera capture and crop output share the single temp
 * file mUri, which is created at construction.
 */
package com.galtevio.migu.app.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.IOException

class SingleImageSelector(val context: Activity) {

    companion object {

        const val CODE_CROP_GALLERY_REQUEST = 160
        const val CODE_CROP_CAMERA_REQUEST = 161
        const val CROP_CROP_BIG_PICTURE = 162
        const val CODE_GALLERY_REQUEST = 163
        const val CODE_CAMERA_REQUEST = 164

    }

    private var onResult: OnResult? = null

    /**
     * Set in init; if createTempFile fails, it stays uninitialized and any later access throws.
     */
    lateinit var mUri: Uri

    interface OnResult {
        fun onResult(file: File)
    }

    init {
        try {
            mUri = Uri.fromFile(File.createTempFile("temp", ".jpeg", context.externalCacheDir))
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Resolves a content uri to a filesystem path from the DATA column of the first row. It
     * returns null when the query gives no cursor, and the cursor is closed in every case.
     */
    private fun getPath(ctx: Context?, uri: Uri): String? {
        var cursor: Cursor? = null;
        try {
            cursor = ctx?.contentResolver?.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
            if (cursor != null) {
                val index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                return cursor.getString(index);
            }
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // cameraCrop's photo is cropped in place in mUri, and photoCrop's picked uri is cropped
        // into mUri. camera delivers mUri as it is, and photo delivers the returned uri. Cancelled
        // or failed results have already returned above.
        when (requestCode) {
            //拍照后剪辑
            CODE_CROP_GALLERY_REQUEST -> crop(mUri, mUri, CROP_CROP_BIG_PICTURE)
            //图库剪辑
            CODE_CROP_CAMERA_REQUEST -> crop(data?.data, mUri, CROP_CROP_BIG_PICTURE)
            //剪辑结果
            CROP_CROP_BIG_PICTURE -> onResult?.onResult(toFile(mUri))
            //相机结果
            CODE_GALLERY_REQUEST -> onResult?.onResult(toFile(mUri))
            //相册结果
            CODE_CAMERA_REQUEST -> data?.let { onResult?.onResult(toFile(it.data)) }
            else -> {
            }
        }
    }

    /**
     * Launches the system crop action with a 1:1 aspect and JPEG output written to output. It
     * reports back under requestCode, which is CROP_CROP_BIG_PICTURE in both calls.
     */
    private fun crop(input: Uri?, output: Uri, requestCode: Int) {
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(input, "image/*")
        intent.putExtra("crop", "true")
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("scale", false)
        intent.putExtra("return-date", false)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output)
        context?.startActivityForResult(intent, requestCode)
    }

    fun setOnResult(onResult: OnResult) {
        this.onResult = onResult
    }

    /**
     * Content uris are resolved through the media store path, while file uris use their own path
     * directly.
     */
    private fun toFile(uri: Uri): File {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            return File(getPath(context, uri))
        }
        return File(uri.path)
    }

    fun cameraCrop() {
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // 指定图片输出地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri)
        context?.startActivityForResult(intent, CODE_CROP_GALLERY_REQUEST)
    }

    fun photoCrop() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        context?.startActivityForResult(intent, CODE_CROP_CAMERA_REQUEST)
    }

    fun camera() {
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // 指定图片输出地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri)
        context?.startActivityForResult(intent, CODE_GALLERY_REQUEST)
    }

    fun photo() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*")
        context?.startActivityForResult(intent, CODE_CAMERA_REQUEST)
    }
}
