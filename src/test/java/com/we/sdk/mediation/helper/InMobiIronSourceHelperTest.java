package com.we.sdk.mediation.helper;

import static org.junit.Assert.assertEquals;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiAdRequestStatus.StatusCode;
import com.we.sdk.core.api.listener.RewardedVideoAdListener;
import com.we.sdk.core.api.model.BannerAdSize;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.mediation.rewardedvideo.IronSourceRewardedVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InMobiIronSourceHelperTest {

    private static void assertInMobi(String kind, StatusCode... codes) {
        for (StatusCode code : codes) {
            assertEquals(kind + ": " + code + ", m",
                    InMobiHelper.getAdError(new InMobiAdRequestStatus(code, "m")).toString());
        }
    }

    private static void assertIronSource(String kind, int... codes) {
        for (int code : codes) {
            assertEquals(kind + ": " + code + " m", IronSourceHelper.getAdError(
                    new com.ironsource.b.d.b(code, "m")).toString());
        }
    }

    @Test
    public void inMobiGetAdError() {
        assertInMobi("NETWORK_ERROR", StatusCode.NETWORK_UNREACHABLE);
        assertInMobi("NO_FILL", StatusCode.NO_FILL);
        assertInMobi("INVALID_REQUEST", StatusCode.REQUEST_INVALID);
        assertInMobi("TIMEOUT", StatusCode.REQUEST_TIMED_OUT);
        assertInMobi("INTERNAL_ERROR", StatusCode.INTERNAL_ERROR);
        assertEquals("INTERNAL_ERROR: InMobiAdRequestStatus Is Null",
                InMobiHelper.getAdError(null).toString());
    }

    @Test
    public void ironSourceGetAdError() {
        assertIronSource("INVALID_REQUEST", 501, 508);
        assertIronSource("NO_FILL", 509);
        assertIronSource("NETWORK_ERROR", 520);
        assertIronSource("INTERNAL_ERROR", 510, 0);
        assertEquals("INTERNAL_ERROR: IronSource Error Is Null",
                IronSourceHelper.getAdError(null).toString());
    }

    // In its own process: the adapter's first load (through init) must not have happened yet.
    @Test
    public void ironSourceRewardedVideoNeedsActivity() throws Exception {
        final Map<String, String> extras = Collections.singletonMap("app_key", "k1");
        IronSourceRewardedVideo ad = new IronSourceRewardedVideo(RuntimeEnvironment.getApplication(),
                new ILineItem() {
                    @Override
                    public Map<String, String> getServerExtras() {
                        return extras;
                    }

                    @Override
                    public BannerAdSize getBannerAdSize() {
                        return null;
                    }
                });
        final List<String> lines = new ArrayList<>();
        ad.setAdListener((RewardedVideoAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RewardedVideoAdListener.class},
                (proxy, method, args) -> lines.add(method.getName() + " " + Arrays.toString(args))));
        Method loadAd = IronSourceRewardedVideo.class.getDeclaredMethod("loadAd");
        loadAd.setAccessible(true);
        loadAd.invoke(ad);
        assertEquals(Collections.singletonList(
                "onAdFailedToLoad [INVALID_REQUEST: Context Is Not Activity]"), lines);
    }
}
