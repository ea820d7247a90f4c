// Stand-in for the Fyber (Inneractive) SDK (com.fyber.inneractive.sdk.external): video content controller of a fullscreen unit.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController extends InneractiveContentController {
}
