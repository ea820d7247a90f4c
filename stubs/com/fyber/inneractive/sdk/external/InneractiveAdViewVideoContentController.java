// Stand-in for the Fyber (Inneractive) SDK (com.fyber.inneractive.sdk.external): video content controller of an ad-view unit.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdViewVideoContentController extends InneractiveContentController {
}
