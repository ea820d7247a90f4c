package com.we.sdk.core.custom;

import com.we.sdk.core.api.model.BannerAdSize;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The tests' way into MediationExample: server extras given as key, value pairs. */
final class Jobs {

    static Map<String, String> extras(String... keyValues) {
        Map<String, String> extras = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            extras.put(keyValues[i], keyValues[i + 1]);
        }
        return extras;
    }

    /** Runs the job of adapter (below com.we.sdk.mediation) as the core does; its printed lines. */
    static List<String> run(String adapter, String... keyValues) throws Exception {
        return MediationExample.run("com.we.sdk.mediation." + adapter, extras(keyValues),
                BannerAdSize.BANNER_320_50, null);
    }
}
