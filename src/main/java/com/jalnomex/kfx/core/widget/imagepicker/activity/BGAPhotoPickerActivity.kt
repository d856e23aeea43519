/*
 * Lists image paths in a three-column RecyclerView under the translucent bar and returns the
 * chosen ones as the activity result. initView adds the grid to the content container, setListener
 * attaches the adapter and the bar's action items, and processLogic fills images and selected from
 * the intent and the picture sources. Taps go through toggle, which edits selected and the title,
 * and finishWith sets the result and closes. The order in selected is the tick order, which each
 * cell's number shows.
 */
package com.jalnomex.kfx.core.widget.imagepicker.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.jalnomex.kfx.core.R
import com.jalnomex.kfx.core.util.ImageSelector
import com.jalnomex.kfx.core.util.toast
import rx.functions.Action1
import java.io.File
import java.util.ArrayList

/**
 * 图片选择：相册（或指定文件夹）里的图片排成网格，最多勾选 EXTRA_MAX_CHOOSE_COUNT 张，确定后交回路径
 *
 * Extras: EXTRA_SINGLE (1: one image, a tap picks it), EXTRA_SELECTED_IMAGES (paths ticked at
 * the start), EXTRA_PREVIEW_IMAGES (paths shown first), EXTRA_MAX_CHOOSE_COUNT, EXTRA_IMAGE_DIR
 * (a folder to list instead of the phone's pictures) and EXTRA_TAKE_PHOTO (offers the camera). The
 * result carries the paths as the string list EXTRA_SELECTED_IMAGES.
 */
@Route(path = "/imagepicker/image_picker")
class BGAPhotoPickerActivity : BGAPPToolbarActivity() {

    companion object {
        const val EXTRA_SELECTED_IMAGES = "EXTRA_SELECTED_IMAGES"
        private const val DEFAULT_MAX_CHOOSE_COUNT = 9
        private val IMAGE_EXTENSIONS = arrayOf("jpg", "jpeg", "png", "gif", "webp", "bmp")
    }

    private val single by lazy { intent.getIntExtra("EXTRA_SINGLE", 0) == 1 }

    private val maxCount by lazy {
        // At least 1, so an extra of 0 or less gives 1.
        if (single) 1 else intent.getIntExtra("EXTRA_MAX_CHOOSE_COUNT", DEFAULT_MAX_CHOOSE_COUNT).coerceAtLeast(1)
    }

    /**
     * Preview paths first, then listed images not already among them.
     */
    private val images = ArrayList<String>()

    private val selected = ArrayList<String>()

    private lateinit var grid: RecyclerView

    override fun initView(savedInstanceState: Bundle?) {
        grid = RecyclerView(this)
        grid.layoutManager = GridLayoutManager(this, 3)
        // Top padding equal to the bar height keeps the first row clear of the bar; a WRAP_CONTENT
        // height is negative and gives 0.
        grid.setPadding(0, topBar.layoutParams.height.coerceAtLeast(0), 0, 0)
        // Rows can scroll into the padding and show under the translucent bar.
        grid.clipToPadding = false
        // The content container is the first child of the root, under the top bar.
        ((topBar.parent as ViewGroup).getChildAt(0) as ViewGroup).addView(grid, FrameLayout.LayoutParams(-1, -1))
    }

    override fun setListener() {
        // The lists are still empty here; processLogic fills them and notifies the adapter.
        grid.adapter = PhotoAdapter()
        // The actions sit in the picker's own top bar.
        if (intent.getBooleanExtra("EXTRA_TAKE_PHOTO", false)) {
            // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS.
            topBar.menu.add(R.string.select_take_photo).setShowAsActionFlags(2).setOnMenuItemClickListener {
                ImageSelector.takePhoto(this)
                true
            }
        }
        if (!single) {
            topBar.menu.add(R.string.ok).setShowAsActionFlags(2).setOnMenuItemClickListener {
                // Returns the current ticks, possibly none.
                finishWith(selected)
                true
            }
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        (intent.getSerializableExtra("EXTRA_SELECTED_IMAGES") as? ArrayList<String>)?.let {
            // Keeps only the first maxCount paths, e.g. 12 passed with a limit of 9 keep the first
            // 9.
            selected.addAll(it.take(maxCount))
        }
        @Suppress("UNCHECKED_CAST")
        (intent.getSerializableExtra("EXTRA_PREVIEW_IMAGES") as? ArrayList<String>)?.let { images.addAll(it) }
        val dir = intent.getSerializableExtra("EXTRA_IMAGE_DIR") as? File
        (if (dir != null) imagesIn(dir) else imagesOfPhone()).forEach { if (it !in images) images.add(it) }
        grid.adapter?.notifyDataSetChanged()
        renderTitle()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ImageSelector.REQUEST_CAMERA) {
            // New photos go after the ticked paths and takeLast keeps the last maxCount, e.g. 9
            // ticked plus 1 photo with a limit of 9 drops the first tick.
            ImageSelector.handleResult(this, requestCode, resultCode, data, Action1 { photos ->
                finishWith(ArrayList(selected.plus(photos).takeLast(maxCount)))
            })
        }
    }

    private fun finishWith(paths: List<String>) {
        // putStringArrayListExtra needs an ArrayList, so the list is copied.
        setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(EXTRA_SELECTED_IMAGES, ArrayList(paths)))
        finish()
    }

    private fun renderTitle() {
        // Multiple mode shows the count against the limit, e.g. 3/9.
        setPageTitle(if (single) getString(R.string.select_image) else "${selected.size}/$maxCount", true)
    }

    /** The phone's pictures, newest first. */
    private fun imagesOfPhone(): List<String> {
        val paths = ArrayList<String>()
        try {
            // DATA holds the file path; rows come newest first by DATE_ADDED and use closes the
            // cursor. Paths whose file is gone are skipped, and a SecurityException from the query
            // is shown as a toast and leaves the list empty.
            contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Images.Media.DATA), null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
                while (cursor.moveToNext()) {
                    cursor.getString(0)?.let { if (File(it).exists()) paths.add(it) }
                }
            }
        } catch (e: SecurityException) {
            toast(e.message)
        }
        return paths
    }

    /** The images of a folder, newest first. */
    private fun imagesIn(dir: File): List<String> =
            dir.listFiles { file -> file.isFile && file.extension.lowercase() in IMAGE_EXTENSIONS }
                    ?.sortedByDescending { it.lastModified() }
                    ?.map { it.absolutePath }
                    ?: emptyList()

    /** A tap ticks or unticks an image (at most [maxCount]); with one image to pick it picks it. */
    private fun toggle(path: String, position: Int) {
        if (single) {
            // One-image mode returns the tapped path at once.
            finishWith(listOf(path))
            return
        }
        if (path in selected) {
            // Removing a tick renumbers the later ones, so every cell is rebound.
            selected.remove(path)
            grid.adapter?.notifyDataSetChanged()
        } else if (selected.size >= maxCount) {
            // At the limit the tap only shows a toast and changes nothing.
            toast(getString(R.string.image_picker_max_count, maxCount))
            return
        } else {
            selected.add(path)
        }
        grid.adapter?.notifyItemChanged(position)
        renderTitle()
    }

    private class PhotoHolder(val cell: FrameLayout, val image: ImageView, val check: TextView) : RecyclerView.ViewHolder(cell)

    private inner class PhotoAdapter : RecyclerView.Adapter<PhotoHolder>() {

        override fun getItemCount() = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
            // Square cells a third of the screen width, matching the three columns, e.g. 1080 px
            // gives 360 px.
            val size = parent.resources.displayMetrics.widthPixels / 3
            val cell = FrameLayout(parent.context)
            cell.layoutParams = RecyclerView.LayoutParams(size, size)
            val image = ImageView(parent.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            // A 2 px margin around each image forms the gaps between cells.
            cell.addView(image, FrameLayout.LayoutParams(-1, -1).apply { setMargins(2, 2, 2, 2) })
            val check = TextView(parent.context)
            check.gravity = Gravity.CENTER
            check.setTextColor(Color.WHITE)
            // The tick badge is a quarter of the cell, in its top end corner.
            cell.addView(check, FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP or Gravity.END))
            return PhotoHolder(cell, image, check)
        }

        override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
            val path = images[position]
            Glide.with(this@BGAPhotoPickerActivity).load(File(path)).centerCrop().into(holder.image)
            val index = selected.indexOf(path)
            holder.check.visibility = if (single) View.GONE else View.VISIBLE
            // The number is the 1-based place in tick order; unticked cells show none.
            holder.check.text = if (index >= 0) (index + 1).toString() else ""
            // An opaque colour marks a ticked cell, translucent black an unticked one.
            holder.check.setBackgroundColor(if (index >= 0) 0xFF2196F3.toInt() else 0x66000000)
            // adapterPosition is read at tap time, since the bound position can be stale after
            // changes.
            holder.cell.setOnClickListener { toggle(path, holder.adapterPosition) }
        }
    }
}
