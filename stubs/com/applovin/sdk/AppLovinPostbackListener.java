// Stand-in for the AppLovin SDK (com.applovin.sdk): postback callbacks.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
    void onPostbackSuccess(String url);

    void onPostbackFailure(String url, int errorCode);
}
