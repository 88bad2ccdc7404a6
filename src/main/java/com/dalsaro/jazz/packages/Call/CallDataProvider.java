/*
 * Holds one package's six display strings, set once by the constructor and read back through
 * getters. There are no setters, so an instance keeps its values after construction. The internet,
 * SMS and offer entry types extend it without adding state.
 */
package com.dalsaro.jazz.packages.Call;

/**
 * One package as the lists show it: title, detail, price, volume, validity and the code that
 * Activate dials.
 */
public class CallDataProvider {
    private String title;
    private String detail;
    private String price;
    private String volume;
    private String validity;
    private String code;

    /**
     * Arguments are stored as given, with no checks, so null or empty strings are kept unchanged.
     */
    public CallDataProvider(String title, String detail, String price, String volume, String validity, String code) {
        this.title = title;
        this.detail = detail;
        this.price = price;
        this.volume = volume;
        this.validity = validity;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getPrice() {
        return price;
    }

    public String getVolume() {
        return volume;
    }

    public String getValidity() {
        return validity;
    }

    public String getCode() {
        return code;
    }
}
