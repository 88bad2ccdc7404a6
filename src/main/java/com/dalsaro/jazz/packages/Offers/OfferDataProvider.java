/*
 * The offers list's entry type: it adds nothing to CallDataProvider and hands every constructor
 * argument to it unchanged.
 */
package com.dalsaro.jazz.packages.Offers;

import com.dalsaro.jazz.packages.Call.CallDataProvider;

public class OfferDataProvider extends CallDataProvider {

    public OfferDataProvider(String title, String detail, String price, String volume, String validity, String code) {
        super(title, detail, price, volume, validity, code);
    }
}
