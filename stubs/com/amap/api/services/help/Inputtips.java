// Stand-in for AMap search SDK's com.amap.api.services.help.Inputtips (the search server can't be had; see
// com.amap.api.services.Places). requestInputtipsAsyn answers with code 1000 on the main thread: the places whose
// names contain the keyword, in the query's city when it is limited to one (no city: any).
package com.amap.api.services.help;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsQuery q = query;
        final InputtipsListener l = listener;
        Places.answer(new Runnable() {
            @Override
            public void run() {
                List<Tip> tips = new ArrayList<>();
                for (Places.Place p : Places.all()) {
                    if (p.name.contains(q.keyword)
                            && (!q.cityLimit || TextUtils.isEmpty(q.city) || p.city.startsWith(q.city))) {
                        tips.add(new Tip(p));
                    }
                }
                l.onGetInputtips(tips, 1000);
            }
        });
    }
}
