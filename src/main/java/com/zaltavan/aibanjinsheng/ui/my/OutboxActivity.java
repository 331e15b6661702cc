/*
 * Shows as a row each stored upload queue that getAllNeedUploadQueueList returns, with its title,
 * a state label and buttons. The buttons never touch the list. They start UploadService with an
 * action and the queue id, and the rows change only when loadQueues reads the database again.
 */
package com.zaltavan.aibanjinsheng.ui.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.db.DBFactory;
import com.zaltavan.aibanjinsheng.db.UploadQueueModel;
import com.zaltavan.aibanjinsheng.service.UploadQueueEvent;
import com.zaltavan.aibanjinsheng.service.UploadService;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.util.ConstUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发件箱: the upload queues not finished yet (status 0 pending, 1 running, 3 failed), reloaded on every
 * UploadQueueEvent. A failed queue can be retried; any can be cancelled (status 2, which leaves the list).
 */
public class OutboxActivity extends BaseActivity {

    /**
     * Labels indexed by queue status, so status 0 shows 等待上传 and 3 shows 上传失败; a status must stay
     * within 0..3 for binding to succeed.
     */
    private static final String[] STATES = {"等待上传", "正在上传", "已完成", "上传失败"};

    private TextView txtEmpty;
    /**
     * The adapter reads this list directly; it is refilled in place so the adapter keeps the same
     * object.
     */
    private List<UploadQueueModel> mList = new ArrayList<>();
    private QueueAdapter mAdapter = new QueueAdapter();

    @Override
    public int getLayoutID() {
        return R.layout.activity_outbox;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发件箱");
        txtEmpty = findViewById(R.id.txt_outbox_empty);
        RecyclerView recyclerOutbox = findViewById(R.id.recycler_outbox);
        recyclerOutbox.setLayoutManager(new LinearLayoutManager(this));
        recyclerOutbox.setAdapter(mAdapter);
        loadQueues();
    }

    private void loadQueues() {
        mList.clear();
        // Clearing, adding everything, then notifying the whole set keeps list and adapter in
        // step; an empty result shows the empty text.
        mList.addAll(DBFactory.getInstance().getAllNeedUploadQueueList());
        mAdapter.notifyDataSetChanged();
        txtEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onUploadQueueEvent(UploadQueueEvent event) {
        // The event's contents are not used; any queue change is picked up by reading everything
        // again.
        loadQueues();
    }

    /**
     * Inner, not static, so it can read mList and mContext of the activity.
     */
    private class QueueAdapter extends RecyclerView.Adapter<QueueHolder> {

        @NonNull
        @Override
        public QueueHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new QueueHolder(LayoutInflater.from(mContext).inflate(R.layout.item_outbox, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull QueueHolder holder, int position) {
            final UploadQueueModel queue = mList.get(position);
            holder.txtTitle.setText(queue.getTitle());
            holder.txtState.setText(STATES[queue.getStatus()]);
            // Visibility is set on every bind because rows are recycled; a reused row from a
            // failed queue would otherwise keep its retry button.
            holder.btnRetry.setVisibility(queue.getStatus() == ConstUtil.UPLOAD_FAULT ? View.VISIBLE : View.GONE);
            holder.btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The queue is captured at bind time, so the tap acts on that queue's id.
                    UploadService.startUpload(mContext, UploadService.ACTION_UPLOAD_RETRY, queue.getId());
                }
            });
            holder.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UploadService.startUpload(mContext, UploadService.ACTION_UPLOAD_CANCEL, queue.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    private static class QueueHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtState;
        View btnRetry;
        View btnCancel;

        QueueHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txt_queue_title);
            txtState = itemView.findViewById(R.id.txt_queue_state);
            btnRetry = itemView.findViewById(R.id.btn_queue_retry);
            btnCancel = itemView.findViewById(R.id.btn_queue_cancel);
        }
    }
}
