// Stand-in for AMap search SDK's com.amap.api.services.poisearch.PoiSearch (the search server can't be had; see
// com.amap.api.services.Places). searchPOIAsyn answers with code 1000 on the main thread: the places within the
// bound's radius, nearest first, whose names contain the query's keyword (when it has one), one page of them
// (page numbers 0 and 1 both give the first page, as AMap's do).
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.Places;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum;

        /** keyword, POI types ("|"-joined; every place here matches), city (unused once a bound is set). */
        public Query(String keyword, String types, String city) {
            this.keyword = keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        /** Circle around center with radius in metres; the answer is sorted by distance either way. */
        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        final OnPoiSearchListener l = listener;
        Places.answer(new Runnable() {
            @Override
            public void run() {
                List<Places.Place> found = new ArrayList<>();
                for (Places.Place p : Places.byDistance(b.center.getLatitude(), b.center.getLongitude())) {
                    if (Places.distance(b.center.getLatitude(), b.center.getLongitude(), p.lat, p.lon) <= b.radius
                            && (q.keyword == null || p.name.contains(q.keyword))) {
                        found.add(p);
                    }
                }
                ArrayList<PoiItem> page = new ArrayList<>();
                int from = Math.max(q.pageNum, 1) - 1;
                for (int i = from * q.pageSize; i < found.size() && i < (from + 1) * q.pageSize; i++) {
                    page.add(new PoiItem(found.get(i)));
                }
                l.onPoiSearched(new PoiResult(q, page), 1000);
            }
        });
    }
}
