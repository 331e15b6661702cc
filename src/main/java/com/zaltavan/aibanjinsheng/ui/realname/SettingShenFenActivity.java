/*
 * Drives real-name verification with one portrait photo, in a fixed sequence of steps. initView
 * reads the stored realname status and labels the submit button. Tapping the photo area resets all
 * upload state and opens a single-image picker. onActivityResult keeps the compressed file in
 * localPath. The upload button sends that file as Base64 and stores the returned server path in
 * photoPath. The submit button then sends photoPath to the server. setUrl is the one place that
 * derives both buttons' enabled state from photoPath, localPath and isUpdateLocalImg, and it is
 * called on resume, after a pick and after an upload.
 */
package com.zaltavan.aibanjinsheng.ui.realname;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.EmptyModel;
import com.zaltavan.aibanjinsheng.model.response.UpdateImagesResponse;
import com.zaltavan.aibanjinsheng.model.response.UserInfo;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.dialog.DialogUtil;
import com.zaltavan.aibanjinsheng.ui.dialog.ProgressLoadingDialog;
import com.zaltavan.aibanjinsheng.util.FileUtil;
import com.zaltavan.aibanjinsheng.util.MyLog;
import com.zaltavan.aibanjinsheng.util.MyToast;
import com.zaltavan.aibanjinsheng.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置身份证信息
 */
public class SettingShenFenActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_biaoshi)
    TextView tvBiaoshi;
    @BindView(R.id.tv_biaoshibuttom)
    TextView tvBiaoshibuttom;
    @BindView(R.id.renzheng_btn_next)
    TextView renzhengBtnNext;
    @BindView(R.id.renzheng_btn_update)
    TextView renzhengBtnUpdate;
    @BindView(R.id.ll_sureshenfen)
    LinearLayout llSureshenfen;
    @BindView(R.id.iv_rentou)
    ImageView ivRentou;
    @BindView(R.id.iv_guohui)
    ImageView ivGuohui;
    @BindView(R.id.ll_shenfen_lay)
    LinearLayout llShenfenLay;
    @BindView(R.id.tv_rentou)
    TextView tvRentou;
    @BindView(R.id.rl_shenfenhead)
    RelativeLayout rlShenfenhead;
    @BindView(R.id.tv_guohui)
    TextView tvGuohui;
    @BindView(R.id.rl_guohui)
    RelativeLayout rlGuohui;
    @BindView(R.id.rl_realname)
    RelativeLayout rlRealname;
    @BindView(R.id.iv_realname)
    ImageView ivRealname;
    @BindView(R.id.tv_realname)
    TextView tvRealname;

    @BindView(R.id.btn_left_1)
    ImageView leftBtn; // 左键 返回

    /**
     * These three are filled only in setListener, and only when type is non-zero.
     */
    String floaturl = "";// 身份证正面
    String bankurl = "";// 身份证背面

    String headimg = "";// 人头像

    /**
     * Server-side path returned by a successful upload; once it is non-blank, setUrl enables the
     * submit button and updataUserInfo sends it as "photo".
     */
    private String photoPath = "";// 上传到服务器的path
    /**
     * Path of the compressed image chosen in the picker; it is what the upload button sends.
     */
    private String localPath = ""; //本地存储的path
    /**
     * Becomes true once the current localPath has been uploaded, which keeps the upload button
     * disabled until a new pick resets it to false.
     */
    private boolean isUpdateLocalImg = false;
    /**
     * Starts at 0; only a non-zero value makes setListener read image URLs from the intent extras.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView and setListener, because both dereference the
        // annotated view fields.
        ButterKnife.bind(this);


        initView();
        setListener();

    }

    /**
     * Maps the realname status to the submit label. A blank value or "0" gives "认证" and shows the
     * hint. "1" gives "已认证". Any other value, for example "2", gives "审核中". Both non-zero branches
     * hide the hint.
     */
    private void initView() {
        UserInfo.DataBean dataBean = getUserInfo().getData();
        if (StringUtils.isBlank(dataBean.getRealname()) || dataBean.getRealname().equals("0")) {
            renzhengBtnNext.setText("认证");
            tvRealname.setVisibility(View.VISIBLE);
        } else {
            if (dataBean.getRealname().equals("1")) {
                renzhengBtnNext.setText("已认证");
                tvRealname.setVisibility(View.GONE);
            } else {
                renzhengBtnNext.setText("审核中");
                tvRealname.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_shimingshenfenzheng;
    }

    /**
     * 设置事件监听
     */
    private void setListener() {

        if (type != 0) {
            floaturl = getIntent().getExtras().getString("oneimg");
            bankurl = getIntent().getExtras().getString("twoimg");
            headimg = getIntent().getExtras().getString("headimg");
            setImg();
        }

        setTitle("实名认证");
        renzhengBtnNext.setOnClickListener(this);
        rlShenfenhead.setOnClickListener(this);
        rlGuohui.setOnClickListener(this);
        renzhengBtnUpdate.setOnClickListener(this);
        // These run after any setImg call above, so both buttons start disabled here; onResume's
        // setUrl then enables them from the current state.
        renzhengBtnUpdate.setEnabled(false);
        renzhengBtnNext.setEnabled(false);
        rlRealname.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
    }

    /**
     * Hides the two placeholder labels and enables submit, used when images arrive through the
     * intent.
     */
    private void setImg() {
        tvRentou.setVisibility(View.GONE);
        tvGuohui.setVisibility(View.GONE);
        renzhengBtnNext.setEnabled(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluates the buttons each time the screen returns, including after the picker
        // closes.
        setUrl();
    }


    /**
     * 修改用户信息
     */
    private void updataUserInfo() {
        // Shows a blocking dialog, then posts photoPath. Code 1 opens a message dialog whose
        // confirm closes the activity; any other code shows the server message as a toast. A null
        // response or an error only dismisses the dialog.
        mProgressLoadingDialog = new ProgressLoadingDialog(mContext).setMessage("认证中...");
        mProgressLoadingDialog.show();

        Consumer<EmptyModel> onNext = new Consumer<EmptyModel>() {
            @Override
            public void accept(EmptyModel emptyModel) throws Exception {
                mProgressLoadingDialog.cancel();
                if (emptyModel != null) {
                    if (emptyModel.getCode() == 1) {
                        DialogUtil.showMessageDialog(mContext, "提示", emptyModel.getMsg(), "", "确定",
                                null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                }, null);
                    } else {
                        MyToast.showShort(emptyModel.getMsg());
                    }
                }
            }
        };

        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mProgressLoadingDialog.cancel();
            }
        };

        Map<String, Object> params = new HashMap<>();
        params.put("photo", photoPath);

        APIRequestUtil.updateRealInfo(params, onNext, onError);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.renzheng_btn_update:// 上传本地图片
                // Guards against uploading before any photo has been picked.
                if (StringUtils.isBlank(localPath)) {
                    MyToast.showShort("请先选择照片或拍照");
                    return;
                }
                uploadAvatar(localPath);
                break;

            case R.id.renzheng_btn_next:
                // The button is only enabled once setUrl has seen a non-blank photoPath, or setImg
                // ran.
                updataUserInfo();
                break;

            // 人头像
            case R.id.rl_realname:
                String realname = getUserInfo().getData().getRealname();
                // Statuses "1" (verified) and "2" (shown as under review) lock the photo; blank,
                // "0" and other values continue to the picker.
                if ("1".equals(realname) || "2".equals(realname)) {
                    return;
                }
                // Clears the previous selection and the upload state before opening the picker;
                // next waits for a new upload and setUrl disables the upload button.
                ivRealname.setImageResource(R.mipmap.icon_default_pic);
                localPath = "";
                photoPath = "";
                isUpdateLocalImg = false;
                renzhengBtnNext.setEnabled(false);
                setUrl();
                // Single selection with camera allowed, a 1:1 crop and compression; the result
                // comes back to onActivityResult under REQUEST_CODE_CAMERA1.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .sizeMultiplier(0.5f)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .compress(true)
                        .minimumCompressSize(100)
                        .forResult(REQUEST_CODE_CAMERA1);


                break;

            case R.id.btn_left_1: // 左键
                finish();
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Trace: after a pick, localPath="a.jpg" and isUpdateLocalImg=false, so only upload is
     * enabled. After a successful upload, photoPath is set and the flag is true, so submit is
     * enabled and upload is disabled. This method never disables submit; the photo-area handler
     * does that itself.
     */
    private void setUrl() {
        if (StringUtils.isNotBlank(photoPath)) {
            renzhengBtnNext.setEnabled(true);
        }
        if (StringUtils.isNotBlank(localPath) && !isUpdateLocalImg) {
            renzhengBtnUpdate.setEnabled(true);
        } else {
            renzhengBtnUpdate.setEnabled(false);
        }
    }


    /**
     * Only REQUEST_CODE_CAMERA1 is matched in onActivityResult.
     */
    private static final int REQUEST_CODE_CAMERA1 = 102; // 头像
    private static final int PERMISSIONS_REQUEST_CAMERA = 800;
    private static final int REQUEST_CODE_CAMERA2 = 103;
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;  //相册选图标记
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored, so the state cleared before opening the picker stays empty.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA1: // 头像

                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    if (selectList1 != null && selectList1.size() > 0) {
                        LocalMedia res = selectList1.get(0);
                        // The compressed path is read because the picker was opened with
                        // compression enabled.
                        localPath = res.getCompressPath();
                        Glide.with(mContext).load(localPath).apply(RequestOptions.placeholderOf(R.mipmap.icon_default_pic)).into(ivRealname);
                        setUrl();
                    }
                    break;

            }
        }
    }

    /**
     * The argument is a local file path. It is read and Base64-encoded under "images". On code 1
     * the returned path becomes photoPath and the flag marks this file as uploaded. Any other code
     * shows the message; a network error only logs.
     */
    private void uploadAvatar(final String url) {
        mProgressLoadingDialog = new ProgressLoadingDialog(this);
        mProgressLoadingDialog.setMessage("加载中...");
        mProgressLoadingDialog.show();

        Consumer<UpdateImagesResponse> onNext = new Consumer<UpdateImagesResponse>() {
            @Override
            public void accept(UpdateImagesResponse model) throws Exception {
                mProgressLoadingDialog.cancel();

                if (model.getCode() == 1) {
                    photoPath = model.getPath();
                    isUpdateLocalImg = true;
                    setUrl();
                } else {
                    MyToast.showShort(mContext, model.getMessage());
                }

            }
        };

        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mProgressLoadingDialog.cancel();
                MyLog.e("test", "上传身份证照片失败");
            }
        };

        Map<String, Object> params = new HashMap<>();
        params.put("images", FileUtil.imageToBase64(url));

        APIRequestUtil.updateImages(params, onNext, onError);
    }

}
