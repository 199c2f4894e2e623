// Stand-in for CountryStore, a Zoom meeting SDK internal that ConfHelper calls (vendor code, not
// served by any registry). Country.load() reads the country code saved under the key.
package com.belrozo.videobox.fragment;

import com.belrozo.videobox.util.PreferenceUtil;

public final class CountryStore {
    private CountryStore() {
    }

    public static class Country {
        public final String code;

        Country(String code) {
            this.code = code;
        }

        public static Country load(String key) {
            String code = PreferenceUtil.readStringValue(key, null);
            return code == null ? null : new Country(code);
        }
    }
}
