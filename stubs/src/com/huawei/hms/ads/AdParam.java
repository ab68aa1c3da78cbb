/*
 * Stand-in for the Huawei ads SDK (not served by any registry here): only what the game calls.
 * Requests are answered later on the main looper; see HwAds.
 */
package com.huawei.hms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdParam {
    final List<Integer> creativeTypes;

    AdParam(List<Integer> creativeTypes) {
        this.creativeTypes = creativeTypes;
    }

    /**
     * The first creative type the request asks for, 0 when it names none.
     */
    public int creativeType() {
        return creativeTypes.isEmpty() ? 0 : creativeTypes.get(0);
    }

    public static class Builder {
        private List<Integer> creativeTypes = new ArrayList<Integer>();

        public Builder setDetailedCreativeTypeList(List<Integer> list) {
            creativeTypes = list;
            return this;
        }

        public AdParam build() {
            return new AdParam(creativeTypes);
        }
    }
}
