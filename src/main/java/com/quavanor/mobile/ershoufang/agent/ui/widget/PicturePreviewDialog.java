/*
 * A dialog fragment that previews one HouseImage, loading it with ImageLoader. It keeps the
 * original picture and a copy made with copy(), and every button click goes to one
 * PicturePreviewClickListener. When the dialog is not opened as a cover editor, only the close
 * button stays visible.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.util.image.ImageLoader;

public class PicturePreviewDialog extends BaseDialogFragment {

	SimpleDraweeView  previewImage;
	TextView  setCoverButton;
	EditText  descriptionEdit;
	ImageView closeButton;
	TextView commitButton;
	
	boolean isCover = false;
	
	Context context;
	
	HouseImage picture;
	HouseImage coverPicture;
	
	/**
	 * The field initializer passes this, so the listener reads picture, coverPicture and context
	 * from this dialog at click time.
	 */
	View.OnClickListener clickListener = new PicturePreviewClickListener(this);
	
	public PicturePreviewDialog() {
		super();
	}

	/**
	 * context, picture and the copy exist only through this constructor; the no-argument
	 * constructor leaves picture null.
	 */
	public PicturePreviewDialog(Context context, HouseImage picture, boolean isCover){
		super();
		this.context = context;
		this.picture = picture;
		this.coverPicture = picture.copy();
		this.isCover = isCover;
	}
	
	/**
	 * This does nothing here. A subclass that overrides it receives the original picture and the
	 * possibly flagged copy when commit is tapped.
	 */
	public void onCommit(HouseImage picture,HouseImage coverPicture){
		
	}

	@Override
	protected int styleId() {
		return R.style.bucket_dialog;
	}

	@Override
	protected int layoutId() {
		return R.layout.dialog_picture_preview;
	}

	@Override
	protected void onInitView(View view) {
		super.onInitView(view);
		// Built again by the system after a rotation or restore, the dialog has no picture, since
		// nothing saves it, so it closes without showing.
		if (picture == null) {
			setShowsDialog(false);
			dismiss();
			return;
		}
		previewImage = (SimpleDraweeView) view.findViewById(R.id.iv_preview);
		ImageLoader.display(previewImage, coverPicture.getUri());
		
		setCoverButton = (TextView) view.findViewById(R.id.iv_set_cover);
		setCoverButton.setOnClickListener(clickListener);
		
		descriptionEdit = (EditText) view.findViewById(R.id.et_picture_describe);
		
		commitButton = (TextView) view.findViewById(R.id.tv_commit);
		commitButton.setOnClickListener(clickListener);
		
		closeButton = (ImageView) view.findViewById(R.id.iv_preview_close);
		closeButton.setOnClickListener(clickListener);
		
		// When isCover is false, the set-cover button, the description field and the commit button
		// are hidden, leaving only the image and the close button.
		if(!isCover){
			setCoverButton.setVisibility(View.GONE);
			descriptionEdit.setVisibility(View.GONE);
			commitButton.setVisibility(View.GONE);
		}
	}
}
