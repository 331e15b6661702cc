/*
 * Sends a friend request in two stages. The server application goes through
 * APIRequestUtil.applyFriends, and only its success code leads on to addContact, which asks the
 * EMClient contact manager. Both stages use a ProgressLoadingDialog stored in one field, so a new
 * call replaces the reference held from an earlier one. addContact makes its blocking call on a
 * new thread. It then returns to the UI thread to close the dialog, show the outcome and, on
 * success, post a MakeFriendEvent.
 */
package com.zaltavan.aibanjinsheng.ui.personalcenter;

import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.event.makefriend.MakeFriendEvent;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.AllMemberResponse;
import com.zaltavan.aibanjinsheng.model.response.EmptyModel;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.chat.utils.DemoHelper;
import com.zaltavan.aibanjinsheng.ui.dialog.ProgressLoadingDialog;
import com.zaltavan.aibanjinsheng.util.MyToast;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * The friend request: the app server's application first, then the chat contact request. Sent from the member page,
 * the member lists and the screening results.
 */
public class FriendRequest {

    private final BaseActivity mActivity;
    private ProgressLoadingDialog mProgressLoadingDialog;

    public FriendRequest(BaseActivity activity) {
        mActivity = activity;
    }

    public void addFriend(String fid) {

        // The self-check compares fid with the logged-in user's id as text; for example, id 42
        // matches only the string "42".
        if (fid.equals(String.valueOf(mActivity.getUserInfo().getData().getId()))) {
            MyToast.showShort("不能添加自己为好友");
            return;
        }
        mProgressLoadingDialog = new ProgressLoadingDialog(mActivity).
                setMessage("申请中...");
        mProgressLoadingDialog.show();
        Consumer<EmptyModel> onNext = new Consumer<EmptyModel>() {
            @Override
            public void accept(EmptyModel emptyModel) throws Exception {
                mProgressLoadingDialog.cancel();
                // Code 1 counts as success. Any other code shows the server's message and stops
                // before the contact request.
                if (emptyModel.getCode() == 1) {
                    addContact(fid);
                } else {
                    MyToast.showShort(emptyModel.getMsg());
                }
            }
        };

        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On a request error only the dialog is closed; no message is shown to the user.
                mProgressLoadingDialog.cancel();
            }
        };

        Map<String, Object> params = new HashMap<>();
        params.put("fid", fid);
        APIRequestUtil.applyFriends(params, onNext, onError);
    }

    public void addContact(final String userid) {
        // Guards against adding oneself by chat user name; this check also runs when addContact is
        // called directly rather than from addFriend.
        if (EMClient.getInstance().getCurrentUser().equals(userid)) {
            new EaseAlertDialog(mActivity, R.string.not_add_myself).show();
            return;
        }

        // A user already in the contact map gets a dialog and no request. A blacklisted user gets
        // a different message from a plain existing friend.
        if (DemoHelper.getInstance().getContactList().containsKey(userid)) {
            //let the user know the contact already in your contact list
            if (EMClient.getInstance().contactManager().getBlackListUsernames().contains(userid)) {
                new EaseAlertDialog(mActivity, R.string.user_already_in_contactlist).show();
                return;
            }
            new EaseAlertDialog(mActivity, R.string.This_user_is_already_your_friend).show();
            return;
        }

        String stri = mActivity.getResources().getString(R.string.Is_sending_a_request);
        mProgressLoadingDialog = new ProgressLoadingDialog(mActivity).setMessage(stri);
        mProgressLoadingDialog.show();

        new Thread(new Runnable() {
            public void run() {

                try {
                    // The same resource text is sent as the verification message with the contact
                    // request.
                    String s = mActivity.getResources().getString(R.string.Add_a_friend);

                    //参数
                    // 要添加的好友(id)  验证消息
                    EMClient.getInstance().contactManager().addContact(userid, s);

                    mActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            mProgressLoadingDialog.cancel();
                            String s1 = mActivity.getResources().getString(R.string.send_successful);
                            Toast.makeText(mActivity, s1, Toast.LENGTH_LONG).show();
                            // The new contact can be talked to at once: the member page opens the chat on type 3.
                            AllMemberResponse.DataBean bean = new AllMemberResponse.DataBean();
                            // Requires userid to be a decimal integer, because the member bean's
                            // id is set as an int.
                            bean.setId(Integer.parseInt(userid));
                            BusProvider.getInstance().post(new MakeFriendEvent(bean, 3));
                        }
                    });
                } catch (final Exception e) {
                    // Any exception thrown by addContact lands here, and its message is appended
                    // to the failure text.
                    mActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            mProgressLoadingDialog.cancel();
                            final String s2 = mActivity.getResources().getString(R.string.Request_add_buddy_failure);
                            Toast.makeText(mActivity, s2 + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }
}
