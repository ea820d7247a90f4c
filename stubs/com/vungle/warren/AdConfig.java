// Stand-in for the Vungle SDK (com.vungle.warren): options for playing an ad (none needed here).
package com.vungle.warren;

public class AdConfig {
}
