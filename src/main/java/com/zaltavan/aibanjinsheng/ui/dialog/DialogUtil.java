/*
 * Static helpers that build and show the app's pickers and modal dialogs, writing each choice
 * straight into a caller's TextView or passing it to a caller-supplied callback. The picker
 * helpers configure an OptionsPickerView or TimePickerView with a shared colour scheme, preselect
 * the first item or a date, and write the chosen text back into the given view. The dialog helpers
 * inflate a layout into a Dialog with the dialog style, fill or hide its title, message and
 * buttons, and lock it so that only a button closes it. Date pickers with a non-empty type also
 * post a TripTimeUpdateEvent on the shared bus, and the enter-and-time dialog opens a date picker
 * from inside itself.
 */
package com.zaltavan.aibanjinsheng.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.event.TripTimeUpdateEvent;
import com.zaltavan.aibanjinsheng.util.DateUtils;
import com.zaltavan.aibanjinsheng.util.EditTextUtils;
import com.zaltavan.aibanjinsheng.util.KeyboardUtils;
import com.zaltavan.aibanjinsheng.util.MyToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds no fields, so every call builds a new picker or dialog and nothing carries over between
 * calls.
 */
public class DialogUtil {

    /**
     * 自定义选择器
     */
    public static void showScreenEducationPickerDialog(final Activity mContext, final TextView textView, final ArrayList<String> educationList) {
        // With one list passed to setPicker there is a single column, so only options1 matters; it
        // indexes the same educationList the picker shows, and the item text is written unchanged
        // into textView.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String education = educationList.get(options1);

                textView.setText(education);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择学历")//标题
                .setTitleColor(mContext.getResources().getColor(R.color.dark_gray))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.nav_blue_color))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.middle_gray))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.bg_gray))//标题背景颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The list must be set after build() and must be the same list the listener reads, or the
        // index from onOptionsSelect would point at a different entry; the picker opens on index
        // 0, as set by setSelectOptions.
        pvOptions.setPicker(educationList);
        pvOptions.show();
    }

    /**
     * 自定义选择器
     */
    public static void showEducationPickerDialog(final Activity mContext, final TextView textView, final ArrayList<String> educationList) {
        // Builds the same single-column education picker as the screening variant, with the same
        // title and settings; the chosen entry of educationList is copied into textView.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String education = educationList.get(options1);

                textView.setText(education);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择学历")//标题
                .setTitleColor(mContext.getResources().getColor(R.color.dark_gray))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.nav_blue_color))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.middle_gray))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.bg_gray))//标题背景颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The selected index maps back into educationList, the same list the picker displays.
        pvOptions.setPicker(educationList);
        pvOptions.show();
    }

    /**
     * 自定义选择器
     */
    public static void showHeightPickerDialog(final Activity mContext, final TextView textView) {

        // Six fixed entries, so the selected index runs from 0 to 5; for example, choosing the
        // third row gives index 2, and "175-180" is written into textView.
        final ArrayList<String> heightList = new ArrayList<String>();
        heightList.add("165-170");
        heightList.add("170-175");
        heightList.add("175-180");
        heightList.add("180-185");
        heightList.add("185-190");
        heightList.add("其他");
        // The listener reads heightList by the first-column index; the other two indexes are
        // unused because only one column is set.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String height = heightList.get(options1);

                textView.setText(height);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择您的身高")//标题
                .setTitleColor(mContext.getResources().getColor(R.color.dark_gray))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.nav_blue_color))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.middle_gray))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.bg_gray))//标题背景颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvOptions.setPicker(heightList);
        pvOptions.show();
    }

    /**
     * 自定义选择器
     */
    public static void showSexPickerDialog(final Activity mContext, final TextView textView) {

        // Two fixed entries, so index 0 writes "男" and index 1 writes "女" into textView.
        final ArrayList<String> sexList = new ArrayList<String>();
        sexList.add("男");
        sexList.add("女");
        // The chosen index is looked up in sexList and its text replaces whatever textView held.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String sex = sexList.get(options1);

                textView.setText(sex);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择您的性别")//标题
                .setTitleColor(mContext.getResources().getColor(R.color.dark_gray))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.nav_blue_color))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.middle_gray))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.bg_gray))//标题背景颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvOptions.setPicker(sexList);
        pvOptions.show();
    }

    /**
     * 自定义选择器
     */
    public static void showRegisteredResidencePickerDialog(final Activity mContext, final TextView textView) {

        // Two fixed entries; index 0 writes "城市" and index 1 writes "农村" into textView.
        final ArrayList<String> rrList = new ArrayList<String>();
        rrList.add("城市");
        rrList.add("农村");
        // Like the other single-column pickers, only options1 is read and mapped into rrList.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String residence = rrList.get(options1);

                textView.setText(residence);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择户口类型")//标题
                .setTitleColor(mContext.getResources().getColor(R.color.dark_gray))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.nav_blue_color))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.middle_gray))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.bg_gray))//标题背景颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvOptions.setPicker(rrList);
        pvOptions.show();
    }

    /**
     * Shows a three-column province, city and district picker; the lists must be parallel, so
     * cityList.get(i) holds the cities of province i and districtList.get(i).get(j) holds the
     * districts of city j in province i, or the lookups in the listener go out of range.
     */
    public static void showProvincePickerDialog(final Activity mContext, final TextView tvProvince, final ArrayList<String> provinceBeanList, final ArrayList<List<String>> cityList, final ArrayList<List<List<String>>> districtList) {

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String address;
                // Despite the local name, this is the first-column entry, which the following
                // check compares against a fixed set of names.
                String city = provinceBeanList.get(options1);
                // For these six names the middle column is not written, so the text has two parts;
                // for example, if entry 0 is "北京市" and the selection is (0, 2, 1), the text
                // becomes "北京市-" plus districtList.get(0).get(2).get(1).
                if ("北京市".equals(city) || "上海市".equals(city) || "天津市".equals(city) || "重庆市".equals(city) || "澳门".equals(city) || "香港".equals(city)) {
                    address = provinceBeanList.get(options1)
                            + "-" + districtList.get(options1).get(option2).get(options3);
                } else {
                    // For any other first-column entry all three levels are joined with "-",
                    // giving province-city-district.
                    address = provinceBeanList.get(options1)
                            + "-" + cityList.get(options1).get(option2)
                            + "-" + districtList.get(options1).get(option2).get(options3);
                }
                tvProvince.setText(address);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择居住地")//标题
                .setTitleColor(mContext.getResources().getColor(R.color.dark_gray))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.nav_blue_color))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.middle_gray))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.bg_gray))//标题背景颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Passing three lists makes the picker link its columns, so the second and third columns
        // change with the selection in the first.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);
        pvOptions.show();

    }


    /**
     * 自定义日期选择
     */
    public static void showTimePickerDialog(final Activity mContext, final TextView textView, final boolean mustAfterNow, final boolean isDialog) {
        // Delegates with an empty type, so the three-flag form never posts a TripTimeUpdateEvent.
        showTimePickerDialog(mContext, textView, mustAfterNow, isDialog, "");
    }

    /**
     * 自定义日期选择
     */
    public static void showTimePickerDialog(final Activity mContext, final TextView textView, final boolean mustAfterNow,
                                            final boolean isDialog, final String type) {
        // The soft keyboard is closed before the picker is built and shown.
        KeyboardUtils.hideKeyboard(mContext);
        //时间选择
        Calendar calendar = Calendar.getInstance();
        // When textView already holds a date, it is parsed with DateUtils.formatToDate so the
        // picker opens on that value; when it is empty, the picker opens on the current time from
        // Calendar.getInstance().
        if (!TextUtils.isEmpty(textView.getText().toString())) {
            calendar.setTime(DateUtils.formatToDate(textView.getText().toString()));
        }
        // setType turns on year, month, day, hour and minute and leaves seconds off, so the chosen
        // Date carries minute precision.
        TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // With mustAfterNow set, a time that DateUtils.isAfterNow rejects only raises a
                // toast; textView keeps its old text and no event is posted.
                if (mustAfterNow && !DateUtils.isAfterNow(date)) {
                    MyToast.showShort("您选择的时间不能早于当前时间");
                    return;
                }
                // The same DateUtils.formatToString result is written to textView and carried in
                // the event, so listeners receive exactly the text shown.
                String dateStr = DateUtils.formatToString(date);
                textView.setText(dateStr);
                // The event is posted only for a non-empty type, and it carries that type with the
                // new date string.
                if (!TextUtils.isEmpty(type)) {
                    BusProvider.getInstance().post(new TripTimeUpdateEvent(type, dateStr));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleColor(mContext.getResources().getColor(R.color.dark_gray))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.nav_blue_color))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.middle_gray))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.bg_gray))
                .isDialog(isDialog)//是否显示为对话框样式
                .isCenterLabel(false)
                .build();
        // Applied after build(), so the picker opens on either the parsed text or the current
        // time.
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * Year-and-month variant: setType shows only the year and month columns, and there is no check
     * against the current time; with display set to true the existing text is ignored and the
     * picker opens on the current date.
     */
    public static void showTimePickerDialog(final Activity mContext, final TextView textView, final boolean mustAfterNow,
                                            final boolean isDialog, final String type, boolean display) {

        KeyboardUtils.hideKeyboard(mContext);
        //时间选择
        Calendar calendar = Calendar.getInstance();

        //时间选择
        if (!display && !TextUtils.isEmpty(textView.getText().toString())) {
            // Here the text is parsed with formatToDateDisplayYYYYMM, which is a different parser
            // from the one the full date-time overload uses.
            calendar.setTime(DateUtils.formatToDateDisplayYYYYMM(textView.getText().toString()));
        }
        TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The result is formatted with formatToDateStringYYYYMMDD, which is not the parser
                // used above to pre-fill the picker.
                String dateStr = DateUtils.formatToDateStringYYYYMMDD(date);
                textView.setText(dateStr);
                if (!TextUtils.isEmpty(type)) {
                    // As in the full overload, the event is posted only when type is non-empty.
                    BusProvider.getInstance().post(new TripTimeUpdateEvent(type, dateStr));
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setTitleColor(mContext.getResources().getColor(R.color.dark_gray))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.nav_blue_color))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.middle_gray))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.bg_gray))
                .isDialog(isDialog)//是否显示为对话框样式
                .setLabel("年", "月", "日", null, null, null)
                .isCenterLabel(false)
                .build();
        // Without pre-fill the picker opens on the current year and month.
        pvTime.setDate(calendar);
        pvTime.show();
    }


    /**
     * 弹出一个显示信息提示框，有确定按钮
     */
    public static void showMessageDialog(Context context, String title, String message, String subMessage, String confirmStr, View.OnClickListener listener) {
        // Passes a null cancel listener; the next overload then sets the cancel text to "", so the
        // cancel button still shows, with the default R.string.cancel text.
        showMessageDialog(context, title, message, subMessage, confirmStr, listener, null);
    }

    /**
     * 弹出一个显示信息提示框，有确定按钮
     */
    public static void showMessageDialog(Context context, String title, String message) {
        // Empty sub-message and a null confirm text, so the sub-line is hidden and both buttons
        // use their default strings; neither button does more than dismiss.
        showMessageDialog(context, title, message, "", null, null, null);
    }

    /**
     * 弹出一个显示信息提示框，只有确定按钮
     */
    public static void showMessageDialogOnlyConfirm(Context context, String title, String message) {
        // Passing null as cancelStr is what hides the cancel button, leaving a single confirm
        // button with the default text that only dismisses.
        showMessageDialog(context, title, message, "", null, null, null, null);
    }

    /**
     * 弹出一个显示信息提示框，有确定,取消按钮
     */
    public static void showMessageDialog(Context context, String title, String message, String subMessage, String confirmStr, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // Converts the listener-only form into the full form by fixing cancelStr to "", which
        // means the cancel button is shown with default text.
        showMessageDialog(context, title, message, subMessage, confirmStr, "", okListener, cancelListener);
    }

    /**
     * 弹出一个显示信息提示框，有确定,取消按钮
     */
    public static void showMessageDialog(Context context, String title, String message, String subMessage, String confirmStr, String cancelStr, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // Any exception thrown while building or showing the dialog is dropped, so the call
        // returns normally and the caller is not told whether a dialog appeared.
        try {
            final Dialog dialog = new Dialog(context, R.style.dialog);
            dialog.setContentView(R.layout.dialog_message_layout);
            // The dialog is shown right after its content is set, and the rest of the method fills
            // in the views of the visible dialog.
            dialog.show();
            LinearLayout topPanel = dialog.findViewById(R.id.topPanel);
            TextView title_text = dialog.findViewById(R.id.title_text);
            // An empty or null title hides the whole top panel, not just the text, so no blank
            // header band is left.
            if (TextUtils.isEmpty(title)) {
                topPanel.setVisibility(View.GONE);
            } else {
                topPanel.setVisibility(View.VISIBLE);
                title_text.setText(title);
            }
            TextView content_text = dialog.findViewById(R.id.content_text);
            // The message is parsed as HTML, so markup in it is rendered as formatting rather than
            // shown as literal tags.
            content_text.setText(Html.fromHtml(message));
            TextView sub_content_text = dialog.findViewById(R.id.sub_content_text);
            if (TextUtils.isEmpty(subMessage)) {
                sub_content_text.setVisibility(View.GONE);
            } else {
                sub_content_text.setVisibility(View.VISIBLE);
                sub_content_text.setText(subMessage);
            }
            TextView cancel_button = dialog.findViewById(R.id.cancel_button);
            // Three cases for cancelStr: null hides the button, "" shows it with R.string.cancel,
            // and any other text is used as given.
            if (cancelStr == null) {
                cancel_button.setVisibility(View.GONE);
            } else {
                cancel_button.setText(TextUtils.isEmpty(cancelStr) ? context.getString(R.string.cancel) : cancelStr);
                cancel_button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The dialog is dismissed before the caller's listener runs, so the
                        // listener sees it already closed.
                        dialog.dismiss();
                        if (cancelListener != null) {
                            cancelListener.onClick(v);
                        }
                    }
                });
            }

            TextView confirm_button = dialog.findViewById(R.id.confirm_button);
            // An empty or null confirmStr falls back to R.string.confirm; the confirm button is
            // always visible.
            confirm_button.setText(TextUtils.isEmpty(confirmStr) ? context.getString(R.string.confirm) : confirmStr);
            confirm_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // As with cancel, the dialog is dismissed first and the optional okListener is
                    // called after.
                    dialog.dismiss();
                    if (okListener != null) {
                        okListener.onClick(v);
                    }
                }
            });
            // Turning off both outside taps and the back key means the buttons are the only way to
            // close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } catch (Exception e) {
        }
    }

    /**
     * 弹出一个显示信息提示框，有确定,取消按钮
     */
    public static Dialog showMsgDialog(Context context, String title, String message, String subMessage, String confirmStr, String cancelStr, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // Builds the same message dialog as the eight-argument showMessageDialog but does not show
        // it and has no try/catch, so build errors reach the caller; the caller must call show()
        // on the returned Dialog and can keep it to dismiss later.
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_message_layout);
        LinearLayout topPanel = dialog.findViewById(R.id.topPanel);
        TextView title_text = dialog.findViewById(R.id.title_text);
        if (TextUtils.isEmpty(title)) {
            topPanel.setVisibility(View.GONE);
        } else {
            topPanel.setVisibility(View.VISIBLE);
            title_text.setText(title);
        }
        TextView content_text = dialog.findViewById(R.id.content_text);
        // Rendered as HTML, the same way the message is handled in showMessageDialog.
        content_text.setText(Html.fromHtml(message));
        TextView sub_content_text = dialog.findViewById(R.id.sub_content_text);
        if (TextUtils.isEmpty(subMessage)) {
            sub_content_text.setVisibility(View.GONE);
        } else {
            sub_content_text.setVisibility(View.VISIBLE);
            sub_content_text.setText(subMessage);
        }
        TextView cancel_button = dialog.findViewById(R.id.cancel_button);
        // null hides the cancel button, "" gives the default text, and anything else is used as
        // given.
        if (cancelStr == null) {
            cancel_button.setVisibility(View.GONE);
        } else {
            cancel_button.setText(TextUtils.isEmpty(cancelStr) ? context.getString(R.string.cancel) : cancelStr);
            cancel_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Dismisses before calling the optional cancel listener.
                    dialog.dismiss();
                    if (cancelListener != null) {
                        cancelListener.onClick(v);
                    }
                }
            });
        }

        TextView confirm_button = dialog.findViewById(R.id.confirm_button);
        confirm_button.setText(TextUtils.isEmpty(confirmStr) ? context.getString(R.string.confirm) : confirmStr);
        confirm_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Dismisses before calling the optional okListener.
                dialog.dismiss();
                if (okListener != null) {
                    okListener.onClick(v);
                }
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Returned still locked against back and outside taps, so once shown only its buttons
        // close it.
        return dialog;
    }

    /**
     * Shows a dialog with one text field; the confirm button hands the trimmed input to
     * okListener, and when mustInput is true the button stays disabled while the field is empty.
     */
    public static void showEnterDialog(Context context, String title, String hintTxt, String confirmStr, String cancelStr, final boolean mustInput, EnterListener okListener) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_enter_message_layout);
        dialog.show();
        LinearLayout topPanel = dialog.findViewById(R.id.topPanel);
        TextView title_text = dialog.findViewById(R.id.title_text);
        if (TextUtils.isEmpty(title)) {
            topPanel.setVisibility(View.GONE);
        } else {
            topPanel.setVisibility(View.VISIBLE);
            title_text.setText(title);
        }
        final EditText enter = dialog.findViewById(R.id.et_enter);
        enter.setHint(hintTxt);
        TextView cancel_button = dialog.findViewById(R.id.cancel_button);
        // null hides the cancel button; otherwise cancel just dismisses and calls nothing.
        if (cancelStr == null) {
            cancel_button.setVisibility(View.GONE);
        } else {
            cancel_button.setText(TextUtils.isEmpty(cancelStr) ? context.getString(R.string.cancel) : cancelStr);
            cancel_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        final TextView confirm_button = dialog.findViewById(R.id.confirm_button);
        confirm_button.setText(TextUtils.isEmpty(confirmStr) ? context.getString(R.string.confirm) : confirmStr);
        // The button starts disabled, and the watcher re-enables it from the untrimmed text; so
        // typing a single space enables confirm, yet okClick then receives "" after trim.
        if (mustInput) {
            confirm_button.setEnabled(false);
            enter.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (TextUtils.isEmpty(enter.getText().toString())) {
                        confirm_button.setEnabled(false);
                    } else {
                        confirm_button.setEnabled(true);
                    }
                }
            });
        }
        // Unlike the message dialogs, the listener is called before dismiss, so it runs while the
        // dialog is still open.
        confirm_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (okListener != null) {
                    okListener.okClick(enter.getText().toString().trim());
                }
                dialog.dismiss();
            }
        });
        // Only the buttons can close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * Shows a dialog with a text field and a date row; tapping the row opens a date-time picker
     * that writes into txt_time, and confirm stays disabled until that text is non-empty.
     */
    public static void showEnterAndTimeDialog(final Context context, String title, String hintTxt, String confirmStr, String cancelStr,
                                              EnterAndTimeListener okListener) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_enter_and_time_layout);
        dialog.show();
        LinearLayout topPanel = dialog.findViewById(R.id.topPanel);
        TextView title_text = dialog.findViewById(R.id.title_text);
        if (TextUtils.isEmpty(title)) {
            topPanel.setVisibility(View.GONE);
        } else {
            topPanel.setVisibility(View.VISIBLE);
            title_text.setText(title);
        }
        final EditText enter = dialog.findViewById(R.id.et_enter);
        enter.setHint(hintTxt);
        TextView cancel_button = dialog.findViewById(R.id.cancel_button);
        // null hides cancel; otherwise cancel only dismisses, with no callback.
        if (cancelStr == null) {
            cancel_button.setVisibility(View.GONE);
        } else {
            cancel_button.setText(TextUtils.isEmpty(cancelStr) ? context.getString(R.string.cancel) : cancelStr);
            cancel_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        LinearLayout layoutTime = dialog.findViewById(R.id.layout_time);
        final TextView textTime = dialog.findViewById(R.id.txt_time);
        layoutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // context must be an Activity for this cast; the nested picker has mustAfterNow
                // set, so a time that is not after now is rejected with a toast, and because the
                // four-argument overload is used, no TripTimeUpdateEvent is posted.
                showTimePickerDialog((Activity) context, textTime, true, true);
            }
        });

        final TextView confirm_button = dialog.findViewById(R.id.confirm_button);

        // Disabled from the start; the watcher below is the only thing that enables it.
        confirm_button.setEnabled(false);
        // Each time the nested picker sets a date, txt_time changes and this watcher re-checks it,
        // so the button is enabled once a time has been chosen.
        textTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(textTime.getText().toString())) {
                    confirm_button.setEnabled(false);
                } else {
                    confirm_button.setEnabled(true);
                }
            }
        });

        confirm_button.setText(TextUtils.isEmpty(confirmStr) ? context.getString(R.string.confirm) : confirmStr);
        confirm_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog is dismissed first, then okClick gets the trimmed note, which may be
                // empty, and the time text exactly as the picker wrote it.
                dialog.dismiss();
                if (okListener != null) {
                    if (!TextUtils.isEmpty(textTime.getText().toString())) {
                        okListener.okClick(enter.getText().toString().trim(), textTime.getText().toString());
                    } else {
                        MyToast.showShort("请选择执行日期");
                    }
                }
            }
        });
        // Only the buttons can close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }


    /**
     * Shows an editable form for a contract name, a price and a description, pre-filled from the
     * arguments; confirm checks the name and price before handing all three trimmed values to
     * okListener.
     */
    public static void showContractTestDialog(Context context, String title, String name, String htPrice, String desc, EnterContractTestListener okListener) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_contract_test_layout);
        dialog.show();
        LinearLayout topPanel = dialog.findViewById(R.id.topPanel);
        TextView title_text = dialog.findViewById(R.id.title_text);
        if (TextUtils.isEmpty(title)) {
            topPanel.setVisibility(View.GONE);
        } else {
            topPanel.setVisibility(View.VISIBLE);
            title_text.setText(title);
        }
        final EditText edtName = dialog.findViewById(R.id.edt_name);
        edtName.setText(name);
        // The cursor is put at the end of any pre-filled text; the guard skips setSelection when
        // the value is empty or null.
        if (!TextUtils.isEmpty(name)) {
            edtName.setSelection(name.length());
        }
        final EditText edtPrice = dialog.findViewById(R.id.edt_price);
        // Applied before the initial price is set, so htPrice is written into the field after this
        // setup is in place.
        EditTextUtils.afterDotTwo(edtPrice, 7);
        edtPrice.setText(htPrice);
        if (!TextUtils.isEmpty(htPrice)) {
            edtPrice.setSelection(htPrice.length());
        }
        final EditText edtDesc = dialog.findViewById(R.id.et_desc);
        edtDesc.setText(desc);
        if (!TextUtils.isEmpty(desc)) {
            edtDesc.setSelection(desc.length());
        }
        TextView cancel_button = dialog.findViewById(R.id.cancel_button);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView confirm_button = dialog.findViewById(R.id.confirm_button);
        confirm_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String name = edtName.getText().toString().trim();
                // Checks run in order, name then price, and each returns after its toast, so the
                // dialog stays open for correction; the description may be left empty.
                if (TextUtils.isEmpty(name)) {
                    MyToast.showShort("请输入合同名称");
                    return;
                }
                String price = edtPrice.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    MyToast.showShort("请输入合同价（元）");
                    return;
                }
                String desc = edtDesc.getText().toString().trim();
                if (okListener != null) {
                    // The listener runs before dismiss, so it sees the dialog still open.
                    okListener.okClick(name, price, desc);
                }
                dialog.dismiss();
            }
        });
        // Only the cancel and confirm buttons can close the form.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * Callback for showEnterDialog, invoked on confirm before the dialog closes.
     */
    public interface EnterListener {

        /**
         * input is the field text after trim, so it can be "" when mustInput is false or the field
         * holds only spaces.
         */
        void okClick(String input);
    }

    /**
     * Callback for showEnterAndTimeDialog, invoked after the dialog has been dismissed.
     */
    public interface EnterAndTimeListener {

        /**
         * input is the trimmed note and may be empty; time is the text the nested date-time picker
         * wrote into txt_time.
         */
        void okClick(String input, String time);
    }

    /**
     * Callback for showContractTestDialog, invoked only after its name and price checks pass.
     */
    public interface EnterContractTestListener {

        /**
         * name and price are trimmed and non-empty; desc is trimmed and may be empty.
         */
        void okClick(String name, String price, String desc);
    }
}
