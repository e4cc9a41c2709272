/*
 * Shows a house's pictures in six tabbed pages, one PictureEditFragment per image type, and lets
 * the user toggle an edit mode and upload the pictures. initViews builds the fragments first, then
 * the pager adapter that serves them, then wires the tabs and the delete and save bars. The title
 * bar's right button flips mEditing, which decides which bar is visible and is pushed to every
 * fragment. uploadPictures gathers cloned pictures from all fragments into mPictures and passes
 * them to an UploadPictureDialog. UploadHandler turns a message whose arg1 is 1 into a success
 * toast.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.model.HouseInfo;
import com.quavanor.mobile.ershoufang.agent.ui.base.TitleBarActivity;
import com.quavanor.mobile.ershoufang.agent.ui.fragment.PictureEditFragment;
import com.quavanor.mobile.ershoufang.agent.ui.widget.UploadPictureDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 房源图片编辑页
 * 1、查看图片
 * 2、编辑图片；删除
 * 3、上传图片
 */
public class PictureHouseEditActivity extends TitleBarActivity {

    TabLayout mTabLayout;
    ViewPager mViewPager;
    RoomPagerAdapter mPagerAdapter;
    List<PictureEditFragment> mFragments;
    LinearLayout mDeleteLayout, mSaveLayout;
    HouseInfo mHouseVo;
    long mHouseId;
    ArrayList<HouseImage> mPictures = new ArrayList<>();
    Handler mUploadHandler;
    Message mMessage;
    private int mMode = 0;
    /**
     * Tab titles by page position; the fragments added in initFragments follow the same order.
     */
    final String[] mRoomTypes = new String[]{"户型", "客厅", "卧室", "厨房", "卫生间", "其他"};
    /**
     * Drives which action bar is shown and is passed to every fragment through setEditMode.
     */
    boolean mEditing = false;
    boolean mShowActions = false;
    final List<HouseImage> mPendingPictures = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_house_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a "basevo" extra (opened from the screen list) the pictures go on in a new house.
        mHouseVo = (HouseInfo) getIntent().getSerializableExtra("basevo");
        // After this line mHouseVo is never null.
        if (mHouseVo == null) mHouseVo = new HouseInfo();
    }

    @Override
    public void initViews() {
        super.initViews();
        setCenterTitle("图片");
        setRightText("编辑");
        mMode = 0;
        mShowActions = true;
        if (mMode == 1)
            mHouseId = (Long) getIntentExtra("houseId");
        // Must run before the adapter is used, because getItem reads mFragments.
        initFragments();
        mPagerAdapter = new RoomPagerAdapter(getSupportFragmentManager());
        mViewPager = (ViewPager) findView(R.id.pager_picture_edit);
        // Six matches the page count, so all pages are kept alive and are not recreated while
        // swiping.
        mViewPager.setOffscreenPageLimit(6);
        mTabLayout = (TabLayout) findView(R.id.indicator_picture_edit);
        mTabLayout.setTabsFromPagerAdapter(mPagerAdapter);
        // A tab mode of 0 is TabLayout.MODE_SCROLLABLE and a gravity of 0 is GRAVITY_FILL.
        mTabLayout.setTabMode(0);
        mTabLayout.setTabGravity(0);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mDeleteLayout = (LinearLayout) findView(R.id.ll_delete_picture);
        mDeleteLayout.setOnClickListener(new PictureHouseFirstActionListener(this));
        mSaveLayout = (LinearLayout) findView(R.id.ll_save);
        mSaveLayout.setOnClickListener(new PictureHouseSecondActionListener(this));
        rightContainer.setVisibility(mShowActions ? View.VISIBLE : View.GONE);
        // The delete bar needs both flags to be set, so it starts hidden until edit mode is turned
        // on.
        mDeleteLayout.setVisibility(mShowActions && mEditing ? View.VISIBLE : View.GONE);
        mSaveLayout.setVisibility(mShowActions ? View.VISIBLE : View.GONE);
        mUploadHandler = new UploadHandler(this);
    }

    @Override
    protected void onRightClick(View view) {
        // Each toggle shows exactly one of the two bars: delete while editing, save otherwise.
        if (mEditing) {
            setRightText("编辑");
            mEditing = false;
            mDeleteLayout.setVisibility(View.GONE);
            mSaveLayout.setVisibility(View.VISIBLE);
        } else {
            setRightText("取消");
            mEditing = true;
            mDeleteLayout.setVisibility(View.VISIBLE);
            mSaveLayout.setVisibility(View.GONE);
        }
        // Runs after the flag changes, so each fragment receives the new mode.
        for (PictureEditFragment fragment : mFragments) {
            fragment.setEditMode(mEditing);
        }
    }

    final void refreshFragments() {
        for (PictureEditFragment fragment : mFragments)
            fragment.refreshPictures();
    }

    /**
     * 楼盘图片上传
     */
    final void uploadPictures() {
        // mPictures is rebuilt from the fragments on every call, so pictures from an earlier call
        // are not counted twice.
        if (mPictures != null) {
            mPictures.clear();
        }
        for (PictureEditFragment fragment : mFragments) {
            List<HouseImage> list = cloneList(fragment.getPictures());
            // Each fragment's list has a trailing entry that is left out of the upload; for
            // example, a fragment holding 4 entries adds 3. The list must not be empty, or get(-1)
            // throws IndexOutOfBoundsException. remove(Object) drops the first element equal to
            // that last one.
            list.remove(list.get(list.size() - 1));
            mPictures.addAll(list);
        }
        mMode = 1;
        boolean batchUpload = false;

        if (mMode == 1)
            batchUpload = true;

        // 非修改图片的模式，通过 image_list 返回图片
        if (!batchUpload) {
            Intent intent = new Intent();
            intent.putExtra("image_list", mPictures);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }
        // An empty collection stops here with a toast, before any dialog is created.
        if (mPictures == null || mPictures.size() < 1) {
            Toast.makeText(getActivity(), "上传图片不能为空！", Toast.LENGTH_LONG).show();
            return;
        }
        final UploadPictureDialog uploadPictureDialog = new UploadPictureDialog(mPictures);
        // The listener is given the dialog itself as well as this activity.
        uploadPictureDialog.setListener(new PictureUploadListener(this, uploadPictureDialog));
        uploadPictureDialog.show(getSupportFragmentManager(), "upload_picture_dialog");
    }



    public void clearSelection() {
        for (PictureEditFragment fragment : mFragments) {
            for (HouseImage picture : fragment.getPictures())
                picture.setIndexPage(false);
            fragment.getAppContext();
        }
    }

    /**
     * Each image type from 1, 7, 8, 9 and 10 gets its own list, and every other type falls into
     * the last list; for example, an image of type 11 ends up on the sixth page.
     */
    private void initFragments() {
        mFragments = new ArrayList<PictureEditFragment>();
        ArrayList<HouseImage> p1 = new ArrayList<>();
        ArrayList<HouseImage> p7 = new ArrayList<>();
        ArrayList<HouseImage> p8 = new ArrayList<>();
        ArrayList<HouseImage> p10 = new ArrayList<>();
        ArrayList<HouseImage> p9 = new ArrayList<>();
        ArrayList<HouseImage> p12 = new ArrayList<>();
        // 按图片类型分到各标签页
        if (mPictures != null && mPictures.size() > 0) {
            for (HouseImage picture : mPictures) {
                switch (picture.getImageType()) {
                    case 1:
                        p1.add(picture);
                        break;
                    case 7:
                        p7.add(picture);
                        break;
                    case 8:
                        p8.add(picture);
                        break;
                    case 9:
                        p9.add(picture);
                        break;
                    case 10:
                        p10.add(picture);
                        break;
                    default:
                        p12.add(picture);
                }

            }
        }
        // Fragments are added in the order 1, 7, 8, 10, 9, 12, which gives positions 0 to 5 for
        // the pager.
        PictureEditFragment fragment = new PictureEditFragment(p1, 1);
        mFragments.add(fragment);
        fragment = new PictureEditFragment(p7, 7);
        mFragments.add(fragment);
        fragment = new PictureEditFragment(p8, 8);
        mFragments.add(fragment);
        fragment = new PictureEditFragment(p10, 10);
        mFragments.add(fragment);
        fragment = new PictureEditFragment(p9, 9);
        mFragments.add(fragment);
        PictureEditFragment otherFragment = new PictureEditFragment(p12, 12);
        mFragments.add(otherFragment);
    }

    /**
     * Builds a new list of per-element copy() results, so changes to the returned pictures do not
     * reach the fragment's own objects; a null list throws NullPointerException.
     */
    public static List<HouseImage> cloneList(List<HouseImage> list)
    {
        ArrayList<HouseImage> copies = new ArrayList<>();
        Iterator<HouseImage> iterator = list.iterator();
        while (iterator.hasNext())
            copies.add((iterator.next()).copy());
        return copies;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    class RoomPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        public RoomPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // With getCount equal to mRoomTypes.length, positions 0 to 5 map straight to their
            // titles; position 3, for example, returns the fourth title.
            int index = position % mRoomTypes.length;
            return mRoomTypes[index];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return (PictureEditFragment) super.instantiateItem(container, position);
        }

        /**
         * Because every page reports this value, notifyDataSetChanged makes the pager instantiate
         * its pages again instead of keeping the old ones.
         */
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE：刷新时重建页面
            return -2;
        }

        @Override
        public int getCount() {
            return mRoomTypes.length;
        }
    }

    public class UploadHandler extends Handler {

        private Activity mActivity;

        public UploadHandler(Activity activity) {
            WeakReference<Activity> mWeakReference = new WeakReference<Activity>(activity);
            mActivity = mWeakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            // Only arg1 equal to 1 shows a toast, and any other value is ignored before the
            // default handling runs.
            switch (msg.arg1) {
                case 1:
                    showToast("图片上传成功！");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

        public void showToast(String msg) {
            // Uses the application context of the activity given to the constructor.
            Toast.makeText(mActivity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
