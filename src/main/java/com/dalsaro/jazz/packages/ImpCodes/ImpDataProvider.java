package com.dalsaro.jazz.packages.ImpCodes;

/**
 * One entry of the codes page: the code and what it does.
 */
public class ImpDataProvider {
    /**
     * Unlike the package entries, a code entry has no title, price, volume or validity.
     */
    private String code;
    private String detail;

    public ImpDataProvider(String code, String detail) {
        this.code = code;
        this.detail = detail;
    }

    public String getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }
}
