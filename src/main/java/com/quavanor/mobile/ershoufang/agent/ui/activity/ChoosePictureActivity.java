/*
 * Lets the user pick images from the device's photo library and hands the chosen ones back to the
 * calling screen. initViews works out a square cell size for a three-column grid, reads the
 * allowed total from the intent, starts a media-store query through LoadImagesTask and attaches
 * PictureAdapter. refreshAdapter flattens every list in albumPictures into that adapter.
 * PictureAdapter marks a cell as chosen when its baseId is a key of selectedPictures. onRightClick
 * returns that map's values as the activity result under EXTRA_CHOOSE_LIST.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.provider.MediaStore.Images.Media;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.BaseListAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.base.TitleBarActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.BucketChooseDialog;
import com.quavanor.mobile.ershoufang.agent.ui.widget.ViewFinder;
import com.quavanor.mobile.ershoufang.agent.util.CommonUtils;
import com.quavanor.mobile.ershoufang.agent.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosePictureActivity extends TitleBarActivity {

    public static final String EXTRA_CHOOSE_LIST = "choose_list";
    public static final String EXTRA_TOTAL = "total";
    public GridView pictureGrid;
    TextView albumChooseText;
    /**
     * Image lists grouped under a string key. The map starts empty, so the grid shows nothing
     * until it is filled and refreshAdapter runs.
     */
    Map<String, List<HouseImage>> albumPictures = new HashMap<>();
    PictureAdapter adapter;
    BucketChooseDialog albumDialog;
    int pictureSize;
    int totalCount = 0;
    /**
     * Chosen images keyed by HouseImage.baseId, so one image can be held only once. isSelected
     * reads these keys and onRightClick returns the values.
     */
    HashMap<Integer, HouseImage> selectedPictures = new HashMap<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_choose;
    }

    @Override
    public void initViews() {
        super.initViews();
        // For example, a 1080px-wide screen where 14dp comes to 42px gives (1080 - 42) / 3 =
        // 346px. getView uses that size as both load width and height.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Three columns across the screen width, less 14dp of spacing
        pictureSize = (dm.widthPixels - CommonUtils.dpToPx(this, 14.0F))/3;
        // A missing extra yields 0, so the right-hand label then reads (0/0). That label starts
        // disabled here.
        totalCount = getIntent().getIntExtra(EXTRA_TOTAL,0);
        setCenterTitle("选择图片");
        setRightText("完成(0/" + totalCount + ")");
        rightText.setEnabled(false);

        pictureGrid = (GridView) findView(R.id.gv_photo_container);
        albumChooseText = (TextView) findView(R.id.tv_album_choose);
        albumChooseText.setOnClickListener(this);

        loadAlbums();

        adapter = new PictureAdapter(this);
        pictureGrid.setAdapter(adapter);

        pictureGrid.setOnItemClickListener(new PictureItemClickListener(this));
    }

    @Override
    protected void onRightClick(View v) {
        Intent data = new Intent();
        // The values are copied into a new ArrayList, so the returned order follows HashMap
        // iteration, not the order in which images were tapped.
        data.putExtra(EXTRA_CHOOSE_LIST,new ArrayList(selectedPictures.values()));
        setResult(RESULT_OK,data);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_album_choose:
                showAlbumDialog();
                break;
        }
    }

    boolean isSelected(int imageId) {
        return this.selectedPictures.keySet().contains(imageId);
    }

    public class PictureAdapter extends BaseListAdapter<HouseImage> {

        ChoosePictureActivity host;

        public PictureAdapter(ChoosePictureActivity host) {
            this.host = host;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HouseImage image = (HouseImage) getItem(position);
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(host);
                convertView = inflater.inflate(R.layout.item_choose_picture, parent, false);
            }
            ImageLoader.loadImage(ViewFinder.findCachedView(convertView, R.id.picture_content),
                    "file://" +image.getUri(),pictureSize,pictureSize);
            ImageView tip = ViewFinder.findCachedView(convertView, R.id.picture_tip);

            if (isSelected(image.baseId)) {
                tip.setImageResource(R.mipmap.icon_picture_tip_select);
            } else {
                tip.setImageResource(R.mipmap.icon_picture_tip_normal);
            }
            return convertView;
        }
    }

    private void showAlbumDialog() {
        albumDialog.show(getSupportFragmentManager(), "choose_picture");
    }

    private void loadAlbums() {
        // Requests the id, file path, display name and bucket id and bucket name columns for each
        // image.
        String[] projection = {
                Media._ID,
                Media.DATA,
                Media.DISPLAY_NAME,
                Media.BUCKET_ID,
                Media.BUCKET_DISPLAY_NAME,
        };

        LoadImagesTask loadFilesTask = new LoadImagesTask(this, this, projection, null, null, null);
        loadFilesTask.execute();
    }

    /**
     * Shows all albums in one grid, in HashMap order.
     */
    final void refreshAdapter() {
        // Clearing first stops repeated calls from duplicating images in the grid.
        adapter.replaceAll(new ArrayList<HouseImage>());
        for (List<HouseImage> list : albumPictures.values()) {
            adapter.appendAll(list);
        }
    }

    @Override
    protected void onStop() {
        System.gc();
        super.onStop();
    }
}
