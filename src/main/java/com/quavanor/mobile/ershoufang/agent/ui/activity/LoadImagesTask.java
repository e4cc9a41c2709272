/*
 * Loads images from the external MediaStore and groups them by album for the picture chooser.
 * onPreExecute shows a progress dialog, and queryImages runs the caller's query and fills the
 * activity's albumPictures map. showResult builds a BucketChooseDialog from that map and refreshes
 * the adapter, and dismissLoading closes the progress dialog. This task only adds to albumPictures
 * and never clears it.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Images.Media;

import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.task.BaseTask;
import com.quavanor.mobile.ershoufang.agent.ui.widget.BucketChooseDialog;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;

import java.util.ArrayList;

class LoadImagesTask extends BaseTask {

	final ChoosePictureActivity activity;
	/** 要查找的列，这里要返回的数据 */
	final String[] projection;
	/** 查询语句，相当于sql语句中的where语句 */
	final String selection;
	/** where语句中的参数值 */
	final String[] selectionArgs;
	/** 排序语句 */
	final String sortOrder;
	/**
	 * Kept so dismissLoading can close the dialog opened in onPreExecute.
	 */
	Dialog loadingDialog;

	LoadImagesTask(ChoosePictureActivity activity, Context context,
			String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		super(context);
		this.activity = activity;
		this.projection = projection;
		this.selection = selection;
		this.selectionArgs = selectionArgs;
		this.sortOrder = sortOrder;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		loadingDialog = CommonUtils.showProgressDialog(activity, "正在加载图片");
	}

	@Override
	protected boolean queryImages() throws Exception {
		Cursor cursor = activity
				.getActivity()
				.getContentResolver()
				.query(Media.EXTERNAL_CONTENT_URI, projection, selection,
						selectionArgs, sortOrder);
		// Each row becomes a HouseImage holding its MediaStore id and file path, filed under its
		// album key.
		while (cursor.moveToNext()) {
			/** 获取item的id */
			int id = cursor.getInt(cursor.getColumnIndex(Media._ID));
			/** 获取item的数据地址 */
			String path = cursor.getString(cursor.getColumnIndex(Media.DATA));
			/** 图片名 */
			String name = cursor.getString(cursor
					.getColumnIndex(Media.DISPLAY_NAME));
			int bucketId = cursor.getInt(cursor
					.getColumnIndex(Media.BUCKET_ID));
			String bucketDisplayName = cursor.getString(cursor
					.getColumnIndex(Media.BUCKET_DISPLAY_NAME));

			HouseImage image = new HouseImage();
			image.baseId = id;
			image.setUri(path);

			// The key joins the album id and display name, for example 12|Photos, so albums that
			// share a display name stay separate.
			String bucketKey = bucketId + "|" + bucketDisplayName;
			// The first image of an album creates its list, and later images are appended in
			// cursor order, which follows sortOrder.
			if (activity.albumPictures.containsKey(bucketKey)) {
				activity.albumPictures.get(bucketKey).add(image);
			} else {
				ArrayList<HouseImage> images = new ArrayList<HouseImage>();
				images.add(image);
				activity.albumPictures.put(bucketKey, images);
			}
		}
		// The cursor is closed only after all rows have been read.
		cursor.close();
		return true;
	}

	@Override
	protected void showResult() {
		activity.albumDialog = new BucketChooseDialog(activity.getActivity());
		activity.albumDialog.setBuckets(activity.albumPictures);
		activity.albumDialog
				.setOnBucketChosenListener(new FolderSelectListener(this));
		activity.refreshAdapter();
	}

	@Override
	protected void dismissLoading() {
		super.dismissLoading();
		CommonUtils.dismissDialog(loadingDialog);
	};

}
