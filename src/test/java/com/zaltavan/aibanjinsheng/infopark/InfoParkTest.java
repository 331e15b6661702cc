/*
 * Checks the info park tab: its three category tabs, the article list of each category, the empty
 * view of one with no articles, and an article's details. The pages are child fragments of
 * LotteryBuyerParkFragment inside MainActivity, found by exact class through page; list and count
 * read their recycler views. count returns -1 while a page does not exist, so the waits can poll
 * before the pager has built it.
 */
package com.zaltavan.aibanjinsheng.infopark;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltavan.aibanjinsheng.AppTestBase;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.lotterybuyerpark.LotteryInfoDetailsActivity;
import com.zaltavan.aibanjinsheng.ui.lotterybuyerpark.fragment.BuyStrategyFragment;
import com.zaltavan.aibanjinsheng.ui.lotterybuyerpark.fragment.LotteryBuyerInfoListFragment;
import com.zaltavan.aibanjinsheng.ui.lotterybuyerpark.fragment.LotteryBuyerStrategyFragment;
import com.zaltavan.aibanjinsheng.ui.main.MainActivity;
import com.zaltavan.aibanjinsheng.ui.main.fragment.LotteryBuyerParkFragment;
import com.zaltavan.aibanjinsheng.ui.widget.SetTouchScrollViewPager;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The info park tab: categories, article lists by category, an empty category, an article. */
public class InfoParkTest extends AppTestBase {

    /**
     * Read by page, which searches this activity's fragments.
     */
    private MainActivity main;

    @Test
    public void browseCategoriesAndReadArticle() {
        main = startLoggedIn("13800000020", "123456", MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(2).performClick();
        // Lets the tab switch attach the info park fragment before its views are looked up.
        idleFor(100);
        final RecyclerView types = (RecyclerView) main.findViewById(R.id.recycler_types);
        final SetTouchScrollViewPager pager = (SetTouchScrollViewPager) main.findViewById(R.id.main_viewPager);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three tabs and 12 articles in the first category mean both the categories and
                // the first page have loaded.
                return types.getChildCount() == 3 && count(BuyStrategyFragment.class) == 12;
            }
        });
        assertEquals("[购彩攻略, 彩民攻略, 彩民资讯]", texts(types).toString());
        assertTrue(texts(page(BuyStrategyFragment.class)).contains("双色球选号的五个小技巧"));

        // A tap on a tab turns the pager to that category.
        types.getChildAt(2).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the pager position and the third category's 3 articles must be in before
                // asserting.
                return pager.getCurrentItem() == 2 && count(LotteryBuyerInfoListFragment.class) == 3;
            }
        });
        assertTrue(texts(page(LotteryBuyerInfoListFragment.class)).contains("大乐透奖池突破十亿"));

        // Category 77 has no articles: its page shows the empty view.
        types.getChildAt(1).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Visible empty view, not just a zero count, so the page has finished loading.
                return pager.getCurrentItem() == 1 && page(LotteryBuyerStrategyFragment.class)
                        .findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(0, count(LotteryBuyerStrategyFragment.class));
        assertTrue(texts(page(LotteryBuyerStrategyFragment.class)).contains("暂无资讯"));

        // An article opens its details with the HTML content.
        list(BuyStrategyFragment.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail view fills asynchronously; the wait polls until it has any text.
        final TextView content = (TextView) next(LotteryInfoDetailsActivity.class).findViewById(R.id.tv_message_details);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return content.getText().length() > 0;
            }
        });
        // Trimmed because the rendered HTML may carry surrounding whitespace.
        assertEquals("双色球选号的五个小技巧。购彩请理性，量力而行。", content.getText().toString().trim());
    }

    /** The view of the info park page of the given class (null until it exists). */
    private View page(Class<?> type) {
        // Only child fragments of the info park fragment are searched; the first of exactly the
        // asked class wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LotteryBuyerParkFragment) {
                for (Fragment p : f.getChildFragmentManager().getFragments()) {
                    if (p.getClass() == type) {
                        return p.getView();
                    }
                }
            }
        }
        // No such page yet; count turns this into -1.
        return null;
    }

    private RecyclerView list(Class<?> type) {
        // Assumes the page exists; count checks that first.
        return (RecyclerView) page(type).findViewById(R.id.recycler_view);
    }

    private int count(Class<?> type) {
        // For example -1 before the pager builds the page, then the adapter's item count.
        return page(type) == null ? -1 : list(type).getAdapter().getItemCount();
    }
}
