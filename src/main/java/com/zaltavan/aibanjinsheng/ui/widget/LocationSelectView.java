/*
 * A compound address widget with a title, an editable address field and a map button. The button
 * opens the map screen with the current type and poiBean. The chosen place comes back as a
 * LocationSelectEvent on the Otto bus, and the view only receives it while registered, from attach
 * to detach. Coordinates arrive either through updateDataView or through that event and are kept
 * as strings in lat and lon, which getLat and getLon convert on the way out. After taking an event
 * the view reposts it as a LocationUpdateEvent tagged with its own type.
 */
package com.zaltavan.aibanjinsheng.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.squareup.otto.Subscribe;
import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.event.LocationUpdateEvent;
import com.zaltavan.aibanjinsheng.ui.map.event.LocationSelectEvent;
import com.zaltavan.aibanjinsheng.ui.map.util.GCJ2WGS;
import com.zaltavan.aibanjinsheng.ui.map.util.PoiBean;
import com.zaltavan.aibanjinsheng.ui.util.AppNavigator;
import com.zaltavan.aibanjinsheng.util.MyLog;

/**
 * 地址
 **/

public class LocationSelectView extends LinearLayout {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edt_position)
    EditText edtPosition;
    @BindView(R.id.btn_location)
    ImageView btnLocation;
    @BindView(R.id.tv_necessary)
    TextView tvNecessary;

    private Context mContext;
    /**
     * Only gates the map button; the text field stays editable unless setReadOnly is used.
     */
    private boolean isCanEdit = true;
    /**
     * Last chosen place, handed to the map screen on click; null until updateDataView gets nonzero
     * coordinates or a matching event arrives.
     */
    private PoiBean poiBean;
    /**
     * While this is null, every LocationSelectEvent is ignored, because the type check fails
     * whether or not the event's type is null.
     */
    private String mType;
    private String lat;
    private String lon;
    /**
     * Guards against unregistering twice, since onDestroy can be called directly and then again
     * from onDetachedFromWindow.
     */
    private boolean registered;

    public LocationSelectView(Context context) {
        this(context, null);
    }

    public LocationSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocationSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LocationSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setCanEdit(boolean isCanEdit) {
        this.isCanEdit = isCanEdit;
    }

    /**
     * Only changes focusability; the map button still works unless setCanEdit(false) is also
     * called.
     */
    public void setReadOnly(boolean isReadOnly) {
        edtPosition.setFocusable(!isReadOnly);
    }

    /**
     * Replaces the attribute or default hint set in initView with an empty one.
     */
    public void setNullHint() {
        edtPosition.setHint("");
    }

    /**
     * The type string must match the one carried by LocationSelectEvent, or onLocationSelectEvent
     * ignores the event; several views on one screen are told apart this way.
     */
    public void setType(String type) {
        this.mType = type;
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mContext = context;
        // Inflated without a parent and then added, so the layout's root becomes the single child
        // of this LinearLayout.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_location, null);
        addView(contentView);
        // Must follow addView, because the bound views are looked up among this view's children.
        ButterKnife.bind(this);
        if (attrs != null) {
            TypedArray ta = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.LocationView, defStyleAttr, defStyleRes);
            // Styleable indices as used here: 0 is the title, 1 the hint, 2 the required flag.
            txtTitle.setText(ta.getString(0));
            boolean bRequire = ta.getBoolean(2, false);
            if (bRequire) {
                tvNecessary.setVisibility(View.VISIBLE);
            } else {
                tvNecessary.setVisibility(View.GONE);
            }
            String hint = ta.getString(1);
            // A view built in code without attrs skips this block, so it gets no hint and its
            // required marker keeps the layout's own visibility.
            if (TextUtils.isEmpty(hint)) {
                hint = "请输入或选择地址";
            }
            edtPosition.setHint(hint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on the bus while attached; onDetachedFromWindow unregisters it.
        BusProvider.getInstance().register(this);
        registered = true;
    }



    @OnClick(R.id.btn_location)
    public void onLocationClick(View view) {
        if (isCanEdit) { // 只有可编辑状态才能跳转

            // Passes mType so that the event returned by the map screen can be matched back to
            // this view.
            AppNavigator mAppNavigator = new AppNavigator(mContext);
            mAppNavigator.gotoMapScreen(mType, poiBean);
        }
    }

    public void locationView() {
        // INVISIBLE keeps the button's space in the row, so the field's width does not change.
        btnLocation.setVisibility(INVISIBLE);
    }

    /**
     * Takes GPS (WGS-84) lat and lon and stores them as given when they cannot be parsed or are
     * zero (poiBean then keeps its previous value), otherwise converted to map coordinates.
     */
    public void updateDataView(final String address, String lat, String lon) {
        edtPosition.setText(address);
        this.lat = lat;
        this.lon = lon;
        try {
            double d_lat = Double.parseDouble(lat);
            double d_lon = Double.parseDouble(lon);
            if (d_lat == 0 || d_lon == 0) {
                return;
            }
            poiBean = new PoiBean();
            poiBean.setAddress(address);
            poiBean.setTitle(address);
            try {
                // The input is taken as GPS coordinates and converted for the map; poiBean, lat and
                // lon hold map-system coordinates, which getLat and getLon convert back.
                LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
                CoordinateConverter converter = new CoordinateConverter();
                converter.from(CoordinateConverter.CoordType.GPS);
                converter.coord(latLng);
                LatLng desLatLng = converter.convert();
                poiBean.setPoint(new LatLonPoint(desLatLng.latitude, desLatLng.longitude));
                // String concatenation of a double, e.g. 39.9 becomes "39.9".
                this.lat = "" + desLatLng.latitude;
                this.lon = "" + desLatLng.longitude;

            } catch (Exception e) {
                MyLog.e("test", e);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 选择地图定位的值
     */
    @Subscribe
    public void onLocationSelectEvent(LocationSelectEvent event) {
        if (event.getType() == null || !event.getType().equals(mType)) {
            return;
        }
        this.poiBean = event.getPoiBean();
        if (poiBean != null) {
            // Example: address "Street 5" and title "Park" give "Street 5 Park"; a null or empty
            // address gives just "Park".
            String address = poiBean.getAddress() + " " + poiBean.getTitle();
            if (TextUtils.isEmpty(poiBean.getAddress())) {
                address = poiBean.getTitle();
            }
            edtPosition.setText(address);
            MyLog.e("test", "aaaaa address = " + address);
            // Taken from the event's point as is, with no conversion, unlike the GPS input in
            // updateDataView.
            lat = "" + poiBean.getPoint().getLatitude();
            lon = "" + poiBean.getPoint().getLongitude();

        }
        // Posted even when poiBean is null, so listeners also learn that the selection was
        // cleared.
        BusProvider.getInstance().post(new LocationUpdateEvent(poiBean, mType));
    }

    /**
     * Can be called by the owning screen; a second call does nothing because registered is already
     * false.
     */
    public void onDestroy() {
        if (registered) {
            BusProvider.getInstance().unregister(this);
            registered = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering here keeps the bus from holding a detached view; after an earlier onDestroy
        // there is nothing left to unregister.
        onDestroy();
    }

    public void setLocationInfo(String locationInfo) {
        edtPosition.setText(locationInfo);
    }

    public String getLocationInfo() {
        // Returns the typed text, which can differ from poiBean's address if the user edited the
        // field after choosing a place.
        return edtPosition.getText().toString();
    }

    /**
     * 转换后的纬度 (GCJ-02 转 WGS-84)，无法解析时返回空串
     */
    public String getLat() {
        String latRes = "";
        try {
            // lat or lon still null before any data was set also ends in the catch, because
            // parseDouble throws on null.
            double dLat = Double.parseDouble(lat);
            double dLon = Double.parseDouble(lon);
            latRes = GCJ2WGS.getLat(dLat, dLon);
        } catch (Exception e) {

        }
        return latRes;
    }

    /**
     * 转换后的经度 (GCJ-02 转 WGS-84)，无法解析时返回空串
     */
    public String getLon() {
        String lonRes = "";
        try {
            double dLat = Double.parseDouble(lat);
            double dLon = Double.parseDouble(lon);
            lonRes = GCJ2WGS.getLon(dLat, dLon);
        } catch (Exception e) {

        }
        return lonRes;
    }

    public void setTxtTitle(String title) {
        txtTitle.setText(title);
    }
}
