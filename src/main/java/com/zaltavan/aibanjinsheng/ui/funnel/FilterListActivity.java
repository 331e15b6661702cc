/*
 * Lets the user pick and order which entries are followed, then publishes that choice when the
 * user saves. initData builds a fixed two-group tree: group 0 holds selected items, and group 1
 * holds type-2 sub-groups whose children are unselected. initDataFromResource flattens that tree
 * depth-first into dataList, which the adapter shows row for row. Dragging reorders selected rows
 * and copies the new order back into group 0, and an UpdateListEvent moves an item between the
 * groups and rebuilds the flat list. Saving posts group 0's ids as a JSON string in an
 * UpdateChartEvent and closes the screen.
 */
package com.zaltavan.aibanjinsheng.ui.funnel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.model.FilterItem;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.funnel.adapter.CustomItemTouchHelper;
import com.zaltavan.aibanjinsheng.ui.funnel.adapter.FilterItemAdapter;
import com.zaltavan.aibanjinsheng.ui.funnel.adapter.OnItemTouchCallbackListener;
import com.zaltavan.aibanjinsheng.ui.funnel.event.UpdateChartEvent;
import com.zaltavan.aibanjinsheng.ui.funnel.event.UpdateListEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FilterListActivity extends BaseActivity implements FilterItemAdapter.OnItemLongPressed {

    @BindView(R.id.recycler_filter)
    RecyclerView recyclerFilter;

    /**
     * Tree of items; later code assumes index 0 is the followed group and index 1 the group of
     * sub-groups, as initData builds them.
     */
    private List<FilterItem> filterItems;
    private FilterItemAdapter filterItemAdapter;
    /**
     * Flattened preorder copy of filterItems. The adapter is given this same list instance, so the
     * list is cleared and refilled rather than replaced.
     */
    private List<FilterItem> dataList;
    /**
     * Kept as a field so a long press can start a drag by hand.
     */
    private CustomItemTouchHelper itemTouchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must exist before initDataFromResource appends to it, and the tree must be built and
        // flattened before the adapter is created with this list.
        dataList = new ArrayList<>();
        initData();
        initDataFromResource(filterItems);
        initRecyclerView();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_filter_list;
    }

    @Override
    public void setTooBar() {
        super.setTooBar();
        // Labels the right toolbar text with the save string; doTxtRight1 does the saving.
        setRight1Txt(R.string.save);
    }

    @Override
    protected void doTxtRight1() {
        super.doTxtRight1();
        Gson gson = new Gson();
        // Reads group 0's children in their current order, which updateFollowedList keeps in step
        // with drags, so the saved order is the on-screen order.
        List<FilterItem> list = filterItems.get(0).getFilterList();
        List<String> ids = new ArrayList<>();
        for (FilterItem item : list) {
            // Concatenating with "" turns the int id into a string, so the JSON is an array of
            // strings, e.g. ["112","231"] rather than [112,231].
            ids.add(item.getId() + "");
        }
        String charts = gson.toJson(ids);
        BusProvider.getInstance().post(new UpdateChartEvent(charts));
        finish();
    }

    private void initRecyclerView() {
        filterItemAdapter = new FilterItemAdapter(mContext, dataList, this);
        recyclerFilter.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerFilter.setAdapter(filterItemAdapter);
        itemTouchHelper = new CustomItemTouchHelper(new OnItemTouchCallbackListener() {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // With the initial data, dataList holds 19 rows: the first header at 0, the six
                // selected items at 1 to 6, the second header at 7, and sub-groups and their
                // children at 8 to 18. Dragging row 1 onto row 2 swaps ids 112 and 231, while
                // dragging row 6 onto row 8 is refused unless row 8 is selected.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Only followed (selected) items may be reordered among themselves
                boolean itemSwap = true;
                if (dataList != null && dataList.get(fromPosition).isSelected()) {
                    if (dataList.get(toPosition).isSelected()) {
                        Collections.swap(dataList, fromPosition, toPosition);
                        // The new order is copied into group 0 before notifying; otherwise the
                        // next rebuild in onUpdateListEvent, or the save, would use the old order.
                        updateFollowedList();
                        filterItemAdapter.notifyItemMoved(fromPosition, toPosition);
                    } else {
                        itemSwap = false;
                    }
                } else {
                    itemSwap = false;
                }
                // Returning false tells the touch helper the move did not happen, so the row stays
                // where it was.
                return itemSwap;
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerFilter);
    }

    private void updateFollowedList() {
        // Collects selected rows in flat-list order, so the dragged order carries over.
        List<FilterItem> followList = new ArrayList<>();
        for (FilterItem item : dataList) {
            if (item.isSelected()) {
                followList.add(item);
            }
        }
        // Refilled in place, so group 0 keeps the same list object.
        filterItems.get(0).getFilterList().clear();
        filterItems.get(0).getFilterList().addAll(followList);
    }

    // Flattens the nested filter tree into dataList
    private void initDataFromResource(List<FilterItem> filterItems) {
        // Preorder: each item is added before its children, so headers come before their rows. An
        // item with a null or empty child list adds nothing further.
        for (FilterItem item : filterItems) {
            dataList.add(item);
            if (item.getFilterList() != null && item.getFilterList().size() > 0) {
                initDataFromResource(item.getFilterList());
            }
        }
    }

    /**
     * A selected item is moved back under its sub-group in the second group. An unselected one is
     * removed from its sub-group and appended to the end of group 0.
     */
    @Subscribe
    public void onUpdateListEvent(UpdateListEvent event) {
        FilterItem item = event.getFilterItem();
        List<FilterItem> hasList = filterItems.get(0).getFilterList();
        List<FilterItem> noList = filterItems.get(1).getFilterList();
        if (item.isSelected()) {
            item.setSelected(false);
            hasList.remove(item);
            // The parent is whichever entry of the second group's list indexOf matches to the
            // item, so this depends on FilterItem's equals. A -1 result would make get throw.
            int pIndex = noList.indexOf(item);
            FilterItem pItem = noList.get(pIndex);
            // Sub-groups built without children, such as the fifth one in initData, get a list
            // created the first time an item returns to them.
            if (pItem.getFilterList() == null) {
                pItem.setFilterList(new ArrayList<FilterItem>());
            }
            pItem.getFilterList().add(item);
            // Re-sorts by FilterItem's own ordering so a returning item does not simply land at
            // the end.
            Collections.sort(pItem.getFilterList());
        } else {
            item.setSelected(true);
            int pIndex = noList.indexOf(item);
            FilterItem pItem = noList.get(pIndex);
            if (pItem.getFilterList() != null) {
                pItem.getFilterList().remove(item);
            }
            // New follows are appended, so they appear last in group 0 and last in the saved
            // order.
            hasList.add(item);
        }
        // Rebuilds the whole flat list from the tree and redraws every row, since rows moved
        // between groups.
        dataList.clear();
        initDataFromResource(filterItems);
        filterItemAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the tree. Group 0 is a type-1 header with six selected type-3 items. Group 1 is a
     * type-1 header with five type-2 sub-groups, whose unselected type-3 children carry their
     * sub-group's id as parentId. The fifth sub-group has no child list.
     */
    private void initData() {
        filterItems = new ArrayList<>();
        FilterItem titleFilter1 = new FilterItem();
        titleFilter1.setType(1);
        titleFilter1.setName("已关注");
        List<FilterItem> hasFilterItems = new ArrayList<>();
        FilterItem hasItem1 = new FilterItem();
        hasItem1.setName("客户行业分布1-2");
        hasItem1.setType(3);
        hasItem1.setId(112);
        hasItem1.setSelected(true);
        hasItem1.setParentId(1);
        hasItem1.setIndex(5);
        hasFilterItems.add(hasItem1);
        FilterItem hasItem2 = new FilterItem();
        hasItem2.setName("集团总的资源分布情况2-4");
        hasItem2.setType(3);
        hasItem2.setSelected(true);
        hasItem2.setId(231);
        hasItem2.setParentId(2);
        hasItem2.setIndex(4);
        hasFilterItems.add(hasItem2);
        FilterItem hasItem3 = new FilterItem();
        hasItem3.setName("分公司资源分布情况2-5");
        hasItem3.setType(3);
        hasItem3.setSelected(true);
        hasItem3.setId(346);
        hasItem3.setParentId(2);
        hasItem3.setIndex(5);
        hasFilterItems.add(hasItem3);
        FilterItem hasItem4 = new FilterItem();
        hasItem4.setName("竞争品牌分析3-2");
        hasItem4.setType(3);
        hasItem4.setId(423);
        hasItem4.setSelected(true);
        hasItem4.setParentId(3);
        hasItem4.setIndex(2);
        hasFilterItems.add(hasItem4);
        FilterItem hasItem5 = new FilterItem();
        hasItem5.setName("品牌战败分析4-2");
        hasItem5.setType(3);
        hasItem5.setSelected(true);
        hasItem5.setId(576);
        hasItem5.setParentId(4);
        hasItem5.setIndex(2);
        hasFilterItems.add(hasItem5);
        FilterItem hasItem6 = new FilterItem();
        hasItem6.setName("工程信息分布图5-1");
        hasItem6.setType(3);
        hasItem6.setSelected(true);
        hasItem6.setId(612);
        hasItem6.setParentId(5);
        hasItem6.setIndex(1);
        hasFilterItems.add(hasItem6);

        titleFilter1.setFilterList(hasFilterItems);
        filterItems.add(titleFilter1);

        FilterItem titleFilter2 = new FilterItem();
        titleFilter2.setType(1);
        titleFilter2.setName("未关注");
        List<FilterItem> subTitleItems = new ArrayList<>();
        FilterItem subItem1 = new FilterItem();
        subItem1.setType(2);
        subItem1.setId(1);
        subItem1.setName("资源阶段1");

        FilterItem subItem2 = new FilterItem();
        subItem2.setType(2);
        subItem2.setId(2);
        subItem2.setName("机会竞争阶段2");

        FilterItem subItem3 = new FilterItem();
        subItem3.setType(2);
        subItem3.setId(3);
        subItem3.setName("业绩3");

        FilterItem subItem4 = new FilterItem();
        subItem4.setType(2);
        subItem4.setId(4);
        subItem4.setName("销售计划4");

        FilterItem subItem5 = new FilterItem();
        subItem5.setType(2);
        subItem5.setId(5);
        subItem5.setName("其他5");

        subTitleItems.add(subItem1);
        subTitleItems.add(subItem2);
        subTitleItems.add(subItem3);
        subTitleItems.add(subItem4);
        subTitleItems.add(subItem5);

        List<FilterItem> noItems1 = new ArrayList<>();
        FilterItem noItem1_1 = new FilterItem();
        noItem1_1.setName("客户类型分布1-1");
        noItem1_1.setType(3);
        noItem1_1.setSelected(false);
        noItem1_1.setParentId(subItem1.getId());
        noItem1_1.setId(12);
        noItem1_1.setIndex(1);
        noItems1.add(noItem1_1);
        subItem1.setFilterList(noItems1);

        List<FilterItem> noItems2 = new ArrayList<>();
        FilterItem noItem2_1 = new FilterItem();
        noItem2_1.setName("成交可靠度2-1");
        noItem2_1.setType(3);
        noItem2_1.setSelected(false);
        noItem2_1.setId(23);
        noItem2_1.setParentId(subItem2.getId());
        noItem2_1.setIndex(1);
        noItems2.add(noItem2_1);
        FilterItem noItem2_2 = new FilterItem();
        noItem2_2.setName("处于机会总台量分布情况(地图)2-2");
        noItem2_2.setType(3);
        noItem2_2.setSelected(false);
        noItem2_2.setId(26);
        noItem2_2.setParentId(subItem2.getId());
        noItem2_2.setIndex(2);
        noItems2.add(noItem2_2);
        FilterItem noItem2_3 = new FilterItem();
        noItem2_3.setName("线索的机种在各人员的分布2-3");
        noItem2_3.setType(3);
        noItem2_3.setSelected(false);
        noItem2_3.setId(27);
        noItem2_3.setParentId(subItem2.getId());
        noItem2_3.setIndex(3);
        noItems2.add(noItem2_3);
        subItem2.setFilterList(noItems2);

        List<FilterItem> noItems3 = new ArrayList<>();
        FilterItem noItem3_1 = new FilterItem();
        noItem3_1.setName("品牌战胜分析3-1");
        noItem3_1.setType(3);
        noItem3_1.setSelected(false);
        noItem3_1.setId(31);
        noItem3_1.setParentId(subItem3.getId());
        noItem3_1.setIndex(1);
        noItems3.add(noItem3_1);
        subItem3.setFilterList(noItems3);

        List<FilterItem> noItems4 = new ArrayList<>();
        FilterItem noItem4_1 = new FilterItem();
        noItem4_1.setName("在季度计划完成情况4-1");
        noItem4_1.setType(3);
        noItem4_1.setSelected(false);
        noItem4_1.setId(45);
        noItem4_1.setParentId(subItem4.getId());
        noItem4_1.setIndex(1);
        noItems4.add(noItem4_1);
        subItem4.setFilterList(noItems4);

        titleFilter2.setFilterList(subTitleItems);

        filterItems.add(titleFilter2);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen without posting an update, using the same exit animation as save.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the closing transition uses the slide-out animation.
        overridePendingTransition(R.anim.none, R.anim.slide_out_top);
    }

    @Override
    public void onItemLongPressed(FilterItem item, RecyclerView.ViewHolder viewHolder) {
        // Unselected rows cannot be dragged, matching the rule onMove enforces.
        if (!item.isSelected()) {
            return;
        }
        itemTouchHelper.startDrag(viewHolder);
    }
}
