/*
 * A Robolectric test opens the own profile from the mine tab and changes each field with its
 * picker and the nickname text. It sets the place by posting the location event that the map
 * screen would send, saves, and then checks the screen, the server fields and the nickname on
 * main.
 */
package com.zaltavan.aibanjinsheng.profile;

import android.widget.EditText;

import com.amap.api.services.core.LatLonPoint;
import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.map.LocationMapActivity;
import com.zaltavan.aibanjinsheng.ui.map.event.LocationSelectEvent;
import com.zaltavan.aibanjinsheng.ui.map.util.PoiBean;
import com.zaltavan.aibanjinsheng.ui.my.MyInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My info from the mine tab: the own profile, changed with the pickers and the location control, saved. */
public class MyInfoTest extends ProfileTestBase {

    @Test
    public void editsAndSavesProfile() {
        openMine("13800000019").findViewById(R.id.lin_myinfo).performClick();
        final MyInfoActivity screen = next(MyInfoActivity.class);
        // The nickname is filled only once the profile has loaded, so an empty nickname means the
        // data has not arrived yet.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(screen, R.id.edt_nickname).length() > 0;
            }
        });
        assertEquals(Arrays.asList("佳怡", "女", "164", "高中", "城市", "北京市"), fields(screen));

        screen.findViewById(R.id.lin_sex).performClick();
        pickRow(0);
        screen.findViewById(R.id.lin_height).performClick();
        pickRow(2);
        screen.findViewById(R.id.lin_education).performClick();
        pickRow(6);
        screen.findViewById(R.id.lin_residence).performClick();
        pickRow(1);
        ((EditText) screen.findViewById(R.id.edt_nickname)).setText("佳怡怡");
        // The location control opens the map screen, which answers with the place picked there.
        screen.findViewById(R.id.btn_location).performClick();
        assertEquals(LocationMapActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        PoiBean poi = new PoiBean();
        poi.setCity("上海市");
        poi.setTitle("人民广场");
        poi.setAddress("黄浦区");
        poi.setPoint(new LatLonPoint(31.23, 121.47));
        // The key my_info_city routes the event to this screen, and the posted city 上海市 is shown
        // in the place field.
        BusProvider.getInstance().post(new LocationSelectEvent("my_info_city", poi));
        assertEquals(Arrays.asList("佳怡怡", "男", "175-180", "研究生", "农村", "上海市"), fields(screen));

        screen.findViewById(R.id.txt_right_1).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        String[] saved = new String[6];
        // The keys follow the order of fields and are kept as the server names them. Per the
        // assertion, 研究生 is stored as education 7.
        String[] keys = {"nickname", "sex", "tature", "education", "residence", "city"};
        for (int i = 0; i < keys.length; i++) {
            saved[i] = server.field(1019, keys[i]);
        }
        assertEquals(Arrays.asList("佳怡怡", "男", "175-180", "7", "农村", "上海市"), Arrays.asList(saved));
        // After the save, the mine tab on main shows the new nickname.
        assertEquals("佳怡怡", text(main, R.id.tv_nick_name));
    }

    /**
     * The order is nickname, sex, height, education, residence, place, and it must match the
     * expected lists above.
     */
    private static java.util.List<String> fields(MyInfoActivity a) {
        return Arrays.asList(text(a, R.id.edt_nickname), text(a, R.id.txt_sex), text(a, R.id.txt_height),
                text(a, R.id.txt_education), text(a, R.id.txt_residence), text(a, R.id.edt_position));
    }
}
