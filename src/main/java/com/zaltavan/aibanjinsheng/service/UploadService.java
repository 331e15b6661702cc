/*
 * Runs a persistent upload pipeline as an IntentService. Callers build a queue of files with
 * createUploadQueue, which stores it in the database off the calling thread and then posts to a
 * Handler that starts the service with ACTION_UPLOAD. Each intent is handled on the service's
 * worker thread: ACTION_UPLOAD reloads unfinished queues from the database, while retry and cancel
 * act on a single queue id. Queues waiting to run live in uploadQueueList, where element 0 is the
 * queue in progress, and currentFilePosition indexes the file within that queue. Status changes of
 * queues and files are saved through DBFactory, and most are also broadcast as UploadQueueEvent on
 * the bus so screens can refresh.
 */
package com.zaltavan.aibanjinsheng.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.ty.eventbus.bus.AndroidBus;
import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.MyApplication;
import com.zaltavan.aibanjinsheng.db.DBFactory;
import com.zaltavan.aibanjinsheng.db.FileData;
import com.zaltavan.aibanjinsheng.db.UploadFileModel;
import com.zaltavan.aibanjinsheng.db.UploadQueueModel;
import com.zaltavan.aibanjinsheng.model.response.EmptyModel;
import com.zaltavan.aibanjinsheng.util.ConstUtil;
import com.zaltavan.aibanjinsheng.util.FileUtil;
import com.zaltavan.aibanjinsheng.util.MyLog;
import com.zaltavan.aibanjinsheng.util.MyToast;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadService extends IntentService {

    // 开始处理上传的action
    public static final String ACTION_UPLOAD = "com.zaltavan.aibanjinsheng.action.UPLOAD_IMAGE";
    /**
     * Retry and cancel both need a queue id extra under QUEUE_ID, and onHandleIntent ignores them
     * when that extra is missing or zero.
     */
    public static final String ACTION_UPLOAD_RETRY = "com.zaltavan.aibanjinsheng.action.UPLOAD_RETRY";
    public static final String ACTION_UPLOAD_CANCEL = "com.zaltavan.aibanjinsheng.action.UPLOAD_CANCEL";
    private static final String QUEUE_ID = "queue_id";
    private static final int CREATE_QUEUE = 1;
    /**
     * Lets the background thread in createUploadQueue hand back to this Handler, so the service is
     * started only after the database writes have finished; CREATE_QUEUE is the only message it
     * acts on.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CREATE_QUEUE:
                    // 创建完成，通知UploadService处理
                    startUpload(MyApplication.getInstance(), ACTION_UPLOAD);
                    break;
            }
        }
    };
    /**
     * Registered in onCreate and unregistered in onDestroy, so the service is on the bus only
     * while it is alive.
     */
    protected AndroidBus mBus;
    /**
     * Holds the queues not yet finished; while a run is active, element 0 is the running queue,
     * which is why retried queues are inserted at index 1.
     */
    private List<UploadQueueModel> uploadQueueList = new ArrayList<>();     //未完成队列
    private UploadQueueModel currentQueueModel;     //当前运行的队列
    /**
     * Index into currentQueueModel's file list; it is reset to 0 whenever a queue finishes or
     * fails, so the next queue starts from its first file.
     */
    private int currentFilePosition = 0;            //当前运行文件position
    /**
     * Prevents a second run from starting: it is set in startUploadQueue and cleared only when the
     * list is empty after a queue ends.
     */
    private boolean isUploading = false;

    public UploadService() {
        super("UploadService");
    }

    @Override
    public void onCreate() {
        MyLog.e("test", "aaaaaaaa 上传队列的service onCreate");
        super.onCreate();
        mBus = BusProvider.getInstance();
        mBus.register(this);
    }

    /**
     * 启动上传Service。
     * 新增上传队列时，请使用createUploadQueue()方法添加队列。
     * 该方法只负责启动Service，如果Service正在运行，则直接重新加载未执行队列
     *
     * @param context
     * @param action   Service的action
     * @param queue_id 队列ID（主要用于重试或取消操作），小于0时不传递
     */
    public static void startUpload(Context context, String action, Long queue_id) {
        Intent intent = new Intent(context, UploadService.class);
        intent.setAction(action);
        // Negative ids, such as the -1 passed by the two-argument overload, leave the extra out.
        if (queue_id >= 0) {
            intent.putExtra(QUEUE_ID, queue_id);
        }
        context.startService(intent);
        MyLog.e("test", "aaaaaaaa 启动上传Service");
    }

    public static void startUpload(Context context, String action) {
        startUpload(context, action, Long.valueOf(-1));
    }

    /**
     * Returns at once for a null or empty list; otherwise the bitmap decoding and database writes
     * run on a new thread, so the caller does not wait for them.
     */
    public static void createUploadQueue(final String title, final List<FileData> fileDataList) {
        if (fileDataList == null || fileDataList.size() == 0) return;
        new Thread() {
            @Override
            public void run() {
                //查询字段，生成文件列表
                List<UploadFileModel> fileList = new ArrayList<>();
                for (FileData fileData : fileDataList) {
                    String file_url = fileData.getFile_url();

                    UploadFileModel file = new UploadFileModel();
                    file.setUrl(file_url);
                    file.setSize(fileData.getFile_size());
                    file.setType(fileData.getFile_type());

                    //添加影像时，增加“影像格式”数据（file_width，file_height）
                    if (fileData.getFile_type().equals(FileData.TYPE_IMAGE)) {
                        Bitmap bitmap = BitmapFactory.decodeFile(fileData.getFile_url());
                        if (bitmap != null) {
                            fileData.setFile_width(bitmap.getWidth() + "");
                            fileData.setFile_height(bitmap.getHeight() + "");
                            bitmap.recycle();
                        }
                    }
                    //设置媒体类型
                    file.setMediaType(FileUtil.getMediaType(fileData.getFile_type()));
                    //将上传数据转成json
                    file.setData(new Gson().toJson(fileData));
                    fileList.add(file);
                }
                //读取文件成功，加入队列
                if (fileList.size() > 0) {
                    // The queue is saved once before the loop so that queue.getId() can be stamped
                    // on every file, then saved again to record the total size; for example, files
                    // of size 100 and 250 give a totalSize of 350.
                    UploadQueueModel queue = new UploadQueueModel();
                    queue.setTitle(title);
                    DBFactory.getInstance().saveUploadQueue(queue);
                    long queueSize = 0;
                    for (UploadFileModel file : fileList) {
                        queueSize += file.getSize();
                        file.setQueueId(queue.getId());
                        DBFactory.getInstance().saveUploadFile(file);
                    }
                    queue.setTotalSize(queueSize);
                    DBFactory.getInstance().saveUploadQueue(queue);
                }
                // Sent even when no file record was built, in which case the service just reloads
                // whatever unfinished queues already exist.
                mHandler.sendEmptyMessage(CREATE_QUEUE);
            }
        }.start();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // IntentService delivers intents one at a time on a single worker thread, so these
        // branches never run at the same time as each other.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_UPLOAD.equals(action)) {
                //只接收到启动事件，更新队列列表
                updateQueue();
            } else if (ACTION_UPLOAD_RETRY.equals(action)) {
                //失败的队列被重试了，加入待执行队列。
                Long queue_id = intent.getLongExtra(QUEUE_ID, 0);
                if (queue_id == 0) return;
                UploadQueueModel queue = DBFactory.getInstance().getUploadQueueByID(queue_id);
                // A retried queue is set back to waiting and persisted before it is queued again.
                queue.setStatus(ConstUtil.UPLOAD_WAITTING);
                DBFactory.getInstance().saveUploadQueue(queue);
                // With nothing running, the queue is appended and started at once; otherwise it
                // goes to index 1, right behind the running queue, so [A running, B] becomes [A,
                // retried, B].
                if (!isUploading) {
                    uploadQueueList.add(queue);
                    startUploadQueue();
                } else {
                    uploadQueueList.add(1, queue);
                }
                //发送事件，通知更新界面
                BusProvider.getInstance().post(new UploadQueueEvent(queue));
            } else if (ACTION_UPLOAD_CANCEL.equals(action)) {
                Long queue_id = intent.getLongExtra(QUEUE_ID, 0);
                if (queue_id == 0) return;
                UploadQueueModel queue = DBFactory.getInstance().getUploadQueueByID(queue_id);
                queue.setStatus(2);
                DBFactory.getInstance().saveUploadQueue(queue);
                // Both ids are boxed Longs, so they are compared with equals.
                if (currentQueueModel != null && queue_id.equals(currentQueueModel.getId())) {
                    currentFilePosition = currentQueueModel.getFileList().size();
                } else {
                    // A queue that is not running is dropped from the waiting list, matched
                    // through UploadQueueModel's equals.
                    uploadQueueList.remove(queue);
                }
                //发送事件，通知更新界面
                BusProvider.getInstance().post(new UploadQueueEvent(queue));
            }
        }
    }

    /**
     * Merges the database's unfinished queues into the in-memory list, skipping any the list
     * already contains, and starts uploading only if no run is in progress.
     */
    private void updateQueue() {
        if (uploadQueueList == null) {
            uploadQueueList = new ArrayList<>();
        }
        List<UploadQueueModel> list = DBFactory.getInstance().getNoUploadQueueList();
        MyLog.e("test", "aaaaaaaa 共有" + list.size() + "个队列待处理");
        for (UploadQueueModel queue : list) {
            if (!uploadQueueList.contains(queue)) {
                //将未执行的队列保存在待执行队列里
                MyLog.e("test", "aaaaaaaa 队列：" + queue.getId() + "_" + queue.toString());
                uploadQueueList.add(queue);
            }
        }
        if (uploadQueueList.size() > 0 && !isUploading) {
            startUploadQueue();
        }
    }

    /**
     * 启动上传队列
     */
    private void startUploadQueue() {
        isUploading = true;
        // Uses currentFilePosition rather than 0, relying on it having been reset when the
        // previous queue ended.
        currentQueueModel = uploadQueueList.get(0);
        currentQueueModel.setStatus(ConstUtil.UPLOAD_PROGRESSING);
        DBFactory.getInstance().saveUploadQueue(currentQueueModel);
        uploadFile(currentQueueModel.getFileList().get(currentFilePosition));
    }

    /**
     * 上传一个文件
     *
     * @param uploadFile 需要上传的文件
     */
    private void uploadFile(final UploadFileModel uploadFile) {
        // A missing file fails the whole queue, and a file already marked successful is skipped,
        // which lets a retried queue resume past the files it already sent.
        MyLog.e("test", "aaaaaaaa 开始上传队列" + currentQueueModel.getId() + "_" + currentQueueModel.getTitle()
                + " 中的第" + (currentFilePosition + 1) + "个文件");
        //检查文件是否存在
        File file = new File(uploadFile.getUrl());
        if (!file.exists()) {
            //文件不存在，数据输入错误。
            MyToast.showLong(getApplicationContext(), "文件不存在");
            uploadNextWhenFailed(uploadFile);
            return;
        }

        //当前文件已上传完成，继续下一个文件
        if (uploadFile.getStatus() == ConstUtil.UPLOAD_SUCCESS) {
            uploadNext();
            return;
        }
        // The file is marked in progress and saved before any result arrives, so the database
        // records which file was active.
        uploadFile.setStatus(ConstUtil.UPLOAD_PROGRESSING);
        DBFactory.getInstance().saveUploadFile(uploadFile);

        // 上传结果的回调，此处只创建未订阅
        new Consumer<EmptyModel>() {
            @Override
            public void accept(EmptyModel entity) throws Exception {
                MyLog.e("test", "aaaaaaaa 文件 " + (currentFilePosition + 1) + " 上传完成，开始下一个文件");
                uploadFile.setStatus(ConstUtil.UPLOAD_SUCCESS);
                currentQueueModel.setUploadSize(currentQueueModel.getUploadSize() + uploadFile.getSize());
                DBFactory.getInstance().saveUploadFile(uploadFile);
                uploadNext();
            }
        };
        new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("test", "文件 " + (currentFilePosition + 1) + " 失败，原因：" + throwable, throwable);
                uploadNextWhenFailed(uploadFile);
            }
        };
    }

    /**
     * 上传失败时，执行下一条队列，并将当前队列标记为失败
     * 没有等待队列则直接中断执行
     * @param uploadFile 上传失败的文件
     */
    private void uploadNextWhenFailed(UploadFileModel uploadFile) {
        // Fails the whole queue, not just the file: both are marked failed, the queue leaves the
        // list, and the next waiting queue starts from its first file. If none is left, the run
        // ends and isUploading is cleared so a later ACTION_UPLOAD can start again.
        uploadFile.setStatus(ConstUtil.UPLOAD_FAULT);
        currentQueueModel.setStatus(ConstUtil.UPLOAD_FAULT);
        DBFactory.getInstance().saveUploadFile(uploadFile);
        DBFactory.getInstance().saveUploadQueue(currentQueueModel);
        //发送事件，更新队列状态
        BusProvider.getInstance().post(new UploadQueueEvent(currentQueueModel));
        currentFilePosition = 0;
        uploadQueueList.remove(currentQueueModel);
        if (uploadQueueList.size() > 0) {
            //启动下一个队列
            startNewQueue();
        } else {
            currentFilePosition = 0;
            isUploading = false;
            MyLog.e("test", "aaaaaaaa 所有队列任务执行完毕，失败项请重新上传");
            MyToast.showLong(MyApplication.getInstance().getApplicationContext(), "所有任务上传完毕，失败项请重新上传");
        }
    }

    private void uploadNext() {
        // Advances within the current queue; with 3 files, position 2 becomes 3, which is not
        // below 3, so the queue is marked successful and removed from the list.
        currentFilePosition++;
        if (currentFilePosition < currentQueueModel.getFileList().size()) {
            uploadFile(currentQueueModel.getFileList().get(currentFilePosition));
            // The event goes out after the next file has been started, so listeners see the queue
            // with its updated upload size.
            BusProvider.getInstance().post(new UploadQueueEvent(currentQueueModel));
        } else {
            currentFilePosition = 0;
            currentQueueModel.setStatus(ConstUtil.UPLOAD_SUCCESS);
            DBFactory.getInstance().saveUploadQueue(currentQueueModel);
            //发送事件，通知更新界面
            BusProvider.getInstance().post(new UploadQueueEvent(currentQueueModel));

            //队列结束，开始下一个队列
            uploadQueueList.remove(currentQueueModel);
            if (uploadQueueList.size() > 0) {
                MyLog.e("test", "aaaaaaaa 队列 " + currentQueueModel.getId() + "_" + currentQueueModel.getTitle() + " 执行完毕，进入下一个队列");
                //启动下一个队列
                startNewQueue();
            } else {
                currentFilePosition = 0;
                isUploading = false;
                MyLog.e("test", "aaaaaaaa 所有队列任务执行完毕");
                MyToast.showLong(MyApplication.getInstance().getApplicationContext(), "所有任务上传完毕");
            }
        }
    }

    /**
     * Works like startUploadQueue but leaves isUploading alone, since a run is already active, and
     * broadcasts the newly running queue.
     */
    private void startNewQueue() {
        currentQueueModel = uploadQueueList.get(0);
        currentQueueModel.setStatus(ConstUtil.UPLOAD_PROGRESSING);
        DBFactory.getInstance().saveUploadQueue(currentQueueModel);
        uploadFile(currentQueueModel.getFileList().get(currentFilePosition));
        //发送事件，通知更新界面
        BusProvider.getInstance().post(new UploadQueueEvent(currentQueueModel));
    }

    @Override
    public void onDestroy() {
        MyLog.e("test", "aaaaaaaa 上传队列的service onDestroy");
        mBus.unregister(this);
        super.onDestroy();
    }
}
