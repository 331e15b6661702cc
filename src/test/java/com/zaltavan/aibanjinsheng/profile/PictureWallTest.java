/*
 * Drives the picture wall screen, reached from the my-info screen, through Robolectric against the
 * test server. Each test logs in, opens the wall with openWall and then acts on the list's first
 * row. The wall's list and empty text are asynchronous, so awaitCount is the sync point after
 * every add, delete or load. openWall keeps the my-info screen in the info field, and a test can
 * use it to open a second wall on the same account. tapPhoto and delete both use adapter position
 * 0, so they need a wall that shows at least one bound row.
 */
package com.zaltavan.aibanjinsheng.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.EmptyModel;
import com.zaltavan.aibanjinsheng.ui.my.MyInfoActivity;
import com.zaltavan.aibanjinsheng.ui.my.PictureWallActivity;
import com.zaltavan.aibanjinsheng.ui.widget.previewphoto.PreviewPhotoActivity;
import com.zaltavan.aibanjinsheng.ui.widget.previewphoto.TouchImageView;
import com.zaltavan.aibanjinsheng.ui.widget.previewvideo.PreviewVideoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.functions.Consumer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The picture wall from my info: add (picked, uploaded, added), preview, delete; a refused upload, a photo already gone, a video. */
public class PictureWallTest extends ProfileTestBase {

    /**
     * Set by each openWall call to the my-info screen it opened; clicking its picture-wall row
     * again opens another wall over the same account.
     */
    private MyInfoActivity info;

    @Test
    public void addPreviewAndDelete() throws Exception {
        // The account's wall starts with no photos, so the empty text shows.
        PictureWallActivity wall = openWall("13800000015", 0);
        assertEquals(View.VISIBLE, wall.findViewById(R.id.txt_empty).getVisibility());
        // The add button opens the system image picker; answerPicker checks that the started
        // intent is ACTION_GET_CONTENT and returns a file holding the JPEG bytes.
        wall.findViewById(R.id.txt_right_1).performClick();
        answerPicker(wall, JPEG);
        // A count of one also means the empty text has gone, so the upload and the add have both
        // finished before the toast is read.
        awaitCount(wall, 1);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        PreviewPhotoActivity preview = tapPhoto(wall);
        // Unchecked cast of the serializable extra; fetching its first URL must give back exactly
        // the bytes that were picked, which proves the round trip through the server.
        List<String> urls = (List<String>) preview.getIntent().getSerializableExtra(PreviewPhotoActivity.PREVIEW_PHOTO_LIST);
        assertArrayEquals(JPEG, read(urls.get(0)));
        // The two views' texts, joined, must read 1/1 for the single photo.
        assertEquals("1/1", text(preview, R.id.txt_cur_index) + text(preview, R.id.txt_total));
        // all() lists the gallery and its descendants depth-first, the gallery first; entry 2 of
        // that list must be the zoomable TouchImageView.
        assertTrue(all(preview.findViewById(R.id.gallery)).get(2) instanceof TouchImageView);
        preview.findViewById(R.id.btn_back).performClick();
        assertTrue(preview.isFinishing());

        // Taps row 0's delete button and confirms the dialog; the wall empties only after the
        // server answers.
        delete(wall);
        awaitCount(wall, 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, wall.findViewById(R.id.txt_empty).getVisibility());
    }

    @Test
    public void refusedUploadAndPhotoAlreadyGone() throws Exception {
        PictureWallActivity wall = openWall("13800000014", 0);
        wall.findViewById(R.id.txt_right_1).performClick();
        // An empty file is refused by the upload, so only the failure toast follows and the list
        // stays empty.
        answerPicker(wall, new byte[0]);
        waitToast("上传失败");
        assertEquals(0, list(wall).getAdapter().getItemCount());
        // After a failed upload the add button still works, and a real photo is added.
        wall.findViewById(R.id.txt_right_1).performClick();
        answerPicker(wall, JPEG);
        awaitCount(wall, 1);

        // A second wall deletes the photo; the first one still shows it.
        info.findViewById(R.id.lin_picture_wall).performClick();
        // The new wall loads from the server, so it shows the photo the first wall added.
        PictureWallActivity other = next(PictureWallActivity.class);
        awaitCount(other, 1);
        delete(other);
        awaitCount(other, 0);
        // The first wall still shows its row; deleting it gets the not-found toast, and the wall
        // still drops the row.
        delete(wall);
        waitToast("照片不存在");
        awaitCount(wall, 0);
    }

    @Test
    public void videoOpensThePlayer() {
        // Only logs in; the wall is first loaded after the video has been added.
        openMine("13800000006");
        // Another client of the account put a video on the wall.
        final String video = server.url() + "/uploads/clip.mp4";
        // A one-element array lets the anonymous callback write a flag that the polling Callable
        // reads.
        final boolean[] added = new boolean[1];
        // Calls the API directly, as another client would; a response code of 1 counts as added.
        APIRequestUtil.addPicWall(Collections.<String, Object>singletonMap("url", video), new Consumer<EmptyModel>() {
            @Override
            public void accept(EmptyModel model) {
                added[0] = model.getCode() == 1;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Any request error becomes an AssertionError instead of leaving waitFor to poll.
                throw new AssertionError(throwable);
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return added[0];
            }
        });
        // A null mobile reuses the main screen from openMine; the wall must show the one video
        // entry.
        PreviewPhotoActivity preview = tapPhoto(openWall(null, 1));
        ((View) preview.findViewById(R.id.img_cover).getParent()).performClick();
        PreviewVideoActivity player = next(PreviewVideoActivity.class);
        // ShadowVideoView records the URI and the play state, so the player must have been given
        // the exact uploaded URL and started.
        ShadowVideoView view = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals(video, view.getVideoURIString());
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
    }

    /** Mine tab, my info, its picture-wall row; waits for the wall's photos. */
    private PictureWallActivity openWall(String mobile, int photos) {
        // A null mobile needs main to be set already by an earlier openMine.
        if (mobile != null) {
            openMine(mobile);
        }
        main.findViewById(R.id.lin_myinfo).performClick();
        info = next(MyInfoActivity.class);
        info.findViewById(R.id.lin_picture_wall).performClick();
        PictureWallActivity wall = next(PictureWallActivity.class);
        awaitCount(wall, photos);
        return wall;
    }

    private static PreviewPhotoActivity tapPhoto(PictureWallActivity wall) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out; awaitCount's
        // idle lets the rows bind first.
        list(wall).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_photo).performClick();
        PreviewPhotoActivity preview = next(PreviewPhotoActivity.class);
        idleFor(100);
        return preview;
    }

    private static void delete(PictureWallActivity wall) {
        list(wall).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();
        confirmDialog();
    }

    private static RecyclerView list(PictureWallActivity wall) {
        return (RecyclerView) wall.findViewById(R.id.recycler_photos);
    }

    /**
     * Polls until both the list and the empty text match n, then idles so the rows are laid out.
     */
    private static void awaitCount(final PictureWallActivity wall, final int n) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both must hold, for example n=1 needs one item and the empty text GONE, and n=0
                // needs no items and it VISIBLE.
                return list(wall).getAdapter().getItemCount() == n
                        && wall.findViewById(R.id.txt_empty).getVisibility() == (n == 0 ? View.VISIBLE : View.GONE);
            }
        });
        idleFor(100);
    }

    private static byte[] read(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies in 4 KiB chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
