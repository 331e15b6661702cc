/*
 * A full-screen pager that previews photos and videos passed by intent as a serializable string
 * list plus a start index. The adapter builds each page on demand: entries whose file type is "1"
 * become zoomable images, and any other entry shows a cover image that opens the video preview
 * when tapped. A page listener keeps the "current / total" counter in sync. finish is overridden
 * so that leaving plays a slide-out-to-bottom animation.
 */
package com.zaltavan.aibanjinsheng.ui.widget.previewphoto;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.widget.statusbar.StatusBarCompat;
import com.zaltavan.aibanjinsheng.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 **/

public class PreviewPhotoActivity extends BaseActivity {

    public static final String PREVIEW_PHOTO_INDEX = "preview_photo_index";
    /**
     * The extra under this key must be an ArrayList of strings, because initView casts it to that
     * type.
     */
    public static final String PREVIEW_PHOTO_LIST = "preview_photo_list";
    @BindView(R.id.txt_cur_index)
    TextView txtCurIndex;
    @BindView(R.id.txt_total)
    TextView txtTotal;
    @BindView(R.id.gallery)
    PhotoViewPager gallery;
    private List<TouchImageView> viewsList;
    private List<String> imagesList;
    private int mIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_preview_photo;
    }

    @Override
    public void setStatusBarStyle() {
        StatusBarCompat.translucentStatusBar(this);
        StatusBarCompat.setStatusBarDarkMode(this);
    }

    private void initView() {
        mIndex = getIntent().getIntExtra(PREVIEW_PHOTO_INDEX, 0);
        imagesList = (ArrayList<String>) getIntent().getSerializableExtra(PREVIEW_PHOTO_LIST);
        if (imagesList.size() <= 0) {
            finish();
        }
        // Example: five entries opened at index 2 show "3" and "/5".
        txtTotal.setText("/" + imagesList.size());
        // Set here for the starting page, because the listener below only updates the counter on
        // later page changes.
        txtCurIndex.setText("" + (mIndex + 1));
        viewsList = new ArrayList<>();
        for (String url : imagesList) {
            TouchImageView photoView = new TouchImageView(this);
            photoView.setMaxZoom(3f);
            Glide.with(this)
                    .load(url)
                    .apply(RequestOptions.placeholderOf(R.mipmap.default_avatar))
                    .into(photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            viewsList.add(photoView);
        }

        gallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based and shown one-based.
                txtCurIndex.setText("" + (position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter field is initialised when the activity is constructed, so it is ready before
        // initView runs.
        gallery.setAdapter(adapter);
        // Called after setAdapter, since the pager has no pages to select before that.
        gallery.setCurrentItem(mIndex);
    }

    @OnClick(R.id.btn_back)
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // none animates the screen underneath, and slide_out_bottom animates this one as it
        // leaves.
        overridePendingTransition(R.anim.none, R.anim.slide_out_bottom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private RecyclingPagerAdapter adapter = new RecyclingPagerAdapter() {
        @Override
        public View getView(final int position, View convertView, ViewGroup container) {
            final String url = imagesList.get(position);
            RelativeLayout relativeLayout = new RelativeLayout(container.getContext());
            if (FileUtil.getFileType(url).equals("1")) {
                TouchImageView photoView = new TouchImageView(container.getContext());
                relativeLayout.addView(photoView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                photoView.setMaxZoom(3f);
                Glide.with(PreviewPhotoActivity.this)
                        .load(url)
                        .apply(RequestOptions.placeholderOf(R.mipmap.default_avatar))
                        .into(photoView);
            } else { //视频
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_preview_video, null);
                relativeLayout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                ImageView imgCover = view.findViewById(R.id.img_cover);
                String coverURL = url;
                // Only network addresses get a derived cover; local paths are loaded as given.
                if (!TextUtils.isEmpty(url) && url.toLowerCase().startsWith("http")) { // 网络地址
                    // Swaps the extension for .jpg: an address ending in clip.mp4 loads the same
                    // address ending in clip.jpg.
                    coverURL = url.substring(0, url.lastIndexOf(".")) + ".jpg";
                }
                Glide.with(PreviewPhotoActivity.this)
                        .load(coverURL)
                        .apply(RequestOptions.placeholderOf(R.mipmap.default_avatar))
                        .into(imgCover);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAppNavigator.gotoPreviewVideo(url);
                    }
                });
            }

            // convertView is not reused; each call builds a new layout.
            return relativeLayout;

        }

        @Override
        public int getCount() {
            // Page count follows imagesList.
            return imagesList.size();
        }
    };
}
