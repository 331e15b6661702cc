/*
 * Supplies the nine fixed labels used as filter options on the main screen, in display order; each
 * call returns a new, modifiable ArrayList, so callers may change their copy freely.
 */
package com.zaltavan.aibanjinsheng.ui.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面筛选控件数据
 */
public class FilterItemUtil {

    public List<String> getFilterItemList() {
        List<String> filterItemList = new ArrayList<>();
        filterItemList.add("客户");
        filterItemList.add("待处理");
        filterItemList.add("收藏");
        filterItemList.add("日程");
        filterItemList.add("签到");
        filterItemList.add("客户拜访");
        filterItemList.add("行政日志");
        filterItemList.add("求助");
        filterItemList.add("随手拍");
        return filterItemList;
    }

}
