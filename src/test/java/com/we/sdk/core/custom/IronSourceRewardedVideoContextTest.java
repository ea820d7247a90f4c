package com.we.sdk.core.custom;

import static com.we.sdk.core.custom.Jobs.extras;
import static org.junit.Assert.assertEquals;

import com.we.sdk.mediation.rewardedvideo.IronSourceRewardedVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

// A class of its own, so a process of its own: the adapter's first load (through init) is still to come.
@RunWith(RobolectricTestRunner.class)
public class IronSourceRewardedVideoContextTest {

    @Test
    public void ironSourceRewardedVideoNeedsActivity() {
        CustomRewardedVideo ad = new IronSourceRewardedVideo(RuntimeEnvironment.getApplication(),
                MediationExample.lineItem(extras("app_key", "k1", "instance_id", "0"), null));
        MediationExample.Printer printer = new MediationExample.Printer();
        ad.setAdListener(printer);
        ad.loadAd();
        assertEquals(Collections.singletonList("onAdFailedToLoad INVALID_REQUEST: Context Is Not Activity"),
                printer.lines);
    }
}
