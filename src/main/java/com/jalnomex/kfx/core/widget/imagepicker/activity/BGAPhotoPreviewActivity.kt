/*
 * Shows a swipeable preview of one image or a list of images, with a title bar that slides out of
 * view and back on tap, and a long-press sheet to save or share the current image. Intent extras
 * choose single or list mode, the images, the start position and the save folder; lazy fields read
 * them on first use. Save and share both build on getSaveImageObservable, which requests storage
 * permission, writes the visible page's drawing cache as JPEG and emits the file. mIsHidden
 * changes only when a slide animation ends, and taps read it to pick the direction.
 */
package com.jalnomex.kfx.core.widget.imagepicker.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.support.v4.view.ViewCompat
import android.support.v4.view.ViewPager
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter
import android.view.Menu
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ImageUtils
import com.jalnomex.kfx.core.R
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.bindToActivity
import com.jalnomex.kfx.core.util.shareImageFile
import com.jalnomex.kfx.core.util.toUIThread
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.widget.imagepicker.adapter.BGAPhotoPageAdapter
import com.jalnomex.kfx.core.widget.imagepicker.util.PhotoPickerUtil
import com.jalnomex.kfx.core.widget.imagepicker.widget.BGAHackyViewPager
import uk.co.senab.photoview.PhotoViewAttacher

import com.tbruyelle.rxpermissions.RxPermissions

import rx.Observable

import java.io.File


/**
 * 图片预览
 */
@Route(path = "/imagepicker/image_preview")
class BGAPhotoPreviewActivity : BGAPPToolbarActivity(), PhotoViewAttacher.OnViewTapListener
{
	// In single mode the adapter gets only EXTRA_FILE_PATH and the title stays a fixed string
	// instead of a counter.
	private val mIsSinglePreview by lazy {
		intent.getBooleanExtra("EXTRA_IS_SINGLE_PREVIEW", false)
	}

	private val mContentHvp by lazy {
		getViewById<BGAHackyViewPager>(R.id.hvp_photo_preview_content)
	}
	private var mIsHidden = false
	private val mSaveImgDir by lazy {
		val file = intent.getSerializableExtra("EXTRA_SAVE_IMG_DIR")
		// With no extra given, images go to the public Pictures folder on external storage.
		file as File? ?: File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)
	}

	private val actionSheet by lazy {
		val saveImageStr = getString(R.string.save_picture)
		val shareStr = getString(R.string.share_to)
		// The chosen item is matched to the labels by string equality, so the two label strings
		// must differ for both actions to be reachable.
		DialogUtils.createActionSheet(this, {
			when(it as String)
			{
				saveImageStr -> saveImage()
				shareStr -> getSaveImageObservable().subscribe({ shareImageFile(this, it) }, { toast(it.message) })
			}
		}, saveImageStr, shareStr)
	}

	// Time in milliseconds of the last tap that toggled the bar, used to ignore quick repeats.
	private var mLastShowHiddenTime: Long = 0

	private val mPhotoPageAdapter by lazy {
		var images = intent.getStringArrayListExtra("EXTRA_PREVIEW_IMAGES")
		if(mIsSinglePreview)
		{
			images = ArrayList<String>().apply {
				add(intent.getStringExtra("EXTRA_FILE_PATH"))
			}
		}
		BGAPhotoPageAdapter(this, this, images).apply {
			setOnLongClickListener {
				// Returning true marks the long press as consumed.
				true.apply {
					actionSheet.show()
				}
			}
		}
	}

	override fun initView(savedInstanceState: Bundle?)
	{
		setContentLayout(R.layout.bga_pp_activity_photo_preview)
	}

	override fun setListener()
	{
		if(mIsSinglePreview)
		{
			setPageTitleRes(R.string.bga_pp_view_photo, true)
		}
		else
		{
			mContentHvp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener()
			{
				override fun onPageSelected(position: Int)
				{
					// Positions are zero-based, so index 2 of 5 images shows "3/5".
					setPageTitle((mContentHvp.currentItem + 1).toString() + "/" + mPhotoPageAdapter.count, true)
				}
			})
		}
	}

	override fun processLogic(savedInstanceState: Bundle?)
	{
		val currentItem = intent.getIntExtra("EXTRA_CURRENT_POSITION", 0)

		// The adapter is attached before renderTitleTv so its count is available for the counter
		// title.
		mContentHvp.adapter = mPhotoPageAdapter
		renderTitleTv()

		mContentHvp.currentItem = currentItem

		// The title bar slides away on its own 2 seconds after this runs.
		topBar.postDelayed({
			hiddenTitleBar()
		},2000)
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean
	{
		// Clearing the menu and returning true leaves the toolbar with no option items.
		menu.clear()
		return true
	}

	private fun renderTitleTv()
	{
		if(mIsSinglePreview)
		{
			setPageTitleRes(R.string.bga_pp_view_photo, true)
		}
		else
		{
			setPageTitle((mContentHvp.currentItem + 1).toString() + "/" + mPhotoPageAdapter.count, true)
		}
	}

	override fun onViewTap(view: View, x: Float, y: Float)
	{
		// Ignore taps that come within 500 ms of the last show/hide
		if (System.currentTimeMillis() - mLastShowHiddenTime > 500) {
			mLastShowHiddenTime = System.currentTimeMillis()
			if (mIsHidden) showTitleBar() else hiddenTitleBar()
		}
	}

	/**
	 * 显示标题栏
	 */
	private fun showTitleBar() {
		if (topBar != null) {
			ViewCompat.animate(topBar).translationY(0f).setInterpolator(DecelerateInterpolator(2f)).setListener(object : ViewPropertyAnimatorListenerAdapter() {
				override fun onAnimationEnd(view: View?) {
					mIsHidden = false
				}
			}).start()
		}
	}

	/**
	 * 隐藏标题栏
	 */
	private fun hiddenTitleBar() {
		if (topBar != null) {
			// Shifts up by the bar's own height so it is fully off screen; a 56 px bar moves to
			// -56.
			ViewCompat.animate(topBar).translationY(-topBar.height.toFloat()).setInterpolator(DecelerateInterpolator(2f)).setListener(object : ViewPropertyAnimatorListenerAdapter() {
				override fun onAnimationEnd(view: View?) {
					mIsHidden = true
				}
			}).start()
		}
	}

	/**
	 * 获取当前正在预览的图片的本地存储区路径
	 */
	private fun getCurrentImagePath(): File {
		val path = mSaveImgDir
		if (!path.exists() || !path.isDirectory) {
			path.mkdirs()
		}

		val imgUrl = mPhotoPageAdapter.getItem(mContentHvp.currentItem)
		// Local file URLs map directly to that file with the scheme removed; other URLs get a file
		// named from a digest of the URL plus ".jpg", so the same URL always gives the same name.
		if (imgUrl.startsWith("file")) {
			return File(imgUrl.replace("file://", ""))
		} else {
			return File(mSaveImgDir, PhotoPickerUtil.digest(arrayOf(imgUrl)) + ".jpg")
		}
	}

	private fun saveImage()
	{
		getSaveImageObservable().subscribe({
			this.toast(getString(R.string.bga_pp_save_img_success_folder, it.parentFile.absolutePath))
		}, {
			toast(it.message)
		})
	}

	/**
	 * 图片保存到相册
	 */
	private fun getSaveImageObservable(): Observable<File> {
		// The target path is fixed when the observable is built, so it follows the page shown when
		// the action was picked.
		val saveImgFilePath = getCurrentImagePath()
		return RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).map {
			if (it) {
				val path = mSaveImgDir
				if (!path.exists() || !path.isDirectory) {
					path.mkdirs()
				}

				// The saved bitmap is taken from the drawing cache of the image view at the
				// current page, not fetched again from the URL.
				if (ImageUtils.save(((mPhotoPageAdapter.getImageViews()[mContentHvp.currentItem] as ImageView).drawingCache), saveImgFilePath, Bitmap.CompressFormat.JPEG)) {
					// The scanner broadcast lets gallery apps see the new file.
					sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(saveImgFilePath)))
					saveImgFilePath
				} else {
					throw RuntimeException(StringUtils.getString(R.string.bga_pp_save_img_failure))
				}
			} else {
				// A denied permission and a failed write both surface as errors, whose message the
				// callers show as a toast.
				throw RuntimeException(StringUtils.getString(R.string.get_sd_permission_failed))
			}
		}.toUIThread().bindToActivity(this)
	}
}
