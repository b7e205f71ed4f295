// Stand-in for the Google Mobile Ads mediation adapter base (the code only passes it on).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
