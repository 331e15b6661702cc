/*
 * Builds the "me" tab. It binds its views, then fills in the version, the outbox count, the stored
 * user's nickname, avatar and verification state, the cache size and the unread-message dot. Two
 * message requests each fill one slot of the unread array, and the dot shows when their sum is
 * positive; the counts are fetched again whenever the tab becomes visible. User updates arrive
 * through UpdateUserInfoEvent, and rows open other screens through mAppNavigator. The clear-cache
 * row wipes Glide's disk cache and the cache directory on a background thread, then posts back to
 * show the new size. Callbacks that may run after the view is gone check a bound field first.
 */
package com.zaltavan.aibanjinsheng.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Subscribe;
import com.zaltavan.aibanjinsheng.MyApplication;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.db.DBFactory;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.UserInfo;
import com.zaltavan.aibanjinsheng.model.response.message.MsgConsultationResponse;
import com.zaltavan.aibanjinsheng.model.response.message.SystemMsgResponse;
import com.zaltavan.aibanjinsheng.ui.BaseFragment;
import com.zaltavan.aibanjinsheng.ui.main.event.UpdateUserInfoEvent;
import com.zaltavan.aibanjinsheng.util.AppUtils;
import com.zaltavan.aibanjinsheng.util.Marco;
import com.zaltavan.aibanjinsheng.util.MyToast;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.lin_mine)
    LinearLayout linMine;
    @BindView(R.id.lin_real_name)
    LinearLayout linRealName;
    @BindView(R.id.v_real_name)
    View vRealName;
    @BindView(R.id.tv_realname)
    TextView tv_realname;
    @BindView(R.id.lin_clean)
    LinearLayout linClean;
    @BindView(R.id.lin_mymoney)
    LinearLayout linMymoney;
    @BindView(R.id.lin_help)
    LinearLayout linHelp;
    @BindView(R.id.lin_about)
    LinearLayout linAbout;
    @BindView(R.id.lin_version)
    LinearLayout linVersion;
    @BindView(R.id.txt_outbox_count)
    TextView txtOutboxCount;
    @BindView(R.id.txt_version)
    TextView txtVersion;
    @BindView(R.id.txt_cache)
    TextView txtCache;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.v_myaccount)
    View vMyaccount;
    @BindView(R.id.view_msg_point)
    View viewMsgPoint;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    /** Unread counts of the two message kinds: 0 consultation, 1 system. */
    private int[] unread = new int[2];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // This must come before the listeners below, because txtOutboxCount is only set by this
        // bind.
        unbinder = ButterKnife.bind(this, view);
        // The reminder row has no place in the committed binding.
        view.findViewById(R.id.lin_reminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAppNavigator.gotoNotifyScreen();
            }
        });
        txtOutboxCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAppNavigator.gotoOutboxScreen();
            }
        });
        txtVersion.setText(AppUtils.getVersionName(mContext));
        // The number of items still queued for upload, read from the local database once, when the
        // view is created.
        txtOutboxCount.setText(String.valueOf(DBFactory.getInstance().getAllNeedUploadQueueCount()));
        // Uses the stored user; showUserInfo returns early if nothing is stored, leaving the
        // layout's defaults.
        showUserInfo(MyApplication.getInstance().getUserInfo());
        showCacheSize();
        // This covers the first show; later returns to the tab go through onHiddenChanged, since
        // MainActivity hides and shows this fragment rather than recreating it.
        getUnread();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a fetch; being hidden does nothing.
        if (!hidden) {
            getUnread();
        }
    }

    @Subscribe
    public void onUpdateUserInfoEvent(UpdateUserInfoEvent event) {
        // Events can arrive while no view is bound, and this check skips the update then.
        if (tvNickName != null) {
            showUserInfo(event.getUserInfo());
        }
    }

    private void showUserInfo(UserInfo userInfo) {
        if (userInfo == null || userInfo.getData() == null) {
            return;
        }
        UserInfo.DataBean data = userInfo.getData();
        tvNickName.setText(data.getNickname());
        // The placeholder shows until the photo has loaded.
        Glide.with(this).load(data.getPhoto()).apply(RequestOptions.placeholderOf(R.mipmap.default_avatar)).into(imgAvatar);
        // Same states as the real-name screen: "1" verified, "0" or blank not yet, anything else under review.
        String realname = data.getRealname();
        tv_realname.setText("1".equals(realname) ? "已认证" : realname == null || realname.isEmpty() || "0".equals(realname) ? "未认证" : "审核中");
        // The badge shows only for the verified state.
        vRealName.setVisibility("1".equals(realname) ? View.VISIBLE : View.GONE);
    }

    private void getUnread() {
        Map<String, Object> map = new HashMap<>();
        // Only page 1 with a single item is requested; the count in the response is what is used.
        map.put("page", 1);
        map.put("num", 1);
        APIRequestUtil.getMsgNews(map, new Consumer<MsgConsultationResponse>() {
            @Override
            public void accept(MsgConsultationResponse response) throws Exception {
                if (response.getCode() == 1 && response.getData() != null) {
                    showUnread(0, response.getData().getCount());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
        APIRequestUtil.getSystemNews(map, new Consumer<SystemMsgResponse>() {
            @Override
            public void accept(SystemMsgResponse response) throws Exception {
                if (response.getCode() == 1 && response.getData() != null) {
                    showUnread(1, response.getData().getCount());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    private void showUnread(int type, int count) {
        // Each response writes its own slot, so the two requests may finish in any order; unread
        // {0, 3} shows the dot and {0, 0} hides it.
        unread[type] = count;
        if (viewMsgPoint != null) {
            // INVISIBLE keeps the dot's space in the layout.
            viewMsgPoint.setVisibility(unread[0] + unread[1] > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void showCacheSize() {
        // The size is summed recursively over everything under the cache directory.
        long size = size(mContext.getCacheDir());
        // Sizes below 1 MiB show in K and larger ones in M, with one decimal: 1536 bytes gives
        // "1.5K" and 3145728 gives "3.0M".
        txtCache.setText(size < 1024 * 1024 ? String.format(Locale.US, "%.1fK", size / 1024f)
                : String.format(Locale.US, "%.1fM", size / 1048576f));
    }

    private static long size(File file) {
        // A directory adds nothing itself; for a plain file listFiles returns null, which ends the
        // recursion.
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    private static void delete(File dir) {
        // Only the contents are removed and the directory itself stays; each child is emptied
        // first because File.delete fails on a directory that is not empty.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                child.delete();
            }
        }
    }

    /**
     * These rows are bound by id for clicks only; lin_myinfo, lin_screen, lin_message, lin_setting
     * and lin_avatar have no field.
     */
    @OnClick({R.id.lin_mine, R.id.lin_real_name, R.id.lin_mymoney, R.id.lin_myinfo, R.id.lin_screen,
            R.id.lin_message, R.id.lin_setting, R.id.lin_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_mine:
                mAppNavigator.gotoMyAccountScreen();
                break;
            case R.id.lin_real_name:
                mAppNavigator.gotoSettingShenFenScreen();
                break;
            case R.id.lin_mymoney:
                mAppNavigator.gotoMyMoneyScreen();
                break;
            case R.id.lin_myinfo:
                mAppNavigator.gotoMyInfoScreen();
                break;
            case R.id.lin_screen:
                mAppNavigator.gotoSelectFriendScreen();
                break;
            case R.id.lin_message:
                mAppNavigator.gotoMessageCentreScreen();
                break;
            case R.id.lin_setting:
                mAppNavigator.gotoSettingScreen();
                break;
            case R.id.lin_avatar:
                // This needs a stored user with data; the id is passed as a string.
                mAppNavigator.gotoPersonalCenterScreen(MyApplication.getInstance().getUserInfo().getData().getId() + "");
                break;
        }
    }

    /**
     * Glide's disk cache must be cleared off the main thread; the rest of the app cache dir goes with it.
     */
    @OnClick(R.id.lin_clean)
    public void onLinCleanClick(View view) {
        // The directory, Glide instance and view are captured here, on the calling thread, before
        // the worker starts.
        final File cacheDir = mContext.getCacheDir();
        final Glide glide = Glide.get(mContext);
        final TextView txt = txtCache;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Glide's clearDiskCache must not run on the main thread, which is why this work
                // is on its own thread.
                glide.clearDiskCache();
                delete(cacheDir);
                // Posting through the view returns to the main thread; if the view was unbound
                // meanwhile, the txtCache check skips the update and the toast.
                txt.post(new Runnable() {
                    @Override
                    public void run() {
                        if (txtCache != null) {
                            showCacheSize();
                            MyToast.showShort("缓存已清除");
                        }
                    }
                });
            }
        }).start();
    }

    @OnClick(R.id.lin_help)
    public void onLinHelpClick(View view) {
        // Help and About open the shared web view screen with a title and a Marco page constant.
        mAppNavigator.gotoComWebViewScreen("帮助", Marco.SINGLE_PAGE_PROBLEM);
    }

    @OnClick(R.id.lin_about)
    public void onLinAboutClick(View view) {
        mAppNavigator.gotoComWebViewScreen("关于我们", Marco.SINGLE_PAGE_ABOUT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }
}
