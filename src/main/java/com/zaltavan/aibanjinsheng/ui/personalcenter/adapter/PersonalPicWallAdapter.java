/*
 * Shows a member's photos in a RecyclerView without a layout file. Each cell is an ImageView built
 * in code, sized mWidth by mWidth, center-cropped and loaded with Glide. A tap collects every
 * photo URL from the list and passes them, together with the tapped index, to the preview screen.
 */
package com.zaltavan.aibanjinsheng.ui.personalcenter.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.model.response.PersonalInfoResponse;
import com.zaltavan.aibanjinsheng.ui.util.AppNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * A member's photo wall: square cells of the given width; a tap opens the preview at that photo.
 */
public class PersonalPicWallAdapter extends RecyclerView.Adapter<PersonalPicWallAdapter.ViewHolder> {

    private final Context mContext;
    private final List<PersonalInfoResponse.DataBean.PhotosBean> mList;
    /**
     * Cell side in pixels, used for both the width and the height of every cell.
     */
    private final int mWidth;

    public PersonalPicWallAdapter(Context context, List<PersonalInfoResponse.DataBean.PhotosBean> list, int width) {
        mContext = context;
        mList = list;
        mWidth = width;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(mWidth, mWidth));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Padding is a quarter of padding_10 on each side, with integer division; for example, a
        // 42 px dimension gives 10 px.
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.padding_10) / 4;
        imageView.setPadding(padding, padding, padding, padding);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The placeholder shows until the image loads, so a recycled cell does not keep showing
        // its previous photo.
        Glide.with(mContext).load(mList.get(position).getUrl()).apply(RequestOptions.placeholderOf(R.mipmap.icon_default_pic)).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL list is rebuilt on each tap from the current list, so the preview index
                // matches the photo's place in mList.
                List<String> urls = new ArrayList<>();
                for (PersonalInfoResponse.DataBean.PhotosBean photo : mList) {
                    urls.add(photo.getUrl());
                }
                new AppNavigator(mContext).gotoPreviewPhotoScreen(position, urls);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null photo list gives an empty wall.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
