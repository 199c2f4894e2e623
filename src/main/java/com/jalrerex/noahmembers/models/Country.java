/*
 * Serializable code, dialCode and name, each an empty string until set; only setters are offered,
 * no getters.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

public class Country implements Serializable {
    String code = "";
    String dialCode = "";
    String name = "";

    public void setCode(String code) {
        this.code = code;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public void setName(String name) {
        this.name = name;
    }
}
