/*
 * Shows a modal progress dialog that uploads a list of house pictures in the background and
 * reports the outcome. onInitView wires the buttons, notifies the listener and starts an
 * UploadTask with each picture's uri. The task runs uploadPictures off the UI thread; it
 * compresses each image, sends it through the shared ImageUploader and stores each returned URL
 * back into its picture. showResult closes the dialog when every entry has a URL, or else offers a
 * retry, and retryUpload starts a new task over the pictures' current uris.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.network.ipconfig.IpManager;
import com.quavanor.mobile.ershoufang.agent.upload.ImageUploader;
import com.quavanor.mobile.ershoufang.agent.upload.UploadResult;
import com.quavanor.mobile.ershoufang.agent.util.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadPictureDialog extends BaseDialogFragment implements
        View.OnClickListener {
    public interface UploadListener {
        public void onStart();

        public void onProgress(int index);

        public void onFinished(List<HouseImage> pendings, List<HouseImage> successes, List<HouseImage> failures);
    }

    @Bind(R.id.upload_progress)
    public RoundProgressBar uploadProgress;

    @Bind(R.id.tv_upload_index)
    public TextView tvUploadIndex;

    @Bind(R.id.tv_upload_status)
    public TextView tvUploadStatus;

    @Bind(R.id.tv_reupload)
    public TextView tvReupload;

    @Bind(R.id.tv_skip_upload)
    public TextView tvSkipUpload;

    @Bind(R.id.tv_cancel_upload)
    public TextView tvCancelUpload;

    @Bind(R.id.tv_upload_title)
    public TextView tvUploadTitle;

    /**
     * Loop index of the picture being handled, written by uploadPictures on the background thread.
     */
    private int currentIndex;

    /**
     * A picture that uploadPictures removes from this list is reported as a success with its
     * current path instead of being sent.
     */
    List<HouseImage> pendingPictures = new ArrayList<HouseImage>();

    List<HouseImage> uploadedPictures = new ArrayList<HouseImage>();

    List<HouseImage> failedPictures = new ArrayList<HouseImage>();

    int totalCount;

    ImageUploader uploader;
    List<HouseImage> pictures = new ArrayList<HouseImage>();

    UploadListener listener;

    // 上传状态文字的颜色
    int errorColor;
    int normalColor;
    int uploadingColor;

    boolean dismissible = true;

    /**
     * The list is kept, not copied, so uploaded URLs are written into the caller's HouseImage
     * objects; a null list throws here.
     */
    public UploadPictureDialog(List<HouseImage> pictures) {
        super();
        this.pictures = pictures;
        this.totalCount = pictures.size();
    }

    /**
     * Leaves pictures empty, so onInitView starts no upload.
     */
    public UploadPictureDialog() {
        super();
    }

    @Override
    protected int styleId() {
        return R.style.alert_dialog;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_upload;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onInitView(View v) {
        super.onInitView(v);
        // Touching outside does not close the dialog; the cancel view closes it.
        getDialog().setCanceledOnTouchOutside(false);
        errorColor = getResources().getColor(R.color.bg_red);
        normalColor = getResources().getColor(R.color.bg_black);
        uploadingColor = getResources().getColor(R.color.bg_green_1);
        tvReupload.setOnClickListener(this);
        tvCancelUpload.setOnClickListener(this);
        tvSkipUpload.setOnClickListener(this);
        tvSkipUpload.setVisibility(View.GONE);
        tvReupload.setVisibility(View.GONE);
        tvCancelUpload.setVisibility(View.VISIBLE);

        // The listener must be set before the view is initialized, or it does not receive onStart.
        if (listener != null) {
            listener.onStart();
        }
        if (pictures != null && pictures.size() > 0) {
            ArrayList<String> uris = new ArrayList<String>();
            for (HouseImage picture : pictures) {
                uris.add(picture.getUri());
            }
            // Each run needs a new UploadTask because an AsyncTask instance can execute only once.
            new UploadTask().execute(uris);
        }
    }

    /**
     * 上传图片
     * 
     * @param paths 图片地址列表
     * @return 上传成功后的地址列表
     */
    private ArrayList<String> uploadPictures(ArrayList<String> paths) {
        ArrayList<String> uris = new ArrayList<String>();
        // The uploader is a shared instance; each run resets its count and installs a fresh
        // callback bound to this dialog.
        uploader = ImageUploader.getInstance(getActivity());
        uploader.setCount(paths.size());
        uploader.setCallback(new UploadPictureCallback(this));
        if (paths != null && paths.size() > 0) {
            for (int i = 0; i < paths.size(); i++) {
                currentIndex = i;
                // A picture that an earlier try uploaded keeps its URL and is reported again
                // instead of being sent once more.
                if (pendingPictures.remove(pictures.get(i))) {
                    uris.add(paths.get(i));
                    new UploadPictureCallback(this).onSuccess(i, false, paths.get(i));
                    continue;
                }
                // compressToBytes returns null when decoding or compressing fails, and that null
                // is passed on to upload.
                byte[] data = compressToBytes(paths.get(i));
                String url = IpManager.getInstance().getImageUpload();
                // A URL is fetched from IpManager for every picture, and i tells the uploader
                // which picture it is sending.
                UploadResult result = uploader.upload(url, data, i);
                // Only a non-null result replaces the picture's uri; failures keep their local
                // path and add a null entry, which showResult counts as a failure.
                if (result != null) {
                    uris.add(result.getUrl());
                    pictures.get(i).setUri(result.getUrl());
                } else {
                    uris.add(null);
                }

            }
        }
        return uris;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reupload:
                // execute runs onPreExecute before it returns, so the status set below replaces
                // the one onPreExecute wrote.
                retryUpload();
                tvReupload.setVisibility(View.GONE);
                tvSkipUpload.setVisibility(View.GONE);
                setUploadStatus("重新上传中", uploadingColor);
                break;
            case R.id.tv_cancel_upload:
                dismissDialog();
                break;

            default:
                break;
        }
    }

    private void dismissDialog() {
        // Allowing state loss lets the dialog close even after the host has saved its state, for
        // example when a task finishes while the activity is in the background.
        dismissAllowingStateLoss();
    }

    public void setUploadTitle(String title) {
        tvUploadTitle.setText(title);
    }

    public void setUploadStatus(String info, int color) {
        tvUploadStatus.setText(info);
        tvUploadStatus.setTextColor(color);
    }

    public void setUploadIndex(String index, int color) {
        tvUploadIndex.setText(index);
        tvUploadIndex.setTextColor(color);
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    private byte[] compressToBytes(String path) {
        // Any Exception or OutOfMemoryError leaves data null; after an OutOfMemoryError, a garbage
        // collection is also requested.
        byte[] data = null;
        try {
        	Bitmap bitmap = BitmapUtils.decodeScaledBitmapRotated(path, 480,
                    480);
            data = BitmapUtils.compressToMaxKb(bitmap, 256);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
        }
        return data;
    }

    /**
     * 重试上传图片
     */
    private void retryUpload() {
        // The path list is rebuilt from each picture's current uri, which is the URL for an uploaded
        // one. The failures of the last try are cleared.
        uploadedPictures.clear();
        // Only uploadedPictures was cleared; pendingPictures and failedPictures carry over into
        // the new run.
        if (pictures != null && pictures.size() > 0) {
            ArrayList<String> uris = new ArrayList<String>();
            for (HouseImage picture : pictures) {
                uris.add(picture.getUri());
            }
            new UploadTask().execute(uris);
        }
    }

    public void setProgress(int currentIndex) {
        uploadProgress.setProgress(currentIndex);
    }

    class UploadTask extends AsyncTask<ArrayList<String>, Void, ArrayList<String>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so it can set the status text directly.
            setUploadStatus("图片上传中。。。", uploadingColor);
        }

        @Override
        protected ArrayList<String> doInBackground(ArrayList<String>... params) {
            // An exception during upload leaves uris null, and showResult then has no entries to
            // check.
            ArrayList<String> uris = null;
            try {
                ArrayList<String> pathList = (ArrayList<String>) params[0];
                uris = uploadPictures(pathList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return uris;
        }

        @Override
        protected void onPostExecute(ArrayList<String> result) {
            showResult(result);

        }

        protected void showResult(ArrayList<String> result) {
            // Example: three pictures where the second upload returns null give [url0, null,
            // url2]. The loop stops at the null, shows the failure status and the retry view, and
            // the dialog stays open. With no null entry, the dialog is dismissed.
            if (result != null && result.size() >= 1) {
                boolean hasFail = false;
                for (String uri : result) {
                    if (uri == null) {
                        hasFail = true;
                        setUploadStatus("图片上传失败，点击重新上传", errorColor);
                        tvReupload.setVisibility(View.VISIBLE);
                        break;
                    }

                }
                if (!hasFail) {
                    dismissDialog();
                }
            }
            setUploadStatus("图片上传失败，点击重新上传", errorColor);
            tvReupload.setVisibility(View.VISIBLE);
            super.onPostExecute(result);
        }
    }
}
