/*
 * Tests how the city field of my info is set from the map screen. openMap fakes a GPS fix, logs
 * in, opens my info, waits for its seed city, then opens the map and waits for the nearby places
 * to load; the two fields keep those screens for the asserts. A place can be picked from the map's
 * list or through search, which opens the search screen from the map and waits for its results.
 * Each pick must finish the screens above my info and set its city, latitude and longitude; a
 * search with no results must change nothing.
 */
package com.zaltavan.aibanjinsheng.map;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltavan.aibanjinsheng.AppTestBase;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.main.MainActivity;
import com.zaltavan.aibanjinsheng.ui.map.LocationMapActivity;
import com.zaltavan.aibanjinsheng.ui.map.SearchPoiActivity;
import com.zaltavan.aibanjinsheng.ui.my.MyInfoActivity;
import com.zaltavan.aibanjinsheng.ui.widget.LocationSelectView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The city field of my info: the map screen at the device's position lists the places around it; a place picked
 * there or found by name sets the field's city and point.
 */
public class MapPickTest extends AppTestBase {

    /**
     * Kept after the map and search screens close, to read the city field and the point they set.
     */
    private MyInfoActivity info;
    private LocationMapActivity map;

    /** With the device at 深圳市民中心 (WGS-84 fix), opens my info (seed city 广州市) and its map screen. */
    private RecyclerView openMap() {
        // The fix is set on the shadow LocationManager before login so the map screen finds it
        // when it asks.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.545826);
        fix.setLongitude(114.052760);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        MainActivity main = startLoggedIn("13800000009", "123456", MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(4).performClick();
        idleFor(100);
        main.findViewById(R.id.lin_myinfo).performClick();
        info = next(MyInfoActivity.class);
        // The seed city must be shown first, or a later 深圳市 could not prove the pick changed it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return city().equals("广州市");
            }
        });
        info.findViewById(R.id.btn_location).performClick();
        map = next(LocationMapActivity.class);
        final RecyclerView list = (RecyclerView) map.findViewById(R.id.recycler_view);
        // A non-empty list with the progress view gone means the place search around the fix has
        // finished.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() > 0 && map.findViewById(R.id.layout_progress).getVisibility() == View.GONE;
            }
        });
        return list;
    }

    private String city() {
        return ((EditText) info.findViewById(R.id.edt_position)).getText().toString();
    }

    /**
     * Only sets the text, with no submit tap, then waits for the search's progress view to go.
     */
    private SearchPoiActivity search(String keyword) {
        map.findViewById(R.id.btn_right_1).performClick();
        final SearchPoiActivity search = next(SearchPoiActivity.class);
        ((EditText) search.findViewById(R.id.edt_search)).setText(keyword);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return search.findViewById(R.id.layout_progress).getVisibility() == View.GONE;
            }
        });
        return search;
    }

    @Test
    public void picksPlaceAtPosition() {
        RecyclerView list = openMap();
        // Within 1000 m of 深圳市民中心: itself, the music hall and the library, nearest first.
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 0 shows the place's name then its address; the nearest place is the centre itself.
        assertEquals(Arrays.asList("深圳市民中心", "广东省深圳市福田区福中三路"), texts(list.findViewHolderForAdapterPosition(0).itemView));
        assertEquals("广东省深圳市福田区福中三路", ((TextView) map.findViewById(R.id.txt_location)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a place closes the map and hands the result straight to my info.
        assertTrue(map.isFinishing());
        LocationSelectView view = (LocationSelectView) info.findViewById(R.id.view_city);
        assertEquals("深圳市", city());
        // The point is read back as a string with six decimals, the same digits as the fix.
        assertEquals("22.545826", view.getLat());
        assertEquals("114.052760", view.getLon());
    }

    @Test
    public void picksPlaceThroughSearch() {
        openMap();
        // Names containing 图书馆 in the city of the map (深圳市): not 广州图书馆.
        SearchPoiActivity search = search("图书馆");
        RecyclerView results = (RecyclerView) search.findViewById(R.id.recycler_view);
        assertEquals(1, results.getAdapter().getItemCount());
        // The first row shows the found library's name and address.
        assertEquals(Arrays.asList("深圳图书馆", "广东省深圳市福田区 福中一路2001号"), texts(results.getChildAt(0)));

        results.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        // A search result closes both the search screen and the map under it.
        assertTrue(map.isFinishing());
        LocationSelectView view = (LocationSelectView) info.findViewById(R.id.view_city);
        assertEquals("深圳市", city());
        assertEquals("22.547357", view.getLat());
        assertEquals("114.050906", view.getLon());
    }

    @Test
    public void searchWithNoMatch() {
        openMap();
        // 天安门 is in 北京市 only: no tip in 深圳市; the map screen and the field stay as they were.
        SearchPoiActivity search = search("天安门");
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Nothing was picked, so both screens stay open.
        assertTrue(!search.isFinishing() && !map.isFinishing());
        // The field still shows the seed city.
        assertEquals("广州市", city());
    }
}
