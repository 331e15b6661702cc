/*
 * Shows the user's photo wall in a three-column grid and keeps it in step with the server by
 * fetching the whole list again after each change. Adding takes two requests in a row. The picked,
 * compressed image is sent as Base64 to updateImages, then the path it returns is sent to
 * addPicWall, and only then is the list reloaded. Deleting asks for confirmation, sends the
 * photo's id and reloads whatever the reply. The shared photos list is what the adapter draws and
 * what clicks index into.
 */
package com.zaltavan.aibanjinsheng.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.EmptyModel;
import com.zaltavan.aibanjinsheng.model.response.GetPicWallListResponse;
import com.zaltavan.aibanjinsheng.model.response.UpdateImagesResponse;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.dialog.DialogUtil;
import com.zaltavan.aibanjinsheng.util.FileUtil;
import com.zaltavan.aibanjinsheng.util.MyLog;
import com.zaltavan.aibanjinsheng.util.MyToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 照片墙: the user's photos; add one (picked, uploaded, then added), delete one, tap one to preview.
 */
public class PictureWallActivity extends BaseActivity {

    /**
     * Request code that ties the picker's result back to onActivityResult.
     */
    private static final int REQUEST_CODE_PICK = 301;

    /**
     * Filled only by loadPhotos; the adapter and click handlers read it by position.
     */
    private final List<GetPicWallListResponse.DataBean> photos = new ArrayList<>();
    private RecyclerView recyclerPhotos;
    private View txtEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("照片墙");
        setRight1Txt("添加");
        txtEmpty = findViewById(R.id.txt_empty);
        recyclerPhotos = findViewById(R.id.recycler_photos);
        recyclerPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is created here and fetched back through getAdapter when the list changes.
        recyclerPhotos.setAdapter(new PhotoAdapter());
        loadPhotos();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_picture_wall;
    }

    private void loadPhotos() {
        Consumer<GetPicWallListResponse> onNext = new Consumer<GetPicWallListResponse>() {
            @Override
            public void accept(GetPicWallListResponse model) throws Exception {
                // On an error code the old list and empty text are kept and the message is shown.
                if (model.getCode() != 1) {
                    MyToast.showShort(model.getMsg());
                    return;
                }
                photos.clear();
                // Replaced wholesale rather than merged, so the grid mirrors the server after each
                // add or delete.
                photos.addAll(model.getData());
                recyclerPhotos.getAdapter().notifyDataSetChanged();
                txtEmpty.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed fetch only logs, leaving the grid as it was.
                MyLog.e("getPicWallList", throwable);
            }
        };
        APIRequestUtil.getPicWallList(new HashMap<String, Object>(), onNext, onError);
    }

    /**
     * 添加: one image from the picker.
     */
    @Override
    protected void doTxtRight1() {
        // Single mode with a maximum of one, and compression on so the result carries the
        // compressed path used for upload.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(REQUEST_CODE_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // An empty pick sends nothing; only the first item is used.
            if (list.size() > 0) {
                // getCompressPath relies on compress(true) set in doTxtRight1.
                upload(list.get(0).getCompressPath());
            }
        }
    }

    /**
     * Uploads the file as Base64, then adds the returned path to the wall.
     */
    private void upload(String localPath) {
        mProgressLoadingDialog.setMessage("上传中...").show();
        // One error handler serves both requests, so a failure at either step closes the dialog
        // and shows the same toast.
        final Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mProgressLoadingDialog.cancel();
                MyToast.showShort("网络异常，上传失败");
            }
        };
        // Second step: closes the dialog, shows the server's message, and reloads only when the
        // photo was added.
        final Consumer<EmptyModel> onAdded = new Consumer<EmptyModel>() {
            @Override
            public void accept(EmptyModel model) throws Exception {
                mProgressLoadingDialog.cancel();
                MyToast.showShort(model.getMsg());
                if (model.getCode() == 1) {
                    loadPhotos();
                }
            }
        };
        Consumer<UpdateImagesResponse> onUploaded = new Consumer<UpdateImagesResponse>() {
            @Override
            public void accept(UpdateImagesResponse model) throws Exception {
                // A refused upload closes the dialog and stops, and addPicWall is not called.
                if (model.getCode() != 1) {
                    mProgressLoadingDialog.cancel();
                    MyToast.showShort(model.getMessage());
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("url", model.getPath());
                APIRequestUtil.addPicWall(params, onAdded, onError);
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("images", FileUtil.imageToBase64(localPath));
        APIRequestUtil.updateImages(params, onUploaded, onError);
    }

    /**
     * Takes the photo object, not a position, so the id sent is the one confirmed in the dialog.
     */
    private void deletePhoto(final GetPicWallListResponse.DataBean photo) {
        Consumer<EmptyModel> onNext = new Consumer<EmptyModel>() {
            @Override
            public void accept(EmptyModel model) throws Exception {
                MyToast.showShort(model.getMsg());
                // a photo that is already gone leaves the wall as well
                loadPhotos();
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request leaves the wall unchanged and does not reload.
                MyToast.showShort("删除失败");
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("id", photo.getId());
        APIRequestUtil.deletePhoto(params, onNext, onError);
    }

    /**
     * Inner, not static, so it reads photos, mContext and mAppNavigator of the activity.
     */
    class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_picture_wall, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The placeholder fills the cell while the URL loads.
            Glide.with(mContext).load(photos.get(position).getUrl())
                    .apply(RequestOptions.placeholderOf(R.mipmap.icon_default_pic)).into(holder.imgPhoto);
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL list is built at tap time from the current photos, so the preview
                    // opens on the tapped photo's position within it.
                    List<String> urls = new ArrayList<>();
                    for (GetPicWallListResponse.DataBean photo : photos) {
                        urls.add(photo.getUrl());
                    }
                    // getAdapterPosition is read on tap rather than at bind time, so a row that
                    // moved since binding still opens the right photo.
                    mAppNavigator.gotoPreviewPhotoScreen(holder.getAdapterPosition(), urls);
                }
            });
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The photo is looked up when the button is tapped and held through the
                    // dialog, so confirming deletes that photo even if the list reloads meanwhile.
                    final GetPicWallListResponse.DataBean photo = photos.get(holder.getAdapterPosition());
                    DialogUtil.showMessageDialog(mContext, "提示", "确定删除这张照片吗？", "", "删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deletePhoto(photo);
                        }
                    }, null);
                }
            });
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgPhoto;
            View btnDelete;

            ViewHolder(View itemView) {
                super(itemView);
                imgPhoto = itemView.findViewById(R.id.img_photo);
                btnDelete = itemView.findViewById(R.id.btn_delete);
            }
        }
    }
}
