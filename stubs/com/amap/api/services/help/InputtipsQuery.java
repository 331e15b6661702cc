// Stand-in for AMap search SDK's com.amap.api.services.help.InputtipsQuery (the search server can't be had; see
// com.amap.api.services.Places): a keyword, a city, and whether the tips keep to that city.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
