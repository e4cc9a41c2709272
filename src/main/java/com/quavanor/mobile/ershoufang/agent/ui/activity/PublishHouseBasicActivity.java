/*
 * Lets an agent enter a listing's basic data (estate cell, building, room, contact name and phone)
 * and attach up to five proxy pictures before a pre-check request is sent. The cell and the
 * pictures come back through startActivityForResult: onActivityResult either stores the chosen
 * cell or hands local file paths to UploadTask, which compresses and uploads them off the main
 * thread and turns each returned URL into a HouseImage in proxyPictures. refreshViews redraws the
 * cell label, picture strip and upload count from that shared state. On commit, validateInput
 * checks the stored strings and submitInfo posts cell, building, room and city to AgentApi. Form
 * state and uploaded pictures are saved in onSaveInstanceState and read back in
 * onRestoreInstanceState.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseImage;
import com.quavanor.mobile.ershoufang.agent.model.AgentGuide;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.network.ipconfig.IpManager;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.GalleryAdapter;
import com.quavanor.mobile.ershoufang.agent.ui.base.TitleBarActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.PhotoChooseDialog;
import com.quavanor.mobile.ershoufang.agent.ui.widget.TipsDialog;
import com.quavanor.mobile.ershoufang.agent.umeng.update.AppConfig;
import com.quavanor.mobile.ershoufang.agent.upload.ImageUploader;
import com.quavanor.mobile.ershoufang.agent.util.BitmapUtils;
import com.quavanor.mobile.ershoufang.agent.utils.ChineseUtils;
import com.quavanor.mobile.ershoufang.agent.util.TextFormatter;
import com.quavanor.mobile.ershoufang.agent.utils.ImageUtils;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.util.analytics.AnalyticsEvents;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PublishHouseBasicActivity extends TitleBarActivity implements View.OnClickListener {
    /**
     * Request codes for startActivityForResult; onActivityResult switches on all three to tell the
     * cell picker, the gallery pick and the camera apart, so the values must stay distinct.
     */
    private static final int REQUEST_CELL_NAME = 10001;
    private static final int REQUEST_PICTURES = 10002;
    private static final int REQUEST_CAMERA = 10003;


    @Bind(R.id.tv_cell_name)
    TextView tvCellName;
    @Bind(R.id.et_room_num)
    EditText etRoomNum;
    @Bind(R.id.et_building_num)
    EditText etBuildingNum;
    @Bind(R.id.tv_upload_proxy_image)
    TextView tvUploadProxyImage;
    @Bind(R.id.ll_commit)
    LinearLayout llCommit;
    @Bind(R.id.tv_title_left)
    TextView tvTitleLeft;
    @Bind(R.id.tv_see_example)
    TextView tvSeeExample;
    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.ll_title_left_container)
    LinearLayout llTitleLeftContainer;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.iv_title_center)
    ImageView ivTitleCenter;
    @Bind(R.id.ll_title_center_container)
    LinearLayout llTitleCenterContainer;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.ll_title_right_container)
    LinearLayout llTitleRightContainer;
    @Bind(R.id.ll_get_picture)
    LinearLayout llGetPicture;
    @Bind(R.id.ll_pictures)
    LinearLayout llPicture;
    @Bind(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    ArrayList<String> pendingPicturePaths = new ArrayList<String>();
    @Bind(R.id.ll_cell_name)
    LinearLayout llCellName;

    /**
     * cellName and cellId come from the cell picker's result; validateInput requires a non-empty
     * cellName, while cellId stays 0 until a cell is chosen.
     */
    String cellName;
    /**
     * File path for the next camera shot, set in onClick before the picker opens and read back
     * when REQUEST_CAMERA returns; it is saved in instance state so a recreated activity still
     * finds the photo.
     */
    String photoPath;
    long cellId;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.et_contract_name)
    EditText etContractName;
    @Bind(R.id.et_contract_telephone)
    EditText etContractTelephone;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    private GalleryAdapter proxyPictureAdapter;
    @Bind(R.id.id_recyclerview_horizontal)
    RecyclerView mRecyclerView;

    /**
     * Form values read by validateInput and submitInfo; any of them still null fails validation,
     * and all are saved and restored with the instance state.
     */
    String buildingNum = null;
    String roomNum = null;
    String contractorName = null;
    String contractorNum = null;

    /**
     * Holds pictures already uploaded, each with a server URI. It survives recreation through the
     * "proxy_pic_url" saved-state entry, so HouseImage must stay Parcelable.
     */
    ArrayList<HouseImage> proxyPictures = new ArrayList<>();
    private List<HouseImage> chosenPictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because every widget field is null until ButterKnife fills it
        // from the layout.
        ButterKnife.bind(this);
        currentActivity = this;
        // The five clickable views all route to onClick, which switches on the view id.
        llCommit.setOnClickListener(this);
        tvUploadProxyImage.setOnClickListener(this);
        llCellName.setOnClickListener(this);
        llGetPicture.setOnClickListener(this);
        tvSeeExample.setOnClickListener(this);
        etBuildingNum.addTextChangedListener(new BuildingNumWatcher(this));
        etContractTelephone.addTextChangedListener(new ContractPhoneWatcher(this));
        etContractName.addTextChangedListener(new ContractNameWatcher(this));
        etRoomNum.addTextChangedListener(new RoomNumWatcher(this));
        // The tips dialog is built in onCreate, so it shows again whenever the activity is
        // created, including after recreation.
        TipsDialog.Builder dialog = new TipsDialog.Builder(this);
        dialog.setPositiveButton("知道了", new DismissClickListener(this));
        dialog.build().show();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Redraws the widgets from the fields rather than reading them back, so it can run after an
     * upload or after a restore. A non-empty proxyPictures shows the strip, builds a fresh adapter
     * and puts the count in the label, for example three pictures give 上传(3). An empty or null
     * list hides the strip and shows the plain label.
     */
    private void refreshViews() {
        if (cellName != null) {
            tvCellName.setTextColor(getResources().getColor(R.color.text_black_1));
            tvCellName.setText(cellName);
        }
        if (proxyPictures != null && proxyPictures.size() > 0) {
            llPicture.setVisibility(View.VISIBLE);
            initPictureList();
        }
        if (proxyPictures != null && proxyPictures.size() > 0) {
            tvUploadProxyImage.setText("上传(" + proxyPictures.size() + ")");
        } else {
            llPicture.setVisibility(View.GONE);
            tvUploadProxyImage.setText("上传");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_house_basic;
    }


    @Override
    public void onClick(View v) {
        // Commit submits only when validateInput passes; on failure validateInput has already
        // shown its own toast.
        switch (v.getId()) {
            case R.id.ll_commit:
                if (validateInput()) {
                    submitInfo();
                }
                break;
            case R.id.ll_cell_name:
                Intent it = new Intent();
                it.setClass(this, ChooseCellNameActivity.class);
                startActivityForResult(it, REQUEST_CELL_NAME);
                break;
            case R.id.tv_upload_proxy_image:
                // A new timestamp-named path is made on every tap, even when the limit refuses the
                // picker, so a later camera result always writes to a fresh file name.
                photoPath = ImageUtils.getImagePath(this, 10L, System.currentTimeMillis() + ".jpg");
                // The limit counts only pictures already uploaded: with four the picker still
                // opens, with five a toast refuses it.
                if (proxyPictures.size() < 5) {
                    showPicturePicker();
                } else {
                    Toast.makeText(this, "最多只能上传5张图片", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.tv_see_example:
                // The sample page's URL and title come from AppConfig and open in WebViewActivity
                // with KEY_HAVE_BOTTOM set to true.
                AgentGuide config = AppConfig.getWebViewUrl();
                Intent exampleIntent = new Intent(getActivity(), WebViewActivity.class);
                exampleIntent.putExtra(WebViewActivity.KEY_URL, config.getPublishSample());
                exampleIntent.putExtra(WebViewActivity.KEY_TITLE, config.getPublishSampleTitle());
                exampleIntent.putExtra(WebViewActivity.KEY_HAVE_BOTTOM, true);
                startActivity(exampleIntent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker or camera leaves all state unchanged.
        if (RESULT_OK == resultCode) {
            if (data != null) {
                switch (requestCode) {
                    case REQUEST_CELL_NAME:
                        // The cell picker returns id and name as extras; a missing cell_id reads
                        // as 0.
                        long id = data.getLongExtra("cell_id", 0);
                        String name = data.getStringExtra("cell_name");
                        tvCellName.setTextColor(getResources().getColor(R.color.text_black_1));
                        tvCellName.setText(name);
                        this.cellName = name;
                        this.cellId = id;
                        break;
                    case REQUEST_PICTURES:
                        // Each chosen HouseImage carries a local path in its URI. All of them are
                        // collected so the picks go up in a single UploadTask; a null or empty
                        // list starts no task.
                        List<HouseImage> picture = (List<HouseImage>) data.getSerializableExtra("choose_list");
                        ArrayList<String> picPaths = new ArrayList<>();
                        if (picture != null && picture.size() > 0) {
                            for (HouseImage pic : picture) {
                                String uri = pic.getUri();
                                picPaths.add(uri);
                            }
                            new UploadTask().execute(picPaths);
                        }
                        break;
                    case REQUEST_CAMERA:
                        ArrayList<String> cameraPaths = new ArrayList<>();
                        cameraPaths.add(photoPath);
                        new UploadTask().execute(cameraPaths);
                        break;

                    default:
                        break;
                }
            } else {
                // The camera result is uploaded even without a data Intent, because the file is
                // found through photoPath and not through returned extras.
                if (requestCode == REQUEST_CAMERA) {
                    ArrayList<String> cameraPaths = new ArrayList<>();
                    cameraPaths.add(photoPath);
                    new UploadTask().execute(cameraPaths);
                }
            }
        }
    }

    /**
     * Runs uploads off the main thread. onPreExecute disables the upload button, doInBackground
     * uploads the paths in the first argument list, and onPostExecute re-enables the button and
     * adds the returned URLs to proxyPictures. As an inner class it reads and changes the
     * activity's fields directly.
     */
    class UploadTask extends AsyncTask<ArrayList<String>, Void, ArrayList<String>> {

        @Override
        protected ArrayList<String> doInBackground(ArrayList<String>... params) {
            return uploadInBackground(params);
        }

        @Override
        protected void onPostExecute(ArrayList<String> strings) {
            onUploadResult(strings);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            tvUploadProxyImage.setText("上传中");
            tvUploadProxyImage.setClickable(false);
        }

        /**
         * Each returned URL is rebuilt on the image server base from IpManager, or on a fixed base
         * when that is empty. For a result like /a/image/b/c.jpg the split gives /b/c.jpg, which
         * is appended to the base. A result without image makes the [1] index throw, and the catch
         * skips just that picture. A null or empty list adds nothing and skips the refresh.
         */
        protected void onUploadResult(ArrayList<String> results) {
            super.onPostExecute(results);
            tvUploadProxyImage.setClickable(true);
            if (results != null && results.size() > 0) {
                for (String result : results) {
                    HouseImage p = new HouseImage();
                    try {
                        String imgUrl = IpManager.getInstance().getSubImage();
                        if (TextUtils.isEmpty(imgUrl)) {
                            imgUrl = "http://fsprivate.example/image";
                        }
                        // keep the part after "image" and put it on the image server's base url
                        p.setUri(imgUrl + result.split("image")[1]);
                        proxyPictures.add(p);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                refreshViews();
                tvUploadProxyImage.setText("上传(" + proxyPictures.size() + ")");
            }
        }

        /**
         * Any exception from compressing or uploading is caught here and the batch returns null,
         * so onUploadResult then adds none of that batch.
         */
        protected ArrayList<String> uploadInBackground(ArrayList<String>... params) {
            ArrayList<String> results = null;
            try {
                ArrayList<String> files = params[0];
                results = uploadImages(files);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return results;
        }
    }

    /**
     * Assigned from ImageUploader.getInstance on each uploadImages call and used only inside it.
     */
    ImageUploader imageUploader;

    /**
     * Runs on UploadTask's background thread. Files are compressed and uploaded one after another
     * to the endpoint from IpManager, or to a fixed fallback when that is empty. The returned URLs
     * keep the order of the input paths, and a null or empty list gives an empty result.
     */
    private ArrayList<String> uploadImages(ArrayList<String> files) {
        String imgUrl = IpManager.getInstance().getImageUpload();
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "http://fs.upload.example/put_file.php";
        }
        imageUploader = ImageUploader.getInstance(getActivity());
        ArrayList<String> results = new ArrayList<>();
        if (files != null && files.size() > 0) {
            for (String file : files) {
                byte[] data = compressImage(file);
                results.add(imageUploader.upload(imgUrl, data).getUrl());
            }
        }
        return results;
    }


    /**
     * Records the rule-page analytics event before opening the cooperation rules in
     * WebViewActivity, with the URL and title taken from AppConfig.
     */
    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);
        AnalyticsEvents.trackEvent("event_id_publish_house_rule");
        AgentGuide config = AppConfig.getWebViewUrl();
        Intent ruler = new Intent(getActivity(), WebViewActivity.class);
        ruler.putExtra(WebViewActivity.KEY_URL, config.getCooperation());
        ruler.putExtra(WebViewActivity.KEY_TITLE, config.getCooperationTitle());
        ruler.putExtra(WebViewActivity.KEY_HAVE_BOTTOM, true);
        startActivity(ruler);
    }

    @Override
    public void bindTitleViews() {
        super.bindTitleViews();
        setLeftText("新增代理房源");
        setRightText("合作房源细则");
    }

    /**
     * Decodes the file through BitmapUtils with 480 by 480 arguments and rotation handling, then
     * compresses it with a limit of 256. Any exception or OutOfMemoryError returns null; on a
     * memory error a garbage collection is requested first.
     */
    private byte[] compressImage(String file) {
        try {
            return BitmapUtils.compressToMaxKb(BitmapUtils.decodeScaledBitmapRotated(file, 480f, 480f), 256);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
            System.gc();
        }
        return null;
    }

    /**
     * Checks run in order and only the first failure is reported. First come missing values, then
     * illegal characters in cell, building and room, then a contact name that is not Chinese, then
     * the phone pattern.
     */
    private boolean validateInput() {
        boolean validate = true;
        if (proxyPictures == null || cellName == null || cellName.isEmpty() || buildingNum == null || roomNum == null || contractorName == null || contractorNum == null) {
            Toast.makeText(this, "信息填写不完整！", Toast.LENGTH_SHORT).show();
            validate = false;
        } else if (TextFormatter.hasIllegalChars(cellName) || TextFormatter.hasIllegalChars(buildingNum) || TextFormatter.hasIllegalChars(roomNum)) {
            Toast.makeText(this, "请勿输入表情符号！", Toast.LENGTH_SHORT).show();
            validate = false;
        } else if (!ChineseUtils.isChinese(contractorName)) {
            Toast.makeText(this, "业主姓名请输入中文", Toast.LENGTH_SHORT).show();
            validate = false;
        } else if (!isValidPhone(contractorNum)) {
            Toast.makeText(this, "请输入正确电话号码", Toast.LENGTH_SHORT).show();
            validate = false;
        }
        return validate;
    }

    /**
     * String.matches needs the whole string to fit. So 13812345678 passes, while a 12-digit
     * number, a leading +86 or 12812345678 fails; null or empty returns false before any matching.
     */
    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return false;
        else {
            // 11 digits starting with 13, 15, 17 or 18
            String pattern = "[1][3578]\\d{9}";

            return phone.matches(pattern);
        }
    }

    /**
     * Empty input becomes null, so callers' null checks treat a blank field as missing. Other
     * input is trimmed, so a field holding only spaces yields an empty string rather than null.
     */
    protected String getTrimmedText(EditText editText) {
        String inputText = editText.getText().toString();
        if (inputText != null && inputText.length() > 0) {
            inputText = inputText.trim();
        } else {
            inputText = null;
        }
        return inputText;
    }

    /**
     * Only cell, building, room and city go into the pre-check body; the contact fields and
     * pictures are not part of it. The agent id comes from AgentPrefs, and the response goes to
     * BasicSubmitCallback, which is given this activity.
     */
    private void submitInfo() {
        long agentId = AgentPrefs.getInstance().getAgentId();

        JSONObject content = new JSONObject();
        try {
            content.put("cellName", cellName);
            content.put("cellId", cellId);
            content.put("buildingNum", buildingNum);
            content.put("roomNum", roomNum);
            content.put("cityId", AgentPrefs.getInstance().getSelectedCityId());

        } catch (Exception e) {
            e.printStackTrace();

        }
        AgentApi.getInstance().publishHousePreCheck(agentId, content, new BasicSubmitCallback(this));
    }

    /**
     * The adapter is given proxyPictures and a PicturesChangeListener bound to this activity;
     * every call builds a new adapter and a new horizontal layout manager.
     */
    private void initPictureList() {

        proxyPictureAdapter = new GalleryAdapter(PublishHouseBasicActivity.this, proxyPictures);
        LinearLayoutManager ms = new LinearLayoutManager(PublishHouseBasicActivity.this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(ms);
        proxyPictureAdapter.setListener(new PicturesChangeListener(this));
        mRecyclerView.setAdapter(proxyPictureAdapter);
    }

    /**
     * The listener receives both the activity and the dialog, and the dialog is shown under the
     * tag choose_picture.
     */
    private void showPicturePicker() {
        PhotoChooseDialog photoDialog = new PhotoChooseDialog();
        photoDialog.setListener(new PhotoSourceListener(this, photoDialog));
        photoDialog.show(getSupportFragmentManager(), "choose_picture");
    }

    /**
     * Android calls this after onStart only when a saved Bundle exists; refreshViews then pushes
     * the restored fields to the widgets.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreState(savedInstanceState);
        refreshViews();
    }

    /**
     * Keys must match those written in onSaveInstanceState, including the contractr spelling.
     * proxyPictures is replaced by the saved list, and refreshViews accepts it being null.
     */
    private void restoreState(Bundle state) {
        if (state != null) {
            cellName = (String) state.get("cell_name");
            cellId = (long) state.get("cell_id");
            buildingNum = (String) state.get("build_num");
            roomNum = (String) state.get("room_num");
            contractorName = (String) state.get("contractr_name");
            contractorNum = (String) state.get("contractr_num");
            photoPath = (String) state.get("photo_path");
            proxyPictures = (ArrayList<HouseImage>) state.get("proxy_pic_url");
        }
    }

    /**
     * Saves the form fields, the pending camera path and the uploaded pictures under the keys
     * restoreState reads.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cell_name", cellName);
        outState.putLong("cell_id", cellId);
        outState.putString("build_num", buildingNum);
        outState.putString("room_num", roomNum);
        outState.putString("contractr_name", contractorName);
        outState.putString("contractr_num", contractorNum);
        outState.putString("photo_path", photoPath);
        outState.putParcelableArrayList("proxy_pic_url", proxyPictures);

    }

    /**
     * Static reference set to each new instance in onCreate.
     */
    static Activity currentActivity;
}
