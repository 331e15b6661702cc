/*
 * Lets the user pick a place on an AMap 2D map and hands the choice back over the Otto bus. The
 * start position comes either from a single device location fix or from a preset PoiBean passed in
 * as JSON. After that, each finished camera move reverse-geocodes the map centre into txtLocation
 * and runs a nearby POI search; the results fill the list, and the first result is copied into
 * mLocationBean. The confirm button posts a LocationClickEvent. onLocationClickEvent accepts
 * events tagged with mType or with SearchPoiActivity's simple name, turns them into a
 * LocationSelectEvent and then finishes.
 */
package com.zaltavan.aibanjinsheng.ui.map;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;
import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.map.adapter.ItemPoiAdapter;
import com.zaltavan.aibanjinsheng.ui.map.event.LocationClickEvent;
import com.zaltavan.aibanjinsheng.ui.map.event.LocationSelectEvent;
import com.zaltavan.aibanjinsheng.ui.map.util.PoiBean;

import java.util.ArrayList;
import java.util.List;

public class LocationMapActivity extends BaseActivity implements LocationSource, AMapLocationListener {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.layout_progress)
    RelativeLayout layoutProgress;
    private ItemPoiAdapter mAdapter;
    /**
     * Rows shown by mAdapter. The same list object is handed to the adapter in initView, so it is
     * cleared and refilled in place and then followed by notifyDataSetChanged rather than being
     * replaced.
     */
    private List<PoiBean> poiData;
    //定位
    private AMap aMap;
    /**
     * Built lazily in activate and set back to null by deactivate, which onPause also calls.
     */
    AMapLocationClient mLocationClient;
    AMapLocationClientOption mLocationOption;

    //POI
    private String mType;

    /**
     * City from the last reverse geocode or location fix, and null until one arrives. It scopes
     * POI searches started by camera moves and is passed to the search screen.
     */
    private String mCity;

    /**
     * Replaced on every doSearchQuery call, so only the most recent request objects are held.
     */
    private PoiSearch poiSearch;
    /**
     * Created at the end of setUpMap. cameraChangeListener calls it, so it must exist before the
     * first camera move finishes.
     */
    private GeocodeSearch geocoderSearch;
    private PoiSearch.Query query;

    //返回时回传的对象
    private PoiBean mLocationBean = new PoiBean();
    /**
     * Intent extra key for the preset location, given as a PoiBean serialised to JSON for Gson.
     */
    public static final String LOCATION_OBJ = "location_obj";

    //上个页面传过来的，所选地址
    public static final String TYPE_LOCATION_MAP = "type_location_map";

    @Override
    public int getLayoutID() {
        return R.layout.activity_location_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // MapView needs each activity lifecycle call forwarded to it; the other forwards are in
        // onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);// 此方法必须重写


        // Read before initView because the adapter built there receives mType.
        mType = getIntent().getStringExtra(TYPE_LOCATION_MAP);
        String objStr = getIntent().getStringExtra(LOCATION_OBJ);
        if (!TextUtils.isEmpty(objStr)) {
            mLocationBean = new Gson().fromJson(objStr, PoiBean.class);
            // Gson returns null for a JSON null literal, so the code falls back to an empty bean;
            // all later code assumes mLocationBean is non-null.
            if (mLocationBean == null) {
                mLocationBean = new PoiBean();
            }
        }

        initView();
    }

    @Override
    public void setTooBar() {
        super.setTooBar();
        setTitle(R.string.title_activity_location_map);
        setRight1Btn(R.mipmap.top_right_search);
        setRight1Txt("确定");
    }

    private void initView() {
        poiData = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter = new ItemPoiAdapter(mContext, poiData, mType));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        // aMap is assigned only here, so setUpMap runs once per activity instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * Giving the overlay a click handler makes it consume taps, so the map and list beneath cannot
     * be touched while a search is running.
     */
    @OnClick(R.id.layout_progress)
    public void onProgressClick(View v) {
        return;
    }

    private void setUpMap() {
        // With no preset title or point, the device position sets the start. Enabling the
        // my-location layer with this activity as LocationSource makes the map call activate,
        // which starts a fix.
        if (TextUtils.isEmpty(mLocationBean.getTitle()) || mLocationBean.getPoint() == null) {
            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_empty));// 设置小蓝点的图标
            myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
            // The accuracy circle is fully transparent with zero stroke, so only the icon is
            // drawn.
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
            myLocationStyle.anchor(0, 0);
            myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setLocationSource(this);// 设置定位监听
            aMap.setOnCameraChangeListener(cameraChangeListener);
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        } else {
            //定位到地址的地点
            MyLocationStyle myLocationStyle;
            // Preset branch: the my-location layer stays off, so activate starts no fix, and the
            // camera moves straight to the preset point at zoom 15.
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.showMyLocation(false);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setOnCameraChangeListener(cameraChangeListener);
            aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

            LatLng la = new LatLng(mLocationBean.getPoint().getLatitude(), mLocationBean.getPoint().getLongitude());
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(la, 15));
            aMap.setOnCameraChangeListener(cameraChangeListener);
            imgLocation.setVisibility(View.VISIBLE);

            txtLocation.setVisibility(View.VISIBLE);
            txtLocation.setText(mLocationBean.getTitle());


            // Uses the preset's own city because mCity is still null at this point.
            doSearchQuery(mLocationBean.getCity(), la.latitude, la.longitude);

        }
        aMap.getUiSettings().setMyLocationButtonEnabled(false);


        //逆地址查询
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // The label is made visible even when the lookup fails, and it keeps whatever text
                // it already had.
                txtLocation.setVisibility(View.VISIBLE);
                // 查询失败时没有结果
                if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                txtLocation.setText(address);
                // The geocoded city becomes mCity for later searches and for the search screen.
                mCity = regeocodeResult.getRegeocodeAddress().getCity();
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }
        });
    }

    @Override
    protected void doTxtRight1() {
        super.doTxtRight1();
        PoiBean bean = new PoiBean();
        // The first list row is used when one exists; the POI callback has already copied that row
        // into mLocationBean.
        if (poiData.size() > 0) {
            bean = poiData.get(0);
        } else if (mLocationBean != null && mLocationBean.getPoint() != null) {
            // Rebuilds address and title from the label by splitting on spaces. "A B C" gives
            // address "A" and title "B", and "A" alone gives address "A" and an empty title. If
            // there are no rows and no point, an empty bean is posted.
            String[] s = txtLocation.getText().toString().split(" ");
            bean.setPoint(mLocationBean.getPoint());
            if (s.length > 1) {
                bean.setAddress(s[0]);
                bean.setTitle(s[1]);
            } else {
                bean.setAddress(s[0]);
                bean.setTitle("");
            }
        }
        // The event carries mType, which onLocationClickEvent treats as a pick from this screen.
        BusProvider.getInstance().post(new LocationClickEvent(mType, bean));
    }

    @Override
    protected void doRight1() {
        super.doRight1();
        // mCity may still be null if no geocode or fix has arrived yet.
        mAppNavigator.gotoSearchPoiScreen(mCity);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Releases the location client. A fix that arrives afterwards finds mListener null and is
        // ignored.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores fixes while it is null.
     */
    OnLocationChangedListener mListener;

    //实现定位回调
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        //取消定位
        mLocationClient.stopLocation();
        // Stopping on the first callback makes each activation a single fix; later searches come
        // from camera moves instead.
        mLocationClient.stopAssistantLocation();
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                String city = amapLocation.getCity();

                // Only the zoom is changed here, to 15.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

                imgLocation.setVisibility(View.VISIBLE);
                // mCity is set before the search, so the camera-driven searches that follow are
                // scoped to this city.
                mCity = amapLocation.getCity();
                //重新搜索
                doSearchQuery(amapLocation.getCity(), amapLocation.getLatitude(), amapLocation.getLongitude());
            } else {
                // Failures are only logged: no search runs and mCity stays unchanged.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 检测移位赋值
     */
    private AMap.OnCameraChangeListener cameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // Each finished camera move refreshes the POI list around the new centre and
            // reverse-geocodes that centre into txtLocation.
            LatLng target = cameraPosition.target;

            //重新搜索


            doSearchQuery(mCity, target.latitude, target.longitude);


            //监听中心点位置，逆地址解析，显示在地址上
            LatLonPoint latLonPoint = new LatLonPoint(target.latitude, target.longitude);
            // The reverse-geocode result arrives in the listener set up at the end of setUpMap.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50,
                    GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
            // The centre becomes the bean's point at once. Its title, address and city are
            // overwritten when a successful POI result with at least one item arrives.
            mLocationBean.setPoint(latLonPoint);
        }
    };

    /**
     * The city comes from mCity, not from the POI, so it reflects the last geocode or fix.
     */
    private void updateLocationBean(String address, String name) {
        mLocationBean.setAddress(address);
        mLocationBean.setTitle(name);
        mLocationBean.setCity(mCity);
    }

    PoiSearch.OnPoiSearchListener onPoiSearchListener = new PoiSearch.OnPoiSearchListener() {

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int rCode) {

        }

        @Override
        public void onPoiSearched(PoiResult poiResult, int rCode) {
            // Only rCode 1000 rebuilds the list. Any other code keeps the old rows but still hides
            // the overlay.
            if (rCode == 1000) {
                poiData.clear();
                if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() > 0) {
                        for (int idx = 0; idx < poiItems.size(); idx++) {
                            PoiItem poi = poiItems.get(idx);
                            PoiBean bean = new PoiBean();
                            bean.setTitle(poi.getTitle());
                            // The address is province, city, district and snippet joined with no
                            // separator.
                            bean.setAddress(poi.getProvinceName() + poi.getCityName() + poi.getAdName() + poi.getSnippet());
                            bean.setPoint(poi.getLatLonPoint());
                            bean.setCity(poi.getCityName());
                            poiData.add(bean);
                            // The first result also overwrites mLocationBean, so the bean follows
                            // the top row of the list.
                            if (idx == 0) {
                                mLocationBean.setPoint(poi.getLatLonPoint());
                                updateLocationBean(bean.getAddress(), bean.getTitle());
                            }
                        }
                    }
                }
                // This also runs for a null or empty result, so the cleared list is shown.
                mAdapter.notifyDataSetChanged();

            }
            layoutProgress.setVisibility(View.GONE);
        }

    };

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // If a preset address with a point exists, no location client is ever built and the map
        // stays on that address.
        if (TextUtils.isEmpty(mLocationBean.getTitle()) || mLocationBean.getPoint() == null) {
            // The null check stops repeated activate calls from creating a second client.
            if (mLocationClient == null) {
                mLocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mLocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                mLocationClient.setLocationOption(mLocationOption);
                // Fixes are delivered to onLocationChanged on this activity.
                mLocationClient.startLocation();
            }
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            // onDestroy releases the client, so the field is nulled and activate has to build a
            // new one.
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String city, double latitude, double longitude) {
        layoutProgress.setVisibility(View.VISIBLE);
        // A pipe-separated list of POI category names used as the type filter; this local hides
        // the mType field inside this method.
        String mType = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
        query = new PoiSearch.Query("", mType, city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(onPoiSearchListener);
        // Limits results to a circle of radius 1000 around the given point. With an empty keyword,
        // the categories and this bound decide the results.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000, true));
        // The reply goes to onPoiSearchListener, which hides the overlay shown above.
        poiSearch.searchPOIAsyn();
    }

    @Subscribe
    public void onLocationClickEvent(LocationClickEvent event) {
        PoiBean poiBean = event.getPoiBean();
        // Events tagged with mType come from this screen and are forwarded unchanged.
        if (TextUtils.equals(event.getType(), mType)) {//点击列表项
            //nothing to do
        } else if (SearchPoiActivity.class.getSimpleName().equals(event.getType())) {//选择搜索得到的地址
            // SearchPoiActivity lists only tips that have a point.
            LatLng la = new LatLng(poiBean.getPoint().getLatitude(), poiBean.getPoint().getLongitude());
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(la, 15));
        } else {
            // Events with any other type are ignored, and the screen stays open.
            return;
        }
        // Hands the chosen bean to listeners of LocationSelectEvent with the same type, then
        // closes this screen.
        BusProvider.getInstance().post(new LocationSelectEvent(mType, poiBean));
        finish();
    }
}
