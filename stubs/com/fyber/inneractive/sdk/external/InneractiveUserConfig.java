// Stand-in for the Fyber (Inneractive) SDK (com.fyber.inneractive.sdk.external): user parameters of a request (none kept).
package com.fyber.inneractive.sdk.external;

public class InneractiveUserConfig {
}
