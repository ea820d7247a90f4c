// Stand-in for the Baidu SDK (com.baidu.mobad.feeds): feed error codes.
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    CONFIG_ERROR, INTERNAL_ERROR, LOAD_AD_FAILED, UNKNOWN
}
