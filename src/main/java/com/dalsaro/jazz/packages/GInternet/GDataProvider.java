/*
 * The internet list's entry type: a CallDataProvider with no added state, whose constructor passes
 * all six strings on.
 */
package com.dalsaro.jazz.packages.GInternet;

import com.dalsaro.jazz.packages.Call.CallDataProvider;

public class GDataProvider extends CallDataProvider {

    public GDataProvider(String title, String detail, String price, String volume, String validity, String code) {
        super(title, detail, price, volume, validity, code);
    }
}
