/*
 * The SMS list's entry type, the same as CallDataProvider in state and behaviour; its constructor
 * only forwards.
 */
package com.dalsaro.jazz.packages.SMS;

import com.dalsaro.jazz.packages.Call.CallDataProvider;

public class SmSDataProvider extends CallDataProvider {

    public SmSDataProvider(String title, String detail, String price, String volume, String validity, String code) {
        super(title, detail, price, volume, validity, code);
    }
}
