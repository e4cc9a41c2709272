/*
 * Shows one type of house picture in a three-column RecyclerView grid backed by the pictures list,
 * which PictureAdapter displays. Outside edit mode the list ends with a placeholder whose URI is
 * empty; it serves as the add-photo tile. Entering edit mode removes that tile and attaches an
 * ItemTouchHelper for dragging. Leaving edit mode detaches the helper and restores the tile.
 * Camera and gallery results arrive in onActivityResult and are inserted before the last item, so
 * the tile stays at the end.
 */
package com.quavanor.mobile.ershoufang.agent.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.PictureAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.activity.PictureHouseEditActivity;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseFragment;
import com.quavanor.mobile.ershoufang.agent.ui.widget.PhotoChooseDialog;

import java.util.ArrayList;
import java.util.List;

public class PictureEditFragment extends BaseFragment {
    /**
     * Compared with getPictureCount, which includes the tile when present; for example, [p1..p30,
     * tile] already counts 31 and blocks another add.
     */
    private static final int MAX_PICTURE_COUNT = 31;
    private static final int SPAN_COUNT = 3;
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    PictureAdapter adapter;
    ItemTouchHelper touchHelper;

    ItemTouchHelper.Callback dragCallback = new ItemSwipeCallback(this,
            ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);

    /**
     * Shared with PictureAdapter, so each change here needs a notify call before the grid shows
     * it.
     */
    List<HouseImage> pictures = new ArrayList<>();
    boolean editMode = false;
    int pictureType = 0;
    /**
     * The camera result (request 1111) reads this path, so it must already hold the capture's
     * location when that result arrives.
     */
    String cameraPath;

    public PictureEditFragment() {
    }

    /**
     * Appends the tile right away, so a new fragment starts in the non-edit layout. pictureType is
     * stamped on every image later added through onActivityResult.
     */
    public PictureEditFragment(List<HouseImage> houseInfo, int pictureType) {
        pictures = PictureHouseEditActivity.cloneList(houseInfo);
        HouseImage add = new HouseImage();
        add.setUri("");
        pictures.add(add);
        this.pictureType = pictureType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_picture;
    }

    @Override
    public void initViews() {
        super.initViews();
        layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        recyclerView = (RecyclerView) findView(R.id.rv_edit);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new PictureAdapter(getActivity(), pictures);
        adapter.setItemClickListener(new PhotoItemListener(this));

        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        refreshTouchHelper();
    }


    /**
     * Does nothing until initViews has created the adapter.
     */
    public void getAppContext() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 切换图片选择模式
     *
     * @param edit true为图片选择模式
     */
    public void setEditMode(boolean edit) {
        editMode = edit;
        refreshTouchHelper();
    }


    /**
     * 根据主页当前的编辑状态刷新适配器的显示
     */
    public void refreshTouchHelper() {
        // Does nothing before the view exists, so an earlier setEditMode only records the flag.
        if (getView() != null) {
            if (!editMode) {//非编辑模式
                if (touchHelper != null) {
                    touchHelper.attachToRecyclerView(null);
                }
                if (adapter != null) {
                    adapter.setSelectMode(false);
                    // The tile is added only when the list is empty or its last URI is non-empty,
                    // so repeated calls never add a second tile.
                    if (getPictureCount() == 0 || !TextUtils.isEmpty(pictures.get(pictures.size() - 1).getUri())) {
                        //在最后添加一个“添加照片”的原始布局
                        HouseImage add = new HouseImage();
                        add.setUri("");
                        pictures.add(add);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {//编辑模式
                // A new helper is built on each entry into edit mode and is detached when edit
                // mode ends.
                touchHelper = new ItemTouchHelper(dragCallback);
                touchHelper.attachToRecyclerView(recyclerView);
                if (adapter != null) {
                    adapter.setSelectMode(true);
                    // Removes the last item only when it is the empty-URI tile.
                    if (getPictureCount() != 0 && TextUtils.isEmpty(pictures.get(pictures.size() - 1).getUri())) {
                        //移除“添加照片”的原始布局
                        pictures.remove(pictures.size() - 1);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    final void showAddPictureDialog() {
        if (getPictureCount() >= MAX_PICTURE_COUNT) {
            showToast("该类型图片数已达上限");
        } else {
            PhotoChooseDialog dialog = new PhotoChooseDialog();
            dialog.setListener(new PhotoSourceHandler(this, dialog));
            dialog.show(getFragmentManager(), "choose_picture");
        }
    }


    /**
     * 预览大图
     *
     * @param position 选中项
     */
    void previewPicture(int position) {
        new SelectionConfirmDialog(this,getActivity(), pictures.get(position), true).show(getFragmentManager(), "preview");
    }

    final void exitEditMode() {
        // When hosted by PictureHouseEditActivity, the activity does the clearing; otherwise each
        // item's index-page flag is reset here.
        if (getActivity() instanceof PictureHouseEditActivity) {//退出选择模式时，清除之前的所有选择
            ((PictureHouseEditActivity) getActivity()).clearSelection();
        } else {
            for (HouseImage value : pictures) {
                value.setIndexPage(false);
            }
        }
    }

    /**
     * 刷新图片列表显示
     */
    public void refreshPictures() {
        if (pictures != null) {
            for (HouseImage value : pictures) {
            }
            // Needs the adapter that initViews creates.
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * 获取当前列表中的项数
     *
     * @return 当前列表项数
     */
    public int getPictureCount() {
        // Also counts the tile whenever it is present.
        return (pictures != null ? pictures.size() : 0);
    }

    /**
     * 返回现有的列表
     */
    public List<HouseImage> getPictures() {
        // Returns the live list, not a copy, so callers' changes appear in the grid after a
        // notify.
        if (pictures == null) {
            pictures = new ArrayList<>();
        }
        return pictures;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 1111 turns cameraPath into one image of this fragment's pictureType, after
            // checking the limit.
            case 1111: {
                if (resultCode == Activity.RESULT_OK) {
                    if (getPictureCount() < MAX_PICTURE_COUNT) {
                        List<HouseImage> pics = new ArrayList<>();
                        HouseImage houseImage = new HouseImage();
                        houseImage.setUri(cameraPath);
                        houseImage.setImageType(pictureType);
                        pics.add(houseImage);
                        insertPictures(pics);
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast("图片已达上限");
                    }
                }
                break;
            }
            case 1112: {
                if (resultCode == Activity.RESULT_OK) {
                    // Request 1112 expects the chosen images in the "choose_list" serializable
                    // extra; each one is tagged with pictureType before insertion.
                    List<HouseImage> pics = (List<HouseImage>) data.getSerializableExtra("choose_list");
                    for (HouseImage item : pics) {
                        item.setImageType(pictureType);
                    }
                    insertPictures(pics);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * 向列表中添加图片
     *
     * @param pics 要添加的图片
     */
    public void addPictures(List<HouseImage> pics) {
        if (pictures != null) {
            // Appends after every existing item, including the tile if present, and does not
            // notify the adapter.
            pictures.addAll(pics);
        }
    }

    /**
     * 插入到列表最后一项之前
     *
     * @param pics 要插入的图片
     */
    public void insertPictures(List<HouseImage> pics) {
        if (pictures != null) {
            // Inserting at size - 1 keeps the last item last, so [a, b, tile] plus [c] gives [a,
            // b, c, tile]. An empty list would make the index -1 and throw
            // IndexOutOfBoundsException. Callers notify the adapter themselves.
            pictures.addAll(pictures.size() - 1, pics);
        }
    }
}
