/*
 * Drives an agent's identity check: it loads the stored record, fills a form with ID number, name,
 * company and store, and three uploaded images, then submits all of it as JSON. Picking an image
 * sets imageType, opens the picker, optionally crops a head photo, and starts an UploadImageTask.
 * The task reads the slot's URI, marks that slot as uploading, uploads in the background, and
 * writes the returned URL back into the matching field. checkInput gates submitAuth on those URLs
 * and on the selected company and store. authEntity holds the loaded record and carries unsaved
 * edits across activity recreation.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.db.TableCity;
import com.quavanor.mobile.ershoufang.agent.db.TableDistrict;
import com.quavanor.mobile.ershoufang.agent.db.TableSection;
import com.quavanor.mobile.ershoufang.agent.upload.ImageUploader;
import com.quavanor.mobile.ershoufang.agent.model.AgentDetail;
import com.quavanor.mobile.ershoufang.agent.model.CityArea;
import com.quavanor.mobile.ershoufang.agent.model.CompanyInfo;
import com.quavanor.mobile.ershoufang.agent.model.StoreInfo;
import com.quavanor.mobile.ershoufang.agent.api.AgentApi;
import com.quavanor.mobile.ershoufang.agent.network.ipconfig.IpManager;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.ImagePickerDialog;
import com.quavanor.mobile.ershoufang.agent.util.BitmapUtils;
import com.quavanor.mobile.ershoufang.agent.util.NameValidator;
import com.quavanor.mobile.ershoufang.agent.util.UriUtils;
import com.quavanor.mobile.ershoufang.agent.util.image.ImageLoader;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.List;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Listens for clicks on the picture rows, the company/store row and both buttons. It also listens
 * for focus on the two text fields.
 */
public class MyInfoAuthActivity extends BaseActivity implements View.OnClickListener,View.OnFocusChangeListener {
    /**
     * Result code passed to setResult in finish when the screen was not opened from a push. It
     * replaces RESULT_OK for the caller.
     */
    public static final int RESULT_AUTH_UPDATED = 100001;
    @Bind(R.id.layout_id_pic)
    RelativeLayout layoutPicId;
    @Bind(R.id.layout_pro_pic)
    RelativeLayout layoutPicPro;
    @Bind(R.id.layout_card_pic)
    RelativeLayout layoutPicCard;
    @Bind(R.id.rl_company_store)
    RelativeLayout rlCompanyStore;
    @Bind(R.id.tv_company_store)
    TextView tvCompanyStore;
    @Bind(R.id.et_personal_id)
    EditText etIdNum;
    @Bind(R.id.et_real_name)
    EditText etRealName;
    @Bind(R.id.btn_commit_id_auth)
    Button btnCommit;

    /**
     * Local image sources for each slot. setImageUri writes them and getCurrentImageUri reads them
     * when an upload starts.
     */
    private Uri idImageUri;
    private Uri headImageUri;
    private Uri cardImageUri;

    /**
     * Server URLs returned by the uploader. null or empty means the slot has no usable image, and
     * checkInput rejects the form in that case.
     */
    private String idImageUrl;
    private String headImageUrl;
    private String cardImageUrl;

    @Bind(R.id.tv_id_img)
    TextView tvImgId;
    @Bind(R.id.tv_head_img)
    TextView tvImgHead;
    @Bind(R.id.iv_head_img)
    SimpleDraweeView ivImgHead;
    @Bind(R.id.tv_card_img)
    TextView tvImgCard;
    @Bind(R.id.tv_fail_reason)
    TextView tvFailReason;

    @Bind(R.id.layout_auth)
    LinearLayout layoutAuth;
    @Bind(R.id.layout_auth_failed)
    LinearLayout layoutAuthFailed;

    @Bind(R.id.btn_reauth)
    Button btnReauth;

    /**
     * Selections returned by MyAuthCompanyStoreActivity, or rebuilt from the loaded record in
     * fillViewsFromEntity. They are sent back to that activity when it is reopened.
     */
    private CityArea city;
    private CityArea region;
    private CityArea district;
    private CompanyInfo company;
    private StoreInfo store;
    /**
     * Loaded agent record. It drives the form and the failure panel, and it is the only form state
     * that onSaveInstanceState persists.
     */
    private AgentDetail authEntity;
    AgentDetail agentInfo;

    private boolean isPushEnter = false;
    /**
     * Set by the re-auth button so that refilling the form does not switch back to the rejection
     * panel.
     */
    private boolean resubmitting = false;
    /**
     * Set when the company/store, an image or the name/ID changes.
     */
    private boolean dataChanged = false;

    /**
     * The gallery and camera results use 9162 and 9163, and cropping uses Crop.REQUEST_CROP, so
     * this code must stay different from those.
     */
    private static final int REQUEST_COMPANY_STORE = 10000;
    public static final int IMG_TYPE_ID_CARD = 120;
    public static final int IMG_TYPE_BUSINESS_CARD = 121;
    public static final int IMG_TYPE_HEAD = 122;
    /**
     * One of the IMG_TYPE_* values. It picks which slot a picked, cropped or uploaded image
     * belongs to, so it must be set before the picker opens.
     */
    int imageType;
    /**
     * Saved and restored with the instance state, so a camera result can still be found after the
     * activity is recreated.
     */
    protected Uri takeImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_info_auth);
        // Must run before initViews, which puts listeners on the bound fields.
        ButterKnife.bind(this);
        titleBar.setLeftTitle("身份认证");
        initViews();
        initImagePicker();
        // Runs last, so the form exists before AuthLoadCallback receives the record.
        loadAuthInfo();
    }

    private void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            isPushEnter = intent.getBooleanExtra("is_push_enter", false);
        }

        layoutPicCard.setOnClickListener(this);
        layoutPicId.setOnClickListener(this);
        layoutPicPro.setOnClickListener(this);
        rlCompanyStore.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        btnReauth.setOnClickListener(this);
        etIdNum.setOnFocusChangeListener(this);
        etRealName.setOnFocusChangeListener(this);
    }

    ImagePickerDialog imagePicker;

    private void initImagePicker() {
        imagePicker = new ImagePickerDialog(this, new AvatarPickClickListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read in restoreState.
        outState.putBoolean("is_push_enter", isPushEnter);
        outState.putBoolean("resubmitting", resubmitting);
        outState.putInt("imgtype", imageType);
        outState.putParcelable("takeimageuri", takeImageUri);

        // The selected company, store and city are not saved on their own. They are copied into
        // authEntity, together with the current name and ID, so that one serialized object carries
        // them.
        if (authEntity != null) {

            // 保存最后修改的内容
            authEntity.idCardNum = getIdNum();
            authEntity.agentName = getRealName();

            if (company != null) {
                authEntity.intermediaryId = company.getCompanyId();
                authEntity.intermediaryName = company.getCompanyName();
            }

            if (store != null) {
                authEntity.storeId = store.getStoreId();
                authEntity.menDianName = store.getStoreName();
            }

            if (city !=null) {
                authEntity.cityId = city.getCityId();
            }

            outState.putSerializable("auth_entity", authEntity);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        restoreState(savedInstanceState);
    }

    /**
     * Reads back the values saved in onSaveInstanceState. The company, store and city selections
     * are restored only inside authEntity, not into their own fields.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            isPushEnter = savedInstanceState.getBoolean("is_push_enter");
            resubmitting = savedInstanceState.getBoolean("resubmitting");
            authEntity = (AgentDetail) savedInstanceState.get("auth_entity");
            imageType = savedInstanceState.getInt("imgtype");
            takeImageUri = savedInstanceState.getParcelable("takeimageuri");
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if(v instanceof EditText) {
                EditText et = (EditText)v;
                // Moves the caret to the end of the text whenever a field gains focus.
                Selection.setSelection(et.getEditableText(),  et.getEditableText().length());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reauth:
                resubmitting = true;
                showAuthForm();
                break;
            case R.id.layout_pro_pic:
                imageType = IMG_TYPE_HEAD;
                showImagePicker();
                break;
            case R.id.layout_id_pic:
                imageType = IMG_TYPE_ID_CARD;
                showImagePicker();
                break;
            case R.id.rl_company_store:
                startCompanyStoreActivity();
                break;
            case R.id.layout_card_pic:
                imageType = IMG_TYPE_BUSINESS_CARD;
                showImagePicker();
                break;
            case R.id.btn_commit_id_auth:
                // checkInput shows a toast for the first failing check and returns false, so
                // nothing is submitted.
                if (checkInput()) {
                    if (authEntity != null) {
                        // getRealName and getIdNum are non-null here because checkInput has
                        // already rejected null values.
                        if (!getRealName().equals(authEntity.agentName) || !getIdNum().equals(authEntity.idCardNum)) {
                            dataChanged = true;
                        }
                    }
                    if (dataChanged) {
                        submitAuth();
                    }else {
                        submitAuth();
                    }
                }
                break;
        }
    }

    /**
     * Passes the current selections so the picker can open with them. The result comes back
     * through onActivityResult under REQUEST_COMPANY_STORE.
     */
    private void startCompanyStoreActivity() {
        Intent intent = new Intent(this, MyAuthCompanyStoreActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("region", region);
        intent.putExtra("district", district);
        intent.putExtra("company", company);
        intent.putExtra("store", store);
        startActivityForResult(intent, REQUEST_COMPANY_STORE);
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure. An 18-character ID passes
     * when it is all digits or when its last character is x or X. An empty or blank field arrives
     * as null because the getters trim the text.
     */
    private boolean checkInput() {
        boolean result = false;

        String id = getIdNum();
        if (id == null) {
            showToast("请填写您的身份证号码");
        } else if (id.length() != 18) {
            showToast("身份证号码长度不正确");
        } else if (!TextUtils.isDigitsOnly(id) && !id.endsWith("x") && !id.endsWith("X")) {
            showToast("身份证格式不正确");
        } else if (getRealName() == null) {
            showToast("请填写您的真实姓名");
        } else if (!NameValidator.isValidName(getRealName())) {
            showToast("姓名仅支持纯中文格式，请重新输入");
        } else if (TextUtils.isEmpty(idImageUrl)) {
            showToast("请上传您的身份证件照");
        } else if (company == null || store == null) {
            showToast("请填写您的公司门店");
        } else if (TextUtils.isEmpty(cardImageUrl)) {
            showToast("请上传您的名片正面照");
        } else if (TextUtils.isEmpty(headImageUrl)) {
            showToast("请上传您的职业头像");
        } else {
            result = true;
        }

        return result;
    }

    private void showImagePicker() {
        if (imagePicker != null) {
            imagePicker.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COMPANY_STORE && Activity.RESULT_OK == resultCode && data != null) {
            dataChanged = true;
            city = (CityArea) data.getSerializableExtra("city");
            region = (CityArea) data.getSerializableExtra("region");
            district = (CityArea) data.getSerializableExtra("district");

            company = (CompanyInfo) data.getSerializableExtra("company");
            store = (StoreInfo) data.getSerializableExtra("store");
            updateCompanyStoreText();
        } else if (requestCode == 9162 && resultCode == Activity.RESULT_OK) {
            // image picked from the gallery
            switch (imageType) {
                // ID and business-card images are uploaded directly. If UriUtils resolves a file
                // path, that path replaces the content URI.
                case IMG_TYPE_ID_CARD:
                case IMG_TYPE_BUSINESS_CARD:
                    if (data != null) {
                        Uri imageUri = data.getData();
                        String uriString = UriUtils.getRealPathFromUri(this, imageUri);
                        if (!TextUtils.isEmpty(uriString)) {
                            imageUri = Uri.parse(uriString);
                        }
                        setImageUri(imageUri);
                    }
                    break;
                case IMG_TYPE_HEAD:
                    // Only the head image is cropped before upload. The crop result comes back
                    // under Crop.REQUEST_CROP.
                    startCrop(data.getData());
                    break;
            }

        } else if (requestCode == 9163 && resultCode == Activity.RESULT_OK) {
            // photo taken with the camera into takeImageUri
            switch (imageType) {
                case IMG_TYPE_ID_CARD:
                case IMG_TYPE_BUSINESS_CARD:
                    setImageUri(takeImageUri);
                    break;
                case IMG_TYPE_HEAD:
                    startCrop(takeImageUri);
                    break;
            }

        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCropResult(resultCode, data);
        }
    }

    /**
     * Crops to a square and always writes to the same cache file named cropped, so each crop
     * overwrites the one before it.
     */
    private void startCrop(Uri uri) {
        Crop.of(uri, Uri.fromFile(new File(getCacheDir(), "cropped"))).asSquare().start(this);
    }

    private void handleCropResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Uri imgUri = Crop.getOutput(data);
            setImageUri(imgUri);

        } else if (resultCode == Crop.RESULT_ERROR) {
            // A cancelled crop gives neither result code and is ignored, so the slot keeps its
            // previous image.
            Toast.makeText(this, Crop.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the URI in the slot chosen by imageType and then starts an upload for that same slot.
     */
    private void setImageUri(Uri imageUri) {
        switch (imageType) {
            case IMG_TYPE_ID_CARD:
                idImageUri = imageUri;
                break;
            case IMG_TYPE_BUSINESS_CARD:
                cardImageUri = imageUri;
                break;
            case IMG_TYPE_HEAD:
                headImageUri = imageUri;
                break;
        }

        uploadImage();
    }

    private void uploadImage() {
        // imageType is passed as the task parameter, so the result goes to the slot that was
        // chosen when the upload started.
        new UploadImageTask().execute(imageType);
    }

    private Uri getCurrentImageUri() {
        Uri imgUri = null;
        switch (imageType) {
            case IMG_TYPE_ID_CARD:
                imgUri = idImageUri;
                break;
            case IMG_TYPE_BUSINESS_CARD:
                imgUri = cardImageUri;
                break;
            case IMG_TYPE_HEAD:
                imgUri = headImageUri;
                break;
        }

        return imgUri;
    }

    /**
     * Clears the slot's URL before uploading. Because of that, a failed upload leaves the URL null
     * and the status shows a failure.
     */
    private void resetImageState() {
        switch (imageType) {
            case IMG_TYPE_ID_CARD:
                idImageUrl = null;
                tvImgId.setText("上传中...");
                break;
            case IMG_TYPE_BUSINESS_CARD:
                cardImageUrl = null;
                tvImgCard.setText("上传中...");
                break;
            case IMG_TYPE_HEAD:
                headImageUrl = null;
                tvImgHead.setText("上传中...");
                break;
        }
    }

    /**
     * Runs after each upload. An empty URL means the upload failed. Success sets dataChanged.
     */
    private void updateImageStatus(int type) {
        if (type == IMG_TYPE_ID_CARD) {
            if (!TextUtils.isEmpty(idImageUrl)) {
                dataChanged = true;
                tvImgId.setText("已上传");
            } else {
                tvImgId.setText("上传失败");
            }
        }
        if (type == IMG_TYPE_BUSINESS_CARD) {
            if (!TextUtils.isEmpty(cardImageUrl)) {
                dataChanged = true;
                tvImgCard.setText("已上传");
            } else {
                tvImgCard.setText("上传失败");
            }
        }
        if (type == IMG_TYPE_HEAD) {
            if (!TextUtils.isEmpty(headImageUrl)) {
                dataChanged = true;
                tvImgHead.setVisibility(View.GONE);
                ivImgHead.setVisibility(View.VISIBLE);
                String subUrl = IpManager.getInstance().getSubImage();
                if (TextUtils.isEmpty(subUrl)) {
                    subUrl = "http://fsprivate.agency.example/image";
                }
                // Builds the display URL from the sub-image base plus the part of the stored URL
                // after its first "image". For example, "x/image/a/b.jpg" becomes base +
                // "/a/b.jpg".
                String imgUrl = subUrl + headImageUrl.split("image")[1];
                ImageLoader.load(ivImgHead, imgUrl, 150, 150);
            } else {
                tvImgHead.setVisibility(View.VISIBLE);
                ivImgHead.setVisibility(View.GONE);
                tvImgHead.setText("上传失败");
            }
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread, and doInBackground runs on a worker
     * thread. The URI is read in onPreExecute, so the value from when the task started is used
     * even if imageType changes later.
     */
    class UploadImageTask extends AsyncTask<Integer, Void, Integer> {

        @Override
        protected Integer doInBackground(Integer... params) {
            return uploadInBackground(params);
        }

        @Override
        protected void onPostExecute(Integer integer) {
            handleResult(integer);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Must run before resetImageState, because the URI is read from the same slot that is
            // then marked as uploading.
            taskImageUri = getCurrentImageUri();
            resetImageState();
        }

        protected void handleResult(Integer integer) {
            // Called from onPostExecute, so the main-thread status update happens after the
            // background upload ends.
            super.onPostExecute(integer);
            updateImageStatus(integer);
        }

        private Uri taskImageUri;

        /**
         * Runs off the main thread. The URI comes from getCurrentImageUri(), read in onPreExecute
         * when the task is started. The result is stored under params[0], the type captured
         * when the task started. If anything throws, the slot's URL stays null, since
         * resetImageState() cleared it in onPreExecute, and the status then shows a failed upload.
         */
        protected Integer uploadInBackground(Integer... params) {
            try {
                int imgType = params[0];
                Uri imgUri = taskImageUri;
                String imgUrl = uploadImageFile(imgUri);
                if (imgType == IMG_TYPE_BUSINESS_CARD) {
                    cardImageUrl = imgUrl;
                }
                if (imgType == IMG_TYPE_HEAD) {
                    headImageUrl = imgUrl;
                }
                if (imgType == IMG_TYPE_ID_CARD) {
                    idImageUrl = imgUrl;
                }

                return params[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
            return params[0];
        }
    }

    /**
     * Uses the configured upload address, or the built-in default when IpManager returns an empty
     * one. If the URI is null or has no path, null is passed to the uploader as the data.
     */
    private String uploadImageFile(Uri imgUri) {
        ImageUploader uploader = ImageUploader.getInstance(this);
        String uploadUrl = IpManager.getInstance().getImageUpload();
        // The encoded path is used as a file path, so the URI must point to a local file, as a
        // parsed real path or a file URI does.
        String imgUrl = uploader.upload(TextUtils.isEmpty(uploadUrl) ? "http://fs.upload.agency.example/put_file.php" : uploadUrl, imgUri != null && !TextUtils.isEmpty(imgUri.getPath()) ? compressImageFile(imgUri.getEncodedPath()) : null).getUrl();
        return imgUrl;
    }

    /**
     * Decodes the file through BitmapUtils with a 480 by 480 bound and compresses it with a limit
     * of 256. Any Exception or OutOfMemoryError returns null, and that null is what the uploader
     * receives.
     */
    private byte[] compressImageFile(String realPath) {
        byte[] compressedBytes = null;
        try {
            compressedBytes = BitmapUtils.compressToMaxKb(BitmapUtils.decodeScaledBitmapRotated(realPath, 480.0F, 480.0F), 256);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
        }

        return compressedBytes;
    }

    /**
     * Relies on checkInput() having ensured that company, store and headImageUrl are set. cityId
     * comes from the selected city, else the loaded entity when there is one, otherwise from
     * preferences.
     */
    private void submitAuth() {
        int agentId = AgentPrefs.getInstance().getAgentId();
        long cityId = city != null ? city.getCityId() : authEntity != null ? authEntity.cityId : AgentPrefs.getInstance().getAgentCityId();
        // A missing region, or one with a pId of zero or less, is sent as 0. The same rule applies
        // to the section.
        long areaId = region == null || region.getPId() <= 0 ? 0 : region.getPId();
        long sectionId = district == null || district.getPId() <= 0 ? 0 : district.getPId();

        JSONObject param = new JSONObject();
        try {
            param.put("userId", agentId);
            param.put("idCardNum", getIdNum());
            param.put("truename", getRealName());
            param.put("idCard", idImageUrl);
            param.put("nameCard", cardImageUrl);
            // Sends only the part after the first "image" in the stored head URL. For example,
            // "x/image/a.jpg" gives "/a.jpg".
            param.put("portrait", headImageUrl.split("image")[1]);
            param.put("cityId", cityId);
            param.put("mendianName", getStoreName());
            param.put("intermediaryName", getCompanyName());
            param.put("areaId", areaId);
            param.put("sectionId", sectionId);
            param.put("menDianId", getStoreId());
            param.put("intermediaryId", getCompanyId());
            param.put("agentFromType", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // AuthSubmitCallback handles the server's answer. Nothing here changes state after the
        // request is sent.
        AgentApi.getInstance().auth(agentId, param, new AuthSubmitCallback(this));
    }

    protected String getCompanyName() {
        return company.getCompanyName();
    }

    protected int getCompanyId() {
        return company.getCompanyId();
    }

    protected String getStoreName() {
        return store.getStoreName();
    }

    protected int getStoreId() {
        return store.getStoreId();
    }

    /**
     * Returns the trimmed text, or null when the field is empty or only whitespace. getIdNum
     * follows the same rule.
     */
    protected String getRealName() {
        String result = etRealName.getText().toString();
        if (result != null && result.trim().length() > 0) {
            result = result.trim();
        } else {
            result = null;
        }
        return result;
    }

    protected String getIdNum() {
        String result = etIdNum.getText().toString();
        if (result != null && result.trim().length() > 0) {
            result = result.trim();
        } else {
            result = null;
        }

        return result;
    }

    private void loadAuthInfo() {
        long agentId = AgentPrefs.getInstance().getAgentId();
        AgentApi.getInstance().getAgentInfo(agentId, new AuthLoadCallback(this));
    }

    /**
     * Rebuilds the selections from the record's ids. Each city, district and section lookup
     * queries local tables by id. If the query fails or finds nothing, the exception is caught and
     * that selection keeps its previous value.
     */
    protected void fillViewsFromEntity() {
        showAuthForm();
        long cityId = authEntity.cityId;
        if (cityId != 0) {
            try {
                List<TableCity> cityList = DataSupport.where("cityid=?", "" + cityId).find(TableCity.class);
                TableCity tableCity = cityList.get(0);
                city = new CityArea();
                city.setCityId(cityId);
                city.setName(tableCity.getCityName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long districtId = authEntity.districtId;
        if (districtId != 0) {
            try {
                List<TableDistrict> districtList = DataSupport.where("districtId=?", "" + districtId).find(TableDistrict.class);
                TableDistrict tableDistrict = districtList.get(0);
                region = new CityArea();
                region.setPId(districtId);
                region.setName(tableDistrict.getDistrictName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long sectionId = authEntity.sectionId;
        if (sectionId != 0) {
            try {
                List<TableSection> sectionList = DataSupport.where("sectionId=?", "" + sectionId).find(TableSection.class);
                TableSection tableSection = sectionList.get(0);
                district = new CityArea();
                district.setPId(sectionId);
                district.setName(tableSection.getSectionName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        etIdNum.setText(authEntity.idCardNum);
        Selection.setSelection(etIdNum.getEditableText(), etIdNum.getEditableText().length());

        String realName = authEntity.agentName;
        // The stored name is shown only if it passes NameValidator or the record's auth value is
        // 3. Otherwise the field is left empty for the user to fill in.
        if(NameValidator.isValidName(realName) || authEntity.auth == 3) {
            etRealName.setText(realName);
        }else {
            etRealName.setText("");
        }

        // A company or store is rebuilt only when the record has its name. The id is narrowed from
        // long to int.
        if (!TextUtils.isEmpty(authEntity.intermediaryName)) {
            company = new CompanyInfo();
            company.setCompanyId((int) authEntity.intermediaryId);
            company.setCompanyName(authEntity.intermediaryName);
        }

        if (!TextUtils.isEmpty(authEntity.menDianName)) {
            store = new StoreInfo();
            store.setStoreId((int) authEntity.storeId);
            store.setStoreName(authEntity.menDianName);
        }

        updateCompanyStoreText();

        btnCommit.setVisibility(View.VISIBLE);

        // Loaded URLs count as uploaded, so checkInput accepts the form without uploading again.
        headImageUrl = authEntity.photo;
        cardImageUrl = authEntity.nameCard;
        idImageUrl = authEntity.idCard;
        if (!TextUtils.isEmpty(cardImageUrl)) {
            tvImgCard.setText("已上传");
        }

        if (!TextUtils.isEmpty(idImageUrl)) {
            tvImgId.setText("已上传");
        }

        if (!TextUtils.isEmpty(headImageUrl)) {
            tvImgHead.setVisibility(View.GONE);
            ivImgHead.setVisibility(View.VISIBLE);
            ImageLoader.load(ivImgHead, headImageUrl, 150, 150);
        } else {
            ivImgHead.setVisibility(View.GONE);
            tvImgHead.setVisibility(View.VISIBLE);
        }

        // status 2: show the rejection reasons unless the user chose to resubmit
        if (authEntity.auth == 2 && !resubmitting) {
            showAuthFailed();
        }
    }

    /**
     * Shows "company, store", or only whichever of the two has a name, or nothing. The black text
     * colour is set only in the two branches where a company exists.
     */
    private void updateCompanyStoreText() {
        if (company != null && !TextUtils.isEmpty(company.getCompanyName())) {
            if (store != null && !TextUtils.isEmpty(store.getStoreName())) {
                tvCompanyStore.setTextColor(getResources().getColor(R.color.text_black_1));
                tvCompanyStore.setText(company.getCompanyName() + ", " + store.getStoreName());
            } else {
                tvCompanyStore.setTextColor(getResources().getColor(R.color.text_black_1));
                tvCompanyStore.setText(company.getCompanyName());
            }
        } else if (store != null && !TextUtils.isEmpty(store.getStoreName())) {
            tvCompanyStore.setText(store.getStoreName());
        } else {
            tvCompanyStore.setText(null);
        }
    }

    private void showAuthFailed() {
        layoutAuth.setVisibility(View.GONE);
        layoutAuthFailed.setVisibility(View.VISIBLE);
        String reason = authEntity.rejectReason;
        if (reason != null) {
            // Splits on a literal pipe and puts each reason on its own line, followed by the other
            // reason. For example, "A|B" with "C" shows A, B and C on three lines.
            String[] rejectReasons = reason.split("\\|");
            if (rejectReasons != null && rejectReasons.length > 0) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < rejectReasons.length; i++) {
                    sb.append(rejectReasons[i]).append("\n");
                }
                if (!TextUtils.isEmpty(authEntity.rejectOtherReason)) {
                    sb.append(authEntity.rejectOtherReason);
                }
                tvFailReason.setText(sb);
            }

        } else {
            tvFailReason.setText("");
        }
    }

    private void showAuthForm() {
        layoutAuth.setVisibility(View.VISIBLE);
        layoutAuthFailed.setVisibility(View.GONE);
    }

    protected void setAuthEntity(AgentDetail entity) {
        authEntity = entity;
    }

    /**
     * Adds the current real name and head URL to the result only when they are non-empty. A screen
     * opened from a push sets no result.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        if (!isPushEnter) {
            if (!TextUtils.isEmpty(getRealName())) {
                intent.putExtra("real_name", getRealName());
            }
            if (!TextUtils.isEmpty(headImageUrl)) {
                intent.putExtra("head_img_url", headImageUrl);
            }
            setResult(RESULT_AUTH_UPDATED, intent);
        }

        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }
}
