package com.zaltavan.aibanjinsheng.profile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.my.MyInfoActivity;
import com.zaltavan.aibanjinsheng.ui.my.PictureWallActivity;
import com.zaltavan.aibanjinsheng.ui.realname.SettingShenFenActivity;
import com.zaltavan.aibanjinsheng.ui.widget.previewphoto.PreviewPhotoActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotsTmpP5 extends ProfileTestBase {
    @Test
    public void shots() throws Exception {
        android.graphics.Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xffcc4444);
        java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, bo);
        byte[] jpg = bo.toByteArray();
        openMine("13800000003").findViewById(R.id.lin_real_name).performClick();
        SettingShenFenActivity s = next(SettingShenFenActivity.class);
        s.findViewById(R.id.rl_realname).performClick();
        answerPicker(s, jpg);
        idleFor(1000); Thread.sleep(500); idleFor(500);
        shot(s, "p5_realname");
        main.findViewById(R.id.lin_myinfo).performClick();
        final MyInfoActivity info = next(MyInfoActivity.class);
        waitFor(new Callable<Boolean>() { public Boolean call() { return text(info, R.id.edt_nickname).length() > 0; } });
        idleFor(500);
        shot(info, "p5_myinfo");
        info.findViewById(R.id.lin_picture_wall).performClick();
        PictureWallActivity w = next(PictureWallActivity.class);
        idleFor(500); Thread.sleep(300);
        w.findViewById(R.id.txt_right_1).performClick();
        answerPicker(w, jpg);
        Thread.sleep(1000); idleFor(500); Thread.sleep(1000); idleFor(500);
        shot(w, "p5_wall");
        ((android.support.v7.widget.RecyclerView) w.findViewById(R.id.recycler_photos)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_photo).performClick();
        PreviewPhotoActivity p = next(PreviewPhotoActivity.class);
        Thread.sleep(1000); idleFor(500); Thread.sleep(1000); idleFor(500);
        shot(p, "p5_preview");
    }

    static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("/tmp/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
